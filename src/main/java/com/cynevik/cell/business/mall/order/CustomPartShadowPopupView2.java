/*
 * Partial-shadow popup that shows a price breakdown from a CalculatePriceResponseBean: the item
 * count in the label, the original amount, the total discount, the transport fee and an optional
 * freight note. The constructor only stores the bean and the haveToPay flag; both are read in
 * onCreate, where the views are looked up and filled. The close icon dismisses the popup.
 */
package com.cynevik.cell.business.mall.order;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynevik.cell.R;
import com.cynevik.cell.entity.CalculatePriceResponseBean;
import com.lxj.xpopup.impl.PartShadowPopupView;

import app.common.util.NumberFormatUtils;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Description: 自定义阴影弹窗
 *
 */
public class CustomPartShadowPopupView2 extends PartShadowPopupView {
    public static final String TAG = CustomPartShadowPopupView2.class.getSimpleName();

    private ImageView closeView;
    private TextView totalPriceHintView;
    private TextView totalPriceView;
    private TextView couponPriceView;
    private TextView freightView;
    private TextView freightDesView;
    /**
     * Read in onCreate to set the freight description line to VISIBLE when true and to GONE when
     * false, so a hidden line takes no space.
     */
    private boolean haveToPay;
    private CalculatePriceResponseBean calculatePriceBean;

    /**
     * The bean must be non-null; it is not read here but is dereferenced in onCreate.
     */
    public CustomPartShadowPopupView2(@NonNull Context context, CalculatePriceResponseBean bean, boolean haveToPay) {
        super(context);
        this.calculatePriceBean = bean;
        this.haveToPay = haveToPay;
    }

    /**
     * Fills every view each time the popup is created, after super.onCreate() has run.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        closeView = findViewById(R.id.ivClose);
        totalPriceView = findViewById(R.id.tvTotalPrice);
        totalPriceHintView = findViewById(R.id.tvTotalPriceHint);
        couponPriceView = findViewById(R.id.tvCouponPrice);
        freightView = findViewById(R.id.tvFreight);
        freightDesView = findViewById(R.id.tvFreightDes);
        Log.e(TAG, "CustomPartShadowPopupView2 onCreate");
        // The label embeds the item count, so an itemAmount of 3 ends the total-price label in
        // （3）.
        totalPriceHintView.setText("商品总价（" + calculatePriceBean.getItemAmount() + "）");
        // The original amount is shown exactly as returned, while the discount and transport fee
        // pass through NumberFormatUtils.formatDecimal2.
        totalPriceView.setText(calculatePriceBean.getOriginAmount());
        couponPriceView.setText(NumberFormatUtils.formatDecimal2(
            calculatePriceBean.getTotalDiscountAmount()));
        freightView.setText(NumberFormatUtils.formatDecimal2(calculatePriceBean.getTransFee()));
        if (haveToPay) {
            freightDesView.setVisibility(VISIBLE);
        } else {
            freightDesView.setVisibility(GONE);
        }
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        Log.e(TAG, "CustomPartShadowPopupView2 onDismiss");
    }

    @Override
    public void onShow() {
        super.onShow();
        Log.e(TAG, "CustomPartShadowPopupView2 onShow");
    }

    @Override
    public int getPopupHeight() {
        // The popup height is 40% of the value returned by XPopupUtils.getScreenHeight, truncated to an int.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .4f);
    }

    /**
     * Layout inflated as this popup's content; it must contain every id looked up in onCreate.
     */
    @Override
    public int getImplLayoutId() {
        return R.layout.custom_part_shadow_popup2;
    }
}
