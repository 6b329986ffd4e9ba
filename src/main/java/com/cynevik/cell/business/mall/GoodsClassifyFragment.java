/*
 * Fragment showing the goods of one mall category in a two-column staggered grid. newInstance
 * stores the category id in the arguments, and setupAdapter reads it and builds the grid and click
 * handling. loadData requests one page using the base class's page and pageSize and passes the
 * result to onDataLoaded. Tapping an item logs a tracking event and opens GoodsDetailActivity for
 * that goods.
 */
package com.cynevik.cell.business.mall;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseListFragment;
import com.cynevik.cell.business.mall.adapter.GoodsAdapter;
import com.cynevik.cell.entity.MallGoodsBean;
import com.cynevik.cell.entity.MallHomeRequestBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.widgets.StaggeredGridLayoutSpacesItemDecoration;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.common.util.TrackUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 分类商品
 */
public class GoodsClassifyFragment extends BaseListFragment {
    /**
     * Set from the arguments in setupAdapter, so loadData must not run before it.
     */
    private String classId;

    private GoodsAdapter adapter;

    public static GoodsClassifyFragment newInstance(String classId) {
        GoodsClassifyFragment fragment = new GoodsClassifyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void loadData(boolean refresh) {
        MallHomeRequestBean requestBean = new MallHomeRequestBean();
        // page and pageSize are base-class state, so each request covers only the current page.
        requestBean.setCurrent(page);
        requestBean.setSize(pageSize);
        requestBean.setClassId(classId);

        helper.getMallHomeGoods(requestBean, new BaseNetCallBack<List<MallGoodsBean>>() {
            @Override
            public void onSuccess(List<MallGoodsBean> data) {
                onDataLoaded(refresh, data, adapter);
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
    public void setupAdapter() {
        // Uses the "id" key written by newInstance; if the fragment is created without arguments,
        // getArguments returns null and this line throws.
        classId = getArguments().getString("id");

        // Only pull-to-refresh is turned off here; load-more is left at the refresh layout's own
        // setting.
        refreshLayout.setEnableRefresh(false);

        StaggeredGridLayoutManager layoutmanager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.addItemDecoration(new StaggeredGridLayoutSpacesItemDecoration(activity, 8));
        recyclerView.setLayoutManager(layoutmanager);

        adapter = new GoodsAdapter(R.layout.item_goods);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull @NotNull View view, int position) {
                Map<String, Object> map = new HashMap<>();
                map.put("ProductID", adapter.getData().get(position).getGoodsId());
                // Positions 0 to 9 count as ranked items. For example, tapping position 4 logs
                // MallList_Product_Rank_click, while position 10 logs MallList_Product_click.
                if (position < 10) {
                    TrackUtils.onEvent(activity, "MallList_Product_Rank_click", map);
                } else {
                    TrackUtils.onEvent(activity, "MallList_Product_click", map);
                }
                GoodsDetailActivity.launch(activity, adapter.getData().get(position).getGoodsId());
            }
        });
    }
}
