/*
 * Runs a product page for a limited draw sale. It reads the goods id and an optional user id,
 * image list and type from the launching Intent, asks the server for the detail, and fills the
 * banner, countdown or draw result, draw codes, participant avatars, four-stage timeline and HTML
 * description from one MallDetailBean. Taps on collect, register, reminder, invite and help go
 * through static gate methods that look up the LoginFilter and the LoginRequired annotation, then
 * either send a request or start login. Results either patch mallDetailBean and a few views in
 * place or call loadDetail again to redraw the page. A CountDownTimer held in a field is cancelled
 * by loadDetail and onDestroy, and its end triggers a reload, while state changes go out through
 * EventBusUtil and incoming codes 158 and 186 reload or close the page.
 */
package com.cynevik.cell.business.mall;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.transition.Fade;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.mall.adapter.LotteryYardsAdapter;
import com.cynevik.cell.business.mall.adapter.PartAdapter;
import com.cynevik.cell.business.mall.order.ConfirmOrderActivity;
import com.cynevik.cell.entity.CollectRequestBean;
import com.cynevik.cell.entity.ConfigInfoBean;
import com.cynevik.cell.entity.GoodsRequestBean;
import com.cynevik.cell.entity.HelpDrawRequestBean;
import com.cynevik.cell.entity.MallDetailBean;
import com.cynevik.cell.entity.NoticeRequestBean;
import com.cynevik.cell.entity.RefreshType;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.login.LoginFilterAspect;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.widgets.MyWebView;
import com.cynevik.cell.widgets.RegisterSuccessPopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;

import app.core.JsBridge;
import app.business.BusinessUtils;
import app.common.util.AppInstallUtil;
import app.common.util.ClickThrottle;
import app.common.util.DateUtils2;
import app.common.util.DialogUtils;
import app.common.util.DurationUtils;
import app.common.util.LogUtils;
import app.common.util.StringUtils;
import app.common.util.TimeUtils;
import app.common.util.ToastUtil;
import app.common.util.TrackUtils;
import app.event.EventBusUtil;
import app.login.AppGlobals;
import app.login.LoginFilter;
import app.login.LoginRequired;
import app.common.core.status.StatusLayoutHelper;
import app.common.core.status.StatusView;
import app.annotation.PageTrack;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The page is its own StatusView and hands each status call to StatusLayoutHelper with itself as
 * the target. loadingHelper and activity are used but not declared here, so they come from
 * BaseActivity; network requests go through the first, and contexts and launches through the
 * second.
 */
@PageTrack
public class SellDetailActivity extends BaseActivity implements StatusView {
    /**
     * Filled from the Intent's images when they are given, otherwise from the detail's introduce
     * images after the first successful load.
     */
    private Banner banner;
    private ConstraintLayout drawLayout;
    /**
     * Shown in place of statusLayout while the prompt bar asks for a timer; statusLayout takes
     * over when the bar shows the draw result instead.
     */
    private LinearLayout countDownLayout;
    private TextView drawHint1Text;
    private TextView dayText;
    private TextView dayHintText;
    private TextView hourText;
    private TextView hourHintText;
    private TextView minuteText;
    private TextView minuteHintText;
    private TextView secondText;
    private TextView secondHintText;
    private TextView drawHint2Text;
    private TextView titleText;
    private TextView subtitleText;
    private TextView priceText;
    private TextView timeText;
    private TextView conditionText;
    private TextView space1;
    private TextView space2;
    private TextView lotteryNumberText;
    /**
     * Holds four cells in a two-column grid, padded with blank codes when the user has fewer than
     * four.
     */
    private RecyclerView drawCodeList;
    private TextView space3;
    private TextView space4;
    private TextView getLotteryNumberText;
    private ConstraintLayout participateLayout;
    private TextView participateText;
    private TextView participateText2;
    /**
     * Its text, background and clickability come from activeStatus and isQualified in the load
     * handler.
     */
    private TextView activityStatusText;
    private TextView space5;
    private ConstraintLayout friendPowerLayout;
    private TextView friendPowerText1;
    private TextView friendPowerText2;
    private TextView invitationText;
    private TextView space6;
    private TextView space7;
    private TextView activityTimeText;
    private HorizontalScrollView scrollView;
    /**
     * The timeN views form a four-stage timeline: each TimeN text is a stage box, TimeNHint is its
     * caption, and the Line views are the connectors before and after a stage, all coloured by
     * activeStatus.
     */
    private TextView time1HintText;
    private TextView time1Text;
    private TextView time1Line2Text;
    private TextView time2HintText;
    private TextView time2Text;
    private TextView time2Line1Text;
    private TextView time2Line2Text;
    private TextView time3HintText;
    private TextView time3Text;
    private TextView time3Line1Text;
    private TextView time3Line2Text;
    private TextView time4HintText;
    private TextView time4Text;
    private TextView time4Line1Text;
    private TextView instructionText;
    /**
     * Shows the detail's describes markup; a JS bridge named imagelistener is attached to it on
     * each successful load.
     */
    private MyWebView goodsDetailWebView;
    private ImageView backImage;
    private ImageView likeImage;
    private ImageView shareImage;
    private TextView statusText;
    private RecyclerView partList;
    private TextView partNumText;
    private ConstraintLayout titleLayout;
    private LinearLayout partLayout;
    private LinearLayout statusLayout;
    private TextView listWinnerText;
    private LottieAnimationView statusAnimation;
    /**
     * Tap target for the status action; its background depends on limitStatus through
     * setStatusBackground.
     */
    private ConstraintLayout statusContainer;
    /**
     * Taken from the Intent, with 0 as the default; decides which event code changeNoticeStatus
     * posts after a reminder change (0 posts 167, 1 posts 168, any other value posts nothing).
     */
    private int type = 0;
    /**
     * Goods id from the Intent; it is sent with the detail, draw, help and reminder requests and
     * is used to open the winners list.
     */
    private String goodsId;
    /**
     * Set only by startWithUserId or setUserId; while it is non-blank, each successful load opens
     * the help dialog, and requestHelpDraw sends it as the helped member.
     */
    private String userId;
    /**
     * Image list string from the Intent, split with DurationUtils.splitToList; when it is
     * non-blank, loadDetail never binds the server's images to the banner.
     */
    private String images;
    /**
     * Null until the first successful load; the share, collect, status and popup code read it, and
     * changeNoticeStatus and the collect callback update it in place.
     */
    private MallDetailBean mallDetailBean;
    /**
     * Bound to partList and fed the head portraits only when three or more people have joined.
     */
    private PartAdapter partAdapter;

    /**
     * Opens the page with only a goods id: the banner waits for the server, no help dialog
     * appears, and type stays 0.
     */
    public static void start4(Activity mActivity, String id) {
        Intent intent = new Intent(mActivity, SellDetailActivity.class);
        intent.putExtra("id", id);
        mActivity.startActivity(intent);
    }

