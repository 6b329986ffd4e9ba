/*
 * When the coupon list arrives, shows it in a draggable XPopup view built around CouponPopup.
 * Because the popup is destroyed on dismiss, each success builds a fresh one. The failure and
 * empty-data callbacks do nothing, so no popup appears in those cases.
 */
package com.cynevik.cell.business.mall;

import com.cynevik.cell.business.mall.custom.CouponPopup;
import com.cynevik.cell.entity.CouponBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import com.lxj.xpopup.XPopup;

import java.util.List;

public class CouponPopupCallback implements BaseNetCallBack<List<CouponBean>> {
    public final GoodsDetailActivity activity;

    public CouponPopupCallback(final GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<CouponBean> response) {
        // Two separate activity accessors supply the popup host and the context given to the
        // coupon view.
        new XPopup.Builder(activity.getActivityForPopup())
                .enableDrag(true)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(new CouponPopup(activity.getActivityForCoupon(), response)).show();
    }

    @Override
    public void onFailure(HttpError httpError) {

    }

    @Override
    public void onEmptyData() {

    }
}
