/*
 * Binds each BannerResponseBean to a row that shows one image, loaded through
 * BusinessUtils.loadRoundedImageGray.
 */
package com.cynevik.cell.business.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.BannerResponseBean;

import java.util.List;

import app.business.BusinessUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WatchingAdapter extends BaseQuickAdapter<BannerResponseBean, BaseViewHolder> {

    /**
     * The caller chooses the row layout, which must contain an image view with id iv.
     */
    public WatchingAdapter(int layoutResId, @Nullable List<BannerResponseBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BannerResponseBean item) {
        ImageView iv = helper.getView(R.id.iv);
        // Only the URL that firstImageUrl returns for the item's image URL is shown; no other
        // banner fields are bound.
        BusinessUtils.loadRoundedImageGray(getContext(), BusinessUtils.firstImageUrl(item.getImageUrl()), iv);
    }
}