    /**
     * Adding userId makes the page open the help dialog on every successful detail load until
     * setUserId clears it.
     */
    public static void startWithUserId(Activity mActivity, String id, String userId) {
        Intent intent = new Intent(mActivity, SellDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("userId", userId);
        mActivity.startActivity(intent);
    }

    /**
     * Puts a Fade exit transition on the caller's window before launching; the passed images fill
     * the banner right away, and type chooses the event code for reminder changes.
     */
    public static void startWithTransition(Activity mActivity, String id, String images, View sharedView, int type) {
        mActivity.getWindow().setExitTransition(new Fade());

        Intent intent = new Intent(mActivity, SellDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("images", images);
        intent.putExtra("type", type);
        mActivity.startActivity(intent);
    }

    /**
     * Each StatusView method here hands itself and its arguments to the StatusLayoutHelper method
     * of the same name.
     */
    @Override
    public void showEmpty() {
        StatusLayoutHelper.showEmpty(this);
    }

    @Override
    public void showContent() {
        StatusLayoutHelper.showContent(this);
    }

    @Override
    public void showErrorView(Drawable image, CharSequence text, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showErrorView(this, image, text, listener);
    }

    @Override
    public void showStatusWithImage(int errorImg, int msg, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showStatusWithImage(this, errorImg, msg, listener);
    }

    @Override
    public void showStatusView(int position) {
        StatusLayoutHelper.showStatusView(this, position);
    }

    @Override
    public void setStatusListener(StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.setStatusListener(this, listener);
    }

    /**
     * A new StatusLayout is built on every call from the base class's activity context.
     */
    @Override
    public StatusLayout getStatusLayout() {
        return new StatusLayout(activity);
    }

    @Override
    public void showLoading() {
        StatusLayoutHelper.showLoading(this);
    }

    /**
     * initView must run first because every later step uses the bound views; the extras are read
     * before loadDetail because the request and its handler use goodsId, images and userId.
     */
    @Override
    public void initData() {
        initView();
        goodsId = getIntent().getStringExtra("id");
        userId = getIntent().getStringExtra("userId");
        images = getIntent().getStringExtra("images");
        // A missing type extra yields 0, the same value start4 and startWithUserId get, since
        // neither sets it.
        type = getIntent().getIntExtra("type", 0);

        // With images passed in, the banner is bound before the network answers, and the server
        // images are skipped later.
        if (!StringUtils.isTrimmedEmpty(images)) {
            List<String> imageList = DurationUtils.splitToList(images);
            BusinessUtils.bindRectBanner(activity, banner, imageList);
        }

        // Sets the default bar style; the load handler switches to initImmersionBar when the
        // detail's fontColor is 0.
        BusinessUtils.initImmersionBarNoNav(activity, titleLayout);


        loadDetail();

        initListener();

        partAdapter = new PartAdapter(R.layout.item_part);
        // Horizontal with reverseLayout set to true, so the first avatar in the list sits at the
        // right-hand end.
        partList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true));
        partList.setAdapter(partAdapter);
    }

    /**
     * Binds each view handle from activity_sell_detail; nothing else in the class calls
     * findViewById.
     */
    private void initView() {
        banner = (Banner) findViewById(R.id.banner);
        drawLayout = (ConstraintLayout) findViewById(R.id.clDraw);
        countDownLayout = (LinearLayout) findViewById(R.id.llCountDown);
        drawHint1Text = (TextView) findViewById(R.id.tvDraw1);
        dayText = (TextView) findViewById(R.id.tvDay);
        dayHintText = (TextView) findViewById(R.id.tvDayHint);
        hourText = (TextView) findViewById(R.id.tvHour);
        hourHintText = (TextView) findViewById(R.id.tvHourHint);
        minuteText = (TextView) findViewById(R.id.tvMinute);
        minuteHintText = (TextView) findViewById(R.id.tvMinuteHint);
        secondText = (TextView) findViewById(R.id.tvSecond);
        secondHintText = (TextView) findViewById(R.id.tvSecondHint);
        drawHint2Text = (TextView) findViewById(R.id.tvDraw2);
        titleText = (TextView) findViewById(R.id.tvTitle);
        subtitleText = (TextView) findViewById(R.id.tvSubTitle);
        priceText = (TextView) findViewById(R.id.tvPrice);
        timeText = (TextView) findViewById(R.id.tvTime);
        conditionText = (TextView) findViewById(R.id.tvCondition);
        space1 = (TextView) findViewById(R.id.tvSpace1);
        space2 = (TextView) findViewById(R.id.tvSpace2);
        lotteryNumberText = (TextView) findViewById(R.id.tvLotteryNumber);
        drawCodeList = (RecyclerView) findViewById(R.id.rv);
        space3 = (TextView) findViewById(R.id.tvSpace3);
        space4 = (TextView) findViewById(R.id.tvSpace4);
        getLotteryNumberText = (TextView) findViewById(R.id.tvGetLotteryNumber);
        participateLayout = (ConstraintLayout) findViewById(R.id.clParticipateActivity);
        participateText = (TextView) findViewById(R.id.tvParticipateActivity);
        participateText2 = (TextView) findViewById(R.id.tvParticipateActivity2);
        activityStatusText = (TextView) findViewById(R.id.tvActivityStatus);
        space5 = (TextView) findViewById(R.id.tvSpace5);
        friendPowerLayout = (ConstraintLayout) findViewById(R.id.clFriendPower);
        friendPowerText1 = (TextView) findViewById(R.id.tvFriendPower1);
        friendPowerText2 = (TextView) findViewById(R.id.tvFriendPower2);
        invitationText = (TextView) findViewById(R.id.tvInvitation);
        space6 = (TextView) findViewById(R.id.tvSpace6);
        space7 = (TextView) findViewById(R.id.tvSpace7);
        activityTimeText = (TextView) findViewById(R.id.tvActivityTime);
        scrollView = (HorizontalScrollView) findViewById(R.id.hsv);
        time1HintText = (TextView) findViewById(R.id.tvTime1Hint);
        time1Text = (TextView) findViewById(R.id.tvTime1);
        time1Line2Text = (TextView) findViewById(R.id.tvTime1Line2);
        time2HintText = (TextView) findViewById(R.id.tvTime2Hint);
        time2Text = (TextView) findViewById(R.id.tvTime2);
        time2Line1Text = (TextView) findViewById(R.id.tvTime2Line1);
        time2Line2Text = (TextView) findViewById(R.id.tvTime2Line2);
        time3HintText = (TextView) findViewById(R.id.tvTime3Hint);
        time3Text = (TextView) findViewById(R.id.tvTime3);
        time3Line1Text = (TextView) findViewById(R.id.tvTime3Line1);
        time3Line2Text = (TextView) findViewById(R.id.tvTime3Line2);
        time4HintText = (TextView) findViewById(R.id.tvTime4Hint);
        time4Text = (TextView) findViewById(R.id.tvTime4);
        time4Line1Text = (TextView) findViewById(R.id.tvTime4Line1);
        instructionText = (TextView) findViewById(R.id.instruction);
        goodsDetailWebView = (MyWebView) findViewById(R.id.llGoodsDetail);
        backImage = (ImageView) findViewById(R.id.ivBack);
        likeImage = (ImageView) findViewById(R.id.ivLike);
        shareImage = (ImageView) findViewById(R.id.ivShare);
        statusText = (TextView) findViewById(R.id.tvStatus);
        partList = (RecyclerView) findViewById(R.id.rvPart);
        partNumText = (TextView) findViewById(R.id.tvPartNum);
        titleLayout = (ConstraintLayout) findViewById(R.id.clTitle);
        partLayout = (LinearLayout) findViewById(R.id.ll);
        statusLayout = (LinearLayout) findViewById(R.id.llStatus);
        listWinnerText = (TextView) findViewById(R.id.tvListWinner);
        statusAnimation = (LottieAnimationView) findViewById(R.id.ivStatus);
        statusContainer = (ConstraintLayout) findViewById(R.id.clStatus);
    }

