package com.cynevik.cell.business.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;
import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.adapter.VersionUpdateContentAdapter;
import app.annotation.PageTrack;
import app.business.BusinessUtils;
import app.login.AppGlobals;
import app.login.LoginFilter;
import app.login.LoginRequired;
import com.cynevik.cell.base.BaseFragment;
import com.cynevik.cell.business.classification.GangedRvActivity;
import com.cynevik.cell.business.classification.SortBean;
import com.cynevik.cell.business.login.LoginActivity;
import com.cynevik.cell.business.mall.CartActivity;
import com.cynevik.cell.business.mall.GoodsDetailActivity;
import com.cynevik.cell.business.mall.SearchGoodsActivity;
import com.cynevik.cell.business.mall.adapter.GoodsAdapter;
import com.cynevik.cell.entity.BannerResponseBean;
import com.cynevik.cell.entity.ClassifyChildrenBean;
import com.cynevik.cell.entity.ConfigInfoBean;
import com.cynevik.cell.entity.CouponDialogBean;
import com.cynevik.cell.entity.ListRequestBean;
import com.cynevik.cell.entity.MallDataBean;
import com.cynevik.cell.entity.MallDataChild1Bean;
import com.cynevik.cell.entity.MallDataChildBean;
import com.cynevik.cell.entity.MallGoodsBean;
import com.cynevik.cell.entity.MallHomeRequestBean;
import com.cynevik.cell.entity.ProdCountResponseBean;
import com.cynevik.cell.entity.VersionUpdateResponseBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.login.LoginFilterAspect;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import app.common.core.status.StatusLayoutHelper;
import app.common.core.status.StatusView;
import app.common.util.AppContext;
import app.common.util.AppInfo;
import app.common.util.DensityUtils;
import app.common.util.DialogUtils;
import app.common.util.LogUtils;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;
import app.common.util.TrackUtils;
import app.image.ImageLoader;
import com.cynevik.cell.widgets.MyViewPager;
import com.cynevik.cell.widgets.StaggeredGridLayoutSpacesItemDecoration2;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.indicator.RoundLinesIndicator;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@PageTrack
public class FragmentTwo3 extends BaseFragment implements StatusView {

    public static final String MALL_TAG = "MALL_NEW";

    private SmartRefreshLayout refreshLayout;
    private ImageView headerImage;
    private ImageView cartIcon;
    private RecyclerView recyclerView;
    private TextView classifyText;
    private TextView cartCountText;
    private SimpleMarqueeView marqueeView;
    private StatusLayout statusLayout;
    private TextView hintText;
    private LinearLayout titleLayout;
    private ImageView titleIcon;
    private ConstraintLayout titleBar;
    private ConstraintLayout searchLayout;
    private GoodsAdapter goodsAdapter;
    private View topView;

    private Banner banner;
    private MyViewPager viewPager;
    private RoundLinesIndicator indicator;
    private TextView rewardTitle1, rewardDesc1;
    private TextView rewardPrice1, rewardPrice2;
    private ImageView rewardImage1,rewardImage2;
    private TextView secKillTitle1, secKillDesc1,secKillPrice1,secKillPrice2;
    private ImageView secKillImage1,secKillImage2;
    private TextView title1,title2,title3,title4;
    private TextView desc1,desc2,desc3,desc4;
    private ImageView image1,image2,image3,image4;
    private LinearLayout rewardLayout,secKillLayout;
    private ConstraintLayout layout1,layout2,layout3,layout4;

    public int currentPage = 1;
    public int pageSize = 20;

    private List<List<BannerResponseBean>> bannerGroups = new ArrayList<>();

    private ArrayList<Fragment> fragments = new ArrayList<>();//fragment数组
    private String[] pageTitles; //标题数组

    private boolean isResumed;
    private boolean isVisibleToUser;

