package com.cynevik.cell.business.info;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseListFragment;
import com.cynevik.cell.business.search.adapter.InfoAdapter;
import com.cynevik.cell.entity.BannerResponseBean;
import com.cynevik.cell.entity.InfoRequestBean1;
import com.cynevik.cell.entity.InfoResponseBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;

import app.business.BusinessUtils;
import app.annotation.PageTrack;
import app.common.util.ClickThrottle;
import app.image.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@PageTrack
public class InfoFragment extends BaseListFragment {

    private InfoAdapter adapter;
    private String categoryId;  // 类型
    private String title;

    private ConstraintLayout headerLayout;
    private TextView headerTitle;

    // 轮播头图
    private Banner banner;
    private String position;

    @Override
    public void setupAdapter() {
        Bundle bundle = getArguments();
        categoryId = bundle.getString("categoryId");
        title = bundle.getString("title");
        position = bundle.getString("position");

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadData(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData(false);
                loadBanner();
            }
        });

        adapter = new InfoAdapter();
        recyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.clClassify);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                if (view.getId() == R.id.clClassify) {
                    InfoResponseBean itemData = (InfoResponseBean) InfoFragment.this.adapter.getData().get(position);
                    InfoActivity.start(activity, categoryId, itemData.getHeaderChildCategoryId(), itemData.getHeaderText());
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                InfoResponseBean itemData = (InfoResponseBean) InfoFragment.this.adapter.getData().get(position);

                InfoDetailActivity.start(activity, itemData.getId() + "");
            }
        });
        // 只有“推荐”栏目才添加头图，其余只做加载
        if (title.equals("推荐")) {
            View headerView = getLayoutInflater().inflate(R.layout.item_info_header, (ViewGroup) recyclerView.getParent(), false);
            banner = headerView.findViewById(R.id.banner);
            headerLayout = headerView.findViewById(R.id.cl);
            headerTitle = headerView.findViewById(R.id.tvLine);
            adapter.addHeaderView(headerView);
        }
        loadBanner();

    }

    private void loadBanner() {
        if (title.equals("推荐")) {
            Map<String, String> requestBean = new HashMap<>();
            requestBean.put("pageType", "2");
            helper.getBanners(requestBean, new BaseNetCallBack<List<BannerResponseBean>>() {
                @Override
                public void onSuccess(List<BannerResponseBean> data) {

                    if (data.size() == 0) {
                        headerLayout.setVisibility(View.GONE);
                        headerTitle.setVisibility(View.GONE);
                    } else {
                        headerLayout.setVisibility(View.VISIBLE);
                        headerTitle.setVisibility(View.VISIBLE);
                    }

                    banner.setAdapter(new BannerImageAdapter<BannerResponseBean>(data) {
                        @Override
                        public void onBindView(BannerImageHolder holder, BannerResponseBean data, int position, int size) {
                            String imageUrl = BusinessUtils.toImageUrl(data.getImageUrl());
                            ImageLoader.loadUrlPlain(imageUrl, holder.imageView);
                        }
                    });

                    banner.setIndicator(new RectangleIndicator(activity));
                    BusinessUtils.bindBanner(activity, banner, data, "from_info");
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

    @Override
    public void loadData(boolean isLoadMore) {
        InfoRequestBean1 requestBean1 = new InfoRequestBean1();
        requestBean1.setCategoryId(categoryId);
        requestBean1.setCurrent(page);
        requestBean1.setSize(pageSize);

        helper.getGroupedInfo(requestBean1, new BaseNetCallBack<List<InfoResponseBean>>() {
            @Override
            public void onSuccess(List<InfoResponseBean> data) {
                onDataLoaded(isLoadMore, data, adapter);
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError error) {

            }
        });
    }

    public static InfoFragment newInstance(String position, String categoryId, String title) {
        InfoFragment fragment = new InfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("position", position);
        bundle.putString("categoryId", categoryId);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(EventMessageBean event) {
        if (event.getCode() == 188 && BusinessUtils.getInfoSelected().equals(position)) {
            page = 1;
            recyclerView.scrollToPosition(0);
            refreshLayout.autoRefresh();
        }
    }
}
