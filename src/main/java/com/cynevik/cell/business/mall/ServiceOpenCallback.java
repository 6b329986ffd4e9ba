/*
 * Opens the Unicorn customer-service screen once its SDK request succeeds, from either a store
 * page or a goods page. Each constructor sets exactly one of the two activity fields, and
 * onSuccess checks the store field first to choose the source label. The goods path also attaches
 * a product card built by buildShareProduct and flags it for the robot. Failures and exceptions
 * are ignored.
 */
package com.cynevik.cell.business.mall;

import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

public class ServiceOpenCallback implements RequestCallback<Void> {
    public final GoodsDetailActivity activity;
    private final StoreDetailActivity storeActivity;

    public ServiceOpenCallback(final GoodsDetailActivity activity) {
        this.activity = activity;
        this.storeActivity = null;
    }

    public ServiceOpenCallback(StoreDetailActivity activity) {
        this.activity = null;
        this.storeActivity = activity;
    }

    @Override
    public void onSuccess(Void param) {
        // A null storeActivity means the goods constructor was used, so activity is non-null
        // below.
        if (storeActivity != null) {
            ConsultSource source = new ConsultSource(null, "店铺详情", null);
            Unicorn.openServiceActivity(storeActivity.getContext(), "细胞客服", source);
            return;
        }
        ConsultSource source = new ConsultSource(null, "商品详情", null);
        activity.goodsInfo.getMerchantInfo();
        source.isSendProductonRobot = true;
        source.productDetail = activity.buildShareProduct();
        Unicorn.openServiceActivity(activity, "细胞客服", source);
    }

    @Override
    public void onFailed(int code) {

    }

    @Override
    public void onException(Throwable exception) {

    }
}
