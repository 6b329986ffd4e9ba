/*
 * Records a new follow status on one user search result and redraws just that row in the
 * fragment's list, passing the status as a payload.
 */
package com.cynevik.cell.business.search.fragment;

import com.cynevik.cell.entity.UseResponseBean;

import app.business.BusinessUtils;

public class UserFollowCallback implements BusinessUtils.FollowCallback {
    public final UseResponseBean.UserCommonVOListBean bean;
    public final UserSearchFragment fragment;
    public final int position;

    public UserFollowCallback(UserSearchFragment fragment, UseResponseBean.UserCommonVOListBean bean, int position) {
        this.fragment = fragment;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onFollowChanged(int status) {
        // The bean is updated first so the rebind triggered below reads the new status rather than
        // the old one.
        this.bean.setFollowStatus(status);
        // +1 skips the header view
        UserSearchFragment.getAdapter(this.fragment).notifyItemChanged(this.position + 1, Integer.valueOf(status));
    }
}
