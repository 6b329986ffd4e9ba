/*
 * Puts each stored history entry's search content into the chip text view of the layout that
 * SearchActivity passes in; SearchActivity wires the clicks.
 */
package com.cynevik.cell.business.search.searchhome.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.business.search.searchhome.bean.SearchHistoryBean;

public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistoryBean, BaseViewHolder> {
    public SearchHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, SearchHistoryBean searchHistoryBean) {

        baseViewHolder.setText(R.id.tvItemSearch,searchHistoryBean.getSearchContent());

    }
}
