/*
 * Binds coupons that can be claimed. Besides the name, price, instructions and minimum-spend
 * label, each row shows a claim or use button chosen by item.isReceived. Its validity text is
 * either a date range or a number of days after claiming. Price and rule text go through
 * BusinessUtils, and every other text and visibility is written directly on each bind, because row
 * views are reused.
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
import app.common.util.StringUtils;

import org.jetbrains.annotations.NotNull;

public class Coupon2Adapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public Coupon2Adapter(int layoutResId) {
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
        tvPrice2.setText(item.getMinOrderAmount() + "");
        BusinessUtils.showCouponPrice(item.getCouponType(), tvHint1, tvHint2, tvPrice1, item.getDiscount(), item.getCouponAmount());

        tvInstruction.setText(item.getUseInstructions());
        // A received coupon shows "去使用" (use) in the accent colour on the shape2dpf02f8b
        // background. An unclaimed one shows "立即领取" (claim now) in white on shape2dpf02f8b1.
        // Colours and drawables are resolved against the adapter's context.
        if (item.isReceived()) {
            tvOperate1.setText("去使用");
            tvOperate1.setTextColor(ContextCompat.getColor(getContext(), R.color.col_f02f8b));
            tvOperate1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape2dpf02f8b));
        } else {
            tvOperate1.setText("立即领取");
            tvOperate1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tvOperate1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape2dpf02f8b1));
        }
        // Tag text that is empty after trimming hides the rule view; showRuleText at the end of
        // convert receives the same tag text and is the last call to touch tvRule.
        if (StringUtils.isTrimmedEmpty(item.getTagStr())) {
            tvRule.setVisibility(View.GONE);
        } else {
            tvRule.setVisibility(View.VISIBLE);
            tvRule.setText(item.getTagStr());
        }


        // A useTimeType of 2 shows a fixed yyyy.MM.dd start-end range. Any other value shows a
        // relative period built from getDays, so 7 gives "领取后7天内有效" (valid for 7 days after
        // claiming).
        if (item.getUseTimeType() == 2) {
            tvTime.setText(DateUtils2.formatDate(item.getUseStartTime(), "yyyy.MM.dd") + "-" + DateUtils2.formatDate(item.getUseEndTime(), "yyyy.MM.dd"));
        } else {
            tvTime.setText("领取后" + item.getDays() + "天内有效");
        }

        // A zero minimum order shows "无门槛" alone and hides the amount and suffix; a positive
        // amount such as 100 reads 满 100 元可用 with all three views visible.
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
