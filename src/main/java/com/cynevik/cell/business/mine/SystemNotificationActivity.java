/*
 * Paged list of system notifications built on BaseListActivity. initAdapter sets the title,
 * attaches the adapter and installs the item click handler. loadData requests the page given by
 * the inherited pageIndex and pageSize and passes the returned list, together with isRefresh, to
 * refreshAdapter.
 */
package com.cynevik.cell.business.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseListActivity;
import com.cynevik.cell.business.mine.adapter.SystemNotificationAdapter;
import com.cynevik.cell.entity.ListRequestBean;
import com.cynevik.cell.entity.SystemNotificationResponseBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.business.BusinessUtils;

import java.util.List;

public class SystemNotificationActivity extends BaseListActivity {

    private SystemNotificationAdapter notificationAdapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SystemNotificationActivity.class));
    }

    @Override
    public void loadData(boolean isRefresh) {
        ListRequestBean bean = new ListRequestBean();
        bean.setCurrent(pageIndex);
        bean.setSize(pageSize);
        // Failure and empty-data callbacks get no handling in this class.
        loadingHelper.getSystemNotifications(bean, new BaseNetCallBack<List<SystemNotificationResponseBean>>() {
            @Override
            public void onSuccess(List<SystemNotificationResponseBean> data) {
                refreshAdapter(isRefresh, data, notificationAdapter);
            }

            @Override
            public void onFailure(HttpError httpError) {

            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    @Override
    public void initAdapter() {
        titleBar2.setTitle("系统通知");
        notificationAdapter = new SystemNotificationAdapter(R.layout.item_system_notification);
        recyclerView.setAdapter(notificationAdapter);
        notificationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Looks up the bean by position in the adapter's current data, so the position
                // must match the list as displayed.
                SystemNotificationResponseBean bean = notificationAdapter.getData().get(position);
                // A jump value of 1 leaves the item inert. Every other value is passed to
                // BusinessUtils.handleNotification, which decides where to go.
                if (bean.getJump() == 1) return;
                BusinessUtils.handleNotification(activity, bean);
            }
        });
    }
}
