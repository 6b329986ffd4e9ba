/*
 * Draws a row of month chips for picking a date: the checked chip gets white text on a dark
 * background and the others grey text on a light one. The checked flag lives in each DateBean, so
 * the caller has to change the flags and refresh the rows for the highlight to move.
 */
package com.cynevik.cell.business.mall.adapter;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.DateBean;

import org.jetbrains.annotations.NotNull;

public class DateAdapter extends BaseQuickAdapter<DateBean, BaseViewHolder> {
    public DateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, DateBean item) {
        TextView tvHint1 = helper.getView(R.id.tvHint1);
        TextView tvMonth = helper.getView(R.id.tvMonth);
        ConstraintLayout cl = helper.getView(R.id.cl);
        // Months below 10 get a leading zero so every label has two digits: month 3 shows "03",
        // month 11 shows "11".
        if (item.getMonth() < 10) {
            tvMonth.setText("0" + item.getMonth());
        } else {
            tvMonth.setText(item.getMonth() + "");
        }

        // Both branches set the text colors and the background, so a recycled chip never keeps the
        // look of the item it showed before.
        if (item.isChecked()) {
            tvMonth.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tvHint1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            cl.setBackgroundResource(R.drawable.shape4dp222);
        } else {
            tvMonth.setTextColor(ContextCompat.getColor(getContext(), R.color.col_666666));
            tvHint1.setTextColor(ContextCompat.getColor(getContext(), R.color.col_666666));
            cl.setBackgroundResource(R.drawable.shape4dpf6f6f6);
        }
    }
}
