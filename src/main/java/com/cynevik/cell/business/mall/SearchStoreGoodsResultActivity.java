/*
 * Runs a goods search and shows the results as a paged, two-column product list, in one of two
 * modes picked by the "type" extra. "from_store_search" searches one shop through searchMallGoods
 * with a shopId and hides the filter drawer and the recommend header; any other value calls
 * getMallGoods with sort and filter parameters and may show the recommend header. Each action (new
 * keyword, sort tap, filter confirm, pull-to-refresh, load-more) first updates the shared page,
 * keyword, sortOrder or screenAttribute fields, then rebuilds the params map, then calls
 * requestGoods. The callback for that request either replaces the adapter's list or appends to it,
 * and drives the refresh layout and the status layout.
 */
package com.cynevik.cell.business.mall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import com.cynevik.cell.business.mall.adapter.SearchGoodsResultAdapter;
import com.cynevik.cell.business.mall.custom.RightDrawerPopupView;
import com.cynevik.cell.entity.GoodsScreenBean;
import com.cynevik.cell.entity.MallGoods1Bean;
import com.cynevik.cell.entity.MallGoodsBean;
import com.cynevik.cell.entity.ScreenAttributeBean;
import com.cynevik.cell.entity.ScreenSpecBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.widgets.ClearEditText;
import com.cynevik.cell.widgets.StaggeredGridLayoutSpacesItemDecoration2;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.common.core.status.StatusView;
import app.common.core.status.StatusLayoutHelper;
import search.history.SearchHistoryStore;
import app.common.util.KeyboardUtil;
import app.common.util.DurationUtils;
import app.common.util.LogUtils;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Implements StatusView by forwarding each call to StatusLayoutHelper, so the loading, empty and
 * error screens are drawn in the statusLayout that this screen exposes.
 */
public class SearchStoreGoodsResultActivity extends BaseActivity implements StatusView {

    public static final String TAG = SearchStoreGoodsResultActivity.class.getSimpleName();

    /**
     * The three extras are stored under "content", "type" and "id", the same keys that initData
     * reads back with getString.
     */
    public static void start(Activity mActivity, String content, String type, String id) {
        Intent intent = new Intent(mActivity, SearchStoreGoodsResultActivity.class);
        intent.putExtra("content",content);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        mActivity.startActivity(intent);
    }

    private LinearLayout searchLayout;
    private ClearEditText searchInput;
    private TextView cancelView;
    private TextView synthesizeView;
    private TextView saleView;
    private TextView newProductView;
    private LinearLayout priceLayout;
    private TextView priceView;
    private ImageView priceIcon;
    private ImageView screenIcon;
    private TextView screenView;
    private LinearLayout screenLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout recommendLayout;
    private StatusLayout statusLayout;

    private SearchGoodsResultAdapter goodsAdapter;

