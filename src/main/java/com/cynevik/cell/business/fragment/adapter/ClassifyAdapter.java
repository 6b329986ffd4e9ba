/*
 * Binds each category to a text chip in a list, showing its title. Checked entries get a light
 * blue background with blue text, and unchecked ones a pale grey background with grey text.
 */
package com.cynevik.cell.business.fragment.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.ClassifyBean;

import org.jetbrains.annotations.NotNull;

public class ClassifyAdapter extends BaseQuickAdapter<ClassifyBean, BaseViewHolder> {

    public ClassifyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ClassifyBean item) {
        TextView tvClassify = helper.getView(R.id.tvClassify);
        tvClassify.setText(item.getTitle());
        // Styling is chosen only when a row is bound, so changing checked flags has no visible
        // effect until the affected rows are re-bound.
        if (item.isChecked()) {
            tvClassify.setBackgroundResource(R.drawable.shape4dpc7d7f7);
            tvClassify.setTextColor(ContextCompat.getColor(getContext(),R.color.col_0063ba));
        } else {
            tvClassify.setBackgroundResource(R.drawable.shape4dpf6f6fa);
            tvClassify.setTextColor(ContextCompat.getColor(getContext(),R.color.col_666666));
        }
    }
}
