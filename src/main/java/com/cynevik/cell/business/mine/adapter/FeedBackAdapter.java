/*
 * Binds feedback options into rows, each showing only the bean's getValue text in tvTitle, with no
 * per-row state or payload handling.
 */
package com.cynevik.cell.business.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.FeedBackResponseBean;

import org.jetbrains.annotations.NotNull;

public class FeedBackAdapter extends BaseQuickAdapter<FeedBackResponseBean, BaseViewHolder> {

    public FeedBackAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, FeedBackResponseBean item) {
        helper.setText(R.id.tvTitle, item.getValue());
    }
}
