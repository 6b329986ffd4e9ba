/*
 * Binds one goods cell inside the grid that MySubscribeAdapter builds for each subscription. It
 * loads a rounded image with radius 8 from the URL that BusinessUtils.firstImageUrl derives from
 * getUrl, then sets the title and price text.
 */
package com.cynevik.cell.business.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.MallGoodsBean;

import app.business.BusinessUtils;
import app.image.ImageLoader;

import org.jetbrains.annotations.NotNull;

public class MySubscribeRecommendAdapter extends BaseQuickAdapter<MallGoodsBean, BaseViewHolder> {

    public MySubscribeRecommendAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MallGoodsBean item) {
        ImageView ivGoods = helper.getView(R.id.ivGoods);
        TextView tvGoodsName = helper.getView(R.id.tvGoodsName);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        ImageLoader.loadUrlRounded(getContext(), BusinessUtils.firstImageUrl(item.getUrl()), ivGoods, 8);
        tvGoodsName.setText(item.getTitle());
        tvPrice.setText(item.getPrice());
    }
}
