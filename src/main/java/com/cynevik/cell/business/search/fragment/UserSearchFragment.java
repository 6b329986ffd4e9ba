package com.cynevik.cell.business.search.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseListFragment;
import com.cynevik.cell.business.mine.PersonalInfoActivity;
import com.cynevik.cell.business.search.adapter.SearchUserAdapter;
import com.cynevik.cell.entity.UseResponseBean;
import com.cynevik.cell.entity.UserRequestBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import app.annotation.PageTrack;
import app.business.BusinessUtils;
import app.login.LoginRequired;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@PageTrack
public class UserSearchFragment extends BaseListFragment {
    private SearchUserAdapter adapter;
    private String keyword;
    private TextView tabOne;
    private TextView tabTwo;
    private TextView tabThree = null;
    private LinearLayout recommendLayout = null;
    private TextView emptyView = null;
    private int orderType = 1;
    private boolean recommendUser = false;
    private boolean initialized = false;

    // Used by UserFollowCallback to refresh the changed row.
    public static SearchUserAdapter getAdapter(UserSearchFragment fragment) {
        return fragment.adapter;
    }

    // The login aspect runs this only for a logged-in user.
    @LoginRequired
    private void toFollow(int position) {
        // The position comes from the item-child click and indexes the data list, which does not
        // include the header.
        UseResponseBean.UserCommonVOListBean bean = this.adapter.getData().get(position);
        // The current follow status is sent along so the helper can decide which way to toggle it.
        // The callback keeps the bean and position to update that row.
        BusinessUtils.followUser(bean.getId(), bean.getFollowStatus(), new UserFollowCallback(this, bean, position));
    }

    public static UserSearchFragment newInstance(String content) {
        UserSearchFragment userSearchFragment = new UserSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        userSearchFragment.setArguments(bundle);
        return userSearchFragment;
    }

    @Override
    public void loadData(final boolean loadMore) {
        UserRequestBean userRequestBean = new UserRequestBean();
        userRequestBean.setKeyword(this.keyword);
        userRequestBean.setCurrent(this.page);
        userRequestBean.setSize(this.pageSize);
        userRequestBean.setOrderType(this.orderType);
        this.helper.getUserDetail(userRequestBean, new BaseNetCallBack<UseResponseBean>() {
            @Override
            public void onEmptyData() {
            }

            @Override
            public void onFailure(HttpError httpError) {
            }

            @Override
            public void onSuccess(UseResponseBean useResponseBean) {
                // A recommend-user result shows the recommend block, hides the empty line and
                // turns off load-more. A real search result does the reverse and allows paging.
                if (useResponseBean.isRecommendUser()) {
                    UserSearchFragment.this.recommendLayout.setVisibility(0);
                    UserSearchFragment.this.emptyView.setVisibility(8);
                    UserSearchFragment.this.refreshLayout.setEnableLoadMore(false);
                } else {
                    UserSearchFragment.this.recommendLayout.setVisibility(8);
                    UserSearchFragment.this.emptyView.setVisibility(0);
                    UserSearchFragment.this.refreshLayout.setEnableLoadMore(true);
                }
                UserSearchFragment.this.recommendUser = useResponseBean.isRecommendUser();
                // The adapter is told about recommend mode before the rows are passed on, so the
                // new rows are bound in the right mode.
                UserSearchFragment.this.adapter.setRecommendUser(UserSearchFragment.this.recommendUser);
                UserSearchFragment.this.onDataLoaded(loadMore, useResponseBean.getUserCommonVOList(), UserSearchFragment.this.adapter);
            }
        });
    }

    @Override
    public void setupAdapter() {
        // setupAdapter acts as the init point here: keyword events reload only after this sets the
        // flag.
        this.initialized = true;
        this.keyword = getArguments().getString("content");
        // recommendUser is still false at this point; later responses update it through
        // setRecommendUser.
        this.adapter = new SearchUserAdapter(R.layout.item_search_about_user, this.recommendUser, "from_user_search");
        this.recyclerView.setAdapter(this.adapter);
        // The sort tabs, recommend block and empty line live in a header view, so any row position
        // shown on screen is one more than its data index.
        View headerView = getLayoutInflater().inflate(R.layout.item_search_user, (ViewGroup) this.recyclerView.getParent(), false);
        this.tabOne = (TextView) headerView.findViewById(R.id.tvSort1);
        this.tabTwo = (TextView) headerView.findViewById(R.id.tvSort2);
        this.tabThree = (TextView) headerView.findViewById(R.id.tvSort3);
        this.recommendLayout = (LinearLayout) headerView.findViewById(R.id.ll);
        this.emptyView = (TextView) headerView.findViewById(R.id.tvLine);
        this.adapter.addHeaderView(headerView);
        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                UseResponseBean.UserCommonVOListBean userCommonVOListBean = UserSearchFragment.this.adapter.getData().get(position);
                PersonalInfoActivity.launch(UserSearchFragment.this.activity, userCommonVOListBean.getId() + "", "from_user_search");
            }
        });
        // Registers tvSearchStatus for child clicks; without this the child listener below never
        // fires for it.
        this.adapter.addChildClickViewIds(R.id.tvSearchStatus);
        this.adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                if (view.getId() != R.id.tvSearchStatus) {
                    return;
                }
                UserSearchFragment.this.toFollow(position);
            }
        });
        this.tabOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserSearchFragment.this.tabOne.setTextColor(ContextCompat.getColor(UserSearchFragment.this.activity, R.color.col_22252e));
                UserSearchFragment.this.tabTwo.setTextColor(ContextCompat.getColor(UserSearchFragment.this.activity, R.color.col_999999));
                UserSearchFragment.this.tabThree.setTextColor(ContextCompat.getColor(UserSearchFragment.this.activity, R.color.col_999999));
                // Tab changes reload without resetting page to 1, so a changed sort keeps whatever
                // page is current.
                UserSearchFragment.this.orderType = 1;
                UserSearchFragment.this.loadData(false);
            }
        });
        this.tabTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserSearchFragment.this.tabTwo.setTextColor(ContextCompat.getColor(UserSearchFragment.this.activity, R.color.col_22252e));
                UserSearchFragment.this.tabOne.setTextColor(ContextCompat.getColor(UserSearchFragment.this.activity, R.color.col_999999));
                UserSearchFragment.this.tabThree.setTextColor(ContextCompat.getColor(UserSearchFragment.this.activity, R.color.col_999999));
                UserSearchFragment.this.orderType = 2;
                UserSearchFragment.this.loadData(false);
            }
        });
        this.tabThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserSearchFragment.this.tabThree.setTextColor(ContextCompat.getColor(UserSearchFragment.this.activity, R.color.col_22252e));
                UserSearchFragment.this.tabOne.setTextColor(ContextCompat.getColor(UserSearchFragment.this.activity, R.color.col_999999));
                UserSearchFragment.this.tabTwo.setTextColor(ContextCompat.getColor(UserSearchFragment.this.activity, R.color.col_999999));
                UserSearchFragment.this.orderType = 3;
                UserSearchFragment.this.loadData(false);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventMessageBean eventMessageBean) {
        if (eventMessageBean.getCode() == 155) {
            this.keyword = (String) eventMessageBean.getObject();
            if (this.initialized) {
                // The page is reset for a new keyword, but the refresh layout state is left as the
                // last response set it.
                this.page = 1;
                loadData(false);
            }
        }
    }
}
