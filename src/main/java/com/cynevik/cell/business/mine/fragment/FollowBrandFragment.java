/*
 * Shows a paged list of brands that one member follows and lets the viewer toggle following on
 * each one. The member id comes in through the arguments bundle built by newInstance and is read
 * in setupAdapter, which also wires up the adapter and the click handlers. loadData then sends
 * that id with the base class's page and pageSize and passes the results to onDataLoaded. A row
 * tap opens the brand page; a status tap sends a follow request and, on success, flips the row's
 * local status and redraws only that row.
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
import com.cynevik.cell.business.mall.BrandActivity;
import com.cynevik.cell.business.mine.adapter.FollowBrandAdapter;
import com.cynevik.cell.entity.BrandResponseBean;
import com.cynevik.cell.entity.FollowBrandRequestBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import app.login.LoginRequired;
import app.common.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class FollowBrandFragment extends BaseListFragment {
    /**
     * Set only in setupAdapter from the "id" argument, so a load that runs before setupAdapter
     * sends null.
     */
    private String memberId;

    private FollowBrandAdapter brandAdapter;

    /**
     * Stores id under the "id" key that setupAdapter reads back; if the fragment is created
     * without arguments, getArguments() is null and setupAdapter throws.
     */
    public static FollowBrandFragment newInstance(String id) {
        FollowBrandFragment fragment = new FollowBrandFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void loadData(boolean isRefresh) {
        // Each call builds a fresh request from the current page and pageSize, so paging moves
        // forward only through those base-class fields.
        FollowBrandRequestBean followBrandRequestBean = new FollowBrandRequestBean();
        followBrandRequestBean.setCurrent(page);
        followBrandRequestBean.setSize(pageSize);
        followBrandRequestBean.setMemberId(memberId);
        helper.getFollowedBrands(followBrandRequestBean, new BaseNetCallBack<List<BrandResponseBean>>() {
            @Override
            public void onSuccess(List<BrandResponseBean> data) {
                // The caller's isRefresh flag and this adapter are handed to onDataLoaded, which
                // decides how the list is updated.
                onDataLoaded(isRefresh, data, brandAdapter);
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError error) {
                // A failure only installs a retry listener; the retry reloads with isRefresh false
                // instead of the flag from the failed call.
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
        memberId = getArguments().getString("id");
        brandAdapter = new FollowBrandAdapter(R.layout.item_follow_store);
        recyclerView.setAdapter(brandAdapter);
        brandAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                String brandId = brandAdapter.getData().get(position).getId();
                // Navigation is skipped for a null or blank id and for the literal "0", so a row
                // whose id is "0" stays on this screen.
                if (!StringUtils.isTrimmedEmpty(brandId) && !brandId.equals("0")) {
                    BrandActivity.start(activity, brandId);
                }
            }
        });
        // The child-click listener below only receives clicks from views registered here, so
        // tvStatus has to be listed for its taps to be handled.
        brandAdapter.addChildClickViewIds(R.id.tvStatus);
        brandAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                BrandResponseBean bean = brandAdapter.getData().get(position);
                if (view.getId() == R.id.tvStatus) {
                    toFollow(position, bean);
                }
            }
        });
    }

    // Runs only for a logged-in user; otherwise the login page is opened instead.
    @LoginRequired
    private void toFollow(int position, BrandResponseBean bean) {
        // The request carries the constant followType "1" and the brand id as channelId, and it is
        // the same whether the row is currently followed or not.
        Map<String, String> map = new HashMap<>();
        map.put("followType", "1");
        map.put("channelId", bean.getId());
        helper.submitParams(map, new BaseNetCallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                // The new state is worked out from the old one rather than taken from the server:
                // 0 becomes 1, and any other value, for example 2, becomes 0.
                if (bean.getFollowStatus() == 0) {
                    bean.setFollowStatus(1);
                } else {
                    bean.setFollowStatus(0);
                }
                // The status goes as a payload so the adapter can rebind just this row; onFailure
                // is empty, so a failed request leaves the row unchanged.
                brandAdapter.notifyItemChanged(position, bean.getFollowStatus());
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
