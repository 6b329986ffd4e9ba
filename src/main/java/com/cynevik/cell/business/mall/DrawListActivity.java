/*
 * Activity listing the draw results for one goods item. launch passes the goods id as an Intent
 * extra, and initAdapter reads it back and sets up a list with refresh and paging both off.
 * loadData then requests the whole list in one call and hands it to refreshAdapter.
 */
package com.cynevik.cell.business.mall;

import android.app.Activity;
import android.content.Intent;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseListActivity;
import com.cynevik.cell.business.mall.adapter.DrawListAdapter;
import com.cynevik.cell.entity.DrawListRequestBean;
import com.cynevik.cell.entity.DrawListResponseBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import java.util.List;

/**
 * 中签名单
 */
public class DrawListActivity extends BaseListActivity {
    /**
     * Assigned in initAdapter; loadData sends it as-is, so a missing extra leaves it null in the
     * request.
     */
    private String goodsId;

    private DrawListAdapter adapter;

    public static void launch(Activity context, String goodsId) {
        Intent intent = new Intent(context, DrawListActivity.class);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    @Override
    public void loadData(boolean refresh) {
        DrawListRequestBean requestBean = new DrawListRequestBean();
        requestBean.setGoodsId(goodsId);
        loadingHelper.getDrawList(requestBean, new BaseNetCallBack<List<DrawListResponseBean>>() {
            @Override
            public void onSuccess(List<DrawListResponseBean> data) {
                refreshAdapter(refresh, data, adapter);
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
    public void initAdapter() {
        // Reads the extra that launch writes under "goodsId"; the two keys must stay identical.
        goodsId = getString("goodsId");

        titleBar2.setTitle("中签名单");

        adapter = new DrawListAdapter(R.layout.item_draw_list);
        recyclerView.setAdapter(adapter);

        // With both pull-to-refresh and load-more off, the list is fetched only once and in full.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }
}
