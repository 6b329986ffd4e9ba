/*
 * Toggles the favourite mark on a SellDetailActivity after a collect request succeeds. onSuccess
 * flips the isCollection flag held in the activity's detail bean, swaps the like icon to match,
 * and posts the new flag on the event bus.
 */
package com.cynevik.cell.business.mall;

import com.cynevik.cell.R;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import app.event.EventBusUtil;

public class CollectCallback implements BaseNetCallBack<Void> {
    public final SellDetailActivity activity;

    public CollectCallback(SellDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void s) {
        // The Void response carries no state, so the new value is simply the inverse of the bean's
        // current flag: like when cleared, like2 when set.
        if (SellDetailActivity.getDetailBean(activity).isIsCollection()) {
            SellDetailActivity.getDetailBean(activity).setIsCollection(false);
            SellDetailActivity.getLikeImage(activity).setImageResource(R.drawable.like);
        } else {
            SellDetailActivity.getDetailBean(activity).setIsCollection(true);
            SellDetailActivity.getLikeImage(activity).setImageResource(R.drawable.like2);
        }
        // The flag is read again after the toggle, so the event carries the new value.
        EventBusUtil.post(new EventMessageBean(156, SellDetailActivity.getDetailBean(activity).isIsCollection()));
    }

    @Override
    public void onEmptyData() {

    }

    @Override
    public void onFailure(HttpError error) {

    }
}
