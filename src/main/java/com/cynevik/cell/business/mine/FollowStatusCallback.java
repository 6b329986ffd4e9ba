/*
 * Receives the result of a follow toggle started by FansActivity.toFollow. It stores the new
 * status on the row's bean and notifies the activity's adapter at that position, passing the
 * status as the payload.
 */
package com.cynevik.cell.business.mine;

import com.cynevik.cell.entity.FansAndFollowResponseBean;

import app.business.BusinessUtils;

class FollowStatusCallback implements BusinessUtils.FollowCallback {
    final FansActivity activity;
    final FansAndFollowResponseBean bean;
    final int position;

    FollowStatusCallback(final FansActivity activity, final FansAndFollowResponseBean bean, final int position) {
        this.activity = activity;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onFollowChanged(int followStatus) {
        bean.setFollowStatus(followStatus);

        activity.getFansAdapter().notifyItemChanged(position, followStatus);
    }
}
