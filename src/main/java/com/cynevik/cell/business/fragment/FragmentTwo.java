package com.cynevik.cell.business.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseFragment;
import com.cynevik.cell.base.WebActivity;
import com.cynevik.cell.business.adapter.WatchingAdapter;
import com.cynevik.cell.business.daily.DailyActivity;
import com.cynevik.cell.business.info.InfoDetailActivity;
import com.cynevik.cell.business.main.ImageDetailActivity;
import com.cynevik.cell.business.mall.CalendarActivity;
import com.cynevik.cell.business.mall.CartActivity;
import com.cynevik.cell.business.mall.DrawGoodsActivity;
import com.cynevik.cell.business.mall.GoodsClassifyFragment;
import com.cynevik.cell.business.mall.GoodsDetailActivity;
import com.cynevik.cell.business.mall.SaleThisWeekActivity;
import com.cynevik.cell.business.mall.SearchGoodsActivity;
import com.cynevik.cell.business.mall.SellDetailActivity;
import com.cynevik.cell.business.mall.StoreDetailActivity;
import com.cynevik.cell.business.topic.TopicDetailActivity;
import com.cynevik.cell.dkplayer.activity.TikTok1Activity;
import com.cynevik.cell.entity.BannerResponseBean;
import com.cynevik.cell.entity.ConfigInfoBean;
import com.cynevik.cell.entity.CouponDialogBean;
import com.cynevik.cell.entity.DynamicListBean;
import com.cynevik.cell.entity.LimitedBean;
import com.cynevik.cell.entity.MallClassify2Bean;
import com.cynevik.cell.entity.ProdCountResponseBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.widgets.AppBarStateChangeListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;

import app.annotation.PageTrack;
import app.common.util.DateUtils2;
import app.common.util.DialogUtils;
import app.common.util.DurationUtils;
import app.common.util.LogUtils;
import app.common.util.StringUtils;
import app.common.util.TimeUtils;
import app.common.util.ToastUtil;
import app.common.util.TrackUtils;
import app.image.ImageLoader;
import app.business.BusinessUtils;
import app.event.EventBusUtil;
import app.login.LoginRequired;
import app.network.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@PageTrack
public class FragmentTwo extends BaseFragment {

    public static final String PAGE_NAME = "MALL";

