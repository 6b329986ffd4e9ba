/*
 * Shows another member's profile page: it reads the member id and an entry-source tag from the
 * launching intent, loads that member's profile over the network and fills the header, counters,
 * badges and follow button from the result. initData wires views and listeners, then builds two
 * tabs backed by PersonalDynamicFragment pages kept in step with a ViewPager. Scrolling the
 * AppBarLayout fades in a white toolbar and swaps icon colours, and pulling the refresh layout
 * stretches the header image sideways. Reporting, following and blocking go through a login check
 * that runs the action only when the user is logged in, and opens the login flow otherwise.
 */
package com.cynevik.cell.business.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cc.shinichi.library.bean.ImageInfo;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.imagescan.ImageScanActivity;
import com.cynevik.cell.business.mine.widget.BottomSheetFragment;
import com.cynevik.cell.entity.BlackRequestBean;
import com.cynevik.cell.entity.TabEntity;
import com.cynevik.cell.entity.UserInfoBean1;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.login.LoginFilterAspect;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.business.BusinessUtils;
import app.common.util.ClickThrottle;
import app.common.util.ClipboardUtils;
import app.common.util.DensityUtils;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;
import app.image.ImageLoader;
import app.event.EventBusUtil;
import app.login.AppGlobals;
import app.login.LoginFilter;
import app.login.LoginRequired;
import app.preview.ImagePreviewUtil;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;

/**
 * describe: app其他人主页
 */

public class PersonalInfoActivity extends BaseActivity {
    private Toolbar toolbar, toolbarOverlay;
    private TextView likesCount, followCount, fansCount, authText, nameText, cellIdView, introductionView, dividerView, toolbarUsername, readLabel, rightAction, statusButton;
    private ViewPager viewPager;
    private CommonTabLayout tabLayout;
    private View clickView;
    private ImageView headerImage, genderIcon, gradeIcon, backButton, menuButton, authIcon, userHead;
    private LinearLayout followLayout, fansLayout;
    /**
     * Both come from the "id" and "type" intent extras written by launch; memberId keys every
     * request on this page and fromType decides which events are posted after a block.
     */
    private String memberId, fromType;
    private AppBarLayout appBarLayout;
    /**
     * Holds exactly the two tab pages added in initData; TabPagerAdapter reads this list directly,
     * so its size is the page count.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private Guideline guideline1, guideline2, guideline3, guideline4;

    /**
     * Indexed in step with tabTitles: entry i of each icon array belongs to tab i, so all three
     * arrays must keep the same length and order.
     */
    private int[] unselectedIcons = new int[] { R.drawable.no_checked_dynamic, R.drawable.no_checked_like};
    private int[] selectedIcons = new int[] { R.drawable.checked_dynamic, R.drawable.checked_like};

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * Filled once in initData and used by the header stretch in onHeaderMoving as the base width
     * of the header image.
     */
    private int screenWidth = 0;
    private String placeholder = "";
    /**
     * Both cache values from the most recent successful profile load; they stay null until then
     * and are read by the header-image and copy-ID click handlers.
     */
    private String backImageUrl, cellIdValue;
    private String[] tabTitles;
    /**
     * Null until the first successful loadUserInfo callback, which is why the header and avatar
     * click handlers and followUser return early when it is null.
     */
    private UserInfoBean1 userInfo;

