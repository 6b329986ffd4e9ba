/*
 * On a follow change, updates the detail screen's status view and writes the new status into its
 * dynamic bean, so both stay in step.
 */
package com.cynevik.cell.business.main;

import app.business.BusinessUtils;

public class FollowStatusCallback implements BusinessUtils.FollowCallback {
    public final ImageDetailActivity activity;

    public FollowStatusCallback(ImageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFollowChanged(int newStatus) {
        BusinessUtils.showFollowStatus(newStatus, ImageDetailActivity.getStatusView(activity));
        ImageDetailActivity.getDynamicBean(activity).setFollowStatus(newStatus);
    }
}
