/*
 * Lists the shipments of one order and opens a tracking screen for the one tapped. launch stores
 * the order id in the intent, and initData reads it back before it binds the views, attaches the
 * adapter and requests the shipment list. On success it shows the count, copies the order address
 * phone into every shipment, and replaces the list. Tapping a row's info area passes that
 * shipment's channel, number and copied phone to LogisticsActivity.
 */
package com.cynevik.cell.business.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.order.logistics.LogisticsActivity;
import com.cynevik.cell.entity.LogisticListResponseBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class LogisticListActivity extends BaseActivity {
    private TextView numView;
    private SmartRefreshLayout refreshLayout;
    private StatusLayout statusLayout;
    private RecyclerView recyclerView;
    private LogisticsListAdapter logisticsAdapter;
    private String orderId;

    private void initAdapter() {
        logisticsAdapter = new LogisticsListAdapter(R.layout.item_logistics_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(logisticsAdapter);
        // Only taps on the clInfo child fire the listener below; taps elsewhere on the row do
        // nothing.
        logisticsAdapter.addChildClickViewIds(R.id.clInfo);
        logisticsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                // The position indexes the ship list set in loadData.
                LogisticListResponseBean.ShipVoListBean shipVoListBean = logisticsAdapter.getData().get(position);
                // The phone passed here is the one loadData copied onto the bean, not a value sent
                // per shipment.
                LogisticsActivity.start(activity, shipVoListBean.getShipChannel(), shipVoListBean.getShipSn(),
                        shipVoListBean.getShipPhone());
            }
        });
    }

    /**
     * The extra key "orderId" must match the key initData reads.
     */
    public static void launch(Context context, String orderId) {
        Intent intent = new Intent(context, LogisticListActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistic_list;
    }

    @Override
    public void initData() {
        orderId = getString("orderId");
        // The order matters: views must be bound before the adapter is attached to recyclerView,
        // and the adapter must exist before loadData's callback fills it.
        initView();
        initAdapter();
        loadData();
    }

    private void initView() {
        numView = findViewById(R.id.tvNum);
        refreshLayout = findViewById(R.id.srl);
        statusLayout = findViewById(R.id.statusLayout);
        recyclerView = findViewById(R.id.rv);
    }

    private void loadData() {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("orderId", orderId);
        loadingHelper.getLogisticsList(requestMap, new BaseNetCallBack<LogisticListResponseBean>() {
            @Override
            public void onSuccess(LogisticListResponseBean logisticListResponseBean) {
                // Appending "" turns the count into text, so a count of 3 shows "3".
                numView.setText(logisticListResponseBean.getWhitShipCount() + "");
                // Every shipment gets the same phone taken from the order's address, because
                // tapping a row later needs it.
                for (LogisticListResponseBean.ShipVoListBean shipVoListBean : logisticListResponseBean.getShipVoList()) {
                    shipVoListBean.setShipPhone(logisticListResponseBean.getAddressResultVo().getPhone());
                }
                // setList replaces any rows already shown.
                logisticsAdapter.setList(logisticListResponseBean.getShipVoList());
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError httpError) {

            }
        });
    }
}
