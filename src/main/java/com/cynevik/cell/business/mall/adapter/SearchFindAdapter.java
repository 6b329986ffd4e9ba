/*
 * Binds search suggestion rows, each showing the item's title and, unless iconType is 0, a fixed
 * search icon.
 */
package com.cynevik.cell.business.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.SearchAppIndexVosBean;

import org.jetbrains.annotations.NotNull;

public class SearchFindAdapter extends BaseQuickAdapter<SearchAppIndexVosBean, BaseViewHolder> {
    public SearchFindAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, SearchAppIndexVosBean item) {
        ImageView ivIcon = helper.getView(R.id.iv);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(item.getTitle());

        // Both branches set visibility because rows are recycled; a reused row that last hid its
        // icon would otherwise stay hidden. Every non-zero iconType shows the same drawable.
        if (item.getIconType() == 0) {
            ivIcon.setVisibility(View.GONE);
        } else {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(R.drawable.search_icon2);
        }
    }
}
