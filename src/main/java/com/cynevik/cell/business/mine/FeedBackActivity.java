/*
 * Shows a one-page list of feedback or report reasons, chosen by the type, channel type and id
 * given to start. initAdapter sets the title from type, turns off load-more, adds a header view
 * and wires row clicks. loadData picks one of three endpoints from type and channelType and passes
 * the list to refreshAdapter. A tapped row is sent as JSON to Feedback1Activity together with the
 * same three values. An EventBus event with code 169 closes the screen.
 */
package com.cynevik.cell.business.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseListActivity;
import com.cynevik.cell.business.mine.adapter.FeedBackAdapter;
import com.cynevik.cell.entity.FeedBackResponseBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;

import app.annotation.PageTrack;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@PageTrack
public class FeedBackActivity extends BaseListActivity {
    private FeedBackAdapter adapter;
    private String type;
    private String channelType;
    private String id;

    /**
     * All three extras are read with getString in initAdapter; type and channelType are then
     * compared with equals here and in loadData.
     */
    public static void start(Activity activity, String type, String channelType, String id) {
        Intent intent = new Intent(activity, FeedBackActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("channel_type", channelType);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    public void initAdapter() {
        // loadData sends no page index or size, so the list is treated as a single page and
        // load-more is switched off.
        refreshLayout.setEnableLoadMore(false);//上拉加载关闭掉
        type = getString("type");
        channelType = getString("channel_type");
        id = getString("id");

        // Any type other than "feedback" is treated as a report; for example "report" gets the 举报
        // title.
        if (type.equals("feedback")) {
            titleBar2.setTitle("意见反馈");
        } else {
            titleBar2.setTitle("举报");
        }

        //设置adapter
        adapter = new FeedBackAdapter(R.layout.item_feedback);
        recyclerView.setAdapter(adapter);

        //设置head
        View view = getLayoutInflater().inflate(R.layout.item_feedback_head, (ViewGroup) recyclerView.getParent(), false);
        adapter.addHeaderView(view);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // The whole row bean travels as a JSON string in the intent, and type, channelType
                // and id are forwarded unchanged so the next screen knows the context.
                Feedback1Activity.start(activity, GsonUtil.toJson(FeedBackActivity.this.adapter.getData().get(position)), type, channelType, id);
            }
        });
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Endpoint choice: type "feedback" uses getFeedbackList; otherwise channelType "4" uses
        // getFeedbackItems and any other channel uses getFeedbackRecords. For example, type
        // "report" with channel "2" loads records.
        if (type.equals("feedback")) {
            loadingHelper.getFeedbackList(
                    new BaseNetCallBack<List<FeedBackResponseBean>>() {

                        @Override
                        public void onSuccess(List<FeedBackResponseBean> validFollowingsResponseBeans) {
                            refreshAdapter(isRefresh, validFollowingsResponseBeans, adapter);
                        }

                        @Override
                        public void onEmptyData() {

                        }

                        @Override
                        public void onFailure(HttpError error) {

                        }
                    });
        } else {
            //判断是哪个界面的举报
            if (channelType.equals("4")) {
                loadingHelper.getFeedbackItems(
                        new BaseNetCallBack<List<FeedBackResponseBean>>() {

                            @Override
                            public void onSuccess(List<FeedBackResponseBean> validFollowingsResponseBeans) {
                                //如果为举报
                                refreshAdapter(isRefresh, validFollowingsResponseBeans, adapter);
                            }

                            @Override
                            public void onEmptyData() {

                            }

                            @Override
                            public void onFailure(HttpError error) {

                            }
                        });
            } else {
                //默认情况
                loadingHelper.getFeedbackRecords(
                        new BaseNetCallBack<List<FeedBackResponseBean>>() {

                            @Override
                            public void onSuccess(List<FeedBackResponseBean> validFollowingsResponseBeans) {
                                //如果为举报
                                refreshAdapter(isRefresh, validFollowingsResponseBeans, adapter);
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
    }

    /**
     * Delivered on the main thread because it calls finish; only code 169 closes the screen, and
     * every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(EventMessageBean bean) {
        if (bean.getCode() == 169) {
            //finish
            finish();
        }
    }
}
