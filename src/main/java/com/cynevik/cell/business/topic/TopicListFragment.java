package com.cynevik.cell.business.topic;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.base.BaseListFragment;
import com.cynevik.cell.business.main.ImageDetailActivity;
import com.cynevik.cell.business.mine.adapter.PersonalDynamicAdapter;
import com.cynevik.cell.dkplayer.activity.TikTok1Activity;
import com.cynevik.cell.entity.DynamicListBean;
import com.cynevik.cell.entity.TopicListRequestBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.widgets.StaggeredGridLayoutSpacesItemDecoration;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.annotation.PageTrack;
import app.business.BusinessUtils;
import app.login.LoginRequired;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import app.network.api.ApiClient;

/**
 * 话题详情-推荐的热门/最新的fragment
 */
@PageTrack
public class TopicListFragment extends BaseListFragment {

    private int topicId;
    private int topicType;//0热门 1最新
    private PersonalDynamicAdapter adapter;
    private int clickedPosition;


    /**
     * Arguments survive fragment re-creation, so setupAdapter reads id and type back from them;
     * type 0 selects the hot list, any other value the newest list.
     */
    public static TopicListFragment newInstance(int id, int type) {
        TopicListFragment fragment = new TopicListFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void loadData(boolean isRefresh) {
        TopicListRequestBean requestBean = new TopicListRequestBean();
        requestBean.setCurrent(page);
        requestBean.setSize(pageSize);
        requestBean.setType(topicType);
        requestBean.setTopicId(topicId);
        // Page and size come from the base list fragment; the topic type is passed through
        // unchanged so the server returns the matching hot or newest order.
        new ApiClient().getTopicDynamics(requestBean, new BaseNetCallBack<List<DynamicListBean>>() {
            @Override
            public void onSuccess(List<DynamicListBean> data) {
                onDataLoaded(isRefresh, data, adapter);
            }

            @Override
            public void onFailure(HttpError httpError) {
                // A failure only installs a retry handler; the retry reloads with isRefresh false,
                // so the current page is appended rather than replacing the list.
                setStatusListener(new StatusLayout.StatusRetryListener() {
                    @Override
                    public void onRetry(StatusLayout statusLayout) {
                        showEmpty();
                        loadData(false);
                    }
                });

            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    @Override
    public void setupAdapter() {
        // Fields are filled here rather than in onCreate because setupAdapter is where the list is
        // built; loadData relies on them being set before the first request.
        topicId = getArguments().getInt("id");
        topicType = getArguments().getInt("type");
        refreshLayout.setEnableRefresh(false);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Two columns with a spacing decoration of 4 passed to the staggered grid helper.
        recyclerView.addItemDecoration(new StaggeredGridLayoutSpacesItemDecoration(activity, 4));
        recyclerView.setLayoutManager(layoutManager);
        if (topicType == 0) {
            adapter = new PersonalDynamicAdapter(R.layout.item_personal_dynamic, "from_topic_detail_hot");
        } else {
            adapter = new PersonalDynamicAdapter(R.layout.item_personal_dynamic, "from_topic_detail_new");
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Kept so the event handler can refresh the item the user opened once the detail
                // screen posts back.
                clickedPosition = position;
                DynamicListBean dynamicListBean = TopicListFragment.this.adapter.getData().get(position);
                if (dynamicListBean.getContentType() == 0) {//0图片 1视频
                    // A header view is added below, so adapter positions are shifted by one: data
                    // item 0 sits at adapter position 1.
                    ImageView imageView = (ImageView) TopicListFragment.this.adapter.getViewByPosition(position + 1, R.id.iv);
                    //0热门 1最新
                    if (topicType == 0) {
                        ImageDetailActivity.startWithTransition(activity, dynamicListBean.getId(), false, GsonUtil.toJson(dynamicListBean), dynamicListBean.getWidth(), dynamicListBean.getHeight(),
                                imageView, "from_topic_detail_hot", dynamicListBean.getUserRespVo().getIcellId());
                    } else {
                        ImageDetailActivity.startWithTransition(activity, dynamicListBean.getId(), false,
                                GsonUtil.toJson(dynamicListBean), dynamicListBean.getWidth(), dynamicListBean.getHeight(), imageView,
                                "from_topic_detail_new", dynamicListBean.getUserRespVo().getIcellId());
                    }
                } else {
                    Bundle bundle = new Bundle();
                    if (topicType == 0) {
                        bundle.putString("fromType", "from_topic_detail_hot");
                    } else {
                        bundle.putString("fromType", "from_topic_detail_new");
                    }
                    bundle.putString("jsonData", GsonUtil.toJson(dynamicListBean));
                    TikTok1Activity.launch(activity, bundle);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Inflated with the parent but not attached, so the adapter owns the header; this header
        // is why views are looked up at position + 1.
        View view = getLayoutInflater().inflate(R.layout.item_recommend_head, (ViewGroup) recyclerView.getParent(), false);
        adapter.addHeaderView(view);

        // Only the like area is registered for child clicks; the handler below therefore always
        // means a like toggle.
        adapter.addChildClickViewIds(R.id.llLike);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                toLike(position);

            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventMessageBean eventMessageBean) {
        // Code 197 refreshes only the hot list and 198 only the newest list, so a topic page
        // holding both fragments updates just the one whose item was opened.
        if (eventMessageBean.getCode() == 197) {
            if (topicType == 0) {
                adapter.notifyItemChanged(clickedPosition);
            }
        } else if (eventMessageBean.getCode() == 198) {
            if (topicType == 1) {
                adapter.notifyItemChanged(clickedPosition);
            }
        }

    }


    /**
     * Requires a signed-in user before toggling; the star animation and counter are found with the
     * same header offset of one.
     */
    @LoginRequired
    private void toLike(int position) {

        DynamicListBean dynamicListBean = adapter.getData().get(position);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) adapter.getViewByPosition(position + 1, R.id.ivStar);
        TextView textView = (TextView) adapter.getViewByPosition(position + 1, R.id.tvStarNum);
        BusinessUtils.togglePraise(lottieAnimationView, textView, dynamicListBean);

    }
}
