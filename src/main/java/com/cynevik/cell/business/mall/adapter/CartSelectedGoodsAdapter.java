/*
 * Shows selected cart goods as thumbnails with a quantity label, one row per cart item.
 */
package com.cynevik.cell.business.mall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.CartCouponBean;

import app.business.BusinessUtils;
import app.image.ImageLoader;

import org.jetbrains.annotations.NotNull;

public class CartSelectedGoodsAdapter extends BaseQuickAdapter<CartCouponBean.GoodsCartItemDtoBean, BaseViewHolder> {


    public CartSelectedGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, CartCouponBean.GoodsCartItemDtoBean item) {
        ImageView iv = helper.getView(R.id.iv);
        TextView tvNum = helper.getView(R.id.tvNum);

        // The stored pic value is turned into a full image URL before loading, and the corners are
        // rounded by 4.
        ImageLoader.loadUrlRounded(getContext(), BusinessUtils.toImageUrl(item.getPic()), iv, 4);
        // Prefixing "x" makes an amount of 3 read "x3".
        tvNum.setText("x" + item.getItemAmount());
    }
}
