/*
 * Lists one status of the user's draw records in pages, using the list machinery of
 * BaseListFragment. newInstance stores the status under "type". setupAdapter reads it back and
 * builds the adapter, so it must run before loadData, which sends that status and the paging
 * values through helper. Results go to onDataLoaded with the more flag. Tapping a row opens the
 * goods activity screen for that record.
 */
package com.cynevik.cell.business.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.business.BusinessUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseListFragment;
import com.cynevik.cell.business.mine.adapter.MyDrawAdapter;
import com.cynevik.cell.entity.MallDetailBean;
import com.cynevik.cell.entity.MyDrawRequestBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyDrawFragment extends BaseListFragment {
    private int status;
    private MyDrawAdapter adapter;

    public static MyDrawFragment newInstance(int status) {
        MyDrawFragment myDrawFragment = new MyDrawFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", status);
        myDrawFragment.setArguments(bundle);
        return myDrawFragment;
    }

    @Override
    public void loadData(boolean more) {
        MyDrawRequestBean requestBean = new MyDrawRequestBean();
        // The status goes to the server as text, so status 3 is sent as "3".
        requestBean.setDrawCodeStatus("" + status);
        requestBean.setCurrent(page);
        requestBean.setSize(pageSize);
        helper.getMyDraws(requestBean, new BaseNetCallBack<List<MallDetailBean>>() {
            @Override
            public void onSuccess(List<MallDetailBean> data) {
                // Passes the same more flag on, so onDataLoaded can tell a next page from a fresh
                // load.
                onDataLoaded(more, data, adapter);
            }

            // A failed request or empty data is ignored here, and the list stays as it was.
            @Override
            public void onFailure(HttpError httpError) {

            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    @Override
    public void setupAdapter() {
        // Works only when the fragment was made through newInstance, which sets the arguments
        // bundle.
        status = getArguments().getInt("type");
        adapter = new MyDrawAdapter(R.layout.item_my_draw);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull @NotNull View view, int pos) {
                // pos indexes the adapter's current data, which includes every page loaded so far.
                MallDetailBean mallDetailBean = adapter.getData().get(pos);
                BusinessUtils.handleGoodsActivity(activity, mallDetailBean.getGoodsActivityCode(),mallDetailBean.getExhibitionId(), mallDetailBean.getGoodsId());
            }
        });
    }
}
