/*
 * Puts each hot keyword from the hot-search request into the chip text view; SearchActivity
 * supplies the layout and reads the same keyword back by position on click.
 */
package com.cynevik.cell.business.search.searchhome.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.HotSearchResponseBean;

public class SearchHotAdapter extends BaseQuickAdapter<HotSearchResponseBean, BaseViewHolder> {
    public SearchHotAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, HotSearchResponseBean hotSearchResponseBean) {

        baseViewHolder.setText(R.id.tvItemSearch,hotSearchResponseBean.getSearchKeyword());
    }
}
