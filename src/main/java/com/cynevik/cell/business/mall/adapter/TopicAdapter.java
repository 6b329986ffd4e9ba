/*
 * Lists topics by writing each TopicsBean title into the tvName text view of its row.
 */
package com.cynevik.cell.business.mall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.TopicsBean;

import org.jetbrains.annotations.NotNull;

public class TopicAdapter extends BaseQuickAdapter<TopicsBean, BaseViewHolder> {
    public TopicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, TopicsBean item) {
        // Only the title is bound; no other TopicsBean field appears in the row.
        helper.setText(R.id.tvName, item.getTitle());
    }
}
