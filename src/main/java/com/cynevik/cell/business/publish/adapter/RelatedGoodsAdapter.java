package com.cynevik.cell.business.publish.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.PublishSearchGoodsResponseBean;

import app.business.BusinessUtils;
import app.common.util.StringUtils;

import org.jetbrains.annotations.NotNull;

/**
 * Search result for goods; the brand logo loads only when it is not blank.
 */
public class RelatedGoodsAdapter extends BaseQuickAdapter<PublishSearchGoodsResponseBean, BaseViewHolder> {

    public RelatedGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, PublishSearchGoodsResponseBean item) {

        ImageView iv=helper.getView(R.id.iv);
        ImageView ivBrand =helper.getView(R.id.ivBrand);
        TextView tvName =helper.getView(R.id.tvName);
        TextView tvPrice =helper.getView(R.id.tvPrice);

        String url=BusinessUtils.firstImageUrl(item.getImages());
        BusinessUtils.loadRoundedImage(getContext(),url,iv);
        // With a blank logo, a recycled view may still show the previous brand image.
        if (!StringUtils.isTrimmedEmpty(item.getBrandLogo()))
        BusinessUtils.loadRoundedImage(getContext(), BusinessUtils.toImageUrl(item.getBrandLogo()),ivBrand);

        tvName.setText(item.getTitle());

        tvPrice.setText("¥"+ item.getSalePrice());
    }
}
