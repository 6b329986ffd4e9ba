package com.cynevik.cell.business.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.CouponBean;

import app.business.BusinessUtils;
import app.common.util.DateUtils2;

import org.jetbrains.annotations.NotNull;

/**
 * Compact coupon rows for a dialog; there is no rule text, check mark or status icon.
 */
public class CouponDialogAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    public CouponDialogAdapter(int layoutResId) {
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
        TextView tvOperate1 = helper.getView(R.id.tvOperate1);

        tvTitle.setText(item.getCouponName());
        BusinessUtils.showCouponPrice(item.getCouponType(), tvHint1, tvHint2, tvPrice1, item.getDiscount(), item.getCouponAmount());

        // Type 2 shows the start and end dates; any other type shows a validity period in days
        // from receipt.
        if (item.getUseTimeType() == 2) {
            tvTime.setText(DateUtils2.formatDate(item.getUseStartTime(), "yyyy.MM.dd") + "-" + DateUtils2.formatDate(item.getUseEndTime(), "yyyy.MM.dd"));
        } else {
            tvTime.setText("领取后" + item.getDays() + "天内有效");
        }

        tvOperate1.setText("去使用");
        tvOperate1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape2dpf02f8b));

        // In the non-zero branch the hint views are made visible but their text is not set here,
        // so they show the layout's text or whatever a recycled row last set, such as the
        // no-threshold label.
        if (item.getMinOrderAmount() == 0) {
            tvPrice2Hint1.setText("无门槛");

            tvPrice2.setVisibility(View.GONE);
            tvPrice2Hint1.setVisibility(View.VISIBLE);
            tvPrice2Hint2.setVisibility(View.GONE);
        } else {
            tvPrice2.setText(item.getMinOrderAmount() + "");

            tvPrice2.setVisibility(View.VISIBLE);
            tvPrice2Hint1.setVisibility(View.VISIBLE);
            tvPrice2Hint2.setVisibility(View.VISIBLE);
        }
    }
}
