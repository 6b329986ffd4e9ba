package com.cynevik.cell.business.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.mall.adapter.GoodsAdapter;
import com.cynevik.cell.business.mall.custom.RightDrawerPopupView2;
import com.cynevik.cell.entity.BrandResponseBean;
import com.cynevik.cell.entity.GoodsScreenBean;
import com.cynevik.cell.entity.MallGoodsBean;
import com.cynevik.cell.entity.ScreenAttributeBean;
import com.cynevik.cell.entity.ScreenSpecBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.widgets.ExpandableTextView;
import com.cynevik.cell.widgets.StaggeredGridLayoutSpacesItemDecoration2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import com.lxj.xpopup.XPopup.Builder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import app.common.core.status.StatusView;
import app.login.LoginRequired;
import app.common.util.AppInstallUtil;
import app.common.util.AppContext;
import app.common.util.DurationUtils;
import app.common.util.LogUtils;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;
import app.business.BusinessUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class BrandActivity extends BaseActivity implements StatusView {

    public static final String TAG = BrandActivity.class.getSimpleName();

    private AppBarLayout appBar;
    private ImageView brandLogoView;
    private TextView nameView;
    private TextView followCountView;
    TextView followButton;
    private ExpandableTextView introduceView;
    private TextView sortDefaultView;
    private TextView sortSalesView;
    private LinearLayout priceLayout;
    private TextView priceView;
    private ImageView priceArrow;
    private LinearLayout screenLayout;
    private TextView screenView;
    private ImageView screenIcon;
    private SmartRefreshLayout refreshLayout;

    private StatusLayout statusLayout;

    private RecyclerView recyclerView;

    private String brandId;
    private GoodsAdapter adapter;

    public int pageNum = 1;
    public int pageSize = 20;
    private String sortType = "1";

    private BrandResponseBean brand;
    //品牌详情页面里面的商品列表排序，筛选参数
    private Map<String, String> requestParams;

    private ScreenAttributeBean screenAttribute = new ScreenAttributeBean();

    int followStatus;

    /**
     * Puts the brand id under the "brandId" extra, which initData reads back with the same key.
     */
    public static void start(Context context, String brandId) {
        Intent starter = new Intent(context, BrandActivity.class);
        starter.putExtra("brandId", brandId);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand;
    }

    @Override
    public void initData() {
        // The id must be set before fillRequestParams and the detail request, since both copy it
        // into their parameter maps.
        brandId = getString("brandId");
        initView();

        initRecyclerView();

        initListener();

        // requestGoods reads requestParams, so the map has to be built first, from the default
        // filter, page 1 and sort "1".
        fillRequestParams(screenAttribute);

        requestGoods(false);

        // Brand details load separately from the goods list. Either response may arrive first.
        Map<String, String> params = new HashMap<>();
        params.put("brandId", brandId);
        loadingHelper.getBrandDetail(params, new BaseNetCallBack<BrandResponseBean>() {
            @Override
            public void onSuccess(BrandResponseBean data) {
                brand = data;
                BusinessUtils.loadRoundedImageWhite(activity, data.getBrandLogo(), brandLogoView);
                nameView.setText(data.getBrandName());
                followCountView.setText("粉丝 " + data.getFollowCount() + "人");
                introduceView.setText(data.getIntroduce());

                titleBar.setTitle(data.getBrandName());

                // Keeps the follow state in a field so FollowCallback can flip it after a toggle
                // without reloading the details.
                followStatus = data.getFollowStatus();
                if (followStatus == 1) {
                    followButton.setText("已关注");
                    followButton.setBackgroundResource(R.drawable.shape20dp999);
                    followButton.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.col_999999));
                } else {
                    followButton.setText("关注");
                    followButton.setBackgroundResource(R.drawable.shape20dp222);
                    followButton.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.col_22252e));
                }
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError error) {
                ToastUtil.show(error.description);
                // A business code of "-407" closes the page after the toast; other failures leave
                // it open.
                if (error.businessCode.equals("-407")) {
                    finish();
                }
            }
        });
    }

    private void initView() {
        appBar = findViewById(R.id.abl);
        brandLogoView = findViewById(R.id.iv);
        nameView = findViewById(R.id.tvName);
        followCountView = findViewById(R.id.tvNum);
        followButton = findViewById(R.id.tvStatus);
        introduceView = findViewById(R.id.tvDesc);
        sortDefaultView = findViewById(R.id.tvSort1);
        sortSalesView = findViewById(R.id.tvSort2);
        priceLayout = findViewById(R.id.llPrice);
        priceView = findViewById(R.id.tvPrice);
        priceArrow = findViewById(R.id.ivPrice);
        screenLayout = findViewById(R.id.llScreen);
        screenView = findViewById(R.id.tvScreen);
        screenIcon = findViewById(R.id.ivScreen);
        refreshLayout = findViewById(R.id.srl);

        statusLayout = findViewById(R.id.statusLayout);

        recyclerView = findViewById(R.id.rv);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    private void initListener() {
        // Load more moves to the next page. Refresh goes back to page 1. In both, the parameters
        // are rebuilt before the request so the new page number is sent.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                pageNum++;
                fillRequestParams(screenAttribute);
                requestGoods(true);
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                pageNum = 1;
                fillRequestParams(screenAttribute);
                requestGoods(false);
            }
        });

        sortDefaultView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                resetSortColors();
                sortDefaultView.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                pageNum = 1;
                // Sort "1" is the default order, "5" is by sales and "3"/"4" are by price.
                // Changing the sort always restarts from page 1 with a fresh list.
                sortType = "1";
                fillRequestParams(screenAttribute);
                requestGoods(false);
            }
        });

        sortSalesView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                resetSortColors();
                sortSalesView.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                pageNum = 1;
                sortType = "5";
                fillRequestParams(screenAttribute);
                requestGoods(false);
            }
        });

        priceLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The price text colour tells whether price sort is already active. The first tap
                // always sorts low to high ("3"). Later taps toggle between "3" and "4".
                if (priceView.getCurrentTextColor() != ContextCompat.getColor(activity, R.color.color_333333)) {
                    resetSortColors();
                    priceView.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                    priceArrow.setImageResource(R.drawable.price_screen3);
                    LogUtils.logDebug(TAG, "价格从低到高");
                    pageNum = 1;
                    sortType = "3";
                    fillRequestParams(screenAttribute);
                    requestGoods(false);
                } else {
                    // 通过ConstantState判断当前显示的箭头图片
                    if (priceArrow.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(activity, R.drawable.price_screen3).getConstantState())) {
                        priceArrow.setImageResource(R.drawable.price_screen2);
                        LogUtils.logDebug(TAG, "价格从高到低");
                        pageNum = 1;
                        sortType = "4";
                        fillRequestParams(screenAttribute);
                        requestGoods(false);
                    } else {
                        priceArrow.setImageResource(R.drawable.price_screen3);
                        LogUtils.logDebug(TAG, "价格从低到搞");
                        pageNum = 1;
                        sortType = "3";
                        fillRequestParams(screenAttribute);
                        requestGoods(false);
                    }
                }
            }
        });

        screenLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The drawer gets the current filter so it opens with the last choices. "3" and
                // brandId are passed as they stand.
                RightDrawerPopupView2 drawerPopupView = new RightDrawerPopupView2(activity, "3", brandId, screenAttribute);
                drawerPopupView.setClickListener(new RightDrawerPopupView2.ConfirmListener() {
                    @Override
                    public void onConfirm(int confirmType, ScreenAttributeBean screenAttributeBean) {
                        // The returned filter is kept for every confirm type, but only type 2
                        // updates the icon and reloads from page 1.
                        screenAttribute = screenAttributeBean;
                        if (confirmType == 2) {// 确定 图片可能需要改变
                            updateScreenIcon();
                            pageNum = 1;
                            fillRequestParams(screenAttributeBean);
                            requestGoods(false);
                        }
                    }
                });

                new Builder(getContext())
                        .popupPosition(PopupPosition.Right)
                        .isLightStatusBar(true)
                        .asCustom(drawerPopupView)
                        .show();
            }
        });

        followButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                toFollow();
            }
        });

        // Darkens the title bar as the header collapses. verticalOffset runs from 0 down to
        // -totalScrollRange. For example, with a range of 300 and an offset of -150, the alpha is
        // |255/300 × -150| = 127.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                LogUtils.logDebug(TAG, verticalOffset + "offset");
                int percentage = (int) Math.abs(255f / totalScrollRange * verticalOffset);
                titleBar.setTitleColor(Color.argb(percentage, 0, 0, 0));
            }
        });

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onTitleClick(android.view.View v) {

            }

            @Override
            public void onRightClick(android.view.View v) {
                BusinessUtils.showShareDialog(activity, new BusinessUtils.ShareCallback() {
                    @Override
                    public void onShare(SHARE_MEDIA platform) {
                        switch (platform) {
                            case WEIXIN:
                            case WEIXIN_CIRCLE:
                                // The share stops early with a toast when the chosen client is not
                                // installed. Other platforms go straight on.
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
                        }

                        // The share link, title, thumbnail and text all come from the brand loaded
                        // by the detail request.
                        UMWeb web = new UMWeb("https://app.shop.example/share/#/brandDetail?id=" + brand.getId());
                        web.setTitle(brand.getBrandName());
                        web.setThumb(new UMImage(activity, BusinessUtils.firstImageUrl(brand.getBrandLogo()))); //缩略图
                        web.setDescription(brand.getIntroduce());

                        new ShareAction(activity).withMedia(web)
                                .setPlatform(platform)
                                .setCallback(shareListener).share();
                    }
                });
            }

            @Override
            public void onLeftClick(android.view.View v) {
                finish();
            }
        });
    }

    //标题栏他处分享回调结果的回调
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtils.logDebug(GoodsDetailActivity.class.getSimpleName(), "onError" + t.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            switch (platform) {

            }
        }
    };

    private void initRecyclerView() {
        // Two-column staggered grid for goods. The header view is added to the adapter, not to the
        // layout.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new StaggeredGridLayoutSpacesItemDecoration2(activity, 5));
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GoodsAdapter(R.layout.item_goods);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull android.view.View view, int position) {
                // Takes the item from this activity's adapter field, not the callback's adapter
                // parameter.
                GoodsDetailActivity.launch(activity, BrandActivity.this.adapter.getData().get(position).getGoodsId());
            }
        });
        android.view.View headerView = getLayoutInflater().inflate(R.layout.item_goods_header, (ViewGroup) recyclerView.getParent(), false);
        adapter.addHeaderView(headerView);
    }

    /**
     * For load more, results are appended, and an empty page is passed to refreshLayout.setNoMoreData(true).
     * Otherwise the list is cleared and replaced; an empty result shows the no-data state.
     */
    private void requestGoods(boolean isLoadMore) {
        loadingHelper.getMallGoodsList(requestParams, new BaseNetCallBack<List<MallGoodsBean>>() {
            @Override
            public void onSuccess(List<MallGoodsBean> data) {
                hideLoading();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (isLoadMore) {
                    // A null list is treated like an empty one.
                    if (data == null || data.size() == 0) {
                        refreshLayout.setNoMoreData(true);
                    } else {
                        adapter.addData(data);
                    }
                } else {
                    adapter.setList(null);
                    if (data == null || data.size() == 0) {
                        showEmpty();
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        adapter.setList(data);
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

    /**
     * The filter icon and label are highlighted when any filter is active: a min or max price, any
     * presale/in-stock entry, or any checked spec. The presale check uses list size, not checked
     * state.
     */
    private void updateScreenIcon() {
        List<GoodsScreenBean> goodsScreenBeans = GsonUtil.fromJson(screenAttribute.getSpot(), new TypeToken<List<GoodsScreenBean>>() {
        });
        List<ScreenSpecBean> screenSpecBeans = GsonUtil.fromJson(screenAttribute.getSpec(), new TypeToken<List<ScreenSpecBean>>() {
        });

        boolean hasCheck = false;
        for (ScreenSpecBean specBean : screenSpecBeans) {
            if (specBean.isChecked()) {
                hasCheck = true;
                break;
            }
        }

        if (StringUtils.isTrimmedEmpty(screenAttribute.getMinPrice())
                && StringUtils.isTrimmedEmpty(screenAttribute.getMaxPrice())
                && goodsScreenBeans.size() == 0 && !hasCheck) {
            screenIcon.setImageResource(R.drawable.ip_icon1);
            screenView.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
        } else {
            screenIcon.setImageResource(R.drawable.ip_icon2);
            screenView.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
        }
    }

    private void resetSortColors() {
        sortDefaultView.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
        sortSalesView.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
        priceView.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
        priceArrow.setImageResource(R.drawable.price_screen1);
    }

    /**
     * The map is rebuilt from scratch on every call, so keys from an earlier spec filter never
     * carry over. The call sites set pageNum and sortType before calling it.
     */
    private void fillRequestParams(ScreenAttributeBean screenAttributeBean) {
        refreshLayout.setNoMoreData(false);

        requestParams = new HashMap<>();
        requestParams.put("brandId", brandId);
        requestParams.put("current", pageNum + "");
        requestParams.put("size", pageSize + "");
        requestParams.put("sort", sortType);
        // Price bounds are put as they come from the filter, even when empty.
        requestParams.put("smallPrice", screenAttributeBean.getMinPrice());
        requestParams.put("bigPrice", screenAttributeBean.getMaxPrice());

        if (!StringUtils.isTrimmedEmpty(screenAttributeBean.getSpot())) {//处理商品属性筛选
            List<GoodsScreenBean> spots = GsonUtil.fromJson(screenAttributeBean.getSpot(), new TypeToken<List<GoodsScreenBean>>() {
            });
            LogUtils.logDebug(TAG, spots.toString());

            List<String> attrList = new ArrayList<>();
            for (GoodsScreenBean bean : spots) {
                if (bean.getChecked()) {
                    // Checked presale entries map to "1" and in-stock entries to "0". Any other
                    // text adds nothing, so the joined value can be empty.
                    if (bean.getText().equals("预售")) attrList.add("1");
                    if (bean.getText().equals("现货")) attrList.add("0");
                }
            }
            requestParams.put("isPreSale", DurationUtils.listToString(attrList));
        }

        if (!StringUtils.isTrimmedEmpty(screenAttributeBean.getSpec())) {// 处理规格筛选
            List<ScreenSpecBean> screenSpecBeans = GsonUtil.fromJson(screenAttributeBean.getSpec(), new TypeToken<List<ScreenSpecBean>>() {
            });
            putSpecParams(screenSpecBeans);
        }

        LogUtils.logDebug(TAG, requestParams.toString());
    }

    /**
     * Splits the flat spec list into groups, each starting at an item with isHeader set. Example:
     * [H1, a, b, H2, c] gives [H1, a, b] and [H2, c].
     */
    private void putSpecParams(List<ScreenSpecBean> screenSpecBeans) {
        // 1. 分组
        // 根据isHeader属性对screenSpecBeans进行分组
        List<List<ScreenSpecBean>> group = new ArrayList<>();
        int startPosition = 0;
        for (int i = 0; i < screenSpecBeans.size(); i++) {
            ScreenSpecBean item = screenSpecBeans.get(i);
            // A header at index 0 does not close a group; it opens the first one.
            if (i != 0 && item.isHeader()) {
                group.add(screenSpecBeans.subList(startPosition, i));
                startPosition = i;
            }
            // The last item closes the final group. Because of i != 0, a list with a single item
            // produces no group.
            if (i != 0 && i == screenSpecBeans.size() - 1) {
                group.add(screenSpecBeans.subList(startPosition, i + 1));
            }
        }

        // The first item's text in each group is the request key. The checked items' texts are
        // joined as the value. Groups with nothing checked add no key.
        for (List<ScreenSpecBean> screenSpecBeans1 : group) {
            String key = "";
            List<String> values = new ArrayList<>();
            for (int i = 0; i < screenSpecBeans1.size(); i++) {
                ScreenSpecBean bean = screenSpecBeans1.get(i);
                if (i == 0) {
                    key = bean.getText();
                }
                if (bean.isChecked()) {
                    values.add(bean.getText());
                }
                if (i == screenSpecBeans1.size() - 1 && values.size() != 0) {
                    requestParams.put(key, DurationUtils.listToString(values));
                }
            }
        }
    }

    // 由LoginFilterAspect做登录拦截，未登录时跳转登录
    @LoginRequired
    private void toFollow() {
        Map<String, String> params = new HashMap<>();
        params.put("followType", "1");
        params.put("channelId", brandId);
        loadingHelper.submitParams(params, new FollowCallback(this));
    }
}
