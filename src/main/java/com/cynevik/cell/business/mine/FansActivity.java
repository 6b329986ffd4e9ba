/*
 * Shows a paged list of the fans of the member whose id is passed to start. initAdapter reads that
 * id, builds the adapter, picks the title and wires both click listeners. loadData then requests
 * one page per call and hands the result to refreshAdapter. Tapping a row's tvStatus calls
 * toFollow, whose FollowStatusCallback later writes the new status back into that row through
 * getFansAdapter.
 */
package com.cynevik.cell.business.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.base.BaseListActivity;
import com.cynevik.cell.business.mine.adapter.FansAdapter;
import com.cynevik.cell.entity.FanRequestBean;
import com.cynevik.cell.entity.FansAndFollowResponseBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import app.business.BusinessUtils;
import app.login.LoginRequired;
import app.common.util.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @desc 粉丝列表
 */
public class FansActivity extends BaseListActivity {
    private FansAdapter adapter;
    private String memberId;

    /**
     * The "id" extra is the member whose fans are listed; initAdapter reads it back under the same
     * key.
     */
    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, FansActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    /**
     * Package-private so FollowStatusCallback can reach the adapter and refresh a single row after
     * a follow change.
     */
    FansAdapter getFansAdapter() {
        return adapter;
    }

    @Override
    public void initAdapter() {
        // memberId must be set here, before any loadData call, because it is sent as the member
        // filter of every page request.
        memberId = getString("id");
        //设置adapter
        adapter = new FansAdapter(R.layout.item_user_fans);
        recyclerView.setAdapter(adapter);

        //判断是我的还是别人的
        if (StringUtils.isTrimmedEmpty(BusinessUtils.getToken())) {
            titleBar2.setTitle(R.string.other_fans);
        } else {
            // With no token the title is always the other-user one; with a token it says "my fans"
            // only when the listed id equals the logged-in user's id.
            if (memberId.equals(BusinessUtils.getUserInfo().getId())) {
                titleBar2.setTitle(R.string.my_fans);
            } else {
                titleBar2.setTitle(R.string.other_fans);
            }
        }

        //点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The outer adapter field is used because the wildcard-typed parameter cannot
                // return a typed bean; the numeric id becomes a String, with "from_fans" as the
                // source tag.
                PersonalInfoActivity.launch(activity, String.valueOf(FansActivity.this.adapter.getData().get(position).getId()), "from_fans");
            }
        });

        //关注
        adapter.addChildClickViewIds(R.id.tvStatus);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                // Child clicks arrive only for ids registered with addChildClickViewIds, and the
                // id check keeps the follow action tied to tvStatus.
                FansAndFollowResponseBean item = FansActivity.this.adapter.getData().get(position);
                if (view.getId() == R.id.tvStatus) {
                    toFollow(item, position);
                }
            }
        });
    }

    @Override
    public void loadData(boolean isRefresh) {
        FanRequestBean fanRequestBean = new FanRequestBean();
        // Page number and size are inherited fields; queryType is fixed at 1 for this fan request.
        fanRequestBean.setCurrent(pageIndex);
        fanRequestBean.setSize(pageSize);
        fanRequestBean.setMemberId(memberId);
        fanRequestBean.setQueryType(1);
        loadingHelper.getFans(fanRequestBean,
                new BaseNetCallBack<List<FansAndFollowResponseBean>>() {

                    @Override
                    public void onSuccess(List<FansAndFollowResponseBean> validFollowingsResponseBeans) {
                        // isRefresh is captured from the outer call, so the response is applied in
                        // the mode the request was made in.
                        refreshAdapter(isRefresh, validFollowingsResponseBeans, adapter);
                    }

                    @Override
                    public void onEmptyData() {

                    }

                    @Override
                    public void onFailure(HttpError error) {
                        // A failure only installs a retry listener; retrying shows content and
                        // reloads with isRefresh false.
                        setStatusListener(new StatusLayout.StatusRetryListener() {
                            @Override
                            public void onRetry(StatusLayout baseStatusLayout) {
                                showContent();
                                loadData(false);
                            }
                        });
                    }
                });
    }

    @LoginRequired
    private void toFollow(FansAndFollowResponseBean bean, int position) {
        // The id is turned into a String by concatenation and sent with the current follow status;
        // the callback keeps the bean and row position so the result lands on that row.
        BusinessUtils.followUser("" + bean.getId(), bean.getFollowStatus(), new FollowStatusCallback(this, bean, position));
    }
}
