/*
 * Binds interest items into list rows. Each row shows the item title and its unchecked icon,
 * rounded with radius 5, and shows or hides a checked overlay from the item's flag.
 */
package com.cynevik.cell.business.login;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.InterestBean;

import app.image.ImageLoader;
import app.business.BusinessUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyInterestAdapter extends BaseQuickAdapter<InterestBean, BaseViewHolder> {
    public MyInterestAdapter(int layoutResId, @Nullable List<InterestBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, InterestBean item) {
        helper.setText(R.id.tvName, item.getTitle());
        ImageView imageView = helper.getView(R.id.iv);
        ImageLoader.loadUrlRounded(helper.itemView.getContext(), BusinessUtils.toImageUrl(item.getUncheckedIcon()), imageView, 5);
        ImageView checkedImageView = helper.getView(R.id.ivChecked);
        View view = helper.getView(R.id.view);
        ConstraintLayout clRecommend = helper.getView(R.id.clRecommend);
        // The recommend block is hidden on every row, since this adapter never shows it.
        clRecommend.setVisibility(View.GONE);
        // The overlay view and the check mark follow isChecked together. Both branches set
        // visibility explicitly because recycled rows keep the previous row's state.
        if (item.isChecked()) {
            view.setVisibility(View.VISIBLE);
            checkedImageView.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            checkedImageView.setVisibility(View.GONE);
        }

    }
}
