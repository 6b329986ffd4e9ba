/*
 * Binds one goods cell: picture with rounded top corners, price, paid count, new-product tag, a
 * title that may start with one or two inline badge icons, and the label views filled in by
 * BusinessUtils.showGoodsLabels.
 */
package com.cynevik.cell.business.mall.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.MallGoodsBean;

import app.business.BusinessUtils;
import app.core.text.CenterImageSpan;
import app.image.ImageLoader;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.jetbrains.annotations.NotNull;

public class GoodsAdapter extends BaseQuickAdapter<MallGoodsBean, BaseViewHolder> {


    public GoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MallGoodsBean item) {
        helper.setText(R.id.tvPrice, item.getPrice());
        // The count is followed by the "人付款" label, so 120 reads "120人付款".
        helper.setText(R.id.tvNum, item.getNum() + "人付款");
        ImageView iv = helper.getView(R.id.iv);
        TextView tvNewProduce = helper.getView(R.id.tvNewProduct);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        ImageView ivSelfSupport = helper.getView(R.id.ivSelfSupport);
        LinearLayout llHandPrice = helper.getView(R.id.llHandPrice);
        TextView tvHandPrice = helper.getView(R.id.tvHandPrice);

        // Only the top corners are rounded, by a radius of 4.
        ImageLoader.loadRoundedCornersImage(getContext(), BusinessUtils.toImageUrl(item.getUrl()), iv, RoundedCornersTransformation.CornerType.TOP, 4);

        // Visibility is set in both branches so a recycled cell drops the tag of its previous
        // item.
        if (item.isNewProduct()) {
            tvNewProduce.setVisibility(View.VISIBLE);
        } else {
            tvNewProduce.setVisibility(View.GONE);
        }

        if (item.isSelfSupport()) {
            ivSelfSupport.setVisibility(View.GONE);
        } else {
            ivSelfSupport.setVisibility(View.GONE);
        }

        // The combined case has to be tested first, or goods that are both limited and presale
        // would get only the presale badge. Badges are CenterImageSpans drawn over placeholder
        // characters: for title "Bag" the text is "[ ] Bag", the presale icon covers "[" at 0..1
        // and the limited icon covers "]" at 2..3, leaving spaces around them.
        if (item.isLimitGoods() && item.isPreSell()) { // 该商品是限定商品，并且是预售商品
            SpannableStringBuilder builder = new SpannableStringBuilder("[ ] " + item.getTitle());
            CenterImageSpan span = new CenterImageSpan(getContext(), R.drawable.mall_presell2);
            CenterImageSpan span1 = new CenterImageSpan(getContext(), R.drawable.goods_icon1);
            builder.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(span1, 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTitle.setText(builder);
        } else if (item.isPreSell()) {  // 预售商品
            // With one flag the text is "[ " plus the title, and the single icon covers only the
            // "[" at index 0, so the space keeps it apart from the title.
            SpannableStringBuilder builder = new SpannableStringBuilder("[ " + item.getTitle());
            CenterImageSpan span = new CenterImageSpan(getContext(), R.drawable.mall_presell2);
            builder.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTitle.setText(builder);
        } else if (item.isLimitGoods()) {   // 限定商品
            SpannableStringBuilder builder = new SpannableStringBuilder("[ " + item.getTitle());
            CenterImageSpan span1 = new CenterImageSpan(getContext(), R.drawable.goods_icon1);
            builder.setSpan(span1, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTitle.setText(builder);
        } else {
            // Goods with neither flag show the bare title with no spans.
            tvTitle.setText(item.getTitle());
        }

        ImageView ivLimit = helper.getView(R.id.ivLimit);
        ImageView ivLabel = helper.getView(R.id.ivLabel);
        TextView tvDiscount = helper.getView(R.id.tvDiscount);
        LinearLayout ll = helper.getView(R.id.ll);
        BusinessUtils.showGoodsLabels(item, ivLimit, tvDiscount, ivLabel, llHandPrice, tvHandPrice, ll);
    }
}
