/*
 * Shows a paged list of the topics a member follows. Tapping a row opens that topic's detail
 * screen, and tapping its status view flips the follow state. newInstance stores the member id in
 * the arguments, and setupAdapter reads it back and builds the adapter. loadData depends on both
 * of those fields, so setupAdapter must run first. Both network calls go through the inherited
 * helper, and both click handlers index into the adapter's current data list by position.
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
import com.cynevik.cell.business.mine.adapter.FollowTopicAdapter;
import com.cynevik.cell.business.topic.TopicDetailActivity;
import com.cynevik.cell.entity.FollowTopicRequestBean;
import com.cynevik.cell.entity.FollowTopicResponseBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import app.login.LoginRequired;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class TopicFragment extends BaseListFragment {

    private FollowTopicAdapter adapter;
    private String memberId;

    /**
     * Stores the id under "id", the same key setupAdapter reads back. A fragment made any other
     * way has no arguments there.
     */
    public static TopicFragment newInstance(String id) {
        final TopicFragment topicFragment = new TopicFragment();
        final Bundle args = new Bundle();
        args.putString("id", id);
        topicFragment.setArguments(args);
        return topicFragment;
    }

    @Override
    public void setupAdapter() {
        // Read once here, then sent unchanged with every page request in loadData.
        memberId = getArguments().getString("id");
        adapter = new FollowTopicAdapter(R.layout.item_follow_topic);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads through the fragment's adapter field, not the wildcard-typed callback
                // parameter, so the bean comes back typed. The id is turned into text by string
                // concatenation before starting the detail screen.
                FollowTopicResponseBean bean = TopicFragment.this.adapter.getData().get(position);
                TopicDetailActivity.start(activity, bean.getId() + "");
            }
        });
        // clicks on tvStatus are delivered to the child click listener below
        adapter.addChildClickViewIds(R.id.tvStatus);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(
                    @NonNull @NotNull BaseQuickAdapter adapter,
                    @NonNull @NotNull View view,
                    int position) {
                if (view.getId() == R.id.tvStatus) {
                    toFollow(position);
                }
            }
        });
    }

    // runs only for a logged-in user; otherwise the login aspect opens the login flow
    @LoginRequired
    private void toFollow(int position) {

        // The request carries only the topic id. The new state is not sent; the code flips it
        // locally after success.
        Map<String, String> map = new HashMap<>();
        FollowTopicResponseBean bean = adapter.getData().get(position);
        map.put("topicId", bean.getId()+"");

        // The row's bean and position are captured here and used later, when the response arrives.
        helper.syncProfile(map, new BaseNetCallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                // Toggling happens only on success. Status 0 becomes 1, and any other value, for
                // example 1 or 2, becomes 0.
                if (bean.getFollowStatus() == 0) {
                    bean.setFollowStatus(1);
                } else {
                    bean.setFollowStatus(0);
                }
                // The new status is passed as the change payload, so a payload-aware binder can
                // redraw just that row's status view.
                adapter.notifyItemChanged(position, bean.getFollowStatus());
            }

            // On empty data or failure the bean is not touched, so the row keeps its old status.
            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError httpError) {

            }
        });
    }


    @Override
    public void loadData(boolean refresh) {
        // page and pageSize come from the base list fragment. The member id ties the query to the
        // profile being viewed.
        FollowTopicRequestBean bean = new FollowTopicRequestBean();
        bean.setCurrent(page);
        bean.setSize(pageSize);
        bean.setMemberId(memberId);
        helper.getFollowedTopics(bean, new BaseNetCallBack<List<FollowTopicResponseBean>>() {
            @Override
            public void onSuccess(List<FollowTopicResponseBean> data) {
                // Passes the refresh flag, the page data and the adapter on to the base class,
                // which fills the list.
                onDataLoaded(refresh, data, adapter);
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError httpError) {
                // A failure only installs a retry listener. When retry is triggered, it shows the
                // empty state and then requests the current page again with refresh false.
                setStatusListener(new StatusLayout.StatusRetryListener() {
                    @Override
                    public void onRetry(StatusLayout status) {
                        showEmpty();
                        loadData(false);
                    }
                });
            }
        });
    }

}
