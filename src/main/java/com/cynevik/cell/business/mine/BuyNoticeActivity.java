/*
 * Shows a paged list of system notifications under the title set in initAdapter, fetched through
 * getSystemMessages. The inherited list base supplies pageIndex, pageSize, recyclerView and
 * refreshAdapter. loadData builds a request from the current paging state and passes the returned
 * rows, together with the refresh flag, to refreshAdapter. Tapping a row hands its bean to
 * BusinessUtils.handleNotification unless the row's jump value is 1.
 */
package com.cynevik.cell.business.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseListActivity;
import com.cynevik.cell.business.mine.adapter.BuyNoticeAdapter;
import com.cynevik.cell.entity.ListRequestBean;
import com.cynevik.cell.entity.SystemNotificationResponseBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import app.business.BusinessUtils;

import java.util.List;

//购买通知
public class BuyNoticeActivity extends BaseListActivity {
    private BuyNoticeAdapter adapter;

    @Override
    public void loadData(boolean refresh) {
        // The request copies the base class's paging state at call time, so pageIndex must already
        // point at the wanted page.
        ListRequestBean listRequestBean = new ListRequestBean();
        listRequestBean.setCurrent(pageIndex);
        listRequestBean.setSize(pageSize);
        loadingHelper.getSystemMessages(listRequestBean, new BaseNetCallBack<List<SystemNotificationResponseBean>>() {
            @Override
            public void onSuccess(List<SystemNotificationResponseBean> data) {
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
        titleBar2.setTitle("交易助手");
        adapter = new BuyNoticeAdapter(R.layout.item_buy_notice);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // position indexes the adapter's current data, so the bean matches the row that
                // was tapped.
                SystemNotificationResponseBean systemNotificationResponseBean = adapter.getData().get(position);
                // A jump value of 1 makes the row do nothing when tapped; every other value is
                // routed to the notification handler.
                if (systemNotificationResponseBean.getJump() == 1) {
                    return;
                }
                BusinessUtils.handleNotification(activity, systemNotificationResponseBean);
            }
        });
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BuyNoticeActivity.class));
    }
}
