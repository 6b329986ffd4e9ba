/*
 * Binds one invitation code per row and styles the code's background and the status label's text,
 * background and colour by the code's status.
 */
package com.cynevik.cell.business.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.MyInviteCodeBean;

import org.jetbrains.annotations.NotNull;

public class MyInviteCodeAdapter extends BaseQuickAdapter<MyInviteCodeBean, BaseViewHolder> {

    public MyInviteCodeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MyInviteCodeBean item) {
        // The adapter's context is used only to resolve colour resources through ContextCompat.
        Context mContext = getContext();
        TextView tvValue = helper.getView(R.id.tvValue);
        TextView tvStatus = helper.getView(R.id.tvStatus);
        tvValue.setText(item.getInvitationCode());
        // Only status 1 gets white text and the not_use background on the code. Statuses 2 and 3
        // share the grey styling and differ only in their label. Any other status matches no
        // branch, so neither view's text or styling is set for that row.
        if (item.getStatus() == 1) {// 1 邀请 2 停用 3 已使用
            tvStatus.setText("邀请");
            tvStatus.setBackgroundResource(R.drawable.shape15dp222);
            tvValue.setBackgroundResource(R.drawable.not_use);
            tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else if (item.getStatus() == 2) {
            tvStatus.setText("停用");
            tvStatus.setBackgroundResource(R.drawable.shape20dp999);
            tvValue.setBackgroundResource(R.drawable.already_use);
            tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.col_999999));
        } else if (item.getStatus() == 3) {
            tvStatus.setText("已使用");
            tvStatus.setBackgroundResource(R.drawable.shape20dp999);
            tvValue.setBackgroundResource(R.drawable.already_use);
            tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.col_999999));
        }
    }
}