    public class TabPagerAdapter extends FragmentStatePagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return tabFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return defaultTitles[position];
        }
    }

    public class GoodsPagerAdapter extends FragmentStatePagerAdapter {
        public GoodsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return goodsFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return goodsFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categoryTitles[position];
        }
    }

    private Banner topBanner;

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private ArrayList<Fragment> tabFragments = new ArrayList<>();
    private String[] defaultTitles;
    private String[] categoryTitles;
    private ArrayList<Fragment> goodsFragments = new ArrayList<>();

    private RecyclerView watchingRecycler;
    private Banner secondBanner;

    private SimpleMarqueeView<String> marqueeView;
    private TextView emptyHint;

    private ImageView popularImage;

    private LinearLayout calendarLayout;
    private TextView monthText;
    private TextView dayText;

    private TextView searchView;

    private ConstraintLayout titleLayout;

    private RecyclerView recyclerView;

    private ImageView cartIcon;
    private TextView cartCountView;

    private SmartRefreshLayout refreshLayout;
    private AppBarLayout appBarLayout;
    private TextView spaceView;

    private TextView limitedSaleTitle;
    private LinearLayout countDownLayout;
    private TextView dayCountText;
    private TextView hourText;
    private TextView minuteText;
    private TextView secondText;

    private ImageView limitedImageOne;
    private ImageView limitedImageTwo;
    private CountDownTimer countDownTimer;
    private TextView headerText;

    private ConstraintLayout limitedLayout;

    private TextView weekSaleTitle;

    private TextView everyWatchTitle;

    private void initViews(){
        titleLayout = rootView.findViewById(R.id.title);
        searchView = rootView.findViewById(R.id.tvSearch);

        topBanner = rootView.findViewById(R.id.banner);

        recyclerView = rootView.findViewById(R.id.rv);
        watchingRecycler = rootView.findViewById(R.id.rv2);
        everyWatchTitle = rootView.findViewById(R.id.tvHint2);
        popularImage = rootView.findViewById(R.id.ivPopular);

        secondBanner = rootView.findViewById(R.id.vp2);

        tabLayout = rootView.findViewById(R.id.stl);
        spaceView = rootView.findViewById(R.id.tvSpace);
        viewPager = rootView.findViewById(R.id.vp3);

        refreshLayout = rootView.findViewById(R.id.srl);
        appBarLayout = rootView.findViewById(R.id.abl);

        marqueeView = rootView.findViewById(R.id.smv);
        marqueeView.setAnimation(R.anim.in_bottom, R.anim.out_top);
        emptyHint = rootView.findViewById(R.id.tvHint1);

        cartIcon = rootView.findViewById(R.id.ivCart);
        cartCountView = rootView.findViewById(R.id.tvNum);

        calendarLayout = rootView.findViewById(R.id.llCalendar);
        monthText = rootView.findViewById(R.id.tvMonth);
        dayText = rootView.findViewById(R.id.tvDay);

        limitedSaleTitle = rootView.findViewById(R.id.tvHint3);
        weekSaleTitle = rootView.findViewById(R.id.tvHint4);

        countDownLayout = rootView.findViewById(R.id.llCountDown);
        dayCountText = rootView.findViewById(R.id.tvDay1);
        hourText = rootView.findViewById(R.id.tvHour);
        minuteText = rootView.findViewById(R.id.tvMinute);
        secondText = rootView.findViewById(R.id.tvSecond);

        limitedImageOne = rootView.findViewById(R.id.iv11);
        limitedImageTwo = rootView.findViewById(R.id.iv22);

        limitedLayout = rootView.findViewById(R.id.clSelected);

        headerText = rootView.findViewById(R.id.tv);


        // Pull-to-load-more is switched off; this page only supports pulling down to refresh.
        refreshLayout.setEnableLoadMore(false);
        // The tab strip and the space beside it turn white only when the app bar is fully
        // collapsed; both expanded and partly scrolled states use the light grey background.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                LogUtils.logDebug(PAGE_NAME, state.name());
                if (state == State.EXPANDED) {
                    LogUtils.logDebug(PAGE_NAME, "展开了");
                    tabLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_f6f6fa));
                    spaceView.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_f6f6fa));
                } else if (state == State.COLLAPSED) {
                    LogUtils.logDebug(PAGE_NAME, "折叠了");
                    tabLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                    spaceView.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                } else {
                    LogUtils.logDebug(PAGE_NAME, "中间状态");
                    tabLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_f6f6fa));
                    spaceView.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_f6f6fa));
                }
            }
        });

        // Both banners are set not to intercept touches, so the refresh layout and app bar can
        // scroll when dragging over them.
        topBanner.setIntercept(false);
        secondBanner.setIntercept(false);

        // Pull-to-refresh stops the marquee and reloads every home section.
        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                TrackUtils.trackEvent(activity, "Mall_Drop_Down");
                marqueeView.stopFlipping();
                loadHomeData();
            }
        });

        // Tapping the limited-sale block first reports it with type 2, without waiting for the
        // result, and then opens the draw goods page.
        limitedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                map.put("type", "2");
                helper.clearHistory(map, new BaseNetCallBack<Void>() {
                    @Override
                    public void onSuccess(Void data) {

                    }

                    @Override
                    public void onFailure(HttpError httpError) {

                    }

                    @Override
                    public void onEmptyData() {

                    }
                });

                DrawGoodsActivity.start(activity);
            }
        });

        cartIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toCart();
            }
        });

        calendarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarActivity.start(activity);
            }
        });

        // The calendar entry shows today's month and day, read once when the views are set up, as
        // "MM/" and "dd".
        long time = System.currentTimeMillis();
        String month = DateUtils2.formatTime(time, "MM");
        String day = DateUtils2.formatTime(time, "dd");

        monthText.setText(month + "/");
        dayText.setText(day);
    }

    /**
     * Fires all home requests at once and without ordering; each one updates only its own section,
     * so they may finish in any order. Failures and empty responses leave that section as it was.
     */
    private void loadHomeData() {
        Map<String, String> map = new HashMap<>();
        // pageType 3 is the top banner, 6 the weekly sale banner and 7 the "everyone is watching"
        // row, all from the same banner endpoint.
        map.put("pageType", "3");
        helper.getBanners(map, new BaseNetCallBack<List<BannerResponseBean>>() {
            @Override
            public void onSuccess(List<BannerResponseBean> list) {
                topBanner.setAdapter(new BannerImageAdapter<BannerResponseBean>(list) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerResponseBean data, int position, int size) {
                        ImageLoader.loadUrlRounded(activity, BusinessUtils.toImageUrl(data.getImageUrl()), holder.imageView, 4);
                    }
                });
                topBanner.setIndicator(new RectangleIndicator(activity));
                BusinessUtils.bindBanner(activity, topBanner, list, "from_mall");
            }

            @Override
            public void onFailure(HttpError httpError) {
            }

            @Override
            public void onEmptyData() {

            }
        });

        Map<String, String> map1 = new HashMap<>();
        map1.put("pageType", "6");
        helper.getBanners(map1, new BaseNetCallBack<List<BannerResponseBean>>() {
            @Override
            public void onSuccess(List<BannerResponseBean> list) {
                // With no weekly-sale banners the heading falls back to the fixed title "本周特卖";
                // otherwise the first banner's title is used.
                if (list.size() == 0){
                    weekSaleTitle.setText("本周特卖");
                } else {
                    weekSaleTitle.setText(list.get(0).getTitle());
                }
                secondBanner.setAdapter(new BannerImageAdapter<BannerResponseBean>(list) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerResponseBean data, int position, int size) {
                        ImageLoader.loadUrlRounded(activity, BusinessUtils.toImageUrl(data.getImageUrl()), holder.imageView, 8);
                    }
                });
                secondBanner.setIndicator(new RectangleIndicator(activity));
                // The weekly sale banner does not loop on its own, unlike the top banner.
                secondBanner.isAutoLoop(false);
                BusinessUtils.bindBannerWithActions(activity, secondBanner, list);
            }

            @Override
            public void onFailure(HttpError httpError) {

            }

            @Override
            public void onEmptyData() {

            }
        });

        // Rebuilds the category tabs from scratch on every load: titles and fragments are cleared
        // and refilled in the same order, so tab i always matches page i and classifies.get(i).
        helper.getMallClassifies(new BaseNetCallBack<List<MallClassify2Bean>>() {
            @Override
            public void onSuccess(List<MallClassify2Bean> classifies) {
                // The classify request finishing is what ends the pull-to-refresh animation; the
                // banner, config and other requests do not end it.
                refreshLayout.finishRefresh();

                categoryTitles = new String[classifies.size()];
                goodsFragments.clear();
                for (int i = 0; i < classifies.size(); i++) {
                    categoryTitles[i] = classifies.get(i).getTitle();
                    goodsFragments.add(GoodsClassifyFragment.newInstance(classifies.get(i).getId()));
                }

                GoodsPagerAdapter pagerAdapter = new GoodsPagerAdapter(getChildFragmentManager());
                viewPager.setAdapter(pagerAdapter);
                // A high offscreen limit keeps up to 20 category pages alive on either side, so
                // switching tabs does not recreate their lists.
                viewPager.setOffscreenPageLimit(20);
                tabLayout.setViewPager(viewPager);
                // Marks the first tab as selected right after binding, since the pager starts on
                // page 0.
                tabLayout.onPageSelected(0);

                // Tab clicks and page swipes both record the same "MallList_Tab_click" event with
                // the category id, so a tab click that also moves the page may record it twice.
                tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        viewPager.setCurrentItem(position);
                        Map<String, Object> map = new HashMap<>();
                        // The listener keeps the classifies list from this response; the position
                        // is valid only while the adapter built from that same list is attached.
                        map.put("typeID", classifies.get(position).getId());
                        TrackUtils.trackEventWithParams(activity, "MallList_Tab_click", map);
                    }

                    @Override
                    public void onTabReselect(int position) {

                    }
                });

                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        tabLayout.setCurrentTab(position);
                        Map<String, Object> map = new HashMap<>();
                        map.put("typeID", classifies.get(position).getId());
                        TrackUtils.trackEventWithParams(activity, "MallList_Tab_click", map);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }

            @Override
            public void onFailure(HttpError httpError) {

            }

            @Override
            public void onEmptyData() {

            }
        });

        helper.getConfigInfo(new BaseNetCallBack<ConfigInfoBean>() {
            @Override
            public void onSuccess(ConfigInfoBean data) {
                MarqueeFactory tvMarqueeFactory = new com.gongwen.marqueen.SimpleMF<>(activity);
                // An empty marquee list shows the placeholder hint in place of the scrolling text.
                if (data.getList().size() == 0) {
                    emptyHint.setVisibility(View.VISIBLE);
                    marqueeView.setVisibility(View.GONE);
                } else {
                    emptyHint.setVisibility(View.GONE);
                    marqueeView.setVisibility(View.VISIBLE);
                    tvMarqueeFactory.setData(data.getList());
                    marqueeView.setMarqueeFactory(tvMarqueeFactory);
                    // Flipping also starts and stops in onStart and onStop, and pull-to-refresh
                    // stops it before reloading, so it restarts here only when new items arrive.
                    marqueeView.startFlipping();
                }

                everyWatchTitle.setText(data.getEveryWatchTitle());
            }

            @Override
            public void onFailure(HttpError httpError) {

            }

            @Override
            public void onEmptyData() {

            }
        });

        helper.getLimitedOffer(new BaseNetCallBack<LimitedBean>() {
            @Override
            public void onSuccess(LimitedBean data) {
                limitedSaleTitle.setText(data.getLimitSaleCoverTitle());
                //获取封面图
                List<String> strings = DurationUtils.toList(data.getLimitSaleCoverNewImg());

                // The first cover image is always read, so an empty image list would throw here.
                // The second circle is filled only when exactly two images come back; with one
                // image it keeps whatever it showed before.
                ImageLoader.loadUrlCircle(BusinessUtils.toImageUrl(strings.get(0)), limitedImageOne);
                if (strings.size() == 2) {
                    ImageLoader.loadUrlCircle(BusinessUtils.toImageUrl(strings.get(1)), limitedImageTwo);
                }
                // The remaining seconds from the server drive the countdown shown beside the
                // limited-sale cover.
                initLimitedCountDown(data.getSurplusImeL());
            }

            @Override
            public void onFailure(HttpError httpError) {

            }

            @Override
            public void onEmptyData() {

            }
        });

        Map<String, String> map2 = new HashMap<>();
        map2.put("pageType", "7");
        helper.getBanners(map2, new BaseNetCallBack<List<BannerResponseBean>>() {
            @Override
            public void onSuccess(List<BannerResponseBean> data) {
                // With no banners for this row, both its heading and its list are hidden.
                if (data.size() == 0) {
                    everyWatchTitle.setVisibility(View.GONE);
                    watchingRecycler.setVisibility(View.GONE);
                } else {
                    everyWatchTitle.setVisibility(View.VISIBLE);
                    watchingRecycler.setVisibility(View.VISIBLE);
                    WatchingAdapter adapter = new WatchingAdapter(R.layout.item_watching, data);
                    watchingRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    watchingRecycler.setAdapter(adapter);
                    // A click first reports the banner with type 1, without waiting for the
                    // result, then opens the target chosen by the banner's type code.
                    adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull @NotNull View view, int position) {
                            Map<String, String> map = new HashMap<>();
                            map.put("bannerId", adapter.getData().get(position).getId());
                            map.put("type", "1");
                            helper.clearHistory(map, new BaseNetCallBack<Void>() {
                                @Override
                                public void onSuccess(Void data) {

                                }

                                @Override
                                public void onFailure(HttpError httpError) {

                                }

                                @Override
                                public void onEmptyData() {

                                }
                            });

                            // The target is read from the response list, which is the same list
                            // the adapter was built with, so the position lines up.
                            BannerResponseBean bean = data.get(position);
                            String toJumpContent = bean.getSkipPage();
                            int type = bean.getType();
                            switch (type) {
                                case 1:
                                    Map<String, String> map1 = new HashMap<>();
                                    map1.put("dynamicId", toJumpContent);
                                    new ApiClient().getDynamicDetail(map1, new BaseNetCallBack<DynamicListBean>() {
                                        @Override
                                        public void onSuccess(DynamicListBean data) {
                                            // Content type 0 opens the image detail page; any
                                            // other type opens the video player with the whole
                                            // dynamic passed as JSON.
                                            if (data.getContentType() == 0) {
                                                ImageDetailActivity.start(activity, toJumpContent, "from_banner");
                                            } else {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("fromType", "from_banner");
                                                bundle.putString("jsonData", GsonUtil.toJson(data));
                                                TikTok1Activity.launch(activity, bundle);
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
                                    break;
                                case 2:
                                    InfoDetailActivity.start(activity, bean.getSkipPage());
                                    break;
                                case 3:
                                    SellDetailActivity.start4(activity, toJumpContent);
                                    break;
                                case 4:
                                    GoodsDetailActivity.launch(activity, toJumpContent);
                                    break;
                                case 6:
                                    DailyActivity.openGoldDial(activity, "from_mall");
                                    break;
                                case 7:
                                    // The topic page opens only when the target id is not blank.
                                    if (!StringUtils.isTrimmedEmpty(toJumpContent)) {
                                        TopicDetailActivity.start(activity, toJumpContent);
                                    }
                                    break;
                                case 8:
                                    WebActivity.start(activity, bean.getSkipPage(), bean.getTitle());
                                    break;
                                case 10:
                                    // Types 10, 11 and 15 do not open a page here; they post codes
                                    // 199, 161 and 160 on the event bus for other screens to
                                    // handle.
                                    EventBusUtil.post(new EventMessageBean(199, ""));
                                    break;
                                case 11:
                                    EventBusUtil.post(new EventMessageBean(161, ""));
                                    break;
                                case 12:
                                    DrawGoodsActivity.start(activity);
                                    break;
                                case 14:
                                    StoreDetailActivity.startStoreDetail(activity, toJumpContent);
                                    break;
                                case 15:
                                    EventBusUtil.post(new EventMessageBean(160, ""));
                                    break;
                                case 16:
                                    //跳转到邀请好友界面
                                    String token = BusinessUtils.getToken();

                                    // The invite page gets the current login token as a query
                                    // parameter.
                                    WebActivity.start(activity, "https://app.example/share/#/invitefriends?token="+token, "邀请好友");
                                    break;
                                case 17:
                                    //跳转到本周特卖的列表
                                    SaleThisWeekActivity.launch(activity, bean.getDescribes(), bean.getSkipPage(), bean.getTitle());
                                    break;
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(HttpError httpError) {

            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    /**
     * Starts the limited-sale countdown from a remaining time given in seconds, multiplied by 1000
     * because CountDownTimer works in milliseconds. Example: 90061 seconds becomes 90061000 ms,
     * shown as 01 day, 01 hour, 01 minute, 01 second on the first tick.
     */
    private void initLimitedCountDown(long differentTime) {
        // A zero or negative remaining time hides the countdown row and starts no timer, so an
        // expired sale never shows a frozen or negative clock.
        if (differentTime <= 0) {
            countDownLayout.setVisibility(View.GONE);
            return;
        }
        // Each pull-to-refresh reloads the limited offer and calls this again; cancelling the old
        // timer first keeps two timers from writing into the same four text views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks once per second; onTick receives the remaining milliseconds, which are formatted
        // and split into four parts in the order day, hour, minute, second.
        countDownTimer = new CountDownTimer(differentTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 拆分为天、时、分、秒
                List<String> strings = DurationUtils.toList(TimeUtils.formatCountDown(millisUntilFinished));
                // Each part is parsed as an integer and padded to two digits, so 5 shows as "05"
                // while 12 stays "12". A part that is not a number would make parseInt throw
                // inside the tick.
                if (Integer.parseInt(strings.get(0)) < 10) {
                    dayCountText.setText("0" + strings.get(0));
                } else {
                    dayCountText.setText(strings.get(0));
                }

                if (Integer.parseInt(strings.get(1)) < 10) {
                    hourText.setText("0" + strings.get(1));
                } else {
                    hourText.setText(strings.get(1));
                }

                if (Integer.parseInt(strings.get(2)) < 10) {
                    minuteText.setText("0" + strings.get(2));
                } else {
                    minuteText.setText(strings.get(2));
                }

                if (Integer.parseInt(strings.get(3)) < 10) {
                    secondText.setText("0"+strings.get(3));
                } else {
                    secondText.setText(strings.get(3));
                }
            }

            @Override
            public void onFinish() {
                // When the sale runs out the whole countdown row is hidden rather than left at
                // zero.
                countDownLayout.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * New members are offered the new-user coupon first; everyone else goes straight to the
     * general coupon popup.
     */
    private void loadMemberCoupons() {
        if (BusinessUtils.getUserInfo().isNewMember()) {
            loadNewMemberCoupon();
        } else {
            loadCouponDialog();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall;
    }

    /**
     * Views must be bound before the first load, because the request callbacks write straight into
     * these fields.
     */
    @Override
    public void initData() {
        TrackUtils.trackEvent(activity, "Mall_enter_click");
        initViews();

        ImmersionBar.with(activity).titleBar(titleLayout).statusBarDarkFont(true, 0.2f).init();

        loadHomeData();

        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchGoodsActivity.start(activity, "from_mall_search", "");
            }
        });

        // Cart count and coupons need a login, so they are requested only when a non-blank token
        // is present.
        if (!StringUtils.isTrimmedEmpty(BusinessUtils.getToken())) {
            loadCartCount();
            loadMemberCoupons();
        }
    }

    /**
     * Cancels the countdown so it stops updating the views once the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart count is reloaded whenever the page comes back, so changes made on the cart
        // screen appear here.
        if (!StringUtils.isTrimmedEmpty(BusinessUtils.getToken())) {
            loadCartCount();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    /**
     * 跳转到购物车列表
     */
    @LoginRequired
    private void toCart() {
        CartActivity.start(activity);
    }


    /**
     * 获取首页购物车数量
     */
    private void loadCartCount() {
        helper.getProductCount(new BaseNetCallBack<ProdCountResponseBean>() {
            @Override
            public void onSuccess(ProdCountResponseBean data) {
                // A count over 99 is shown as "99+"; a count of zero hides the badge.
                if (data.getCartCount() == 0) {
                    cartCountView.setVisibility(View.GONE);
                } else {
                    cartCountView.setVisibility(View.VISIBLE);
                    if (data.getCartCount() > 99) {
                        cartCountView.setText("99+");
                    } else {
                        cartCountView.setText("" + data.getCartCount());
                    }
                }
            }

            @Override
            public void onFailure(HttpError httpError) {

            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    /**
     * 新用户领取优惠券
     */
    private void loadNewMemberCoupon() {
        helper.getNewUserCoupon(new BaseNetCallBack<CouponDialogBean>() {
            @Override
            public void onSuccess(CouponDialogBean data) {
                // When no new-user coupon comes back, the general coupon popup is tried instead.
                if (data != null) {
                    DialogUtils.showCouponDialog(activity, data);
                } else {
                    loadCouponDialog();
                }
            }

            @Override
            public void onFailure(HttpError httpError) {

            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    /**
     * 获取优惠券弹窗
     */
    private void loadCouponDialog() {
        helper.getCouponDialog(new BaseNetCallBack<CouponDialogBean>() {
            @Override
            public void onSuccess(CouponDialogBean data) {
                if (data != null) {
                    // The popup is shown only when the coupon list is not empty.
                    if (data.getCouponList().size() == 0) {
                        return;
                    }
                    DialogUtils.showCouponDialog(activity, data);
                }
            }

            @Override
            public void onFailure(HttpError httpError) {

            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    /**
     * Code 187 scrolls the page back to the top and refreshes it: the app bar offset is reset to 0
     * and the bar expanded, and the refresh is triggered either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(EventMessageBean eventMessageBean) {
        if (eventMessageBean.getCode() == 187) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior myBehavior = (AppBarLayout.Behavior) behavior;
                int topAndBottomSpace = myBehavior.getTopAndBottomOffset();
                // The offset is reset only when the app bar is not already at the top.
                if (topAndBottomSpace != 0) {
                    myBehavior.setTopAndBottomOffset(0);
                    appBarLayout.setExpanded(true, true);
                }
            }
            refreshLayout.autoRefresh();
        }
    }
}
