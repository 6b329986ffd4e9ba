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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.common.core.status.StatusLayoutHelper;
import app.common.core.status.StatusView;
import search.history.SearchHistoryStore;
import app.common.util.KeyboardUtil;
import app.common.util.DurationUtils;
import app.common.util.LogUtils;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class SearchGoodsResultActivity extends BaseActivity implements StatusView {

    public static final String TAG = SearchGoodsResultActivity.class.getSimpleName();

    private String keyword;
    private String type;
    private String shopId;
    private String recordKey;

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
    private LinearLayout headerLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private SearchGoodsResultAdapter goodsAdapter;

    public int page = 1;
    public int pageSize = 20;

    private ScreenAttributeBean screenAttribute = new ScreenAttributeBean();    //筛选属性
    private String sortType = "1";  //排序类
    private Map<String, String> params;

    private StatusLayout statusLayout;

    @Override
    public void initData() {
        keyword = getString("content");
        type = getString("type");
        shopId = getString("id");

        initView();
        initListener();

        ImmersionBar.with(activity)
                .titleBar(searchLayout)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .init();

        // The type extra picks the mode for the whole screen: store search hides the filter entry
        // and header, and keeps its search history under a separate key from mall search.
        if(type.equals("from_store_search")) {
            recordKey = "user_search_store_record";
            screenLayout.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
        } else {
            screenLayout.setVisibility(View.VISIBLE);
            recordKey = "user_search_mall_record";
        }

        // Params must exist before the first request, because requestGoodsList only sends whatever
        // map is in the field.
        buildBaseParams();
        requestGoodsList(false,params);
    }

    private void initListener() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchGoodsResultActivity.this.finish();
            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is handled; returning false for other actions leaves them to
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索内容
                    String content = searchInput.getText().toString();
                    if (StringUtils.isTrimmedEmpty(content)) {
                        ToastUtil.show("搜索内容不能是空");
                    } else {
                        SearchHistoryStore searchHistoryStore = new SearchHistoryStore();
                        searchHistoryStore.addHistory(recordKey, content );
                        //隐藏键盘
                        KeyboardUtil.hideKeyboard(activity,searchInput);

                        // Page must be reset before the params are rebuilt, since the map copies
                        // page at build time.
                        page = 1;
                        keyword = content;
                        buildParamsForMode();
                        requestGoodsList(false,params);
                    }
                    // The action is consumed even when the input is blank, so an empty search only
                    // shows the toast.
                    return true;
                }
                return false;
            }
        });

        synthesizeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTabColors();
                synthesizeView.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));

                page = 1;
                // Sort codes sent to the server: "1" composite, "2" sales, "5" new products, "3"
                // price low to high, "4" price high to low.
                sortType = "1";
                buildParamsForMode();
                requestGoodsList(false,params);
            }
        });

        saleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTabColors();
                saleView.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));

                page = 1;
                sortType = "2" ;
                buildParamsForMode();
                requestGoodsList(false,params);
            }
        });

        newProductView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTabColors();
                newProductView.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));

                page = 1;
                sortType = "5";
                buildParamsForMode();
                requestGoodsList(false,params);
            }
        });

        priceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The price tab keeps no separate state. Its dark text colour marks it as the
                // active tab, and the icon tells the direction. resetTabColors sets price_screen1,
                // so the first tap always gives ascending order ("3").
                if(priceView.getCurrentTextColor() != ContextCompat.getColor(activity, R.color.color_333333)) {
                    resetTabColors();
                    //价格从低到高
                    priceView.setTextColor(ContextCompat.getColor(activity,R.color.color_333333));
                    priceIcon.setImageResource(R.drawable.price_screen3);
                    LogUtils.logDebug(TAG,"价格从低到高");

                    page = 1;
                    sortType = "3";
                    buildParamsForMode();
                    requestGoodsList(false,params);
                } else {
                    // Comparing constant states tells whether the icon is still the ascending
                    // drawable. If it is, the tap flips to descending ("4"); any other icon goes
                    // back to ascending.
                    Drawable current = priceIcon.getDrawable().getCurrent();
                    Drawable target = ContextCompat.getDrawable(activity,R.drawable.price_screen3);
                    if (current.getConstantState().equals(target.getConstantState())) {
                        priceIcon.setImageResource(R.drawable.price_screen2);
                        LogUtils.logDebug(TAG,"价格从高到低");

                        page = 1;
                        sortType = "4";
                        buildParamsForMode();
                        requestGoodsList(false,params);
                    } else {
                        priceIcon.setImageResource(R.drawable.price_screen3);
                        LogUtils.logDebug(TAG,"价格从低到搞");

                        page = 1;
                        sortType = "3";
                        buildParamsForMode();
                        requestGoodsList(false,params);
                    }
                }
            }
        });

        screenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RightDrawerPopupView tipPopupView = new RightDrawerPopupView(activity, screenAttribute);
                tipPopupView.setClickListener(new RightDrawerPopupView.ConfirmListener() {
                    @Override
                    public void onConfirm(int fromType, ScreenAttributeBean screenAttribute) {
                        // The returned attributes replace the stored ones, so the next time the
                        // drawer opens it starts from this selection.
                        SearchGoodsResultActivity.this.screenAttribute = screenAttribute;
                        // fromType 1 rebuilds the base params, so the request carries no price,
                        // spot or spec filters. fromType 2 applies the filters and refreshes the
                        // filter icon.
                        if(fromType == 1) {
                            LogUtils.logDebug(TAG, screenAttribute.toString());

                            page = 1;
                            buildBaseParams();
                            requestGoodsList(false, params);
                        } else if(fromType == 2) {
                            String content = searchInput.getText().toString();
                            // A blank input keeps the previous keyword instead of searching for an
                            // empty one.
                            if(!StringUtils.isTrimmedEmpty(content))  keyword = content;

                            LogUtils.logDebug(TAG, screenAttribute.toString());
                            updateScreenIcon();

                            page = 1;
                            buildScreenParams(screenAttribute);
                            requestGoodsList(false, params);
                        }

                    }
                });
                new XPopup.Builder(getContext())
                        .popupPosition(PopupPosition.Right)
                        .isLightStatusBar(true)
                        .asCustom(tipPopupView)
                        .show();
            }
        });
    }

    private void initView(){
        searchLayout = findViewById(R.id.llSearch);
        searchInput = findViewById(R.id.etSearchInput);
        cancelView = findViewById(R.id.tvCancel);
        synthesizeView = findViewById(R.id.tvSynthesize);
        saleView = findViewById(R.id.tvSale);
        newProductView = findViewById(R.id.tvNewProduct);
        priceLayout = findViewById(R.id.llPrice);
        priceView = findViewById(R.id.tvPrice);
        priceIcon = findViewById(R.id.ivPrice);
        screenIcon = findViewById(R.id.ivScreen);
        screenView = findViewById(R.id.tvScreen);
        screenLayout = findViewById(R.id.llScreen);
        refreshLayout = findViewById(R.id.srl);
        recyclerView = findViewById(R.id.rv);
        statusLayout = findViewById(R.id.statusLayout);

        // keyword must already be read from the intent, because initData calls initView after
        // setting it.
        searchInput.setText(keyword);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new StaggeredGridLayoutSpacesItemDecoration2(activity, 5));
        recyclerView.setLayoutManager(layoutManager);
        goodsAdapter = new SearchGoodsResultAdapter(R.layout.item_goods,type);
        recyclerView.setAdapter(goodsAdapter);

        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // position indexes the adapter data directly, and the goods item supplies the id
                // for the detail screen.
                GoodsDetailActivity.launch(activity,goodsAdapter.getData().get(position).getGoodsId());
            }
        });

        goodsAdapter.addChildClickViewIds(R.id.llStore);
        goodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                int id = view.getId();
                if (id == R.id.llStore) {
                    //进入商店详情
                    StoreDetailActivity.startStoreDetail(activity,goodsAdapter.getData().get(position).getShopId());
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // A refresh always goes back to the first page and rebuilds params for the current
                // mode, so the active sort and filters are kept.
                page = 1;
                buildParamsForMode();
                requestGoodsList(false, params);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // page is raised before the params are rebuilt, so the request asks for the next
                // page. For example, with size 20 it goes from page 1 to page 2, which is items 21
                // to 40.
                page++;
                buildParamsForMode();
                requestGoodsList(true ,params);
            }
        });

        // headerLayout belongs to this inflated header rather than the activity layout, so it can
        // only be used after this runs. initData hides it in store mode.
        View header = getLayoutInflater().inflate(R.layout.item_goods_header, (ViewGroup) recyclerView.getParent(), false);
        headerLayout = header.findViewById(R.id.ll);
        goodsAdapter.addHeaderView(header);
    }


    /**
     * The extras "content", "type" and "id" are the keys initData reads back. type must be
     * non-null, because several methods call type.equals.
     */
    public static void start(final Activity activity, String content, String type, String id) {
        final Intent intent = new Intent(activity, SearchGoodsResultActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    /**
     * Store search never sends filters: it uses the base params with shopId. Mall search always
     * sends the current filter attributes.
     */
    private void buildParamsForMode() {
        if(type.equals("from_store_search")) {
            //商铺搜索
            buildBaseParams();
        } else {
            //商场搜索
            buildScreenParams(screenAttribute);
        }
    }

    private void requestGoodsList(boolean isLoadMore, Map<String,String> params) {
        // Only a fresh load resets the load-more state. Loading more keeps the state already in
        // place.
        if(!isLoadMore) {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setNoMoreData(false);
        }

        if(type.equals("from_store_search")) {
            //商铺搜索
            loadingHelper.searchMallGoods(params, new BaseNetCallBack<List<MallGoodsBean>>() {
                @Override
                public void onEmptyData() {

                }

                @Override
                public void onSuccess(List<MallGoodsBean> data) {
                    hideLoading();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();

                    // For load more, an empty page is taken as the end of the list and nothing is
                    // appended. Otherwise the results are appended to the current data.
                    if(isLoadMore) {
                        if(data == null || data.size() == 0) {
                            refreshLayout.setNoMoreData(true);
                        }  else {
                            goodsAdapter.addData(data);
                        }
                    } else {
                        // A fresh load clears the old data first, so an empty result leaves no
                        // stale items behind the empty view.
                        goodsAdapter.setList(null);
                        if(data == null || data.size() == 0) {
                            showEmpty();
                            refreshLayout.setEnableLoadMore(false);
                        }  else {
                            goodsAdapter.setList(data);
                        }
                    }
                }

                @Override
                public void onFailure(HttpError error) {
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                }
            });
        } else {
            //商场搜索
            loadingHelper.getMallGoods(params, new BaseNetCallBack<MallGoods1Bean>() {
                @Override
                public void onEmptyData() {

                }

                @Override
                public void onSuccess(MallGoods1Bean data) {
                    hideLoading();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();

                    // The server flags when it returned recommended goods instead of matches. The
                    // header is shown only then.
                    if(data.isRecommendGoods()) {
                        headerLayout.setVisibility(View.VISIBLE);
                    } else {
                        headerLayout.setVisibility(View.GONE);
                    }

                    if(isLoadMore) {
                        if(data.getList().size() == 0) {
                            refreshLayout.setNoMoreData(true);
                        } else {
                            goodsAdapter.addData(data.getList());
                        }
                    } else {
                        goodsAdapter.setList(null);
                        if(data.getList().size() == 0) {
                            showEmpty();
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
                }
            });
        }
    }

    /**
     * Every tab goes grey and the price icon goes back to its neutral image. This also resets the
     * price direction toggle.
     */
    private void resetTabColors() {
        synthesizeView.setTextColor(ContextCompat.getColor(activity,R.color.col_999999));
        saleView.setTextColor(ContextCompat.getColor(activity,R.color.col_999999));
        newProductView.setTextColor(ContextCompat.getColor(activity,R.color.col_999999));
        priceView.setTextColor(ContextCompat.getColor(activity,R.color.col_999999));
        priceIcon.setImageResource(R.drawable.price_screen1);
    }

    /* 初始参数 */
    private void buildBaseParams() {
        // A new map is built each time, so no earlier filter keys carry over into base-mode
        // requests.
        params = new HashMap<>();

        params.put("current", page + "");
        params.put("size", pageSize + "");
        params.put("keyword",keyword);
        params.put("sort",sortType);
        if(type.equals("from_store_search")) {
            params.put("shopId",shopId);
        }
    }

    /**
     * The filter icon is highlighted unless both prices are blank, the spot list is empty and no
     * spec entry is checked.
     */
    private void updateScreenIcon() {
        //展示筛选条件非空情况
        //1.价格筛选
        //2.现货和预售
        //3.规格
         List<GoodsScreenBean> spots = GsonUtil.fromJson(screenAttribute.getSpot(),  new TypeToken<List<GoodsScreenBean>>(){});
         List<ScreenSpecBean> specAttributes = GsonUtil.fromJson(screenAttribute.getSpec(),  new TypeToken<List<ScreenSpecBean>>(){});
        boolean isSpec = false;
        // This loop needs the spec JSON to parse into a list. Any checked entry counts, including
        // a header.
        for(ScreenSpecBean specAttribute : specAttributes) {
            if(specAttribute.isChecked()) {
                isSpec = true;
                break;
            }
        }

        if(StringUtils.isTrimmedEmpty(screenAttribute.getMinPrice()) && StringUtils.isTrimmedEmpty(screenAttribute.getMaxPrice())
                && spots.size() == 0 && !isSpec ){
            screenIcon.setImageResource(R.drawable.ip_icon1);
            screenView.setTextColor(ContextCompat.getColor(activity,R.color.col_999999));
        } else  {
            screenIcon.setImageResource(R.drawable.ip_icon2);
            screenView.setTextColor(ContextCompat.getColor(activity,R.color.col_22252e));
        }
    }

    /* 筛选参数 */
    private void buildScreenParams(ScreenAttributeBean screenAttribute) {
        // The map is rebuilt from scratch. Spec groups with nothing checked add no key, so a
        // cleared filter drops out of the request.
        params = new HashMap<>();

        params.put("current", page + "");
        params.put("size", pageSize + "");

        params.put("keyword",keyword);
        params.put("sort",sortType);
        // The prices are sent exactly as entered, including blank values.
        params.put("smallPrice",screenAttribute.getMinPrice());
        params.put("bigPrice",screenAttribute.getMaxPrice());
        if(!StringUtils.isTrimmedEmpty(screenAttribute.getSpot())) {
            List<GoodsScreenBean> spots = GsonUtil.fromJson(screenAttribute.getSpot(),  new TypeToken<List<GoodsScreenBean>>(){});
            LogUtils.logDebug(TAG,spots.toString());

            List<String> spotParams = new ArrayList<>();
            for(GoodsScreenBean spot : spots) {
                // Only the texts "预售" and "现货" map to server values ("1" and "0"). Any other
                // checked text adds nothing. If both are checked, the joined list holds both
                // codes.
                if(spot.getChecked()) {
                    if(spot.getText().equals("预售"))  spotParams.add("1");
                    if(spot.getText().equals("现货"))  spotParams.add("0");
                }
            }
            params.put("isPreSale", DurationUtils.join(spotParams));
        }
        if(!StringUtils.isTrimmedEmpty(screenAttribute.getSpec())) {
            List<ScreenSpecBean> specAttributes = GsonUtil.fromJson(screenAttribute.getSpec(),  new TypeToken<List<ScreenSpecBean>>(){});
           buildSpecParams(specAttributes);
        }

        LogUtils.logDebug(TAG,params.toString());
    }

    /**
     * Spec entries come as one flat list in which each header is followed by its options. Each
     * group becomes one request param: the key is the header text, and the value is the joined
     * texts of the checked entries.
     */
    private void buildSpecParams(List<ScreenSpecBean> specAttributes){
        // Split the flat list into groups, each starting at a header entry
        List<List<ScreenSpecBean>> group = new ArrayList<>();
        int start = 0;
        // For example, with [Color(h), Red, Blue, Size(h), L], the header at index 3 closes
        // [Color, Red, Blue], and the last index closes [Size, L]. Index 0 is never checked as a
        // boundary, so a list with a single entry produces no group.
        for(int i = 0; i < specAttributes.size(); i++) {
            ScreenSpecBean specBean = specAttributes.get(i);
            if(i != 0) {
                if(specBean.isHeader()) {
                    // subList returns views of specAttributes, so the groups depend on that list
                    // not being changed while they are in use.
                    List<ScreenSpecBean> temp = specAttributes.subList(start, i);
                    group.add(temp);
                    start = i;
                }
                if(i == specAttributes.size() - 1) {
                    List<ScreenSpecBean> temp2 = specAttributes.subList(start, i + 1);
                    group.add(temp2);
                }
            }
        }
        System.out.println(group.toString());

        for(List<ScreenSpecBean> groupList : group) {
            List<String> checkeds = new ArrayList<>();
            String specValue = "";
            for(int i = 0; i < groupList.size(); i++) {
                ScreenSpecBean specBean = groupList.get(i);
                // The first entry of each group, the header, supplies the param key. If the header
                // itself is checked, its text is included in the value too.
                if(i == 0) specValue = specBean.getText();
                if(specBean.isChecked()) checkeds.add(specBean.getText());
                if(i == groupList.size() - 1) {
                    // The value is written only after the last entry of the group, once every
                    // checked option has been collected. For example, with Red and Blue checked,
                    // Color maps to the two joined.
                    if(checkeds.size() != 0) params.put(specValue, DurationUtils.join(checkeds));
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_goods_result;
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void showContent() {
        StatusLayoutHelper.showContent(this);
    }

    @Override
    public void showEmpty() {
        StatusLayoutHelper.showEmpty(this);
    }

    @Override
    public void showError(StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showError(this, listener);
    }


    @Override
    public void showErrorWithIcon(Drawable drawable, CharSequence text, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showErrorWithIcon(this, drawable, text, listener);
    }

    @Override
    public void showErrorState(int iconRes, int textRes, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showErrorState(this, iconRes, textRes, listener);
    }

    @Override
    public void showLoading(int textRes) {
        StatusLayoutHelper.showLoading(this, textRes);
    }

    @Override
    public void hideLoading() {
        StatusLayoutHelper.hideLoading(this);
    }
}
