package com.cynevik.cell.business.classification;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.common.util.DurationUtils;
import app.common.util.StringUtils;
import app.common.core.status.StatusView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.mall.GoodsDetailActivity;
import com.cynevik.cell.business.mall.adapter.GoodsAdapter;
import com.cynevik.cell.business.mall.custom.RightDrawerPopupView2;
import com.cynevik.cell.entity.GoodsScreenBean;
import com.cynevik.cell.entity.MallGoodsBean;
import com.cynevik.cell.entity.ScreenAttributeBean;
import com.cynevik.cell.entity.ScreenSpecBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.widgets.StaggeredGridLayoutSpacesItemDecoration2;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import app.network.api.ApiClient;

import static app.common.util.LogUtils.logDebug;

public class ClassifyGoodsActivity extends BaseActivity implements StatusView {

    public static final String TAG = ClassifyGoodsActivity.class.getSimpleName();
    private GoodsAdapter goodsAdapter;

    private String classId, title;

    private TextView sortOneView, sortTwoView, sortThreeView;
    private TextView priceView, screenTextView; //价格、筛选
    private ImageView priceIconView, screenIconView; //价格、筛选
    private LinearLayout priceLayout, screenLayout; //价格、筛选
    private SmartRefreshLayout refreshLayout; //刷新
    private StatusLayout statusLayout;
    private RecyclerView recyclerView;
    private Map<String, String> requestParams; //请求参数

    /**
     * 接口请求的页码。
     */
    public int page = 1, pageSize = 20;

