/*
 * Shows the shipment tracking history for one parcel. start packs the carrier channel code,
 * tracking number and receiver phone into intent extras, and initData reads them back before it
 * binds the views, builds the list and wires the copy button. That order matters because the list
 * setup and the listener use views that initView binds. initData then asks the inherited
 * loadingHelper for the tracking data. On success it refills the list the adapter was built on, or
 * shows the empty status layout.
 */
package com.cynevik.cell.business.order.logistics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.order.logistics.adapter.LogisticsAdapter;
import com.cynevik.cell.entity.LogisticsBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import app.common.core.status.StatusView;
import app.common.util.ClipboardUtils;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 物流信息
 */
public class LogisticsActivity extends BaseActivity implements StatusView {

    private ImageView iconView;
    private TextView labelView, titleView, expressNumberView, companyView;
    private ImageView copyButton;
    private RecyclerView logisticsList;
    private LogisticsAdapter adapter;
    /**
     * The list instance given to the adapter in setupRecyclerView; a successful response replaces
     * its contents rather than swapping in a new list.
     */
    private List<LogisticsBean.MsgBean.ContextBean> contexts;

    private StatusLayout statusLayout;

    private String shipChannel;// 物流渠道编码
    private String shipSn;// 物流单号
    private String shipPhone;// 收货人手机号
    public Bundle bundle;


    /**
     * Must run after initView, because logisticsList is only bound there; the adapter starts with
     * an empty list.
     */
    private void setupRecyclerView() {
        contexts = new ArrayList<>();
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(LogisticsActivity.this);
        logisticsList.setLayoutManager(layoutManager2);
        adapter = new LogisticsAdapter(R.layout.item_logistics, contexts);
        logisticsList.setAdapter(adapter);
    }

    /**
     * The bundle keys here must match the ones initData reads; a null argument is stored as a null
     * extra.
     */
    public static void start(Activity activity, String shipChannel, String shipSn, String shipPhone) {
        Bundle bundle = new Bundle();
        bundle.putString("ship_channel", shipChannel);
        bundle.putString("ship_sn", shipSn);
        bundle.putString("ship_phone", shipPhone);
        Intent logisticsIntent = new Intent(activity, LogisticsActivity.class);
        logisticsIntent.putExtras(bundle);
        activity.startActivity(logisticsIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    /**
     * Copies whatever the number view currently shows, which initData sets to shipSn, so an empty
     * tracking number only produces a toast.
     */
    private void initListener() {
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(expressNumberView.getText().toString())) {
                    ToastUtil.show("运单号是空");
                } else {
                    ClipboardUtils.copyText(activity, expressNumberView.getText().toString());
                    ToastUtil.show(getString(R.string.copy_success));
                }
            }
        });
    }

    private void initView() {
        expressNumberView = (TextView) findViewById(R.id.tvExpressNumber);
        copyButton = (ImageView) findViewById(R.id.ivCopy);
        companyView = (TextView) findViewById(R.id.tvExpressCompany);
        logisticsList = (RecyclerView) findViewById(R.id.rvLogistics);
        statusLayout = (StatusLayout) findViewById(R.id.statusLayout);
    }

    @Override
    public void initData() {
        // When there are no extras, the three fields stay null and the request below is sent with
        // null values.
        this.bundle = getIntentExtras();
        if (bundle != null) {
            shipChannel = bundle.getString("ship_channel");
            shipSn = bundle.getString("ship_sn");
            shipPhone = bundle.getString("ship_phone");
        }
        initView();
        setupRecyclerView();
        initListener();
        String shipChannel = this.shipChannel;// 物流渠道编码
        String shipSn = this.shipSn;// 物流单号
        String shipPhone = this.shipPhone;// 收货人手机号

        expressNumberView.setText(shipSn);
        // Shows the raw channel code until a successful response replaces it with the carrier's
        // company name.
        companyView.setText(this.shipChannel);

        Map<String, String> map = new HashMap<>();
        // For example, phone "13800001234" with shipSn "SF1" gives expNo "SF1:1234"; a phone that
        // is missing or shorter than four characters leaves expNo out for this carrier.
        if ("shunfeng".equals(shipChannel)) {
            // 顺丰查询需要运单号加手机号后四位
            if (!StringUtils.isEmpty(shipPhone) && shipPhone.length() >= 4) {
                String substring = shipPhone.substring(shipPhone.length() - 4);
                map.put("expNo", shipSn + ":" + substring);
            }

        } else {
            map.put("expNo", shipSn);
        }
        // expCode is put for every carrier, even when the channel is null.
        map.put("expCode", shipChannel);
        loadingHelper.getLogistics(map, new BaseNetCallBack<LogisticsBean>() {
            @Override
            public void onSuccess(LogisticsBean logisticsBean) {
                // The loading state is cleared first, so each of the early returns below can swap
                // in the empty layout.
                showComplete();
                if (logisticsBean == null) {
                    showLayout(R.drawable.status_empty_ic, R.string.not_logistics, null);
                    return;
                }
                companyView.setText(logisticsBean.getMsg().getCompany());
                // A null tracking list and an empty one both end in the same empty layout.
                List<LogisticsBean.MsgBean.ContextBean> context = logisticsBean.getMsg().getContext();
                if (context == null) {
                    showLayout(R.drawable.status_empty_ic, R.string.not_logistics, null);
                    return;
                }
                if (context.size() <= 0) {
                    showLayout(R.drawable.status_empty_ic, R.string.not_logistics, null);
                    return;
                }
                // The adapter was built on this same list object, so it is refilled in place
                // and redrawn (setNewData ignores the list the adapter already holds).
                contexts.clear();
                contexts.addAll(context);
                adapter.setList(contexts);
                if (contexts.size() == 0) {
                    showLayout(R.drawable.status_empty_ic, R.string.not_logistics, null);
                }
            }

            // No-data and failure responses leave the screen as it is; neither shows an empty or
            // error layout here.
            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError error) {

            }
        });
    }
}
