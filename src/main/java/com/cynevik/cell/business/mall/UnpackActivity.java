package com.cynevik.cell.business.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.base.BasePublishActivity;
import com.cynevik.cell.business.main.ImageDetailActivity;
import com.cynevik.cell.business.mine.adapter.PersonalDynamicAdapter;
import com.cynevik.cell.business.publish.PublishActivity;
import com.cynevik.cell.dkplayer.activity.TikTok1Activity;
import com.cynevik.cell.entity.DynamicListBean;
import com.cynevik.cell.entity.GoodsDynamicRequestBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.widgets.StaggeredGridLayoutSpacesItemDecoration;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import app.business.BusinessUtils;
import app.login.LoginRequired;
import app.common.core.status.StatusView;
import app.common.util.ToastUtil;
import app.image.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class UnpackActivity extends BasePublishActivity implements StatusView {

    public TitleBar titleBar8;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public StatusLayout statusLayout;
    public ImageView publishButton;
    private PersonalDynamicAdapter adapter;

    private String goodsId;
    /**
     * page is 1-based; refresh and onResume reset it to 1, load-more increments it before
     * requesting.
     */
    public int page = 1, pageSize = 20;
    private String detailJson;

    private void initView() {
        titleBar8 = (TitleBar) findViewById(R.id.titleBar);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.srl);
        statusLayout = (StatusLayout) findViewById(R.id.statusLayout);
        publishButton = (ImageView) findViewById(R.id.ivPublish);

        // Only the third title-bar callback acts, closing the screen; the other two are left
        // empty.
        titleBar8.setOnTitleBarListener(new OnTitleBarListener() {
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
        // The first callback reloads page 1 and replaces the list; the second appends the next
        // page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                page = 1;
                fetchDynamics(false);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                page++;
                fetchDynamics(true);
            }
        });
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPublish();
            }
        });
    }

    public static void start(Context context, String goodsId, String url, String title, String num, String json) {
        Intent intent = new Intent(context, UnpackActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("num", num);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unpack;
    }

    @Override
    public void initData() {
        // Views are bound first because the header, adapter and listeners below all use them.
        initView();
        goodsId = getString("goodsId");
        detailJson = getString("json");
        String url = getString("url");
        String title = getString("title");
        String num = getString("num");

        // Two staggered columns with a 5 px gap decoration between items.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        int space = 5;
        recyclerView.addItemDecoration(new StaggeredGridLayoutSpacesItemDecoration(activity, space));
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PersonalDynamicAdapter(R.layout.item_personal_dynamic, "from_brand_dynamic");
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // position here is the data index, while the view lookup below uses the layout
                // position.
                DynamicListBean dynamic = (DynamicListBean) UnpackActivity.this.adapter.getData().get(position);
                // contentType 0 opens the image viewer with a shared-element transition; any other
                // value opens the video feed.
                if (dynamic.getContentType() == 0) {
                    // Layout positions are shifted by one for the header view
                    ImageView iv = (ImageView) UnpackActivity.this.adapter.getViewByPosition(position + 1, R.id.iv);
                    ImageDetailActivity.startWithTransition(activity, dynamic.getId(), false, GsonUtil.toJson(dynamic), dynamic.getWidth(), dynamic.getHeight(), iv, "from_brand_dynamic",
                            dynamic.getUserRespVo().getIcellId());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("fromType", "from_brand_dynamic");
                    bundle.putString("jsonData", GsonUtil.toJson(dynamic));
                    TikTok1Activity.launch(UnpackActivity.this.activity, bundle);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        View header = getLayoutInflater().inflate(R.layout.item_unpack_header, (ViewGroup) recyclerView.getParent(), false);
        ImageView iv = (ImageView) header.findViewById(R.id.iv);
        TextView tvTitle = (TextView) header.findViewById(R.id.tvTitle);
        TextView tvNum = (TextView) header.findViewById(R.id.tvNum);
        ImageLoader.loadUrlRounded(activity, url, iv, 8);
        tvTitle.setText(title);
        tvNum.setText(num + "条开箱实拍");
        // Adding this header shifts every item's layout position by one relative to its data
        // index.
        adapter.addHeaderView(header);

        // Only taps on llLike reach the child-click listener below.
        adapter.addChildClickViewIds(R.id.llLike);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                toLike(position);
            }
        });

        titleBar8.setTitle("开箱实拍");
    }

    private void fetchDynamics(final boolean isMore) {
        GoodsDynamicRequestBean bean = new GoodsDynamicRequestBean();
        bean.setGoodsId(goodsId);
        // page is read at call time, so it must be set before calling.
        bean.setCurrent(page);
        bean.setSize(pageSize);
        loadingHelper.getGoodsDynamics(bean, new BaseNetCallBack<List<DynamicListBean>>() {
            @Override
            public void onSuccess(List<DynamicListBean> data) {
                // Both refresh and load-more indicators are finished on every success so neither
                // spinner stays stuck.
                showComplete();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (isMore) {
                    if (data == null || data.size() == 0) {
                        // An empty load-more page marks the end of data rather than showing an
                        // empty state.
                        refreshLayout.setNoMoreData(true);
                    } else {
                        adapter.addData(data);
                    }
                } else {
                    // A refresh clears the list first, so an empty first page leaves nothing
                    // behind the empty view.
                    adapter.setList(null);
                    if (data == null || data.size() == 0) {
                        showEmpty();
                        // An empty first page also turns load-more off.
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        adapter.setList(data);
                    }
                }
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError error) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The full-page error with retry appears only when a refresh fails and nothing is
                // listed; otherwise a toast keeps the existing items visible.
                if (!isMore) {
                    if (adapter.getData().size() == 0) {
                        showError(new StatusLayout.StatusRetryListener() {
                            @Override
                            public void onRetry(StatusLayout statusLayout) {
                                showLoading();
                                fetchDynamics(false);
                            }
                        });
                    } else {
                        ToastUtil.show(error.description);
                    }
                } else {
                    ToastUtil.show(error.description);
                }
            }
        });
    }

    @LoginRequired
    private void toLike(int position) {
        // Layout positions are shifted by one for the header view
        int layoutPosition = position + 1;
        // View lookups take the layout position, data lookups the data index; mixing them would
        // animate the wrong row.
        BusinessUtils.likeDynamic((LottieAnimationView) adapter.getViewByPosition(layoutPosition, R.id.ivStar),
                (TextView) adapter.getViewByPosition(layoutPosition, R.id.tvStarNum),
                (DynamicListBean) adapter.getData().get(position));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 1, so a dynamic published from here shows
        // up on return.
        page = 1;
        fetchDynamics(false);
    }

    @Override
    @LoginRequired
    public void toPublish() {
        // The goods JSON is stored before opening the publisher so the new post can be linked to
        // this goods item.
        BusinessUtils.savePublishRelatedGoodsId("[" + detailJson + "]");
        PublishActivity.start(activity, "from_unpack", null, "", "");
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }
}