    private static JoinPoint.StaticPart toCartJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FragmentTwo3.java", FragmentTwo3.class);
        toCartJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "toCart", "com.cynevik.cell.business.fragment.FragmentTwo3", "", "", "", "void"), 340);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_two3;
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        LogUtils.logDebug(MALL_TAG,"onVisible");
        isVisibleToUser = true;
        if (isResumed) {
            if (!StringUtils.isTrimmedEmpty(BusinessUtils.getToken())) {
                //判定自动优惠券弹框逻辑
                showCouponFlow();
                loadCartCount();
            } else {
                long lastTime = BusinessUtils.getPopWindowAdTime();
                if (lastTime == 0) {
                    showLoginBanner();
                } else if (System.currentTimeMillis() - lastTime > 10 * 60 * 1000) {
                    //超过10分钟没弹框，这里再弹框
                    showLoginBanner();
                }
            }
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        isVisibleToUser = false;
        LogUtils.logDebug(MALL_TAG,"onInvisible");
    }

    @Override
    public void initData() {

        TrackUtils.trackEvent(activity, "Mall_enter_click");
        initViews();
        //状态栏着色
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .init();

        initRecyclerView();
        initListeners();
        loadGoodsList(false);

        loadHomeData();

        helper.getConfigInfo(new BaseNetCallBack<ConfigInfoBean>() {
            @Override
            public void onSuccess(ConfigInfoBean data) {
                MarqueeFactory marqueeFactory = new SimpleMF<>(activity);
                if (data.getList().size()==0){
                    hintText.setVisibility(View.VISIBLE);
                    marqueeView.setVisibility(View.GONE);
                }else {
                    hintText.setVisibility(View.GONE);
                    marqueeView.setVisibility(View.VISIBLE);

                    marqueeFactory.setData(data.getList());
                    marqueeView.setMarqueeFactory(marqueeFactory);
                    marqueeView.startFlipping();
                }
            }

            @Override
            public void onFailure(HttpError httpError) {

            }

            @Override
            public void onEmptyData() {

            }
        });

        //检测版本更新
        checkVersion();
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        LogUtils.logDebug(MALL_TAG,"onResume");
        if (isVisibleToUser) {
            LogUtils.logDebug(MALL_TAG,"fragment可见");
            if (!StringUtils.isTrimmedEmpty(BusinessUtils.getToken())) {
                //判定是新用户还是老用户，分别执行逻辑
                //如果返回无优惠券数据，那么再判断是否有弹窗广告，如果有就直接弹窗
                //因为要优惠券对话框显示完，再显示弹窗广告，这里要在对话框dismiss的回调里添加回调显示弹窗广告逻辑。
                showCouponFlow();
                loadCartCount();
            } else {
                //未登录用户，直接走弹框轮播图逻辑，不再理会优惠券的逻辑。
                long lastTime = BusinessUtils.getPopWindowAdTime();
                if (lastTime == 0) {
                    showLoginBanner();
                } else if (System.currentTimeMillis() - lastTime > 10 * 60 * 1000) {
                    //超过10分钟没弹框，这里再弹框
                    showLoginBanner();
                }
            }
        } else {
            LogUtils.logDebug(MALL_TAG,"fragment不可见");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(EventMessageBean eventMessageBean) {
        if (eventMessageBean.getCode() == 187) {
            refreshLayout.autoRefresh();
        }
    }

    private void checkVersion() {
        Map<String, String> params = new HashMap<>();
        params.put("version", AppInfo.getVersionName());
        params.put("channel", "1");
        helper.checkVersionUpdate(params, new BaseNetCallBack<VersionUpdateResponseBean>() {
            @Override
            public void onSuccess(VersionUpdateResponseBean data) {
                int status = data.getStatus();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (status == 1) {
                            showUpdateDialog(data.getVersion(),data.getRemark(),data.getVersionUrl(),true);
                        }
                    }
                }, 1000);
            }

            @Override
            public void onFailure(HttpError httpError) {

            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    public class MallPagerAdapter extends FragmentStatePagerAdapter {

        public MallPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * 按固定大小把列表分组，最后一组可能不满
     */
    private static <T> List<List<T>> partitionBanners(final List<T> list, final int size) {
        List<List<T>> groups = new ArrayList<>();
        int total = list.size();
        int end;
        for (int start = 0; start < total; start = end) {
            end = start + size;
            groups.add(end > total ? list.subList(start, total) : list.subList(start, end));
        }
        return groups;
    }

    private void loadHomeData() {
        Map<String,String> params = new HashMap<>();
        params.put("pageType","18");
        //加载轮播图
        helper.getBanners(params, new BaseNetCallBack<List<BannerResponseBean>>() {
            @Override
            public void onSuccess(List<BannerResponseBean> data) {
                bannerGroups = partitionBanners(data,5);
                pageTitles = new String[bannerGroups.size()];
                fragments.clear();

                for (int i = 0; i < bannerGroups.size(); i++) {
                    pageTitles[i] = bannerGroups.get(i).get(0).getTitle();
                }

                for (List<BannerResponseBean> item:bannerGroups) {
                    fragments.add(MallTopFragment.newInstance(GsonUtil.toJson(item)));
                }

                MallPagerAdapter adapter = new MallPagerAdapter(getChildFragmentManager());
                viewPager.setAdapter(adapter);

                indicator.getIndicatorConfig().setSelectedColor(ContextCompat.getColor(activity, R.color.white));
                indicator.getIndicatorConfig().setNormalColor(ContextCompat.getColor(activity, R.color.col_40ffffff));
                indicator.getIndicatorConfig().setNormalWidth(DensityUtils.dp2px(activity, 14));
                indicator.getIndicatorConfig().setSelectedWidth(DensityUtils.dp2px(activity, 14));
                indicator.getIndicatorConfig().setHeight(DensityUtils.dp2px(activity, 3));
                indicator.onPageChanged(bannerGroups.size(), 0);

                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int state) {
                        indicator.onPageScrollStateChanged(state);
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        indicator.onPageSelected(position);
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

        Map<String,String> params1 = new HashMap<>();
        params1.put("pageType","3");
        //加载顶部banner
        helper.getBanners(params1, new BaseNetCallBack<List<BannerResponseBean>>() {
            @Override
            public void onSuccess(List<BannerResponseBean> data) {

                banner.setAdapter(new BannerImageAdapter<BannerResponseBean>(data) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerResponseBean data, int position, int size) {
                        ImageLoader.loadUrlRounded(activity, BusinessUtils.getImageUrl(data.getImageUrl()), holder.imageView,4);
                    }
                });

                banner.setIndicator(new RectangleIndicator(activity));

                BusinessUtils.setBannerClick(activity, banner, data, "from_mall");
            }

            @Override
            public void onFailure(HttpError httpError) {

            }

            @Override
            public void onEmptyData() {

            }
        });

        //广告位和超级转盘和限时秒杀
        helper.getMallData(new BaseNetCallBack<MallDataBean>() {
            @Override
            public void onSuccess(MallDataBean data) {
                MallDataChildBean luckdrawInfo = data.getLuckdrawInfo();
                MallDataChildBean seckillInfo = data.getSeckillInfo();
                List<MallDataChild1Bean> advertInfo = data.getAdvertInfo();

                rewardTitle1.setText(luckdrawInfo.getTitle());
                rewardDesc1.setText(luckdrawInfo.getDescribes());

                List<MallDataChild1Bean> list1 = luckdrawInfo.getAppIndexVos();
                if (list1.size()!=0){
                    rewardPrice1.setText(list1.get(0).getTitle());
                    rewardPrice2.setText(list1.get(1).getTitle());

                    ImageLoader.loadUrlPlain(BusinessUtils.getImageUrl(list1.get(0).getImageUrl()),rewardImage1);
                    ImageLoader.loadUrlPlain(BusinessUtils.getImageUrl(list1.get(1).getImageUrl()),rewardImage2);
                }

                secKillTitle1.setText(seckillInfo.getTitle());
                secKillDesc1.setText(seckillInfo.getDescribes());

                List<MallDataChild1Bean> list2 = seckillInfo.getAppIndexVos();
                if (list2.size()!=0){
                    secKillPrice1.setText(list2.get(0).getTitle());
                    secKillPrice2.setText(list2.get(1).getTitle());

                    ImageLoader.loadUrlPlain(BusinessUtils.getImageUrl(list2.get(0).getImageUrl()),secKillImage1);
                    ImageLoader.loadUrlPlain(BusinessUtils.getImageUrl(list2.get(1).getImageUrl()),secKillImage2);
                }

                if (advertInfo.size()!=0){
                    for (int i = 0; i < advertInfo.size(); i++) {
                        if (i==0){
                            title1.setText(advertInfo.get(0).getTitle());
                            desc1.setText(advertInfo.get(0).getDescribes());

                            //字体颜色
                            String color = advertInfo.get(0).getFontColor();
                            if (color.contains("#")){
                                desc1.setTextColor(Color.parseColor(color));
                            }

                            ImageLoader.loadUrlPlain(BusinessUtils.getImageUrl(advertInfo.get(0).getImageUrl()),image1);

                            layout1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Map<String,String> params = new HashMap<>();
                                    params.put("bannerId",""+advertInfo.get(0).getId());
                                    params.put("type","3");
                                    helper.clearHistory(params, new BaseNetCallBack<Void>() {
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
                                    BusinessUtils.jumpToPage(activity,advertInfo.get(0).getType(),advertInfo.get(0).getSkipPage(),advertInfo.get(0).getTitle());
                                }
                            });
                        }
                        if (i==1){
                            title2.setText(advertInfo.get(1).getTitle());
                            desc2.setText(advertInfo.get(1).getDescribes());

                            //字体颜色
                            String color = advertInfo.get(1).getFontColor();
                            if (color.contains("#")){
                                desc2.setTextColor(Color.parseColor(color));
                            }

                            ImageLoader.loadUrlPlain(BusinessUtils.getImageUrl(advertInfo.get(1).getImageUrl()),image2);

                            layout2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Map<String,String> params = new HashMap<>();
                                    params.put("bannerId",""+advertInfo.get(1).getId());
                                    params.put("type","3");
                                    helper.clearHistory(params, new BaseNetCallBack<Void>() {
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
                                    BusinessUtils.jumpToPage(activity,advertInfo.get(1).getType(),advertInfo.get(1).getSkipPage(),advertInfo.get(1).getTitle());
                                }
                            });
                        }
                        if (i==2){
                            title3.setText(advertInfo.get(2).getTitle());
                            desc3.setText(advertInfo.get(2).getDescribes());

                            //字体颜色
                            String color = advertInfo.get(2).getFontColor();
                            if (color.contains("#")){
                                desc3.setTextColor(Color.parseColor(color));
                            }

                            ImageLoader.loadUrlPlain(BusinessUtils.getImageUrl(advertInfo.get(2).getImageUrl()),image3);

                            layout3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Map<String,String> params = new HashMap<>();
                                    params.put("bannerId",""+advertInfo.get(2).getId());
                                    params.put("type","3");
                                    helper.clearHistory(params, new BaseNetCallBack<Void>() {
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
                                    BusinessUtils.jumpToPage(activity,advertInfo.get(2).getType(),advertInfo.get(2).getSkipPage(),advertInfo.get(2).getTitle());
                                }
                            });
                        }
                        if (i==3){
                            title4.setText(advertInfo.get(3).getTitle());
                            desc4.setText(advertInfo.get(3).getDescribes());

                            //字体颜色
                            String color = advertInfo.get(3).getFontColor();
                            if (color.contains("#")){
                                desc4.setTextColor(Color.parseColor(color));
                            }

                            ImageLoader.loadUrlPlain(BusinessUtils.getImageUrl(advertInfo.get(3).getImageUrl()),image4);

                            layout4.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Map<String,String> params = new HashMap<>();
                                    params.put("bannerId",""+advertInfo.get(3).getId());
                                    params.put("type","3");
                                    helper.clearHistory(params, new BaseNetCallBack<Void>() {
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
                                    BusinessUtils.jumpToPage(activity,advertInfo.get(3).getType(),advertInfo.get(3).getSkipPage(),advertInfo.get(3).getTitle());
                                }
                            });
                        }
                    }

                    rewardLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String,String> params = new HashMap<>();
                            params.put("bannerId",""+luckdrawInfo.getId());
                            params.put("type","3");
                            helper.clearHistory(params, new BaseNetCallBack<Void>() {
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
                            BusinessUtils.jumpToPage(activity,luckdrawInfo.getType(),luckdrawInfo.getSkipPage(),luckdrawInfo.getTitle());
                        }
                    });

                    secKillLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String,String> params = new HashMap<>();
                            params.put("bannerId",""+seckillInfo.getId());
                            params.put("type","3");
                            helper.clearHistory(params, new BaseNetCallBack<Void>() {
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
                            BusinessUtils.jumpToPage(activity,seckillInfo.getType(),seckillInfo.getSkipPage(),seckillInfo.getTitle());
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

        if (!StringUtils.isTrimmedEmpty(BusinessUtils.getToken())) {
            //刷新购物车数量
            loadCartCount();
        }

    }

    private void loadCartCount() {
        helper.getProductCount(new BaseNetCallBack<ProdCountResponseBean>() {
            @Override
            public void onSuccess(ProdCountResponseBean data) {
                if (data.getCartCount() == 0) {
                    cartCountText.setVisibility(View.GONE);
                } else {
                    cartCountText.setVisibility(View.VISIBLE);
                    if (data.getCartCount() > 99) {
                        cartCountText.setText("99+");
                    } else {
                        cartCountText.setText("" + data.getCartCount());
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

    private void showCouponFlow() {
        if (BusinessUtils.getUserInfo().isNewMember()) {
            showNewMemberCoupon();
        } else {
            showCouponDialog();
        }
    }

    private void maybeShowActivityBanner(){
        long lastTime = BusinessUtils.getLoggedPopAdTime();
        if (lastTime == 0) {
            showActivityBanner();
        } else if (System.currentTimeMillis() - lastTime > 10 * 60 * 1000) {
            //超过10分钟没弹框，这里再弹框
            showActivityBanner();
        }
    }

    private void showActivityBanner(){
        Map<String,String> params = new HashMap<>();
        params.put("pageType","21");
        helper.getBanners(params, new BaseNetCallBack<List<BannerResponseBean>>() {
            @Override
            public void onSuccess(List<BannerResponseBean> data) {

                if (data.size() >= 1){
                    DialogUtils.showImageDialog(activity, BusinessUtils.getImageUrl(data.get(0).getImageUrl()), new DialogUtils.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            //获取oaid
                            UMConfigure.getOaid(activity, new OnGetOaidListener() {
                                @Override
                                public void onGetOaid(String s) {
                                    LogUtils.logDebug(MALL_TAG,s);
                                }
                            });
                            Map<String,String> params = new HashMap<>();
                            params.put("bannerId",data.get(0).getId());
                            params.put("type","1");
                            helper.clearHistory(params, new BaseNetCallBack<Void>() {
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
                            BusinessUtils.jumpToPage(activity,data.get(0).getType(),data.get(0).getSkipPage(),data.get(0).getTitle());
                        }
                    }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    });
                }
                BusinessUtils.setLoggedPopAdTime(System.currentTimeMillis());//记录广告时间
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
     * 新用户优惠券
     */
    private void showNewMemberCoupon() {
        helper.getNewUserCoupon(new BaseNetCallBack<CouponDialogBean>() {
            @Override
            public void onSuccess(CouponDialogBean data) {
                if (data !=null){
                    //不为空的话，就弹框
                    DialogUtils.showCouponDialog(activity, data).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            maybeShowActivityBanner();
                        }
                    });
                }else {
                    //返回null，那么就走老的逻辑
                    showCouponDialog();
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

    private void showCouponDialog(){
        helper.getCouponDialog(new BaseNetCallBack<CouponDialogBean>() {
            @Override
            public void onSuccess(CouponDialogBean data) {
                if (data == null || data.getCouponList().size() == 0) {
                    //没有优惠券，也会去看是否有广告
                    maybeShowActivityBanner();
                } else {
                    DialogUtils.showCouponDialog(activity, data).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            maybeShowActivityBanner();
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

    @LoginRequired
    private void toCart() {
        JoinPoint joinPoint = Factory.makeJP(toCartJoinPoint, FragmentTwo3.this, this);
        checkLoginAspect(FragmentTwo3.this, joinPoint, LoginFilterAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void openCart(FragmentTwo3 fragmentTwo3, JoinPoint pjp) {
        CartActivity.start(fragmentTwo3.activity);
    }


    private static final void checkLoginAspect(FragmentTwo3 fragmentTwo3, JoinPoint joinPoint, LoginFilterAspect loginFilterAspect, ProceedingJoinPoint pjp) {
        LoginFilter loginManger = AppGlobals.getInstance().getLoginFilter();
        if (loginManger == null) {
            throw new RuntimeException("LoginManger没有初始化");
        }
        Signature signature = pjp.getSignature();
        if (!(signature instanceof CodeSignature)) {
            throw new RuntimeException("该注解只能用于方法上");
        }

        Method method = ((MethodSignature) signature).getMethod();//获取方法上的注解
        LoginRequired loginAnnotation = method.getAnnotation(LoginRequired.class);
        if (loginAnnotation == null) {
            return;
        }
        Context mContext = AppGlobals.getInstance().getContext();
        if (loginManger.isLoggedIn(mContext)) {
            FragmentTwo3.openCart(fragmentTwo3, pjp);
        } else {
            loginManger.startLogin(mContext, loginAnnotation.loginDefine());
        }
    }

    private void showLoginBanner(){

        Map<String,String> params = new HashMap<>();
        params.put("pageType","20");
        helper.getBanners(params, new BaseNetCallBack<List<BannerResponseBean>>() {
            @Override
            public void onSuccess(List<BannerResponseBean> data) {

                if (data.size() >= 1){
                    DialogUtils.showImageDialog(activity, BusinessUtils.getImageUrl(data.get(0).getImageUrl()), new DialogUtils.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            //获取oaid
                            UMConfigure.getOaid(activity, new OnGetOaidListener() {
                                @Override
                                public void onGetOaid(String s) {
                                    LogUtils.logDebug(MALL_TAG,s);
                                }
                            });
                            Map<String,String> params = new HashMap<>();
                            params.put("bannerId",data.get(0).getId());
                            params.put("type","1");
                            helper.clearHistory(params, new BaseNetCallBack<Void>() {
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
                            LoginActivity.start(activity);
                        }
                    }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    });
                }
                BusinessUtils.setPopWindowAdTime(System.currentTimeMillis());//记录广告时间
            }

            @Override
            public void onFailure(HttpError httpError) {

            }

            @Override
            public void onEmptyData() {

            }
        });

    }

    private void initListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                TrackUtils.trackEvent(activity, "Mall_Drop_Down");
                currentPage = 1;
                FragmentTwo3.this.refreshLayout.setEnableLoadMore(true);
                loadGoodsList(false);
                loadHomeData();
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                currentPage++;
                loadGoodsList(true);
            }
        });

        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchGoodsActivity.start(activity, "from_mall_search", "");
            }
        });

        classifyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListRequestBean requestBean = new ListRequestBean();
                helper.getClassifyChildren(requestBean, new BaseNetCallBack<List<ClassifyChildrenBean>>() {
                    @Override
                    public void onSuccess(List<ClassifyChildrenBean> data) {
                        if (data.size() == 0) {
                            return;
                        }
                        SortBean sortBean = new SortBean();
                        ArrayList<SortBean.CategoryOneArrayBean> classifyList = new ArrayList<>();

                        for (ClassifyChildrenBean childrenBeanParent : data) {
                            SortBean.CategoryOneArrayBean categoryOneArrayBean = new SortBean.CategoryOneArrayBean();
                            categoryOneArrayBean.setName(childrenBeanParent.getTitle());
                            List<SortBean.CategoryOneArrayBean.CategoryTwoArrayBean> twoArrayBeanList = new ArrayList<>();
                            for (ClassifyChildrenBean.ChildrenBean childrenBean : childrenBeanParent.getChildren()) {
                                SortBean.CategoryOneArrayBean.CategoryTwoArrayBean categoryTwoArrayBean = new SortBean.CategoryOneArrayBean.CategoryTwoArrayBean();
                                categoryTwoArrayBean.setName(childrenBean.getTitle());
                                categoryTwoArrayBean.setJumpType(childrenBean.getJumpType());
                                categoryTwoArrayBean.setJumpParam(childrenBean.getJumpParam());
                                categoryTwoArrayBean.setImg(childrenBean.getIcon());
                                twoArrayBeanList.add(categoryTwoArrayBean);
                            }
                            categoryOneArrayBean.setCategoryTwoArray(twoArrayBeanList);
                            classifyList.add(categoryOneArrayBean);
                        }

                        sortBean.setCategoryOneArray(classifyList);
                        Intent intent = new Intent(activity, GangedRvActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", sortBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(HttpError httpError) {

                    }

                    @Override
                    public void onEmptyData() {

                    }
                });
            }
        });

        cartIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toCart();
            }
        });
    }

    private void initRecyclerView() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new StaggeredGridLayoutSpacesItemDecoration2(activity, 5));
        recyclerView.setLayoutManager(layoutManager);
        goodsAdapter = new GoodsAdapter(R.layout.item_goods);
        recyclerView.setAdapter(goodsAdapter);

        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                Map<String, Object> params = new HashMap<>();
                params.put("ProductID", goodsAdapter.getData().get(position).getGoodsId());
                if (position < 10) {
                    TrackUtils.trackEventWithParams(activity, "MallList_Product_Rank_click", params);
                } else {
                    TrackUtils.trackEventWithParams(activity, "MallList_Product_click", params);
                }
                GoodsDetailActivity.launch(activity, goodsAdapter.getData().get(position).getGoodsId());
            }
        });

        //添加头部布局
        View headerView = getLayoutInflater().inflate(R.layout.item_mall_top, (ViewGroup) recyclerView.getParent(), false);
        banner = headerView.findViewById(R.id.banner);
        viewPager = headerView.findViewById(R.id.vp);
        indicator = headerView.findViewById(R.id.indicator);
        rewardTitle1 = headerView.findViewById(R.id.tvRewardTitle1);
        rewardDesc1 = headerView.findViewById(R.id.tvRewardDesc1);
        rewardImage1 = headerView.findViewById(R.id.ivReward1);
        rewardImage2 = headerView.findViewById(R.id.ivReward2);
        rewardPrice1 = headerView.findViewById(R.id.tvRewardPrice1);
        rewardPrice2 = headerView.findViewById(R.id.tvRewardPrice2);
        secKillTitle1 = headerView.findViewById(R.id.tvSecKillTitle1);
        secKillDesc1 = headerView.findViewById(R.id.tvSecKillDesc1);
        secKillImage1 = headerView.findViewById(R.id.ivSecKill1);
        secKillImage2 = headerView.findViewById(R.id.ivSecKill2);
        secKillPrice1 = headerView.findViewById(R.id.tvSecKillPrice1);
        secKillPrice2 = headerView.findViewById(R.id.tvSecKillPrice2);
        title1 = headerView.findViewById(R.id.tvTitle1);
        desc1 = headerView.findViewById(R.id.tvDesc1);
        image1 = headerView.findViewById(R.id.iv1);
        title2 = headerView.findViewById(R.id.tvTitle2);
        desc2 = headerView.findViewById(R.id.tvDesc2);
        image2 = headerView.findViewById(R.id.iv2);
        title3 = headerView.findViewById(R.id.tvTitle3);
        desc3 = headerView.findViewById(R.id.tvDesc3);
        image3 = headerView.findViewById(R.id.iv3);
        title4 = headerView.findViewById(R.id.tvTitle4);
        desc4 = headerView.findViewById(R.id.tvDesc4);
        image4 = headerView.findViewById(R.id.iv4);
        rewardLayout = headerView.findViewById(R.id.llReward);
        secKillLayout = headerView.findViewById(R.id.llSecKill);
        layout1 = headerView.findViewById(R.id.cl1);
        layout2 = headerView.findViewById(R.id.cl2);
        layout3 = headerView.findViewById(R.id.cl3);
        layout4 = headerView.findViewById(R.id.cl4);

        headerImage = headerView.findViewById(R.id.iv);

        goodsAdapter.addHeaderView(headerView);

        //列表滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (!recyclerView.canScrollVertically(-1)) {
                    headerImage.setVisibility(View.GONE);
                    FragmentTwo3.this.recyclerView.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_00ffffff));
                } else {
                    headerImage.setVisibility(View.VISIBLE);
                    FragmentTwo3.this.recyclerView.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_f6f6fa));
                }
            }
        });

        //适配头部界面尺寸
        ViewGroup.LayoutParams layoutParams = headerImage.getLayoutParams();
        int height = ImmersionBar.getStatusBarHeight(activity) + DensityUtils.dp2px(activity, 68);
        layoutParams.height = DensityUtils.dp2px(activity, 275) - height;
        headerImage.setLayoutParams(layoutParams);

    }

    @Override
    public void setStatusBarPadding(int padding) {
        StatusLayoutHelper.setStatusBarPadding(this, padding);
    }

    @Override
    public void showLoadingView() {
        StatusLayoutHelper.showLoadingView(this);
    }

    @Override
    public void showRetryView(StatusLayout.StatusRetryListener statusRetryListener) {
        StatusLayoutHelper.showRetryView(this, statusRetryListener);
    }

    @Override
    public void showEmptyView() {
        StatusLayoutHelper.showEmptyView(this);
    }

    @Override
    public void showErrorView(Drawable draw, CharSequence text, StatusLayout.StatusRetryListener statusRetryListener) {
        StatusLayoutHelper.showErrorView(this, draw, text, statusRetryListener);
    }

    @Override
    public void showCustomView(int layoutId, int padding, StatusLayout.StatusRetryListener statusRetryListener) {
        StatusLayoutHelper.showCustomView(this, layoutId, padding, statusRetryListener);
    }

    @Override
    public void hideStatusView() {
        StatusLayoutHelper.hideStatusView(this);
    }

    private void initViews() {
        titleIcon = rootView.findViewById(R.id.mIv);
        titleLayout = rootView.findViewById(R.id.llTitle);
        topView = rootView.findViewById(R.id.top_view);
        titleBar = rootView.findViewById(R.id.title);
        refreshLayout = rootView.findViewById(R.id.srl);
        statusLayout = rootView.findViewById(R.id.statusLayout);
        recyclerView = rootView.findViewById(R.id.rv);
        marqueeView = rootView.findViewById(R.id.smv);
        hintText = rootView.findViewById(R.id.tvHint1);
        searchLayout = rootView.findViewById(R.id.clSearch);
        classifyText = rootView.findViewById(R.id.tvClassify);
        cartIcon = rootView.findViewById(R.id.ivCart);
        cartCountText = rootView.findViewById(R.id.tvNum);
    }


    private void loadGoodsList(boolean isLoadMore) {
        MallHomeRequestBean requestBean = new MallHomeRequestBean();
        requestBean.setCurrent(currentPage);
        requestBean.setSize(pageSize);
        requestBean.setClassId("-1");
        helper.getMallHomeGoods(requestBean, new BaseNetCallBack<List<MallGoodsBean>>() {
            @Override
            public void onSuccess(List<MallGoodsBean> data) {
                hideStatusView();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (isLoadMore) {
                    if (data == null || data.size() == 0) {
                        refreshLayout.setNoMoreData(true);
                        return;
                    }
                    goodsAdapter.addData(data);
                } else {
                    goodsAdapter.setList(null);
                    if (data == null || data.size() == 0) {
                        showEmptyView();
                        refreshLayout.setEnableLoadMore(false);
                        return;
                    }
                    goodsAdapter.setList(data);
                }
            }

            @Override
            public void onFailure(HttpError httpError) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    private OnDownloadListenerAdapter downloadCallback = new OnDownloadListenerAdapter() {
        @Override
        public void start() {
            super.start();
            progressTitle.setText("开始下载...");
        }

        @Override
        public void downloading(int max, int progress) {
            progressTitle.setText("下载中...");
            // 已经下载的
            downloadProgressBar.setProgress((int) ((double) progress / max * 100));
        }

        @Override
        public void done(File apk) {
            super.done(apk);

            progressTitle.setText("下载完成请安装");

            // 下载完成
            if (updateProgressDialog != null) {
                updateProgressDialog.dismiss();
            }
        }

        @Override
        public void cancel() {
            //下载被取消
            super.cancel();
        }

        @Override
        public void error(Exception e) {
            super.error(e);

        }
    };


    private Dialog updateDialog;

    /**
     * 显示版本更新对话框
     *
     * @param version   当前是新版本号
     * @param content   更新内容
     * @param cancelOutside 是否可以在界面外取消
     */
    private void showUpdateDialog(String version, String content, String url, boolean cancelOutside) {
        updateDialog = new Dialog(activity, R.style.Dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_version_update, null);
        updateDialog.setContentView(view);
        Window dialogWindow = updateDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8);
        lp.width = width;
        dialogWindow.setAttributes(lp);
        updateDialog.setCancelable(cancelOutside);
        updateDialog.setCanceledOnTouchOutside(cancelOutside);

        TextView versionNumTextView = updateDialog.findViewById(R.id.tvVersionNumber);
        versionNumTextView.setText("发现新版本 V" + version);
        RecyclerView recyclerView = updateDialog.findViewById(R.id.rvUpdateContent);

        if (!StringUtils.isEmpty(content)) {
            if (content.contains("|")) {
                List<String> contentList;
                String[] sTitle;
                sTitle = content.split("\\|");
                if (sTitle.length > 0) {
                    contentList = Arrays.asList(sTitle);
                    if (contentList != null && contentList.size() > 0) {
                        LinearLayoutManager layoutmanager = new LinearLayoutManager(AppContext.getContext());
                        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(layoutmanager);
                        recyclerView.setAdapter(new VersionUpdateContentAdapter(R.layout.item_version_update_content, contentList));
                    }
                }
            } else {
                List<String> contentList = new ArrayList<>();
                contentList.add(content);
                LinearLayoutManager layoutmanager = new LinearLayoutManager(AppContext.getContext());
                layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutmanager);
                recyclerView.setAdapter(new VersionUpdateContentAdapter(R.layout.item_version_update_content, contentList));
            }
        }
        TextView update = (TextView) updateDialog.findViewById(R.id.tvUpdate);
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isConnected()) {
                    if (StringUtils.isEmpty(url)) {
                        ToastUtil.show("文件下载路径异常");
                    } else {
                        updateDialog.dismiss();
                        downloadApk(url);
                    }
                } else {
                    ToastUtil.show("请检查网络设置");
                }
            }
        });
        ImageView close = updateDialog.findViewById(R.id.ivVersionClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
            }
        });
        updateDialog.show();
    }

    private Dialog updateProgressDialog;
    private TextView progressTitle;
    private TextView hideProgressButton;
    private NumberProgressBar downloadProgressBar;


    private void showUpdateProgressDialog() {
        updateProgressDialog = new Dialog(activity, R.style.Dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_version_update_progress, null);
        updateProgressDialog.setContentView(view);
        Window dialogWindow = updateProgressDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8);
        lp.width = width;
        dialogWindow.setAttributes(lp);
        updateProgressDialog.setCancelable(true);
        updateProgressDialog.setCanceledOnTouchOutside(true);
        updateProgressDialog.setCancelable(false);

        hideProgressButton = updateProgressDialog.findViewById(R.id.tvYincang);
        progressTitle = updateProgressDialog.findViewById(R.id.tvBiaoti);
        downloadProgressBar = updateProgressDialog.findViewById(R.id.numProgerssBar);

        hideProgressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateProgressDialog.dismiss();
            }
        });

        downloadProgressBar.setProgress(0);
        downloadProgressBar.setMax(100);
        updateProgressDialog.show();
    }

    private void downloadApk(String url) {
        showUpdateProgressDialog();
        UpdateConfiguration downloadConfig = new UpdateConfiguration()
                .setEnableLog(true)
                .setJumpInstallPage(true)
                .setShowNotification(true)
                .setShowBgdToast(false)
                .setOnDownloadListener(downloadCallback);//下载回调


        DownloadManager.getInstance(activity)
                .setApkName("cell.apk")//文件名
                .setApkUrl(url)//下载地址
                .setSmallIcon(R.mipmap.ic_launcher)//通知栏图标
                .setConfiguration(downloadConfig)//设置配置
                .download();//开始下载

    }



}
