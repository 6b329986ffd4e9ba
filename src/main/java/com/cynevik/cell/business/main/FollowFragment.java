package com.cynevik.cell.business.main;

import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cynevik.cell.MainActivity;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.base.BaseMvvmFragment;
import com.cynevik.cell.business.info.InfoDetailActivity;
import com.cynevik.cell.business.main.adapter.FollowAdapter;
import com.cynevik.cell.business.main.adapter.RecommendPeopleAdapter;
import com.cynevik.cell.business.mine.FeedBackActivity;
import com.cynevik.cell.business.mine.PersonalInfoActivity;
import com.cynevik.cell.business.topic.TopicDetailActivity;
import com.cynevik.cell.databinding.FragmentFollowBinding;
import com.cynevik.cell.dkplayer.activity.TikTok1Activity;
import com.cynevik.cell.entity.DynamicListBean;
import com.cynevik.cell.entity.LikeBean;
import com.cynevik.cell.entity.ListRequestBean;
import com.cynevik.cell.entity.NewCountRequestBean;
import com.cynevik.cell.entity.RefreshType;
import com.cynevik.cell.entity.ReportRequestBean;
import com.cynevik.cell.entity.UseResponseBean;
import com.cynevik.cell.entity.UserInfoBean;
import com.cynevik.cell.entity.UserRespVoBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import com.orhanobut.logger.Logger;
import app.annotation.PageTrack;
import app.business.BusinessUtils;
import app.sku.listener.OnIndexChangedListener;
import app.sku.listener.OnItemClickListener2;
import app.event.EventBusUtil;
import app.login.LoginRequired;
import app.common.core.status.StatusView;
import app.common.util.AppContext;
import app.common.util.AppInstallUtil;
import app.common.util.LogUtils;
import app.common.util.ShareImageUtils;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@PageTrack
public class FollowFragment extends BaseMvvmFragment<FollowViewModel, FragmentFollowBinding> implements StatusView {
  private int currentPosition;

  /**
   * 屏幕是否静音
   */
  private boolean muted = true;

  /**
   * 滚动列表时正在播放的position
   */
  public int playingPosition = -1;
  /**
   * 暂停时候的position，onResume时需要播放
   */
  public int pendingPosition = -1;

  public VideoView videoView;
  public StandardVideoController videoController;

  public ErrorView errorView;
  public CompleteView completeView;
  public TitleView titleView;

  // 是否正在加载更多
  private boolean loadingMore;

  private List<DynamicListBean> dynamicList;
  private FollowAdapter followAdapter;
  private LinearLayoutManager layoutManager;

  // 用于顶部推荐列表
  private RecyclerView headerRecycler;
  private RecommendPeopleAdapter recommendAdapter;
  private ConstraintLayout headerLayout;

  private int playState;

  public static FollowFragment newInstance() {
    return new FollowFragment();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_follow;
  }

  @Override
  public StatusLayout getStatusLayout() {
    return binding.statusLayout;
  }

  @Override
  public void initImmersionBar() {
  }

  public void initData() {
  }

  @Override
  public void onVisible() {
    super.onVisible();
    LogUtils.logDebug(FollowFragment.class.getSimpleName(), "onVisible");
    if (videoView != null) {
      resumeVideo();
    }
  }

  @Override
  public void onInvisible() {
    super.onInvisible();
    if (videoView != null) {
      pauseVideo();
    }
  }

  @Override
  public void initView() {
    LogUtils.logDebug(FollowFragment.class.getSimpleName(), "afterCreate");

    initVideoPlayer();
    initList();
    loadNewDynamicCount();
    loadDynamicList();
    viewModel.listLiveData.observe(activity, new Observer<List<DynamicListBean>>() {
      @Override
      public void onChanged(List<DynamicListBean> list) {
        showLoading();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // loadingMore decides between appending a page and replacing the whole list.
        if (loadingMore) {
          if (list == null || list.size() == 0) {
            // An empty page during load-more marks that no more data is left; the footer stops
            // asking for further pages.
            binding.refreshLayout.setNoMoreData(true);
            if (dynamicList.size() == 0)
              showEmpty();
          } else {
            dynamicList.addAll(list);
            followAdapter.notifyDataSetChanged();
          }
        } else {
          // On refresh an empty result shows the empty state and leaves the old list in place.
          if (list == null || list.size() == 0) {
            showEmpty();
            return;
          }
          dynamicList.clear();
          dynamicList.addAll(list);
          followAdapter.notifyDataSetChanged();
        }
      }
    });
  }

