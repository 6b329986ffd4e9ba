/*
 * Shows each keyword string in a list row by writing it into that row's tvName text view.
 */
package com.cynevik.cell.business.info.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;

public class KeyWordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The layout passed in must contain a view with id tvName, because convert writes each item
     * there.
     */
    public KeyWordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tvName, item);
    }

}
