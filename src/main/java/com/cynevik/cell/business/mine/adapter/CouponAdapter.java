/*
 * Binds the user's own coupons: name, price, validity range, instructions, a "去使用" button, the
 * minimum-spend label, the rule text and a status badge chosen from getUseStatus. The adapter has
 * no claim or selection state, so the button looks the same on every row, and only the badge,
 * price and threshold text vary.
 */
package com.cynevik.cell.business.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.CouponBean;

import app.business.BusinessUtils;
import app.common.util.DateUtils2;

import org.jetbrains.annotations.NotNull;

public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public CouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, CouponBean item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvPrice2 = helper.getView(R.id.tvPrice2);
        TextView tvPrice2Hint1 = helper.getView(R.id.tvPrice2Hint1);
        TextView tvPrice2Hint2 = helper.getView(R.id.tvPrice2Hint2);
        TextView tvHint1 = helper.getView(R.id.tvHint1);
        TextView tvPrice1 = helper.getView(R.id.tvPrice1);
        TextView tvHint2 = helper.getView(R.id.tvHint2);
        TextView tvTime = helper.getView(R.id.tvTime);
        ImageView ivHint1 = helper.getView(R.id.ivHint1);
        TextView tvInstruction = helper.getView(R.id.tvInstruction);
        TextView tvOperate1 = helper.getView(R.id.tvOperate1);
        TextView tvRule = helper.getView(R.id.tvRule);

        tvTitle.setText(item.getCouponName());
        BusinessUtils.showCouponPrice(item.getCouponType(), tvHint1, tvHint2, tvPrice1, item.getDiscount(), item.getCouponAmount());
        tvTime.setText(DateUtils2.formatDate(item.getUseStartTime(), "yyyy.MM.dd") + "-" + DateUtils2.formatDate(item.getUseEndTime(), "yyyy.MM.dd"));

        // Status 0 shows coupon_icon5 and status 4 shows coupon_icon4; any other status hides the
        // badge. The GONE branch keeps a recycled row from showing the badge of an earlier coupon.
        if (item.getUseStatus() == 0) {
            ivHint1.setVisibility(View.VISIBLE);
            ivHint1.setImageResource(R.drawable.coupon_icon5);
        } else if (item.getUseStatus() == 4) {
            ivHint1.setVisibility(View.VISIBLE);
            ivHint1.setImageResource(R.drawable.coupon_icon4);
        } else {
            ivHint1.setVisibility(View.GONE);
        }

        tvInstruction.setText(item.getUseInstructions());
        // Text, colour and background match the received state in Coupon2Adapter.
        tvOperate1.setText("去使用");
        tvOperate1.setTextColor(ContextCompat.getColor(getContext(), R.color.col_f02f8b));
        tvOperate1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape2dpf02f8b));

        // A zero minimum order shows "无门槛" alone and hides the amount and suffix; a positive
        // amount such as 30 shows 满 30 元可用 with all three views visible.
        if (item.getMinOrderAmount() == 0) {
            tvPrice2Hint1.setText("无门槛");

            tvPrice2.setVisibility(View.GONE);
            tvPrice2Hint1.setVisibility(View.VISIBLE);
            tvPrice2Hint2.setVisibility(View.GONE);
        } else {
            tvPrice2.setText(item.getMinOrderAmount() + "");
            tvPrice2Hint1.setText("满");
            tvPrice2Hint2.setText("元可用");

            tvPrice2.setVisibility(View.VISIBLE);
            tvPrice2Hint1.setVisibility(View.VISIBLE);
            tvPrice2Hint2.setVisibility(View.VISIBLE);
        }

        BusinessUtils.showRuleText(item.getTagStr(), tvRule);
    }
}
