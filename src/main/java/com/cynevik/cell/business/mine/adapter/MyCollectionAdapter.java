/*
 * Binds one saved item per row. It picks an image or a video cover by show type, toggles the play
 * icon and the price block to match, sets the title and sets the tvLine divider height from the
 * row's position.
 */
package com.cynevik.cell.business.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.CollectionResponseBean;

import app.business.BusinessUtils;
import app.common.util.DensityUtils;

import org.jetbrains.annotations.NotNull;

public class MyCollectionAdapter extends BaseQuickAdapter<CollectionResponseBean, BaseViewHolder> {

    public MyCollectionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, CollectionResponseBean item) {
        // Image loads use the row view's context, while the dp conversions below use the adapter's
        // getContext().
        Context mContext = helper.itemView.getContext();

        ImageView iv = helper.getView(R.id.iv);
        ImageView ivPlay = helper.getView(R.id.ivPlay);
        int showType = item.getShowType();
        LinearLayout llPrice = helper.getView(R.id.llPrice);
        // show types 1 and 4 carry images and a price, the others a video cover
        if (showType == 1 || showType == 4) {
            BusinessUtils.loadRoundedImage(mContext, BusinessUtils.firstImageUrl(item.getImages()), iv);
            ivPlay.setVisibility(View.GONE);
            llPrice.setVisibility(View.VISIBLE);
            // Only this branch writes tvPrice; in the video branch the price block is hidden, so
            // its old text is not visible.
            helper.setText(R.id.tvPrice, item.getOrderAmount());
        } else {
            BusinessUtils.loadRoundedImage(mContext, BusinessUtils.toImageUrl(item.getVideoImageUrl()), iv);
            ivPlay.setVisibility(View.VISIBLE);
            llPrice.setVisibility(View.GONE);
        }
        helper.setText(R.id.tvTitle, item.getTitle());

        TextView tvLine = helper.getView(R.id.tvLine);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) tvLine.getLayoutParams();
        // The first row's divider is 8 dp high and every other row's is 1 dp, so positions 0, 1
        // and 2 give 8, 1 and 1 dp; setLayoutParams applies the changed height.
        if (helper.getLayoutPosition() == 0) {
            lp.height = DensityUtils.dpToPx(getContext(), 8f);
        } else {
            lp.height = DensityUtils.dpToPx(getContext(), 1f);
        }
        tvLine.setLayoutParams(lp);
    }
}
