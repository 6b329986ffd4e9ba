/*
 * Shows a user's draw codes for a goods item, each as a card holding the code and a status label.
 * Statuses 1 to 4 each get their own label together with text colors, a background and a divider
 * image, and any other value is shown as awaiting activation. A card whose code is empty hides the
 * number and its divider line.
 */
package com.cynevik.cell.business.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.MallDetailBean;

import app.common.util.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LotteryYardsAdapter extends BaseQuickAdapter<MallDetailBean.DrawCodeBean, BaseViewHolder> {

    /**
     * The list may be null, and it is passed as given to the base adapter.
     */
    public LotteryYardsAdapter(int layoutResId, @Nullable List<MallDetailBean.DrawCodeBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MallDetailBean.DrawCodeBean item) {
        TextView tvLotteryNumber = helper.getView(R.id.tvLotteryNumber);
        ConstraintLayout cl = helper.getView(R.id.cl);
        ImageView ivLine = helper.getView(R.id.ivLine);
        TextView tvStatus = helper.getView(R.id.tvStatus);
        // Visibility depends on StringUtils.isEmpty, and the code is written to tvLotteryNumber
        // afterwards whether the view is shown or not.
        if (StringUtils.isEmpty(item.getCode())) {
            tvLotteryNumber.setVisibility(View.GONE);
            ivLine.setVisibility(View.GONE);
        } else {
            tvLotteryNumber.setVisibility(View.VISIBLE);
            ivLine.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tvLotteryNumber, item.getCode());
        // Statuses 1, 2 and 4 share grey status text, the shape4dp1 background, the dark number
        // and the line1 divider, and differ only in label; only status 3, a won draw, switches
        // text, number, background and divider to col_cb266c and line2.
        if (item.getStatus() == 1) { // 待开奖
            tvStatus.setText("待开奖");
            tvStatus.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.col_c2c5cd));
            cl.setBackgroundResource(R.drawable.shape4dp1);
            tvLotteryNumber.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.col_22252e));
            ivLine.setImageResource(R.drawable.line1);
        } else if (item.getStatus() == 2) { // 开奖中
            tvStatus.setText("开奖中");
            tvStatus.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.col_c2c5cd));
            cl.setBackgroundResource(R.drawable.shape4dp1);
            tvLotteryNumber.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.col_22252e));
            ivLine.setImageResource(R.drawable.line1);
        } else if (item.getStatus() == 3) { // 中签
            tvStatus.setText("中签");
            tvStatus.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.col_cb266c));
            cl.setBackgroundResource(R.drawable.shape4dp2);
            tvLotteryNumber.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.col_cb266c));
            ivLine.setImageResource(R.drawable.line2);
        } else if (item.getStatus() == 4) { // 未中签
            tvStatus.setText("未中签");
            tvStatus.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.col_c2c5cd));
            cl.setBackgroundResource(R.drawable.shape4dp1);
            tvLotteryNumber.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.col_22252e));
            ivLine.setImageResource(R.drawable.line1);
        } else { // 待激活
            tvStatus.setText("待激活");
            cl.setBackgroundResource(R.drawable.shape4dp1);
        }

    }
}
