/*
 * Builds the signed-in user's own profile screen: a collapsing header with a background image,
 * profile details, shortcut tiles, and a two-tab pager of personal content. The base fragment
 * calls initData, which finds the views, wires the listeners, builds the tabs, and makes the first
 * profile request. onResume and EventBus messages later refresh the order badge, the unread badge
 * and the profile fields. Chat counts from the customer-service SDK listener and notice counts
 * from the message-home request are kept in two separate fields. updateUnreadCount adds them
 * together into one badge.
 */
package com.cynevik.cell.business.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cc.shinichi.library.bean.ImageInfo;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseFragment;
import com.cynevik.cell.base.WebActivity;
import com.cynevik.cell.business.imagescan.ImageScanActivity;
import com.cynevik.cell.business.mine.AddFriendActivity;
import com.cynevik.cell.business.mine.EditInfoActivity;
import com.cynevik.cell.business.mine.FansActivity;
import com.cynevik.cell.business.mine.FollowActivity;
import com.cynevik.cell.business.mine.MessageActivity;
import com.cynevik.cell.business.mine.MyCollectionActivity;
import com.cynevik.cell.business.mine.MyDrawActivity;
import com.cynevik.cell.business.mine.MySubScribeActivity;
import com.cynevik.cell.business.mine.PersonalDynamicFragment;
import com.cynevik.cell.business.mine.PersonalSignActivity;
import com.cynevik.cell.business.mine.SettingActivity;
import com.cynevik.cell.business.order.MyOrderActivity;
import com.cynevik.cell.entity.MessageHomeBean;
import com.cynevik.cell.entity.OrderNumResponseBean;
import com.cynevik.cell.entity.TabEntity;
import com.cynevik.cell.entity.UserInfoBean;
import com.cynevik.cell.entity.UserInfoBean1;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import app.annotation.PageTrack;
import app.business.BusinessUtils;
import app.common.util.ClipboardUtils;
import app.common.util.ClickThrottle;
import app.common.util.DensityUtils;
import app.common.util.LogUtils;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;
import app.image.ImageLoader;
import app.preview.ImagePreviewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
@PageTrack
public class FragmentFour extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment4;
    }

    /**
     * Inner, non-static adapter that reads the outer fragment's fragments list and tabTitles
     * array, so both must be filled before it is set on the ViewPager, as initData does.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count follows the fragments list; the two pages are added once in initData.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes tabTitles directly, which only works because tabTitles and fragments are
            // built with matching lengths and order.
            return tabTitles[position];
        }
    }

    /**
     * 动态碎片
     **/
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Filled in initData with one title per tab; index i lines up with the icon arrays and the
     * fragments list.
     */
    private String[] tabTitles;
    /**
     * Parallel to checkedIconIds and tabTitles: entry i is the unselected icon of tab i.
     */
    private int[] uncheckedIconIds = {R.drawable.no_checked_dynamic, R.drawable.no_checked_like};
    private int[] checkedIconIds = {R.drawable.checked_dynamic, R.drawable.checked_like};
    /**
     * Tab entities handed to commonTabLayout, built from tabTitles and the two icon arrays at the
     * same index.
     */
    private ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabEntities = new ArrayList<>();

    public static final String TAG = "MINE";

    private ImageView headerImage;
    private View headerClickView;
    private ViewPager contentViewPager;
    private AppBarLayout appBarLayout;
    private SmartRefreshLayout refreshLayout;
    private CommonTabLayout commonTabLayout;
    private Toolbar toolbar, secondToolbar;
    private SlidingTabLayout slidingTabLayout;
    private ViewPager secondViewPager;
    // toolbar
    private ImageView backIcon;
    private TextView toolbarUserName;
    private ImageView menuIcon;
    //userInfo
    private LinearLayout userInfoLayout;
    private TextView userName;
    private ImageView genderIcon;
    private TextView cellIdText;
    private TextView introductionText;
    private TextView addIntroductionText;
    private TextView editInfoButton;
    private TextView addFriendButton;
    private ConstraintLayout myOrderLayout;
    private ImageView myOrderIcon;
    private ConstraintLayout myDrawLayout;
    private ImageView myDrawIcon;
    private ConstraintLayout myCollectionLayout;
    private ConstraintLayout subscribeLayout;
    private ImageView myCollectionIcon;
    private ConstraintLayout invitationCodeLayout;
    private ImageView invitationCodeIcon;
    private ImageView userHeadImage;
    private TextView likesText;
    private TextView followNumText;
    private TextView fansNumText;
    private LinearLayout followLayout;
    private LinearLayout fansLayout;
    private TextView orderReadText;
    private TextView readText;
    private ImageView gradeIcon;
    private ImageView authIcon;
    private TextView authText;
    private TextView myOrderLabel;
    private TextView myDrawLabel;
    private TextView subscribeLabel;
    private TextView invitationLabel;

    /**
     * Last profile returned by requestUserInfo; stays null until the first success, which the
     * avatar click checks for.
     */
    private UserInfoBean1 userInfo;
    /**
     * Background image path, set either from the profile response or from an event with code 145;
     * headerClickView previews it.
     */
    private String backImageUrl;
    /**
     * Text form of the profile's ID, copied to the clipboard when the ID label is tapped.
     */
    private String cellId;

    private Guideline guidelineOne;
    private Guideline guidelineTwo;
    private Guideline guidelineThree;
    private Guideline guidelineFour;
    private Guideline guidelineFive;
    private Guideline guidelineSix;
    private Guideline guidelineSeven;
    private TextView extraText;
    private ImageView extraIcon;
    private ConstraintLayout extraLayout;

    /**
     * Despite its name, initData fills this with the screen width; onHeaderMoving uses it as the
     * header image's base width.
     */
    private int statusBarHeight = 0;
    /**
     * Unread chat count pushed by the customer-service SDK listener; added to unreadNoticeCount
     * for the badge.
     */
    private int unreadChatCount = 0;
    /**
     * Unread notice total from the message-home request, kept separate so either source can update
     * without losing the other.
     */
    private int unreadNoticeCount = 0;

    private UnreadCountChangeListener unreadCountListener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int count) {
            // Stores only the chat part, then recomputes the combined badge so the notice part is
            // kept.
            unreadChatCount = count;
            updateUnreadCount();
        }
    };

    /**
     * Looks up every view from rootView; initListeners and the network callbacks use these fields,
     * so this must run first.
     */
    private void findViews() {
        headerImage = rootView.findViewById(R.id.iv_header);
        headerClickView = rootView.findViewById(R.id.ivClick);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        appBarLayout = rootView.findViewById(R.id.appbar_layout);
        commonTabLayout = rootView.findViewById(R.id.magic_indicator);
        contentViewPager = rootView.findViewById(R.id.viewPager);
        toolbar = rootView.findViewById(R.id.toolbar1);
        backIcon = rootView.findViewById(R.id.iv_back);
        toolbarUserName = rootView.findViewById(R.id.toolbar_username);
        menuIcon = rootView.findViewById(R.id.iv_menu);
        userInfoLayout = rootView.findViewById(R.id.llUserInfo);
        userName = rootView.findViewById(R.id.tv_name);
        genderIcon = rootView.findViewById(R.id.ivGender);
        cellIdText = rootView.findViewById(R.id.tvCellId);
        introductionText = rootView.findViewById(R.id.tvIntroduction);
        addIntroductionText = rootView.findViewById(R.id.tvAddIntroduction);
        editInfoButton = rootView.findViewById(R.id.tvEditInfo);
        addFriendButton = rootView.findViewById(R.id.tvAddFriend);
        myOrderLayout = rootView.findViewById(R.id.clMyOrder);
        myOrderIcon = rootView.findViewById(R.id.ivMyOrder);
        myDrawLayout = rootView.findViewById(R.id.clMyDraw);
        myDrawIcon = rootView.findViewById(R.id.ivMyDraw);
        myCollectionLayout = rootView.findViewById(R.id.clMyCollection);
        subscribeLayout = rootView.findViewById(R.id.clSubscribe);
        myCollectionIcon = rootView.findViewById(R.id.ivMyCollection);
        invitationCodeLayout = rootView.findViewById(R.id.clMyInvitationCode);
        invitationCodeIcon = rootView.findViewById(R.id.ivMyInvitationCode);
        userHeadImage = rootView.findViewById(R.id.ivUserHead);
        likesText = rootView.findViewById(R.id.tvLikes);
        followNumText = rootView.findViewById(R.id.tvFollowNum);
        fansNumText = rootView.findViewById(R.id.tvFansNum);
        followLayout = rootView.findViewById(R.id.llFollow);
        fansLayout = rootView.findViewById(R.id.llFans);
        orderReadText = rootView.findViewById(R.id.tvOrderRead);
        readText = rootView.findViewById(R.id.tvRead);
        gradeIcon = rootView.findViewById(R.id.ivGrade);
        authIcon = rootView.findViewById(R.id.ivAuth);
        authText = rootView.findViewById(R.id.tvAuth);
        // Registers the unread listener with true; onDestroy makes the matching call with false
        // for the same listener object.
        Unicorn.addUnreadCountChangeListener(unreadCountListener, true);
    }

    private void initListeners() {
        // Only pull-to-refresh is used; the refresh does no loading and just ends the animation
        // after 1000 ms.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @org.jetbrains.annotations.NotNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1000);
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset 普通状态是0,然后逐渐减小,向下偏移
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // Moving the header image by the same offset keeps it in step with the collapsing
                // app bar.
                headerImage.setTranslationY(verticalOffset);
                LogUtils.logDebug(TAG, verticalOffset + "");
                // headerImage 中开始测量距离 < -200
                if (verticalOffset < -200) {
                    backIcon.setImageResource(R.drawable.message_black);
                    menuIcon.setImageResource(R.drawable.setting_black);
                } else {
                    backIcon.setImageResource(R.drawable.message);
                    menuIcon.setImageResource(R.drawable.setting);
                }
                // 手指越往上 alpha 值越大
                int alpha = (int) Math.abs(255 / (float) totalScrollRange * (float) verticalOffset);
                // The same alpha fades in the white toolbar background and the black username
                // together.
                toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                toolbarUserName.setTextColor(Color.argb(alpha, 0, 0, 0));
            }
        });

        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(com.scwang.smart.refresh.layout.api.RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // 下拉时放大 header 中的图片
                ViewGroup.LayoutParams layoutParams = headerImage.getLayoutParams();
                // The width grows by the pull distance: screen width 1080 and offset 100 give
                // 1180.
                layoutParams.width = statusBarHeight + offset; //得到原始宽度后加上偏移量从而得到合适的宽度
                ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(-(layoutParams.width - statusBarHeight) / 2, -DensityUtils.dp2px(activity, 200.0F), 0, 0);
                headerImage.requestLayout(); //通知view重新布局
            }
        });

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 消息列表
                MessageActivity.launch(activity);
            }
        });

        menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSetting();
            }
        });

        followLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the ID from the stored login user, not from userInfo, so this works before
                // the profile request returns.
                FollowActivity.start(activity, BusinessUtils.getUserInfo().getId());
            }
        });

        fansLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FansActivity.start(activity, BusinessUtils.getUserInfo().getId());
            }
        });

        userInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // 个人签名
        addIntroductionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalSignActivity.launch(activity);
            }
        });

        editInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditInfoActivity.start(activity);
            }
        });

        addFriendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddFriendActivity.start(activity);
            }
        });

        myOrderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string tag tells the order screen where it was opened from.
                MyOrderActivity.start(activity, "from_mine");
            }
        });

        myDrawLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDrawActivity.start(activity);
            }
        });

        myCollectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCollectionActivity.start(activity);
            }
        });

        subscribeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySubScribeActivity.start(activity);
            }
        });

        invitationCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeated taps so the web page is not opened twice.
                if (ClickThrottle.isFastClick()) return;
                // A fresh timestamp is added on each open, so every launch asks for a different
                // page address.
                WebActivity.start(activity, "https://h5.example/share/#/wv_wf/welcome?fromchannel=android&fromType=webView&timestamp="
                        + System.currentTimeMillis(), "WF");
            }
        });

        headerClickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> imageList = new ArrayList<>();
                // A single-item list holding the current background path; the path is null until a
                // profile or a code 145 event has set it.
                imageList.add(backImageUrl);
                // The list is passed as JSON, and headerImage is passed as the view the preview
                // starts from.
                ImageScanActivity.Companion.start(activity, GsonUtil.toJson(imageList), true, headerImage);
            }
        });

        toolbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Forwards the toolbar's touches to the header click target, so a tap on the
                // see-through toolbar over the header still opens the preview.
                return headerClickView.dispatchTouchEvent(event);
            }
        });

        cellIdText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ID复制
                ClipboardUtils.copyText(activity, cellId);
                ToastUtil.show("细胞ID复制成功");
            }
        });

        // 用户头像点击事件
        userHeadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar path comes from the loaded profile, so taps before the first
                // successful response do nothing.
                if (userInfo == null) return;
                // 头像放大
                List<ImageInfo> imageInfos = new ArrayList<>();
                ImageInfo imageInfo = new ImageInfo();
                // The same full image address is used for both thumbnail and original, so the
                // preview loads only one picture.
                imageInfo.setThumbnailUrl(BusinessUtils.toImageUrl(userInfo.getHeadPortrait()));
                imageInfo.setOriginUrl(BusinessUtils.toImageUrl(userInfo.getHeadPortrait()));
                imageInfos.add(imageInfo);
                // Starts at index 0 of the one-item list; the empty list is the first list
                // argument of ImagePreviewUtil.show.
                ImagePreviewUtil.show(activity, 0, new ArrayList<>(), imageInfos, false);
            }
        });
    }

    private void openSetting() {
        SettingActivity.start(activity);
    }

    @Override
    public void initData() {
        // findViews must come before initListeners, which dereferences the found views.
        findViews();
        initListeners();
        // Set after the listeners are attached, but those listeners only read it later, during a
        // header drag.
        statusBarHeight = DensityUtils.getScreenWidth(activity);
        //给toolbar加上系统高度
        addStatusBarPadding(activity, toolbar);
        //给appBarLayout加上系统高度
        addStatusBarPadding(activity, appBarLayout);

        tabTitles = new String[]{"动态","喜欢"};
        for (int i = 0; i < tabTitles.length; i++) {
            // Tab i gets title i plus checked and unchecked icon i, so the three arrays must keep
            // the same length and order.
            tabEntities.add(new TabEntity(tabTitles[i], checkedIconIds[i], uncheckedIconIds[i]));
        }
        // 动态
        fragments.add(PersonalDynamicFragment.newInstance(BusinessUtils.getUserInfo().getId(), "from_mine_personal_dynamic"));
        // 喜欢
        fragments.add(PersonalDynamicFragment.newInstance(BusinessUtils.getUserInfo().getId(), "from_mine_personal_like"));

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        contentViewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild the other page.
        contentViewPager.setOffscreenPageLimit(2);
        commonTabLayout.setTabData(tabEntities);

        commonTabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // A tab tap moves the pager; onPageSelected below moves the tab on a swipe.
                // Together they keep the two controls in sync.
                contentViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        contentViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                commonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 获取用户信息
        requestUserInfo(false);

    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in findViews by passing false for the same listener before
        // the fragment goes away.
        Unicorn.addUnreadCountChangeListener(unreadCountListener,false);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the order count, unread count and profile numbers
        // are re-fetched each time.
        refreshData();
    }

    /**
     * 如果设置状态栏透明时 toolbar会沉在状态栏里
     * 故需要重新给 toolbar、appBarLayout手动加上状态栏的padding
     */

    public void addStatusBarPadding(Context context, View view) {
        // On API 19 and later the height and padding adjustment is applied; on older versions the
        // view is left as it is.
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Only a fixed positive height is increased. Wrap and match values are negative
            // constants, so for those views only the top padding grows.
            if (lp != null && lp.height > 0) {
                lp.height += DensityUtils.getStatusBarHeight(context);//增高
            }
            // The extra top padding equals the added height, so the content keeps its size and
            // sits just below the status bar.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + DensityUtils.getStatusBarHeight(context),
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * 接收来自eventbus中的消息
     *
     * @param eventMessageBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(EventMessageBean eventMessageBean) {
        // ThreadMode.MAIN delivers on the UI thread, so each branch can update views directly;
        // only the codes tested here cause any action.
        if (eventMessageBean.getCode() == 145) {
            // For this code the event object must be a String path; any other type would fail this
            // cast.
            backImageUrl = (String) eventMessageBean.getObject();
            loadBackground(backImageUrl);
        } else if (eventMessageBean.getCode() == 111 ||
                eventMessageBean.getCode() == 171) {
            // 更新个人资料
            BusinessUtils.fetchUserInfo(new BusinessUtils.UserInfoCallback() {
                @Override
                public void onUserInfo(UserInfoBean data) {
                    requestUserInfo(false);
                }
            });

        } else if (eventMessageBean.getCode() == 170) {
            refreshData();
        }
    }

    /**
     * Starts three independent requests: order count, message home, and profile. Their callbacks
     * may finish in any order because each updates different views.
     */
    private void refreshData() {
        helper.getOrderCount(new BaseNetCallBack<OrderNumResponseBean>() {
            @Override
            public void onSuccess(OrderNumResponseBean data) {
                // A zero total hides the order badge; otherwise it shows the raw number with no
                // upper limit, unlike the message badge.
                if (data.getAllCount() == 0) {
                    orderReadText.setVisibility(View.GONE);
                } else {
                    orderReadText.setVisibility(View.VISIBLE);
                    orderReadText.setText(data.getAllCount() + "");
                }
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError httpError) {

            }
        });
        // 消息列表
        helper.getMessageHome(new BaseNetCallBack<MessageHomeBean>() {
            @Override
            public void onSuccess(MessageHomeBean data) {
                // Replaces only the notice part; the chat part from the SDK listener is kept and
                // added in updateUnreadCount.
                unreadNoticeCount = data.getTotalNum();
                updateUnreadCount();
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError httpError) {

            }
        });
        // 关注，点赞等粉丝数量
        requestUserInfo(true);
    }

    private void updateUnreadCount() {
        // 消息数量
        int unreadNum = unreadChatCount + unreadNoticeCount;
        if (unreadNum == 0) {
            readText.setVisibility(View.GONE);
        } else {
            readText.setVisibility(View.VISIBLE);
            if (unreadNum > 99) {
                readText.setText("99+");
            } else {
                readText.setText(unreadNum + "");
            }
        }
    }

    /**
     * isFromHeader true skips loading the background; every other field on the screen is refreshed
     * in both cases.
     */
    private void requestUserInfo(boolean isFromHeader) {
        Map<String, Object> params = new HashMap<>();
        // Always asks for the login user's own ID, taken from the stored account and not from the
        // last response.
        params.put("memberId", BusinessUtils.getUserInfo().getId());
        helper.getUserInfo(params, new BaseNetCallBack<UserInfoBean1>() {
            @Override
            public void onSuccess(UserInfoBean1 data) {
                // 获取背景图url
                userInfo = data;
                authText.setText("细胞认证：" + userInfo.getCertificationName());
                BusinessUtils.setExpertBadgeWithText(userInfo.getExpert(),userInfo.getHotshot(),authIcon,authText);
                ImageLoader.loadColorBorderImage(activity, BusinessUtils.toImageUrl(userInfo.getHeadPortrait()),
                        userHeadImage, 1, ContextCompat.getColor(activity, R.color.col_eeeeee));
                likesText.setText(userInfo.getPraiseNum() + "");
                followNumText.setText(userInfo.getMasterNum() + "");
                fansNumText.setText(userInfo.getFansNum() + "");
                userName.setText(userInfo.getNickname());
                // Kept as a string for the clipboard, while the label shows the same value with a
                // prefix.
                cellId = userInfo.getIcellId() + "";
                cellIdText.setText("细胞ID：" + userInfo.getIcellId());
                BusinessUtils.setGenderIcon(userInfo.getGender(), genderIcon);
                // The path is updated even when isFromHeader is true, so a later header preview
                // uses the newest path.
                backImageUrl = userInfo.getBackImg();
                if (!isFromHeader) {
                    loadBackground(backImageUrl);
                }
                // An introduction that is empty or only whitespace swaps in the add-introduction
                // prompt instead of an empty line.
                if (StringUtils.isTrimmedEmpty(userInfo.getIntroduction())) {
                    addIntroductionText.setVisibility(View.VISIBLE);
                    introductionText.setVisibility(View.GONE);
                } else {
                    addIntroductionText.setVisibility(View.GONE);
                    introductionText.setVisibility(View.VISIBLE);
                    introductionText.setText(userInfo.getIntroduction());
                }
                // Grade 0 hides the icon. Grades 1 to 7 each pick a drawable in the switch below.
                // Any other nonzero grade shows the icon but leaves whatever image it already had.
                if (userInfo.getGrade() == 0) {
                    gradeIcon.setVisibility(View.GONE);
                } else {
                    gradeIcon.setVisibility(View.VISIBLE);
                }
                switch (userInfo.getGrade()) {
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
            public void onEmptyData() {
            }

            @Override
            public void onFailure(HttpError httpError) {
            }
        });
    }

    /**
     * 大图背景
     *
     * @param url
     */
    private void loadBackground(String url) {
        // A null, empty or whitespace-only path shows the bundled default background instead of a
        // network image.
        if (StringUtils.isTrimmedEmpty(url)) {
            ImageLoader.loadResourceDefault(activity, R.drawable.ic_beijijng, headerImage);
        } else {
            // Relative paths are turned into full image addresses before loading into the header
            // view.
            ImageLoader.loadUrlPlain(BusinessUtils.toImageUrl(url), headerImage);
        }
    }
}
