/*
 * Binds each MallGoodsBean to one list row, showing a rounded image, the title and the price.
 */
package com.cynevik.cell.business.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.MallGoodsBean;

import java.util.List;

import app.business.BusinessUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PopularAdapter extends BaseQuickAdapter<MallGoodsBean, BaseViewHolder> {

    /**
     * The caller picks the row layout, which must contain the ids iv, tvName and tvPrice used in
     * convert.
     */
    public PopularAdapter(int layoutResId, @Nullable List<MallGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MallGoodsBean item) {
        ImageView iv = helper.getView(R.id.iv);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvPrice = helper.getView(R.id.tvPrice);

        // Only the URL that BusinessUtils.firstImageUrl picks from the item's url field is loaded.
        BusinessUtils.loadRoundedImage(getContext(), BusinessUtils.firstImageUrl(item.getUrl()), iv);
        tvName.setText(item.getTitle());
        tvPrice.setText(item.getPrice());
    }
}
