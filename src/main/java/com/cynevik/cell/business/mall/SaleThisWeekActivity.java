package com.cynevik.cell.business.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.mall.adapter.GoodsAdapter;
import com.cynevik.cell.business.mall.adapter.GoodsCouponAdapter;
import com.cynevik.cell.business.mall.custom.CouponPopup;
import com.cynevik.cell.entity.GroupDetailBean;
import com.cynevik.cell.entity.GroupRequestBean;
import com.cynevik.cell.entity.MallGoodsBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.widgets.StaggeredGridLayoutSpacesItemDecoration2;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.common.core.status.StatusView;
import app.common.core.status.StatusLayoutHelper;
import app.business.BusinessUtils;
import app.login.LoginRequired;
import app.common.util.AppInstallUtil;
import app.common.util.ToastUtil;
import app.common.util.DensityUtils;
import app.common.util.LogUtils;
import app.image.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 这周上新
 */
public class SaleThisWeekActivity extends BaseActivity implements StatusView {
    public static final String logTag = SaleThisWeekActivity.class.getSimpleName();
    private String tagCode;
    private String desc;
    private String title;
    private GroupDetailBean groupDetail;

    public int page = 1;
    public int pageSize = 20;
    private String sort = "1";// 默认排序

    private String logoUrl = BusinessUtils.toImageUrl("logo.png");


    private SmartRefreshLayout refreshLayout;

    private TextView hintView;
    private TextView titleView;
    private NestedScrollView scrollView;
    private ConstraintLayout couponLayout;
    private RecyclerView couponRecycler;

    private GoodsCouponAdapter couponAdapter;
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private RecyclerView goodsRecycler;

    private ImageView headerImage;
    private View headerView;

    private GoodsAdapter goodsAdapter;

    private TextView sortDefaultView;
    private TextView sortSalesView;
    private LinearLayout priceLayout;
    private TextView priceView;
    private ImageView priceIcon;

    private ImageView backButton;
    private ImageView shareButton;

    private TextView ipNameView;

    /**
     * 页面容器
     */
    private StatusLayout statusLayout;


    /**
     * Extra keys must stay the same as the ones read back in initData; desc must not be null,
     * because initData calls replace on it straight away.
     */
    public static void launch(Context context, String desc, String tagCode, String title) {

        Intent intent = new Intent(context, SaleThisWeekActivity.class);

        intent.putExtra("desc", desc);
        intent.putExtra("tagCode", tagCode);
        intent.putExtra("title", title);

        context.startActivity(intent);

    }

    @Override
    public void initData() {

        // These must be read before anything below uses tagCode, desc or title.
        tagCode = getString("tagCode");
        desc = getString("desc");
        title = getString("title");

        // Views are bound first, because the immersion bar and the padding step both need toolbar
        // and appBarLayout to exist.
        initView();
        ImmersionBar.with(activity).titleBar(toolbar).statusBarDarkFont(true, .2f).navigationBarColor(R.color.white).init();

        // Grows the app bar by the status bar height, so its content sits below the status bar
        // when the bar is drawn over it.
        adjustStatusBarPadding(activity, appBarLayout);

        initListener();
        initGoodsList();

        // The text may hold a literal backslash followed by n; this turns it into a real line
        // break before display.
        desc = desc.replace("\\n", "\n");

        hintView.setText(desc);

        ipNameView.setText(title);

        /**
         * 请求数据
         */

        GroupRequestBean requestBean = new GroupRequestBean();

        requestBean.setTagCode(tagCode);

        loadingHelper.getGroupDetail(requestBean, new BaseNetCallBack<GroupDetailBean>() {

            @Override
            public void onSuccess(GroupDetailBean groupDetailBean) {

                if (groupDetailBean != null) {

                    // Kept for sharing and for the coupon popup, which both read from this field.
                    groupDetail = groupDetailBean;

                    desc = groupDetailBean.getDescribes();
                    // Same unescaping as the launch text, since the server description can carry
                    // literal backslash-n too.
                    desc = desc.replace("\\n", "\n");

                    hintView.setText(desc);

                    ipNameView.setText(groupDetailBean.getTitle());

                    titleView.setText(groupDetailBean.getTitle());

                    // The coupon strip is shown only when at least one coupon exists.
                    if (groupDetailBean.getMarketCoupons().size() == 0) {

                        couponLayout.setVisibility(View.GONE);

                    } else {

                        couponLayout.setVisibility(View.VISIBLE);
                        couponAdapter.setList(groupDetailBean.getMarketCoupons());

                    }

                    // The image path from the server is turned into a full URL before loading.
                    ImageLoader.loadUrlPlain(BusinessUtils.toImageUrl(groupDetailBean.getImageUrl()), headerImage);


                }


            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError error) {

            }
        });

        /**
         * 获取商品列表
         */

        loadGoods(false);

    }

