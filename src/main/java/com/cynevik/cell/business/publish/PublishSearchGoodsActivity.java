package com.cynevik.cell.business.publish;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.publish.adapter.RelatedGoodsAdapter;
import com.cynevik.cell.entity.PublishDynamicRelatedGoodsBean;
import com.cynevik.cell.entity.PublishSearchGoodsRequestBean;
import com.cynevik.cell.entity.PublishSearchGoodsResponseBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.widgets.ClearEditText;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.common.core.status.StatusView;
import app.common.core.status.StatusLayoutHelper;
import app.business.BusinessUtils;
import app.common.util.ToastUtil;
import app.common.util.KeyboardUtil;
import app.common.util.StringUtils;
import com.hjq.bar.OnTitleBarListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import app.network.api.ApiClient;

/**
 * Searches goods by keyword with paged pull-to-refresh. A tapped item is saved as a one-element
 * JSON list through BusinessUtils before the screen closes.
 */
public class PublishSearchGoodsActivity extends BaseActivity implements StatusView {

    public TitleBar titleBar12;
    public RecyclerView goodsRecycler;
    public SmartRefreshLayout refreshLayout;
    public StatusLayout statusLayout;
    public ClearEditText searchInput;
    private RelatedGoodsAdapter goodsAdapter;
    public int page = 1;
    public int pageSize = 20;
    private String keyword = "";
    private String goodsIds;

    /**
     * isLoadMore appends to the current list; otherwise the list is cleared and replaced, and page
     * is expected to have been reset to 1 by the caller.
     */
    private void requestGoods(boolean isLoadMore) {
        PublishSearchGoodsRequestBean bean = new PublishSearchGoodsRequestBean();
        bean.setCurrent(page);
        bean.setSize(pageSize);
        bean.setKeyword(keyword);
        // goodsIds comes from the launching intent and is sent with every page request.
        bean.setGoodsIdS(goodsIds);
        new ApiClient().searchPublishGoods(bean, new BaseNetCallBack<List<PublishSearchGoodsResponseBean>>() {
            @Override
            public void onSuccess(List<PublishSearchGoodsResponseBean> data) {
                hideLoading();
                // Both refresh and load-more indicators are stopped whichever action triggered the
                // request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (isLoadMore) {
                    if (data == null || data.size() == 0){
                        // An empty load-more page marks that there is no more data. page has
                        // already been incremented and is left as it is.
                        refreshLayout.setNoMoreData(true);
                        return;
                    }
                    goodsAdapter.addData(data);
                } else {
                    // The list is cleared before the empty check, so an empty search also removes
                    // old results.
                    goodsAdapter.setList(null);
                    if (data == null || data.size() == 0){
                        showEmpty(R.drawable.related_goods_icon1, R.string.related_goods_no_data, null);
                        // Turns off loading more on the empty-result path. Nothing shown here
                        // turns it back on.
                        refreshLayout.setEnableLoadMore(false);
                        return;
                    }
                    goodsAdapter.setList(data);
                }
            }

            // A failed or empty response leaves the loading state and the refresh indicators as
            // they are.
            @Override
            public void onFailure(HttpError httpError) {

            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_search_goods;
    }

    public static void start(Context context, String goodsIds) {
        Intent intent = new Intent(context, PublishSearchGoodsActivity.class);
        intent.putExtra("goodsIds", goodsIds);
        context.startActivity(intent);
    }

    private void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                page = 1;
                requestGoods(false);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // page is incremented before the request, so each load-more asks for the next
                // page.
                page++;
                requestGoods(true);
            }
        });

        titleBar12.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }

            @Override
            public void onLeftClick(View view) {
                finish();
            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = searchInput.getText().toString();
                    // Whitespace-only input is rejected. Accepted input is stored untrimmed as the
                    // keyword.
                    if (StringUtils.isTrimmedEmpty(search)) {
                        ToastUtil.show("搜索内容不能是空");
                    } else {
                        KeyboardUtil.hideKeyboard(activity, searchInput);
                        page = 1;
                        keyword = search;
                        requestGoods(false);
                    }
                    // The search action is consumed even when it is rejected, so the keyboard
                    // action does nothing further.
                    return true;
                }
                return false;
            }
        });

        goodsRecycler.setLayoutManager(new LinearLayoutManager(activity));
        goodsAdapter = new RelatedGoodsAdapter(R.layout.item_related_goods);
        goodsRecycler.setAdapter(goodsAdapter);

        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                PublishSearchGoodsResponseBean publishSearchGoodsResponseBean = goodsAdapter.getData().get(position);
                List<PublishDynamicRelatedGoodsBean> list = new ArrayList<>();
                PublishDynamicRelatedGoodsBean publishDynamicRelatedGoodsBean = new PublishDynamicRelatedGoodsBean();
                publishDynamicRelatedGoodsBean.setName(publishSearchGoodsResponseBean.getTitle());
                publishDynamicRelatedGoodsBean.setUrl(BusinessUtils.firstImageUrl(publishSearchGoodsResponseBean.getImages()));
                publishDynamicRelatedGoodsBean.setPrice(publishSearchGoodsResponseBean.getSalePrice());
                publishDynamicRelatedGoodsBean.setGoodsId(publishSearchGoodsResponseBean.getGoodsId());
                list.add(publishDynamicRelatedGoodsBean);
                // Saves a list with exactly one item; the selection is passed back through this
                // stored JSON rather than an activity result.
                BusinessUtils.savePublishRelatedGoodsId(GsonUtil.toJson(list));
                finish();
            }
        });
    }

    private void initView() {
        titleBar12 = (TitleBar) findViewById(R.id.titleBar);
        goodsRecycler = (RecyclerView) findViewById(R.id.rv);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.srl);
        statusLayout = (StatusLayout) findViewById(R.id.statusLayout);
        searchInput = (ClearEditText) findViewById(R.id.etSearchInput);
    }

    @Override
    public void initData() {
        // goodsIds must be read before the first request, which sends it.
        goodsIds = getString("goodsIds");
        initView();
        initListener();
        // The first load shows the full-screen loading state; later refresh and load-more calls
        // only use the refresh layout's own indicators.
        showLoading();
        statusLayout.setBackGroundColor(R.color.white);
        requestGoods(false);
    }

    @Override
    public void setRetryListener(StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.setRetryListener(this, listener);
    }

    @Override
    public void showLoading() {
        StatusLayoutHelper.showLoading(this);
    }

    @Override
    public void showEmpty(int iconResId, int descResId, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showEmpty(this, iconResId, descResId, listener);
    }

    @Override
    public void showContent() {
        StatusLayoutHelper.showContent(this);
    }

    @Override
    public void showError(Drawable iconDrawable, CharSequence descStr, StatusLayout.StatusRetryListener listener) {
        StatusLayoutHelper.showError(this, iconDrawable, descStr, listener);
    }

    @Override
    public void hideLoading() {
        StatusLayoutHelper.hideLoading(this);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return this.statusLayout;
    }

    public void setStatusBackground(int colorResId) {
        StatusLayoutHelper.setStatusBackground(this, colorResId);
    }
}
