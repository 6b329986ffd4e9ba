/*
 * Shows one rounded thumbnail, radius 4, per DynamicListBean. The image source is chosen by the
 * item's content type.
 */
package com.cynevik.cell.business.mall.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.DynamicListBean;

import app.business.BusinessUtils;
import app.image.ImageLoader;

import org.jetbrains.annotations.NotNull;

public class UnpackAdapter extends BaseQuickAdapter<DynamicListBean, BaseViewHolder> {

    public UnpackAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, DynamicListBean item) {
        ImageView iv = helper.getView(R.id.iv);

        // Content type 1 loads the video cover from getVideoimageUrl() through toImageUrl. Every
        // other value loads the first URL that firstImageUrl picks from getImages().
        if (item.getContentType() == 1) {
            ImageLoader.loadUrlRounded(getContext(),
                    BusinessUtils.toImageUrl(item.getVideoimageUrl()),
                    iv, 4);
        } else {
            ImageLoader.loadUrlRounded(getContext(),
                    BusinessUtils.firstImageUrl(item.getImages()),
                    iv, 4);
        }

    }
}
