/*
 * Lists the coupons selected for a cart, one row per coupon, writing each coupon's name into
 * tvName of the layout id the caller passes in.
 */
package com.cynevik.cell.business.mall.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.CartCouponBean;

import org.jetbrains.annotations.NotNull;

public class CartSelectedCouponAdapter extends BaseQuickAdapter<CartCouponBean.Coupon4GoodsVOListBean, BaseViewHolder> {


    public CartSelectedCouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, CartCouponBean.Coupon4GoodsVOListBean item) {
        TextView tvName = helper.getView(R.id.tvName);
        tvName.setText(item.getCouponName());
    }
}
