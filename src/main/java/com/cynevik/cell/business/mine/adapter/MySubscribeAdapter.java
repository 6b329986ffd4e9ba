/*
 * Binds one subscription per row: cover, name and subscriber count at the top, then a nested
 * three-column grid of that subscription's goods. Each bind builds a fresh layout manager and a
 * fresh MySubscribeRecommendAdapter for the grid and fills it from the item's goods list. Tapping
 * a goods cell opens GoodsDetailActivity for that goods id.
 */
package com.cynevik.cell.business.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.business.mall.GoodsDetailActivity;
import com.cynevik.cell.entity.SubScribeResponseBean;

import app.business.BusinessUtils;

import org.jetbrains.annotations.NotNull;

public class MySubscribeAdapter extends BaseQuickAdapter<SubScribeResponseBean, BaseViewHolder> {

    public MySubscribeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, final SubScribeResponseBean item) {
        ImageView iv = helper.getView(R.id.iv);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvNum = helper.getView(R.id.tvNum);
        TextView tvLine1 = helper.getView(R.id.tvLine1);
        TextView tvHint1 = helper.getView(R.id.tvHint1);
        BusinessUtils.loadRoundedImage(getContext(), item.getImageUrl(), iv);
        tvName.setText(item.getName());
        // getNum is joined with a text suffix, so setText receives a String.
        tvNum.setText(item.getNum() + "人订阅");
        RecyclerView rv = helper.getView(R.id.rv);
        // getGoodsList must not be null, because size() is called on it. An empty list hides the
        // hint and the divider, but the grid below still gets an adapter with an empty list.
        if (item.getGoodsList().size() == 0) {
            tvHint1.setVisibility(View.GONE);
            tvLine1.setVisibility(View.GONE);
        } else {
            tvHint1.setVisibility(View.VISIBLE);
            tvLine1.setVisibility(View.VISIBLE);
        }
        rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        MySubscribeRecommendAdapter myKeepRecommendAdapter = new MySubscribeRecommendAdapter(R.layout.item_recommend);
        rv.setAdapter(myKeepRecommendAdapter);
        myKeepRecommendAdapter.setList(item.getGoodsList());

        myKeepRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // position indexes the same list that was passed to setList, so it picks the
                // tapped goods. The cast requires the adapter's context to be an Activity.
                GoodsDetailActivity.launch((Activity) getContext(), item.getGoodsList().get(position).getGoodsId());
            }
        });
    }
}
