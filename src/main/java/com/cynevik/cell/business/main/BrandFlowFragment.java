/*
 * Two-column staggered feed of hot dynamics backed by PersonalDynamicAdapter, with one header row
 * above the items. loadData pages through helper.getHotDynamics using the base class's page and
 * pageSize, and onDataLoaded fills the adapter. Tapping an item records its index in
 * currentPosition and opens the image or video detail screen. EventBus messages sent back from
 * those screens then patch the item at currentPosition, so that field must still point at the
 * opened item when they arrive. Adapter view positions are the data index plus one because of the
 * header.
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
import com.cynevik.cell.entity.DynamicListBean;
import com.cynevik.cell.entity.LikeBean;
import com.cynevik.cell.entity.ListRequestBean;
import com.cynevik.cell.entity.RefreshType;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.widgets.StaggeredGridLayoutSpacesItemDecoration;

import app.annotation.PageTrack;
import app.business.BusinessUtils;
import app.login.LoginRequired;
import app.common.util.LogUtils;
import app.common.util.ToastUtil;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@PageTrack
public class BrandFlowFragment extends BaseListFragment {

    private PersonalDynamicAdapter dynamicAdapter;

    /**
     * Data index (header excluded) of the last tapped item; refreshData applies every incoming
     * update to this entry.
     */
    private int currentPosition;

    public static BrandFlowFragment newInstance() {
        return new BrandFlowFragment();
    }


    @Override
    public void setupAdapter() {
        // Two vertical columns, with the spacing value 5 handed to
        // StaggeredGridLayoutSpacesItemDecoration between cells.
        StaggeredGridLayoutManager layout = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(
                new StaggeredGridLayoutSpacesItemDecoration(
                        activity,
                        5)
        );
        recyclerView.setLayoutManager(layout);

        // The "from_brand_dynamic" tag goes to the adapter and to the detail screens;
        // PraiseCallback checks it to post code 201, which refreshData handles.
        dynamicAdapter = new PersonalDynamicAdapter(R.layout.item_personal_dynamic, "from_brand_dynamic");
        dynamicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {

                DynamicListBean dynamicListBean = (DynamicListBean) dynamicAdapter.getData().get(position);
                LogUtils.logDebug(BrandFlowFragment.class.getSimpleName(), currentPosition + "");
                // Must be stored before the detail screen opens, since the events that screen
                // later posts are applied to this index.
                currentPosition = position;
                LogUtils.logDebug(BrandFlowFragment.class.getSimpleName(), currentPosition + "");
                if (dynamicListBean.getContentType() == 0) {//图集动态
                    // position is a data index and the header holds adapter position 0, so the
                    // item's view sits at position + 1; that image view becomes the shared element
                    // of the transition.
                    ImageView imageView = (ImageView) dynamicAdapter.getViewByPosition(position + 1, R.id.iv);

                    ImageDetailActivity.startWithTransition(activity,
                            dynamicListBean.getId(),
                            false,
                            GsonUtil.toJson(dynamicListBean),
                            dynamicListBean.getWidth(),
                            dynamicListBean.getHeight(),
                            imageView,
                            "from_brand_dynamic",
                            dynamicListBean.getUserRespVo().getIcellId()
                    );
                } else {//视频动态
                    // Video dynamics go to TikTok1Activity with the same source tag and the item
                    // serialized as JSON.
                    Bundle bundle = new Bundle();
                    bundle.putString("fromType", "from_brand_dynamic");
                    bundle.putString("jsonData", GsonUtil.toJson(dynamicListBean));
                    TikTok1Activity.launch(activity, bundle);
                }
            }
        });
        recyclerView.setAdapter(dynamicAdapter);
        // The header is inflated against the RecyclerView's parent only for layout params (not
        // attached), and it occupies adapter position 0.
        View header = getLayoutInflater().inflate(R.layout.item_recommend_head, (ViewGroup) recyclerView.getParent(), false);
        dynamicAdapter.addHeaderView(header);
        //点赞
        dynamicAdapter.addChildClickViewIds(R.id.llLike);
        // Only llLike is registered as a child click view, so every child click here is a like.
        dynamicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                toLike(position);
            }
        });
    }

    @LoginRequired
    private void toLike(int position) {
        // Views are looked up at position + 1 to skip the header, while the bean is taken from the
        // data list at position itself.
        BusinessUtils.praiseDynamic(
                (LottieAnimationView) dynamicAdapter.getViewByPosition(position + 1, R.id.ivStar),
                (TextView) dynamicAdapter.getViewByPosition(position + 1, R.id.tvStarNum),
                (DynamicListBean) dynamicAdapter.getData().get(position)
        );
    }

    @Override
    public void loadData(boolean refresh) {
        // The request uses the base class's current page and pageSize; page bookkeeping is left to
        // onDataLoaded.
        ListRequestBean listRequestBean = new ListRequestBean();
        listRequestBean.setCurrent(page);
        listRequestBean.setSize(pageSize);
        helper.getHotDynamics(listRequestBean, new BaseNetCallBack<List<DynamicListBean>>() {
            @Override
            public void onSuccess(List<DynamicListBean> data) {
                onDataLoaded(refresh, data, dynamicAdapter);
            }

            @Override
            public void onFailure(HttpError httpError) {
                // Both indicators are stopped because a failure may come from either a
                // pull-to-refresh or a load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // On a non-refresh load with an empty list, a retry listener is installed instead
                // of a toast; its retry shows the empty state and loads again. In every other case
                // the error text is only toasted.
                if (!refresh) {
                    if (dynamicAdapter.getData().size() == 0) {
                        setStatusListener(new StatusLayout.StatusRetryListener() {
                            @Override
                            public void onRetry(StatusLayout view) {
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

            @Override
            public void onEmptyData() {

            }
        });
    }

    @Override
    public void onRetry() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventMessageBean message) {
        // Code 201 is posted by PraiseCallback for this list. The LikeBean's praise flag and count
        // are copied into the item, which is then rebound with a payload so only that part
        // updates.
        if (message.getCode() == 201) {
            LogUtils.logDebug(BrandFlowFragment.class.getSimpleName(), currentPosition + "");
            RefreshType refreshType = new RefreshType();
            refreshType.setType(3);
            refreshType.setObject(message.getObject());
            LikeBean bean = (LikeBean) message.getObject();
            ((DynamicListBean) dynamicAdapter.getData().get(currentPosition)).setIsPraise(bean.isPraise());
            ((DynamicListBean) dynamicAdapter.getData().get(currentPosition)).setPraiseNum(bean.getNum());
            // Adding 1 turns the data index into the adapter position behind the header.
            dynamicAdapter.notifyItemChanged(currentPosition + 1, refreshType);
        } else if (message.getCode() == 202) {
            // Follow status is stored on the bean without a notify, so the visible row is not
            // redrawn.
            int status = (int) message.getObject();
            ((DynamicListBean) dynamicAdapter.getData().get(currentPosition)).setFollowStatus(status);
        } else if (message.getCode() == 203) {
            // The comment count arrives as an int in the message object. It is written to the
            // item, which is rebound with a payload carrying the same count.
            RefreshType refreshType = new RefreshType();
            refreshType.setType(4);
            refreshType.setObject(message.getObject());
            int commentNum = (int) refreshType.getObject();
            ((DynamicListBean) dynamicAdapter.getData().get(currentPosition)).setCommentNum(commentNum);
            dynamicAdapter.notifyItemChanged(currentPosition + 1, refreshType);
        } else if (message.getCode() == 189) {
            // Acts only when the current tab's name is "品牌": it resets to the first page, scrolls
            // to the top and triggers a refresh.
            if (BusinessUtils.getCurrentTabName().equals("品牌")) {
                page = 1;
                recyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
            }
        } else if (message.getCode() == 200) {
            // Drops the item at currentPosition from the adapter's data.
            dynamicAdapter.removeAt(currentPosition);
        }
    }
}
