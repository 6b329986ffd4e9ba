package com.cynevik.cell.business.mall;

import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

/**
 * 客服回调
 *
 */

public class ServiceOpenCallback implements RequestCallback<Void> {
    private final StoreDetailActivity activity;

    public ServiceOpenCallback(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void param) {
        // The service window opens only after the user info was set; failures and exceptions are
        // ignored, so nothing opens in those cases.
        ConsultSource source = new ConsultSource(null, "店铺详情", null);
        Unicorn.openServiceActivity(activity.getContext(), "细胞客服", source);
    }

    @Override
    public void onFailed(int code) {
    }

    @Override
    public void onException(Throwable exception) {
    }
}
