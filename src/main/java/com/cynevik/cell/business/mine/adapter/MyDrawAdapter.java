/*
 * Binds one mall item per row with two title lines, the sale price and the first introduction
 * image, loaded without rounding.
 */
package com.cynevik.cell.business.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.MallDetailBean;

import app.business.BusinessUtils;
import app.image.ImageLoader;

import org.jetbrains.annotations.NotNull;

public class MyDrawAdapter extends BaseQuickAdapter<MallDetailBean, BaseViewHolder> {

    public MyDrawAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MallDetailBean item) {
        // tvTitle gets the subtitle and tvSubTitle gets the title.
        helper.setText(R.id.tvTitle, item.getSubtitle());
        helper.setText(R.id.tvSubTitle, item.getTitle());
        // Appending an empty string turns the price into a String, so the text form of setText is
        // used rather than the one taking a resource id.
        helper.setText(R.id.tvPrice, item.getSalePrice() + "");
        ImageView iv = helper.getView(R.id.iv);
        // getIntroduceBean must not be null here, since getImages is called on it directly.
        ImageLoader.loadUrlPlain(BusinessUtils.firstImageUrl(item.getIntroduceBean().getImages()), iv);
    }
}
