/*
 * Shows a vertical list of two payment choices inside an inflated LinearLayout and passes the
 * tapped row's index to a listener set by the caller. Once inflation finishes, onFinishInflate
 * connects the RecyclerView to a PayTypeAdapter fed by getData. It then routes the adapter's item
 * clicks to that listener field. The two entries are built locally in getData.
 */
package com.cynevik.cell.business.mall.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.business.mall.adapter.PayTypeAdapter;
import com.cynevik.cell.entity.PayTypeBean;

import app.common.util.AppContext;

import java.util.ArrayList;
import java.util.List;

public class PayTypeCell extends LinearLayout {

    private RecyclerView recyclerView;
    private List<PayTypeBean> payTypeList;
    private PayTypeAdapter payTypeAdapter;

    public PayTypeCell(Context context) {
        super(context);
    }

    public PayTypeCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PayTypeCell(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initAdapterListener() {
        payTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
    }

    private void initView() {
        recyclerView = findViewById(R.id.rvPayType);
        // Must be assigned before the adapter is built below, because getData clears and fills
        // this list.
        payTypeList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // getData returns the same list object it filled, so the adapter is given payTypeList
        // itself.
        payTypeAdapter = new PayTypeAdapter(R.layout.item_pay_type, getData());
        recyclerView.setAdapter(payTypeAdapter);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the position is forwarded. For the list built in getData, 0 is the paye_type_alipay
        // entry and 1 is the paye_type_wechat entry.
        itemClickListener.onItemSelected(position);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // initView must run first, because initAdapterListener sets a listener on the adapter that
        // initView creates.
        initView();
        initAdapterListener();
    }

    private List<PayTypeBean> getData() {
        // Clearing first means each call yields exactly two entries instead of appending to
        // earlier ones.
        payTypeList.clear();
        PayTypeBean payTypeBean = new PayTypeBean();
        payTypeBean.setPayImage(R.drawable.zhifubao);
        payTypeBean.setPayName(AppContext.getContext().getResources().getString(R.string.paye_type_alipay));
        payTypeList.add(payTypeBean);
        PayTypeBean payTypeBean2 = new PayTypeBean();
        payTypeBean2.setPayImage(R.drawable.weixin);
        payTypeBean2.setPayName(AppContext.getContext().getResources().getString(R.string.paye_type_wechat));
        payTypeList.add(payTypeBean2);
        return payTypeList;
    }

    public interface OnPayTypeSelectListener {
        void onItemSelected(int androidPaySelect);
    }

    public OnPayTypeSelectListener itemClickListener;

    public void setOnItemClickListener(OnPayTypeSelectListener eventBus) {
        itemClickListener = eventBus;
    }
}