    /**
     * Fetches the detail by goodsId and redraws the whole page from the answer. It runs on start,
     * after a help or draw request succeeds, at the end of each countdown, and on event 158.
     */
    private void loadDetail() {
        // A timer left from an earlier load is stopped first, so an old timer does not keep
        // writing the day, hour, minute and second views next to a new one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        loadingHelper.getMallDetail(map, new BaseNetCallBack<MallDetailBean>() {
            @Override
            public void onSuccess(MallDetailBean data) {
                // Server images are used only when the Intent brought none.
                if (StringUtils.isTrimmedEmpty(images)) {
                    List<String> imageList = DurationUtils.splitToList(data.getIntroduceBean().getImages());
                    BusinessUtils.bindRectBanner(activity, banner, imageList);
                }

                // A non-blank userId brings up the help dialog with the first introduce image;
                // confirming it runs toHelp with this response.
                if (!StringUtils.isTrimmedEmpty(userId)) {
                    LogUtils.logDebug(SellDetailActivity.class.getSimpleName(), "助力页面跳转过来的");
                    DialogUtils.showHelpDialog(activity, BusinessUtils.firstImageUrl(data.getIntroduceBean().getImages()), new DialogUtils.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            toHelp(data);
                        }
                    });
                }


                // Restores the like icon from the server flag; CollectCallback later flips the
                // same flag and icon without a reload.
                boolean isCollection = data.isIsCollection();
                if (isCollection) {
                    likeImage.setImageResource(R.drawable.like2);
                } else {
                    likeImage.setImageResource(R.drawable.like);
                }

                // 隐藏参与人
                if (data.getJoinCountPerson() >= 3) {
                    // The avatars and the count appear only at three or more participants, so a
                    // count of 2 hides the row. The count is formatted with DateUtils2.formatCount
                    // before it goes into the sentence.
                    partAdapter.setList(data.getHeadPortrait());
                    partNumText.setText("已参与" + DateUtils2.formatCount("" + data.getJoinCountPerson()) + "人");
                    partLayout.setVisibility(View.VISIBLE);
                } else {
                    partLayout.setVisibility(View.GONE);
                }

                // A fontColor of 0 picks initImmersionBar and the sell_detail_cancel1 back icon;
                // any other value keeps the no-navigation bar style and the other icon.
                if (data.getFontColor() == 0) {
                    BusinessUtils.initImmersionBar(activity, titleLayout);
                    backImage.setImageResource(R.drawable.sell_detail_cancel1);
                } else {
                    BusinessUtils.initImmersionBarNoNav(activity, titleLayout);
                    backImage.setImageResource(R.drawable.sell_detail_cancel);
                }

                // Stored before the prompt bar, codes and status parts run, so later clicks and
                // callbacks see the newest response.
                mallDetailBean = data;

                // limitStatus drives both the status text and, through setStatusBackground, the
                // status container background.
                BusinessUtils.setDrawStatusText(data.getLimitStatus(), statusText, "from_draw_detail");

                setStatusBackground(data.getLimitStatus());

                MallDetailBean.PromptBarBean promptBarBean = data.getPromptBar();

                // Without a prompt bar the whole draw area is hidden. With one, isIsShowPromptBar
                // decides visibility and isIsShowTime picks countdown or result.
                if (promptBarBean == null) {
                    drawLayout.setVisibility(View.GONE);
                } else {
                    // 外层父容器是否显示
                    if (promptBarBean.isIsShowPromptBar()) {
                        drawLayout.setVisibility(View.VISIBLE);
                        if (promptBarBean.isIsShowTime()) {
                            // 展示倒计时
                            countDownLayout.setVisibility(View.VISIBLE);
                            statusLayout.setVisibility(View.GONE);

                            drawLayout.setBackgroundResource(R.drawable.shape0dp);

                            MallDetailBean.TimeBeanBean timeBean = data.getTimeBean();
                            // Seconds left become milliseconds plus one second, so 90 gives 91000
                            // ms. A value of -1 gives 0, so the timer finishes at once and
                            // reloads; -2 or less gives a negative time, and startCountDown hides
                            // the draw area.
                            long countTime = timeBean.getSurplusImeL() * 1000L + 1000L;

                            // timeType 1, 2 and 3 set the countdown caption; any other value
                            // leaves whatever text the view already had.
                            if (timeBean.getTimeType() == 1) {
                                drawHint1Text.setText("开始登记倒计时");
                            } else if (timeBean.getTimeType() == 2) {
                                drawHint1Text.setText("结束登记倒计时");
                            } else if (timeBean.getTimeType() == 3) {
                                drawHint1Text.setText("订单为你保留");
                            }

                            startCountDown(countTime);
                        } else {
                            // Result mode: the countdown is hidden, and the background and caption
                            // show whether the user was drawn.
                            countDownLayout.setVisibility(View.GONE);
                            statusLayout.setVisibility(View.VISIBLE);

                            // 抽取结果
                            if (promptBarBean.isIsLucky()) {
                                // 中签
                                drawLayout.setBackgroundResource(R.drawable.sell_detail_draw);
                                drawHint2Text.setText("恭喜中签!");
                            } else {
                                // 未中签
                                drawLayout.setBackgroundResource(R.drawable.sell_detail_not_draw);
                                drawHint2Text.setText("未中签");
                            }
                        }

                    } else {
                        drawLayout.setVisibility(View.GONE);
                    }
                }


                // 标题
                titleText.setText(data.getSubtitle());
                subtitleText.setText(data.getTitle());
                // Concatenating with an empty string turns the price into a String for setText.
                priceText.setText(data.getSalePrice() + "");
                // The four timestamps share the MM/dd HH:mm format; the start time also fills the
                // registration line above the timeline.
                String startTime = DateUtils2.formatDate(data.getJoinBeginTimeL(), "MM/dd HH:mm");
                String endTime = DateUtils2.formatDate(data.getJoinEndTimeL(), "MM/dd HH:mm");
                String publishResultsTime = DateUtils2.formatDate(data.getPublishResultsTimeL(), "MM/dd HH:mm");
                String saleEndTime = DateUtils2.formatDate(data.getSaleEndTimeL(), "MM/dd HH:mm");

                timeText.setText(startTime + "开启登记");
                time1Text.setText(startTime);
                time2Text.setText(endTime);
                time3Text.setText(publishResultsTime);
                time4Text.setText(saleEndTime);
                // 限定xx体 会员限定
                if (StringUtils.isTrimmedEmpty(data.getConditionStr())) {
                    // For example, stock 50 with a blank conditionStr shows 限定50体. Any non-blank
                    // conditionStr adds the fixed member-only suffix, not its own text.
                    conditionText.setText("限定" + data.getStock() + "体");
                } else {
                    conditionText.setText("限定" + data.getStock() + "体 会员限定");
                }