    /**
     * 排序方式：1、2、5 对应三个排序标签，3=价格从低到高，4=价格从高到低
     */
    private String sort = "1";
    private ScreenAttributeBean screenAttribute = new ScreenAttributeBean();

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL); //2列，纵向
        // Adds spacing between items in the two-column staggered grid.
        recyclerView.addItemDecoration(new StaggeredGridLayoutSpacesItemDecoration2(activity, 5));
        recyclerView.setLayoutManager(layoutManager);
        goodsAdapter = new GoodsAdapter(R.layout.item_goods);
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull @NotNull View view, int i) {
                GoodsDetailActivity.launch(activity, goodsAdapter.getData().get(i).getGoodsId());
            }
        });

        // The header is inflated against the list's parent only for layout params and is not
        // attached there, so the adapter can own it.
        View view = getLayoutInflater().inflate(R.layout.item_goods_header, (ViewGroup) recyclerView.getParent(), false);
        goodsAdapter.addHeaderView(view);
    }

    private void loadGoods(final boolean loadMore) {

        new ApiClient().getGoodsList(requestParams, new BaseNetCallBack<List<MallGoodsBean>>() {
            @Override
            public void onSuccess(List<MallGoodsBean> data) {
                // Both refresh and load-more animations are stopped before the data is handled, so
                // the early returns below do not leave a spinner running.
                showContent();
                refreshLayout.finishRefresh(); //停止刷新
                refreshLayout.finishLoadMore(); //停止加载

                // Load-more appends data. An empty page means the end has been reached, and the
                // no-more-data state stays set until the next buildRequestParams call.
                if (loadMore) {
                    //加载更多
                    if (data == null || data.size() == 0) {
                        refreshLayout.setNoMoreData(true); //不能加载数据
                        return;
                    }
                    goodsAdapter.addData(data);
                } else {
                    //刷新
                    goodsAdapter.setList(null);
                    if (data == null || data.size() == 0) {
                        showEmpty();
                        // Pulling is turned off when the first page is empty, since there is
                        // nothing to refresh or extend.
                        refreshLayout.setEnableLoadMore(false); //不能上下拉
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
     * 重置标签颜色
     */
    private void resetSortColors() {
        sortOneView.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
        sortTwoView.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
        sortThreeView.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
        priceView.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
        priceIconView.setImageResource(R.drawable.price_screen1);
    }

    /**
     * The filter entry is highlighted when either price bound is non-blank, the spot list has any
     * entries (checked or not), or any spec item is checked. Otherwise it shows the idle grey
     * style.
     */
    private void updateScreenIcon() {
        // Both JSON strings are parsed and iterated without a null check, so they must hold valid
        // list JSON when this runs.
        List<GoodsScreenBean> allSpotList = GsonUtil.fromJson(screenAttribute.getSpot(), new TypeToken<List<GoodsScreenBean>>() {
        });
        List<ScreenSpecBean> allSpecList = GsonUtil.fromJson(screenAttribute.getSpec(), new TypeToken<List<ScreenSpecBean>>() {
        });

        boolean isCheckAllSpec = false;
        for (ScreenSpecBean screenSpecBean : allSpecList) {
            if (screenSpecBean.isChecked()) {
                isCheckAllSpec = true;
                break;
            }
        }

        if (StringUtils.isTrimmedEmpty(screenAttribute.getMinPrice())
                && StringUtils.isTrimmedEmpty(screenAttribute.getMaxPrice())
                && allSpotList.size() == 0
                && !isCheckAllSpec) {
            screenIconView.setImageResource(R.drawable.ip_icon1);
            screenTextView.setTextColor(ContextCompat.getColor(activity, R.color.col_999999));
        } else {
            screenIconView.setImageResource(R.drawable.ip_icon2);
            screenTextView.setTextColor(ContextCompat.getColor(activity, R.color.col_22252e));
        }
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again from the first page with the current sort and
                // filters.
                page = 1; //重置页码
                buildRequestParams(screenAttribute);
                loadGoods(false);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Load-more advances the page before building the params, because
                // buildRequestParams reads the page field.
                page++; //加载页码
                buildRequestParams(screenAttribute);
                loadGoods(true);
            }
        });

        sortOneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetSortColors();
                sortOneView.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                page = 1; //重置页码
                sort = "1";
                buildRequestParams(screenAttribute);
                loadGoods(false);
            }
        });

        sortTwoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetSortColors();
                sortTwoView.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                page = 1; //重置页码
                sort = "2";
                buildRequestParams(screenAttribute);
                loadGoods(false);
            }
        });

        sortThreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetSortColors();
                sortThreeView.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                page = 1; //重置页码
                sort = "5";
                buildRequestParams(screenAttribute);
                loadGoods(false);
            }
        });

        priceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sort direction lives only in the price views. A first tap from another sort
                // always selects low-to-high. Later taps compare the icon's drawable against
                // price_screen3 to flip between 3 and 4.
                if (priceView.getCurrentTextColor() != ContextCompat.getColor(activity, R.color.color_333333)) {
                    resetSortColors();
                    priceView.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                    priceIconView.setImageResource(R.drawable.price_screen3);
                    logDebug(TAG, "价格从低到高");
                    page = 1; //重置页码
                    sort = "3"; //价格从低到高
                    buildRequestParams(screenAttribute);
                    loadGoods(false);
                } else {
                    // Drawables are compared by constant state, not by reference, because
                    // setImageResource creates a new drawable instance each time.
                    if (priceIconView.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(activity, R.drawable.price_screen3).getConstantState())) {
                        priceIconView.setImageResource(R.drawable.price_screen2);
                        logDebug(TAG, "价格从高到低");
                        page = 1; //重置页码
                        sort = "4"; //价格从高到低
                        buildRequestParams(screenAttribute);
                        loadGoods(false);
                    } else {
                        priceIconView.setImageResource(R.drawable.price_screen3);
                        logDebug(TAG, "价格从低到搞");
                        page = 1; //重置页码
                        sort = "3"; //价格从低到高
                        buildRequestParams(screenAttribute);
                        loadGoods(false);
                    }
                }
            }
        });

        screenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current filter state is passed in so the drawer opens with the previous
                // selections.
                RightDrawerPopupView2 rightDrawerPopupView = new RightDrawerPopupView2(activity, "5", classId, screenAttribute);
                rightDrawerPopupView.setClickListener(new RightDrawerPopupView2.ConfirmListener() {
                    @Override
                    public void onConfirm(int from, ScreenAttributeBean sreenAttributeBean) {
                        // The returned attributes are stored for every confirm, but the list
                        // reloads only when from is 2. Other confirm sources keep the new filters
                        // and apply them on the next query.
                        screenAttribute = sreenAttributeBean;
                        if (from == 2) {
                            updateScreenIcon();
                            page = 1; //重置页码
                            buildRequestParams(screenAttribute);
                            loadGoods(false);
                        }
                    }
                });
                new XPopup.Builder(getContext())
                        .popupPosition(PopupPosition.Right)
                        .isLightStatusBar(true)
                        .asCustom(rightDrawerPopupView)
                        .show();
            }
        });
    }

    @Override
    public void initData() {
        classId = getString("classId");
        title = getString("title");
        // Views must be bound before the RecyclerView and listeners, which dereference these
        // fields.
        initView();
        initRecyclerView();
        initListener();

        titleBar.setTitle(title);
        // The first load uses sort "1" and the empty default filters.
        buildRequestParams(screenAttribute);
        loadGoods(false);
    }

    private void initView() {
        sortOneView = findViewById(R.id.tvSort1);
        sortTwoView = findViewById(R.id.tvSort2);
        sortThreeView = findViewById(R.id.tvSort3);
        priceLayout = findViewById(R.id.llPrice);
        priceView = findViewById(R.id.tvPrice);
        priceIconView = findViewById(R.id.ivPrice);
        screenLayout = findViewById(R.id.llScreen);
        screenTextView = findViewById(R.id.tvScreen);
        screenIconView = findViewById(R.id.ivScreen);
        refreshLayout = findViewById(R.id.srl);
        statusLayout = findViewById(R.id.statusLayout);
        recyclerView = findViewById(R.id.rv);
    }

    /**
     * 构建请求参数
     */
    private void buildRequestParams(ScreenAttributeBean screenAttributeBean) {
        // The map is rebuilt from scratch on every call. Callers must set page and sort before
        // calling, or the request uses stale values. The loading state is reset here because every
        // new query may have more pages again.
        refreshLayout.setNoMoreData(false); //重置加载状态
        requestParams = new HashMap<>();
        requestParams.put("classId", classId);
        // The server pages from 1, which is why every fresh query resets page to 1 first.
        requestParams.put("current", page + "");
        requestParams.put("size", pageSize + "");
        requestParams.put("sort", sort);
        requestParams.put("smallPrice", screenAttributeBean.getMinPrice());
        requestParams.put("bigPrice", screenAttributeBean.getMaxPrice());


        // Spot filters map to isPreSale: "预售" becomes "1" and "现货" becomes "0". If both are
        // checked, both values are joined. If the spot JSON exists but nothing is checked, the
        // joined value comes from an empty list.
        if (!StringUtils.isTrimmedEmpty(screenAttributeBean.getSpot())) {
            List<GoodsScreenBean> allSpotList = GsonUtil.fromJson(screenAttributeBean.getSpot(), new TypeToken<List<GoodsScreenBean>>() {
            });
            logDebug(TAG, allSpotList.toString());
            List<String> isPreSale = new ArrayList<>();
            for (GoodsScreenBean goodsScreenBean : allSpotList) {
                boolean isChecked = goodsScreenBean.getChecked();
                if (isChecked) {
                    if (goodsScreenBean.getText().equals("预售")) {
                        isPreSale.add("1");
                    }
                    if (goodsScreenBean.getText().equals("现货")) {
                        isPreSale.add("0");
                    }
                }
            }
            requestParams.put("isPreSale", DurationUtils.join(isPreSale));
        }

        if (!StringUtils.isTrimmedEmpty(screenAttributeBean.getSpec())) {
            List<ScreenSpecBean> allSpecList = GsonUtil.fromJson(screenAttributeBean.getSpec(), new TypeToken<List<ScreenSpecBean>>() {
            });
            putSpecParams(allSpecList);
        }

        logDebug(TAG, requestParams.toString());
    }

    /**
     * Groups the flat spec list into header-led groups, then sends one request parameter per group
     * that has checked items. The parameter name is the group's header text, and the value is the
     * joined texts of its checked items.
     */
    private void putSpecParams(List<ScreenSpecBean> allSpecList) {
        //按头部分组的规格集合
        List<List<ScreenSpecBean>> checkedSpec = new ArrayList<>();
        // A group is closed whenever a later header appears, and the last group is closed at the
        // final index. Item 0 always opens the first group, whether or not it is a header. For
        // example, [H1, a, b, H2, c] gives [H1, a, b] and [H2, c]. A list with a single item
        // produces no group, and an empty list produces nothing.
        int specStartIndex = 0;
        for (int a = 0; a < allSpecList.size(); a++) {
            ScreenSpecBean item = allSpecList.get(a);
            // Index 0 is skipped here, so a header at position 0 never closes an empty group.
            if (a != 0) {
                if (item.isHeader()) {
                    List<ScreenSpecBean> nowSpecList = allSpecList.subList(specStartIndex, a);
                    checkedSpec.add(nowSpecList);
                    specStartIndex = a;
                }
                if (a == allSpecList.size() - 1) {
                    List<ScreenSpecBean> nowSpecList = allSpecList.subList(specStartIndex, a + 1);
                    checkedSpec.add(nowSpecList);
                }
            }
        }
        //每组第一项为头部，其名称作为参数名，选中项作为参数值
        for (List<ScreenSpecBean> item : checkedSpec) {
            List<String> checkedChildrenNameList = new ArrayList<>();
            String headerName = "";
            for (int a = 0; a < item.size(); a++) {
                ScreenSpecBean specBean = item.get(a);
                // The first item of each group is taken as its name. If that header is itself
                // checked, its text is also added to the values.
                if (a == 0) {
                    headerName = specBean.getText();
                }
                if (specBean.isChecked()) {
                    checkedChildrenNameList.add(specBean.getText());
                }
                // A group with nothing checked adds no key, so the server never sees an empty
                // value for that spec.
                if (a == item.size() - 1 && checkedChildrenNameList.size() != 0) {
                    requestParams.put(headerName, DurationUtils.join(checkedChildrenNameList));
                }
            }
        }
    }


    /**
     * 启动当前类
     * @param context context
     * @param classId classId
     * @param title title
     */
    public static void start(Context context,String classId,String title) {
        // The extra keys must match the getString calls in initData.
        Intent intent = new Intent(context, ClassifyGoodsActivity.class);
        intent.putExtra("classId",classId);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_classify_goods;
    }

}
