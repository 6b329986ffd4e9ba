/*
 * Binds one entry of a recommendation group: a rounded cover loaded from the resolved image URL,
 * the title, and a price row whose text is the entry's subtitle.
 */
package com.cynevik.cell.business.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.SearchAppIndexVosBean;

import app.core.lib.helper.GoodsUtil;
import app.common.util.StringUtils;
import app.image.ImageLoader;

import org.jetbrains.annotations.NotNull;

public class SearchRecommendSubAdapter extends BaseQuickAdapter<SearchAppIndexVosBean, BaseViewHolder> {
    public SearchRecommendSubAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, SearchAppIndexVosBean item) {
        ImageView ivCover = helper.getView(R.id.iv);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        LinearLayout llPrice = helper.getView(R.id.llPrice);

        // The context is taken from the item view, and the raw image URL passes through
        // GoodsUtil.resolveImageUrl before loading, with radius 4.
        ImageLoader.loadUrlRounded(helper.itemView.getContext(), GoodsUtil.resolveImageUrl(item.getImageUrl()), ivCover, 4);
        tvTitle.setText(item.getTitle());

        // getSubTitle returns "" for null, so a missing or empty subtitle hides the whole price
        // row. Both branches set visibility so that recycled rows stay correct.
        if (StringUtils.isEmpty(item.getSubTitle())) {
            llPrice.setVisibility(View.GONE);
        } else {
            llPrice.setVisibility(View.VISIBLE);
            tvPrice.setText(item.getSubTitle());
        }
    }
}
