/*
 * Binds one new-follower notification row from a MessageFansBean: time, avatar, nickname, follow
 * button, badge, gender icon and divider. convert does the full bind. onBindViewHolder applies
 * partial updates whose first payload is a follow status and restyles only the button via
 * BusinessUtils.setFollowButtonDark.
 */
package com.cynevik.cell.business.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.MessageFansBean;

import app.business.BusinessUtils;
import app.common.util.DensityUtils;
import app.common.util.TimeUtils;
import app.image.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 粉丝
 */
public class MessageFansAdapter extends BaseQuickAdapter<MessageFansBean, BaseViewHolder> {

    public MessageFansAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position, @NotNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // A non-empty payload list means only the follow status changed. Its first element must be
        // a non-null Integer.
        if (!payloads.isEmpty()) {
            TextView tvStatus = holder.getView(R.id.tvStatus);
            BusinessUtils.setFollowButtonDark((Integer) payloads.get(0), tvStatus);
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MessageFansBean item) {
        ImageView ivUserHead = helper.getView(R.id.ivUserHead);
        ImageView ivGender = helper.getView(R.id.ivGender);
        ImageView ivAuth = helper.getView(R.id.ivAuth);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvStatus = helper.getView(R.id.tvStatus);

        // updateTime is a string that must parse as a long, or Long.parseLong throws
        // NumberFormatException.
        tvTime.setText(TimeUtils.formatTime(Long.parseLong(item.getUpdateTime())));
        //头像
        ImageLoader.loadUrlCircle(BusinessUtils.getImageUrl(item.getHeadPortrait()), ivUserHead);
        helper.setText(R.id.tvName, item.getNickName());
        // The full bind styles the button from the same follow status that the payload path later
        // updates.
        BusinessUtils.setFollowButtonDark(item.getFollowStatus(), tvStatus);
        //认证
        BusinessUtils.setExpertBadge(item.getExpert(), item.getHotshot(), ivAuth);
        //性别
        BusinessUtils.setGenderIcon(item.getGender(), ivGender);

        TextView tvLine = helper.getView(R.id.tvLine);
        ConstraintLayout.LayoutParams ll = (ConstraintLayout.LayoutParams) tvLine.getLayoutParams();
        // Row 0 gets a 4dp divider and later rows 1dp. Both branches assign the height because
        // recycled holders change position.
        if (helper.getLayoutPosition() == 0) {
            ll.height = DensityUtils.dp2px(getContext(), 4);
        } else {
            ll.height = DensityUtils.dp2px(getContext(), 1);
        }
        tvLine.setLayoutParams(ll);
    }
}
