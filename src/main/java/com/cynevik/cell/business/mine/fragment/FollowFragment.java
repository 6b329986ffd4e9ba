/*
 * Lists the users one member follows, fetched through getFans with queryType 2, and lets the
 * viewer follow or unfollow each of them. setupAdapter reads the member id and a type string from
 * the arguments, and loadData pages through results using them. A status tap hands the row to
 * BusinessUtils.followUser and stores whatever status it reports back. A row tap records its
 * position and opens that user's profile. A later event with code 181 removes the row at that
 * recorded position, so the tap handler and update share the selectedPosition state.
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
import com.cynevik.cell.business.mine.PersonalInfoActivity;
import com.cynevik.cell.business.mine.adapter.FollowAdapter;
import com.cynevik.cell.entity.FanRequestBean;
import com.cynevik.cell.entity.FansAndFollowResponseBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import app.annotation.PageTrack;
import app.login.LoginRequired;
import app.business.BusinessUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@PageTrack
public class FollowFragment extends BaseListFragment {

    private FollowAdapter followAdapter;


    /**
     * Set only in setupAdapter; type is never sent in the list request and is only passed on to
     * PersonalInfoActivity.launch.
     */
    private String memberId;
    private String type;
    /**
     * Written on every row tap and read by update; it is not reset after a removal, so a second
     * 181 event with no new tap reuses the same index.
     */
    private int selectedPosition;

    public static FollowFragment newInstance(String id, String type) {
        FollowFragment fragment = new FollowFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void loadData(boolean isRefresh) {
        FanRequestBean fanRequestBean = new FanRequestBean();
        fanRequestBean.setCurrent(page);
        fanRequestBean.setSize(pageSize);
        fanRequestBean.setMemberId(memberId);
        // Fixed at 2 for every page; between calls only current, size and memberId can change.
        fanRequestBean.setQueryType(2);
        helper.getFans(fanRequestBean, new BaseNetCallBack<List<FansAndFollowResponseBean>>() {
            @Override
            public void onSuccess(List<FansAndFollowResponseBean> data) {
                onDataLoaded(isRefresh, data, followAdapter);
            }

            @Override
            public void onEmptyData() {
            }

            @Override
            public void onFailure(HttpError error) {
                setStatusListener(new StatusLayout.StatusRetryListener() {
                    @Override
                    public void onRetry(StatusLayout statusLayout) {
                        // Retry calls showEmpty first and then reloads with isRefresh false.
                        showEmpty();
                        loadData(false);
                    }
                });
            }
        });
    }

    @Override
    public void setupAdapter() {
        memberId = getArguments().getString("id");
        type = getArguments().getString("type");
        followAdapter = new FollowAdapter(R.layout.item_user_follow);
        recyclerView.setAdapter(followAdapter);
        followAdapter.addChildClickViewIds(R.id.tvStatus);
        followAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                FansAndFollowResponseBean bean = followAdapter.getData().get(position);
                if (view.getId() == R.id.tvStatus) {
                    toFollow(bean, position);
                }
            }
        });
        followAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Saved before launching so the 181 handler knows which row to drop; appending ""
                // turns the id into the String argument launch takes.
                selectedPosition = position;
                PersonalInfoActivity.launch(activity, followAdapter.getData().get(position).getId() + "", type);
            }
        });
    }


    // Runs only for a logged-in user; otherwise the login page is opened instead.
    @LoginRequired
    private void toFollow(FansAndFollowResponseBean bean, int position) {
        // followUser receives the current status and reports the resulting one, and the bean is
        // changed only in that callback, so if it never fires the row keeps its old state.
        BusinessUtils.followUser(bean.getId() + "", bean.getFollowStatus(), new BusinessUtils.FollowCallback() {
            @Override
            public void onFollowChanged(int status) {
                bean.setFollowStatus(status);
                // The reported status is sent as a payload so only this row is rebound.
                followAdapter.notifyItemChanged(position, status);
            }
        });
    }

    /**
     * Runs on the main thread. Code 181 passes selectedPosition to removeAt; if no row was opened, that
     * position is still 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(EventMessageBean eventMessageBean) {
        if (eventMessageBean.getCode() == 181) {
            followAdapter.removeAt(selectedPosition);
        }
    }
}
