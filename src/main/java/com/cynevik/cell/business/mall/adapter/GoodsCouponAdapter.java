/*
 * Lists a goods item's coupons by name, one CouponBean per row, writing the coupon name into
 * tvTitle of the layout id the caller passes in.
 */
package com.cynevik.cell.business.mall.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.CouponBean;

import org.jetbrains.annotations.NotNull;

public class GoodsCouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {


    public GoodsCouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, CouponBean item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(item.getCouponName());
    }
}
