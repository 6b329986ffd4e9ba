/*
 * Handles the reply to a follow or unfollow request for a brand page. On success it flips the
 * activity's followStatus between 1 and 0 and restyles its follow button to match. Empty or failed
 * replies leave both unchanged.
 */
package com.cynevik.cell.business.mall;

import androidx.core.content.ContextCompat;

import com.cynevik.cell.R;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import app.common.util.AppContext;

public class FollowCallback implements BaseNetCallBack<Void> {

    private final BrandActivity activity;

    public FollowCallback(BrandActivity brandActivity) {
        this.activity = brandActivity;
    }

    @Override
    public void onSuccess(Void data) {
        // The reply carries no data, so the new state comes from flipping the old one. Any value
        // other than 1 counts as not followed and becomes 1.
        if (activity.followStatus == 1) {
            activity.followStatus = 0;
            activity.followButton.setText("关注");
            activity.followButton.setBackgroundResource(R.drawable.shape20dp222);
            activity.followButton.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.col_22252e));
        } else {
            activity.followStatus = 1;
            activity.followButton.setText("已关注");
            activity.followButton.setBackgroundResource(R.drawable.shape20dp999);
            activity.followButton.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.col_999999));
        }
    }

    @Override
    public void onEmptyData() {

    }

    /**
     * On failure, followStatus and the button keep their state from before the request.
     */
    @Override
    public void onFailure(HttpError error) {

    }
}
