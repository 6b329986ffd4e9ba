/*
 * Shows banner images in a list, one ImageView per BannerResponseBean. Each image URL is passed
 * through BusinessUtils.toImageUrl and then loaded into the row.
 */
package com.cynevik.cell.business.fragment.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.BannerResponseBean;

import app.business.BusinessUtils;
import app.image.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MallTopAdapter extends BaseQuickAdapter<BannerResponseBean, BaseViewHolder> {

    public MallTopAdapter(int layoutResId, @Nullable List<BannerResponseBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BannerResponseBean item) {
        ImageView iv = helper.getView(R.id.iv);
        // Only the image is set for each row; no other fields of the banner are shown here.
        ImageLoader.loadUrlPlain(BusinessUtils.toImageUrl(item.getImageUrl()),iv);
    }
}
