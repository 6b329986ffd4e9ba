/*
 * Shows a paged two-column grid of mall goods for one tag, with a header row above the items.
 * `start` passes a title and tag code as intent extras. `initAdapter` reads those extras, sets the
 * title, and builds the grid, adapter, header and item clicks. `loadData` sends the current page
 * index and size with the tag code through `loadingHelper`, then hands the result to the base
 * class's `refreshAdapter`. A failed load only installs a retry action, which reloads the list.
 */
package com.cynevik.cell.business.mall;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.base.BaseListActivity;
import com.cynevik.cell.business.mall.adapter.GoodsAdapter;
import com.cynevik.cell.entity.GroupRequestBean;
import com.cynevik.cell.entity.MallGoodsBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.widgets.StaggeredGridLayoutSpacesItemDecoration;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.common.util.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GroupListActivity extends BaseListActivity {

    private GoodsAdapter goodsAdapter;

    /**
     * Read from the intent in `initAdapter`; if `loadData` runs before that, it sees null here and
     * falls back to the popular tag.
     */
    private String tagCode;

    /**
     * The key argument is stored under the "tagCode" extra, which is the name `initAdapter` reads
     * back.
     */
    public static void start(Context context, String key, String title) {
        Intent intent = new Intent(context, GroupListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("tagCode", key);
        context.startActivity(intent);
    }

    @Override
    public void loadData(boolean isRefresh) {
        GroupRequestBean params = new GroupRequestBean();
        params.setCurrent(pageIndex);
        params.setSize(pageSize);
        // A null, empty or whitespace-only tag code is sent as "popular", so the request always
        // carries some tag.
        if (StringUtils.isTrimmedEmpty(tagCode)) {
            params.setTagCode("popular");
        } else {
            params.setTagCode(tagCode);
        }
        loadingHelper.getGroupGoods(params, new BaseNetCallBack<List<MallGoodsBean>>() {

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onSuccess(List<MallGoodsBean> data) {
                // `isRefresh` is passed through unchanged, so the base class decides from it how
                // this page joins the list.
                refreshAdapter(isRefresh, data, goodsAdapter);
            }

            @Override
            public void onFailure(HttpError httpError) {
                // Nothing is shown to the user here; the listener only runs when the status
                // layout's retry is triggered.
                setStatusListener(new StatusLayout.StatusRetryListener() {
                    @Override
                    public void onRetry(StatusLayout statusLayout) {
                        // Content is shown again before reloading so the retry does not stay on
                        // the error status while the request runs.
                        showContent();
                        loadData(false);
                    }
                });
            }
        });
    }

    @Override
    public void initAdapter() {
        // When no title extra is present, the fixed default title in the else branch is used.
        tagCode = getString("tagCode");
        String title = getString("title");
        if(!StringUtils.isTrimmedEmpty(title)) {
            titleBar.setTitle(title);
        } else {
            titleBar.setTitle("最受欢迎");
        }
        // Two columns that scroll vertically; items of different heights are packed column by
        // column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new StaggeredGridLayoutSpacesItemDecoration(activity, 5));
        recyclerView.setLayoutManager(layoutManager);
        goodsAdapter = new GoodsAdapter(R.layout.item_goods);
        recyclerView.setAdapter(goodsAdapter);
        // The parent is passed only so the header gets proper layout params; false keeps the
        // inflater from attaching it, because the adapter adds it.
        View leader = getLayoutInflater().inflate(R.layout.item_recommend_head, (ViewGroup) recyclerView.getParent(), false);
        goodsAdapter.addHeaderView(leader);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, final int position) {
                // The goods id is taken from the adapter's data list at the clicked position and
                // opens that item's detail page.
                GoodsDetailActivity.launch(activity, goodsAdapter.getData().get(position).getGoodsId());
            }
        });
    }
}
