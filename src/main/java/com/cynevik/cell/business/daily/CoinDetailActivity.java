/*
 * Shows a paged list of coin records. initAdapter titles the page and attaches a CoinDetailAdapter
 * to the base class's recyclerView. Each loadData call builds a request from the base class's
 * pageIndex and pageSize and passes the returned records to refreshAdapter together with the
 * refresh flag.
 */
package com.cynevik.cell.business.daily;

import android.app.Activity;
import android.content.Intent;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseListActivity;
import com.cynevik.cell.business.daily.adapter.CoinDetailAdapter;
import com.cynevik.cell.entity.CoinDetailResponseBean1;
import com.cynevik.cell.entity.ListRequestBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

public class CoinDetailActivity extends BaseListActivity {
    private CoinDetailAdapter adapter;

    @Override
    public void initAdapter() {
        titleBar2.setTitle("金币明细");
        adapter = new CoinDetailAdapter(R.layout.item_coin_detail);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Starts the screen with no extras; loading depends only on the paging state inherited from
     * the base class.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, CoinDetailActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void loadData(boolean refresh) {
        // Rebuilt on every call, so each request reflects the current pageIndex and pageSize held
        // by the base class.
        ListRequestBean listRequestBean = new ListRequestBean();
        listRequestBean.setCurrent(pageIndex);
        listRequestBean.setSize(pageSize);
        loadingHelper.getCoinDetail(listRequestBean, new BaseNetCallBack<CoinDetailResponseBean1>() {
            @Override
            public void onEmptyData() {

            }

            @Override
            public void onSuccess(CoinDetailResponseBean1 responseBean) {
                // The refresh flag is forwarded unchanged from loadData's caller.
                refreshAdapter(refresh, responseBean.getRecords(), adapter);
            }

            @Override
            public void onFailure(HttpError error) {

            }
        });
    }
}