                // Two columns, so the four cells form a 2x2 grid.
                GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
                int drawCodeNum = data.getDrawCodeList().size();
                List<MallDetailBean.DrawCodeBean> drawCodeBeans = new ArrayList<>();
                // Pads to four entries. With two codes from the server, cells 0 and 1 hold them
                // and cells 2 and 3 get empty codes with status 0. Only the first four codes are
                // ever shown.
                for (int i = 0; i < 4; i++) {
                    if (i < drawCodeNum) {
                        drawCodeBeans.add(data.getDrawCodeList().get(i));
                    } else {
                        // 补充数据
                        MallDetailBean.DrawCodeBean drawCodeBean = new MallDetailBean.DrawCodeBean();
                        drawCodeBean.setCode("");
                        drawCodeBean.setStatus(0);
                        drawCodeBeans.add(drawCodeBean);
                    }
                }
                LotteryYardsAdapter adapter = new LotteryYardsAdapter(R.layout.item_lottery_yards, drawCodeBeans);
                drawCodeList.setLayoutManager(layoutManager);
                drawCodeList.setAdapter(adapter);

                // Counts the server list, not the padded one, so two codes read 2/4.
                lotteryNumberText.setText("我的抽签码（" + data.getDrawCodeList().size() + "/4）");

                // 活动状态
                if (data.getActiveStatus() == 1) {
                    // Only activeStatus 1 with isQualified false gives a clickable participate
                    // button with the shape16dp1 background. Every other case is not clickable,
                    // showing the done label when qualified and a greyed participate label
                    // otherwise. Because setOnClickListener makes a view clickable, these flags
                    // only hold when they are set after initListener has run.
                    if (data.isIsQualified()) {
                        activityStatusText.setText("已完成");
                        activityStatusText.setBackgroundResource(R.drawable.shape16dp);
                        activityStatusText.setClickable(false);
                    } else {
                        activityStatusText.setText("参与");
                        activityStatusText.setBackgroundResource(R.drawable.shape16dp1);
                        activityStatusText.setClickable(true);
                    }
                } else {
                    if (data.isIsQualified()) {
                        activityStatusText.setText("已完成");
                        activityStatusText.setBackgroundResource(R.drawable.shape16dp);
                        activityStatusText.setClickable(false);
                    } else {
                        activityStatusText.setText("参与");
                        activityStatusText.setBackgroundResource(R.drawable.shape16dp);
                        activityStatusText.setClickable(false);
                    }
                }

                // 是否可呼朋唤友
                if (data.getActiveStatus() == 0) {
                    // The invite button is disabled only while activeStatus is 0.
                    invitationText.setBackgroundResource(R.drawable.shape16dp);
                    invitationText.setClickable(false);
                } else {
                    invitationText.setBackgroundResource(R.drawable.shape16dp1);
                    invitationText.setClickable(true);
                }

