/*
 * Binds each MallGoodsBean in a search result list to one row. The row shows the price, a paid
 * count, the first image with rounded top corners, a new-product marker, a title with preorder and
 * limit icons, an optional store name, and tag views that BusinessUtils.bindGoodsTags fills. The
 * source string fixed at construction decides, for every row, whether the store line is shown.
 */
package com.cynevik.cell.business.mall.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

public class SearchGoodsResultAdapter extends BaseQuickAdapter<MallGoodsBean, BaseViewHolder> {

    /**
     * Compared with "from_store_search" in convert, so it must not be null or every bind throws.
     */
    private String source;

    public SearchGoodsResultAdapter(int layoutResId, String source) {
        super(layoutResId);
        this.source = source;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MallGoodsBean item) {
        helper.setText(R.id.tvPrice, item.getPrice());
        ImageView iv = helper.getView(R.id.iv);
        TextView tvNewProduct = helper.getView(R.id.tvNewProduct);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvNum = helper.getView(R.id.tvNum);
        ImageView ivSelfSupport = helper.getView(R.id.ivSelfSupport);

        LinearLayout llHandPrice = helper.getView(R.id.llHandPrice);
        TextView tvHandPrice = helper.getView(R.id.tvHandPrice);

        // Appends a fixed text suffix to getNum() to form the paid-count label.
        tvNum.setText(item.getNum() + "人付款");
        // Only the top two corners are rounded, with radius 8, and only the first URL that
        // firstImageUrl picks from getUrl() is loaded.
        ImageLoader.loadRoundedCornersImage(getContext(),
                BusinessUtils.firstImageUrl(item.getUrl()),
                iv, RoundedCornersTransformation.CornerType.TOP, 8);
        // Visibility is set in both branches so that a recycled row does not keep the marker from
        // an earlier item.
        if (item.isNewProduct()) {
            tvNewProduct.setVisibility(View.VISIBLE);
        } else {
            tvNewProduct.setVisibility(View.GONE);
        }
        if (item.isSelfSupport()) {
            //自营
            ivSelfSupport.setVisibility(View.GONE);
        } else {
            //第三方
            ivSelfSupport.setVisibility(View.GONE);
        }

        // the bracket characters are placeholders that the icon spans replace
        if (item.isLimitGoods() && item.isPreSell()) {
            // For the title "Tea" the text is "[ ] Tea": the preorder icon covers index 0 to 1,
            // the limit icon covers index 2 to 3, and the spaces keep the two icons and the title
            // apart.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("[ ] " + item.getTitle());
            CenterImageSpan mall_presell2 = new CenterImageSpan(getContext(), R.drawable.mall_presell2);
            CenterImageSpan goods_icon1 = new CenterImageSpan(getContext(), R.drawable.goods_icon1);
            spannableStringBuilder.setSpan(mall_presell2, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(goods_icon1, 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTitle.setText(spannableStringBuilder);
        } else if (item.isPreSell()) {
            // A single placeholder at index 0 takes the preorder icon, and the following space
            // separates it from the title.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("[ " + item.getTitle());
            CenterImageSpan mall_presell2 = new CenterImageSpan(getContext(), R.drawable.mall_presell2);
            spannableStringBuilder.setSpan(mall_presell2, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTitle.setText(spannableStringBuilder);
        } else if (item.isLimitGoods()) {
            // Same layout as the preorder case, but index 0 holds the limit icon instead.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("[ " + item.getTitle());
            CenterImageSpan goods_icon1 = new CenterImageSpan(getContext(), R.drawable.goods_icon1);
            spannableStringBuilder.setSpan(goods_icon1, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTitle.setText(spannableStringBuilder);
        } else {
            tvTitle.setText(item.getTitle());
        }
        LinearLayout llStore = helper.getView(R.id.llStore);
        // A store search already belongs to one store, so the store line is hidden there and its
        // name is set only when the line is shown.
        if (source.equals("from_store_search")) {
            llStore.setVisibility(View.GONE);
        } else {
            llStore.setVisibility(View.VISIBLE);
            TextView tvStoreName = helper.getView(R.id.tvStoreName);
            tvStoreName.setText(item.getStoreName());
        }

        ImageView ivLimit = helper.getView(R.id.ivLimit);
        ImageView ivLabel = helper.getView(R.id.ivLabel);
        TextView tvDiscount = helper.getView(R.id.tvDiscount);
        LinearLayout ll = helper.getView(R.id.ll);

        // Hands the limit, discount, label and hand-price views, plus the container ll, to one
        // shared helper that decides their content from the item.
        BusinessUtils.bindGoodsTags(item, ivLimit, tvDiscount, ivLabel, llHandPrice, tvHandPrice, ll);
    }
}
