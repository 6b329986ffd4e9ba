package com.cynevik.cell.business.exhibitor;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.mall.DrawListActivity;
import com.cynevik.cell.business.mall.SellDetailActivity;
import com.cynevik.cell.business.mall.adapter.LotteryYardsAdapter;
import com.cynevik.cell.business.mall.adapter.PartAdapter;
import com.cynevik.cell.entity.ConfigInfoBean;
import com.cynevik.cell.entity.DrawResponseBean;
import com.cynevik.cell.entity.GoodsRequestBean;
import com.cynevik.cell.entity.HelpDrawRequestBean;
import com.cynevik.cell.entity.MallDetailBean;
import com.cynevik.cell.entity.NoticeRequestBean;
import com.cynevik.cell.entity.RefreshType;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.widgets.MyWebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.lxj.xpopup.XPopup;
import app.core.JsBridge;
import app.event.EventBusUtil;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrawGoodsDetailActivity extends BaseActivity {
    private LinearLayout containerLayout;
    private HorizontalScrollView scrollView;
    private ConstraintLayout titleLayout;
    private ConstraintLayout participateLayout;
    private TextView participateText;
    private TextView participateText2;
    private ConstraintLayout friendPowerLayout;
    private TextView friendPowerText1;
    private TextView friendPowerText2;
    private TextView invitationText;
    private TextView space1Text;
    private TextView space2Text;
    private TextView space3Text;
    private TextView space4Text;
    private TextView space5Text;
    private TextView space6Text;
    private TextView space7Text;
    private CountDownTimer countDownTimer;//倒计时控制器
    private TextView dayText;
    private TextView dayHintText;
    private TextView time1HintText;
    private TextView time2HintText;
    private TextView time3HintText;
    private TextView time4HintText;
    private TextView hourText;
    private TextView hourHintText;
    private TextView minuteText;
    private TextView minuteHintText;
    private TextView time1Line2Text;
    private TextView secondText;
    private TextView secondHintText;
    private TextView time2Line1Text;
    private TextView time2Line2Text;
    private TextView time3Line1Text;
    private TextView time3Line2Text;
    private TextView time1Text;
    private TextView time2Text;
    private TextView time3Text;
    private TextView time4Text;
    private TextView time4Line1Text;
    private MallDetailBean detailBean;
    private RecyclerView partRecyclerView;
    private TextView partNumText;
    private TextView instructionText;
    private MyWebView webView;
    private ImageView backButton;
    private String[] imageUrls;
    private TextView statusText;
    private RecyclerView recyclerView;
    private String goodsId;
    private String userId;
    private String images;
    private LinearLayout countDownLayout;
    private LinearLayout statusLayout;
    private ConstraintLayout drawLayout;
    private TextView drawHint1;
    private TextView drawHint2;
    private TextView timeText;
    private TextView titleText;
    private TextView subTitleText;
    private TextView priceText;
    private TextView activityTimeText;
    private TextView lotteryNumberText;
    private TextView fetchNumberText;
    private TextView conditionText;
    private TextView listWinnerText;
    private TextView activityStatusText;
    private LottieAnimationView statusAnimation;
    private Banner banner;
    private PartAdapter partAdapter;
    private ConstraintLayout statusButtonLayout;
    private int type=0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_draw_goods_detail;
    }

    @Override
    public void initData() {
        initView();

        // "id" is the goods id used by every request on this page. "images", "userId" and "type"
        // are optional.
        goodsId= getIntent().getStringExtra("id");
        userId = getIntent().getStringExtra("userId");
        images = getIntent().getStringExtra("images");
        type = getIntent().getIntExtra("type",0);

        if(!StringUtils.isTrimmedEmpty(images)){
            //设置图片轮播
            List<String> bannerImages = DurationUtils.toList(images);
            BusinessUtils.bindRectBanner(activity,banner, bannerImages);
        }

        BusinessUtils.initImmersionBarNoNav(activity,titleLayout);
        loadGoodsDetail();
        initListener();
        partAdapter = new PartAdapter(R.layout.item_part);

        partRecyclerView.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,true));
        partRecyclerView.setAdapter(partAdapter);
    }

    /**
     * 加载商品详情
     */
    private void loadGoodsDetail() {

        // Cancel any running timer before reloading. onFinish calls this method again, and every
        // successful load may start a new timer. Without the cancel, two timers would write to the
        // same day, hour, minute and second views.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }

        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);

        loadingHelper.getMallDetail(params, new BaseNetCallBack<MallDetailBean>() {
            @Override
            public void onSuccess(MallDetailBean data) {
                // Banner images passed in the intent take priority. The detail's own images are
                // bound only when none were passed.
                if(StringUtils.isTrimmedEmpty(images)){
                    //设置图片轮播
                    List<String> bannerImages = DurationUtils.toList(data.getIntroduceBean().getImages());
                    BusinessUtils.bindRectBanner(activity,banner, bannerImages);
                }

                // A non-empty userId means the page was opened from a help link, so the help
                // dialog is offered. userId is cleared after either result so that a later reload
                // of the detail does not show the dialog again.
                if(!StringUtils.isTrimmedEmpty(userId)){
                    LogUtils.logDebug(SellDetailActivity.class.getSimpleName(),"助力页面跳转过来的");
                    DialogUtils.showHelpDialog(activity, BusinessUtils.firstImageUrl(data.getIntroduceBean().getImages()), new DialogUtils.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            //点击了助力
                            HelpDrawRequestBean requestBean =new HelpDrawRequestBean();
                            requestBean.setHelpMemberID(userId);
                            requestBean.setGoodsId(goodsId);
                            loadingHelper.helpDraw(requestBean, new BaseNetCallBack<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    new XPopup.Builder(activity).asConfirm("", s, getString(R.string.cancel), "确认", null, null, false, R.layout.item_hint).show();
                                    userId="";
                                }

                                @Override
                                public void onFailure(HttpError error) {
                                    new XPopup.Builder(activity).asConfirm("", error.description, getString(R.string.cancel), "确认", null, null, false, R.layout.item_hint).show();
                                    userId="";
                                }

                                @Override
                                public void onEmptyData() {

                                }
                            });
                        }
                    });
                }
                // The avatar row and the participant count appear only from 3 participants upward.
                // Below that the whole container is hidden.
                if(data.getJoinCountPerson()>=3){
                    partAdapter.setList(data.getHeadPortrait());
                    partNumText.setText("已参与"+DateUtils2.formatCount(data.getJoinCountPerson()+"")+"人");
                    containerLayout.setVisibility(View.VISIBLE);
                }else {
                    containerLayout.setVisibility(View.GONE);
                }

                // A fontColor of 0 selects initImmersionBar and the cancel1 back icon. Any other
                // value selects the no-nav bar and the other icon.
                if(data.getFontColor()==0){
                    BusinessUtils.initImmersionBar(activity,titleLayout);
                    backButton.setImageResource(R.drawable.sell_detail_cancel1);
                }else {
                    BusinessUtils.initImmersionBarNoNav(activity,titleLayout);
                    backButton.setImageResource(R.drawable.sell_detail_cancel);
                }


                detailBean = data;

                BusinessUtils.setDrawStatusText(data.getLimitStatus(), statusText,"from_draw_detail");

                // Statuses 3 and 2 replace the status text with the last frame of a Lottie
                // animation, since progress 1 is the end. updateNotice later plays these same two
                // animations when toggling between them.
                if (data.getLimitStatus() == 3) {
                    statusText.setVisibility(View.GONE);
                    statusAnimation.setVisibility(View.VISIBLE);
                    statusAnimation.setAnimation(R.raw.gou1);
                    statusAnimation.setProgress(1f);
                }else if(data.getLimitStatus() == 2){
                    statusText.setVisibility(View.GONE);
                    statusAnimation.setVisibility(View.VISIBLE);
                    statusAnimation.setAnimation(R.raw.gou2);
                    statusAnimation.setProgress(1f);
                }else {
                    statusAnimation.setVisibility(View.GONE);
                    statusText.setVisibility(View.VISIBLE);
                }

                updateStatusBackground(data.getLimitStatus());

                // A missing prompt bar, or one whose show flag is false, hides the whole draw
                // area. When shown, the time flag chooses between the countdown and the win or
                // loss banner.
                MallDetailBean.PromptBarBean promptBar = data.getPromptBar();

                //解析提示栏
                if(promptBar==null){
                    drawLayout.setVisibility(View.GONE);
                }else if(promptBar.isIsShowPromptBar()){

                    drawLayout.setVisibility(View.VISIBLE);

                    //是否显示时间
                    if(promptBar.isIsShowTime()){
                        countDownLayout.setVisibility(View.VISIBLE);
                        statusLayout.setVisibility(View.GONE);
                        drawLayout.setBackgroundResource(R.drawable.shape0dp);
                        MallDetailBean.TimeBeanBean timeBean = data.getTimeBean();
                        // The server gives the remaining time in seconds, which becomes
                        // milliseconds plus one extra second. For example, 90 s gives 91,000 ms. A
                        // value of -1 gives 0 and still starts a timer. Only -2 or lower goes
                        // negative, and then startCountDown hides the bar.
                        long millisInFuture = timeBean.getSurplusImeL()*1000L + 1000;
                        // Time type 1, 2 or 3 sets the hint. Any other type keeps whatever text
                        // the view already had.
                        if (timeBean.getTimeType()== 1) {
                            drawHint1.setText("开始登记倒计时");
                        }else if(timeBean.getTimeType()== 2){
                            drawHint1.setText("结束登记倒计时");
                        }else if(timeBean.getTimeType()== 3){
                            drawHint1.setText("订单为你保留");
                        }
                        startCountDown(millisInFuture);

                    }else {
                        countDownLayout.setVisibility(View.GONE);
                        statusLayout.setVisibility(View.VISIBLE);

                        if(promptBar.isIsLucky()){
                            drawLayout.setBackgroundResource(R.drawable.sell_detail_draw);
                            drawHint2.setText("恭喜中签!");
                        }else {
                            drawLayout.setBackgroundResource(R.drawable.sell_detail_not_draw);
                            drawHint2.setText("未中签");
                        }
                    }


                }else {
                    drawLayout.setVisibility(View.GONE);
                }

                titleText.setText(data.getSubtitle());
                subTitleText.setText(data.getTitle());
                priceText.setText(data.getSalePrice() + "");
                String joinBeginTime = DateUtils2.formatDate(data.getJoinBeginTimeL(), "MM/dd HH:mm");
                String joinEndTime = DateUtils2.formatDate(data.getJoinEndTimeL(), "MM/dd HH:mm");
                String publishResultsTime = DateUtils2.formatDate(data.getPublishResultsTimeL(), "MM/dd HH:mm");
                String saleEndTime = DateUtils2.formatDate(data.getSaleEndTimeL(), "MM/dd HH:mm");
                timeText.setText(joinBeginTime+"开启登记");

                time1Text.setText(joinBeginTime);
                time2Text.setText(joinEndTime);
                time3Text.setText(publishResultsTime);
                time4Text.setText(saleEndTime);
                // Any non-blank condition string adds the members-only suffix to the stock limit.
                // The string itself is not displayed.
                if(StringUtils.isTrimmedEmpty(data.getConditionStr())){
                    conditionText.setText("限定"+data.getStock()+"体");
                }else {
                    conditionText.setText("限定"+data.getStock()+"体 会员限定");
                }

                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
                List<MallDetailBean.DrawCodeBean> drawCodeList = data.getDrawCodeList();

                int count = drawCodeList.size();
                List<MallDetailBean.DrawCodeBean> beanList = new ArrayList<>();
                // The grid always gets exactly four slots. Missing codes are filled with blank
                // entries whose status is 0. If the server sends more than four, only the first
                // four are shown, while the header below counts the full list.
                for(int i=0;i<4;i++){
                    if(i<count){
                        beanList.add(data.getDrawCodeList().get(i));
                    }else {
                        MallDetailBean.DrawCodeBean drawCodeBean1 = new MallDetailBean.DrawCodeBean();
                        drawCodeBean1.setCode("");
                        drawCodeBean1.setStatus(0);

                        beanList.add(drawCodeBean1);
                    }
                }
                LotteryYardsAdapter lotteryYardsAdapter = new LotteryYardsAdapter(R.layout.item_lottery_yards, beanList);
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(lotteryYardsAdapter);
                // The header uses the real list size, so 2 codes reads "2/4".
                lotteryNumberText.setText("我的抽签码（"+data.getDrawCodeList().size()+"/4）");


                // Only active status 1 with the user not yet qualified makes "参与" clickable. Every
                // other combination shows a disabled button.
                if(data.getActiveStatus()==1){
                    if(data.isIsQualified()){
                        activityStatusText.setText("已完成");
                        activityStatusText.setBackgroundResource(R.drawable.shape16dp);
                        activityStatusText.setClickable(false);
                    }else {
                        activityStatusText.setText("参与");
                        activityStatusText.setBackgroundResource(R.drawable.shape16dp1);
                        activityStatusText.setClickable(true);
                    }
                }else {
                    if(data.isIsQualified()){
                        activityStatusText.setText("已完成");
                        activityStatusText.setBackgroundResource(R.drawable.shape16dp);
                        activityStatusText.setClickable(false);
                    }else {
                        activityStatusText.setText("参与");
                        activityStatusText.setBackgroundResource(R.drawable.shape16dp);
                        activityStatusText.setClickable(false);
                    }
                }
                // Invitation is disabled only for active status 0. Every other status, including
                // unknown ones, enables it.
                if(data.getActiveStatus()==0){
                    invitationText.setBackgroundResource(R.drawable.shape16dp);
                    invitationText.setClickable(false);
                }else {
                    invitationText.setBackgroundResource(R.drawable.shape16dp1);
                    invitationText.setClickable(true);
                }

                // The four-node timeline highlights the first n nodes and their connecting lines
                // for active status n. Status 0 highlights none. Any value other than 0 to 3
                // highlights all four.
                if(data.getActiveStatus()==0){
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
                }else if(data.getActiveStatus()==1){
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
                }else if(data.getActiveStatus()==2){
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
                }else if(data.getActiveStatus()==3){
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
                }else{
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



                instructionText.setText(data.getSaleDescribes());
                String content = data.getDescribes();
                // The HTML is loaded with no base URL. Relative image paths therefore do not
                // resolve against any site.
                webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);

                // This is null when the HTML holds no img tag, and that null is handed to JsBridge
                // as is.
                imageUrls = parseImageUrls(content);
                // The name "imagelistener" must match window.imagelistener in the script injected
                // by ImageClickWebViewClient, or image taps do nothing.
                webView.addJavascriptInterface(new JsBridge(activity, imageUrls), "imagelistener");
                webView.setWebViewClient(new ImageClickWebViewClient());

                // Type 3 carries the current limitStatus in event 166, so other screens can sync
                // after every successful load.
                RefreshType refreshType =  new RefreshType();
                refreshType.setType(3);
                refreshType.setObject(detailBean.getLimitStatus());
                LogUtils.logDebug(SellDetailActivity.class.getSimpleName(),refreshType.toString());
                //发送事件
                EventBusUtil.post(new EventMessageBean(166, refreshType));

            }

            @Override
            public void onFailure(HttpError error) {
                // Only business codes -1 and -407 close the page. Any other failure leaves the
                // previous content on screen.
                if(error.businessCode.equals("-1")){
                    ToastUtil.show(error.description);

                    finish();
                }else if(error.businessCode.equals("-407")){
                    ToastUtil.show(error.description);

                    finish();
                }
            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    /**
     * 切换提醒状态，成功后播放动画并发送刷新事件
     */
    private void updateNotice(int status) {
        NoticeRequestBean noticeRequestBean = new NoticeRequestBean();
        noticeRequestBean.setType("1");
        noticeRequestBean.setChannelId(goodsId);
        if(status==2){
            noticeRequestBean.setStatus("0");
        }else {
            noticeRequestBean.setStatus("1");
        }


        loadingHelper.updateNotice(noticeRequestBean, new BaseNetCallBack<Void>() {
            @Override
            public void onSuccess(Void unused) {

                RefreshType refreshType =  new RefreshType();
                refreshType.setType(1);

                // Local state is changed only after the server accepts the change, so a failed
                // request leaves detailBean and the animation as they were.
                if(status==2){
                    detailBean.setLimitStatus(3);
                    refreshType.setObject(3);
                    LottieCompositionFactory.fromRawRes(getContext(), R.raw.gou1).addListener(new LottieListener<LottieComposition>() {
                        @Override
                        public void onResult(LottieComposition lottieComposition) {
                            statusAnimation.setComposition(lottieComposition);
                            statusAnimation.playAnimation();
                        }
                    });

                }else {
                    detailBean.setLimitStatus(2);
                    refreshType.setObject(2);
                    LottieCompositionFactory.fromRawRes(getContext(), R.raw.gou2).addListener(new LottieListener<LottieComposition>() {
                        @Override
                        public void onResult(LottieComposition lottieComposition) {
                            statusAnimation.setComposition(lottieComposition);
                            statusAnimation.playAnimation();
                        }
                    });
                }
                // type comes from the "type" extra. Type 0 posts event 167 and type 1 posts event
                // 168. Any other value posts nothing.
                if(type==0){
                    EventBusUtil.post(new EventMessageBean(167, refreshType));
                }else if(type==1){
                    EventBusUtil.post(new EventMessageBean(168, refreshType));
                }

            }

            @Override
            public void onFailure(HttpError error) {
                ToastUtil.show(error.description);
            }

            @Override
            public void onEmptyData() {

            }
        });
    }
    /**
     * Statuses 2, 3, 4, 8 and 9 share the shape25dp1 background. Every other status gets
     * shape25dp2.
     */
    private void updateStatusBackground(int limitStatus) {
        if (limitStatus == 2) {
            statusButtonLayout.setBackgroundResource(R.drawable.shape25dp1);
        } else if (limitStatus == 3) {
            statusButtonLayout.setBackgroundResource(R.drawable.shape25dp1);
        } else if (limitStatus == 4) {
            statusButtonLayout.setBackgroundResource(R.drawable.shape25dp1);
        }else if (limitStatus == 8) {
            statusButtonLayout.setBackgroundResource(R.drawable.shape25dp1);
        }else if (limitStatus == 9) {
            statusButtonLayout.setBackgroundResource(R.drawable.shape25dp1);
        }else {
            statusButtonLayout.setBackgroundResource(R.drawable.shape25dp2);
        }
    }

    private void showCodeDialog(String code) {
        DialogUtils.showRegisterSuccessDialog(activity);
    }

    /**
     * 点击抽签事件
     */
    private void toDraw() {

        GoodsRequestBean goodsRequestBean = new GoodsRequestBean();
        goodsRequestBean.setGoodsId(goodsId);

        loadingHelper.getGoodsDraw(goodsRequestBean, new BaseNetCallBack<DrawResponseBean>() {
            @Override
            public void onSuccess(DrawResponseBean data) {
                //登记成功

                showCodeDialog(data.getCode());
                // The page reloads after a successful registration so the new code and status come
                // from the server.
                loadGoodsDetail();
            }

            @Override
            public void onFailure(HttpError error) {

                ToastUtil.show(error.description);

            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    private void startCountDown(final long endTime) {
        // A negative duration hides the whole prompt bar and starts no timer. Any earlier timer
        // has already been cancelled by loadGoodsDetail, so nothing keeps updating the hidden
        // views.
        if(endTime<0){
            drawLayout.setVisibility(View.GONE);
            return;
        }

        countDownTimer = new CountDownTimer(endTime, 1000) {
            @Override

            public void onTick(long millisUntilFinished) {

                String timei = TimeUtils.formatDuration(millisUntilFinished);

                List<String> subDuration = DurationUtils.toList(timei);
                LogUtils.logDebug(SellDetailActivity.class.getSimpleName(), subDuration.toString());
                //为了防止0-9显示，进行转换
                //将时间分割存储到list中，倒计时按日、时、分、秒进行匹配显示在不同控件上。 第一位显示时间
                //A 日期转换-天
                if (Integer.parseInt(subDuration.get(0)) < 10) {
                    dayText.setText("0" + subDuration.get(0));
                } else {
                    dayText.setText(subDuration.get(0));
                }

                //B 日期转换-时
                if (Integer.parseInt(subDuration.get(1)) < 10) {
                    hourText.setText("0" + subDuration.get(1));
                } else {
                    hourText.setText(subDuration.get(1));
                }

                //C 日期转换-分
                if (Integer.parseInt(subDuration.get(2)) < 10) {
                    minuteText.setText("0" + subDuration.get(2));
                } else {
                    minuteText.setText(subDuration.get(2));
                }

                //D 日期转换-秒
                if (Integer.parseInt(subDuration.get(3)) < 10) {
                    secondText.setText("0" + subDuration.get(3));
                } else {
                    secondText.setText(subDuration.get(3));
                }
            }

            // When time runs out the page reloads, so the server decides the next status and
            // whether another countdown starts.
            @Override
            public void onFinish() {
                //倒计时结束后重新加载详情
                loadGoodsDetail();

            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(null!=countDownTimer){
            countDownTimer.cancel();
        }
    }

    /**
     * 页面加载完后为图片注入点击监听
     */
    public class ImageClickWebViewClient extends WebViewClient {
        // 注入js函数监听
        private void injectImageClickScript(WebView view) {
            // Every img tag gets an onclick that passes its src to the bridge registered as
            // imagelistener.
            String newUrl = "javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\");" +
                    " for(var i=0;i<objs.length;i++) " + " {" +
                    "    objs[i].onclick=function()  " + "    {  " + "        " +
                    "window.imagelistener.openImage(this.src);  " + "    }" +
                    "  }" + "})()";
            view.loadUrl(newUrl);
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            // JavaScript is switched on both when loading starts and when it finishes, so the
            // javascript: URL injected next can run.
            view.getSettings().setJavaScriptEnabled(true);

            super.onPageFinished(view, url);
            // 页面加载完后注入监听
            injectImageClickScript(view);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);

            super.onPageStarted(view, url, favicon);
        }
    }

    //取到富文本中所有图片列表集合
    public static String[] parseImageUrls(String body) {
        List<String> imageSrcList = new ArrayList<String>();
        //过滤所有img的正则表达式(无论什么时候文件路径都能取值)
        Pattern p = Pattern.compile("<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>", Pattern.CASE_INSENSITIVE);
        Matcher matcher = p.matcher(body);
        String quote = null;
        String src = null;
        while (matcher.find()) {
            quote = matcher.group(1);
            src = (quote == null || quote.trim().length() == 0) ? matcher.group(2).split("//s+")[0] : matcher.group(2);
            imageSrcList.add(src);
        }

        if (imageSrcList.size() == 0) {
            Log.e("imageSrcList", "资讯中未匹配到图片链接");
            return null;
        }
        return imageSrcList.toArray(new String[imageSrcList.size()]);
    }

    private void initView() {
        banner = findViewById(R.id.banner);
        drawLayout = findViewById(R.id.clDraw);
        countDownLayout = findViewById(R.id.llCountDown);
        drawHint1 = findViewById(R.id.tvDraw1);
        dayText = findViewById(R.id.tvDay);
        dayHintText = findViewById(R.id.tvDayHint);
        hourText = findViewById(R.id.tvHour);
        hourHintText = findViewById(R.id.tvHourHint);
        minuteText = findViewById(R.id.tvMinute);
        minuteHintText = findViewById(R.id.tvMinuteHint);
        secondText = findViewById(R.id.tvSecond);
        secondHintText = findViewById(R.id.tvSecondHint);
        drawHint2 = findViewById(R.id.tvDraw2);
        titleText = findViewById(R.id.tvTitle);
        subTitleText = findViewById(R.id.tvSubTitle);
        priceText = findViewById(R.id.tvPrice);
        timeText = findViewById(R.id.tvTime);
        activityTimeText = findViewById(R.id.tvActivityTime);
        conditionText = findViewById(R.id.tvCondition);
        lotteryNumberText = findViewById(R.id.tvLotteryNumber);
        fetchNumberText = findViewById(R.id.tvGetLotteryNumber);
        recyclerView = findViewById(R.id.rv);
        participateLayout = findViewById(R.id.clParticipateActivity);
        participateText = findViewById(R.id.tvParticipateActivity);
        participateText2 = findViewById(R.id.tvParticipateActivity2);
        activityStatusText = findViewById(R.id.tvActivityStatus);
        friendPowerLayout = findViewById(R.id.clFriendPower);
        friendPowerText1 = findViewById(R.id.tvFriendPower1);
        space1Text = findViewById(R.id.tvSpace1);
        space2Text = findViewById(R.id.tvSpace2);
        space3Text = findViewById(R.id.tvSpace3);
        space4Text = findViewById(R.id.tvSpace4);
        space5Text = findViewById(R.id.tvSpace5);
        space6Text = findViewById(R.id.tvSpace6);
        space7Text = findViewById(R.id.tvSpace7);
        friendPowerText2 = findViewById(R.id.tvFriendPower2);
        invitationText = findViewById(R.id.tvInvitation);
        listWinnerText = findViewById(R.id.tvListWinner);
        scrollView = findViewById(R.id.hsv);
        time1HintText = findViewById(R.id.tvTime1Hint);
        time1Text = findViewById(R.id.tvTime1);
        time1Line2Text = findViewById(R.id.tvTime1Line2);
        time2HintText = findViewById(R.id.tvTime2Hint);
        time2Text = findViewById(R.id.tvTime2);
        time2Line1Text = findViewById(R.id.tvTime2Line1);
        time2Line2Text = findViewById(R.id.tvTime2Line2);
        time3HintText = findViewById(R.id.tvTime3Hint);
        time3Text = findViewById(R.id.tvTime3);
        time3Line1Text = findViewById(R.id.tvTime3Line1);
        time3Line2Text = findViewById(R.id.tvTime3Line2);
        time4HintText = findViewById(R.id.tvTime4Hint);
        time4Text = findViewById(R.id.tvTime4);
        time4Line1Text = findViewById(R.id.tvTime4Line1);
        instructionText = findViewById(R.id.instruction);
        webView = findViewById(R.id.llGoodsDetail);
        backButton = findViewById(R.id.ivBackButton);
        statusText = findViewById(R.id.tvStatus);
        partRecyclerView = findViewById(R.id.rvPart);
        partNumText = findViewById(R.id.tvPartNum);
        titleLayout = findViewById(R.id.clTitle);
        containerLayout = findViewById(R.id.ll);
        statusLayout = findViewById(R.id.llStatus);
        statusAnimation = findViewById(R.id.ivStatus);
        statusButtonLayout = findViewById(R.id.clStatus);
    }

    private void initListener() {

        invitationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //邀请助力
                shareHelp();
            }
        });

        statusButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fast repeated taps are dropped so that one tap cannot send duplicate draw,
                // notice or order requests.
                if (ClickThrottle.isFastClick()) {
                    return;
                }

                // This runs before the first successful load only if the user taps early;
                // detailBean is null until then. Statuses 8 and 9 open the order screen with the
                // detail serialised as JSON. Status 4 registers for the draw. Statuses 2 and 3
                // toggle the notice. Any other status does nothing.
                if (detailBean.getLimitStatus() == 8) {
                    ExhibitorConfirmOrderActivity.startActivity(activity, GsonUtil.toJson(detailBean));
                } else if (detailBean.getLimitStatus() == 9) {
                    ExhibitorConfirmOrderActivity.startActivity(activity, GsonUtil.toJson(detailBean));
                } else if (detailBean.getLimitStatus() == 4) {
                    toDraw();
                } else if(detailBean.getLimitStatus() == 2){
                    updateNotice(detailBean.getLimitStatus());
                }else if(detailBean.getLimitStatus() == 3){
                    updateNotice(detailBean.getLimitStatus());
                }
            }
        });

        activityStatusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }

                //参与
                toDraw();
            }
        });

        listWinnerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //中签名单
                DrawListActivity.launch(activity,goodsId);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAfterTransition();
            }
        });
    }

    /**
     * 启动该详情分享的逻辑，发送图片和描述信息
     */
    private void shareHelp() {

        loadingHelper.getConfigInfo(new BaseNetCallBack<ConfigInfoBean>() {
            @Override
            public void onSuccess(ConfigInfoBean configInfoBean) {
                // Sharing goes only to WeChat. Without the client installed, a toast is shown
                // instead. The link carries the goods id and the current user's id.
                if (AppInstallUtil.isWeixinInstalled(activity)) {
                    //调分享接口
                    UMWeb web = new UMWeb("https://share.app.example/share/#/invitite?id="+detailBean.getGoodsId()+"&userId="+BusinessUtils.getUserInfo().getId());
                    web.setTitle(configInfoBean.getGoodsDrawTitle());//标题
                    web.setThumb(new UMImage(activity, BusinessUtils.firstImageUrl(detailBean.getIntroduceBean().getImages())));  //缩略图
                    web.setDescription(configInfoBean.getGoodsDrawContent());//描述
                    ShareAction shareAction = new ShareAction(activity).withMedia(web)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                }

                                @Override
                                public void onResult(SHARE_MEDIA platform) {
                                    LogUtils.logDebug(SellDetailActivity.class.getSimpleName(), platform.toString());

                                }

                                @Override
                                public void onError(SHARE_MEDIA platform, Throwable t) {
                                    LogUtils.logDebug(SellDetailActivity.class.getSimpleName(), "onError" + t.toString());

                                }

                                @Override
                                public void onCancel(SHARE_MEDIA platform) {
                                }
                            });
                    shareAction.share();
                } else {
                    ToastUtil.show("您还没有安装微信客户端哦");
                }
            }

            @Override
            public void onFailure(HttpError error) {

            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    @Override
    public void onStop() {
        // This applies only on API level 29, and only when the activity is not finishing. State is
        // saved into a fresh Bundle through Instrumentation before stopping.
        if (Build.VERSION.SDK_INT == 29) {
            if (!isFinishing()) {
                Bundle outState = new Bundle();
                new Instrumentation().callActivityOnSaveInstanceState(this, outState);
            }
        }
        super.onStop();

    }

    /**
     * This runs on the main thread. Event 158 reloads the detail and event 186 closes the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(EventMessageBean eventMessageBean) {
        if(eventMessageBean.getCode()==158){
            loadGoodsDetail();
        }else if(eventMessageBean.getCode()==186){
            finish();
        }

    }

    /**
     * This opens SellDetailActivity with only the "id" extra.
     */
    public static void startWithId(Activity activity, String id) {
        Intent intent2 = new Intent(activity, SellDetailActivity.class);
        intent2.putExtra("id",id);
        activity.startActivity(intent2);
    }

    /**
     * This adds "userId", which makes the opened page offer the help dialog.
     */
    public static void startWithUser(Activity activity, String id,String userId) {
        Intent intent2 = new Intent(activity, SellDetailActivity.class);
        intent2.putExtra("id",id);
        intent2.putExtra("userId",userId);
        activity.startActivity(intent2);
    }

    /**
     * pos is stored as the "type" extra, which later selects event 167 or 168. A fade is set as
     * the caller's exit transition.
     */
    public static void startWithTransition(Activity activity, String id,String images, View view, int pos) {
       activity.getWindow().setExitTransition(new Fade());

        Intent intent2 = new Intent(activity, SellDetailActivity.class);
        intent2.putExtra("id",id);
        intent2.putExtra("images",images);
        intent2.putExtra("type",pos);
        activity.startActivity(intent2);


    }

    /**
     * On start this reports the share for the current goods. The result of that report is ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            //开始分享时上报
            Map<String, String> params =  new HashMap<>();
            params.put("goodsId", detailBean.getGoodsId() + "");
            loadingHelper.shareGoods(params, new BaseNetCallBack<Void>() {
                @Override
                public void onSuccess(Void data) {
                }

                @Override
                public void onFailure(HttpError error) {

                }

                @Override
                public void onEmptyData() {

                }
            });
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtils.logDebug(SellDetailActivity.class.getSimpleName(), "onError" + t.toString());

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            switch (platform) {
                case QQ:
                    break;
                case WEIXIN:
                    break;
            }
        }
    };
}
