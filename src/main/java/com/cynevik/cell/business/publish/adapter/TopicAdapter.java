/*
 * Shows only each topic's title in tvName.
 */
package com.cynevik.cell.business.publish.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.TopicResponseBean;

import org.jetbrains.annotations.NotNull;

public class TopicAdapter extends BaseQuickAdapter<TopicResponseBean, BaseViewHolder> {

    public TopicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, TopicResponseBean item) {
        helper.setText(R.id.tvName,item.getTitle());
    }
}
