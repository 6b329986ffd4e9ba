/*
 * Partial-shadow popup that shows a deposit breakdown from a CalculatePriceResponseBean: the item
 * count in the label, the original amount and the total discount, with a close icon that dismisses
 * it. It works like CustomPartShadowPopupView2 but has no freight lines and no haveToPay flag, and
 * it uses its own layout.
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
public class CustomPartShadowPopupView3 extends PartShadowPopupView {
    public static final String TAG = CustomPartShadowPopupView3.class.getSimpleName();

    private ImageView closeView;
    private TextView totalPriceHintView;
    private TextView totalPriceView;
    private TextView couponPriceView;
    private CalculatePriceResponseBean calculatePriceBean;

    /**
     * The bean must be non-null; it is only stored here and is dereferenced in onCreate.
     */
    public CustomPartShadowPopupView3(@NonNull Context context, CalculatePriceResponseBean bean) {
        super(context);
        this.calculatePriceBean = bean;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        closeView = findViewById(R.id.ivClose);
        totalPriceView = findViewById(R.id.tvTotalPrice);
        totalPriceHintView = findViewById(R.id.tvTotalPriceHint);
        couponPriceView = findViewById(R.id.tvCouponPrice);
        Log.e(TAG, "CustomPartShadowPopupView3 onCreate");
        // The label uses the deposit wording with the item count in full-width brackets, so an
        // itemAmount of 2 ends in （2）.
        totalPriceHintView.setText("定金（" + calculatePriceBean.getItemAmount() + "）");
        // The original amount is shown exactly as returned, while the discount passes through
        // NumberFormatUtils.formatDecimal2.
        totalPriceView.setText(calculatePriceBean.getOriginAmount());
        couponPriceView.setText(NumberFormatUtils.formatDecimal2(
            calculatePriceBean.getTotalDiscountAmount()));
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
        Log.e(TAG, "CustomPartShadowPopupView3 onDismiss");
    }

    @Override
    public void onShow() {
        super.onShow();
        Log.e(TAG, "CustomPartShadowPopupView3 onShow");
    }

    @Override
    public int getPopupHeight() {
        // The popup height is 40% of the value returned by XPopupUtils.getScreenHeight, truncated to an int.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .4f);
    }

    /**
     * Layout inflated as this popup's content; it must contain the close, total, hint and coupon
     * ids looked up in onCreate.
     */
    @Override
    public int getImplLayoutId() {
        return R.layout.custom_part_shadow_popup3;
    }
}
