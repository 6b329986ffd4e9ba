/*
 * WeChat opens this screen with the pay result, and handleIntent in onCreate or onNewIntent passes
 * it to onReq or onResp. onResp reads the saved payment. A successful payment keeps this screen
 * open until checkPayResult's server call answers and finishes it, while a cancel or failure is
 * handled and closed at once. The saved payment's type picks every branch: welfare, pre-sale
 * deposit, pre-sale balance or a plain order.
 */
package com.cynevik.cell.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cynevik.cell.business.order.MyOrderActivity;
import com.cynevik.cell.business.order.MyPreSellOrderActivity;
import com.cynevik.cell.entity.PaymentBean;
import com.cynevik.cell.entity.RequestCheckingPayResultBean;
import com.cynevik.cell.entity.SaveOrderDataBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.pay.PaySuccessActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.business.BusinessUtils;
import app.business.WxApiHolder;
import app.event.EventBusUtil;
import app.common.util.ToastUtil;
import app.network.api.ApiClient;

/**
 * WeChat pay result. A paid result is verified with the server (checkPayResult) before it counts,
 * as for Alipay. The order is the one saved with BusinessUtils.savePaymentInfo: welfare ("cell_reward")
 * payments are reported to the H5 page (event 205 with the Alipay-style status), the others open
 * the paid page or, when cancelled, the order list, and close the pay pages (158, 157).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxApiHolder.getWxApi(this).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when this screen is reused for a new result.
        setIntent(intent);
        WxApiHolder.getWxApi(this).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled here; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are handled; any other kind closes the screen.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            finish();
            return;
        }
        // The payment was saved before WeChat was opened, and its type and order JSON drive
        // everything below.
        PaymentBean payment = BusinessUtils.getPaymentInfo();
        boolean welfare = payment.getType().equals("cell_reward");
        // There is no finish here: checkPayResult finishes the screen from its server callback, so
        // the screen stays open while the payment is verified.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            checkPayResult(payment, welfare);
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtil.show("取消支付");
            if (welfare) {
                EventBusUtil.post(new EventMessageBean(205, "6001"));
            } else {
                // Records the cancel through BusinessUtils before the order list opens.
                BusinessUtils.saveCancelPay(true);
                // Pre-sale deposit and balance each open the pre-sale order list with their own
                // from-tag; any other type opens the general order list.
                if (payment.getType().equals("goods_pre_sell_deposit")) {
                    MyPreSellOrderActivity.start(this, "from_pre_sell_deposit_cancel_pay");
                } else if (payment.getType().equals("goods_pre_sell_balance")) {
                    MyPreSellOrderActivity.start(this, "from_pre_sell_balance_cancel_pay");
                } else {
                    MyOrderActivity.start(this, "from_pay_type_cancel_pay");
                }
                EventBusUtil.post(new EventMessageBean(158, ""));
                EventBusUtil.post(new EventMessageBean(157, ""));
            }
        } else {
            // For any other error code, a welfare payment is reported with 4000, as for a failed
            // Alipay payment; other payments only get the toast.
            ToastUtil.show("订单支付失败");
            if (welfare) {
                EventBusUtil.post(new EventMessageBean(205, "4000"));
            }
        }
        // Reached after a cancel or a failure; the success path has already returned.
        finish();
    }

    private void checkPayResult(PaymentBean payment, boolean welfare) {
        // The saved order JSON supplies the order id for the check and, on success, the amount
        // shown on the paid page.
        SaveOrderDataBean orderData = GsonUtil.fromJson(payment.getOrderJson(), SaveOrderDataBean.class);
        RequestCheckingPayResultBean request = new RequestCheckingPayResultBean();
        request.setOrderId(orderData.getOrderId());
        // 尾款 is verified as type 2, everything else as type 1.
        request.setVerifyType(payment.getType().equals("goods_pre_sell_balance") ? "2" : "1");
        new ApiClient().checkPayResult(request, new BaseNetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // On a verified payment, welfare gets the paid status 9000 and the others open the
                // paid page with the order amount.
                if (welfare) {
                    EventBusUtil.post(new EventMessageBean(205, "9000"));
                } else {
                    PaySuccessActivity.start(WXPayEntryActivity.this, orderData.getOrderAmount());
                    EventBusUtil.post(new EventMessageBean(158, ""));
                    EventBusUtil.post(new EventMessageBean(157, ""));
                }
                finish();
            }

            @Override
            public void onFailure(HttpError httpError) {
                // When the server refuses the check, its description is shown and welfare gets
                // 4000; no other page opens before the screen closes.
                ToastUtil.show(httpError.description);
                if (welfare) {
                    EventBusUtil.post(new EventMessageBean(205, "4000"));
                }
                finish();
            }

            @Override
            public void onEmptyData() {
            }
        });
    }
}
