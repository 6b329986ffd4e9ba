/*
 * Shows one recommendation tab as a two-column staggered grid of dynamic posts, with an optional
 * banner header on the tab whose position is "0". newInstance stores the tab position and category
 * id as arguments, and setupAdapter reads them back and builds the list, header and click
 * handlers. loadData requests a page for the category and also fetches banners when it is not a
 * refresh. Item clicks record currentPosition, and refreshData later applies bus events (like,
 * follow, comment, refresh, delete) to the item at that index, but only while this tab is the
 * current tab.
 */
package com.cynevik.cell.business.main;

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
import com.cynevik.cell.business.mine.adapter.PersonalDynamicAdapter;
import com.cynevik.cell.dkplayer.activity.TikTok1Activity;
import com.cynevik.cell.entity.BannerResponseBean;
import com.cynevik.cell.entity.DynamicListBean;
import com.cynevik.cell.entity.LikeBean;
import com.cynevik.cell.entity.RecommendRequestBean;
import com.cynevik.cell.entity.RefreshType;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.widgets.StaggeredGridLayoutSpacesItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.annotation.PageTrack;
import app.login.LoginRequired;
import app.common.util.ToastUtil;
import app.common.util.LogUtils;
import app.business.BusinessUtils;
import app.image.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/*
 *   推荐流列表
 * */
@PageTrack
public class RecommendFlowFragment extends BaseListFragment {

    /**
     * Shared by the click handlers, loadData and refreshData; it is created in setupAdapter, so
     * that method must run before any of them.
     */
    private PersonalDynamicAdapter adapter;
    private String categoryId;//类别id
    /**
     * Kept as a string: refreshData appends it to the tab name it compares, and loadBanners
     * compares it with "0".
     */
    private String position;//位置

    public static RecommendFlowFragment newInstance(String position,String categoryId) {
        RecommendFlowFragment recommendFlowFragment = new RecommendFlowFragment();
        Bundle bundle = new Bundle();
        // The category id goes under the key "id", which setupAdapter reads back into categoryId.
        bundle.putString("id", categoryId);
        bundle.putString("position", position);
        recommendFlowFragment.setArguments(bundle);
        return recommendFlowFragment;
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void setupAdapter() {

        // 接收数据
        Bundle arguments = getArguments();
        // Arguments are only filled when the fragment is built through newInstance.
        categoryId = arguments.getString("id");
        position = arguments.getString("position");
        //创建交错格
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new StaggeredGridLayoutSpacesItemDecoration(activity, 5));
        recyclerView.setLayoutManager(layoutManager);

        // The "from_recommend_dynamic" tag is the same one passed on to both detail screens below.
        adapter = new PersonalDynamicAdapter(R.layout.item_personal_dynamic, "from_recommend_dynamic");
        //点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
          @Override
          public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {

              // The adapter parameter shadows the field, so the data list is read through the
              // outer instance.
              DynamicListBean dynamicListBean = RecommendFlowFragment.this.adapter.getData().get(position);

              LogUtils.logDebug(RecommendFlowFragment.class.getSimpleName(), "" + currentPosition);
              // Remembered so that events sent back from the detail screen can update this same
              // item in refreshData.
              currentPosition = position;
              LogUtils.logDebug(RecommendFlowFragment.class.getSimpleName(), "" + currentPosition);
              if (dynamicListBean.getContentType() == 0) { // 图片
                  // The header view takes adapter position 0, so data index n sits at position n +
                  // 1, e.g. tapping the first post (index 0) looks up the view at position 1. The
                  // view is passed as the shared element for the transition.
                  ImageView ivDynamic = (ImageView) RecommendFlowFragment.this.adapter.getViewByPosition(position + 1, R.id.iv);
                  ImageDetailActivity.startWithTransition(activity, dynamicListBean.getId(), false,
                          GsonUtil.toJson(dynamicListBean), dynamicListBean.getWidth(), dynamicListBean.getHeight(),
                          ivDynamic, "from_recommend_dynamic",dynamicListBean.getUserRespVo().getIcellId());
              } else {  // 视频
                  // Any content type other than 0 opens the video player, and the post is sent to
                  // it as JSON.
                  Bundle bundle = new Bundle();
                  bundle.putString("fromType", "from_recommend_dynamic");
                  bundle.putString("jsonData", GsonUtil.toJson(dynamicListBean));
                  TikTok1Activity.launch(activity, bundle);
              }
          }
      });

        recyclerView.setAdapter(adapter);

        // The header is inflated against the list's parent without attaching, then added to the
        // adapter, which shifts every data row down by one.
        View headerView = getLayoutInflater().inflate(R.layout.item_recommend_head, (ViewGroup) recyclerView.getParent(), false);
