/*
 * A partial-shadow popup that summarises a CartCouponBean: the final amount, the item count, the
 * discount, a grid of the selected goods and a list of the coupons that apply. Every view is
 * filled once in onCreate from the bean given to the constructor, so the bean has to be complete
 * before the popup is created. The popup's height is 60% of the screen, and the show and dismiss
 * overrides only add a log line.
 */
package com.cynevik.cell.business.mall;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.business.mall.adapter.CartSelectedCouponAdapter;
import com.cynevik.cell.business.mall.adapter.CartSelectedGoodsAdapter;
import com.cynevik.cell.entity.CartCouponBean;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import app.common.util.NumberFormatUtils;

public class CustomPartShadowPopupView1 extends PartShadowPopupView {
    public static final String TAG = CustomPartShadowPopupView1.class.getSimpleName();
    private ImageView ivClose;
    private RecyclerView rvGoods, rvCoupon;
    private TextView tvTotalPrice, tvNum, tvCouponPrice;
    /**
     * Must be non-null: onCreate reads from it without any check.
     */
    private CartCouponBean cartCouponBean;

    public CustomPartShadowPopupView1(@NonNull Context context, CartCouponBean cartCouponBean) {
        super(context);
        this.cartCouponBean = cartCouponBean;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ivClose = findViewById(R.id.ivClose);
        rvGoods = findViewById(R.id.rv);
        tvTotalPrice = findViewById(R.id.tvTotalPrice);
        tvNum = findViewById(R.id.tvNum);
        tvCouponPrice = findViewById(R.id.tvCouponPrice);
        rvCoupon = findViewById(R.id.rvCoupon);
        Log.e(TAG,"CustomPartShadowPopupView1 onCreate");
        // The close icon only dismisses the popup; nothing is passed back to the caller.
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Both amounts are formatted by NumberFormatUtils.formatDecimal2 before being shown.
        tvTotalPrice.setText(NumberFormatUtils.formatDecimal2(cartCouponBean.getFinalMoney()));
        // The count goes inside the label's parentheses, so a count of 3 shows as "商品总价 (3)".
        tvNum.setText("商品总价 (" + cartCouponBean.getCount() + ")");
        tvCouponPrice.setText(NumberFormatUtils.formatDecimal2(cartCouponBean.getCountDiscountAmount()));
        // Seven goods per row, so 9 selected goods fill one row of seven plus a second row of two.
        rvGoods.setLayoutManager(new GridLayoutManager(getContext(), 7));
        // Typed as BaseQuickAdapter with the goods item type, so setNewData accepts the bean's
        // goods list directly.
        BaseQuickAdapter<CartCouponBean.GoodsCartItemDtoBean, BaseViewHolder> goodsAdapter = new CartSelectedGoodsAdapter(R.layout.item_cart_select_goods);
        rvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setNewData(cartCouponBean.getGoodsCartItemDto());

        rvCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<CartCouponBean.Coupon4GoodsVOListBean, BaseViewHolder> couponAdapter = new CartSelectedCouponAdapter(R.layout.item_cart_select_coupon);
        rvCoupon.setAdapter(couponAdapter);
        // Coupons are listed one per row in a vertical list under the goods grid.
        couponAdapter.setNewData(cartCouponBean.getCoupon4GoodsVOList());
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        Log.e(TAG,"CustomPartShadowPopupView1 onDismiss");
    }

    @Override
    public void onShow() {
        super.onShow();
        Log.e(TAG,"CustomPartShadowPopupView1 onShow");
    }

    @Override
    public int getPopupHeight() {
        // Truncated to whole pixels, so a 2000 px tall screen gives a 1200 px popup.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.6F);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.custom_part_shadow_popup1;
    }
}
