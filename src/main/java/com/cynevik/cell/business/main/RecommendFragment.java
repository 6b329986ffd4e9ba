/*
 * Shows a paged vertical feed of dynamic items below a header row, and plays videos in it with one
 * shared VideoView that is moved into whichever video row is picked. Pull-to-refresh asks for page
 * 1 and replaces the list, while load-more asks for the next page and appends to it; both go
 * through loadData to the view model, and the observer set in initView applies the result.
 * playVideoAt moves the player into a row and starts it. The player is released when its row
 * scrolls off or the fragment pauses, and the last played position is kept in pendingPosition so
 * onResume can replay it. playingPosition holds the adapter position that has the player, or -1
 * when none does.
 */
package com.cynevik.cell.business.main;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynevik.cell.MainActivity;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseMvvmFragment;
import com.cynevik.cell.business.main.adapter.RecommendAdapter;
import com.cynevik.cell.databinding.FragmentRecommendBinding;
import com.cynevik.cell.entity.DynamicListBean;
import com.cynevik.cell.entity.RecommendRequestBean;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.billy.android.loading.Gloading;
import app.cell.core.business.main.adapter.listener.OnItemClickListener;
import app.cell.common.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RecommendFragment extends BaseMvvmFragment<RecommendViewModel, FragmentRecommendBinding> {

    private RecommendAdapter adapter;
    /**
     * The adapter is given this same list, so changing it and then calling notifyDataSetChanged is
     * how the feed is redrawn.
     */
    private List<DynamicListBean> dataList;
    private LinearLayoutManager layoutManager;
    /**
     * Page numbers start at 1 and are sent as the request's current page.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * True means the next result is a load-more page to append; false means it is a first page
     * that replaces the list.
     */
    private boolean refreshing;

    /**
     * Wraps the refresh layout to show loading, empty and failed states; its retry action runs
     * loadData again.
     */
    private Gloading.Holder refreshHelper;

    /**
     * 播放资源
     */
    public VideoView videoView;

    /**
     * 播放控制模块
     */
    public StandardVideoController videoController;

    /**
     * 出错状态
     */
    public ErrorView errorView;

    /**
     * 播放结束状态
     */
    public CompleteView completeView;

    /**
     * 标题模块
     */
    public TitleView titleView;

    /**
     * 当前正在播放的位置
     */
    public int playingPosition = -1;
    /**
     * 播放器最近一次停止时的播放位置
     */
    public int pendingPosition = -1;


    //region 初始化及加载数据
    private void initList() {
        // The list must exist before the adapter is built, because the adapter keeps a reference
        // to it.
        dataList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new RecommendAdapter(dataList, activity);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // The header and footer have no player container, so they are skipped before the
                // lookup below.
                if (view == adapter.getHeaderView() || view == adapter.getFooterView()) return;
                FrameLayout playerContainer = view.findViewById(R.id.player_container);
                View v = playerContainer.getChildAt(0);
                // Release only if the row leaving the screen really holds the shared player; in
                // fullscreen the player is not shown in the row, so it keeps playing.
                if (v != null && v == videoView && !videoView.isFullScreen()) {
                    releasePlayer();
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int action, int position) {
                // The position is an adapter position that counts the header row, which is the
                // form playVideoAt expects.
                playVideoAt(position);
            }
        });

        View headerView = LayoutInflater.from(activity).inflate(R.layout.recommend_header, binding.recyclerView, false);
        adapter.setHeaderView(headerView);

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // A refresh clears the append flag and goes back to page 1, so the observer
                // replaces the list.
                refreshing = false;
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Load-more sets the append flag and moves to the next page before the request is
                // made.
                refreshing = true;
                page++;
                loadData();
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private void playFullyVisible(RecyclerView rv) {
                if (rv == null) return;
                int count = rv.getChildCount();
                xyz.doikki.videoplayer.util.L.d("ChildCount:" + count);
                for (int i = 0; i < count; i++) {
                    View v = rv.getChildAt(i);
                    // The header view is never considered.
                    if (v == null || v == adapter.getHeaderView()) continue;
                    // Each non-header child is expected to carry its view holder as its tag.
                    RecommendAdapter.RecommendViewHolder holder = (RecommendAdapter.RecommendViewHolder) v.getTag();
                    // 只处理视频类型的条目
                    if (holder.contentType != 1) continue;
                    Rect visibleRect = new Rect();
                    holder.playerContainer.getLocalVisibleRect(visibleRect);
                    int height = holder.playerContainer.getHeight();
                    // A container counts only if it is fully visible. For example, a 600-pixel
                    // container scrolled partly off the top reports a top of 120 and is skipped.
                    // The break means the first fully visible video row in child order is the one
                    // that plays.
                    if (visibleRect.top == 0 && visibleRect.bottom == height) {
                        playVideoAt(holder.position);
                        break;
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Auto-play is checked only once scrolling stops, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playFullyVisible(recyclerView);
                }
            }
        });
    }

    /**
     * Sends whatever page value the caller has just set; results arrive through dataLiveData or
     * errorLiveData.
     */
    private void loadData() {
        RecommendRequestBean requestBean = new RecommendRequestBean();
        requestBean.setCurrent(page);
        requestBean.setSize(pageSize);
        viewModel.requestList(requestBean);
    }

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            pausePlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            resumePlayback();
        }
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void initView() {
        // Retry reloads the current page rather than resetting it.
        refreshHelper = Gloading.getDefault().wrap(binding.refreshLayout).withRetry(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });

        // The player is built before the list, so listeners that reach videoView always find it
        // set.
        initPlayer();
        initList();

        // The loading state is shown before the first request so that the success or failure
        // observers can replace it.
        refreshHelper.showLoading();
        loadData();

        viewModel.dataLiveData.observe(activity, new Observer<List<DynamicListBean>>() {
            @Override
            public void onChanged(List<DynamicListBean> listDynamicList) {
                // Each result ends both the refresh and the load-more animations, whichever one
                // started the request.
                refreshHelper.showLoadSuccess();
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();

                if (refreshing) {
                    // On load-more, an empty page marks the end of the data and leaves the list as
                    // it is.
                    if (listDynamicList == null || listDynamicList.size() == 0) {
                        binding.refreshLayout.setNoMoreData(true);
                    } else {
                        dataList.addAll(listDynamicList);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // On refresh, an empty result shows the empty state and returns, leaving the
                    // earlier list in place.
                    if (listDynamicList == null || listDynamicList.size() == 0) {
                        refreshHelper.showEmpty();
                        return;
                    } else {
                        dataList.clear();
                        dataList.addAll(listDynamicList);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        viewModel.errorLiveData.observe(activity, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Any error text shows the failed state, whose retry action calls loadData.
                refreshHelper.showLoadFailed();
            }
        });
    }
    //endregion

    //region 播放控制

    /**
     * 初始化播放器
     */
    public void initPlayer() {
        videoView = new VideoView(getActivity());
        videoView.setLooping(true);
        //监听播放状态
        videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // 0 为空闲状态
                if (playState == 0) {
                    // When the player goes idle, it is taken out of its row and its position is
                    // saved into pendingPosition for a later resume.
                    ViewUtils.removeFromParent(videoView);
                    pendingPosition = playingPosition;
                    playingPosition = -1;
                }
            }
        });
        videoController = new StandardVideoController(getActivity());

        errorView = new ErrorView(getActivity());
        videoController.addControlComponent(errorView);
        completeView = new CompleteView(getActivity());
        videoController.addControlComponent(completeView);
        titleView = new TitleView(getActivity());
        videoController.addControlComponent(titleView);
        VodControlView vodControlView = new VodControlView(getActivity());
        videoController.addControlComponent(vodControlView);

        GestureView gestureView = new GestureView(getActivity());
        videoController.addControlComponent(gestureView);
        // Lets the controller react to device rotation, for example to enter or leave fullscreen.
        videoController.setEnableOrientation(true);
        videoView.setVideoController(videoController);
    }

    public void pausePlayback() {
        // Pausing fully releases the player; resuming starts again from pendingPosition instead of
        // continuing.
        releasePlayer();
    }

    public void resumePlayback() {
        MainActivity activity = (MainActivity) this.activity;
        // -1 means nothing has played yet, so there is nothing to resume.
        if (pendingPosition == -1) return;
        if (pendingPosition > dataList.size()) return;
        // 仅在首页第一个页签可见时恢复播放
        if (activity.getCurrentTab() != 0) return;
        // pendingPosition is an adapter position that counts the header, just as playVideoAt
        // expects.
        playVideoAt(pendingPosition);
    }

    /**
     * 播放index位置的视频
     */
    public void playVideoAt(int index) {
        // Picking the row that is already playing does nothing, so the video does not restart.
        if (playingPosition == index) return;
        //释放当前播放区域
        if (playingPosition != -1) {
            releasePlayer();
        }
        // Adapter position 0 is the header, so data index is position minus one; for example,
        // position 3 reads dataList.get(2).
        DynamicListBean dyf = dataList.get(index - 1);
        // The item's video path is added to the end of a fixed base address.
        videoView.setUrl("https://media.example/" + dyf.getVideoUrl());
        titleView.setTitle(dyf.getTitle());
        View itemView = layoutManager.findViewByPosition(index);
        // If the row is not laid out, this returns after setting the URL and title but before
        // starting, and playingPosition keeps its old value.
        if (itemView == null) return;

        RecommendAdapter.RecommendViewHolder holder = (RecommendAdapter.RecommendViewHolder) itemView.getTag();
        videoController.addControlComponent(holder.prepareView, true);
        //将播放器添加到列表中
        ViewUtils.removeFromParent(videoView);
        holder.playerContainer.addView(videoView, 0);

        //播放器播放
        xyz.doikki.videoplayer.player.VideoViewManager.instance().add(videoView, "list");
        videoView.start();
        playingPosition = index;
    }

    /**
     * 释放播放器
     */
    private void releasePlayer() {
        // Releases first, then leaves fullscreen and forces portrait so the screen is not left
        // rotated. playingPosition is cleared last, so an idle callback fired by release still
        // reads the old index.
        videoView.release();
        if (videoView.isFullScreen()) {
            videoView.stopFullScreen();
        }
        Activity activity = getActivity();
        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        playingPosition = -1;
    }
    //endregion
}
