/*
 * Binds one message-category row: an unread badge, the latest message preview and time, and a
 * title and icon picked by category type.
 */
package com.cynevik.cell.business.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.MessageIndexResponseBean;

import app.common.util.TimeUtils;
import app.image.ImageLoader;

public class MessageIndexAdapter extends BaseQuickAdapter<MessageIndexResponseBean, BaseViewHolder> {

    public MessageIndexAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MessageIndexResponseBean item) {
        TextView tvNum = helper.getView(R.id.tvNum);
        // Zero unread hides the badge. Counts from 1 to 99 show the number, and anything above
        // shows "99+", so 150 becomes "99+".
        if (item.getUnReadMessageNum() == 0) {
            tvNum.setVisibility(View.GONE);
        } else {
            tvNum.setVisibility(View.VISIBLE);
            if (item.getUnReadMessageNum() > 99) {
                tvNum.setText("99+");
            } else {
                tvNum.setText(item.getUnReadMessageNum() + "");
            }
        }
        // getLimitMessageContentDTO must not be null, as both the preview text and the time are
        // read from it.
        helper.setText(R.id.tvDes, item.getLimitMessageContentDTO().getContent());
        helper.setText(R.id.tvTime, TimeUtils.formatTime(item.getLimitMessageContentDTO().getCreateTime()));
        TextView tvTitle = helper.getView(R.id.tvTitle);
        ImageView iv = helper.getView(R.id.iv);
        // Type 1 is system notifications, 3 the official assistant with a circular logo, and 4 the
        // trade assistant. Any other type keeps whatever title and icon the view already had.
        if (item.getType() == 1) {
            tvTitle.setText("系统通知");
            iv.setImageResource(R.drawable.msg_icon2);
        } else if (item.getType() == 3) {
            tvTitle.setText("官方小助手");
            ImageLoader.loadResourceCircle(R.drawable.logo1, iv);
        } else if (item.getType() == 4) {
            tvTitle.setText("交易助手");
            iv.setImageResource(R.drawable.msg_icon1);
        }
    }
}