  private int page = 1;
  private int pageSize = 20;

  private void loadDynamicList() {
    ListRequestBean listRequestBean = new ListRequestBean();
    listRequestBean.setCurrent(page);
    listRequestBean.setSize(pageSize);
    viewModel.loadDynamicList(listRequestBean);
  }

  private void initList() {

    dynamicList = new ArrayList<>();

    layoutManager = new LinearLayoutManager(activity);
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    binding.recyclerView.setLayoutManager(layoutManager);
    followAdapter = new FollowAdapter(dynamicList, activity, videoView, muted);
    binding.recyclerView.setAdapter(followAdapter);
    binding.recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
      @Override
      public void onChildViewAttachedToWindow(@NonNull View view) {

      }

      @Override
      public void onChildViewDetachedFromWindow(@NonNull View view) {
        // Header and footer rows have no player_container, so they are skipped before
        // findViewById.
        if (view == followAdapter.getHeaderView()) {
          return;
        }
        if (view == followAdapter.getFooterView()) {
          return;
        }
        FrameLayout playerContainer = view.findViewById(R.id.player_container);
        View v = playerContainer.getChildAt(0);
        // Stops playback only when the detached row holds the shared videoView and the player is
        // not in full screen, so scrolling a playing row off screen releases it.
        if (v != null && v == videoView && !videoView.isFullScreen()) {
          stopVideo();
        }
      }
    });

    followAdapter.setOnItemChildClickListener(new OnIndexChangedListener() {

      @Override
      public void onPositionChanged(int viewId, int position) {
        LogUtils.logDebug(FollowFragment.class.getSimpleName(), position + "");

        switch (viewId) {
          case 1: {
            playVideoAt(position);
          }
          break;
          case 2: {
            showMoreSheet(dynamicList.get(position), position);
          }
          break;
          case 3: {
            showShareChooser(dynamicList.get(position), position);
          }
          break;
          case 4: {
            // Toggling mute flips the shared flag that state 1 reapplies to every later playback.
            muted = !muted;
            videoView.setMute(muted);
          }
          break;
          case 5: {
            TopicDetailActivity.start(activity, String.valueOf(dynamicList.get(position).getTopicId()));
          }
          break;
          case 6: {
            currentPosition = position;
            // contentType 0 opens the image detail page; any other value opens the video page with
            // the item serialized as JSON.
            if (dynamicList.get(position).getContentType() == 0) {
              ImageDetailActivity.startWithComment(activity,
                  dynamicList.get(position).getId(),
                  true,
                  "from_main_follow_comment");
            } else {
              Bundle mBundle = new Bundle();
              mBundle.putString("fromType", "from_main_follow_comment");
              mBundle.putString("jsonData", GsonUtil.toJson(dynamicList.get(position)));
              TikTok1Activity.launch(activity, mBundle);
            }
          }
          break;
          case 7: {
            PersonalInfoActivity.launch(activity, dynamicList.get(position).getUserRespVo().getId(), "from_main_follow");
          }
          break;
        }
      }
    });

    // 推荐顶部
    initHeader();


    binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        loadingMore = false;
        page = 1;
        loadDynamicList();
        loadNewDynamicCount();
        loadRecommendList();
      }

      @Override
      public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
        loadingMore = true;
        // page advances before the request; it is reset to 1 on refresh.
        page++;
        loadDynamicList();
      }
    });

    binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

      private void playFirstFullyVisible(RecyclerView recyclerView) {
        if (recyclerView == null) {
          return;
        }
        // 自动播放第一个完整可见的视频
        int childCount = recyclerView.getChildCount();
        xyz.doikki.videoplayer.util.L.d("ChildCount:" + childCount);
        for (int i = 0; i < childCount; i++) {
          View itemView = recyclerView.getChildAt(i);
          if (itemView == null) {
            continue;
          }
          // 排除掉header的位置 filter 只处理视频
          if (i == 0) {
            continue;
          }

            FollowAdapter.FollowViewHolder higherItemHolder = (FollowAdapter.FollowViewHolder) itemView.getTag();

          // Only rows with contentType 1 hold a player; others are passed over.
          if (higherItemHolder.contentType != 1) {
            continue;
          }
          Rect rect = new Rect();
          higherItemHolder.playerContainer.getLocalVisibleRect(rect);
          int viewVisibleHeight = higherItemHolder.playerContainer.getHeight();
          // A row counts as fully visible only when its local visible rect spans the container's
          // full height from top 0.
          if (rect.top == 0 && rect.bottom == viewVisibleHeight) {
            Logger.e("自动播放第" + higherItemHolder.adapterPosition + "个视频");
            // The first fully visible video wins; later rows are not checked.
            playVideoAt(higherItemHolder.adapterPosition);
            return;
          }
        }
      }

      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Autoplay is chosen only once scrolling settles, to avoid starting players mid-fling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          playFirstFullyVisible(recyclerView);
        }
      }
    });

    followAdapter.setOnItemClickListener(new OnItemClickListener2() {

      @Override
      public void onItemClick(int position, View item) {
        currentPosition = position;
        DynamicListBean bean = dynamicList.get(position);

        if (bean.getContentType() == 0) {
          ImageDetailActivity.startWithTransition(activity,
              bean.getId(),
              false,
              GsonUtil.toJson(bean),
              bean.getWidth(),
              bean.getHeight(),
              item,
              "from_main_follow",
              bean.getUserRespVo().getIcellId());
        } else {
          Bundle mBundle = new Bundle();
          mBundle.putString("fromType", "from_main_follow");
          mBundle.putString("jsonData", GsonUtil.toJson(bean));
          TikTok1Activity.launch(activity, mBundle);
        }
      }
    });

  }


  private void loadNewDynamicCount() {
    NewCountRequestBean newCountRequestBean = new NewCountRequestBean();
    viewModel.repository.getNewCount(newCountRequestBean, new BaseNetCallBack<Integer>() {
      @Override
      public void onSuccess(Integer data) {
        LogUtils.logDebug(FollowFragment.class.getSimpleName(), data + "");
        // A zero count shows a no-updates label instead of "0".
        if (data == 0) {
          binding.numText.setText("暂无更新");
        } else {
          binding.numText.setText(data + "条新动态");
        }
        binding.expandableLayout.expand();
        // The banner with the new-post count stays for 2000 ms and is then hidden.
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            binding.expandableLayout.collapse();
          }
        }, 2000);
      }

      @Override
      public void onEmptyData() {

      }

      @Override
      public void onFailure(HttpError error) {

      }
    });
  }

  // 负责接收关注和动态的刷新
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refreshData(EventMessageBean eventMessageBean) {
    // Codes 191 and 154 remove the item at currentPosition; this relies on currentPosition still
    // pointing at the item opened from this fragment.
    if (eventMessageBean.getCode() == 191 || eventMessageBean.getCode() == 154) {
      dynamicList.remove(currentPosition);
      // The adapter has one header row, so list index n sits at adapter position n + 1; removing
      // index 2 notifies position 3 and rebinds the rest.
      followAdapter.notifyItemRemoved(currentPosition + 1);
      // Item count after the removed row: with 10 items left and currentPosition 2, 10 - 2 - 1 = 7
      // rows from position 3 are rebound so their stored positions shift down.
      followAdapter.notifyItemRangeChanged(currentPosition + 1, dynamicList.size() - currentPosition - 1);
    } else if (eventMessageBean.getCode() == 174) {
      LogUtils.logDebug(FollowFragment.class.getSimpleName(), "点击的item" + currentPosition);
      RefreshType refreshType = new RefreshType();
      refreshType.setType(1);
      refreshType.setObject(eventMessageBean.getObject());
      // Payload-based notify lets the adapter update only the changed part of the row;
      // currentPosition must still be the list index set by the last click, share or comment tap.
      followAdapter.notifyItemChanged(currentPosition + 1, refreshType);
    } else if (eventMessageBean.getCode() == 175) {//分享
      RefreshType refreshType = new RefreshType();
      refreshType.setType(2);
      refreshType.setObject(eventMessageBean.getObject());
      // The event object is cast straight to int, so code 175 must always carry an Integer share
      // count.
      int shareNum = (int) refreshType.getObject();
      dynamicList.get(currentPosition).setShareNum(shareNum);
      followAdapter.notifyItemChanged(currentPosition + 1, refreshType);
    } else if (eventMessageBean.getCode() == 176) {//评论
      RefreshType refreshType = new RefreshType();
      refreshType.setType(4);
      refreshType.setObject(eventMessageBean.getObject());
      int commentNum = (int) refreshType.getObject();
      dynamicList.get(currentPosition).setCommentNum(commentNum);
      followAdapter.notifyItemChanged(currentPosition + 1, refreshType);
    } else if (eventMessageBean.getCode() == 183) {//评论
      RefreshType refreshType = new RefreshType();
      refreshType.setType(4);
      refreshType.setObject(eventMessageBean.getObject());

      int commentNum = (int) refreshType.getObject();
      dynamicList.get(currentPosition).setCommentNum(commentNum);
      followAdapter.notifyItemChanged(currentPosition + 1, refreshType);

    } else if (eventMessageBean.getCode() == 177) {//点赞（点赞，取消点赞）
      RefreshType refreshType = new RefreshType();
      refreshType.setType(3);
      refreshType.setObject(eventMessageBean.getObject());
      // Code 177 must carry a LikeBean; the list copy is updated too so rebinding after scroll
      // keeps the new like state.
      LikeBean likeBean = (LikeBean) eventMessageBean.getObject();
      dynamicList.get(currentPosition).setIsPraise(likeBean.isPraise());
      dynamicList.get(currentPosition).setPraiseNum(likeBean.getNum());
      followAdapter.notifyItemChanged(currentPosition + 1, refreshType);
    } else if (eventMessageBean.getCode() == 189) {
      // Only reacts when the community tab selected is the one this fragment shows; page resets to
      // 1 before the refresh triggers onRefresh.
      if (BusinessUtils.getCommunitySelected().equals("关注")) {
        page = 1;
        headerRecycler.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (videoView != null) {
      pauseVideo();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    LogUtils.logDebug(FollowFragment.class.getSimpleName(), "onResume");
    if (videoView != null) {
      resumeVideo();
    }
    // A non-zero stored comment count means a comment was posted on a detail page; it is applied
    // to the item at currentPosition once and then reset so it is not applied again on the next
    // resume.
    if (BusinessUtils.getMainFollowCommentNum() != 0) {
      RefreshType refreshType = new RefreshType();
      refreshType.setType(4);
      refreshType.setObject(BusinessUtils.getMainFollowCommentNum());
      dynamicList.get(currentPosition).setCommentNum(BusinessUtils.getMainFollowCommentNum());
      followAdapter.notifyItemChanged(currentPosition + 1, refreshType);

      // 重置评论数
      BusinessUtils.resetMainFollowCommentNum();
    }
  }

  public void pauseVideo() {
    stopVideo();
  }


  private void initHeader() {
    View header = LayoutInflater.from(activity).inflate(R.layout.follow_header, binding.recyclerView, false);
    headerRecycler = header.findViewById(R.id.rv);
    headerLayout = header.findViewById(R.id.clHeader);

    recommendAdapter = new RecommendPeopleAdapter(R.layout.item_recommend_people);
    headerRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
    headerRecycler.setAdapter(recommendAdapter);

    recommendAdapter.addChildClickViewIds(R.id.tvStatus);
    recommendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter,
                    @NonNull @NotNull View view,
                    int position) {
        switch (view.getId()) {
          case R.id.tvStatus: {
            toFollow(position);
          }
        }
      }
    });

    recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        openUserInfo(position);
      }
    });

    // The header is added before the first refresh, which is why every adapter position is one
    // higher than its list index.
    followAdapter.setHeaderView(header);
    loadRecommendList();
  }

  @LoginRequired
  private void toFollow(int position) {
    UseResponseBean.UserCommonVOListBean item = recommendAdapter.getData().get(position);
    BusinessUtils.followUser(item.getId(), item.getFollowStatus(), new BusinessUtils.FollowCallback() {
      @Override
      public void onFollowChanged(int followStatus) {
        // The followed user is taken out of the recommendation list, and the header hides once the
        // list is empty.
        recommendAdapter.removeAt(position);
        if (recommendAdapter.getData().size() == 0) {
          headerLayout.setVisibility(View.GONE);
        } else {
          headerLayout.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  private void openUserInfo(int position) {
    UseResponseBean.UserCommonVOListBean item = recommendAdapter.getData().get(position);
    PersonalInfoActivity.launch(activity, item.getId(), "from_follow_header");
  }

  private void loadRecommendList() {
    ListRequestBean listRequestBean = new ListRequestBean();
    listRequestBean.setCurrent(1);
    // Recommendations always load the first page of 10, independent of the feed's page.
    listRequestBean.setSize(10);
    viewModel.repository.getUserCommonList(listRequestBean, new BaseNetCallBack<List<UseResponseBean.UserCommonVOListBean>>() {
      @Override
      public void onSuccess(List<UseResponseBean.UserCommonVOListBean> data) {
        // The header is shown only when at least one recommended user is returned.
        recommendAdapter.setList(data);
        if (recommendAdapter.getData().size() == 0) {
          headerLayout.setVisibility(View.GONE);
        } else {
          headerLayout.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onEmptyData() {

      }

      @Override
      public void onFailure(HttpError error) {

      }
    });
  }

  public void initVideoPlayer() {
    videoView = new VideoView(getActivity());
    videoView.setLooping(true);
    videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
      @Override
      public void onPlayStateChanged(int playState) {
        setPlayState(playState);
        // State 1 reapplies the mute flag each time a new playback begins, since the player is
        // reused across rows.
        if (playState == 1) {
          videoView.setMute(muted);
        }
        // State 0 detaches the player and remembers the row it played, so resumeVideo can restart
        // it at that position.
        if (playState == 0) {
          AppContext.removeFromParent(videoView);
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
    videoController.setEnableOrientation(false);
    videoView.setVideoController(videoController);
  }

  public void playVideoAt(int position) {
    // Tapping the row that already plays does nothing; otherwise the old playback is stopped first
    // because one videoView is shared by all rows.
    if (playingPosition == position) {
      return;
    }
    if (playingPosition != -1) {
      stopVideo();
    }
    // Adapter positions count the header view as position 0, so list index is position - 1;
    // position 1 maps to dynamicList.get(0).
    DynamicListBean bean = dynamicList.get(position - 1);

    String videoUrl = bean.getVideoUrl();
    videoView.setUrl("https://img1.sample-app.example/" + videoUrl);
    titleView.setTitle(bean.getTitle());
    // If the row is off screen no view exists; the URL and title are set but playback is not
    // started.
    View itemView = layoutManager.findViewByPosition(position);
    if (itemView == null) {
      return;
    }
      FollowAdapter.FollowViewHolder viewHolder = (FollowAdapter.FollowViewHolder) itemView.getTag();
    videoController.addControlComponent(viewHolder.prepareView, true);
    // The shared player may still be attached to another row, so it is detached before being added
    // to this container.
    AppContext.removeFromParent(videoView);
    viewHolder.playerContainer.addView(videoView, 0);
    xyz.doikki.videoplayer.player.VideoViewManager.instance().add(videoView, "list");
    videoView.start();
    // playingPosition is an adapter position (header included), not a list index.
    playingPosition = position;
  }

  private void setPlayState(int playState) {
    this.playState = playState;
  }

  public void resumeVideo() {
    MainActivity activity = (MainActivity) this.activity;
    // -1 means nothing was paused, so there is nothing to resume.
    if (pendingPosition == -1) {
      return;
    }
    // A refresh may have left fewer rows than the one that played.
    if (pendingPosition > dynamicList.size()) {
      return;
    }
    // Playback resumes only while the main activity shows tab 0.
    if (activity.getCurrentTab() != 0) {
      return;
    }

    playVideoAt(pendingPosition);
  }

  private void stopVideo() {
    videoView.release();
    if (videoView.isFullScreen()) {
      videoView.stopFullScreen();
    }
    // Restores portrait in case playback left the activity in another orientation.
    int requestedOrientation = getActivity().getRequestedOrientation();
    if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
      getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    // Cleared last so playVideoAt treats the next request as a new start.
    playingPosition = -1;
  }

  @LoginRequired
  private void toFeedback(DynamicListBean bean) {
    FeedBackActivity.start(activity, "report", "1", bean.getId());
  }

  // 底部弹窗
  private void showMoreSheet(DynamicListBean bean, int position) {
    LogUtils.logDebug(FollowFragment.class.getSimpleName(), position + "");
    LogUtils.logDebug(FollowFragment.class.getSimpleName(), GsonUtil.toJson(bean));
    Bundle mBundle;
    UserRespVoBean userRespVo = bean.getUserRespVo();
    // A blank or whitespace-only token counts as logged out; such users get the others' menu.
    boolean isLogin = !StringUtils.isTrimmedEmpty(BusinessUtils.getToken());
    if (!isLogin) {
      MoreBottomSheetOthersFragment fragment = new MoreBottomSheetOthersFragment();
      mBundle = new Bundle();
      mBundle.putString("fromType", "from_type_dynamic_details");
      fragment.setArguments(mBundle);
      fragment.show(getChildFragmentManager(), MoreBottomSheetOthersFragment.class.getSimpleName());
      fragment.setListener(new MoreBottomSheetOthersFragment.OnOptionSelectedListener() {
        @Override
        public void onOptionSelected(String type) {
          onDefaultSheetSelected(fragment, bean, position, type);
        }
      });
    } else {
      UserInfoBean userInfo = BusinessUtils.getUserInfo();

      // 自己发布的动态
      if ((userRespVo.getId() + "").equals(userInfo.getId())) {
        MoreBottomSheetOwnFragment fragment = new MoreBottomSheetOwnFragment();
        mBundle = new Bundle();
        mBundle.putString("fromType", "from_type_dynamic_details");
        fragment.setArguments(mBundle);
        fragment.show(getChildFragmentManager(), MoreBottomSheetOwnFragment.class.getSimpleName());
        fragment.setListener(new MoreBottomSheetOwnFragment.OnDeleteListener() {
          @Override
          public void onDelete() {
            deleteDynamic(fragment, bean, position);
          }
        });
      } else {
        // 别人发布的动态
        MoreBottomSheetOthersFragment fragment = new MoreBottomSheetOthersFragment();
        mBundle = new Bundle();
        mBundle.putString("fromType", "from_type_dynamic_details");
        fragment.setArguments(mBundle);
        fragment.show(getChildFragmentManager(), MoreBottomSheetOthersFragment.class.getSimpleName());
        fragment.setListener(new MoreBottomSheetOthersFragment.OnOptionSelectedListener() {
          @Override
          public void onOptionSelected(String type) {
            onOtherSheetSelected(fragment, bean, position, type);
          }
        });
      }
    }
  }

  private void onDefaultSheetSelected(MoreBottomSheetOthersFragment fragment, DynamicListBean bean, int position, String type) {
    // The sheet is dismissed before acting, so a shield or share dialog does not open on top of
    // it.
    fragment.getDialog().dismiss();
    switch (type) {
      case "1": {
        toShield(bean, position);
      }
      break;
      case "2": {//举报
        toFeedback(bean);
      }
      break;
      case "3": {
        showShareChooser(bean, position);
      }
      break;
    }
  }

  @LoginRequired
  private void toShield(DynamicListBean bean, int position) {
    ReportRequestBean requestBean = new ReportRequestBean();
    requestBean.setChannelId(bean.getId());
    requestBean.setChannelType("1");
    requestBean.setType("1");
    requestBean.setContext("");
    viewModel.repository.reportContent(requestBean, new BaseNetCallBack<Void>() {
      @Override
      public void onSuccess(Void data) {
        dynamicList.remove(position);
        // Same +1 header offset as in refreshData: list index position lives at adapter position
        // position + 1.
        followAdapter.notifyItemRemoved(position + 1);
        followAdapter.notifyItemRangeChanged(position + 1, dynamicList.size() - position - 1);
        ToastUtil.show("屏蔽成功");
      }

      @Override
      public void onEmptyData() {

      }

      @Override
      public void onFailure(HttpError error) {

      }
    });

  }

  private void showShareChooser(DynamicListBean bean, int position) {
    String videoImageUrl = bean.getVideoimageUrl();
    LogUtils.logDebug(FollowFragment.class.getSimpleName(), videoImageUrl);
    BusinessUtils.showShareSheet(activity, new BusinessUtils.ShareCallback() {
      @Override
      public void onShare(SHARE_MEDIA media) {
        // currentPosition is set here so the share-count event 175 updates the shared item.
        currentPosition = position;
        switch (media) {
          case WEIXIN:
          case WEIXIN_CIRCLE:
            // WeChat and QQ shares are cancelled with a hint when the matching client is not
            // installed; other platforms go straight on.
            if (!AppInstallUtil.isWeChatInstalled(activity)) {
              ToastUtil.show("您还没有安装微信客户端哦");
              return;
            }
            break;
          case QQ:
            if (!AppInstallUtil.isQQInstalled(activity)) {
              ToastUtil.show("您还没有安装QQ客户端哦");
              return;
            }
            break;
        }
        // Image posts use their first image as thumbnail, video posts the cover image; other
        // content types are not shared.
        if (bean.getContentType() == 0) {
          shareWebWithImage(bean.getId(),
              "https://share.sample-app.example/share/#/dynamic?id=" + bean.getId() + BusinessUtils.buildTypeParam(bean.getContentType() + ""),
              BusinessUtils.firstImageUrl(bean.getImages()),
              bean.getTitle(),
              BusinessUtils.buildShareText(bean.getUserRespVo().getNickname()),
              media,
              bean.getShareNum(),
              position);

        } else if (bean.getContentType() == 1) {
          LogUtils.logDebug(FollowFragment.class.getSimpleName(), videoImageUrl);
          shareWebWithImage(bean.getId(),
              "https://share.sample-app.example/share/#/dynamic?id=" + bean.getId() + BusinessUtils.buildTypeParam(bean.getContentType() + ""),
              BusinessUtils.toImageUrl(videoImageUrl),
              bean.getTitle(),
              BusinessUtils.buildShareText(bean.getUserRespVo().getNickname()),
              media, bean.getShareNum(), position);
        }
      }
    });
  }


  private void onOtherSheetSelected(MoreBottomSheetOthersFragment fragment, DynamicListBean bean, int position, String selectedKey) {
    fragment.getDialog().dismiss();
    switch (selectedKey) {
      case "1": {//屏蔽
        toShield(bean, position);
      }
      break;
      case "2": {//举报
        toFeedback(bean);
      }
      break;
      case "3": {//分享
        showShareChooser(bean, position);
      }
      break;
    }
  }

  private void deleteDynamic(MoreBottomSheetOwnFragment fragment, DynamicListBean bean, int position) {
    fragment.getDialog().dismiss();
    Map<String, String> map = new HashMap<>();
    map.put("dynamicId", bean.getId());
    viewModel.repository.queryText(map, new BaseNetCallBack<String>() {
      @Override
      public void onSuccess(String data) {
        dynamicList.remove(position);
        // List index to adapter position needs +1 for the header row added in initHeader.
        followAdapter.notifyItemRemoved(position + 1);
        followAdapter.notifyItemRangeChanged(position + 1, dynamicList.size() - position - 1);
        ToastUtil.show("删除成功");
      }

      @Override
      public void onEmptyData() {
      }

      @Override
      public void onFailure(HttpError error) {
      }
    });
  }


  private void shareWebWithImage(String id, String shareTargetWebUrl, String icon, String title, String description, SHARE_MEDIA actionType, int shareNum, int position) {
    UMWeb web = new UMWeb(shareTargetWebUrl);
    web.setTitle(title);
    String shareIcon = icon;
    LogUtils.logDebug(FollowFragment.class.getSimpleName(), icon);
    web.setThumb(new UMImage(activity, shareIcon));
    web.setDescription(description);
    // 分享到指定的平台方式
    new ShareAction(activity).withMedia(web).setPlatform(actionType).setCallback(new UMShareListener() {
      @Override
      public void onStart(SHARE_MEDIA platform) {
        // The share count is sent when the share starts, not when it succeeds, so a cancelled
        // share still counts.
        Map<String, String> map = new HashMap<>();
        map.put("dynamicId", id);

        viewModel.repository.shareDynamic(map, new BaseNetCallBack<Void>() {
          @Override
          public void onSuccess(Void data) {
            // 更新分享次数
            dynamicList.get(position).setShareNum(shareNum + 1);
            // The same new count is posted as event 175 so refreshData rebinds the row at
            // currentPosition.
            EventBusUtil.post(new EventMessageBean(175, shareNum + 1));
          }

          @Override
          public void onEmptyData() {

          }

          @Override
          public void onFailure(HttpError error) {

          }
        });
      }

      @Override
      public void onResult(SHARE_MEDIA platform) {
        LogUtils.logDebug(InfoDetailActivity.class.getSimpleName(), platform.toString());
      }

      @Override
      public void onError(SHARE_MEDIA platform, Throwable t) {
        LogUtils.logDebug(InfoDetailActivity.class.getSimpleName(), "onError" + t.toString());
      }

      @Override
      public void onCancel(SHARE_MEDIA platform) {
        LogUtils.logDebug(InfoDetailActivity.class.getSimpleName(), "onCancel");
        switch (platform) {
          case WEIXIN:
            break;

        }
      }
    }).share();
  }

  private void shareWebWithDefaultThumb(String dynamicId,
      String shareTargetWebUrl,
      String title,
      String description,
      SHARE_MEDIA actionType,
      int shareNum) {
    UMWeb web = new UMWeb(shareTargetWebUrl);
    web.setTitle(title);
    // The thumbnail is a bitmap saved earlier rather than an image URL.
    web.setThumb(new UMImage(activity, ShareImageUtils.loadSavedBitmap()));
    web.setDescription(description);
    new ShareAction(activity).withMedia(web)
        .setPlatform(actionType)
        .setCallback(new UMShareListener() {
          @Override
          public void onStart(SHARE_MEDIA platform) {
            Map<String, String> map = new HashMap<>();
            map.put("dynamicId", dynamicId);
            viewModel.repository.shareDynamic(map, new BaseNetCallBack<Void>() {
              @Override
              public void onSuccess(Void data) {
                // Only the event is posted; the list entry is updated when refreshData receives
                // code 175.
                EventBusUtil.post(new EventMessageBean(175, shareNum + 1));
              }

              @Override
              public void onEmptyData() {

              }

              @Override
              public void onFailure(HttpError error) {

              }
            });
          }

          @Override
          public void onResult(SHARE_MEDIA platform) {
            LogUtils.logDebug(InfoDetailActivity.class.getSimpleName(), platform.toString());
          }

          @Override
          public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtils.logDebug(InfoDetailActivity.class.getSimpleName(), "onError" + t.toString());
          }

          @Override
          public void onCancel(SHARE_MEDIA platform) {
            LogUtils.logDebug(InfoDetailActivity.class.getSimpleName(), "onCancel");
            switch (platform) {
              case WEIXIN:
                break;
            }
          }
        })
        .share();
  }

}
