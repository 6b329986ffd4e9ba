/*
 * Shows the option text of each vote entry in the tvValue view of its row.
 */
package com.cynevik.cell.business.publish.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.PublishRequestBean;

import org.jetbrains.annotations.NotNull;

public class PublishVoteAdapter extends BaseQuickAdapter<PublishRequestBean.UserDynamicVoteListBean, BaseViewHolder> {

    public PublishVoteAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, PublishRequestBean.UserDynamicVoteListBean item) {

        helper.setText(R.id.tvValue,item.getOption());

    }

}
