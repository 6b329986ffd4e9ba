/*
 * Lists draw participants with their avatar, nickname and draw code. Each row's divider is thicker
 * in the first row than in the rest, decided from the row's layout position when it is bound.
 */
package com.cynevik.cell.business.mall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.DrawListResponseBean;

import app.business.BusinessUtils;
import app.common.util.DensityUtils;
import app.image.ImageLoader;

public class DrawListAdapter extends BaseQuickAdapter<DrawListResponseBean, BaseViewHolder> {


    public DrawListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DrawListResponseBean item) {
        ImageView iv = helper.getView(R.id.iv);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvCode = helper.getView(R.id.tvCode);

        // 头像
        ImageLoader.loadUrlPlain(BusinessUtils.toAvatarUrl(item.getHeadPortrait()), iv);
        // 姓名
        tvName.setText(item.getNickname());
        // 抽签编号
        tvCode.setText(item.getCode());

        // The top row gets a 4dp line and every other row 1dp; setting the height in both branches
        // stops a recycled row from keeping the wrong one.
        TextView tvLine = helper.getView(R.id.tvLine);
        // The cast relies on tvLine sitting directly inside a ConstraintLayout; any other parent
        // would throw ClassCastException here.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvLine.getLayoutParams();
        if (helper.getLayoutPosition() == 0) {
            layoutParams.height = DensityUtils.dp2px(getContext(), 4.0F);
        } else {
            layoutParams.height = DensityUtils.dp2px(getContext(), 1.0F);
        }
        // Setting the params again makes the line lay itself out with the new height.
        tvLine.setLayoutParams(layoutParams);
    }
}
