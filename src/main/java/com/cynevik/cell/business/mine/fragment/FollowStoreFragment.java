/*
 * Shows a paged list of shops that one member follows, with a status button on each row. The
 * member id comes from newInstance's arguments and is read in setupAdapter, before loadData sends
 * it with the base class's page and pageSize. A row tap opens the shop's detail screen. A status
 * tap posts the shop id through helper.removeDraft and, on success, flips the row's stored follow
 * status and redraws only that row; on failure the row stays as it was.
 */
package com.cynevik.cell.business.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.base.BaseListFragment;
import com.cynevik.cell.business.mall.StoreDetailActivity;
import com.cynevik.cell.business.mine.adapter.FollowStoreAdapter;
import com.cynevik.cell.entity.FollowShopRequestBean;
import com.cynevik.cell.entity.FollowStoreBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import app.login.LoginRequired;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class FollowStoreFragment extends BaseListFragment {
    private FollowStoreAdapter storeAdapter;
    /**
     * Set only in setupAdapter from the "id" argument, so loadData must not run before it or the
     * request carries null.
     */
    private String memberId;

    public static FollowStoreFragment newInstance(String id) {
        FollowStoreFragment fragment = new FollowStoreFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void loadData(boolean isRefresh) {
        // A new request object is built on every call from the current page, pageSize and
        // memberId.
        FollowShopRequestBean followShopRequestBean = new FollowShopRequestBean();
        followShopRequestBean.setCurrent(page);
        followShopRequestBean.setSize(pageSize);
        followShopRequestBean.setMemberId(memberId);
        helper.getFollowedShops(followShopRequestBean, new BaseNetCallBack<List<FollowStoreBean>>() {
            @Override
            public void onSuccess(List<FollowStoreBean> data) {
                onDataLoaded(isRefresh, data, storeAdapter);
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError error) {
                // The retry listener always reloads with isRefresh false, whatever flag the failed
                // call used.
                setStatusListener(new StatusLayout.StatusRetryListener() {
                    @Override
                    public void onRetry(StatusLayout statusLayout) {
                        loadData(false);
                    }
                });
            }
        });
    }

    @Override
    public void setupAdapter() {
        // Requires the fragment to come from newInstance, since getArguments() is read without a
        // null check.
        memberId = getArguments().getString("id");
        storeAdapter = new FollowStoreAdapter(R.layout.item_follow_store);
        recyclerView.setAdapter(storeAdapter);
        storeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // The shop id is passed on with no blank or "0" check, unlike the brand list's row
                // tap.
                StoreDetailActivity.startStoreDetail(activity, storeAdapter.getData().get(position).getId());
            }
        });
        // Only registered child views reach the listener below, so this registration is what makes
        // tvStatus taps call toFollow.
        storeAdapter.addChildClickViewIds(R.id.tvStatus);
        storeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                FollowStoreBean bean = storeAdapter.getData().get(position);
                if (view.getId() == R.id.tvStatus) {
                    toFollow(position, bean);
                }
            }
        });
    }

    // Runs only for a logged-in user; otherwise the login page is opened instead.
    @LoginRequired
    private void toFollow(int position, FollowStoreBean bean) {
        // Only shopId is sent, so the request is identical for following and unfollowing; which
        // way the status changes is decided locally once the call succeeds.
        Map<String, String> map = new HashMap<>();
        map.put("shopId", bean.getId());
        helper.removeDraft(map, new BaseNetCallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                // The local toggle maps 0 to 1 and any other value to 0, so a row showing 1
                // becomes 0 after a successful call.
                if (bean.getFollowStatus() == 0) {
                    bean.setFollowStatus(1);
                } else {
                    bean.setFollowStatus(0);
                }
                // The new status is passed as a payload so the adapter can update just this row.
                storeAdapter.notifyItemChanged(position, bean.getFollowStatus());
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError error) {

            }
        });
    }
}
