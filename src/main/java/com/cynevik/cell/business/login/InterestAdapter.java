/*
 * Binds each InterestBean to a row. The row shows its title and its unchecked icon with rounded
 * corners of radius 5, plus an overlay and a tick whose visibility follows isChecked. Nothing here
 * changes the checked flag.
 */
package com.cynevik.cell.business.login;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.InterestBean;

import app.business.BusinessUtils;
import app.image.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Interest rows of the registration interest choice; a checked row shows the overlay and the
 * tick.
 */
public class InterestAdapter extends BaseQuickAdapter<InterestBean, BaseViewHolder> {

    public InterestAdapter(int layoutResId, @Nullable List<InterestBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, InterestBean item) {
        helper.setText(R.id.tvName, item.getTitle());
        ImageView imageView = helper.getView(R.id.iv);
        // The unchecked icon is loaded whatever the state. A checked row differs only by the
        // overlay and tick drawn over it.
        ImageLoader.loadUrlRounded(helper.itemView.getContext(), BusinessUtils.toImageUrl(item.getUncheckedIcon()), imageView, 5);
        // One value drives both views, so the overlay and the tick always show or hide together.
        int checkedVisibility = item.isChecked() ? View.VISIBLE : View.GONE;
        helper.getView(R.id.view).setVisibility(checkedVisibility);
        helper.getView(R.id.ivChecked).setVisibility(checkedVisibility);
    }
}
