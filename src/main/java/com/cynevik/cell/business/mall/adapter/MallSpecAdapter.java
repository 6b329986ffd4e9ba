/*
 * Lists a goods item's specifications as key and value pairs, one MallSpecBean per row, writing
 * the key into tvKey and the value into tvValue; the starting list may be null.
 */
package com.cynevik.cell.business.mall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.MallSpecBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MallSpecAdapter extends BaseQuickAdapter<MallSpecBean, BaseViewHolder> {


    public MallSpecAdapter(int layoutResId, @Nullable List<MallSpecBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MallSpecBean item) {
        helper.setText(R.id.tvKey, item.getKey());
        helper.setText(R.id.tvValue, item.getValue());
    }
}
