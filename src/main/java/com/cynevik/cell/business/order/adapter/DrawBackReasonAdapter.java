/*
 * Binds each refund-reason bean to one list row, showing only its message text in the row layout's
 * tvText view; the row layout is chosen by whoever constructs the adapter.
 */
package com.cynevik.cell.business.order.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.DrawBackReasonBean;

import org.jetbrains.annotations.NotNull;

public class DrawBackReasonAdapter extends BaseQuickAdapter<DrawBackReasonBean, BaseViewHolder> {



    public DrawBackReasonAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, DrawBackReasonBean item) {
        TextView textView = helper.getView(R.id.tvText);

        // The message is written on every bind, so a recycled row never keeps text from an earlier
        // reason.
        textView.setText(item.getMsg());
    }
}
