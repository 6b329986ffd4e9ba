/*
 * Shows one month's release entries in a sticky-header list, loaded by a queryByDay request for
 * "year-month". initData must run with the arguments from newInstance: it reads the year and
 * month, builds the adapter over the shared items list, wires pull-to-refresh and makes the first
 * load behind a loading state. Each successful response replaces items with the release entries of
 * every day, flattened into one list and each stamped with its day's millisecond value. A failure
 * shows an error view whose retry repeats the same request. The StatusView methods pass this
 * fragment and its statusLayout to StatusLayoutHelper.
 */
package com.cynevik.cell.business.mall;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.base.BaseFragment;
import com.cynevik.cell.entity.QueryByDayRequestBean;
import com.cynevik.cell.entity.QueryByDayResponseBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.common.core.status.StatusView;
import app.common.core.status.StatusLayoutHelper;
import calendar.adapter.CalendarAdapter;
import app.common.util.TimeUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CalendarFragment extends BaseFragment implements StatusView {
    private SmartRefreshLayout refreshLayout;
    private StatusLayout statusLayout;
    private StickyListHeadersListView listView;
    /**
     * The same list instance is given to the adapter in initData. loadData only clears and refills
     * it in place, then notifies the adapter.
     */
    private List<QueryByDayResponseBean.ReleaseVOListBean> items = new ArrayList<>();
    private CalendarAdapter adapter;
    private String year;
    private String month;

    private void initViews() {
        listView = rootView.findViewById(R.id.stickyListView);
        statusLayout = rootView.findViewById(R.id.statusLayout);
        refreshLayout = rootView.findViewById(R.id.srl);
    }

    private void loadData() {
        QueryByDayRequestBean bean = new QueryByDayRequestBean();
        // The month arrives unpadded from CalendarActivity, so for month 3 the value sent looks
        // like "<year>-3".
        bean.setStatisticsTime(year+"-"+month);
        helper.queryByDay(bean, new BaseNetCallBack<List<QueryByDayResponseBean>>() {
            @Override
            public void onSuccess(List<QueryByDayResponseBean> response) {
                // Ends both the loading state and the refresh and load-more animations, whichever
                // of them started this request.
                hideLoading();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Cleared before the null check, so a null response shows the empty state over an
                // empty list instead of the previous month's entries.
                items.clear();
                if (response == null) {
                    showEmpty();
                    adapter.notifyDataSetChanged();
                    return;
                }
                for (QueryByDayResponseBean bean : response) {
                    // The day's "yyyy-MM-dd" string becomes milliseconds, so every release from
                    // the same day carries the same releaseTimeId.
                    long dateId = TimeUtils.parseToMillis(bean.getDateStr(), "yyyy-MM-dd");
                    for (QueryByDayResponseBean.ReleaseVOListBean releaseVOListBean : bean.getReleaseVOList()) {
                        releaseVOListBean.setReleaseTimeId(dateId);
                        items.add(releaseVOListBean);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onEmptyData() {
            }

            @Override
            public void onFailure(HttpError error) {
                // The retry puts the loading state back up and runs the same request for the same
                // year and month.
                showError(new StatusLayout.StatusRetryListener() {
                    @Override
                    public void onRetry(StatusLayout statusLayout) {
                        showLoading();
                        loadData();
                    }
                });
            }
        });
    }

    public static CalendarFragment newInstance(String year, String month) {
        Bundle args = new Bundle();
        CalendarFragment fragment = new CalendarFragment();
        args.putString("year", year);
        args.putString("month", month);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_calendar;
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        // Both values come from newInstance; without those arguments, getArguments() is null and
        // this line throws.
        year = arguments.getString("year");
        month = arguments.getString("month");
        initViews();

        adapter = new CalendarAdapter(activity, items);
        listView.setAdapter(adapter);
        // Only pull-to-refresh is enabled; every refresh reloads the whole month.
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                loadData();
            }
        });

        // The loading state shown here is cleared by hideLoading in onSuccess.
        showLoading();
        loadData();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void showStatus(int i) {
        StatusLayoutHelper.showStatus(this, i);
    }

    @Override
    public void showErrorView(int icon, int text, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showErrorView(this, icon, text, listener);
    }

    @Override
    public void showCustomError(Drawable icon, CharSequence text, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showCustomError(this, icon, text, listener);
    }

    @Override
    public void showLoading() {
        StatusLayoutHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        StatusLayoutHelper.hideLoading(this);
    }

    @Override
    public void showError(StatusLayout.StatusRetryListener onRetryListener) {
        StatusLayoutHelper.showError(this, onRetryListener);
    }

    @Override
    public void showEmpty() {
        StatusLayoutHelper.showEmpty(this);
    }
}
