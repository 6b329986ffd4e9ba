/*
 * Binds a mixed mall list where each MallHomeGoodsBean is drawn either as a regular goods card or
 * as a reward card, chosen by its view type. The constructor maps type 1 to the goods layout and
 * type 2 to the reward layout, and convert hands the goods part or the cell part of the bean to
 * the matching bind method. Image loading, price formatting, title decoration and tag views are
 * passed on to ImageLoader, PriceUtil and GoodsUtil.
 */
package com.cynevik.cell.business.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.MallGoodsBean;
import com.cynevik.cell.entity.MallHomeGoodsBean;

import app.core.lib.helper.GoodsUtil;
import app.core.lib.util.PriceUtil;
import app.image.ImageLoader;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.jetbrains.annotations.NotNull;

public class MallHomeGoodsAdapter extends BaseMultiItemQuickAdapter<MallHomeGoodsBean, BaseViewHolder> {
    /**
     * These type numbers must match the item type each bean reports, or the row has no layout to
     * inflate.
     */
    public MallHomeGoodsAdapter() {
        addItemType(1, R.layout.item_goods);
        addItemType(2, R.layout.item_reward_goods);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MallHomeGoodsBean item) {
        // A view type other than 1 or 2 falls through the switch, and nothing is bound for that
        // row.
        switch (helper.getItemViewType()) {
            case 1:
                bindGoodsItem(helper, item.getGoodsVo());
                break;
            case 2:
                bindCellItem(helper, item.getCellVo());
                break;
        }
    }

    private void bindGoodsItem(BaseViewHolder helper, MallGoodsBean item) {
        TextView tvPrice = helper.getView(R.id.tvPrice);
        // A non-null seckill activity marks a seckill item: its seckill price goes through
        // PriceUtil.formatPrice, while the regular price string is set exactly as the bean holds
        // it. The same flag feeds the title styling further down.
        boolean isSeckill = item.getSeckillActivity() != null;
        if (isSeckill) {
            tvPrice.setText(PriceUtil.formatPrice(item.getSeckillActivity().getSeckillPrice()));
        } else {
            tvPrice.setText(item.getPrice());
        }
        // The count gets a fixed Chinese suffix, so a count of 25 is shown as "25人付款".
        helper.setText(R.id.tvNum, item.getNum() + "人付款");

        ImageView ivGoods = helper.getView(R.id.iv);
        TextView tvNewProduct = helper.getView(R.id.tvNewProduct);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        ImageView ivSelfSupport = helper.getView(R.id.ivSelfSupport);
        LinearLayout llHandPrice = helper.getView(R.id.llHandPrice);
        TextView tvHandPrice = helper.getView(R.id.tvHandPrice);
        // Radius 4 is applied only to the top corners of the goods cover.
        ImageLoader.loadRoundedCornersImage(getContext(), GoodsUtil.resolveUrl(item.getUrl()), ivGoods, RoundedCornersTransformation.CornerType.TOP, 4);
        if (item.isSelfSupport()) {
            ivSelfSupport.setVisibility(View.GONE);
        } else {
            ivSelfSupport.setVisibility(View.GONE);
        }
        GoodsUtil.setTitleStatus(getContext(), item.isLimitGoods(), item.isPreSell(), isSeckill, item.getTitle(), tvTitle);
        ImageView ivLimit = helper.getView(R.id.ivLimit);
        ImageView ivLabel = helper.getView(R.id.ivLabel);
        TextView tvDiscount = helper.getView(R.id.tvDiscount);
        LinearLayout ll = helper.getView(R.id.ll);

        // GoodsUtil receives the item and every tag view together, so it fills the limit,
        // discount, label, hand-price, new-product and ll views in one call.
        GoodsUtil.setTagViews(item, ivLimit, tvDiscount, ivLabel, llHandPrice, tvHandPrice, tvNewProduct, ll);
    }

    private void bindCellItem(BaseViewHolder helper, MallHomeGoodsBean.CellVoBean item) {
        ImageView ivCover = helper.getView(R.id.iv);
        ImageView ivType = helper.getView(R.id.ivType);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvPrice = helper.getView(R.id.tvPrice);

        ImageLoader.loadRoundedCornersImage(getContext(), GoodsUtil.resolveUrl(item.getCoverImage()), ivCover, RoundedCornersTransformation.CornerType.TOP, 4);
        // Type 1 gets one fixed badge image and every other type gets the second, so an unknown
        // type still shows a badge.
        if (item.getType() == 1) {
            ImageLoader.loadUrlPlain("https://img1.media.example/reward/app/main_reward.png", ivType);
        } else {
            ImageLoader.loadUrlPlain("https://img1.media.example/reward/app/a_reward.png", ivType);
        }
        tvTitle.setText(item.getName());
        // The reward price comes from appMoney and, unlike a non-seckill goods price, is formatted
        // by PriceUtil.formatPrice.
        tvPrice.setText(PriceUtil.formatPrice(item.getAppMoney()));
    }
}
