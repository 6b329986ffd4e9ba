/*
 * Last onboarding step. It loads interests through the view model, lets the user toggle each row,
 * and submits the checked ids and their parent ids together with the nickname, avatar and gender
 * from the intent extras. interestList is one list shared by the adapter, the click handlers and
 * the observer, which replaces its contents in place. A save result of "200" stores the completion
 * flag and hands off to BusinessUtils.loadUserAndNavigate. The back key is ignored, and event code
 * 163 closes the page.
 */
package com.cynevik.cell.business.login;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseMvvmActivity;
import com.cynevik.cell.databinding.ActivityChooseInterestBinding;
import com.cynevik.cell.entity.BaseBean;
import com.cynevik.cell.entity.InterestBean;
import com.cynevik.cell.entity.SaveUserInterestRequestBean;
import com.cynevik.cell.event.EventMessageBean;
import com.tencent.mmkv.MMKV;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.annotation.PageTrack;
import app.cell.core.config.PrefKeys;
import app.business.BusinessUtils;
import app.common.util.ToastUtil;
import app.common.util.DurationUtils;
import com.hjq.bar.OnTitleBarListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 选择兴趣
 */
@PageTrack
public class ChooseInterestActivity extends BaseMvvmActivity<ChooseInterestViewModel, ActivityChooseInterestBinding> {

    /**
     * These three extras are read in initView and copied unchanged into the save request.
     */
    private String headPortrait;
    private String nickname;
    private String gender;
    /**
     * Created in setupRecyclerView and also held by the adapter, so it must be changed in place
     * rather than replaced.
     */
    private List<InterestBean> interestList;
    private InterestAdapter interestAdapter;

    /**
     * Runs on the main thread. Event code 163 finishes this page, and every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventMessageBean eventMessageBean) {
        switch (eventMessageBean.getCode()) {
            case 163:
                finish();
                break;
            default:
                break;
        }
    }

    private void setupRecyclerView() {
        interestList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(self);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the same list instance that the observer later fills.
        interestAdapter = new InterestAdapter(R.layout.item_interest,interestList);
        binding.recyclerView.setAdapter(interestAdapter);
        interestAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Flips the checked state of the tapped row. The submit handler later reads that
                // state.
                if (interestList.get(position).isChecked()){
                    interestList.get(position).setChecked(false);
                }else {
                    interestList.get(position).setChecked(true);
                }
                // Only the tapped row is rebound, and the change animates over the 300 ms set
                // below.
                adapter.notifyItemChanged(position);
            }
        });
        binding.recyclerView.getItemAnimator().setChangeDuration(300);
        binding.recyclerView.getItemAnimator().setMoveDuration(300);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_interest;
    }

    /**
     * The hardware back key does nothing here, but the title bar's left button still finishes the
     * page.
     */
    @Override
    public void onBackPressed() {
        // 此页面不响应返回键
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        headPortrait = intent.getStringExtra("headPortrait");
        nickname = intent.getStringExtra("name");
        gender = intent.getStringExtra("gender");
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
        binding.finishTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two lists are built in the same order, one entry per checked interest.
                // Checked parents 3 and 3 give ["3","3"], so duplicates are kept.
                List<String> interests = new ArrayList<>();
                List<String> parentId = new ArrayList<>();
                for (InterestBean interestBean : interestList) {
                    if (interestBean.isChecked()){
                        interests.add(interestBean.getId());
                        parentId.add(interestBean.getParentId() + "");
                    }
                }
                // With nothing checked, a toast is shown and no request is sent.
                if (interests.size() == 0){
                    ToastUtil.show("选择你的兴趣");
                    return;
                }
                SaveUserInterestRequestBean requestBean = new SaveUserInterestRequestBean();
                requestBean.setCategoryId(DurationUtils.join(interests));
                requestBean.setParentCategoryId(DurationUtils.join(parentId));
                requestBean.setNickname(nickname);
                requestBean.setHeadPortrait(headPortrait);
                requestBean.setGender(gender);
                // The result arrives through the saveResult observer registered below.
                viewModel.saveInterests(requestBean);
            }
        });
        // Must run before the interests observer below, because that observer writes into the list
        // and adapter created here.
        setupRecyclerView();
        binding.smartRefreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh reloads with an empty parameter map. finishRefresh is called right away,
        // not when the data arrives.
        binding.smartRefreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                HashMap<String,String> map = new HashMap<>();
                viewModel.loadInterests(map);
                binding.smartRefreshLayout.finishRefresh();
            }
        });
        // The first load of interests, also with an empty parameter map.
        HashMap<String,String> map = new HashMap<>();
        viewModel.loadInterests(map);
        viewModel.interests.observe(self, new Observer<List<InterestBean>>() {
            @Override
            public void onChanged(List<InterestBean> interestBeans) {
                // clear plus addAll keeps the list the adapter holds. Checked states come from the
                // received beans, so a reload can reset selections.
                interestList.clear();
                interestList.addAll(interestBeans);
                interestAdapter.notifyDataSetChanged();
            }
        });
        viewModel.saveResult.observe(self, new Observer<BaseBean>() {
            @Override
            public void onChanged(BaseBean baseBean) {
                // Only code "200" marks the profile complete and moves on; any other code shows
                // the server message.
                if (baseBean.getCode().equals("200")) {
                    MMKV.defaultMMKV().putBoolean(PrefKeys.COMPLETION_INFORMATION, true);
                    BusinessUtils.loadUserAndNavigate(self);
                }else {
                    ToastUtil.show(baseBean.getMsg());
                }
            }
        });
    }

}