    private void initView() {

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.srl);

        hintView = (TextView) findViewById(R.id.tvHint1);
        titleView = (TextView) findViewById(R.id.tvTitle);
        couponLayout = (ConstraintLayout) findViewById(R.id.clCoupon);
        couponRecycler = (RecyclerView) findViewById(R.id.rvCoupon);

        couponRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        couponAdapter = new GoodsCouponAdapter(R.layout.item_goods_coupon);
        couponRecycler.setAdapter(couponAdapter);

        goodsRecycler = (RecyclerView) findViewById(R.id.rv);
        statusLayout = (StatusLayout) findViewById(R.id.statusLayout);

        headerImage = (ImageView) findViewById(R.id.iv_header);
        appBarLayout = (AppBarLayout) findViewById(R.id.abl);

        sortDefaultView = (TextView) findViewById(R.id.tvSort1);
        sortSalesView = (TextView) findViewById(R.id.tvSort2);
        priceLayout = (LinearLayout) findViewById(R.id.llPrice);
        priceView = (TextView) findViewById(R.id.tvPrice);
        priceIcon = (ImageView) findViewById(R.id.ivPrice);

        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        backButton = (ImageView) findViewById(R.id.iv_back);
        shareButton = (ImageView) findViewById(R.id.ivShare);
        ipNameView = (TextView) findViewById(R.id.tvIpName);

