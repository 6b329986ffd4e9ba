/*
 * Handles the reply to a follow or unfollow request for the store shown in StoreDetailActivity. On
 * success it flips the follow status on the activity's store detail, restyles the follow button
 * and moves the follower count by one. It then rewrites the summary text, while empty or failed
 * replies change nothing.
 */
package com.cynevik.cell.business.mall;

import androidx.core.content.ContextCompat;

import com.cynevik.cell.R;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import app.common.util.AppContext;

/**
 * 关注开关
 *
 */

public class FollowToggleCallback implements BaseNetCallBack<Void> {
    private final StoreDetailActivity activity;

    public FollowToggleCallback(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void aVoid) {
        // Status 0 means not yet followed, so success switches it to 1; any other value is treated
        // as followed and switches to 0.
        if (activity.getStoreDetail().getFollowStatus() == 0) {
            activity.getStoreDetail().setFollowStatus(1);
            activity.getFollowButton().setText("已关注");
            activity.getFollowButton().setBackgroundResource(R.drawable.shape20dp999);
            activity.getFollowButton().setTextColor(ContextCompat.getColor(AppContext.get(), R.color.col_999999));
            // The count must be updated before the next line reads it; e.g. count 5 becomes 6,
            // giving "N件商品 ｜ 6 人关注".
            activity.getStoreDetail().setFollowCount(activity.getStoreDetail().getFollowCount() + 1);
            activity.getFollowInfoText().setText(activity.getStoreDetail().getGooodsCount() + "件商品 ｜ " + activity.getStoreDetail().getFollowCount() + " 人关注");
        } else {
            activity.getStoreDetail().setFollowStatus(0);
            activity.getFollowButton().setText("关注");
            activity.getFollowButton().setBackgroundResource(R.drawable.shape20dp);
            activity.getFollowButton().setTextColor(ContextCompat.getColor(AppContext.get(), R.color.white));
            activity.getStoreDetail().setFollowCount(activity.getStoreDetail().getFollowCount() - 1);
            activity.getFollowInfoText().setText(activity.getStoreDetail().getGooodsCount() + "件商品 ｜ " + activity.getStoreDetail().getFollowCount() + " 人关注");
        }
    }

    /**
     * Leaves the model and views as they were, so the button keeps its earlier state.
     */
    @Override
    public void onEmptyData() {

    }

    @Override
    public void onFailure(HttpError httpError) {

    }
}
