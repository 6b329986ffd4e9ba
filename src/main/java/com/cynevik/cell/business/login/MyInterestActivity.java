package com.cynevik.cell.business.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.entity.InterestBean;
import com.cynevik.cell.entity.SaveMyInterestRequestBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.common.util.DurationUtils;
import app.common.util.ToastUtil;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick interests and saves the checked ids with their parent ids.
 */
public class MyInterestActivity extends BaseActivity {
    private TextView finishButton;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private MyInterestAdapter adapter;
    private List<InterestBean> interests;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_interest;
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyInterestActivity.class));
    }

    private void initAdapter() {
        interests = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyInterestAdapter(R.layout.item_interest, interests);
        recyclerView.setAdapter(adapter);
        // A tap flips the checked flag in the backing list and redraws only that row.
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                if (interests.get(position).isChecked()) {
                    interests.get(position).setChecked(false);
                } else {
                    interests.get(position).setChecked(true);
                }
                adapter.notifyItemChanged(position);
            }
        });
        // Keeps change and move animations at 300 ms so the check toggle shows smoothly.
        recyclerView.getItemAnimator().setChangeDuration(300);
        recyclerView.getItemAnimator().setMoveDuration(300);
    }

    private void initView() {
        finishButton = findViewById(R.id.tvFinish);
        refreshLayout = findViewById(R.id.srl);
        recyclerView = findViewById(R.id.rv);
    }

    private void loadData() {
        loadingHelper.getInterests(new BaseNetCallBack<List<InterestBean>>() {
            @Override
            public void onSuccess(List<InterestBean> data) {
                // Refresh is ended before the list is replaced; the list is cleared first so
                // reloads do not duplicate items.
                refreshLayout.finishRefresh();
                interests.clear();
                interests.addAll(data);
                adapter.notifyDataSetChanged();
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
    public void initData() {
        initView();
        titleBar.setOnTitleBarListener(new com.hjq.bar.OnTitleBarListener() {
            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onLeftClick(View v) {
                finish();
            }
        });
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> checkedKeys = new ArrayList<>();
                List<String> parentCheckedKeys = new ArrayList<>();
                // Both lists grow together, so position i of the parent ids matches position i of
                // the ids; parentId is converted to a string by concatenation.
                for (InterestBean interest : interests) {
                    if (interest.isChecked()) {
                        checkedKeys.add(interest.getId());
                        parentCheckedKeys.add(interest.getParentId() + "");
                    }
                }
                // Saving needs at least one checked interest; otherwise a prompt is shown and
                // nothing is sent.
                if (checkedKeys.size() == 0) {
                    ToastUtil.show("选择你的兴趣");
                    return;
                }
                SaveMyInterestRequestBean interestRequestBean = new SaveMyInterestRequestBean();
                interestRequestBean.setCategoryId(DurationUtils.join(checkedKeys));
                interestRequestBean.setParentCategoryId(DurationUtils.join(parentCheckedKeys));
                loadingHelper.saveInterests(interestRequestBean, new BaseNetCallBack<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        ToastUtil.show("兴趣保存成功");
                        finish();
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        ToastUtil.show(httpError.description);
                    }

                    @Override
                    public void onEmptyData() {

                    }
                });
            }
        });
        // Adapter is set up after the click handlers but before the first load, since loadData
        // writes into interests and the adapter.
        initAdapter();
        // Pull-down refresh reloads the whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        loadData();
    }
}
