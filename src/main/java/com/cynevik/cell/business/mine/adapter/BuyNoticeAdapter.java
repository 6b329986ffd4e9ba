/*
 * Binds system-notification rows from SystemNotificationResponseBean: title, content, a formatted
 * creation time, a rounded thumbnail of the first image and a divider whose height depends on row
 * position.
 */
package com.cynevik.cell.business.mine.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.SystemNotificationResponseBean;

import app.business.BusinessUtils;
import app.common.util.DensityUtils;
import app.common.util.TimeUtils;
import app.image.ImageLoader;

public class BuyNoticeAdapter extends BaseQuickAdapter<SystemNotificationResponseBean, BaseViewHolder> {

    public BuyNoticeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SystemNotificationResponseBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvContent, item.getContent());
        // getCreateTime is a string parsed as a long timestamp, so a null or non-numeric value
        // throws NumberFormatException here and stops the bind.
        helper.setText(R.id.tvTime, TimeUtils.formatTimestamp(Long.parseLong(item.getCreateTime())));

        Context context = helper.itemView.getContext();
        ImageView iv = helper.getView(R.id.iv);
        // firstImageUrl reduces the bean's image field to a single URL, and the final argument is
        // the corner rounding handed to the loader.
        ImageLoader.loadUrlRounded(context, BusinessUtils.firstImageUrl(item.getImageUrl()), iv, 4);

        TextView tvLine = helper.getView(R.id.tvLine);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvLine.getLayoutParams();
        // The first row gets a 4 dp divider and later rows 1 dp; both are set because row views
        // are recycled.
        if (helper.getLayoutPosition() == 0) {
            layoutParams.height = DensityUtils.dpToPx(getContext(), 4.0F);
        } else {
            layoutParams.height = DensityUtils.dpToPx(getContext(), 1.0F);
        }
        tvLine.setLayoutParams(layoutParams);
    }
}
