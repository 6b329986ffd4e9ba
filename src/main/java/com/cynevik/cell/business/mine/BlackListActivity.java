package com.cynevik.cell.business.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseListActivity;
import com.cynevik.cell.business.mine.adapter.BlackListAdapter;
import com.cynevik.cell.entity.FansAndFollowResponseBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Lists accounts fetched by getFollowings and lets each one be removed with its status button.
 */
public class BlackListActivity extends BaseListActivity {
    private BlackListAdapter adapter;


    @Override
    public void loadData(boolean refresh) {
        // Every load replaces or appends the full result; no page index or size is sent.
        loadingHelper.getFollowings(new BaseNetCallBack<List<FansAndFollowResponseBean>>() {
            @Override
            public void onSuccess(List<FansAndFollowResponseBean> data) {
                refreshAdapter(refresh, data, adapter);
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError httpError) {

            }
        });
    }

    @Override
    public void initAdapter() {
        titleBar2.setTitle("黑名单");
        adapter = new BlackListAdapter(R.layout.item_black_list);
        recyclerView.setAdapter(adapter);
        // Only clicks on tvStatus are delivered to the child listener.
        adapter.addChildClickViewIds(R.id.tvStatus);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter baseQuickAdapter, @NonNull @NotNull View view, int position) {
                if (view.getId() == R.id.tvStatus) {
                    Map<String, String> param = new HashMap<>();
                    // The row's id is sent as "qId"; the row is dropped locally only after the
                    // server succeeds.
                    param.put("qId", adapter.getData().get(position).getId() + "");
                    loadingHelper.sendAndToast(param, new BaseNetCallBack<Void>() {
                        @Override
                        public void onSuccess(Void data) {
                            //删除
                            adapter.removeAt(position);
                        }

                        @Override
                        public void onEmptyData() {

                        }

                        @Override
                        public void onFailure(HttpError httpError) {

                        }
                    });
                }
            }
        });
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BlackListActivity.class));
    }
}
