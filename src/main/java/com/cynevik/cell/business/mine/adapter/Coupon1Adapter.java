/*
 * Binds a selectable coupon list: each CouponBean fills the name, price, validity dates,
 * instructions, a checked or unchecked mark, a minimum-spend label and the rule text. Price layout
 * and rule text are handed to BusinessUtils. The mark comes only from item.isChecked, so changing
 * the selection means updating the bean and rebinding the row.
 */
package com.cynevik.cell.business.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.CouponBean;

import app.business.BusinessUtils;
import app.common.util.DateUtils2;

import org.jetbrains.annotations.NotNull;

public class Coupon1Adapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public Coupon1Adapter(int layoutResId) {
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
        ImageView iv = helper.getView(R.id.iv);
        TextView tvInstruction = helper.getView(R.id.tvInstruction);
        TextView tvRule = helper.getView(R.id.tvRule);

        tvTitle.setText(item.getCouponName());
        tvPrice2.setText(item.getMinOrderAmount() + "");
        // showCouponPrice receives the coupon type along with both the discount and the fixed
        // amount, and fills tvHint1, tvHint2 and tvPrice1 from them.
        BusinessUtils.showCouponPrice(item.getCouponType(), tvHint1, tvHint2, tvPrice1, item.getDiscount(), item.getCouponAmount());

        // Validity is always shown as a fixed start-end range in yyyy.MM.dd form joined by a
        // hyphen; unlike Coupon2Adapter, this adapter has no relative day-count case.
        tvTime.setText(DateUtils2.formatDate(item.getUseStartTime(), "yyyy.MM.dd") + "-" + DateUtils2.formatDate(item.getUseEndTime(), "yyyy.MM.dd"));
        tvInstruction.setText(item.getUseInstructions());
        if (item.isChecked()) {
            iv.setImageResource(R.drawable.pay_checked);
        } else {
            iv.setImageResource(R.drawable.pay_unchecked);
        }

        // A minimum order of 0 shows only "无门槛" (no threshold). Otherwise the amount sits between
        // "满" and "元可用", so 50 reads 满 50 元可用. Each branch sets all three visibilities so that
        // recycled rows stay correct.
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
