package com.cynevik.cell.business.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.BannerResponseBean;

import java.util.List;

import app.business.BusinessUtils;
import k.d.a.d_2;
import k.d.a.e_2;

public class WatchingAdapter extends BaseQuickAdapter<BannerResponseBean, BaseViewHolder> {

    public WatchingAdapter(int layoutResId, @e_2 List<BannerResponseBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void I(@d_2 BaseViewHolder helper, BannerResponseBean item) {
        ImageView iv = helper.getView(R.id.iv);
        BusinessUtils.loadRoundedImageGray(R(), BusinessUtils.firstImageUrl(item.getImageUrl()), iv);
    }
}
