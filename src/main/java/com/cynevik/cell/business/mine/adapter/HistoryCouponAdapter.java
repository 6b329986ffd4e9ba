/*
 * Binds one row of a coupon history list from a CouponBean: name, price block, validity dates, a
 * status image, usage instructions, a threshold line, a rule tag and a divider. The price part is
 * handed to BusinessUtils.showCouponPrice together with the coupon type, discount and amount. The
 * threshold line switches between a no-threshold label and a "spend X to use" phrase.
 */
package com.cynevik.cell.business.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.CouponBean;

import app.business.BusinessUtils;
import app.common.util.DateUtils2;
import app.common.util.DensityUtils;

import org.jetbrains.annotations.NotNull;

public class HistoryCouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public HistoryCouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, CouponBean item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvPrice2 = helper.getView(R.id.tvPrice2);
        TextView tvHint1 = helper.getView(R.id.tvHint1);
        TextView tvPrice1 = helper.getView(R.id.tvPrice1);
        TextView tvHint2 = helper.getView(R.id.tvHint2);
        TextView tvTime = helper.getView(R.id.tvTime);
        ImageView ivHint1 = helper.getView(R.id.ivHint1);
        TextView tvInstruction = helper.getView(R.id.tvInstruction);
        tvTitle.setText(item.getCouponName());
        tvPrice2.setText(item.getMinOrderAmount() + "");
        BusinessUtils.showCouponPrice(item.getCouponType(), tvHint1, tvHint2, tvPrice1, item.getDiscount(), item.getCouponAmount());
        // The start and end use times are each formatted with the pattern yyyy.MM.dd and joined by
        // a hyphen.
        tvTime.setText(DateUtils2.formatDate(item.getUseStartTime(), "yyyy.MM.dd") + "-" + DateUtils2.formatDate(item.getUseEndTime(), "yyyy.MM.dd"));
        // Statuses 2 and 3 select different images; any other status leaves the image as it was
        // set before.
        if(item.getUseStatus()==2){
            ivHint1.setImageResource(R.drawable.coupon_icon8);
        }else if(item.getUseStatus()==3){
            ivHint1.setImageResource(R.drawable.coupon_icon7);
        }
        tvInstruction.setText(item.getUseInstructions());
        TextView tvLine = helper.getView(R.id.tvLine);
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) tvLine.getLayoutParams();
        // Row 0 gets a 12dp spacer and later rows 0.5dp. This divider sits in a LinearLayout, so
        // its params are cast to that type.
        if (helper.getLayoutPosition() == 0) {
            ll.height = DensityUtils.dp2px(getContext(), 12);
        } else {
            ll.height = DensityUtils.dp2px(getContext(), 0.5f);
        }
        tvLine.setLayoutParams(ll);

        TextView tvPrice2Hint1 = helper.getView(R.id.tvPrice2Hint1);
        TextView tvPrice2Hint2 = helper.getView(R.id.tvPrice2Hint2);
        TextView tvRule = helper.getView(R.id.tvRule);
        // A minimum order of 0 shows only "无门槛" and hides the amount and suffix. Otherwise an
        // amount of 100 reads "满" "100" "元可用", with all three views visible.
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
