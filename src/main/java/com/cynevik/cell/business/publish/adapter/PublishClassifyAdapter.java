/*
 * Draws classification entries as selectable chips: the title goes into tvName, and the item's
 * checked flag picks both the background shape and the text colour.
 */
package com.cynevik.cell.business.publish.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.ClassifyBean;

import org.jetbrains.annotations.NotNull;

public class PublishClassifyAdapter extends BaseQuickAdapter<ClassifyBean, BaseViewHolder> {

    public PublishClassifyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert( @NotNull BaseViewHolder helper, ClassifyBean item) {
        Context context = getContext();
        helper.setText(R.id.tvName, item.getTitle());
        ConstraintLayout cl = helper.getView(R.id.cl);
        TextView tvName = helper.getView(R.id.tvName);
        // Both branches set the background and the colour, so a recycled row never keeps the look
        // of a previously checked item.
        if (item.isChecked()) {
            cl.setBackgroundResource(R.drawable.shape4dpc7d7f7);
            tvName.setTextColor(ContextCompat.getColor(context, R.color.col_0063ba));
        } else {
            cl.setBackgroundResource(R.drawable.shape4dpf6f6fa);
            tvName.setTextColor(ContextCompat.getColor(context, R.color.col_666666));
        }
    }
}