    /**
     * Puts the member id under "id" and the entry source under "type", the same keys initData
     * reads back with getString.
     */
    public static void launch(Activity activity, String id, String fromType) {
        Intent starter = new Intent(activity, PersonalInfoActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("type", fromType);
        activity.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initData() {
        // The extras must be read before initView and the fragment setup, because the owner check
        // and both fragments use memberId.
        memberId = getString("id");
        fromType = getString("type");
        initView();
        initListener();
        // The immersive status bar is set up first, and then the app bar is enlarged by the
        // status-bar height so its content starts below the bar.
        ImmersionBar.with(activity).titleBar(toolbarOverlay).init();
        applyStatusBarPadding(activity, appBarLayout);
        backButton.setImageResource(R.drawable.back_personal_white);
        // A non-blank token counts as logged in; only when the logged-in user's id equals memberId
        // is this the owner's own page, which hides the menu and shows the right-hand action
        // instead.
        if (!StringUtils.isTrimmedEmpty(BusinessUtils.getToken())) {
            if (memberId.equals(BusinessUtils.getUserInfo().getId())) {
                menuButton.setVisibility(View.GONE);
                rightAction.setVisibility(View.VISIBLE);
            } else {
                rightAction.setVisibility(View.GONE);
                menuButton.setVisibility(View.VISIBLE);
                menuButton.setImageResource(R.drawable.more_personal_white);
            }
        } else {
            rightAction.setVisibility(View.GONE);
            menuButton.setVisibility(View.VISIBLE);
            menuButton.setImageResource(R.drawable.more_personal_white);
        }
        // 隐藏阅读功能
        readLabel.setVisibility(View.GONE);
        // 初始化屏幕宽度
        screenWidth = DensityUtils.getScreenWidth(activity);
        // 初始化标题和图标数据源
        tabTitles = new String[] { "动态","喜欢"};
        // 将数据源填充到容器中
        for (int i = 0; i < tabTitles.length; i++) {
            // Tab i takes title i with selected icon i and unselected icon i, so two titles give
            // two tab entries.
            tabEntities.add(new TabEntity(tabTitles[i], selectedIcons[i], unselectedIcons[i]));
        }
        // 初始化 Fragment 容器并添加 Fragment 实例
        fragments.add(PersonalDynamicFragment.newInstance(memberId, "from_other_personal_dynamic"));
        // Both pages show the same member but get different source tags, one for the member's own
        // posts and one for the posts they liked.
        fragments.add(PersonalDynamicFragment.newInstance(memberId, "from_other_personal_like"));

        // 初始化适配器并设置给 ViewPager
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // 设置预加载页面数量
        viewPager.setOffscreenPageLimit(2);

        // 设置 Tab 数据
        tabLayout.setTabData(tabEntities);

        // 添加 TabLayout 点击监听器
        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position); // 点击 Tab 时切换页面
            }

            @Override
            public void onTabReselect(int position) {
                // 重复选择 Tab 时不做处理
            }
        });

        // 添加 ViewPager 页面变更监听器，确保滑动后更新 Tab 状态
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 页面被选中时更新 TabLayout 的选中项
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The first load passes false so the header background image is loaded as well.
        loadUserInfo(false);
    }

    /**
     * describe:为不同系统版本的状态栏适配高度
     */
    public void applyStatusBarPadding(Context context, View view) {
        // Only runs on API 19 and above; on older versions the view is left as it is.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                int height = layoutParams.height;
                // Fixed heights grow by the status-bar height, while MATCH_PARENT and WRAP_CONTENT
                // are negative constants and are left alone.
                if (height > 0) {
                    layoutParams.height = height + DensityUtils.getStatusBarHeight(context);
                }
            }
            // The top padding is added on top of the existing padding, so each call pushes the
            // content down by another status-bar height; it is meant to be called once per view.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + DensityUtils.getStatusBarHeight(context), view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * Requests the profile for memberId and, on success, writes every header field;
     * refreshBackground true skips reloading the header background image, which avoids a flicker
     * after a follow change. The request is added to disposables so it can be cancelled with the
     * activity.
     */
    private void loadUserInfo(boolean refreshBackground){
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", memberId);
        disposables.add(loadingHelper.getUserInfo(map, new BaseNetCallBack<UserInfoBean1>() {
            @Override
            public void onSuccess(UserInfoBean1 userInfo1) {
                // Stored first so the click handlers and followUser see the new data even if a
                // later step in this callback fails.
                userInfo=userInfo1;
                authText.setText("细胞认证：" + userInfo1.getCertificationName());
                BusinessUtils.setExpertBadgeWithText(userInfo1.getExpert(), userInfo1.getHotshot(), authIcon, authText);
                toolbarUsername.setText(userInfo1.getNickname() + "的主页");
                // On the owner's own page the button becomes the edit-profile entry; for any other
                // page, including when logged out, it shows follow and is styled from the current
                // follow status.
                if (!StringUtils.isTrimmedEmpty(BusinessUtils.getToken())) {
                    if (memberId.equals(BusinessUtils.getUserInfo().getId())) {
                        statusButton.setVisibility(View.VISIBLE);
                        statusButton.setText("编辑资料");
                    } else {
                        statusButton.setVisibility(View.VISIBLE);
                        statusButton.setText("关注");
                        BusinessUtils.setFollowButtonLight(userInfo1.getFollowStatus(),statusButton);
                    }
                } else {
                    statusButton.setVisibility(View.VISIBLE);
                    statusButton.setText("关注");
                    BusinessUtils.setFollowButtonLight(userInfo1.getFollowStatus(),statusButton);
                }

                ImageLoader.loadColorBorderImage(activity, BusinessUtils.toImageUrl(userInfo1.getHeadPortrait()), userHead, 1,
                        ContextCompat.getColor(activity, R.color.col_eeeeee));

                likesCount.setText(userInfo1.getPraiseNum() + "");
                followCount.setText(userInfo1.getMasterNum() + "");
                fansCount.setText(userInfo1.getFansNum() + "");
                nameText.setText(userInfo1.getNickname());
                // The "" concatenation turns the numeric ID into the plain string that the copy
                // handler puts on the clipboard.
                cellIdValue = userInfo1.getIcellId() + "";
                cellIdView.setText("细胞ID：" + userInfo1.getIcellId());
                backImageUrl = userInfo1.getBackImg();
                // For example, a follow change calls loadUserInfo(true): backImageUrl is still
                // updated, but headerImage keeps its current picture.
                if (!refreshBackground) {
                    if (StringUtils.isTrimmedEmpty(backImageUrl)) {
                        ImageLoader.loadResourceDefault(activity, R.drawable.ic_beijijng, headerImage);
                    } else {
                        ImageLoader.loadUrlPlain(BusinessUtils.toImageUrl(backImageUrl), headerImage);
                    }
                }
                introductionView.setText(userInfo1.getIntroduction());
                // An empty or blank introduction hides both the text and the line below it, so no
                // gap is left in the header.
                if (StringUtils.isTrimmedEmpty(userInfo1.getIntroduction())) {
                    introductionView.setVisibility(View.GONE);
                    dividerView.setVisibility(View.GONE);
                } else {
                    introductionView.setVisibility(View.VISIBLE);
                    dividerView.setVisibility(View.VISIBLE);
                }
                // 设置性别图标
                BusinessUtils.setGenderIcon(userInfo1.getGender(), genderIcon);
                //等级图标处理
                if (userInfo1.getGrade() == 0) {
                    gradeIcon.setVisibility(View.GONE);
                } else {
                    gradeIcon.setVisibility(View.VISIBLE);
                }
                // Grades 1 to 7 each pick their own badge; grade 0 hides the icon, and any other
                // value leaves it visible with whatever image it had before.
                switch (userInfo1.getGrade()) {
                    case 1:
                        gradeIcon.setImageResource(R.drawable.daily_v1);
                        break;
                    case 2:
                        gradeIcon.setImageResource(R.drawable.daily_v2);
                        break;
                    case 3:
                        gradeIcon.setImageResource(R.drawable.daily_v3);
                        break;
                    case 4:
                        gradeIcon.setImageResource(R.drawable.daily_v4);
                        break;
                    case 5:
                        gradeIcon.setImageResource(R.drawable.daily_v5);
                        break;
                    case 6:
                        gradeIcon.setImageResource(R.drawable.daily_v6);
                        break;
                    case 7:
                        gradeIcon.setImageResource(R.drawable.daily_v7);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(HttpError httpError) {
                ToastUtil.show(httpError.description);
                // The error text is always shown, and the page closes only when the business code
                // equals "40001"; any other code leaves the page open with its previous contents.
                if (httpError.businessCode.equals("40001")) {
                    finish();
                }
            }

            @Override
            public void onEmptyData() {

            }
        }));
    }

    private void initListener() {
        // Load-more is disabled; the refresh layout is used for the pull gesture that stretches
        // the header.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // The pull only animates: the refresh is closed after 1000 ms without requesting
                // new data.
                refreshLayout.finishRefresh(1000);
            }

        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and goes down to
                // -totalScrollRange when it is fully collapsed; headerImage is moved by the same
                // amount so it scrolls away with the bar.
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                headerImage.setTranslationY(verticalOffset);
                // After more than 10 px of collapse the icons switch to dark versions so they stay
                // visible on the fading-in white toolbar; between 0 and -10 they stay white.
                if (verticalOffset < -10) {
                    backButton.setImageResource(R.drawable.back_personal_black);
                    menuButton.setImageResource(R.drawable.more_personal_black);
                    rightAction.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                    rightAction.setBackgroundResource(R.drawable.shape16dp5);

                } else {
                    backButton.setImageResource(R.drawable.back_personal_white);
                    menuButton.setImageResource(R.drawable.more_personal_white);
                    rightAction.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    rightAction.setBackgroundResource(R.drawable.shape16dp4);
                }
                // The alpha grows in proportion to the collapse: with totalScrollRange 300 and
                // verticalOffset -150, 255 / 300 × -150 = -127.5, abs gives 127.5 and the int cast
                // gives 127, so the toolbar is about half opaque.
                int alpha = (int) Math.abs(255f / totalScrollRange * verticalOffset);
                toolbarOverlay.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                toolbarUsername.setTextColor(Color.argb(alpha, 0, 0, 0));

            }
        });
        refreshLayout.setOnMultiListener(new com.scwang.smart.refresh.layout.simple.SimpleMultiListener() {
            @Override
            public void onHeaderMoving(com.scwang.smart.refresh.layout.api.RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                //计算header的伸缩大小
                ViewGroup.LayoutParams layoutParams = headerImage.getLayoutParams();
                // The image widens by the pull offset and the negative left margin centres it:
                // with screenWidth 1080 and offset 100 the width becomes 1180 and the left margin
                // (1080 − 1180) / 2 = -50, so it grows 50 px on each side. The top margin is fixed
                // at -200 dp.
                layoutParams.width = screenWidth + offset;

                ((ViewGroup.MarginLayoutParams) layoutParams).setMargins((screenWidth - layoutParams.width) / 2, -DensityUtils.dp2px(activity, 200f), 0, 0);
                headerImage.requestLayout();

            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated fast taps are ignored so only one bottom sheet is opened.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                BottomSheetFragment bottomSheet = new BottomSheetFragment();
                bottomSheet.show(getSupportFragmentManager(), BottomSheetFragment.class.getSimpleName());
                bottomSheet.setListener(new BottomSheetFragment.OptionSelectListener() {
                    @Override
                    public void onOptionSelected(String option) {
                        // The sheet is dismissed before acting: option "1" opens the report screen
                        // and "2" blocks the member, both behind the login check; other values
                        // only close the sheet.
                        bottomSheet.getDialog().dismiss();
                        switch (option) {
                            case "1":
                                // 处理选项 1 的逻辑
                                toFeedback();
                                break;
                            case "2":
                                // 处理选项 2 的逻辑
                                requestBlock();
                                break;

                        }
                    }
                });
            }
        });

        followLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FollowActivity.start(activity, memberId);
            }
        });

        fansLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FansActivity.start(activity, memberId);
            }
        });

        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the profile has loaded do nothing, because backImageUrl and userInfo
                // are not set yet.
                if (userInfo == null) {
                    return;
                }
                List<String> listString = new ArrayList<>();
                listString.add(backImageUrl);
                // The background URL is sent as a one-item JSON list, together with a flag that is
                // true only when the viewer owns this profile, and the header view itself.
                ImageScanActivity.Companion.start(activity, GsonUtil.toJson(listString), BusinessUtils.getUserInfo().getId().equals(userInfo.getId()), headerImage);
            }
        });
        //补全滑动手势
        toolbarOverlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch on the overlay toolbar is handed to clickView, and its result is
                // returned as the overlay's own result.
                return clickView.dispatchTouchEvent(event);
            }
        });

        cellIdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the cached ID string from the last load and confirms with a toast.
                ClipboardUtils.copy(activity, cellIdValue);
                ToastUtil.show("细胞ID复制成功");
            }
        });

        statusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toFollow();
            }
        });
        userHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo == null) {
                    return;
                }
                List<String> listString = new ArrayList<>();
                List<ImageInfo> clickPics = new ArrayList<>();
                ImageInfo imageInfo = new ImageInfo();
                // The avatar preview is built from a single ImageInfo with the same full URL as
                // both thumbnail and original, opened at index 0; the string list is passed empty.
                imageInfo.setThumbnailUrl(BusinessUtils.toImageUrl(userInfo.getHeadPortrait()));
                imageInfo.setOriginUrl(BusinessUtils.toImageUrl(userInfo.getHeadPortrait()));
                clickPics.add(imageInfo);
                ImagePreviewUtil.show(activity, 0, listString, clickPics, false);
            }
        });

        rightAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddFriendActivity.start(activity);
            }
        });
    }

    private void initView() {
        headerImage = (ImageView) findViewById(R.id.iv_header);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar_layout);
        guideline1 = (Guideline) findViewById(R.id.gl1);
        guideline2 = (Guideline) findViewById(R.id.gl2);
        guideline3 = (Guideline) findViewById(R.id.gl3);
        guideline4 = (Guideline) findViewById(R.id.gl4);
        likesCount = (TextView) findViewById(R.id.tvLikes);
        followLayout = (LinearLayout) findViewById(R.id.llFollow);
        followCount = (TextView) findViewById(R.id.tvFollowNum);
        fansLayout = (LinearLayout) findViewById(R.id.llFans);
        fansCount = (TextView) findViewById(R.id.tvFansNum);
        nameText = (TextView) findViewById(R.id.tv_name);
        genderIcon = (ImageView) findViewById(R.id.ivGender);
        cellIdView = (TextView) findViewById(R.id.tvCellId);
        introductionView = (TextView) findViewById(R.id.tvIntroduction);
        dividerView = (TextView) findViewById(R.id.tvLine);
        userHead = (ImageView) findViewById(R.id.ivUserHead);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabLayout = (CommonTabLayout) findViewById(R.id.magic_indicator);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        clickView = (View) findViewById(R.id.ivClick);
        toolbarOverlay = (Toolbar) findViewById(R.id.toolbar1);
        readLabel = (TextView) findViewById(R.id.tvRead);
        backButton = (ImageView) findViewById(R.id.iv_back);
        toolbarUsername = (TextView) findViewById(R.id.toolbar_username);
        menuButton = (ImageView) findViewById(R.id.iv_menu);
        rightAction = (TextView) findViewById(R.id.tvRight);
        statusButton = (TextView) findViewById(R.id.tvStatus);
        gradeIcon = (ImageView) findViewById(R.id.ivGrade);
        authIcon = (ImageView) findViewById(R.id.ivAuth);
        authText = (TextView) findViewById(R.id.tvAuth);
    }

    /**
     * Static descriptions of the three login-guarded methods; they are filled in the static
     * initializer below and used each time one of those methods is called.
     */
    private static /* synthetic */ JoinPoint.StaticPart toFeedbackJoinPoint=null;
    private static /* synthetic */ JoinPoint.StaticPart toFollowJoinPoint=null;
    private static /* synthetic */ JoinPoint.StaticPart requestBlockJoinPoint=null;

    static {
        // Runs when the class is loaded, so the three join-point descriptions exist before any
        // instance can call toFeedback, toFollow or requestBlock.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PersonalInfoActivity.java",PersonalInfoActivity.class);
        toFeedbackJoinPoint=factory.makeSJP("method-execution", factory.makeMethodSig("2", "toFeedback", "com.cynevik.cell.business.mine.PersonalInfoActivity", "", "", "", "void"), 502);
        toFollowJoinPoint=factory.makeSJP("method-execution", factory.makeMethodSig("2", "toFollow", "com.cynevik.cell.business.mine.PersonalInfoActivity", "", "", "", "void"), 507);
        requestBlockJoinPoint=factory.makeSJP("method-execution", factory.makeMethodSig("2", "requestBlock", "com.cynevik.cell.business.mine.PersonalInfoActivity", "", "", "", "void"), 561);
    }
    /**
     * 举报（需登录）
     */
    @LoginRequired
    private void toFeedback(){
        // Wraps this call in a join point and hands it to checkLoginForFeedback, which opens the
        // report screen only for a logged-in user.
        JoinPoint j= Factory.makeJP(toFeedbackJoinPoint,this,this);
        checkLoginForFeedback(this,j,LoginFilterAspect.aspectOf(),(org.aspectj.lang.ProceedingJoinPoint)j);
    }
    @LoginRequired
    private void toFollow(){
        JoinPoint j=Factory.makeJP(toFollowJoinPoint,this,this);
        checkLoginForFollow(this,j,LoginFilterAspect.aspectOf(),(org.aspectj.lang.ProceedingJoinPoint)j);
    }
    @LoginRequired
    private void requestBlock(){
        JoinPoint j=Factory.makeJP(requestBlockJoinPoint,this,this);
        checkLoginAndRequestBlock(this,j,LoginFilterAspect.aspectOf(),(org.aspectj.lang.ProceedingJoinPoint)j);
    }
    /**
     * Opens the feedback screen in report mode for this member; the other two arguments are passed
     * through unchanged as "report" and "3".
     */
    private static final /* synthetic */void openReport(PersonalInfoActivity activity, JoinPoint joinPoint){
        FeedBackActivity.start(activity.activity,"report","3",activity.memberId);
    }

    private static final /* synthetic */void checkLoginForFeedback(PersonalInfoActivity activity, JoinPoint joinPoint, LoginFilterAspect loginFilterAspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint){
        // The global LoginFilter must be set up before any guarded action runs; if it is null this
        // throws instead of running the action. The LoginRequired annotation is read from the
        // method signature, and an absent annotation ends the call silently. A logged-in user gets
        // the action; otherwise the login flow starts with the annotation's loginDefine value,
        // using the global application context.
        LoginFilter loginFilter = AppGlobals.getInstance().getLoginFilter();
        if (loginFilter != null) {
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                LoginRequired annotation= ((MethodSignature) signature).getMethod().getAnnotation(LoginRequired.class);
                if (annotation == null) {
                    return;
                }
                Context context = AppGlobals.getInstance().getContext();
                if (loginFilter.isLoggedIn(context)){
                    //已经登录过直接执行原方法行为
                    openReport(activity,proceedingJoinPoint);
                }else {
                    //未登录则跳转登录
                    loginFilter.startLogin(context,annotation.loginDefine());
                }
            }else {
                throw new RuntimeException("该注解只能用于方法上");
            }
        }else {
            throw new RuntimeException("LoginManger没有初始化");
        }
    }

    private static final /* synthetic */ void followUser(PersonalInfoActivity activity, JoinPoint jp) {
        // Does nothing until the profile has loaded; after that the id comes from the loaded
        // profile, not from memberId.
        if (activity.userInfo == null) return;
        String id = activity.userInfo.getId();
        
        // The same button serves both cases: on the viewer's own profile it opens profile editing
        // instead of following.
        if (id.equals(BusinessUtils.getUserInfo().getId())) {
            // 编辑资料
            EditInfoActivity.start(activity.activity);
        } else {
            // The change is made from the current follow status; when it succeeds the callback
            // stores the new status, restyles the button at once and then reloads the profile with
            // refreshBackground true so the counters update and the header image is kept.
            BusinessUtils.followUser(activity.userInfo.getId(), 
                    activity.userInfo.getFollowStatus(), 
                    new BusinessUtils.FollowCallback() {
                        @Override
                        public void onFollowChanged(int newStatus) {
                            // 更新用户信息状态
                            PersonalInfoActivity.getUserInfo(activity).setFollowStatus(newStatus);
                            // 更新UI
                            BusinessUtils.setFollowButtonLight(newStatus, PersonalInfoActivity.getStatusButton(activity));
                            // 重新加载用户数据
                            activity.loadUserInfo(true);
                        }
                    });
        }
    }
    /**
     * Same login gate as checkLoginForFeedback, with followUser as the action run for a logged-in
     * user.
     */
    private static final /* synthetic */void checkLoginForFollow(PersonalInfoActivity activity, JoinPoint joinPoint, LoginFilterAspect loginFilterAspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint){
        LoginFilter loginFilter = AppGlobals.getInstance().getLoginFilter();
        if (loginFilter != null) {
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                LoginRequired annotation= ((MethodSignature) signature).getMethod().getAnnotation(LoginRequired.class);
                if (annotation == null) {
                    return;
                }
                Context context = AppGlobals.getInstance().getContext();
                if (loginFilter.isLoggedIn(context)){
                    //已经登录过直接执行原方法行为
                    followUser(activity,proceedingJoinPoint);
                }else {
                    //未登录则跳转登录
                    loginFilter.startLogin(context,annotation.loginDefine());
                }
            }else {
                throw new RuntimeException("该注解只能用于方法上");
            }
        }else {
            throw new RuntimeException("LoginManger没有初始化");
        }
    }
    /**
     * Same login gate again, with sendBlockRequest as the action run for a logged-in user.
     */
    private static final /* synthetic */void checkLoginAndRequestBlock(PersonalInfoActivity activity, JoinPoint joinPoint, LoginFilterAspect loginFilterAspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint){
        LoginFilter loginFilter = AppGlobals.getInstance().getLoginFilter();
        if (loginFilter != null) {
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                LoginRequired annotation= ((MethodSignature) signature).getMethod().getAnnotation(LoginRequired.class);
                if (annotation == null) {
                    return;
                }
                Context context = AppGlobals.getInstance().getContext();
                if (loginFilter.isLoggedIn(context)){
                    //已经登录过直接执行原方法行为
                    sendBlockRequest(activity, proceedingJoinPoint);
                }else {
                    //未登录则跳转登录
                    loginFilter.startLogin(context,annotation.loginDefine());
                }
            }else {
                throw new RuntimeException("该注解只能用于方法上");
            }
        }else {
            throw new RuntimeException("LoginManger没有初始化");
        }
    }

    private static final /* synthetic */ void sendBlockRequest(PersonalInfoActivity activity, JoinPoint joinPoint) {
        // Blocks the member shown on this page by sending memberId as the blocker id.
        BlackRequestBean blackRequestBean = new BlackRequestBean();
        blackRequestBean.setBlackerId(activity.memberId);
        activity.loadingHelper.blockUser(blackRequestBean, new BaseNetCallBack<Void>() {
            @Override
            public void onSuccess(Void unused) {
                ToastUtil.show("已拉黑");
                // On success an extra event with code 181 is posted only when the page was opened
                // with the "from_mine_follow" tag; the event with code 111 is posted after every
                // successful block.
                if (PersonalInfoActivity.getFromType(activity).equals("from_mine_follow")) {
                    EventBusUtil.post(new EventMessageBean(181, ""));
                }
                EventBusUtil.post(new EventMessageBean(111, ""));
            }

            @Override
            public void onFailure(HttpError httpError) {

            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    // Fragment 适配器类
    public class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * As an inner class it reads the activity's fragments and tabTitles, so both must be
         * filled before the adapter is set on the ViewPager, as initData does.
         */
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        // 获取页面标题
        @Override
        public CharSequence getPageTitle(int position) {
            // position must be below tabTitles.length; with two titles and two fragments, pages 0
            // and 1 are the only valid values.
            return tabTitles[position];
        }
    }

    /**
     * These static accessors give outside code access to the private fields; each returns the
     * field's current value, so view fields are null before initView and profile-derived fields
     * are null before the first successful load.
     */
    public static TextView getToolbarUsername(PersonalInfoActivity receiver) {
        return receiver.toolbarUsername;
    }

    public static TextView getStatusButton(PersonalInfoActivity receiver) {
        return receiver.statusButton;
    }

    public static String getMemberId(PersonalInfoActivity receiver) {
        return receiver.memberId;
    }

    /**
     * Each of the context getters named after one use returns the same activity object.
     */
    public static BaseActivity getLoaderContext(PersonalInfoActivity receiver) {
        return receiver.activity;
    }

    public static ImageView getUserHead(PersonalInfoActivity receiver) {
        return receiver.userHead;
    }

    public static TextView getLikesCount(PersonalInfoActivity receiver) {
        return receiver.likesCount;
    }

    public static TextView getFollowCount(PersonalInfoActivity receiver) {
        return receiver.followCount;
    }

    public static TextView getFansCount(PersonalInfoActivity receiver) {
        return receiver.fansCount;
    }

    public static TextView getNameText(PersonalInfoActivity receiver) {
        return receiver.nameText;
    }

    public static String getCellIdValue(PersonalInfoActivity receiver) {
        return receiver.cellIdValue;
    }

    /**
     * Stores the new ID string and returns it, so callers can use the assignment as a value.
     */
    public static String setCellIdValue(PersonalInfoActivity receiver, String cellIdValue) {
        receiver.cellIdValue = cellIdValue;
        return cellIdValue;
    }

    public static TextView getCellIdView(PersonalInfoActivity receiver) {
        return receiver.cellIdView;
    }

    public static String getBackImageUrl(PersonalInfoActivity receiver) {
        return receiver.backImageUrl;
    }

    public static String setBackImageUrl(PersonalInfoActivity receiver, String backImageUrl) {
        receiver.backImageUrl = backImageUrl;
        return backImageUrl;
    }

    public static BaseActivity getPreviewContext(PersonalInfoActivity receiver) {
        return receiver.activity;
    }

    public static ImageView getHeaderImage(PersonalInfoActivity receiver) {
        return receiver.headerImage;
    }

    public static UserInfoBean1 getUserInfo(PersonalInfoActivity receiver) {
        return receiver.userInfo;
    }

    public static TextView getIntroductionView(PersonalInfoActivity receiver) {
        return receiver.introductionView;
    }

    public static UserInfoBean1 setUserInfo(PersonalInfoActivity receiver, UserInfoBean1 userInfo) {
        receiver.userInfo = userInfo;
        return userInfo;
    }

    public static TextView getDividerView(PersonalInfoActivity receiver) {
        return receiver.dividerView;
    }

    public static ImageView getGenderIcon(PersonalInfoActivity receiver) {
        return receiver.genderIcon;
    }

    public static ImageView getGradeIcon(PersonalInfoActivity receiver) {
        return receiver.gradeIcon;
    }

    public static ImageView getBackIcon(PersonalInfoActivity receiver) {
        return receiver.backButton;
    }

    public static ImageView getMenuIcon(PersonalInfoActivity receiver) {
        return receiver.menuButton;
    }

    public static BaseActivity getPressedColorContext(PersonalInfoActivity receiver) {
        return receiver.activity;
    }

    public static BaseActivity getNormalColorContext(PersonalInfoActivity receiver) {
        return receiver.activity;
    }

    public static TextView getRightAction(PersonalInfoActivity receiver) {
        return receiver.rightAction;
    }

    public static Toolbar getToolbarOverlay(PersonalInfoActivity receiver) {
        return receiver.toolbarOverlay;
    }

    public static TextView getAuthText(PersonalInfoActivity receiver) {
        return receiver.authText;
    }

    public static BaseActivity getFollowListContext(PersonalInfoActivity receiver) {
        return receiver.activity;
    }

    public static BaseActivity getFansListContext(PersonalInfoActivity receiver) {
        return receiver.activity;
    }

    public static BaseActivity getScanContext(PersonalInfoActivity receiver) {
        return receiver.activity;
    }

    public static View getClickView(PersonalInfoActivity receiver) {
        return receiver.clickView;
    }

    public static BaseActivity getClipboardContext(PersonalInfoActivity receiver) {
        return receiver.activity;
    }

    public static ImageView getMasterIcon(PersonalInfoActivity receiver) {
        return receiver.authIcon;
    }

    public static BaseActivity getViewerContext(PersonalInfoActivity receiver) {
        return receiver.activity;
    }

    public static BaseActivity getAddFriendContext(PersonalInfoActivity receiver) {
        return receiver.activity;
    }

    public static BaseActivity getColorContext(PersonalInfoActivity receiver) {
        return receiver.activity;
    }

    public static ArrayList getFragments(PersonalInfoActivity receiver) {
        return receiver.fragments;
    }

    public static CommonTabLayout getTabLayout(PersonalInfoActivity receiver) {
        return receiver.tabLayout;
    }

    public static ViewPager getViewPager(PersonalInfoActivity receiver) {
        return receiver.viewPager;
    }

    public static String[] getTabTitles(PersonalInfoActivity receiver) {
        return receiver.tabTitles;
    }

    public static BaseActivity getDimenContext(PersonalInfoActivity receiver) {
        return receiver.activity;
    }

    public static int getScreenWidth(PersonalInfoActivity receiver) {
        return receiver.screenWidth;
    }

    /**
     * Runs the same request as the page's own loads, so true keeps the current header image.
     */
    public static void reloadUserInfo(PersonalInfoActivity receiver, boolean refreshBackground) {
        receiver.loadUserInfo(refreshBackground);
    }

    /**
     * These three call the private guarded methods, so outside callers go through the same login
     * check as the page's own buttons.
     */
    public static void invokeRequestBlock(PersonalInfoActivity receiver) {
        receiver.requestBlock();
    }

    public static void invokeToFollow(PersonalInfoActivity receiver) {
        receiver.toFollow();
    }

    public static void invokeToFeedback(PersonalInfoActivity receiver) {
        receiver.toFeedback();
    }

    /**
     * Returns the entry-source tag read from the "type" extra; sendBlockRequest compares it with
     * "from_mine_follow".
     */
    public static String getFromType(PersonalInfoActivity receiver) {
        return receiver.fromType;
    }
}