        // Pull to load more feeds the next page into the list; initListener sets the same listener
        // again.
        refreshLayout.setEnableRefresh(false);
        // 上拉加载更多
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {


            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {

                // The page number goes up before the request, so loadGoods sends the new page.
                page = page + 1;

                loadGoods(true);

            }
        });

    }

    // 点击监听事件
    private void initListener() {

        couponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getCouponList();

            }
        });

        couponAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull @NotNull View view, int i) {

                getCouponList();

            }
        });

        ((LinearLayout) findViewById(R.id.llCoupon)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getCouponList();

            }
        });


        // verticalOffset runs from 0 when the bar is fully expanded down to minus
        // getTotalScrollRange when it is fully collapsed.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                int maxScroll = appBarLayout.getTotalScrollRange();

                LogUtils.logDebug(logTag, verticalOffset + "offset");

                // Past half the range the toolbar turns light, so the icons switch to dark and the
                // name shows. For example, with a range of 400, any offset below -200 counts as
                // collapsed.
                if (verticalOffset < -maxScroll / 2) {
                    backButton.setImageResource(R.drawable.back_black);
                    ipNameView.setTextColor(Color.argb(255, 0, 0, 0));
                    backButton.setImageResource(R.drawable.back_black);
                    shareButton.setImageResource(R.drawable.share_icon1);
                } else {
                    // Alpha 0 hides the name while the header image is still showing.
                    ipNameView.setTextColor(Color.argb(0, 255, 255, 255));
                    backButton.setImageResource(R.drawable.back_white);
                    shareButton.setImageResource(R.drawable.share_icon2);
                }

                // Alpha grows with how far the bar has collapsed. With a range of 400 and an
                // offset of -200, p is -127.5 and the toolbar alpha is 127; fully collapsed, it is
                // 255.
                float p = 255.0f / maxScroll * verticalOffset;
                toolbar.setBackgroundColor(Color.argb((int) Math.abs(p), 255, 255, 255));
            }
        });

        refreshLayout.setEnableRefresh(false);
        // 上拉加载更多
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {


            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {

                page = page + 1;

                loadGoods(true);

            }
        });

        // Each sort change goes back to page 1 and scrolls to the top, so the new order replaces
        // the list instead of being added to it.
        sortDefaultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                resetSortColors();
                sortDefaultView.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                page = 1;
                // Sort codes used here: "1" is default, "5" is sales, "3" is price low to high,
                // "4" is price high to low.
                sort = "1";
                goodsRecycler.scrollToPosition(0);
                loadGoods(false);

            }
        });

        sortSalesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                resetSortColors();
                sortSalesView.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                page = 1;
                sort = "5";
                goodsRecycler.scrollToPosition(0);
                loadGoods(false);

            }
        });


        priceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Price sorting keeps no state of its own; its text colour shows whether it is the
                // active sort. The first tap sorts by price low to high.
                if (priceView.getCurrentTextColor() != ContextCompat.getColor(activity, R.color.color_333333)) {

                    resetSortColors();
                    priceView.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                    priceIcon.setImageResource(R.drawable.price_screen3);
                    LogUtils.logDebug(logTag, "价格从低到高");

                    page = 1;
                    sort = "3";
                    goodsRecycler.scrollToPosition(0);
                    loadGoods(false);

                } else {

                    // On later taps the icon shown decides the direction: the low-to-high icon
                    // flips to high to low, and any other icon goes back to low to high.
                    if (priceIcon.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(activity, R.drawable.price_screen3).getConstantState())) {

                        priceIcon.setImageResource(R.drawable.price_screen2);
                        LogUtils.logDebug(logTag, "价格从高到低");

                        page = 1;
                        sort = "4";
                        goodsRecycler.scrollToPosition(0);
                        loadGoods(false);

                    } else {

                        priceIcon.setImageResource(R.drawable.price_screen3);
                        LogUtils.logDebug(logTag, "价格从低到搞");

                        page = 1;
                        sort = "3";
                        goodsRecycler.scrollToPosition(0);
                        loadGoods(false);

                    }

                }

            }
        });


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                finish();

            }
        });


        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sharing stops with a toast when the chosen app is not installed; other platforms
                // go straight on.
                BusinessUtils.showShareSheet(activity, new BusinessUtils.ShareCallback() {
                    @Override
                    public void onShare(SHARE_MEDIA shareMedia) {

                        switch (shareMedia) {

                            case WEIXIN:
                            case WEIXIN_CIRCLE: {

                                if(!AppInstallUtil.isWeixinInstalled(activity)){

                                    ToastUtil.showToast("您还没有安装微信客户端哦");

                                    return;

                                }

                                break;
                            }
                            case QQ: {

                                if(!AppInstallUtil.isQqInstalled(activity)){

                                    ToastUtil.showToast("您还没有安装QQ客户端哦");

                                    return;

                                }

                                break;
                            }

                            default: {
                                break;
                            }


                        }

                        // The share link, title, thumbnail and description all come from
                        // groupDetail, which is set only when the group detail request succeeds.
                        String url = "https://app.shop.example/share/#/goodsGroup?code=" + groupDetail.getCode();

                        UMWeb web = new UMWeb(url);
                        web.setTitle(groupDetail.getTitle());//标题
                        web.setThumb(new UMImage(activity, BusinessUtils.toImageUrl(groupDetail.getImageUrl())));  //缩略图
                        web.setDescription(groupDetail.getDescribes());//描述


                        new ShareAction(activity).withMedia(web)
                                .setPlatform(shareMedia)
                                .setCallback(shareListener).share();


                    }
                });


            }
        });

    }

    private void initGoodsList() {

        // Two columns, stacked vertically, so items of different heights fill a staggered grid.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        goodsRecycler.addItemDecoration(new StaggeredGridLayoutSpacesItemDecoration2(activity, 5));

        goodsRecycler.setLayoutManager(layoutManager);

        goodsAdapter = new GoodsAdapter(R.layout.item_goods);
        goodsRecycler.setAdapter(goodsAdapter);

        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull @NotNull View view, int i) {

                // Position i indexes goodsAdapter.getData() straight away.
                GoodsDetailActivity.launch(activity, goodsAdapter.getData().get(i).getGoodsId());

            }
        });

        // The header is inflated against the list's parent so it gets proper layout params, but it
        // is not attached there; the adapter takes it.
        View headerView = getLayoutInflater().inflate(R.layout.item_goods_header, (ViewGroup) goodsRecycler.getParent(), false);

        goodsAdapter.addHeaderView(headerView);

    }

    /*
     * 加载商品列表
     * */
    private void loadGoods(boolean isMore) {
        GroupRequestBean params = new GroupRequestBean();
        // Pages start at 1, and page moves in step with the sort and load-more listeners.
        params.setCurrent(page);
        params.setSize(pageSize);
        params.setSort(sort);
        params.setTagCode(tagCode);

        loadingHelper.getGroupGoods(params, new BaseNetCallBack<List<MallGoodsBean>>() {
            @Override
            public void onSuccess(List<MallGoodsBean> data) {

                showContent();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();


                // A load-more call adds results to the list; any other call replaces the list.
                if (isMore) {

                    // An empty extra page marks paging as finished and leaves the list as it is.
                    if (data == null || data.size() == 0) {
                        refreshLayout.setNoMoreData(true);
                        return;
                    }

                    goodsAdapter.addData(data);

                } else {

                    // The list is cleared before the empty check, so a sort that returns nothing
                    // does not leave old goods on screen.
                    goodsAdapter.setList(null);

                    if (data == null || data.size() == 0) {
                        // An empty first page shows the empty state and turns off further loading.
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
            public void onFailure(HttpError error) {

                // On failure the error state offers a retry, which hides the status layout and
                // reloads without appending.
                showError(new StatusLayout.StatusRetryListener() {
                    @Override
                    public void onRetry(StatusLayout statusLayout) {
                        hideStatusLayout();

                        loadGoods(false);
                    }
                });


            }
        });
    }

    /**
     * 将顶部排序的文字颜色和价格图标全部恢复至默认
     */
    private void resetSortColors() {

        // All three sort options go back to grey and the price icon to its neutral image; each
        // listener then highlights only its own option.
        sortDefaultView.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
        sortSalesView.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));

        priceView.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
        priceIcon.setImageResource(R.drawable.price_screen1);


    }

    /**
     * 优惠券列表
     */
    @LoginRequired
    private void getCouponList() {

        /*
         * 展开优惠券
         * */

        new com.lxj.xpopup.XPopup.Builder(activity)
                .enableDrag(true)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(new CouponPopup(activity, groupDetail.getMarketCoupons()))
                .show();

    }

    /**
     * 页面状态容器
     */
    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            LogUtils.logDebug(GoodsDetailActivity.class.getSimpleName(), "onError" + throwable.toString());

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            share_media.ordinal();
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_this_week;
    }

    @Override
    public void showLoading() {
        StatusLayoutHelper.showLoading(this);
    }

    @Override
    public void showError(StatusLayout.StatusRetryListener statusRetryListener) {
        StatusLayoutHelper.showError(this, statusRetryListener);
    }

    @Override
    public void showErrorWithCode(int errorCode, int resId, StatusLayout.StatusRetryListener retryListener) {
        StatusLayoutHelper.showErrorWithCode(this, errorCode, resId, retryListener);
    }

    @Override
    public void showEmpty() {
        StatusLayoutHelper.showEmpty(this);
    }

    @Override
    public void showCustomError(Drawable drawable, CharSequence title, StatusLayout.StatusRetryListener retryListener) {
        StatusLayoutHelper.showCustomError(this, drawable, title, retryListener);
    }

    @Override
    public void hideStatusLayout() {
        StatusLayoutHelper.hideStatusLayout(this);
    }

    @Override
    public void showStatusImage(int resId) {
        StatusLayoutHelper.showStatusImage(this, resId);
    }

    public void adjustStatusBarPadding(Context context, View view) {
        // This applies only from API 19 on. Only a fixed, positive height grows; wrap or match
        // heights keep their value and rely on the padding alone.
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null && params.height > 0) {
                params.height += DensityUtils.getStatusBarHeight(context);
            }

            // 顶部内边距增加状态栏高度，再减去 5
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + DensityUtils.getStatusBarHeight(context) - 5,
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }


}
