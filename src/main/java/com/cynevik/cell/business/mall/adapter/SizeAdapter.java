/*
 * Shows each GoodsScreenBean size option as a text chip whose color and background reflect whether
 * it is checked.
 */
package com.cynevik.cell.business.mall.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.GoodsScreenBean;

import org.jetbrains.annotations.NotNull;

public class SizeAdapter extends BaseQuickAdapter<GoodsScreenBean, BaseViewHolder> {

    public SizeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, GoodsScreenBean item) {
        TextView tv = helper.getView(R.id.tv);
        tv.setText(item.getText());
        // Setting the style in both branches resets recycled rows. Checked items take the
        // col_cb266c text on shape4dpfee9f3, and unchecked items take col_22252e on
        // shape4dpf6f6fa.
        if (item.getChecked()) {
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.col_cb266c));
            tv.setBackgroundResource(R.drawable.shape4dpfee9f3);
        } else {
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.col_22252e));
            tv.setBackgroundResource(R.drawable.shape4dpf6f6fa);
        }
    }
}
