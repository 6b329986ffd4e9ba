package com.cynevik.cell.business.mall;

import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

/**
 * Runs once the customer service SDK is ready and opens the service screen with the product card
 * attached.
 */
public class ServiceOpenCallback implements RequestCallback<Void> {
    public final GoodsDetailActivity activity;

    public ServiceOpenCallback(final GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void param) {
        ConsultSource source = new ConsultSource(null, "商品详情", null);
        activity.goodsInfo.getMerchantInfo();
        // Lets the product detail be sent to the robot as well, not only to a human agent.
        source.isSendProductonRobot = true;
        source.productDetail = activity.productDetail;
        Unicorn.openServiceActivity(activity.getActivityForPay(), "细胞客服", source);
    }

    @Override
    public void onFailed(int code) {

    }

    @Override
    public void onException(Throwable exception) {

    }
}