    /**
     * One-based page number sent as "current". Every fresh query resets it to 1 and each load-more
     * adds one.
     */
    public int page = 1;
    public int pageSize = 20;
    /**
     * The map for the most recent request. The build methods always assign a new HashMap instead
     * of editing this one, so a map already handed to a callback keeps the values it was sent
     * with.
     */
    private Map<String, String> params;
    private String keyword;
    private String sortOrder = "1";// 排序方式 1：综合 2：销量 3：价格从低到高 4：价格从高到低 5：新品
    /**
     * Current filter-drawer selections. It starts empty, is passed into each new drawer, and is
     * replaced by the drawer's result on confirm.
     */
    private ScreenAttributeBean screenAttribute = new ScreenAttributeBean();
    /**
     * Compared with "from_store_search" in several places to choose the request, the parameter
     * builder and which views are visible.
     */
    private String type;
    private String storeId;
    /**
     * Key under which typed searches are saved. initData picks it, so the store and mall modes
     * keep separate histories.
     */
    private String searchRecordKey;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_store_goods_result;
    }

    @Override
    public void showEmpty() {
        StatusLayoutHelper.showEmpty(this);
    }

    @Override
    public void showLayout(Drawable icon, CharSequence message, StatusLayout.StatusRetryListener retryCallback) {
        StatusLayoutHelper.showLayout(this,icon, message, retryCallback);
    }

    @Override
    public void showLayout(int reload, int login, StatusLayout.StatusRetryListener loginCallback) {
        StatusLayoutHelper.showLayout(this,reload, login, loginCallback);
    }

    @Override
    public void showError(StatusLayout.StatusRetryListener retryCallback) {
        StatusLayoutHelper.showError(this,retryCallback);
    }

    @Override
    public void showComplete() {
        StatusLayoutHelper.showComplete(this);
    }

    @Override
    public void showLoading(int colorId) {
        StatusLayoutHelper.showLoading(this,colorId);
    }

    @Override
    public void showLoading() {
        StatusLayoutHelper.showLoading(this);
    }

    /**
     * Returns null until initView has run, because statusLayout is only assigned there.
     */
    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    /**
     * Passing 0 for both animations turns off the transition whenever this screen is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(0,0);
    }

    /**
     * Reads the extras before initView so that the search box can be filled with the keyword and
     * the adapter can be built with the mode.
     */
    @Override
    public void initData() {
        keyword = getString("content");
        type = getString("type");
        storeId = getString("id");

        initView();
        initListener();
        ImmersionBar.with(activity).titleBar(searchLayout).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();

        // This must run after initView, because recommendLayout and screenLayout are assigned
        // there. In store mode both are hidden, because store requests never use the filters or
        // the recommend flag.
        if (type.equals("from_store_search")){
            searchRecordKey = "user_search_store_record";
            screenLayout.setVisibility(View.GONE);
            recommendLayout.setVisibility(View.GONE);
        } else {
            screenLayout.setVisibility(View.VISIBLE);
            searchRecordKey = "user_search_mall_record";
        }

        // The first load always uses the default parameters, so it sends no filter fields even in
        // mall mode.
        buildDefaultParams();
        requestGoods(false, params);
    }

    /**
     * Binds the views, sets up the adapter, the click handlers and the refresh/load-more handlers,
     * and adds the header that holds recommendLayout.
     */
    private void initView() {
        searchLayout = (LinearLayout) findViewById(R.id.llSearch);
        searchInput = (ClearEditText) findViewById(R.id.etSearchInput);
        cancelView = (TextView) findViewById(R.id.tvCancel);
        synthesizeView = (TextView) findViewById(R.id.tvSynthesize);
        saleView = (TextView) findViewById(R.id.tvSale);
        newProductView = (TextView) findViewById(R.id.tvNewProduct);
        priceLayout = (LinearLayout) findViewById(R.id.llPrice);
        priceView = (TextView) findViewById(R.id.tvPrice);
        priceIcon = (ImageView) findViewById(R.id.ivPrice);
        screenIcon = (ImageView) findViewById(R.id.ivScreen);
        screenView = (TextView) findViewById(R.id.tvScreen);
        screenLayout = (LinearLayout) findViewById(R.id.llScreen);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.srl);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        statusLayout = (StatusLayout) findViewById(R.id.statusLayout);

        searchInput.setText(keyword);

        // Two columns that scroll vertically, so items of different heights stack like a staggered
        // grid.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new StaggeredGridLayoutSpacesItemDecoration2(activity, 5));
        recyclerView.setLayoutManager(layoutManager);
        goodsAdapter = new SearchGoodsResultAdapter(R.layout.item_goods, type);
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                GoodsDetailActivity.launch(activity, goodsAdapter.getData().get(position).getGoodsId());
            }
        });
        // The store area in each item must be registered here, or the child-click listener below
        // never fires for it.
        goodsAdapter.addChildClickViewIds(R.id.llStore);
        goodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                if (view.getId() == R.id.llStore) {
                    StoreDetailActivity.startStoreDetail(activity, goodsAdapter.getData().get(position).getShopId());
                }
            }
        });

        // Refresh starts again at page 1 and replaces the list. Load-more asks for the next page
        // and appends. Both rebuild params for the current mode, so the current sort and filters
        // stay in force.
        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                page = 1;
                buildParamsForType();
                requestGoods(false, params);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                page++;
                buildParamsForType();
                requestGoods(true, params);
            }
        });

        // Inflated with the RecyclerView's parent only for layout params (attach is false). The
        // adapter then owns the view as a header above the goods.
        View header = getLayoutInflater().inflate(R.layout.item_goods_header, (ViewGroup) recyclerView.getParent(), false);
        recommendLayout = (LinearLayout) header.findViewById(R.id.ll);
        goodsAdapter.addHeaderView(header);
    }

    /**
     * Chooses the parameter builder for the mode. Store mode gets keyword, sort and shopId; mall
     * mode also gets the price, spot and spec filters from screenAttribute.
     */
    private void buildParamsForType(){
        if (type.equals("from_store_search")){
            buildDefaultParams();
        } else {
            buildFilterParams(screenAttribute);
        }
    }

    private void initListener(){
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 搜索框点击
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. The method returns true even for
                // empty input, so the action is consumed and a toast is shown instead of a
                // request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 搜索
                    String content = searchInput.getText().toString();
                    if (StringUtils.isEmpty(content)) {
                        ToastUtil.show("搜索内容不能是空");
                    } else {
                        // 保存搜索记录
                        new SearchHistoryStore();
                        SearchHistoryStore.saveRecord(searchRecordKey, content);

                        KeyboardUtil.hideSoftInput(activity, searchInput);

                        // The new text becomes the keyword for every later request, including sort
                        // taps, refresh and load-more, until the next search.
                        page = 1;
                        keyword = content;
                        buildParamsForType();
                        requestGoods(false, params);
                    }
                    return true;
                }
                return false;
            }
        });

        // 综合排序
        synthesizeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Grays every sort label and resets the price arrow, then marks the tapped option
                // in the dark colour. The dark colour is what the price handler checks to see
                // whether price sort is already active.
                resetSortColors();
                synthesizeView.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));

                page = 1;
                sortOrder  = "1";
                buildParamsForType();
                requestGoods(false, params);
            }
        });

        // 销量
        saleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSortColors();
                saleView.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));

                page = 1;
                sortOrder  = "2";
                buildParamsForType();
                requestGoods(false, params);
            }
        });

        // 新品
        newProductView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSortColors();
                newProductView.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));

                page = 1;
                sortOrder  = "5";
                buildParamsForType();
                requestGoods(false, params);
            }
        });

        // 价格
        priceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Price sorting uses three steps. Tapping it from another sort always starts at
                // low-to-high ("3"). Tapping it again flips between "3" and "4", and the icon now
                // showing decides which way.
                if (priceView.getCurrentTextColor() != ContextCompat.getColor(activity, R.color.color_333333)){ // 从上方的排序方式切回到此处
                    resetSortColors();
                    priceView.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                    priceIcon.setImageResource(R.drawable.price_screen3);
                    LogUtils.logDebug(TAG,"价格从低到高");
                    page = 1;
                    sortOrder  = "3";
                    buildParamsForType();
                    requestGoods(false, params);
                } else { // 处于此处
                    Drawable currentDrawable = priceIcon.getDrawable();
                    // Works out the current direction by comparing the ImageView drawable's
                    // constant state with a fresh price_screen3 drawable. If they match, the sort
                    // is low-to-high and this tap switches it to high-to-low; otherwise it goes
                    // back to low-to-high.
                    if (currentDrawable.getCurrent().getConstantState().equals(ContextCompat.getDrawable(activity, R.drawable.price_screen3).getConstantState())) {
                        priceIcon.setImageResource(R.drawable.price_screen2);
                        LogUtils.logDebug(TAG,"价格从高到低");
                        page = 1;
                        sortOrder  = "4";
                        buildParamsForType();
                        requestGoods(false, params);
                    } else {
                        priceIcon.setImageResource(R.drawable.price_screen3);
                        LogUtils.logDebug(TAG,"价格从低到搞");
                        page = 1;
                        sortOrder  = "3";
                        buildParamsForType();
                        requestGoods(false, params);
                    }
                }
            }
        });

        // 筛选
        screenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new drawer is built on every tap and seeded with the current screenAttribute,
                // so it opens with the last confirmed selections.
                RightDrawerPopupView screenPopupView = new RightDrawerPopupView(activity, screenAttribute);
                screenPopupView.setClickListener(new RightDrawerPopupView.ConfirmListener() {
                    @Override
                    public void onConfirm(int type, ScreenAttributeBean data) {
                        // The returned selections are kept whatever the confirm type, so the next
                        // drawer and later mall-mode rebuilds in buildParamsForType use them.
                        screenAttribute = data;
                        // Type 1 reloads page 1 with the default parameters, so this request
                        // carries no filter fields and the filter icon is not refreshed.
                        if (type == 1){
                            LogUtils.logDebug(TAG, data.toString());
                            page = 1;
                            buildDefaultParams();
                            requestGoods(false, params);
                        } else if (type == 2){
                            String content = searchInput.getText().toString();
                            if (!StringUtils.isEmpty(content)){
                                keyword = content;
                            }
                            LogUtils.logDebug(TAG, data.toString());
                            updateScreenIconState();
                            page = 1;
                            buildFilterParams(data);
                            requestGoods(false, params);
                        }
                    }
                });
                // Shown as a drawer that slides in from the right.
                new XPopup.Builder(getContext())
                        .popupPosition( PopupPosition.Right)
                        .isLightStatusBar(true)
                        .asCustom(screenPopupView)
                        .show();
            }
        });
    }

    /**
     * Starts a goods request and hands the result to the callback for the current mode. The
     * callback keeps isLoadMore and the exact params map for use in a retry.
     */
    private void requestGoods(boolean isLoadMore, Map<String,String> params) {
        // An earlier empty first page may have turned load-more off or marked no more data. A
        // fresh query turns both back on before it sends.
        if (!isLoadMore) {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setNoMoreData(false);
        }

        if (type.equals("from_store_search")){
            loadingHelper.searchMallGoods(params, new GoodsListCallback(this, isLoadMore, params));
        } else {
            loadingHelper.getMallGoods(params, new RecommendGoodsCallback(this, isLoadMore, params));
        }
    }

    /**
     * Gray text and the neutral price icon (price_screen1) mean "no sort selected". The tap
     * handlers then mark the chosen option.
     */
    private void resetSortColors(){
        synthesizeView.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
        saleView.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
        newProductView.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
        priceView.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
        priceIcon.setImageResource(R.drawable.price_screen1);
    }

    /**
     * Store mode adds shopId from the "id" extra. For example, with page 2, keyword "tea" and sort
     * "2", the map holds current=2, size=20, keyword=tea, sort=2 and shopId.
     */
    private void buildDefaultParams(){
        params = new HashMap<>();
        params.put("current", "" + page);
        params.put("size", "" + pageSize);
        params.put("keyword", keyword);
        params.put("sort", sortOrder);
        if (type.equals("from_store_search")) {
            params.put("shopId", storeId);
        }
    }

    /**
     * Shows the filter icon as active unless both prices are empty, the parsed spot list has no
     * entries, and no spec item is checked. Spot entries are counted whether checked or not.
     */
    private void updateScreenIconState(){
        List<GoodsScreenBean> spotList = GsonUtil.fromJson(screenAttribute.getSpot(), new TypeToken<List<GoodsScreenBean>>(){});
        boolean isSpecChecked = false;
        List<ScreenSpecBean> specList = GsonUtil.fromJson(screenAttribute.getSpec(), new TypeToken<List<ScreenSpecBean>>(){});
        for (ScreenSpecBean bean : specList) {
            if (bean.isChecked()){
                isSpecChecked = true;
                break;
            }
        }

        if (StringUtils.isEmpty(screenAttribute.getMinPrice()) && StringUtils.isEmpty(screenAttribute.getMaxPrice()) && spotList.size() == 0 && !isSpecChecked) {
            screenIcon.setImageResource(R.drawable.ip_icon1);
            screenView.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
        } else {
            screenIcon.setImageResource(R.drawable.ip_icon2);
            screenView.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
        }
    }

    /**
     * Builds the mall-mode map: the same four base fields as the default build, both price bounds
     * even when empty, and then the optional spot and spec fields.
     */
    private void buildFilterParams(ScreenAttributeBean data){
        params = new HashMap<>();
        params.put("current", "" + page);
        params.put("size", "" + pageSize);
        params.put("keyword", keyword);
        params.put("sort", sortOrder);
        params.put("smallPrice", data.getMinPrice());
        params.put("bigPrice", data.getMaxPrice());

        // Spot options become isPreSale codes. A checked "预售" adds "1" and a checked "现货" adds
        // "0", in list order. For example, both checked in that order gives ["1","0"], which is
        // then joined. An empty or absent spot string leaves isPreSale out.
        if (!StringUtils.isEmpty(data.getSpot())) {
            List<GoodsScreenBean> spotList = GsonUtil.fromJson(data.getSpot(), new TypeToken<List<GoodsScreenBean>>(){});
            LogUtils.logDebug(TAG, spotList.toString());
            List<String> checkedList = new ArrayList<>();
            for (int i = 0; i < spotList.size(); i++) {
                GoodsScreenBean bean = spotList.get(i);
                if (bean.getChecked()){
                    if (bean.getText().equals("预售")){
                        checkedList.add("1");
                    }
                    if (bean.getText().equals("现货")){
                        checkedList.add("0");
                    }
                }
            }
            params.put("isPreSale", DurationUtils.join(checkedList));
        }

        // Spec options are added as several dynamic keys, one per group, in putSpecParams.
        if (!StringUtils.isEmpty(data.getSpec())) {
            List<ScreenSpecBean> specList = GsonUtil.fromJson(data.getSpec(), new TypeToken<List<ScreenSpecBean>>(){});
            putSpecParams(specList);
        }
        LogUtils.logDebug(TAG, params.toString());
    }

    /**
     * Splits the flat spec list into groups that each start at a header item. Each group's first
     * item's text is the parameter name, and the texts of its checked items are joined as the
     * value. For example, [Color(header), Red, Blue✓, Size(header), S✓, M] gives
     * Color=join([Blue]) and Size=join([S]).
     */
    private void putSpecParams(List<ScreenSpecBean> specList) {
        // 以表头项为界把规格列表分组，每组第一项的文字作为参数名
        List<List<ScreenSpecBean>> result = new ArrayList<>();

        int index = 0;
        for (int i = 0; i < specList.size(); i++) {
            ScreenSpecBean bean = specList.get(i);
            // Item 0 always starts the first group, so a split happens only at a later header.
            // Each group is a subList view of specList, and the last group is closed when the loop
            // reaches the last index.
            if (i != 0) {
                if (bean.isHeader()) {
                    result.add(specList.subList(index, i));
                    index = i;
                }
                if (i == specList.size() - 1) {
                    result.add(specList.subList(index, i + 1));
                }
            }

        }
        System.out.println(result.toString());

        // A group with no checked items adds no key. A checked first item is used as the key and
        // also put in the value list.
        for (List<ScreenSpecBean> checkedList : result) {
            String key = "";
            List<String> checkedTextList = new ArrayList<>();
            for (int i = 0; i < checkedList.size(); i++) {
                ScreenSpecBean bean = checkedList.get(i);
                if (i == 0){
                    key = bean.getText();
                }
                if (bean.isChecked()) {
                    checkedTextList.add(bean.getText());
                }
                // The value is written once, after the group's last item, only if at least one
                // item in the group was checked.
                if (i == checkedList.size() - 1 && checkedTextList.size() != 0) {
                    params.put(key, DurationUtils.join(checkedTextList));
                }
            }
        }
    }

    /**
     * Handles results for store mode. The list is replaced on a fresh load and appended on
     * load-more. It uses the outer refreshLayout and goodsAdapter directly, since it is a
     * non-static inner class.
     */
    private class GoodsListCallback implements BaseNetCallBack<List<MallGoodsBean>> {

        public final SearchStoreGoodsResultActivity activity;
        public final boolean isLoadMore;
        public final Map params;

        public GoodsListCallback(final SearchStoreGoodsResultActivity activity, final boolean isLoadMore, final Map params) {
            this.activity = activity;
            this.isLoadMore = isLoadMore;
            this.params = params;
        }

        @Override
        public void onSuccess(List<MallGoodsBean> data) {
            // Both finish calls run every time, so whichever of refresh or load-more was running
            // stops.
            activity.showComplete();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // On load-more, an empty page only sets the no-more-data footer and leaves the current
            // items alone.
            if (isLoadMore) {
                if (data == null || data.size() == 0) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    goodsAdapter.addData(data);
                }
            } else {
                // Clearing before the empty check means an empty fresh result also removes the old
                // items before the empty status is shown.
                goodsAdapter.setList(null);
                if (data == null || data.size() == 0) {
                    activity.showEmpty();
                    // Stays off until the next fresh request, where requestGoods turns it on
                    // again.
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    goodsAdapter.setList(data);
                }
            }
        }

        @Override
        public void onFailure(HttpError error) {
            // Passing false marks the refresh or load-more as failed. The retry then sends the
            // same request again.
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
            activity.showError(new GoodsListRetryCallback(this));
        }

        @Override
        public void onEmptyData() {

        }

        /**
         * Re-sends the params map saved in the failed callback as a fresh load (isLoadMore false).
         * That map is never changed later, so it holds the failed request's page and filters.
         */
        private class GoodsListRetryCallback implements StatusLayout.StatusRetryListener {

            public final GoodsListCallback callback;

            public GoodsListRetryCallback(final GoodsListCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onRetry(StatusLayout layout) {
                callback.activity.requestGoods(false, callback.params);
            }
        }

    }

    /**
     * Handles results for mall mode. The flow matches GoodsListCallback, but the goods arrive
     * inside a wrapper whose getList() supplies the items and whose isRecommendGoods flag sets the
     * header's visibility.
     */
    private class RecommendGoodsCallback implements BaseNetCallBack<MallGoods1Bean> {

        public final SearchStoreGoodsResultActivity activity;
        public final boolean isLoadMore;
        public final Map params;

        public RecommendGoodsCallback(final SearchStoreGoodsResultActivity activity, final boolean isLoadMore, final Map params) {
            this.activity = activity;
            this.isLoadMore = isLoadMore;
            this.params = params;
        }

        @Override
        public void onSuccess(MallGoods1Bean data) {
            activity.showComplete();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Checked on every response, including load-more pages, so the last page received
            // decides whether the recommend header shows.
            if (data.isRecommendGoods()){
                recommendLayout.setVisibility(View.VISIBLE);
            } else {
                recommendLayout.setVisibility(View.GONE);
            }
            // Here getList() is read with no null check. Only an empty list leads to the
            // no-more-data or empty state.
            if (isLoadMore) {
                if (data.getList().size() == 0) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    goodsAdapter.addData(data.getList());
                }
            } else {
                goodsAdapter.setList(null);
                if (data.getList().size() == 0) {
                    activity.showEmpty();
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    goodsAdapter.setList(data.getList());
                }
            }
        }

        @Override
        public void onFailure(HttpError error) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
            activity.showError(new RecommendGoodsCallback.RecommendRetryCallback(this));
        }

        @Override
        public void onEmptyData() {

        }

        /**
         * Same as the store retry: re-runs requestGoods as a fresh load with the params map saved
         * in the failed callback.
         */
        private class RecommendRetryCallback implements StatusLayout.StatusRetryListener {

            public final RecommendGoodsCallback callback;

            public RecommendRetryCallback(final RecommendGoodsCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onRetry(StatusLayout layout) {
                callback.activity.requestGoods(false, callback.params);
            }
        }
    }
}
