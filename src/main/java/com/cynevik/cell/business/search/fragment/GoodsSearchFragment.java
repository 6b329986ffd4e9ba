package com.cynevik.cell.business.search.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.base.BaseFragment;
import com.cynevik.cell.business.mall.GoodsDetailActivity;
import com.cynevik.cell.business.mall.StoreDetailActivity;
import com.cynevik.cell.business.mall.adapter.SearchGoodsResultAdapter;
import com.cynevik.cell.business.mall.custom.RightDrawerPopupView;
import com.cynevik.cell.entity.GoodsScreenBean;
import com.cynevik.cell.entity.MallGoods1Bean;
import com.cynevik.cell.entity.ScreenAttributeBean;
import com.cynevik.cell.entity.ScreenSpecBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.widgets.StaggeredGridLayoutSpacesItemDecoration2;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.annotation.PageTrack;
import app.common.core.status.StatusLayoutHelper;
import app.common.core.status.StatusView;
import app.common.util.DurationUtils;
import app.common.util.LogUtils;
import app.common.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@PageTrack
public class GoodsSearchFragment extends BaseFragment implements StatusView {
    public static final String TAG = GoodsSearchFragment.class.getSimpleName();
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public StatusLayout statusLayout;
    private TextView synthesizeTab, saleTab, newProductTab, priceText;
    private ImageView priceIcon, screenIcon;
    private LinearLayout priceLayout, screenLayout;
    private TextView screenText;
    private LinearLayout headerLayout;
    private String keyword;
    private SearchGoodsResultAdapter adapter;
    private boolean initialized = false;
    private Map<String, String> requestParams;
    private ScreenAttributeBean screenAttribute = new ScreenAttributeBean();
    private String sortType = "1";
    public int pageIndex = 1;
    public int pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_goods;
    }

    @Override
    public void initData() {
        // The flag is set before the views are bound. Events that arrive later can then reload
        // right away.
        initialized = true;
        // Arguments must carry "content", as set up by newInstance. Otherwise getArguments() may
        // be null.
        keyword = getArguments().getString("content");
        bindViews();
        initRecyclerView();
        bindListeners();
        // The first load uses the base parameters without any filter keys. The default sort is
        // "1".
        buildParams();
        showLoading();
        loadGoods(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventMessageBean eventMessageBean) {
        // Event code 155 brings a new keyword. Before initData runs, only the keyword is stored,
        // and the first load then picks it up. After that, the search is reloaded from page 1.
        if (eventMessageBean.getCode() == 155) {
            keyword = (String) eventMessageBean.getObject();
            if (initialized) {
                pageIndex = 1;
                buildScreenParams(screenAttribute);
                loadGoods(false);
            }
        }
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void showComplete() {
        StatusLayoutHelper.showComplete(this);
    }

    @Override
    public void showLayout(int icon, int text, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showLayout(this, icon, text, listener);
    }

    @Override
    public void showLayout(Drawable icon, CharSequence text, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showLayout(this, icon, text, listener);
    }

    @Override
    public void showLoading() {
        StatusLayoutHelper.showLoading(this);
    }

    @Override
    public void showLoading(int existedAction) {
        StatusLayoutHelper.showLoading(this, existedAction);
    }

    @Override
    public void showError(StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showError(this, listener);
    }

    @Override
    public void showEmpty() {
        StatusLayoutHelper.showEmpty(this);
    }

    private void bindViews() {
        recyclerView = rootView.findViewById(R.id.rv);
        refreshLayout = rootView.findViewById(R.id.srl);
        statusLayout = rootView.findViewById(R.id.statusLayout);
        synthesizeTab = rootView.findViewById(R.id.tvSynthesize);
        saleTab = rootView.findViewById(R.id.tvSale);
        newProductTab = rootView.findViewById(R.id.tvNewProduct);
        priceLayout = rootView.findViewById(R.id.llPrice);
        priceText = rootView.findViewById(R.id.tvPrice);
        priceIcon = rootView.findViewById(R.id.ivPrice);
        screenIcon = rootView.findViewById(R.id.ivScreen);
        screenLayout = rootView.findViewById(R.id.llScreen);
        screenText = rootView.findViewById(R.id.tvScreen);
    }

    private void initRecyclerView() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new StaggeredGridLayoutSpacesItemDecoration2(activity, 5));
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SearchGoodsResultAdapter(R.layout.item_goods, "from_global_search");
        recyclerView.setAdapter(adapter);
        View headerView = getLayoutInflater().inflate(R.layout.item_goods_header, (ViewGroup) recyclerView.getParent(), false);
        headerLayout = headerView.findViewById(R.id.ll);
        // The header holds headerLayout, which is shown only when the response marks recommended
        // goods.
        adapter.addHeaderView(headerView);
    }

    private void bindListeners() {
        /**
         * 行点击事件
         */
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // The position is used directly with getData(), which relies on the adapter
                // reporting positions without the header offset.
                GoodsDetailActivity.launch(activity, GoodsSearchFragment.this.adapter.getData().get(position).getGoodsId());
            }
        });
        /**
         * item子view点击事件
         */
        adapter.addChildClickViewIds(R.id.llStore);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                if (view.getId() == R.id.llStore) {
                    StoreDetailActivity.startStoreDetail(activity, GoodsSearchFragment.this.adapter.getData().get(position).getShopId());
                }
            }
        });
        /**
         * 综合
         */
        synthesizeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resetTabColors also resets the price arrow to price_screen1. Calling it first
                // lets the tapped tab be the only one shown as active.
                resetTabColors();
                synthesizeTab.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                // Every change of sort or filter goes back to page 1 and rebuilds the whole
                // parameter map. The request only reads requestParams, so a stale "current" value
                // would fetch the wrong page.
                pageIndex = 1;
                sortType = "1";
                buildScreenParams(screenAttribute);
                loadGoods(false);
            }
        });
        /**
         * 销量
         */
        saleTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTabColors();
                saleTab.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                pageIndex = 1;
                sortType = "2";
                buildScreenParams(screenAttribute);
                loadGoods(false);
            }
        });
        /**
         * 新品
         */
        newProductTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTabColors();
                newProductTab.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                pageIndex = 1;
                sortType = "5";
                buildScreenParams(screenAttribute);
                loadGoods(false);
            }
        });
        /**
         * 价格
         */
        priceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A grey price label means the price sort is not active, so the first tap always
                // starts at low to high ("3"). Later taps toggle between "3" and "4".
                if (priceText.getCurrentTextColor() != ContextCompat.getColor(activity, R.color.color_333333)) {
                    resetTabColors();
                    priceText.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                    priceIcon.setImageResource(R.drawable.price_screen3);
                    LogUtils.logDebug(TAG, "价格从低到高");
                    pageIndex = 1;
                    sortType = "3";
                    buildScreenParams(screenAttribute);
                    loadGoods(false);
                } else {
                    // The arrow direction is read from the current drawable's constant state. When
                    // it matches price_screen3 (low to high), the sort flips to sortType "4". Any
                    // other state falls back to "3". The icon acts as the only record of
                    // direction.
                    if (priceIcon.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(activity, R.drawable.price_screen3).getConstantState())) {
                        priceIcon.setImageResource(R.drawable.price_screen2);
                        LogUtils.logDebug(TAG, "价格从高到低");
                        pageIndex = 1;
                        sortType = "4";
                        buildScreenParams(screenAttribute);
                        loadGoods(false);
                    } else {
                        priceIcon.setImageResource(R.drawable.price_screen3);
                        LogUtils.logDebug(TAG, "价格从低到搞");
                        pageIndex = 1;
                        sortType = "3";
                        buildScreenParams(screenAttribute);
                        loadGoods(false);
                    }
                }
            }
        });
        /**
         * 筛选
         */
        screenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RightDrawerPopupView breakfastDrawerPopupView = new RightDrawerPopupView(activity, screenAttribute);
                breakfastDrawerPopupView.setClickListener(new RightDrawerPopupView.ConfirmListener() {
                    @Override
                    public void onConfirm(int type, ScreenAttributeBean attributeBean) {
                        screenAttribute = attributeBean;
                        switch (type) {
                            //重置
                            case 1:
                                LogUtils.logDebug(TAG, attributeBean.toString());
                                screenIcon.setImageResource(R.drawable.ip_icon1);
                                pageIndex = 1;
                                // Reset uses buildParams, which leaves out the price, spot and
                                // spec keys completely. The reset attribute bean is still kept in
                                // screenAttribute for later rebuilds.
                                buildParams();
                                loadGoods(false);
                                break;
                            //确定
                            case 2:
                                LogUtils.logDebug(TAG, attributeBean.toString());
                                pageIndex = 1;
                                // The icon must be updated from screenAttribute, which was
                                // assigned just above, before the parameters are built.
                                updateScreenIcon();
                                buildScreenParams(attributeBean);
                                loadGoods(false);
                                break;
                        }
                    }
                });
                new XPopup.Builder(getContext())
                        .popupPosition(PopupPosition.Right)
                        .isLightStatusBar(true)
                        .asCustom(breakfastDrawerPopupView)
                        .show();
            }
        });
        /**
         * 刷新或加载
         */
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                buildScreenParams(screenAttribute);
                loadGoods(false);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Load more is the only path that increases pageIndex. The parameters are rebuilt
                // so that "current" carries the new page number.
                pageIndex += 1;
                buildScreenParams(screenAttribute);
                loadGoods(true);
            }
        });
    }

    public static GoodsSearchFragment newInstance(String params) {
        GoodsSearchFragment fragment = new GoodsSearchFragment();
        Bundle args = new Bundle();
        args.putString("content", params);
        fragment.setArguments(args);
        return fragment;
    }

    private void resetTabColors() {
        synthesizeTab.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
        saleTab.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
        newProductTab.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
        priceText.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
        priceIcon.setImageResource(R.drawable.price_screen1);
    }

    private void buildParams() {
        requestParams = new HashMap<>();
        requestParams.put("current", pageIndex + "");
        requestParams.put("size", pageSize + "");
        requestParams.put("keyword", keyword);
        requestParams.put("sort", sortType);
    }

    private void updateScreenIcon() {
        // Both JSON strings are parsed without an emptiness check. Unlike buildScreenParams, this
        // method expects spot and spec to hold list JSON.
        List<GoodsScreenBean> spots = GsonUtil.fromJson(screenAttribute.getSpot(), new TypeToken<List<GoodsScreenBean>>() {
        });
        List<ScreenSpecBean> specs = GsonUtil.fromJson(screenAttribute.getSpec(), new TypeToken<List<ScreenSpecBean>>() {
        });
        boolean checked = false;
        for (ScreenSpecBean spec : specs) {
            if (spec.isChecked()) {
                checked = true;
                break;
            }
        }
        // The filter counts as inactive only when both prices are blank, no spot entry exists and
        // no spec is checked. Note that this looks at how many spot entries there are, not at
        // whether any is checked.
        if (StringUtils.isTrimmedEmpty(screenAttribute.getMinPrice())
                && StringUtils.isTrimmedEmpty(screenAttribute.getMaxPrice())
                && spots.size() == 0
                && !checked) {
            screenIcon.setImageResource(R.drawable.ip_icon1);
            screenText.setTextColor(ContextCompat.getColor(activity,R.color.col_999999));
        } else {
            screenIcon.setImageResource(R.drawable.ip_icon2);
            screenText.setTextColor(ContextCompat.getColor(activity,R.color.col_22252e));
        }
    }

    private void buildScreenParams(ScreenAttributeBean attributeBean) {
        requestParams = new HashMap<>();
        requestParams.put("current", pageIndex + "");
        requestParams.put("size", pageSize + "");
        requestParams.put("keyword", keyword);
        requestParams.put("sort", sortType);
        // Min and max price are always put in, even when blank. buildParams leaves them out.
        requestParams.put("smallPrice", attributeBean.getMinPrice());
        requestParams.put("bigPrice", attributeBean.getMaxPrice());
        // Availability filter: checked "预售" maps to "1" and checked "现货" maps to "0". If nothing
        // is checked, isPreSale is still sent, joined from an empty list.
        if (!StringUtils.isTrimmedEmpty(attributeBean.getSpot())) {
            List<GoodsScreenBean> spots = GsonUtil.fromJson(attributeBean.getSpot(), new TypeToken<List<GoodsScreenBean>>() {
            });
            LogUtils.logDebug(TAG, spots.toString());
            List<String> spotValues = new ArrayList<>();
            for (GoodsScreenBean spot : spots) {
                if (spot.getChecked()) {
                    if (spot.getText().equals("预售")) {
                        spotValues.add("1");
                    }
                    if (spot.getText().equals("现货")) {
                        spotValues.add("0");
                    }
                }
            }
            requestParams.put("isPreSale", DurationUtils.join(spotValues));
        }
        if (!StringUtils.isTrimmedEmpty(attributeBean.getSpec())) {
            List<ScreenSpecBean> specs = GsonUtil.fromJson(attributeBean.getSpec(), new TypeToken<List<ScreenSpecBean>>() {
            });
            addSpecParams(specs);
        }
        LogUtils.logDebug(TAG, requestParams.toString());
    }

    /**
     * 添加规格选项
     */
    private void addSpecParams(List<ScreenSpecBean> specs) {
        // Splits the flat spec list into groups, each starting at a header item, then sends one
        // request parameter per group whose header text is the key. Example: [Color(h), Red*,
        // Blue, Size(h), M*] gives Color=Red and Size=M, where * marks a checked item.
        String key = "";//key值
        List<String> values = new ArrayList<>();//value值
        int fromPos = 0;
        int toPos = 0;
        List<List<ScreenSpecBean>> newArrSpecs = new ArrayList<>();//最终结果
        // Index 0 is never cut here, so the first group always starts at position 0 even if that
        // item is not a header. A list of one item produces no group and adds no parameter.
        for (int i = 0; i < specs.size(); i++) {
            ScreenSpecBean item = specs.get(i);
            if (i != 0) {
                //如果是头部进行截取
                if (item.isHeader()) {
                    // The group runs up to the item before this header. The header itself begins
                    // the next group.
                    toPos = i;
                    newArrSpecs.add(specs.subList(fromPos, toPos));
                    fromPos = toPos;
                }
                //最后一位数据，截取到最后所有数据
                if (i == specs.size() - 1) {
                    // The subList views share the original list. The list must not be changed
                    // structurally while these groups are still in use.
                    newArrSpecs.add(specs.subList(fromPos, i + 1));
                }
            }
        }
        for (List<ScreenSpecBean> newArrSpec : newArrSpecs) {
            values = new ArrayList<>();
            for (int i = 0; i < newArrSpec.size(); i++) {
                ScreenSpecBean item = newArrSpec.get(i);
                if (i == 0) {
                    // The first item of each group supplies the key. For every group after the
                    // first, that item is a header.
                    key = item.getText();
                }
                // The header's own text is also added as a value if the header itself is checked.
                if (item.isChecked()) {
                    values.add(item.getText());
                }
                // The value is written only at the last item and only when something was checked.
                // A group with no selection leaves out its key instead of sending an empty value.
                if (i == newArrSpec.size() - 1 && values.size() != 0) {
                    requestParams.put(key, DurationUtils.join(values));
                }
            }
        }
    }

    public void loadGoods(boolean isLoadMore) {
        if (!isLoadMore) {
            // A fresh load re-enables load more and clears the no-more-data state. An empty first
            // page turns load more off again.
            refreshLayout.setEnableLoadMore(true).setNoMoreData(false);
        }
        helper.getMallGoods(requestParams, new BaseNetCallBack<MallGoods1Bean>() {

            @Override
            public void onSuccess(MallGoods1Bean data) {
                if (data.isRecommendGoods()) {
                    headerLayout.setVisibility(View.VISIBLE);
                } else {
                    headerLayout.setVisibility(View.GONE);
                }
                showComplete();
                // Both refresh and load more are finished on every success, whichever one started
                // the request.
                refreshLayout.finishRefresh().finishLoadMore();
                if (isLoadMore) {
                    // An empty load more page marks the list as having no more data. The pageIndex
                    // that was already increased is not rolled back.
                    if (data.getList() == null || data.getList().size() == 0) {
                        refreshLayout.setNoMoreData(true);
                    } else {
                        adapter.addData(data.getList());
                    }
                } else {
                    // The list is cleared before the result check, so an empty response leaves no
                    // old items behind the empty view.
                    adapter.setList(null);
                    if (data.getList() == null || data.getList().size() == 0) {
                        showEmpty();
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        adapter.setList(data.getList());
                    }
                }
            }

            @Override
            public void onFailure(HttpError httpError) {
                refreshLayout.finishRefresh(false).finishLoadMore(false);
            }

            @Override
            public void onEmptyData() {

            }
        });
    }
}
