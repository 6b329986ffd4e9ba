/*
 * Network callback that flips the favorite state of the goods shown in GoodsDetailActivity once a
 * toggle request succeeds. It updates both the goodsInfo flag and the favoriteIcon drawable, while
 * failures and empty responses leave both unchanged.
 */
package com.cynevik.cell.business.mall;

import com.cynevik.cell.R;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

public class CollectToggleCallback implements BaseNetCallBack<Void> {
    public final GoodsDetailActivity activity;

    public CollectToggleCallback(final GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void response) {
        // The new state is the local flag inverted rather than a value read from the response,
        // which has no body.
        if (activity.goodsInfo.isIsCollection()) {
            activity.goodsInfo.setIsCollection(false);
            activity.favoriteIcon.setImageResource(R.drawable.mall_collect);
        } else {
            activity.goodsInfo.setIsCollection(true);
            activity.favoriteIcon.setImageResource(R.drawable.mall_collect1);
        }
    }

    @Override
    public void onFailure(HttpError httpError) {

    }

    @Override
    public void onEmptyData() {

    }
}