// 轮播
        banner = (Banner) headerView.findViewById(R.id.banner);
        adapter.addHeaderView(headerView);

        // Only the like area gets child clicks. Unlike a row tap, this does not update
        // currentPosition.
        adapter.addChildClickViewIds(R.id.llLike);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                toLike(position);//执行方法
            }
        });
    }

    /**
     * Index into the adapter's data list, not counting the header. It holds its default of 0 until
     * the first row tap.
     */
    private int currentPosition;//标记一个位置

    @LoginRequired
    private void toLike(int position) {
        // The +1 skips the header so the like views of the tapped row are found. toggleLike then
        // uses the star animation view, its count text and the bean.
        View likeView = adapter.getViewByPosition(position + 1, R.id.ivStar);
        TextView likeText = (TextView) adapter.getViewByPosition(position + 1, R.id.tvStarNum);
        DynamicListBean dynamicListBean = adapter.getData().get(position);
        BusinessUtils.toggleLike((LottieAnimationView) likeView, likeText, dynamicListBean);
    }


    //加载数据
    @Override
    public void loadData(final boolean isRefresh) {


        // Paging comes from the inherited page and pageSize, and the category narrows the results.
        RecommendRequestBean requestBean = new RecommendRequestBean();
        requestBean.setCurrent(page);
        requestBean.setSize(pageSize);
        requestBean.setCategoryId(categoryId);

        helper.getRecommendDynamics(requestBean, new BaseNetCallBack<List<DynamicListBean>>() {
            @Override
            public void onSuccess(List<DynamicListBean> data) {
                // Appending to the list or replacing it is left to the base class, according to
                // isRefresh.
                onDataLoaded(isRefresh, data, adapter);
            }

            @Override
            public void onEmptyData() {
            }

            @Override
            public void onFailure(HttpError httpError) {

                // Both indicators are stopped because the failure may come from either a
                // pull-to-refresh or a load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                if (!isRefresh) {
                    // With nothing on screen, a retry listener is installed instead of a toast, so
                    // the status layout can restart a non-refresh load.
                    if (adapter.getData().size() == 0) {
                        setStatusListener(new StatusLayout.StatusRetryListener() {
                            @Override
                            public void onRetry(StatusLayout stl) {
                                showEmpty();
                                loadData(false);
                            }
                        });
                    } else {
                        ToastUtil.show(httpError.description);
                    }
                } else {
                    ToastUtil.show(httpError.description);
                }
            }

        });

        // Banners are fetched only on non-refresh loads, so a pull-to-refresh leaves the current
        // banner in place.
        if (!isRefresh) {
            loadBanners();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventMessageBean eventMessageBean) {
        // Several recommendation tabs may be subscribed at once. Only the tab whose name is "推荐"
        // followed by this position acts, e.g. position "0" matches "推荐0".
        if (BusinessUtils.getCurrentTabName().equals("推荐" + position)) {

            if (eventMessageBean.getCode() == 178) { // 点赞
                LogUtils.logDebug(RecommendFlowFragment.class.getSimpleName(), "" + currentPosition);
                RefreshType refreshType = new RefreshType();
                // Type 3 with the like payload is sent as a partial-update payload, so the adapter
                // can redraw just the like part of the row.
                refreshType.setType(3);
                refreshType.setObject(eventMessageBean.getObject());

                LikeBean likeBean = (LikeBean) eventMessageBean.getObject();
                // The new state goes into the bean before notifying, so the rebind shows the new
                // values. The +1 below again accounts for the header.
                adapter.getData().get(currentPosition).setIsPraise(likeBean.isPraise());
                adapter.getData().get(currentPosition).setPraiseNum(likeBean.getNum());
                // 通知列表刷新某一点赞
                adapter.notifyItemChanged(currentPosition + 1, refreshType);
            } else if (eventMessageBean.getCode() == 180) { // 关注
                int followStatus = (int) eventMessageBean.getObject();

                // Only the data is changed and no row is notified, so the new follow state shows
                // once the row is next bound.
                adapter.getData().get(currentPosition).setFollowStatus(followStatus);
            } else if (eventMessageBean.getCode() == 182) { // 留言

                RefreshType refreshType = new RefreshType();
                refreshType.setType(4);
                refreshType.setObject(eventMessageBean.getObject());
                // The payload must be an Integer count. It is read back from the RefreshType,
                // which holds the same object.
                int commentNum = (int) refreshType.getObject();

                adapter.getData().get(currentPosition).setCommentNum(commentNum);
                adapter.notifyItemChanged(currentPosition + 1, refreshType);

            } else if (eventMessageBean.getCode() == 189) { // 刷新
                // The page is reset before autoRefresh so the reload starts from the first page,
                // and the list scrolls to the top first.
                page = 1;
                recyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
            } else if (eventMessageBean.getCode() == 190) { // 删除动态
                // Removes the last tapped item by its data index.
                adapter.removeAt(currentPosition);
            }
        }

    }

    /**
     * Taken from the inflated header in setupAdapter. Banners are only loaded into it when
     * position is "0".
     */
    private Banner banner;

    /**
     * 加载 Banner。
     */
    private void loadBanners() {

        // 只有第一个位置有
        if (position.equals("0")) {

            // The request asks for banners with pageType "1", which is passed as a string map.
            Map<String, String> map = new HashMap<>();
            map.put("pageType", "1");

            helper.getBanners(map, new BaseNetCallBack<List<BannerResponseBean>>() {
                @Override
                public void onSuccess(List<BannerResponseBean> data) {

                    // An empty result hides the whole banner, and a non-empty one shows it again
                    // after an earlier hide.
                    if (data.size() == 0) {
                        banner.setVisibility(View.GONE);
                    } else {
                        banner.setVisibility(View.VISIBLE);
                    }

                    banner.setAdapter(new BannerImageAdapter<BannerResponseBean>(data) {
                        @Override
                        public void onBindView(BannerImageHolder holder, BannerResponseBean data, int position, int size) {
                            // Each banner's image path is turned into a full URL before it is
                            // loaded into the holder's image view.
                            ImageLoader.loadUrlPlain(BusinessUtils.buildImageUrl(data.getImageUrl()), holder.imageView);
                        }
                    });
                    banner.setIndicator(new RectangleIndicator(activity));
                    // Clicks are wired with the same data list that was given to the banner
                    // adapter, tagged "from_community".
                    BusinessUtils.setBannerClick(activity, banner, data,"from_community");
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

}
