/*
 * Handles the reply to a pre-sale balance check made from GoodsDetailActivity. When the response
 * says the balance can be paid, it opens PreSellOrderActivity for the first balance order's id.
 * Otherwise it logs the branch and toasts the server's reason, and network failures show the error
 * description.
 */
package com.cynevik.cell.business.mall;

import com.cynevik.cell.business.order.PreSellOrderActivity;
import com.cynevik.cell.entity.PreSaleResponseBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import app.common.util.LogUtils;
import app.common.util.ToastUtil;

public class PreSaleBalanceCallback implements BaseNetCallBack<PreSaleResponseBean> {
    public final GoodsDetailActivity activity;

    public PreSaleBalanceCallback(final GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PreSaleResponseBean response) {
        if (response.isIsPayBalance()) {
            // Requires at least one entry in getOrderBalance whenever payment is allowed, since
            // only index 0 is read.
            PreSellOrderActivity.launch(activity.host, response.getOrderBalance().get(0).getOrderId());
        } else {
            LogUtils.logDebug(GoodsDetailActivity.logTag, "进入了不能付尾款分支");
            ToastUtil.show(response.getReason());
        }
    }

    @Override
    public void onFailure(HttpError httpError) {
        ToastUtil.show(httpError.description);
    }

    @Override
    public void onEmptyData() {

    }
}
