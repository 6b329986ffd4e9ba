/*
 * Binds one official-assistant message per row with its title, the formatted creation time and the
 * first image, which is rounded only on its top corners.
 */
package com.cynevik.cell.business.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.InfoResponseBean;

import app.business.BusinessUtils;
import app.common.util.TimeUtils;
import app.image.ImageLoader;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class OfficialAssistantAdapter extends BaseQuickAdapter<InfoResponseBean, BaseViewHolder> {

    public OfficialAssistantAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, InfoResponseBean item) {
        Context mContext = helper.itemView.getContext();
        ImageView iv = helper.getView(R.id.iv);
        helper.setText(R.id.tvTitle, item.getTitle());
        // getCreateTime must be a numeric string, because Long.parseLong throws
        // NumberFormatException otherwise; the long is then formatted by TimeUtils.formatTime.
        helper.setText(R.id.tvTime, TimeUtils.formatTime(Long.parseLong(item.getCreateTime())));
        // CornerType.TOP with radius 4 rounds only the two upper corners of the image and leaves
        // the bottom corners square.
        ImageLoader.loadRoundedCornersImage(mContext, BusinessUtils.firstImageUrl(item.getImages()), iv, RoundedCornersTransformation.CornerType.TOP, 4);
    }
}
