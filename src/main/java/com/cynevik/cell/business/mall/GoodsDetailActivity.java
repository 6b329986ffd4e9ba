/*
 * Shows one goods item. initData binds the views and wires the listeners, then starts three
 * independent requests: the goods detail, the cart count and the first page of recommendations.
 * loadGoodsDetail fills the page from GoodsInfoBean and keeps it in goodsInfo, which the click,
 * share and service handlers read later. Buying goes through buyActionText: each button sets it
 * before showSku, which either checks the pre-sale balance or opens one cached SkuDialog. Scroll
 * position picks the highlighted tab and fades in the title bar.
 */
package com.cynevik.cell.business.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cc.shinichi.library.bean.ImageInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.adapter.MultipleTypesAdapter;
import com.cynevik.cell.adapter.VideoHolder;
import com.cynevik.cell.base.BasePublishActivity;
import com.cynevik.cell.business.main.ImageDetailActivity;
import com.cynevik.cell.business.mall.BrandActivity;
import com.cynevik.cell.business.mall.CartActivity;
import com.cynevik.cell.business.mall.GoodsDetailActivity;
import com.cynevik.cell.business.mall.IPActivity;
import com.cynevik.cell.business.mall.MallSpecFragment;
import com.cynevik.cell.business.mall.SecurityFragment;
import com.cynevik.cell.business.mall.StoreDetailActivity;
import com.cynevik.cell.business.mall.UnpackActivity;
import com.cynevik.cell.business.mall.adapter.GoodsAdapter;
import com.cynevik.cell.business.mall.adapter.TopicAdapter;
import com.cynevik.cell.business.mall.adapter.UnpackAdapter;
import com.cynevik.cell.business.mall.custom.CustomAttachPopup2;
import com.cynevik.cell.business.mall.order.ConfirmOrderCommonActivity;
import com.cynevik.cell.business.mall.order.ConfirmOrderPreSellActivity;
import com.cynevik.cell.business.mine.FeedBackActivity;
import com.cynevik.cell.business.order.PreSellOrderActivity;
import com.cynevik.cell.business.pop.SessionListActivity;
import com.cynevik.cell.business.publish.PublishActivity;
import com.cynevik.cell.business.topic.TopicDetailActivity;
import com.cynevik.cell.dkplayer.activity.TikTok1Activity;
import com.cynevik.cell.entity.AddCartRequestBean;
import com.cynevik.cell.entity.CartResponseBean;
import com.cynevik.cell.entity.CollectRequestBean;
import com.cynevik.cell.entity.DataBean;
import com.cynevik.cell.entity.DynamicListBean;
import com.cynevik.cell.entity.GoodsInfoBean;
import com.cynevik.cell.entity.GoodsInfoRequestBean;
import com.cynevik.cell.entity.MallGoodsBean;
import com.cynevik.cell.entity.MallSpecBean;
import com.cynevik.cell.entity.PreSaleResponseBean;
import com.cynevik.cell.entity.ProdCountResponseBean;
import com.cynevik.cell.entity.Product;
import com.cynevik.cell.entity.PublishDynamicRelatedGoodsBean;
import com.cynevik.cell.entity.QIYuUserInfoBean;
import com.cynevik.cell.entity.RecommendRelatedRequestBean;
import com.cynevik.cell.entity.TopicsBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.widgets.MyWebView;
import com.cynevik.cell.widgets.StaggeredGridLayoutSpacesItemDecoration;
import com.cynevik.cell.widgets.VodControlViewUseForGoodsDetail;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videoplayer.player.VideoView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import app.core.JsBridge;
import app.common.core.status.StatusView;
import app.business.BusinessUtils;
import app.sku.dialog.SkuDialog;
import app.preview.ImagePreviewUtil;
import app.core.text.CenterImageSpan;
import app.common.util.AppInstallUtil;
import app.common.util.DateUtils2;
import app.common.util.DensityUtils;
import app.common.util.DialogUtils;
import app.common.util.DurationUtils;
import app.common.util.LogUtils;
import app.common.util.StringUtils;
import app.common.util.TimeUtils;
import app.common.util.ToastUtil;
import app.cell.common.util.ViewUtils;
import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class GoodsDetailActivity
        extends BasePublishActivity
        implements StatusView {

    private static final String TAG = GoodsDetailActivity.class.getSimpleName();

    /**
     * Created by initVideoPlayer only when the goods has a video; otherwise it stays null, which
     * is why back, pause, resume and destroy all check it.
     */
    private VideoView videoView;
    private StandardVideoController videoController;
    private ErrorView errorView;
    private CompleteView completeView;
    private TitleView titleView;

    /**
     * Rebuilt on each successful detail load. The banner click reads its holders by the same
     * positions as the list passed in.
     */
    private MultipleTypesAdapter pagerAdapter;
    //商品详情区域底部的滚动位置
    private int topOffset;
    //推荐区域顶部的滚动位置
    private int tabOffset;
    /**
     * Read from the "id" extra that launch() puts in. It is sent with the detail, recommendation,
     * pre-sale and security requests.
     */
    private String goodsId;
    /**
     * Null until the first successful detail load. The click handlers and the share listener read
     * it directly, and the collect handler flips its isCollection flag in place.
     */
    GoodsInfoBean goodsInfo;
    /**
     * Set by each bottom button just before showSku and passed to the dialog as its action text.
     * For normal goods the dialog's main action orders on "立即购买" or "两者都有" and adds to the cart on
     * "确定".
     */
    private String buyActionText = "立即购买";

    private StatusLayout statusLayout;
    private ConstraintLayout contentLayout;
    private ConstraintLayout titleLayout;
    private ImageView backButton;
    private ImageView moreButton;
    private ImageView cartButton;
    private TextView cartCountText; //购物车数量
    private ImageView shareButton;
    private LinearLayout topLayout;
    private LinearLayout goodsTabLayout;
    private TextView goodsTabText;
    private LinearLayout detailTabLayout;
    private TextView detailTabText;
    private LinearLayout recommendTabLayout;
    private TextView recommendTabText;
    private NestedScrollView scrollView; //滚动视图
    private LinearLayout goodsLayout;
    private ConstraintLayout item1Layout;
    private Banner bannerView;  //轮播图
    private LinearLayout commonGoodsLayout;
    private TextView priceText;
    private TextView price11Text;
    private TextView price2HintText;
    private TextView price2Text;
    private ConstraintLayout preSellGoodsLayout;
    private TextView price3Text;
    private TextView price31Text;
    private TextView price4Text;
    private TextView statusText;
    private LinearLayout countDownLayout;
    private TextView dayText;
    private TextView hourText;
    private TextView minuteText;
    private TextView secondText;
    private TextView titleText;
    private TextView newProductText;
    private TextView classifyText;
    private TextView sellNumText;
    private LinearLayout preSellFlowLayout;
    private LinearLayout preSell1Layout;
    private ImageView preSell1Icon;
    private TextView preSell1Text;
    private TextView preSell1TimeText;
    private LinearLayout preSell2Layout;
    private ImageView preSell2Icon;
    private TextView preSell2Text;
    private TextView preSell2TimeText;
    private LinearLayout preSell3Layout;
    private ImageView preSell3Icon;
    private TextView preSell3Text;
    private TextView preSell3TimeText;
    private LinearLayout chooseLayout;
    private TextView chooseHintText;
    private TextView chooseText;
    private ImageView icon1;
    private ImageView icon2;
    private ImageView icon3;
    private ImageView icon4;
    private TextView chooseNumText;
    private TextView deliverHintText;
    private TextView deliverText;
    private ConstraintLayout ipLayout;
    private TextView ipHintText;
    private TextView ipText;
    private ConstraintLayout brandLayout;
    private TextView brandHintText;
    private TextView brandText;
    private ConstraintLayout specLayout;
    private TextView specHintText;
    private TextView attributeText;
    private ConstraintLayout securityLayout;
    private ImageView hintImage;
    private TextView securityText;
    private TextView securityHintText1;
    private TextView securityHintText2;
    private ConstraintLayout storeLayout;
    private ImageView storeIcon;
    private TextView storeNameText;
    private TextView storeDesText;
    private ConstraintLayout unpackLayout;
    private TextView unpackText1;
    private TextView unpackText2;
    private RecyclerView unpackRecycler;
    private LinearLayout unpackLayout2;
    private RecyclerView topicRecycler;
    private LinearLayout item2Layout;
    private MyWebView describeWebView;
    private RecyclerView recyclerView;
    private ConstraintLayout bottomLayout;
    private LinearLayout storeLayout2;
    private ImageView storeIcon2;
    private LinearLayout serviceLayout;
    private LinearLayout collectLayout;
    private ImageView collectIcon;
    private ConstraintLayout addCartLayout;
    private TextView addCartText;
    private ConstraintLayout buyLayout;
    private TextView buyText;
    private TextView buyHintText;
    private LinearLayout topicLayout;
    private SmartRefreshLayout refreshLayout;
    private GoodsAdapter goodsAdapter;
    private CountDownTimer countDownTimer; //预售倒计时
    /**
     * Page number for recommendations, starting at 1. Only the load-more listener changes it, by
     * adding one each time.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * Kept current by the unread listener and handed to the more-menu popup each time it opens.
     */
    private int unreadCount = 0;
    /**
     * Registered in initView and removed in onDestroy using this same instance.
     */
    private UnreadCountChangeListener unreadCountListener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int count) {
            unreadCount = count;
        }
    };
    /**
     * Built on the first showSku and reused after that, so its product, prices and skus are fixed
     * from goodsInfo as it was at that moment.
     */
    private SkuDialog skuDialog;
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtils.logDebug(GoodsDetailActivity.class.getSimpleName(), "onError" + throwable.toString());
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // The share is reported to the server as soon as the platform share starts, whether it
            // later completes or not. The result of that report is ignored.
            Map<String, String> map = new HashMap<>();
            map.put("goodsId", "" + goodsInfo.getId());
            loadingHelper.shareGoods(map, new BaseNetCallBack<Void>() {
                @Override
                public void onSuccess(Void data) {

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
        public void onResult(SHARE_MEDIA share_media) {

        }
    };
    /**
     * Image sources found in the description HTML, or null when none matched. They are handed to
     * JsBridge, which the injected click script calls.
     */
    private String[] imageUrls;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exhibitor_goods_detail;
    }

    @Override
    public void initData() {
        // initView has to run first, because initListener and the three loaders use the views it
        // looks up.
        initView();
        goodsId = getString("id");
        // The status layout shows loading until the detail succeeds and hides it. A failure swaps
        // it for the error state instead.
        showLoading();
        initListener();
        ImmersionBar.with(activity)
                .titleBar(titleLayout)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .init();
        // The three requests are independent and may complete in any order. Each callback touches
        // only its own views.
        loadGoodsDetail();
        loadCartCount();
        loadRecommendGoods(false);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    /**
     * Builds the player and its controller each time a detail with a video loads. The VideoView is
     * not attached anywhere until playVideo moves it into the tapped banner item.
     */
    public void initVideoPlayer(String videoUrl) {
        //创建VideoView
        videoView = new VideoView(getRealActivity());
        //设置循环播放
        videoView.setLooping(true);
        //创建控制栏
        videoController = new StandardVideoController(getRealActivity());
        //添加错误界面
        errorView = new ErrorView(getRealActivity());
        // Error, completion, title, control and gesture components are added in that order.
        videoController.addControlComponent(errorView);
        //添加播放完成界面
        completeView = new CompleteView(getRealActivity());
        videoController.addControlComponent(completeView);
        //添加标题栏
        titleView = new TitleView(getRealActivity());
        videoController.addControlComponent(titleView);
        // This control view receives the raw video path, while the banner item uses the toImageUrl
        // form.
        VodControlViewUseForGoodsDetail vodControlView = new VodControlViewUseForGoodsDetail(getRealActivity(), videoUrl);
        vodControlView.setmFullScreenVisible(true);
        videoController.addControlComponent(vodControlView);
        //滑动调节亮度，音量，进度
        videoController.addControlComponent(new GestureView(getRealActivity()));

        // Orientation follow is off, so turning the device does not switch the player to full
        // screen.
        videoController.setEnableOrientation(false);//不让自动旋转屏幕
        //为VideoView设置控制栏
        videoView.setVideoController(videoController);
    }

    private void initView() {
        statusLayout = (StatusLayout) findViewById(R.id.statusLayout);
        contentLayout = (ConstraintLayout) findViewById(R.id.cl);
        titleLayout = (ConstraintLayout) findViewById(R.id.clTitle);
        backButton = (ImageView) findViewById(R.id.ivBack);
        moreButton = (ImageView) findViewById(R.id.ivMore);
        cartButton = (ImageView) findViewById(R.id.ivCart);
        cartCountText = (TextView) findViewById(R.id.tvNum);
        shareButton = (ImageView) findViewById(R.id.ivShare);
        topLayout = (LinearLayout) findViewById(R.id.llTop);
        goodsTabLayout = (LinearLayout) findViewById(R.id.llGoodsTab);
        goodsTabText = (TextView) findViewById(R.id.tvGoodsTab);
        detailTabLayout = (LinearLayout) findViewById(R.id.llDetailTab);
        detailTabText = (TextView) findViewById(R.id.tvDetailTab);
        recommendTabLayout = (LinearLayout) findViewById(R.id.llRecommendTab);
        recommendTabText = (TextView) findViewById(R.id.tvRecommendTab);
        scrollView = (NestedScrollView) findViewById(R.id.nsv);
        goodsLayout = (LinearLayout) findViewById(R.id.llGoods);
        item1Layout = (ConstraintLayout) findViewById(R.id.item1);
        bannerView = (Banner) findViewById(R.id.banner);
        commonGoodsLayout = (LinearLayout) findViewById(R.id.llCommonGoods);
        priceText = (TextView) findViewById(R.id.tvPrice1);
        price11Text = (TextView) findViewById(R.id.tvPrice11);
        price2HintText = (TextView) findViewById(R.id.tvPrice2Hint);
        price2Text = (TextView) findViewById(R.id.tvPrice2);
        preSellGoodsLayout = (ConstraintLayout) findViewById(R.id.llPreSellGoods);
        price3Text = (TextView) findViewById(R.id.tvPrice3);
        price31Text = (TextView) findViewById(R.id.tvPrice31);
        price4Text = (TextView) findViewById(R.id.tvPrice4);
        statusText = (TextView) findViewById(R.id.tvStatus);
        countDownLayout = (LinearLayout) findViewById(R.id.llCountDown);
        dayText = (TextView) findViewById(R.id.tvDay);
        hourText = (TextView) findViewById(R.id.tvHour);
        minuteText = (TextView) findViewById(R.id.tvMinute);
        secondText = (TextView) findViewById(R.id.tvSecond);
        titleText = (TextView) findViewById(R.id.tvTitle);
        newProductText = (TextView) findViewById(R.id.tvNewProduct);
        classifyText = (TextView) findViewById(R.id.tvClassify);
        sellNumText = (TextView) findViewById(R.id.tvSellNum);
        preSellFlowLayout = (LinearLayout) findViewById(R.id.llPreSellFlow);
        preSell1Layout = (LinearLayout) findViewById(R.id.llPreSell1);
        preSell1Icon = (ImageView) findViewById(R.id.ivPreSell1);
        preSell1Text = (TextView) findViewById(R.id.tvPreSell1);
        preSell1TimeText = (TextView) findViewById(R.id.tvPreSell1Time);
        preSell2Layout = (LinearLayout) findViewById(R.id.llPreSell2);
        preSell2Icon = (ImageView) findViewById(R.id.ivPreSell2);
        preSell2Text = (TextView) findViewById(R.id.tvPreSell2);
        preSell2TimeText = (TextView) findViewById(R.id.tvPreSell2Time);
        preSell3Layout = (LinearLayout) findViewById(R.id.llPreSell3);
        preSell3Icon = (ImageView) findViewById(R.id.ivPreSell3);
        preSell3Text = (TextView) findViewById(R.id.tvPreSell3);
        preSell3TimeText = (TextView) findViewById(R.id.tvPreSell3Time);
        chooseLayout = (LinearLayout) findViewById(R.id.llChoose);
        chooseHintText = (TextView) findViewById(R.id.tvChooseHint);
        chooseText = (TextView) findViewById(R.id.tvChoose);
        icon1 = (ImageView) findViewById(R.id.iv1);
        icon2 = (ImageView) findViewById(R.id.iv2);
        icon3 = (ImageView) findViewById(R.id.iv3);
        icon4 = (ImageView) findViewById(R.id.iv4);
        chooseNumText = (TextView) findViewById(R.id.tvChooseNum);
        deliverHintText = (TextView) findViewById(R.id.tvDeliverHint);
        deliverText = (TextView) findViewById(R.id.tvDeliver);
        ipLayout = (ConstraintLayout) findViewById(R.id.clIp);
        ipHintText = (TextView) findViewById(R.id.tvIpHint);
        ipText = (TextView) findViewById(R.id.tvIp);
        brandLayout = (ConstraintLayout) findViewById(R.id.clBrand);
        brandHintText = (TextView) findViewById(R.id.tvBrandHint);
        brandText = (TextView) findViewById(R.id.tvBrand);
        specLayout = (ConstraintLayout) findViewById(R.id.clSpec);
        specHintText = (TextView) findViewById(R.id.tvSpecHint);
        attributeText = (TextView) findViewById(R.id.tvAttribute);
        securityLayout = (ConstraintLayout) findViewById(R.id.clSecurity);
        hintImage = (ImageView) findViewById(R.id.ivHint1);
        securityText = (TextView) findViewById(R.id.tvSecurity);
        securityHintText1 = (TextView) findViewById(R.id.tvSecurityHint1);
        securityHintText2 = (TextView) findViewById(R.id.tvSecurityHint2);
        storeLayout = (ConstraintLayout) findViewById(R.id.clStore);
        storeIcon = (ImageView) findViewById(R.id.ivStore1);
        storeNameText = (TextView) findViewById(R.id.tvStoreName);
        storeDesText = (TextView) findViewById(R.id.tvStoreDes);
        unpackLayout = (ConstraintLayout) findViewById(R.id.clUnpack);
        unpackText1 = (TextView) findViewById(R.id.tvUnpack1);
        unpackText2 = (TextView) findViewById(R.id.tvUnpack2);
        unpackRecycler = (RecyclerView) findViewById(R.id.rvUnpack);
        unpackLayout2 = (LinearLayout) findViewById(R.id.llUnpack2);
        topicRecycler = (RecyclerView) findViewById(R.id.rvTopic);
        item2Layout = (LinearLayout) findViewById(R.id.item2);
        describeWebView = (MyWebView) findViewById(R.id.webView);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        bottomLayout = (ConstraintLayout) findViewById(R.id.clBottom);
        storeLayout2 = (LinearLayout) findViewById(R.id.llStore);
        storeIcon2 = (ImageView) findViewById(R.id.ivStore);
        serviceLayout = (LinearLayout) findViewById(R.id.llService);
        collectLayout = (LinearLayout) findViewById(R.id.llCollect);
        collectIcon = (ImageView) findViewById(R.id.ivCollect);
        addCartLayout = (ConstraintLayout) findViewById(R.id.clAddCart);
        addCartText = (TextView) findViewById(R.id.tvAddCart);
        buyLayout = (ConstraintLayout) findViewById(R.id.clBuy);
        buyText = (TextView) findViewById(R.id.tvBuy);
        buyHintText = (TextView) findViewById(R.id.tvBuyHint);
        topicLayout = (LinearLayout) findViewById(R.id.llTopic);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.srl);
        // The top bar starts fully transparent, and the scroll listener raises its alpha from 0 to
        // 1.
        topLayout.setAlpha(0.0f);
        // true adds the listener. onDestroy calls the same method with false to remove it.
        Unicorn.addUnreadCountChangeListener(unreadCountListener, true);
        // Recommendations are laid out in a two-column vertical staggered grid, with spacing 8
        // from the item decoration.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new StaggeredGridLayoutSpacesItemDecoration(activity, 8));
        recyclerView.setLayoutManager(manager);
        goodsAdapter = new GoodsAdapter(R.layout.item_goods);
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                MallGoodsBean mallGoodsBean = goodsAdapter.getData().get(position);
                // Opens another detail screen on top of this one for the tapped recommendation.
                GoodsDetailActivity.launch(activity, mallGoodsBean.getGoodsId());
            }
        });
    }

    private void loadCartCount() {
        loadingHelper.getProductCount(new BaseNetCallBack<ProdCountResponseBean>() {
            @Override
            public void onSuccess(ProdCountResponseBean data) {
                // Zero hides the badge, and counts above 99 are capped. For example, 120 shows
                // "99+" and 99 shows "99". Failures and empty responses leave the badge as it was.
                // This runs on start, on every resume and after each successful add to cart.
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
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError error) {

            }
        });
    }

    private void loadGoodsDetail() {
        // A reload comes from the retry button or from the countdown finishing. Cancelling first
        // keeps two timers from writing to the same day, hour, minute and second views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        GoodsInfoRequestBean bean = new GoodsInfoRequestBean();
        bean.setGoodsId(goodsId);
        // The request handle is added to disposables. All the views below are filled inside
        // onSuccess, so nothing shows goods data before the response arrives.
        disposables.add(loadingHelper.getGoodsInfo(bean, new BaseNetCallBack<GoodsInfoBean>() {
            @Override
            public void onSuccess(GoodsInfoBean data) {
                // Hides the overlay that showLoading put over the page.
                statusLayout.setVisibility(View.GONE);
                LogUtils.logDebug(TAG, data.toString());
                goodsInfo = data;
                sellNumText.setText(data.getSoldNum() + "人付款");
                // The collection flag chooses the filled or the hollow icon. The collect button
                // later flips both the flag and the icon after its request succeeds.
                if (goodsInfo.isIsCollection()) {
                    collectIcon.setImageResource(R.drawable.mall_collect1);
                } else {
                    collectIcon.setImageResource(R.drawable.mall_collect);
                }

                //加载轮播视频部分
                List<DataBean> list = new ArrayList<>();
                // A video, if present, becomes banner item 0 with viewType 2, and the images
                // follow with viewType 1. For example, a video and 3 images give [video, img0,
                // img1, img2], so image indexes are shifted by one.
                if (!StringUtils.isTrimmedEmpty(data.getIntroduceBean().getVideoUrl())) {
                    list.add(new DataBean(BusinessUtils.toImageUrl(data.getIntroduceBean().getVideoUrl()), null, 2));
                    initVideoPlayer(data.getIntroduceBean().getVideoUrl());
                }

                // The images field is a comma-separated list, and each part becomes one image item
                // in order.
                for (String imageUrl : DurationUtils.splitByComma(data.getIntroduceBean().getImages())) {
                    list.add(new DataBean(BusinessUtils.toImageUrl(imageUrl), null, 1));
                }
                pagerAdapter = new MultipleTypesAdapter(activity, list);
                bannerView.addBannerLifecycleObserver(activity) //添加生命周期观察者
                        .setAdapter(pagerAdapter)
                        .setIndicator(new RectangleIndicator(activity))
                        .addOnPageChangeListener(new OnPageChangeListener() {
                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }

                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {

                            }
                        });

                bannerView.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object o, int position) {
                        // Banner positions match the list built above, so the holder at a position
                        // belongs to list.get(position).
                        RecyclerView.ViewHolder viewHolder = ((MultipleTypesAdapter) bannerView.getAdapter()).getHolders().get(position);
                        if (viewHolder instanceof VideoHolder) {
                            playVideo((VideoHolder) viewHolder, list.get(position));
                        } else {
                            // Each non-image item decrements position, so a banner position
                            // becomes an index among images only. With a video first, tapping
                            // banner 2 (img1) gives preview index 1.
                            List<String> onlyImageList = new ArrayList<>();
                            for (DataBean dataBean : list) {
                                if (dataBean.viewType == 1) {
                                    onlyImageList.add(dataBean.imageUrl);
                                } else {
                                    position--;
                                }
                            }
                            List<ImageInfo> imageInfoList = new ArrayList<>();
                            ArrayList<String> datas = new ArrayList<>();
                            for (String url : onlyImageList) {
                                // The thumbnail and the original use the same URL, so the preview
                                // loads one image per page.
                                ImageInfo imageInfo = new ImageInfo();
                                imageInfo.setThumbnailUrl(url);
                                imageInfo.setOriginUrl(url);
                                imageInfoList.add(imageInfo);
                            }
                            //调用大图预览方法
                            ImagePreviewUtil.show(activity, position, datas, imageInfoList, false);
                        }
                    }
                });

                // Each "[" is a placeholder that a CenterImageSpan replaces, with spaces keeping
                // badges and title apart. In "[ [ Title", index 0 gets the self-operated badge and
                // index 2 the pre-sale badge; with one badge only index 0 is used.
                if (data.isIsFlagship() && data.isIsPreSale()) {
                    SpannableStringBuilder ssb = new SpannableStringBuilder("[ [ " + data.getTitle());
                    //把第一个图片的位置占住
                    ssb.setSpan(new CenterImageSpan(activity, R.drawable.mall_self_support), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    //把第二个图片的位置占住
                    ssb.setSpan(new CenterImageSpan(activity, R.drawable.mall_presell), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    titleText.setText(ssb);
                } else if (data.isIsFlagship()) {
                    SpannableStringBuilder ssb = new SpannableStringBuilder("[ " + data.getTitle());
                    //把第一个图片的位置占住
                    ssb.setSpan(new CenterImageSpan(activity, R.drawable.mall_self_support), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    titleText.setText(ssb);
                } else if (data.isIsPreSale()) {
                    SpannableStringBuilder ssb = new SpannableStringBuilder("[ " + data.getTitle());
                    //把第一个图片的位置占住
                    ssb.setSpan(new CenterImageSpan(activity, R.drawable.mall_presell), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    titleText.setText(ssb);
                } else {
                    titleText.setText(data.getTitle());
                }

                // Pre-sale goods cannot go into the cart: the add button is greyed out and made
                // unclickable. The deposit block and the three-step flow replace the normal price.
                // setClickable(false) here runs after initListener attached the click listeners,
                // so it stays in effect.
                if (data.isIsPreSale()) {
                    addCartLayout.setClickable(false);
                    addCartLayout.setBackgroundResource(R.drawable.shape20dp999);
                    addCartText.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                    commonGoodsLayout.setVisibility(View.GONE);
                    preSellGoodsLayout.setVisibility(View.VISIBLE);
                    preSellFlowLayout.setVisibility(View.VISIBLE);
                    // The deposit is split at the dot: "12.50" shows "12" and ".50" at 12dp. When
                    // the whole part is "0" the decimals grow to 20dp, so "0.99" shows "0" and
                    // ".99" at 20dp. A price without a dot shows whole and hides the decimal view.
                    if (data.getPreSaleMode().getDepositPrice().contains(".")) {
                        // split takes a regular expression, which is why the dot is escaped.
                        String[] temp = data.getPreSaleMode().getDepositPrice().split("\\.");
                        price3Text.setText(temp[0]);
                        if (temp[0].equals("0")) {
                            price31Text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                        } else {
                            price31Text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                        }
                        price31Text.setText("." + temp[1]);
                        price31Text.setVisibility(View.VISIBLE);
                    } else {
                        price3Text.setText(data.getPreSaleMode().getDepositPrice());
                        price31Text.setVisibility(View.GONE);
                    }
                    // The sale price is shown beside the deposit as "¥<price>起", for example
                    // "¥199起".
                    price4Text.setText("¥" + data.getSalePrice() + "起");
                    // The deposit end and balance end include minutes; the delivery time shows
                    // only the day.
                    String preSellTime = DateUtils2.formatTime(data.getPreSaleMode().getDepositEndTimeL(), "yyyy-MM-dd HH:mm");
                    String ShouldTime = DateUtils2.formatTime(data.getPreSaleMode().getAccountDueEndTimeL(), "yyyy-MM-dd HH:mm");
                    String GiveTime = DateUtils2.formatTime(data.getPreSaleMode().getDeliverTimeL(), "yyyy-MM-dd");
                    preSell1TimeText.setText(preSellTime + " 截止");
                    preSell2TimeText.setText(ShouldTime + " 截止");
                    preSell3TimeText.setText(GiveTime);

                    // depositStatus picks the stage and colours the three flow steps: 0 marks none
                    // of them, 1 and 2 the first, 3 and 4 the first two, and 5 all three. It also
                    // sets the buy button. Values outside 0 to 5 leave these views as they were.
                    int depositStatus = data.getPreSaleMode().getDepositStatus();
                    // Not started: the button is greyed, unclickable and labelled with the status,
                    // with no price hint.
                    if (depositStatus == 0) {
                        statusText.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                        statusText.setText("预售未开始");
                        preSell1Icon.setImageResource(R.drawable.mall_logo3);
                        preSell2Icon.setImageResource(R.drawable.mall_logo3);
                        preSell3Icon.setImageResource(R.drawable.mall_logo3);
                        preSell1Text.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                        preSell1TimeText.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                        preSell2Text.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                        preSell2TimeText.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                        preSell3Text.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                        preSell3TimeText.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                        buyLayout.setBackgroundResource(R.drawable.shape20dp9992);

                        buyHintText.setVisibility(View.GONE);
                        buyText.setText("预售未开始");
                        buyLayout.setClickable(false);
                    } else if (depositStatus == 1) {
                        statusText.setTextColor(ContextCompat.getColor(activity, R.color.col_f02f8b));
                        statusText.setText("离预定结束");
                        preSell1Icon.setImageResource(R.drawable.mall_logo2);
                        preSell2Icon.setImageResource(R.drawable.mall_logo3);
                        preSell3Icon.setImageResource(R.drawable.mall_logo3);
                        preSell1Text.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                        preSell1TimeText.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                        preSell2Text.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                        preSell2TimeText.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                        preSell3Text.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                        preSell3TimeText.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));

                        countDownLayout.setVisibility(View.VISIBLE);
                        // getSurplusImeL is the remaining time in milliseconds. startCountDown
                        // hides the countdown again when it is zero or less.
                        startCountDown(data.getPreSaleMode().getSurplusImeL());
                        buyText.setText("付定金");
                        buyHintText.setVisibility(View.VISIBLE);
                        buyHintText.setText("¥" + data.getPreSaleMode().getDepositPrice() + "起");
                        buyLayout.setBackgroundResource(R.drawable.shape20dpf02f8b);
                        // goodsInfo is the same object as data here, because it was assigned at
                        // the top of onSuccess.
                        if (goodsInfo.getStock() == 0) {
                            buyLayout.setBackgroundResource(R.drawable.shape20dp9992);
                            buyHintText.setVisibility(View.GONE);
                            buyText.setText("售罄");
                            buyLayout.setClickable(false);
                        }
                    } else if (depositStatus == 2) {
                        // Status 2 shows the balance label but greys the button and disables it.
                        // Status 3 shows the same label with a pink, clickable button.
                        statusText.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                        statusText.setText("待付尾款");
                        buyText.setText("去付尾款");
                        buyHintText.setVisibility(View.GONE);
                        buyLayout.setBackgroundResource(R.drawable.shape20dp9992);
                        buyLayout.setClickable(false);
                        preSell1Icon.setImageResource(R.drawable.mall_logo2);
                        preSell2Icon.setImageResource(R.drawable.mall_logo3);
                        preSell3Icon.setImageResource(R.drawable.mall_logo3);
                        preSell1Text.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                        preSell1TimeText.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                        preSell2Text.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                        preSell2TimeText.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                        preSell3Text.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                        preSell3TimeText.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                    } else if (depositStatus == 3) {
                        statusText.setTextColor(ContextCompat.getColor(activity, R.color.col_f02f8b));
                        statusText.setText("待付尾款");
                        preSell1Icon.setImageResource(R.drawable.mall_logo2);
                        preSell2Icon.setImageResource(R.drawable.mall_logo2);
                        preSell3Icon.setImageResource(R.drawable.mall_logo3);
                        preSell1Text.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                        preSell1TimeText.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                        preSell2Text.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                        preSell2TimeText.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                        preSell3Text.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                        preSell3TimeText.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));

                        buyText.setText("去付尾款");
                        buyHintText.setVisibility(View.GONE);
                        buyLayout.setBackgroundResource(R.drawable.shape20dpf02f8b);
                    } else if (depositStatus == 4) {
                        // Statuses 4 and 5 both end the sale with a disabled button. They differ
                        // only in whether the third flow step is marked.
                        statusText.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                        statusText.setText("预售结束");
                        buyLayout.setBackgroundResource(R.drawable.shape20dp9992);
                        buyHintText.setVisibility(View.GONE);
                        buyText.setText("预售结束");
                        buyLayout.setClickable(false);
                        preSell1Icon.setImageResource(R.drawable.mall_logo2);
                        preSell2Icon.setImageResource(R.drawable.mall_logo2);
                        preSell3Icon.setImageResource(R.drawable.mall_logo3);
                        preSell1Text.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                        preSell1TimeText.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                        preSell2Text.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                        preSell2TimeText.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                        preSell3Text.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                        preSell3TimeText.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                    } else if (depositStatus == 5) {
                        statusText.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                        statusText.setText("预售结束");
                        preSell1Icon.setImageResource(R.drawable.mall_logo2);
                        preSell2Icon.setImageResource(R.drawable.mall_logo2);
                        preSell3Icon.setImageResource(R.drawable.mall_logo2);
                        preSell1Text.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                        preSell1TimeText.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                        preSell2Text.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                        preSell2TimeText.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                        preSell3Text.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
                        preSell3TimeText.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));

                        buyLayout.setBackgroundResource(R.drawable.shape20dp9992);
                        buyHintText.setVisibility(View.GONE);
                        buyText.setText("预售结束");
                        buyLayout.setClickable(false);
                    }

                } else {
                    // Normal goods turn the add button back on, because the same views can be
                    // refilled by a reload.
                    addCartLayout.setClickable(true);
                    addCartLayout.setBackgroundResource(R.drawable.shape20dpf02f8b2);
                    addCartText.setTextColor(ContextCompat.getColor(activity, R.color.col_cb266c));
                    commonGoodsLayout.setVisibility(View.VISIBLE);
                    // The sale price uses the same whole and decimal split as the deposit: "0.5"
                    // shows "0" with ".5" at 20dp.
                    if (data.getSalePrice().contains(".")) {
                        String[] temp = data.getSalePrice().split("\\.");
                        priceText.setText(temp[0]);
                        if (temp[0].equals("0")) {
                            price11Text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                        } else {
                            price11Text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                        }
                        price11Text.setText("." + temp[1]);
                        price11Text.setVisibility(View.VISIBLE);
                    } else {
                        priceText.setText(data.getSalePrice());
                        price11Text.setVisibility(View.GONE);
                    }
                    LogUtils.logDebug(TAG, data.getOriPrice());

                    // The struck-through original price shows only when it is neither "0.00" nor
                    // "0". For example, "299" shows "¥299起" with a line through it.
                    if (!data.getOriPrice().equals("0.00") && !data.getOriPrice().equals("0")) {
                        price2HintText.setVisibility(View.VISIBLE);
                        price2Text.setVisibility(View.VISIBLE);
                        price2Text.setText("¥" + data.getOriPrice() + "起");
                        price2Text.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 加中划线
                    } else {
                        price2Text.setVisibility(View.GONE);
                        price2HintText.setVisibility(View.GONE);
                    }

                    preSellGoodsLayout.setVisibility(View.GONE);
                    preSellFlowLayout.setVisibility(View.GONE);

                    buyText.setText("立即购买");
                    buyHintText.setVisibility(View.GONE);
                    buyLayout.setBackgroundResource(R.drawable.shape20dpf02f8b);
                    // Zero stock disables both bottom buttons and labels the buy button "售罄",
                    // after the normal settings above were applied.
                    if (goodsInfo.getStock() == 0) {
                        buyLayout.setBackgroundResource(R.drawable.shape20dp9992);
                        buyHintText.setVisibility(View.GONE);
                        buyText.setText("售罄");
                        buyLayout.setClickable(false);
                        addCartLayout.setClickable(false);
                        addCartLayout.setBackgroundResource(R.drawable.shape20dp999);
                        addCartText.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
                    }
                }

                attributeText.setText(data.getAttributeStr());
                GoodsInfoBean.SkuDisplayBean sku = data.getSkuDisplay();
                chooseText.setText(sku.getSkuNameStr());
                // isHasLiked decides whether the "N种可选" count appears next to the chosen-spec
                // text. For example, a count of 3 gives "3种可选".
                if (sku.isHasLiked()) {
                    chooseNumText.setVisibility(View.VISIBLE);
                    chooseNumText.setText(sku.getSkuCount() + "种可选");
                } else {
                    chooseNumText.setVisibility(View.GONE);
                }
                deliverText.setText(data.getDeliveryStr());
                securityText.setText(data.getGuaranteeStr());

                GoodsInfoBean.MerchantInfoBean merchantInfo = data.getMerchantInfo();
                ImageLoader.loadUrlRounded(activity, BusinessUtils.toImageUrl(merchantInfo.getShopLogo()), storeIcon, 4);
                storeNameText.setText(merchantInfo.getShopName());
                // For example, a shop with 120 goods and 5 new ones gives "120件商品 ｜ 30天内上新 5 件".
                storeDesText.setText(merchantInfo.getGoodsCount() + "件商品 ｜ 30天内上新 " + merchantInfo.getUpNewCount() + " 件");
                //规格预览图
                if (sku.getSkuCount() == 1) {
                    // skuCount decides how many of the four preview slots show. For example, 2
                    // shows icon1 and icon2 and leaves icon3 and icon4 INVISIBLE so they keep
                    // their space; 4 or more fill all four; 0 changes none. The image list is read
                    // by index up to that count, so it must hold at least min(count, 4) entries. A
                    // null entry after the first keeps that slot's previous image.
                    icon1.setVisibility(View.VISIBLE);
                    icon2.setVisibility(View.INVISIBLE);
                    icon3.setVisibility(View.INVISIBLE);
                    icon4.setVisibility(View.INVISIBLE);
                    ImageLoader.loadUrlRounded(activity, BusinessUtils.firstImageUrl(sku.getSkuImgList().get(0)), icon1, 4);
                } else if (sku.getSkuCount() == 2) {
                    icon1.setVisibility(View.VISIBLE);
                    icon2.setVisibility(View.VISIBLE);
                    icon3.setVisibility(View.INVISIBLE);
                    icon4.setVisibility(View.INVISIBLE);
                    ImageLoader.loadUrlRounded(activity, BusinessUtils.firstImageUrl(sku.getSkuImgList().get(0)), icon1, 4);
                    if (sku.getSkuImgList().get(1) != null) {
                        ImageLoader.loadUrlRounded(activity, BusinessUtils.firstImageUrl(sku.getSkuImgList().get(1)), icon2, 4);
                    }
                } else if (sku.getSkuCount() == 3) {
                    icon1.setVisibility(View.VISIBLE);
                    icon2.setVisibility(View.VISIBLE);
                    icon3.setVisibility(View.VISIBLE);
                    icon4.setVisibility(View.INVISIBLE);
                    ImageLoader.loadUrlRounded(activity, BusinessUtils.firstImageUrl(sku.getSkuImgList().get(0)), icon1, 4);
                    if (sku.getSkuImgList().get(1) != null) {
                        ImageLoader.loadUrlRounded(activity, BusinessUtils.firstImageUrl(sku.getSkuImgList().get(1)), icon2, 4);
                    }
                    if (sku.getSkuImgList().get(2) != null) {
                        ImageLoader.loadUrlRounded(activity, BusinessUtils.firstImageUrl(sku.getSkuImgList().get(2)), icon3, 4);
                    }
                } else if (sku.getSkuCount() >= 4) {
                    icon1.setVisibility(View.VISIBLE);
                    icon2.setVisibility(View.VISIBLE);
                    icon3.setVisibility(View.VISIBLE);
                    icon4.setVisibility(View.VISIBLE);
                    ImageLoader.loadUrlRounded(activity, BusinessUtils.firstImageUrl(sku.getSkuImgList().get(0)), icon1, 4);
                    if (sku.getSkuImgList().get(1) != null) {
                        ImageLoader.loadUrlRounded(activity, BusinessUtils.firstImageUrl(sku.getSkuImgList().get(1)), icon2, 4);
                    }
                    if (sku.getSkuImgList().get(2) != null) {
                        ImageLoader.loadUrlRounded(activity, BusinessUtils.firstImageUrl(sku.getSkuImgList().get(2)), icon3, 4);
                    }
                    if (sku.getSkuImgList().get(3) != null) {
                        ImageLoader.loadUrlRounded(activity, BusinessUtils.firstImageUrl(sku.getSkuImgList().get(3)), icon4, 4);
                    }
                }

                if (data.isIsNewGoods()) {
                    newProductText.setVisibility(View.VISIBLE);
                } else {
                    newProductText.setVisibility(View.GONE);
                }

                classifyText.setText(data.getClassStr());
                String detailHtml = data.getDescribes();
                // The description HTML loads with no base URL. extractImageUrls reads the image
                // sources from the same HTML, and JsBridge receives them under the name
                // "imagelistener", which the script injected on page finish calls.
                describeWebView.loadDataWithBaseURL(null, detailHtml, "text/html", "UTF-8", null);
                imageUrls = extractImageUrls(detailHtml);
                describeWebView.addJavascriptInterface(new JsBridge(activity, imageUrls), "imagelistener");
                describeWebView.setWebViewClient(new ImageClickWebViewClient());
                ipText.setText(data.getIpName());
                brandText.setText(data.getBrandName());
                securityHintText1.setText(data.getDeliveryTimeStr());

                // With zero posts, only the publish prompt shows. Otherwise a 4-column list of the
                // returned records and the text that opens UnpackActivity replace it.
                unpackText1.setText("开箱晒物 (" + data.getUserDynamicPage().getTotal() + ")");
                if (data.getUserDynamicPage().getTotal() == 0) {
                    unpackLayout2.setVisibility(View.VISIBLE);
                    unpackText2.setVisibility(View.GONE);
                } else {
                    unpackLayout2.setVisibility(View.GONE);
                    unpackText2.setVisibility(View.VISIBLE);
                    unpackRecycler.setLayoutManager(new GridLayoutManager(activity, 4));

                    UnpackAdapter unpackAdapter = new UnpackAdapter(R.layout.item_unpack);
                    unpackRecycler.setAdapter(unpackAdapter);
                    unpackAdapter.setList(data.getUserDynamicPage().getRecords());
                    unpackAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                            DynamicListBean dynamicListBean = unpackAdapter.getData().get(position);
                            // contentType 0 opens ImageDetailActivity by id. Any other value goes
                            // to TikTok1Activity with the whole post as JSON.
                            if (dynamicListBean.getContentType() == 0) {
                                ImageDetailActivity.start(activity, dynamicListBean.getId(), "from_goods_detail");
                            } else {
                                Bundle localBundle = new Bundle();
                                localBundle.putString("fromType", "from_goods_detail");
                                localBundle.putString("jsonData", GsonUtil.toJson(dynamicListBean));
                                TikTok1Activity.launch(activity, localBundle);
                            }
                        }
                    });
                }

                // The topic section hides when the list is empty, but the adapter below is still
                // set up with that empty list.
                if (data.getTopics().size() == 0) {
                    topicLayout.setVisibility(View.GONE);
                } else {
                    topicLayout.setVisibility(View.VISIBLE);
                }
                FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity, FlexDirection.ROW);
                layoutManager.setFlexDirection(FlexDirection.ROW);
                // Wrapping rows let the topic chips flow onto as many lines as they need.
                layoutManager.setFlexWrap(FlexWrap.WRAP);//设置换行
                layoutManager.setAlignItems(AlignItems.STRETCH);
                topicRecycler.setLayoutManager(layoutManager);
                TopicAdapter topicAdapter = new TopicAdapter(R.layout.item_topic);
                topicRecycler.setAdapter(topicAdapter);
                topicAdapter.setList(data.getTopics());
                topicAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                        TopicsBean topicsBean = topicAdapter.getData().get(position);
                        TopicDetailActivity.start(activity, "" + topicsBean.getId());
                    }
                });
            }

            @Override
            public void onFailure(HttpError error) {
                // Business code "-1" only shows a toast and leaves the page as it is. "-407" shows
                // a toast and closes the page. Any other failure shows the error state, whose
                // retry shows loading again and repeats this request.
                if (error.businessCode.equals("-1")) {
                    ToastUtil.show(error.description);
                } else if (error.businessCode.equals("-407")) {
                    ToastUtil.show(error.description);
                    finish();
                } else {
                    showError(new StatusLayout.StatusRetryListener() {
                        @Override
                        public void onRetry(StatusLayout layout) {
                            showLoading();
                            loadGoodsDetail();
                        }
                    });
                }
            }

            @Override
            public void onEmptyData() {

            }

        }));
    }

    /**
     * Builds the price note for the service product card.
     */
    private String buildPriceText() {
        String price;
        String originPrice;

        // Pre-sale goods use the deposit range and other goods the sale range.
        if (goodsInfo.isIsPreSale()) {
            price = goodsInfo.getPreSaleMode().getDepositPrice();
            originPrice = goodsInfo.getPreSaleMode().getMaxDepositPrice();
        } else {
            price = goodsInfo.getSalePrice();
            originPrice = goodsInfo.getMaxSalePrice();
        }
        // Equal low and high give one price, such as "¥ 9.90", and different ones give a range,
        // such as "¥ 9.90-19.90". The comparison is on strings, so "10" and "10.00" produce a
        // range.
        if (price.equals(originPrice)) {
            return "¥ " + price;
        }
        return "¥ " + price + "-" + originPrice;
    }

    /**
     * The product card handed to the customer-service session holds the title, the first image,
     * the price note and a share page address for this goods id. The description is a single
     * space.
     */
    ProductDetail buildShareProduct() {
        String url = "https://app.shop.example/share/#/shopGoods?id=" + goodsInfo.getId() + "&fromchannel=kefu";
        return new ProductDetail.Builder()
                .setTitle(goodsInfo.getTitle())
                .setDesc(" ")
                .setPicture(BusinessUtils.firstImageUrl(goodsInfo.getIntroduceBean().getImages()))
                .setUrl(url)
                .setNote(buildPriceText())
                .setShow(1)
                .setAlwaysSend(true)
                .build();
    }

    /**
     * The first load replaces the list; if it comes back empty, it shows the empty state and turns
     * load-more off. Load-more appends its page, and an empty page marks that there is no more
     * data. Both finish the refresh indicators before any early return. Failures and empty
     * responses change nothing.
     */
    private void loadRecommendGoods(boolean isLoadMore) {
        RecommendRelatedRequestBean bean = new RecommendRelatedRequestBean();
        bean.setGoodsId(goodsId);
        bean.setCurrent(currentPage);
        bean.setSize(pageSize);
        loadingHelper.getRecommendedGoods(bean, new BaseNetCallBack<List<MallGoodsBean>>() {
            @Override
            public void onSuccess(List<MallGoodsBean> data) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (isLoadMore) {
                    if (data == null || data.size() == 0) {
                        refreshLayout.setNoMoreData(true);
                        return;
                    }
                    goodsAdapter.addData(data);
                } else {
                    // Cleared before the empty check, so an empty first page leaves no old items
                    // on screen.
                    goodsAdapter.setList(null);
                    if (data == null || data.size() == 0) {
                        showEmpty();
                        refreshLayout.setEnableLoadMore(false);
                        return;
                    }
                    goodsAdapter.setList(data);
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
     * Scans for img tags whose src ends in a listed image extension or at a word boundary. Group 1
     * is the optional quote and group 2 the address. Matching ignores case, and a null input fails
     * in matcher(). Nothing found returns null rather than an empty array.
     */
    public static String[] extractImageUrls(String htmlContent) {
        List<String> imageSrcList = new ArrayList<>();

        // 使用正则表达式提取图片链接
        String regex = "<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>";
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(htmlContent);
        while (matcher.find()) {
            // A quoted address is taken whole, and an unquoted one is cut at its first whitespace.
            // For example, <img src="a/b.png"> gives "a/b.png".
            String group1 = matcher.group(1);
            // 未加引号的地址截到第一个空白为止
            imageSrcList.add(group1 == null || group1.trim().length() == 0 ? matcher.group(2).split("\\s+")[0] : matcher.group(2));
        }
        if (imageSrcList.size() == 0) {
            Log.e("imageSrcList", "资讯中未匹配到图片链接");
            return null;
        } else {
            return imageSrcList.toArray(new String[imageSrcList.size()]);
        }
    }

    private void showSkuDialog() {
        // Without a sku list no dialog opens, so the buy, add and spec buttons do nothing.
        if (goodsInfo.getSkuList() == null) {
            return;
        }
        // Built once; later calls only change the action text and show the dialog again. Price,
        // stock and skus therefore come from goodsInfo as it was on the first open.
        if (skuDialog == null) {
            skuDialog = new SkuDialog(activity);
            ImmersionBar.with(activity, skuDialog)
                    .transparentStatusBar()
                    .init();
            Product productData = new Product();
            // The main image is the first sku preview image, so the list must hold at least one
            // entry.
            productData.setMainImage(BusinessUtils.toImageUrl(goodsInfo.getSkuDisplay().getSkuImgList().get(0)));
            if (goodsInfo.isIsPreSale()) {
                productData.setSellingPrice(goodsInfo.getPreSaleMode().getDepositPrice());
                productData.setOriginPrice(goodsInfo.getPreSaleMode().getMaxDepositPrice());
            } else {
                productData.setSellingPrice(goodsInfo.getSalePrice());
                productData.setOriginPrice(goodsInfo.getMaxSalePrice());
            }
            productData.setId(goodsInfo.getId());
            // The product-level stock is set to 1, while each sku below carries its own stocks.
            productData.setStockQuantity(1);
            productData.setPurchaseLimit(goodsInfo.getMaxCondition());
            productData.setSpecList(goodsInfo.getSpecList());

            List<Sku> skuList = new ArrayList<>();
            for (GoodsInfoBean.SkuListBean skuData : goodsInfo.getSkuList()) {
                Sku sku = new Sku();
                sku.setId(skuData.getSkuId());
                if (goodsInfo.isIsPreSale()) {
                    // Pre-sale skus are priced by their deposit, to match the product price set
                    // above.
                    sku.setSellingPrice("" + skuData.getDepositPrice());
                } else {
                    sku.setSellingPrice("" + skuData.getPrice());
                }
                sku.setMainImage(BusinessUtils.toImageUrl(skuData.getPic()));
                sku.setStockQuantity(skuData.getStocks());
                // properties has the form "key:value;key:value", so "color:red;size:L" gives two
                // attributes, (color, red) and (size, L). A pair without a colon fails at get(1).
                List<String> skuPropertyList = DurationUtils.split(skuData.getProperties(), ";");
                List<SkuAttribute> attributeList = new ArrayList<>();
                for (String skuProperty : skuPropertyList) {
                    List<String> skuIndividualPropertyList = DurationUtils.split(skuProperty, ":");
                    SkuAttribute attribute = new SkuAttribute();
                    attribute.setKey(skuIndividualPropertyList.get(0));
                    attribute.setValue(skuIndividualPropertyList.get(1));
                    attributeList.add(attribute);
                }
                sku.setAttributes(attributeList);
                skuList.add(sku);
            }
            productData.setSkus(skuList);

            skuDialog.bindProduct(productData, new SkuDialog.SkuSelectListener() {
                @Override
                public void onAction(int type, Sku selectedSku, int quantity) {
                    // Dialog action types: 0 adds the chosen sku and quantity to the cart, and 1
                    // runs the main action for the current buyActionText. Any other type only
                    // shows the current selection in chooseText.
                    if (type == 0) {
                        AddCartRequestBean requestBean = new AddCartRequestBean();
                        requestBean.setCount(quantity);
                        requestBean.setGoodsId(goodsInfo.getId());
                        requestBean.setShopId(goodsInfo.getMerchantInfo().getShopId());
                        requestBean.setSkuId(selectedSku.getId());
                        loadingHelper.addToCart(requestBean, new BaseNetCallBack<CartResponseBean>() {
                            @Override
                            public void onSuccess(CartResponseBean data) {
                                onAddCartSuccess();
                                // After a successful add, the badge is refreshed from the server
                                // rather than incremented here.
                                loadCartCount();
                            }

                            @Override
                            public void onFailure(HttpError httpError) {
                                ToastUtil.show(httpError.description);
                            }

                            @Override
                            public void onEmptyData() {

                            }
                        });
                    } else if (type == 1) {
                        // Pre-sale deposit: the server check with type "1" has to allow paying the
                        // deposit before the order screen opens; otherwise its reason is shown.
                        // The sku, the goods and the quantity are passed on as JSON and text.
                        if (goodsInfo.isIsPreSale()) {
                            GoodsInfoRequestBean bean = new GoodsInfoRequestBean();
                            bean.setGoodsId(goodsId);
                            bean.setType("1");
                            loadingHelper.getPreSaleInfo(bean, new BaseNetCallBack<PreSaleResponseBean>() {
                                @Override
                                public void onSuccess(PreSaleResponseBean data) {
                                    if (data.isIsPayDeposit()) {
                                        ConfirmOrderPreSellActivity.start6(activity, GsonUtil.toJson(selectedSku), GsonUtil.toJson(goodsInfo), "" + quantity);
                                    } else {
                                        ToastUtil.show(data.getReason());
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
                        } else {
                            // For normal goods, "立即购买" from the buy button and "两者都有" from the
                            // spec row go to order confirmation. "确定" from the add button is the
                            // only other value set, and it adds to the cart.
                            if (buyActionText.equals("立即购买") || buyActionText.equals("两者都有")) {
                                ConfirmOrderCommonActivity.startFromGoods(activity, "from_goods_detail", GsonUtil.toJson(selectedSku), GsonUtil.toJson(goodsInfo), "" + quantity);
                            } else {
                                AddCartRequestBean requestBean = new AddCartRequestBean();
                                requestBean.setCount(quantity);
                                requestBean.setGoodsId(goodsInfo.getId());
                                requestBean.setShopId(goodsInfo.getMerchantInfo().getShopId());
                                requestBean.setSkuId(selectedSku.getId());
                                loadingHelper.addToCart(requestBean, new BaseNetCallBack<CartResponseBean>() {
                                    @Override
                                    public void onSuccess(CartResponseBean data) {
                                        onAddCartSuccess();
                                        loadCartCount();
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
                        }
                    } else {
                        // A cleared selection falls back to the server's spec summary. Otherwise
                        // the attribute values are joined with "/", so red and L give "red/L".
                        if (selectedSku == null) {
                            chooseText.setText(goodsInfo.getSkuDisplay().getSkuNameStr());
                        } else {
                            List<String> propertyTextList = new ArrayList<>();
                            for (SkuAttribute attribute : selectedSku.getAttributes()) {
                                propertyTextList.add(attribute.getValue());
                            }
                            chooseText.setText(DurationUtils.join(propertyTextList, "/"));
                        }
                    }
                }
            });
        }
        skuDialog.setActionText(buyActionText);
        skuDialog.show();
    }

    private void onAddCartSuccess() {
        DialogUtils.showAddCartSuccess(activity);
    }

    /**
     * Ticks once a second and writes the days, hours, minutes and seconds. When it finishes, it
     * reloads the detail so the next stage replaces the countdown.
     */
    private void startCountDown(long countdownMillis) {
        // 如果剩余时间为 0 或负数，隐藏倒计时
        if (countdownMillis <= 0) {
            countDownLayout.setVisibility(View.GONE);
            return;
        }
        // The timer is kept in countDownTimer so reloads and onDestroy can cancel it.
        countDownTimer = new CountDownTimer(countdownMillis, 1000) {
            @Override
            public void onFinish() {
                loadGoodsDetail();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // 依次为天、时、分、秒
                List<String> shouldTime = DurationUtils.splitByComma(TimeUtils.formatCountDown(millisUntilFinished));
                // Each part is padded to two digits. For example, 1 day, 5 hours, 30 minutes and 7
                // seconds show 01, 05, 30 and 07, and values of 10 or more show unchanged.
                if (Integer.parseInt(shouldTime.get(0)) < 10) {
                    dayText.setText("0" + shouldTime.get(0));
                } else {
                    dayText.setText(shouldTime.get(0));
                }

                if (Integer.parseInt(shouldTime.get(1)) < 10) {
                    hourText.setText("0" + shouldTime.get(1));
                } else {
                    hourText.setText(shouldTime.get(1));
                }

                if (Integer.parseInt(shouldTime.get(2)) < 10) {
                    minuteText.setText("0" + shouldTime.get(2));
                } else {
                    minuteText.setText(shouldTime.get(2));
                }

                if (Integer.parseInt(shouldTime.get(3)) < 10) {
                    secondText.setText("0" + shouldTime.get(3));
                } else {
                    secondText.setText(shouldTime.get(3));
                }
            }
        }.start();
    }

    /**
     * Moves the one VideoView into the tapped holder's container at index 0 and starts it. The
     * holder's player view becomes a controller component for this run. initVideoPlayer must have
     * run, and the detail load does that whenever it adds a video item.
     */
    private void playVideo(VideoHolder holder, DataBean videoBean) {
        videoView.setUrl(videoBean.imageUrl);
        titleView.setTitle(videoBean.title);
        videoController.addControlComponent(holder.playerView, true);
        //把VideoView从原来的父布局中移除
        ViewUtils.removeFromParent(videoView);
        // Index 0 puts the player under the holder's other views in that container.
        holder.playerContainer.addView(videoView, 0); //然后把该视频添加到当前点击的位置
        videoView.start();
    }

    /**
     * Puts the goods id under "id", the extra initData reads.
     */
    public static void launch(Context context, String goodsId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("id", goodsId);
        context.startActivity(intent);
    }

    /**
     * Pre-sale goods at status 2 or 3 skip the sku dialog. The server check with type "2" decides
     * whether the balance can be paid and, if so, opens the first balance order. Every other case
     * opens the sku dialog.
     */
    private void showSku() {
        if (goodsInfo.isIsPreSale()) {
            int depositStatus = goodsInfo.getPreSaleMode().getDepositStatus();
            if (depositStatus == 2 || depositStatus == 3) {
                GoodsInfoRequestBean bean = new GoodsInfoRequestBean();
                bean.setGoodsId(goodsId);
                bean.setType("2");
                loadingHelper.getPreSaleInfo(bean, new BaseNetCallBack<PreSaleResponseBean>() {
                    @Override
                    public void onSuccess(PreSaleResponseBean data) {
                        if (data.isIsPayBalance()) {
                            // Only the first entry of orderBalance is used.
                            PreSellOrderActivity.launch(activity, data.getOrderBalance().get(0).getOrderId());
                        } else {
                            LogUtils.logDebug(TAG, "进入了不能付尾款分支");
                            ToastUtil.show(data.getReason());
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
                return;
            }
        }
        showSkuDialog();
    }

    private void initListener() {
        buyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyActionText = "立即购买";
                showSku();
            }
        });
        addCartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyActionText = "确定";
                showSku();
            }
        });
        chooseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spec row follows the buy button's label. Blocked states only repeat their
                // label as a toast. Any other label, such as buy now or "付定金", opens the dialog
                // with both actions.
                String text = buyText.getText().toString();
                switch (text) {
                    case "预售未开始":
                        ToastUtil.show("预售未开始");
                        return;
                    case "售罄":
                        ToastUtil.show("售罄");
                        return;
                    case "去付尾款":
                        ToastUtil.show("去付尾款");
                        return;
                    case "预售结束":
                        ToastUtil.show("预售结束");
                        return;
                    default:
                        buyActionText = "两者都有";
                        showSku();
                        return;
                }
            }
        });
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAttachPopup2 popup = new CustomAttachPopup2(activity, unreadCount);
                popup.setClickListener(new CustomAttachPopup2.ClickListener() {
                    @Override
                    public void onItemSelected(int type) {
                        // Menu types: 1 opens messages, 2 opens the shop home, and 3 opens a
                        // report form with the goods id and shop id joined by a comma. Other types
                        // do nothing.
                        if (type != 1) {
                            if (type != 2) {
                                if (type == 3) {
                                    LogUtils.logDebug(TAG, "举报");
                                    FeedBackActivity.start(activity, "report", "4",
                                            goodsId + "," + goodsInfo.getMerchantInfo().getShopId());
                                }
                            } else {
                                LogUtils.logDebug(TAG, "店铺首页");
                                StoreDetailActivity.startStoreDetail(activity, goodsInfo.getMerchantInfo().getShopId());
                            }
                        } else {
                            LogUtils.logDebug(TAG, "消息");
                            SessionListActivity.start(activity);
                        }
                    }
                });
                new XPopup.Builder(activity).isDestroyOnDismiss(true).atView(v)
                        .isViewMode(true).hasShadowBg(Boolean.FALSE).asCustom(popup).show();
            }
        });
        specLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The attribute list is turned into name and value pairs and handed to the spec
                // sheet as JSON under "json".
                List<MallSpecBean> list = new ArrayList<>();
                for (GoodsInfoBean.AttributeListBean bean : goodsInfo.getAttributeList()) {
                    list.add(new MallSpecBean(bean.getName(), bean.getValue()));
                }
                MallSpecFragment fragment = new MallSpecFragment();
                Bundle bundle = new Bundle();
                bundle.putString("json", GsonUtil.toJson(list));
                fragment.setArguments(bundle);
                fragment.show(getSupportFragmentManager(), MallSpecFragment.class.getSimpleName());
            }
        });
        storeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both shop rows open the same store page for this goods' shop id.
                StoreDetailActivity.startStoreDetail(activity, goodsInfo.getMerchantInfo().getShopId());
            }
        });
        storeLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreDetailActivity.startStoreDetail(activity, goodsInfo.getMerchantInfo().getShopId());
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtils.logDebug(TAG, "" + scrollY);
                // The highlighted tab follows the scrolled region: goods above topOffset, details
                // up to tabOffset, then recommendations. With topOffset 1200 and tabOffset 3000,
                // scrollY 2000 bolds the detail tab at 16dp.
                if (scrollY < topOffset) {
                    goodsTabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                    goodsTabText.getPaint().setFakeBoldText(true);
                    detailTabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                    detailTabText.getPaint().setFakeBoldText(false);
                    recommendTabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                    recommendTabText.getPaint().setFakeBoldText(false);
                } else if (scrollY < tabOffset) {
                    goodsTabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                    goodsTabText.getPaint().setFakeBoldText(false);
                    detailTabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                    detailTabText.getPaint().setFakeBoldText(true);
                    recommendTabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                    recommendTabText.getPaint().setFakeBoldText(false);
                } else {
                    goodsTabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                    goodsTabText.getPaint().setFakeBoldText(false);
                    detailTabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                    detailTabText.getPaint().setFakeBoldText(false);
                    recommendTabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                    recommendTabText.getPaint().setFakeBoldText(true);
                }
                // 标题栏随滚动渐显
                if (scrollY <= 0) {
                    topLayout.setAlpha(0.0f);
                } else if (scrollY > 0 && scrollY <= DensityUtils.dp2px(activity, 200.0f)) {
                    // Alpha grows linearly over the first 200dp of scrolling. For example, if
                    // 200dp is 600px, scrollY 150 gives alpha 0.25.
                    float alpha = (float) scrollY / DensityUtils.dp2px(activity, 200.0f);
                    topLayout.setAlpha(alpha);
                } else {
                    topLayout.setAlpha(1.0f);
                }
            }
        });
        item1Layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Recomputed on every layout pass, so the offsets follow height changes such as
                // the description finishing loading.
                topOffset = item1Layout.getHeight();
            }
        });
        item2Layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // tabOffset is the bottom of the description region: item1 height plus item2
                // height.
                tabOffset = topOffset + item2Layout.getHeight();
            }
        });
        goodsTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab scrolls to the start of its region, using the offsets measured above.
                scrollView.smoothScrollTo(0, 0);
            }
        });
        detailTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollView.smoothScrollTo(0, topOffset);
            }
        });
        recommendTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollView.smoothScrollTo(0, tabOffset);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        collectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same request is sent to collect and to uncollect. The local flag and icon
                // flip only after it succeeds, and a failure leaves both unchanged.
                CollectRequestBean bean = new CollectRequestBean();
                bean.setChannelId(goodsInfo.getId());
                bean.setType(1);
                loadingHelper.collect(bean, new BaseNetCallBack<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        if (goodsInfo.isIsCollection()) {
                            goodsInfo.setIsCollection(false);
                            collectIcon.setImageResource(R.drawable.mall_collect);
                        } else {
                            goodsInfo.setIsCollection(true);
                            collectIcon.setImageResource(R.drawable.mall_collect1);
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
        });
        serviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shop id is set before the service options are initialised. The user's
                // nickname, phone and avatar are then sent as key and value JSON. The service page
                // opens only after that call succeeds, carrying the product card from
                // buildShareProduct.
                BusinessUtils.setServiceShopId(goodsInfo.getMerchantInfo().getShopId());
                BusinessUtils.initServiceOptions();
                YSFUserInfo info = new YSFUserInfo();
                info.userId = BusinessUtils.getUserInfo().getIcellId();
                List<QIYuUserInfoBean> list = new ArrayList<>();
                QIYuUserInfoBean nameBean = new QIYuUserInfoBean();
                nameBean.setKey("real_name");
                nameBean.setValue(BusinessUtils.getUserInfo().getNickname());
                QIYuUserInfoBean phoneBean = new QIYuUserInfoBean();
                phoneBean.setKey("mobile_phone");
                phoneBean.setValue(BusinessUtils.getUserInfo().getPhone());
                QIYuUserInfoBean avatarBean = new QIYuUserInfoBean();
                avatarBean.setKey("avatar");
                avatarBean.setValue(BusinessUtils.toImageUrl(BusinessUtils.getUserInfo().getHeadPortrait()));
                list.add(nameBean);
                list.add(phoneBean);
                list.add(avatarBean);
                info.data = GsonUtil.toJson(list);
                Unicorn.setUserInfo(info, new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        ConsultSource source = new ConsultSource(null, "商品详情", null);
                        goodsInfo.getMerchantInfo();
                        source.isSendProductonRobot = true;
                        source.productDetail = buildShareProduct();
                        Unicorn.openServiceActivity(activity, "商城客服", source);
                    }

                    @Override
                    public void onException(Throwable throwable) {

                    }

                    @Override
                    public void onFailed(int i) {

                    }
                });
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusinessUtils.showShareDialog(activity, new BusinessUtils.OnShareListener() {
                    @Override
                    public void onShare(SHARE_MEDIA share_media) {
                        // WeChat and moments need WeChat installed, and QQ needs QQ. Without it, a
                        // toast shows and nothing is shared. Other platforms share without a
                        // check.
                        switch (share_media) {
                            case WEIXIN:
                            case WEIXIN_CIRCLE:
                                if (!AppInstallUtil.isWeChatInstalled(activity)) {
                                    ToastUtil.show("您还没有安装微信客户端哦");
                                    return;
                                }
                                break;
                            case QQ:
                                if (!AppInstallUtil.isQQInstalled(activity)) {
                                    ToastUtil.show("您还没有安装QQ客户端哦");
                                    return;
                                }
                                break;
                            default:
                                break;
                        }
                        // Shares a web card for this goods, with its title, first image and the
                        // common share description. shareListener reports the share when it
                        // starts.
                        UMWeb web = new UMWeb("https://app.shop.example/share/#/shopGoods?id=" + goodsInfo.getId());
                        web.setTitle(goodsInfo.getTitle());
                        web.setThumb(new UMImage(activity, BusinessUtils.firstImageUrl(goodsInfo.getIntroduceBean().getImages())));
                        web.setDescription(BusinessUtils.getShareDescription());
                        new ShareAction(activity)
                                .withMedia(web).setPlatform(share_media)
                                .setCallback(shareListener).share();
                    }
                });
            }
        });
        cartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CartActivity.start(activity);
            }
        });
        unpackLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPublish();
            }
        });
        unpackText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the post count as a string and this goods as related-goods JSON from
                // relatedGoods().
                UnpackActivity.start(activity, goodsId,
                        BusinessUtils.firstImageUrl(goodsInfo.getIntroduceBean().getImages()), goodsInfo.getTitle(),
                        "" + goodsInfo.getUserDynamicPage().getTotal(), GsonUtil.toJson(relatedGoods()));
            }
        });
        ipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ipId = goodsInfo.getIpId();
                // The IP and brand pages open only for a non-blank id other than "0". Otherwise
                // the tap does nothing.
                if (!StringUtils.isTrimmedEmpty(ipId) && !ipId.equals("0")) {
                    IPActivity.start(activity, goodsInfo.getIpId());
                }
            }
        });
        brandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isTrimmedEmpty(goodsInfo.getBrandId()) && !goodsInfo.getBrandId().equals("0")) {
                    BrandActivity.start(activity, goodsInfo.getBrandId());
                }
            }
        });
        securityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet gets this goods id. The listener is set after show(), before any tap
                // can reach it.
                SecurityFragment fragment = SecurityFragment.newInstance(goodsId);
                fragment.show(getSupportFragmentManager(), SecurityFragment.class.getSimpleName());
                fragment.setListener(new SecurityFragment.ActionListener() {
                    @Override
                    public void onAction(int viewId) {
                        // Only these two view ids close the sheet; other actions are ignored.
                        if (viewId == R.id.iv || viewId == R.id.tvConfirm) {
                            fragment.getDialog().dismiss();
                        }
                    }
                });
            }
        });
        // Pull-to-refresh is off; the layout only loads more recommendations.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout layout) {
                // The page goes up before the request, so successive loads ask for pages 2, 3 and
                // so on.
                currentPage++;
                loadRecommendGoods(true);
            }
        });
    }

    /**
     * Turns on JavaScript as the description page loads. When the page finishes, it injects a
     * script so that tapping an img calls imagelistener.openImage with that image's src.
     */
    public class ImageClickWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Set again at finish, before the injected script needs it.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            // 注入 JavaScript 代码
            injectImageClickScript(view);
        }

        /**
         * 注入JavaScript，为图片添加点击事件
         *
         * @param webView
         */
        private void injectImageClickScript(WebView webView) {
            // Handlers go only on img elements present when the page finishes; images added later
            // get none.
            String js = "javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\"); " +
                    "for(var i=0;i<objs.length;i++) " +
                    " {" +
                    "    objs[i].onclick=function()" +
                    "      {" +
                    "          window.imagelistener.openImage(this.src);" +
                    "      }" +
                    "  }" +
                    "})()";
            // A javascript: URL runs the script inside the current page without leaving it.
            webView.loadUrl(js);
        }
    }

    @Override
    public void toPublish() {
        // The publish screen reads a JSON list of goods, as the unpack page hands it over.
        BusinessUtils.savePublishRelatedGoodsId("[" + GsonUtil.toJson(relatedGoods()) + "]");
        // Opened from goods detail with null and empty strings for the remaining arguments. The
        // related goods id was saved just before.
        PublishActivity.start(activity, "from_goods_detail", null, "", "");
    }

    /**
     * This goods as a post links it, for the unpack page and the publish screen.
     */
    private PublishDynamicRelatedGoodsBean relatedGoods() {
        // Uses the sale price even for pre-sale goods, along with the first introduce image.
        PublishDynamicRelatedGoodsBean bean = new PublishDynamicRelatedGoodsBean();
        bean.setGoodsId(goodsInfo.getId());
        bean.setName(goodsInfo.getTitle());
        bean.setPrice(goodsInfo.getSalePrice());
        bean.setUrl(BusinessUtils.firstImageUrl(goodsInfo.getIntroduceBean().getImages()));
        return bean;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(EventMessageBean eventMessageBean) {
        // Any other event code is ignored.
        if (eventMessageBean.getCode() == 186) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first. The page closes only when the player does not
        // consume it.
        if (videoView != null && videoView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
        finish();
    }

    @Override
    public void onDestroy() {
        // The unread listener added in initView is removed before super.onDestroy. The player is
        // then released, and the countdown cancelled so its onFinish cannot reload a destroyed
        // page.
        Unicorn.addUnreadCountChangeListener(unreadCountListener, false);
        super.onDestroy();
        if (videoView != null) {
            videoView.release();
        }
        //取消倒计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player pauses and resumes together with the page.
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
        // The cart badge is refreshed on every resume, so changes made on the cart screen show up
        // on return.
        loadCartCount();
    }
}
