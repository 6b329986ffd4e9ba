/*
 * Binds one like notification per row. It formats the like time, shows the liking user's name,
 * round avatar and expert badge, loads a rounded thumbnail of the liked content, and sets the
 * tvLine divider height from the row's position.
 */
package com.cynevik.cell.business.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.MessageLikeResponseBean;

import app.business.BusinessUtils;
import app.common.util.DensityUtils;
import app.common.util.TimeUtils;
import app.image.ImageLoader;

import org.jetbrains.annotations.NotNull;

public class MessageLikeAdapter extends BaseQuickAdapter<MessageLikeResponseBean, BaseViewHolder> {

    public MessageLikeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MessageLikeResponseBean item) {
        ImageView ivUserHead = helper.getView(R.id.ivUserHead);
        ImageView authIcon = helper.getView(R.id.ivAuth);
        ImageView iv = helper.getView(R.id.iv);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvTime = helper.getView(R.id.tvTime);
        // getPraiseTime must hold a numeric string, because Long.parseLong throws
        // NumberFormatException on null or non-digit text; the parsed long is then passed to
        // TimeUtils.formatTime.
        tvTime.setText(TimeUtils.formatTime(Long.parseLong(item.getPraiseTime())));
        // The row needs the praising user to be present; a null getPraiseUserRespVo fails on the
        // next line.
        MessageLikeResponseBean.PraiseUserRespVoBean user = item.getPraiseUserRespVo();
        tvName.setText(user.getNickname());
        ImageLoader.loadUrlCircle(BusinessUtils.toImageUrl(user.getHeadPortrait()), ivUserHead);
        // Content type 0 shows the first image of the post and type 1 shows the video cover, both
        // with radius 4; any other type starts no load on iv.
        if (item.getContentType() == 0) {
            ImageLoader.loadUrlRounded(helper.itemView.getContext(), BusinessUtils.firstImageUrl(item.getImages()), iv, 4);
        } else if (item.getContentType() == 1) {
            ImageLoader.loadUrlRounded(helper.itemView.getContext(), BusinessUtils.toImageUrl(item.getVideoimageUrl()), iv, 4);
        }

        BusinessUtils.setExpertBadge(user.getExpert(), user.getHotshot(), authIcon);

        TextView tvLine = helper.getView(R.id.tvLine);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) tvLine.getLayoutParams();
        // The first row gets a 4 dp divider and every later row gets 1 dp. The params must be
        // ConstraintLayout params for the cast above, and setLayoutParams is what applies the new
        // height.
        if (helper.getLayoutPosition() == 0) {
            lp.height = DensityUtils.dpToPx(getContext(), 4f);
        } else {
            lp.height = DensityUtils.dpToPx(getContext(), 1f);
        }
        tvLine.setLayoutParams(lp);
    }
}
