/*
 * Draws filter options as chips whose look follows each GoodsScreenBean's checked flag: checked
 * chips get col_cb266c text on shape4dpfee9f3, and the others dark text on shape4dpf6f6fa. The
 * selection lives in the beans, so toggling a chip means changing its flag and binding it again.
 */
package com.cynevik.cell.business.mall.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.GoodsScreenBean;

import org.jetbrains.annotations.NotNull;

public class MaterialAdapter extends BaseQuickAdapter<GoodsScreenBean, BaseViewHolder> {


    public MaterialAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, GoodsScreenBean item) {
        TextView tv = helper.getView(R.id.tv);
        tv.setText(item.getText());

        // Both branches set the color and the background, so a recycled chip never keeps an
        // earlier state.
        if (item.getChecked()) {
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.col_cb266c));
            tv.setBackgroundResource(R.drawable.shape4dpfee9f3);
        } else {
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.col_22252e));
            tv.setBackgroundResource(R.drawable.shape4dpf6f6fa);
        }
    }
}
