/*
 * Shows mall categories as a rounded picture with a title below it. The category URL is passed to
 * the loader exactly as stored, without going through BusinessUtils.toImageUrl.
 */
package com.cynevik.cell.business.mall.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.MallClassify1Bean;

import app.image.ImageLoader;

import org.jetbrains.annotations.NotNull;

public class MallClassifyAdapter extends BaseQuickAdapter<MallClassify1Bean, BaseViewHolder> {


    public MallClassifyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MallClassify1Bean item) {
        ImageView imageView = helper.getView(R.id.iv);
        ImageLoader.loadUrlRounded(getContext(), item.getUrl(), imageView, 4);
        helper.setText(R.id.tvTitle, item.getTitle());

    }
}
