/*
 * Lists payment methods, one PayTypeBean per row, with the method's name in tvPayName and its icon
 * drawn at the start of the text.
 */
package com.cynevik.cell.business.mall.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.PayTypeBean;

import java.util.List;

public class PayTypeAdapter extends BaseQuickAdapter<PayTypeBean, BaseViewHolder> {
    /**
     * Holds the same list reference that was given to the constructor, so it may be null.
     */
    private List<PayTypeBean> payTypes;

    public PayTypeAdapter(int layoutResId, @Nullable List<PayTypeBean> data) {
        super(layoutResId, data);
        this.payTypes = data;
    }

    @Override
    public void convert(BaseViewHolder helper, PayTypeBean item) {
        TextView tvPayName = helper.getView(R.id.tvPayName);
        tvPayName.setText(item.getPayName());
        // getPayImage is used as a drawable resource id at the start position, and the three zeros
        // leave the top, end and bottom without icons; in right-to-left layouts the start is on
        // the right.
        tvPayName.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getPayImage(), 0, 0, 0);

    }
}
