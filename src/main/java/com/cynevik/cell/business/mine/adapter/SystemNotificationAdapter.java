/*
 * Binds one system notification per row with its title, content and formatted creation time, plus
 * a jump entry that is shown only when the jump value is 2.
 */
package com.cynevik.cell.business.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.SystemNotificationResponseBean;

import app.common.util.TimeUtils;

public class SystemNotificationAdapter extends BaseQuickAdapter<SystemNotificationResponseBean, BaseViewHolder> {

    public SystemNotificationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SystemNotificationResponseBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvContent, item.getContent());
        // getCreateTime must be a numeric string, because Long.parseLong throws
        // NumberFormatException on anything else.
        helper.setText(R.id.tvTime, TimeUtils.formatTime(Long.parseLong(item.getCreateTime())));

        LinearLayout llJump = helper.getView(R.id.llJump);
        // Both branches set the visibility, so a recycled row never keeps the jump entry from an
        // earlier item.
        if (item.getJump() == 2) {
            llJump.setVisibility(View.VISIBLE);
        } else {
            llJump.setVisibility(View.GONE);
        }
    }
}