                // activeStatus picks how far the timeline is lit: 0 greys all four stages, 1
                // lights stage 1, 2 lights stages 1 and 2, 3 lights stages 1 to 3, and any other
                // value lights all four, with the connectors darkened to follow.
                if (data.getActiveStatus() == 0) {
                    time1Text.setBackgroundResource(R.drawable.shape8dp2);
                    time2Text.setBackgroundResource(R.drawable.shape8dp2);
                    time3Text.setBackgroundResource(R.drawable.shape8dp2);
                    time4Text.setBackgroundResource(R.drawable.shape8dp2);
                    time1HintText.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                    time2HintText.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                    time3HintText.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                    time4HintText.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                    time1Line2Text.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_999999));
                    time2Line1Text.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_999999));
                    time2Line2Text.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_999999));
                    time3Line1Text.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_999999));
                    time3Line2Text.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_999999));
                    time4Line1Text.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_999999));
                } else if (data.getActiveStatus() == 1) {
                    time1Text.setBackgroundResource(R.drawable.shape8dp1);
                    time2Text.setBackgroundResource(R.drawable.shape8dp2);
                    time3Text.setBackgroundResource(R.drawable.shape8dp2);
                    time4Text.setBackgroundResource(R.drawable.shape8dp2);
                    time1HintText.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                    time2HintText.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                    time3HintText.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                    time4HintText.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                    time1Line2Text.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_22252e));
                    time2Line1Text.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_22252e));
                    time2Line2Text.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_999999));
                    time3Line1Text.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_999999));
                    time3Line2Text.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_999999));
                    time4Line1Text.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_999999));
                } else if (data.getActiveStatus() == 2) {
                    time1Text.setBackgroundResource(R.drawable.shape8dp1);
                    time2Text.setBackgroundResource(R.drawable.shape8dp1);
                    time3Text.setBackgroundResource(R.drawable.shape8dp2);
                    time4Text.setBackgroundResource(R.drawable.shape8dp2);
                    time1HintText.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                    time2HintText.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                    time3HintText.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                    time4HintText.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                    time1Line2Text.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_22252e));
                    time2Line1Text.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_22252e));
                    time2Line2Text.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_22252e));
                    time3Line1Text.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_22252e));
                    time3Line2Text.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_999999));
                    time4Line1Text.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_999999));
                } else if (data.getActiveStatus() == 3) {
                    time1Text.setBackgroundResource(R.drawable.shape8dp1);
                    time2Text.setBackgroundResource(R.drawable.shape8dp1);
                    time3Text.setBackgroundResource(R.drawable.shape8dp1);
                    time4Text.setBackgroundResource(R.drawable.shape8dp2);
                    time1HintText.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                    time2HintText.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                    time3HintText.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                    time4HintText.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                    time1Line2Text.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_22252e));
                    time2Line1Text.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_22252e));
                    time2Line2Text.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_22252e));
                    time3Line1Text.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_22252e));
                    time3Line2Text.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_22252e));
                    time4Line1Text.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_999999));
                } else {
                    time1Text.setBackgroundResource(R.drawable.shape8dp1);
                    time2Text.setBackgroundResource(R.drawable.shape8dp1);
                    time3Text.setBackgroundResource(R.drawable.shape8dp1);
                    time4Text.setBackgroundResource(R.drawable.shape8dp1);
                    time1HintText.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                    time2HintText.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                    time3HintText.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                    time4HintText.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                    time1Line2Text.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_22252e));
                    time2Line1Text.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_22252e));
                    time2Line2Text.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_22252e));
                    time3Line1Text.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_22252e));
                    time3Line2Text.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_22252e));
                    time4Line1Text.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_22252e));
                }

                // Plain sale description text, separate from the HTML detail below.
                instructionText.setText(data.getSaleDescribes());

                // 加载详情HTML
                String htmlUrl = data.getDescribes();
                // describes holds HTML markup, which is loaded as a string with no base URL.
                // imageUrls comes from the same markup, so the bridge knows every image on the
                // page.
                goodsDetailWebView.loadDataWithBaseURL(null, htmlUrl, "text/html", "UTF-8", null);
                imageUrls = extractImageSrcs(htmlUrl);

                // The name imagelistener must match window.imagelistener in the script that
                // ImageClickWebViewClient injects.
                goodsDetailWebView.addJavascriptInterface(new JsBridge(activity, imageUrls), "imagelistener");
                goodsDetailWebView.setWebViewClient(new ImageClickWebViewClient());

                // Posted with code 166 after every successful load, carrying type 3 and the
                // current limitStatus.
                RefreshType refreshType = new RefreshType();
                refreshType.setType(3);
                refreshType.setObject(data.getLimitStatus());
                LogUtils.logDebug(SellDetailActivity.class.getSimpleName(), refreshType.toString());
                EventBusUtil.post(new EventMessageBean(166, refreshType));
            }

            @Override
            public void onFailure(HttpError httpError) {
                // Only business codes -1 and -407 act: the message is shown and the page closes.
                // Any other failure, and an empty answer, leave the page as it was.
                if (httpError.businessCode.equals("-1")) {
                    ToastUtil.show(httpError.description);
                    finish();
                } else if (httpError.businessCode.equals("-407")) {
                    ToastUtil.show(httpError.description);
                    finish();
                }
            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    /**
     * Turns on JavaScript at page start and at page finish; once the page has finished, it
     * attaches a click handler to each img element.
     */
    public class ImageClickWebViewClient extends WebViewClient {
        private void injectImageClickScript(WebView view) {
            // The script walks every img element and sets its onclick to call openImage on the
            // imagelistener bridge with the clicked image's src.
            view.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\"); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{    objs[i].onclick=function()      {          window.imagelistener.openImage(this.src);      }  " +
                    "}" +
                    "})()");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Enabled before super.onPageFinished and before the injection, since a javascript:
            // URL passed to loadUrl does not run while JavaScript is off.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);

            injectImageClickScript(view);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }
    }

    /**
     * 获取ImageSrc地址
     */
    public static String[] extractImageSrcs(String html) {
        // Collects the src of each img tag in document order in one regex pass, and returns them
        // as an array, or null when there are none.
        List<String> imageSrcs = new ArrayList<String>();
        // Matches an img tag with a src attribute. Group 1 is the optional opening quote, and
        // group 2 is the value: a run of characters other than quotes, line breaks, form feeds and
        // '>', ending in one of the listed extensions or at a word boundary, so URLs without an
        // extension also match. Case is ignored, so <IMG and .PNG count too.
        Pattern p = Pattern.compile("<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>", Pattern.CASE_INSENSITIVE);

        Matcher m = p.matcher(html);
        String quote = null;
        String src = null;
        // Duplicates are kept, so two tags with the same src give two entries.
        while (m.find()) {
            quote = m.group(1);
            // 无引号时只取第一个空白前的部分
            src = (quote == null || quote.trim().length() == 0) ? m.group(2).split("\\s+")[0] : m.group(2);
            imageSrcs.add(src);
        }
        // Returns null instead of an empty array, so JsBridge gets null for markup with no images.
        if (imageSrcs.size() == 0) {
            Log.e("imageSrcList", "资讯中未匹配到图片链接");
            return null;
        }
        return (String[]) imageSrcs.toArray(new String[imageSrcs.size()]);
    }

    /**
     * Set on each successful load from the describes HTML; it is null when that HTML has no img
     * tags.
     */
    private String[] imageUrls;

    /**
     * Wires every tap handler; several of them read mallDetailBean, so they depend on a detail
     * having loaded.
     */
    private void initListener() {
        invitationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //呼朋唤友
                shareHelp();
            }
        });
        likeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 收藏商品
                toCollect();
            }
        });
        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 分享商品
                BusinessUtils.showShareSheet(activity, new BusinessUtils.ShareCallback() {
                    @Override
                    public void onShare(SHARE_MEDIA share_media) {
                        // Sharing to WeChat, Moments or QQ stops with a toast when the matching
                        // app is missing; the return leaves onShare, not just the switch, so
                        // nothing is shared. Other platforms go straight through.
                        switch (share_media) {
                            case WEIXIN:
                            case WEIXIN_CIRCLE:
                                if (!AppInstallUtil.isWeixinInstalled(activity)) { // 判断是否安装微信
                                    ToastUtil.show("您还没有安装微信客户端哦");
                                    return;
                                }
                                break;
                            case QQ:
                                if (!AppInstallUtil.isQQInstalled(activity)) { // 判断是否安装 QQ
                                    ToastUtil.show("您还没有安装QQ客户端哦");
                                    return;
                                }
                                break;
                            default:
                                break;
                        }
                        // Shared as a web link built from the goods id, with the title, the first
                        // introduce image as thumbnail and the common share text; shareListener
                        // reports the share to the server.
                        UMWeb umWeb = new UMWeb("https://share.example/share/#/goodsEquip?id=" + mallDetailBean.getGoodsId());
                        umWeb.setTitle(mallDetailBean.getTitle());//标题
                        umWeb.setThumb(new UMImage(activity, BusinessUtils.firstImageUrl(mallDetailBean.getIntroduceBean().getImages())));  //缩略图
                        umWeb.setDescription(BusinessUtils.getShareText());
                        new ShareAction(activity).withMedia(umWeb)
                                .setPlatform(share_media)
                                .setCallback(shareListener)//回调监听器
                                .share();
                    }
                });
            }
        });
        // ClickThrottle drops taps that come too soon after the previous one, so a double tap
        // sends one request.
        statusContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 当前状态
                if (ClickThrottle.isFastClick()) {
                    return;
                }

                toStatus();
            }
        });
        // Taps reach toDraw only while the view is clickable, which the load handler allows only
        // for activeStatus 1 without qualification.
        activityStatusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 活动状态
                if (ClickThrottle.isFastClick()) {
                    return;
                }

                // 提交登记（参与）
                toDraw();
            }
        });
        // Opens the winners list for the current goods id; it needs no login and no loaded detail.
        listWinnerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 中签记录
                DrawListActivity.launch(activity, goodsId);
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes with the return transition, which pairs with the Fade set by
                // startWithTransition.
                finishAfterTransition();
            }
        });
    }

    /**
     * 设置抽签/活动状态背景颜色
     *
     * @param data 当前状态
     */
    private void setStatusBackground(int data) {
        // Status values 2, 3, 4, 8 and 9, the ones onDrawClicked acts on, get shape25dp1; every
        // other value gets shape25dp2.
        if (data == 2 || data == 3 || data == 4 || data == 8 || data == 9) {
            statusContainer.setBackgroundResource(R.drawable.shape25dp1);
        } else {
            statusContainer.setBackgroundResource(R.drawable.shape25dp2);
        }
    }

    // 倒计时
    private CountDownTimer countDownTimer;

    /**
     * Runs a timer over countTime ms that ticks each second, writes the day, hour, minute and
     * second views on each tick, and reloads the detail when it ends.
     */
    private void startCountDown(long countTime) {
        // A negative time means there is no countdown to show, so the whole draw area is hidden
        // instead.
        if (countTime < 0) {
            drawLayout.setVisibility(View.GONE);
            return;
        }

        countDownTimer = new CountDownTimer(countTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The output of TimeUtils.formatDuration is split by DurationUtils.splitToList,
                // and entries 0 to 3 are read as day, hour, minute and second; each of them must
                // parse as an integer.
                List<String> list = DurationUtils.splitToList(TimeUtils.formatDuration(millisUntilFinished));
                LogUtils.logDebug(SellDetailActivity.class.getSimpleName(), list.toString());
                // Values under 10 get a leading zero, so entries 1, 5, 30, 7 show as 01, 05, 30,
                // 07.
                if (Integer.parseInt(list.get(0)) < 10) {
                    dayText.setText("0" + list.get(0));
                } else {
                    dayText.setText(list.get(0));
                }

                if (Integer.parseInt(list.get(1)) < 10) {
                    hourText.setText("0" + list.get(1));
                } else {
                    hourText.setText(list.get(1));
                }

                if (Integer.parseInt(list.get(2)) < 10) {
                    minuteText.setText("0" + list.get(2));
                } else {
                    minuteText.setText(list.get(2));
                }

                if (Integer.parseInt(list.get(3)) < 10) {
                    secondText.setText("0" + list.get(3));
                } else {
                    secondText.setText(list.get(3));
                }
            }

            // When the timer runs out, the detail is reloaded; that reload cancels this timer and
            // may start a new one for the next phase.
            @Override
            public void onFinish() {
                // 倒计时结束
                loadDetail();
            }
        };
        countDownTimer.start();
    }

    /**
     * Attached to every share started from the share sheet. It acts only in onStart; results,
     * cancels and errors are not reported to the server.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Reports the share as soon as it starts; the tracking event fires only if that server
            // call succeeds.
            Map<String, String> params = new HashMap<>();
            params.put("goodsId", "" + mallDetailBean.getGoodsId());

            loadingHelper.shareGoods(params, new BaseNetCallBack<Void>() {
                @Override
                public void onSuccess(Void data) {
                    HashMap<String, Object> params = new HashMap<>();
                    // The draw_share tracking event carries the goods id under DrawProductID.
                    params.put("DrawProductID", mallDetailBean.getGoodsId());
                    TrackUtils.onEvent(activity, "draw_share", params);
                }

                @Override
                public void onEmptyData() {

                }

                @Override
                public void onFailure(HttpError httpError) {

                }
            });
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Errors are only logged.
            LogUtils.logDebug(SellDetailActivity.class.getSimpleName(), "onError" + t.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Builds a join point from the static part set up in the static block and passes it to the
     * status gate; the work happens in onDrawClicked once the user is logged in.
     */
    @LoginRequired
    private void toStatus() {
        // 登录校验切面
        JoinPoint joinPoint = Factory.makeJP(toStatusJoinPoint, this, this);
        checkLoginForStatus(this, joinPoint, LoginFilterAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Method descriptions built once when the class loads. Each gate entry method builds its join
     * point from one of them, and the gate reads LoginRequired from that join point's signature.
     */
    private static JoinPoint.StaticPart toStatusJoinPoint;
    private static JoinPoint.StaticPart toCollectJoinPoint;
    private static JoinPoint.StaticPart toDrawJoinPoint;
    private static JoinPoint.StaticPart toHelpJoinPoint;
    private static JoinPoint.StaticPart shareHelpJoinPoint;

    static {
        initAspectJoinPoints();
    }

    /**
     * Each static part names a private void method of this class and its parameter types; the
     * method found through that signature is the one whose LoginRequired annotation the gate
     * reads.
     */
    private static void initAspectJoinPoints() {
        Factory factory = new Factory("SellDetailActivity.java", SellDetailActivity.class);

        toCollectJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2",
                "toCollect", "com.cynevik.cell.business.mall.SellDetailActivity", "", "", "", "void"), 295);

        toStatusJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2",
                "toStatus", "com.cynevik.cell.business.mall.SellDetailActivity", "", "", "", "void"), 325);

        toDrawJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2",
                "toDraw", "com.cynevik.cell.business.mall.SellDetailActivity", "", "", "", "void"), 413);

        toHelpJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2",
                "toHelp", "com.cynevik.cell.business.mall.SellDetailActivity", "com.cynevik.cell.entity.MallDetailBean", "data", "", "void"), 938);

        shareHelpJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2",
                "shareHelp", "com.cynevik.cell.business.mall.SellDetailActivity", "", "", "", "void"), 1033);
    }

    /**
     * Login gate for inviting helpers; once the user is logged in, requestSharePoint fetches the
     * share configuration.
     */
    @LoginRequired
    private void shareHelp() {
        // 登录校验切面
        JoinPoint joinPoint = Factory.makeJP(shareHelpJoinPoint, this, this);
        checkLoginForShareHelp(this, joinPoint, LoginFilterAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Login gate for the like button; requestCollect runs only when the user is logged in.
     */
    @LoginRequired
    private void toCollect() {
        // 登录校验切面
        JoinPoint joinPoint = Factory.makeJP(toCollectJoinPoint, this, this);
        checkLoginForCollect(this, joinPoint, LoginFilterAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }


    /**
     * 提交登记（参与）
     */
    @LoginRequired
    private void toDraw() {
        // 登录校验切面
        JoinPoint joinPoint = Factory.makeJP(toDrawJoinPoint, this, this);
        // Login gate for registering; once the user is logged in, requestGoodsDetail sends the
        // registration.
        checkLoginForDraw(this, joinPoint, LoginFilterAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * 参与助力
     */
    @LoginRequired
    private void toHelp(MallDetailBean data) {
        // 登录校验切面
        JoinPoint joinPoint = Factory.makeJP(toHelpJoinPoint, this, this, data);
        // The detail is passed both as a join point argument and to the gate, which forwards it to
        // requestHelpDraw.
        checkLoginForHelp(this, data, joinPoint, LoginFilterAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * 参与助力（登录校验）
     */
    private static final void checkLoginForHelp(SellDetailActivity activity, MallDetailBean
            data, JoinPoint joinPoint, LoginFilterAspect
                                                        aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // 1、先判断是否登录
        LoginFilter loginFilter = AppGlobals.getInstance().getLoginFilter();
        // Without a LoginFilter in AppGlobals, the gate throws rather than skipping, so login
        // setup must happen before any of these actions.
        if (loginFilter == null) {
            throw new RuntimeException("LoginManger没有初始化");
        }

        Signature signature = proceedingJoinPoint.getSignature();
        // The annotation is read through the method signature, so the join point must describe a
        // method.
        if (!(signature instanceof MethodSignature)) {
            throw new RuntimeException("该注解只能用于方法上");
        }

        LoginRequired loginRequired = ((MethodSignature) signature).getMethod().getAnnotation(LoginRequired.class);

        // A method found without LoginRequired runs nothing: neither the request nor the login
        // screen.
        if (loginRequired == null) {
            return;
        }

        Context context = AppGlobals.getInstance().getContext();
        // When logged in, the help request runs; otherwise login starts with the annotation's
        // loginDefine.
        if (loginFilter.isLoggedIn(context)) {
            // 如果已经登录，直接放行
            requestHelpDraw(activity, data, proceedingJoinPoint);
        } else {
            // 如果没有登录，去登录
            loginFilter.startLogin(context, loginRequired.loginDefine());
        }
    }

    /**
     * Asks the server for a help from the member in userId on goodsId; the answer goes to the
     * HintCallback of this package.
     */
    private static final void requestHelpDraw(SellDetailActivity activity,
                                              MallDetailBean data, JoinPoint joinPoint) {
        HelpDrawRequestBean bean = new HelpDrawRequestBean();
        bean.setHelpMemberID(activity.userId);
        bean.setGoodsId(activity.goodsId);
        activity.loadingHelper.helpDraw(bean, new com.cynevik.cell.business.mall.HintCallback(activity));
    }

    /**
     * Holds the page weakly, so a late answer does not keep a closed page alive. On success it
     * reloads the detail, and on failure it shows the server message.
     */
    private static class HintCallback implements BaseNetCallBack<Void> {
        WeakReference<SellDetailActivity> activityWeakReference;

        HintCallback(SellDetailActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(Void data) {
            // The reference is null once the page has been collected, and then the answer is
            // dropped.
            SellDetailActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.loadDetail();
            }
        }

        @Override
        public void onEmptyData() {

        }

        @Override
        public void onFailure(HttpError httpError) {
            ToastUtil.show(httpError.description);
        }
    }

    /**
     * 登录（参与）
     *
     * @param activity            SellDetailActivity实例
     * @param joinPoint           连接点
     * @param aspect              切面
     * @param proceedingJoinPoint 连接点
     */
    private static final void checkLoginForDraw(SellDetailActivity activity,
                                                JoinPoint joinPoint, LoginFilterAspect aspect,
                                                ProceedingJoinPoint proceedingJoinPoint) {
        // 1、判断是否登录
        LoginFilter loginFilter = AppGlobals.getInstance().getLoginFilter();
        // Same gate as checkLoginForHelp, ending in requestGoodsDetail when the user is logged in.
        if (loginFilter == null) {
            throw new RuntimeException("LoginManger没有初始化");
        }

        Signature signature = proceedingJoinPoint.getSignature();
        if (!(signature instanceof MethodSignature)) {
            throw new RuntimeException("该注解只能用于方法上");
        }

        LoginRequired loginRequired = ((MethodSignature) signature).getMethod().getAnnotation(LoginRequired.class);

        if (loginRequired == null) {
            return;
        }

        Context context = AppGlobals.getInstance().getContext();
        if (loginFilter.isLoggedIn(context)) {
            // 如果已经登录，直接放行
            requestGoodsDetail(activity, proceedingJoinPoint);
        } else {
            // 如果没有登录，去登录
            loginFilter.startLogin(context, loginRequired.loginDefine());
        }
    }

    /**
     * Sends the registration for goodsId; the answer goes to the DrawCallback of this package.
     */
    private static final void requestGoodsDetail(SellDetailActivity activity, JoinPoint joinPoint) {
        GoodsRequestBean bean = new GoodsRequestBean();
        bean.setGoodsId(activity.goodsId);
        activity.loadingHelper.getGoodsDraw(bean, new com.cynevik.cell.business.mall.DrawCallback(activity));
    }

    /**
     * On success it shows the registration popup with the returned draw code, then reloads so the
     * code grid and status update; on failure it shows the server message.
     */
    private static class DrawCallback implements BaseNetCallBack<String> {
        WeakReference<SellDetailActivity> activityWeakReference;

        DrawCallback(SellDetailActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(String drawCode) {
            SellDetailActivity activity = activityWeakReference.get();
            if (activity != null) {
                // The popup comes first, then the reload; both need the page to still be alive.
                activity.showRegisterSuccessPopup(drawCode);
                activity.loadDetail(); // 刷新界面
            }
        }

        @Override
        public void onFailure(HttpError httpError) {
            ToastUtil.show(httpError.description);
        }

        @Override
        public void onEmptyData() {

        }
    }

    /**
     * 收藏
     *
     * @param activity            SellDetailActivity实例
     * @param joinPoint           连接点
     * @param aspect              切面
     * @param proceedingJoinPoint 连接点
     */
    private static final void checkLoginForCollect(SellDetailActivity activity,
                                                   JoinPoint joinPoint, LoginFilterAspect aspect,
                                                   ProceedingJoinPoint proceedingJoinPoint) {
        // 1、判断是否登录
        LoginFilter loginFilter = AppGlobals.getInstance().getLoginFilter();
        // Same gate, ending in requestCollect when the user is logged in.
        if (loginFilter == null) {
            throw new RuntimeException("LoginManger没有初始化");
        }

        Signature signature = proceedingJoinPoint.getSignature();
        if (!(signature instanceof MethodSignature)) {
            throw new RuntimeException("该注解只能用于方法上");
        }

        LoginRequired loginRequired = ((MethodSignature) signature).getMethod().getAnnotation(LoginRequired.class);

        if (loginRequired == null) {
            return;
        }

        Context context = AppGlobals.getInstance().getContext();
        if (loginFilter.isLoggedIn(context)) {
            // 如果已经登录，直接放行
            requestCollect(activity, proceedingJoinPoint);
        } else {
            // 如果没有登录，去登录
            loginFilter.startLogin(context, loginRequired.loginDefine());
        }
    }

    /**
     * After the server accepts, it toggles the local collection flag and the like icon rather than
     * reloading the detail.
     */
    private static class CollectCallback implements BaseNetCallBack<Void> {
        WeakReference<SellDetailActivity> activityWeakReference;

        CollectCallback(SellDetailActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(Void data) {
            SellDetailActivity activity = activityWeakReference.get();
            if (activity != null) {
                // The request carries no on or off value, so the local flag is inverted: true
                // becomes false and the icon goes back to like.
                activity.mallDetailBean.setIsCollection(!activity.mallDetailBean.isIsCollection());
                if (activity.mallDetailBean.isIsCollection()) {
                    activity.likeImage.setImageResource(R.drawable.like2);
                } else {
                    activity.likeImage.setImageResource(R.drawable.like);
                }
            }
        }

        @Override
        public void onFailure(HttpError httpError) {
            ToastUtil.show(httpError.description);
        }

        @Override
        public void onEmptyData() {

        }
    }

    /**
     * Sends the goods id as channelId with type 1 and no on or off value; it reads mallDetailBean,
     * so a detail must have loaded.
     */
    private static final void requestCollect(SellDetailActivity activity, JoinPoint joinPoint) {
        CollectRequestBean bean = new CollectRequestBean();
        bean.setChannelId("" + activity.mallDetailBean.getGoodsId());
        bean.setType(1);
        activity.loadingHelper.collect(bean, new com.cynevik.cell.business.mall.CollectCallback(activity));
    }

    private static final void checkLoginForStatus(SellDetailActivity activity,
                                                  JoinPoint joinPoint, LoginFilterAspect aspect,
                                                  ProceedingJoinPoint proceedingJoinPoint) {
        // 1、判断是否登录
        LoginFilter loginFilter = AppGlobals.getInstance().getLoginFilter();
        // Same gate, ending in onDrawClicked when the user is logged in.
        if (loginFilter == null) {
            throw new RuntimeException("LoginManger没有初始化");
        }

        Signature signature = proceedingJoinPoint.getSignature();
        if (!(signature instanceof MethodSignature)) {
            throw new RuntimeException("该注解只能用于方法上");
        }

        LoginRequired loginRequired = ((MethodSignature) signature).getMethod().getAnnotation(LoginRequired.class);

        if (loginRequired == null) {
            return;
        }

        Context context = AppGlobals.getInstance().getContext();
        if (loginFilter.isLoggedIn(context)) {
            // 如果已经登录，直接放行
            onDrawClicked(activity, proceedingJoinPoint);
        } else {
            // 如果没有登录，去登录
            loginFilter.startLogin(context, loginRequired.loginDefine());
        }
    }


    private static final void checkLoginForShareHelp(SellDetailActivity activity,
                                                     JoinPoint joinPoint, LoginFilterAspect aspect,
                                                     ProceedingJoinPoint proceedingJoinPoint) {
        // 1、判断是否登录
        LoginFilter loginFilter = AppGlobals.getInstance().getLoginFilter();
        // Same gate, ending in requestSharePoint when the user is logged in.
        if (loginFilter == null) {
            throw new RuntimeException("LoginManger没有初始化");
        }

        Signature signature = proceedingJoinPoint.getSignature();
        if (!(signature instanceof MethodSignature)) {
            throw new RuntimeException("该注解只能用于方法上");
        }

        LoginRequired loginRequired = ((MethodSignature) signature).getMethod().getAnnotation(LoginRequired.class);

        if (loginRequired == null) {
            return;
        }

        Context context = AppGlobals.getInstance().getContext();
        if (loginFilter.isLoggedIn(context)) {
            // 如果已经登录，直接放行
            requestSharePoint(activity, proceedingJoinPoint);
        } else {
            // 如果没有登录，去登录
            loginFilter.startLogin(context, loginRequired.loginDefine());
        }
    }

    /**
     * Fetches the configuration whose counts drive the extension share.
     */
    private static final void requestSharePoint(SellDetailActivity activity, JoinPoint joinPoint) {
        activity.loadingHelper.getConfigInfo(new ShareHelpCallback(activity));
    }


    /**
     * Reads extension points, daily times and remaining times from the config and passes them,
     * with 0, to BusinessUtils.shareForExtension. A failure is silent.
     */
    private static class ShareHelpCallback implements BaseNetCallBack<ConfigInfoBean> {

        WeakReference<SellDetailActivity> activityWeakReference;

        ShareHelpCallback(SellDetailActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(ConfigInfoBean dataBean) {
            SellDetailActivity activity = activityWeakReference.get();
            if (activity != null) {
                int userExtensionPoints = dataBean.getUserExtensionPoints();
                int dayTimes = dataBean.getDayTimes();
                int remindTimes = dataBean.getRemindTimes();
                BusinessUtils.shareForExtension(activity, 0, dayTimes, userExtensionPoints, remindTimes);
            }
        }

        @Override
        public void onFailure(HttpError httpError) {

        }

        @Override
        public void onEmptyData() {

        }
    }

    private static final void onDrawClicked(SellDetailActivity activity, JoinPoint joinPoint) {
        // limitStatus picks the action: 8 and 9 open ConfirmOrderActivity with the detail as JSON,
        // 4 starts registration through toDraw and its own login gate, 2 and 3 toggle the
        // reminder, and any other value does nothing.
        if (activity.mallDetailBean.getLimitStatus() == 8) {
            ConfirmOrderActivity.launch(activity.activity, GsonUtil.toJson(activity.mallDetailBean));
        } else if (activity.mallDetailBean.getLimitStatus() == 9) {
            ConfirmOrderActivity.launch(activity.activity, GsonUtil.toJson(activity.mallDetailBean));
        } else if (activity.mallDetailBean.getLimitStatus() == 4) {
            // 提交登记（参与）
            activity.toDraw();
        } else if (activity.mallDetailBean.getLimitStatus() == 2) {
            activity.changeNoticeStatus(activity.mallDetailBean.getLimitStatus());
        } else if (activity.mallDetailBean.getLimitStatus() == 3) {
            activity.changeNoticeStatus(activity.mallDetailBean.getLimitStatus());
        }
    }

    /**
     * Switches the reminder for goodsId on the server, then flips limitStatus between 2 and 3
     * locally without a reload.
     */
    private void changeNoticeStatus(int status) {
        NoticeRequestBean bean = new NoticeRequestBean();
        bean.setType("1");
        bean.setChannelId(goodsId);
        // Status 2 sends 0 and status 3 sends 1; onDrawClicked passes only 2 or 3.
        if (status == 2) {
            // 取消提醒
            bean.setStatus("0");
        } else {
            // 提醒
            bean.setStatus("1");
        }

        loadingHelper.updateNotice(bean, new BaseNetCallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                // Starting from 2, the local status becomes 3 and the event carries 3. The status
                // container background needs no update, because 2 and 3 share shape25dp1 in
                // setStatusBackground.
                RefreshType refreshType = new RefreshType();
                refreshType.setType(1);
                if (status == 2) {
                    mallDetailBean.setLimitStatus(3);
                    refreshType.setObject(3);
                    // 刷新UI
                    BusinessUtils.setDrawStatusText(mallDetailBean.getLimitStatus(), statusText, "from_draw_detail");
                } else {
                    mallDetailBean.setLimitStatus(2);
                    refreshType.setObject(2);
                    // 刷新UI
                    BusinessUtils.setDrawStatusText(mallDetailBean.getLimitStatus(), statusText, "from_draw_detail");
                }

                // The type from the Intent picks the event code: 0 posts 167, 1 posts 168, and any
                // other value posts none; both events carry refresh type 1 and the new status.
                if (type == 0) {
                    EventBusUtil.post(new EventMessageBean(167, refreshType));
                } else if (type == 1) {
                    EventBusUtil.post(new EventMessageBean(168, refreshType));
                }
            }

            @Override
            public void onFailure(HttpError httpError) {
                ToastUtil.show(httpError.description);
            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so it can complete shares that went out through
        // another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_sell_detail;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the timer so its onFinish cannot call loadDetail on a destroyed page.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Delivered on the main thread, since both branches touch the UI: code 158 reloads, 186 closes
     * the page, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(EventMessageBean messageBean) {
        if (messageBean.getCode() == 158) {
            loadDetail();
        } else if (messageBean.getCode() == 186) {
            finish();
        }
    }

    /**
     * 登记成功弹窗
     */
    private void showRegisterSuccessPopup(String code) {
        // The success popup shows the result publish time and the new draw code.
        RegisterSuccessPopup popup = new RegisterSuccessPopup(activity, DateUtils2.formatDate(mallDetailBean.getPublishResultsTimeL(), "MM/dd HH:mm"), code);
        new XPopup.Builder(activity)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        // The popup records whether its invite button was pressed. Checking that
                        // on dismiss starts the invite flow, including its login gate, only after
                        // the popup has closed.
                        if (popup.inviteClicked) {
                            // 邀请助力
                            shareHelp();
                        }
                    }
                })
                .asCustom(popup)
                .show();
    }

    // Android 10 上在 super.onStop() 之前手动保存状态
    @Override
    public void onStop() {
        // Runs only on API level 29, and only when the page is not finishing.
        if (Build.VERSION.SDK_INT == 29) {
            if (!isFinishing()) {
                Instrumentation instrumentation = new Instrumentation();
                // The fresh Bundle is dropped afterwards, so only the effects of the save path on
                // the page itself matter.
                instrumentation.callActivityOnSaveInstanceState(this, new Bundle());
            }
        }
        super.onStop();
    }

    // Accessors for the callbacks in this package (CollectCallback, ShareCallback, HintCallback,
    // DrawCallback), which reach this page's private state through them.
    static MallDetailBean getDetailBean(SellDetailActivity activity) {
        // Null before the first successful load.
        return activity.mallDetailBean;
    }

    static ImageView getLikeImage(SellDetailActivity activity) {
        return activity.likeImage;
    }

    static String getGoodsId(SellDetailActivity activity) {
        return activity.goodsId;
    }

    static String getUserId(SellDetailActivity activity) {
        return activity.userId;
    }

    /**
     * Clearing userId stops the help dialog on later loads and leaves requestHelpDraw without a
     * member id.
     */
    static void setUserId(SellDetailActivity activity, String userId) {
        activity.userId = userId;
    }

    static void showRegisterPopup(SellDetailActivity activity, String code) {
        activity.showRegisterSuccessPopup(code);
    }

    /**
     * Goes through loadDetail, so a running countdown is cancelled first.
     */
    static void reloadDetail(SellDetailActivity activity) {
        activity.loadDetail();
    }
}
