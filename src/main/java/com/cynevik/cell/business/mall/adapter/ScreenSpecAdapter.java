/*
 * Renders a sectioned list of screening spec options from ScreenSpecBean items. Header rows put
 * getText1() into tvTitle. Ordinary rows put getText() into tv and switch its text color and
 * background by the item's checked flag.
 */
package com.cynevik.cell.business.mall.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.ScreenSpecBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ScreenSpecAdapter extends BaseSectionQuickAdapter<ScreenSpecBean, BaseViewHolder> {


    public ScreenSpecAdapter(int sectionHeadResId, int layoutResId, @Nullable List<ScreenSpecBean> data) {
        super(sectionHeadResId, layoutResId, data);
        // Registers layoutResId as the layout for non-header rows, so that convert below is bound
        // to that layout.
        setNormalLayout(layoutResId);
    }


    @Override
    public void convert(@NotNull BaseViewHolder helper, ScreenSpecBean item) {
        TextView tv = helper.getView(R.id.tv);
        tv.setText(item.getText());
        // Both branches set the color and the background because rows are recycled, so a row left
        // unset would keep the highlight from the item it showed before.
        if (item.isChecked()) {
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.col_cb266c));
            tv.setBackgroundResource(R.drawable.shape4dpfee9f3);
        } else {
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.col_22252e));
            tv.setBackgroundResource(R.drawable.shape4dpf6f6fa);
        }
    }

    /**
     * Runs only for header rows and reads getText1() rather than getText(), so a header bean must
     * carry its title there.
     */
    @Override
    public void convertHeader(@NotNull BaseViewHolder baseViewHolder, @NotNull ScreenSpecBean sectionBean) {
        baseViewHolder.setText(R.id.tvTitle, sectionBean.getText1());
    }
}
