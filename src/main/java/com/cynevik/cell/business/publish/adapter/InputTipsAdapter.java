/*
 * Binds each MyPoiBean in the list to a row of the supplied layout, writing its name into
 * tvInputTips and its address into tvAddress.
 */
package com.cynevik.cell.business.publish.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.MyPoiBean;

import java.util.List;

public class InputTipsAdapter extends BaseQuickAdapter<MyPoiBean, BaseViewHolder> {

    /**
     * The initial list may be null, as the annotation allows.
     */
    public InputTipsAdapter(int layoutResId, @Nullable List<MyPoiBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MyPoiBean item) {
        TextView tvName = helper.getView(R.id.tvInputTips);
        TextView tvAddress=helper.getView(R.id.tvAddress);
        tvName.setText(item.getName());
        tvAddress.setText(item.getAddress());
    }
}
