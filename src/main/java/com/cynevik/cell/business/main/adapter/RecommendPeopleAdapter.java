/*
 * Fills each row of a recommended-user list with an avatar, a name, a description, a badge and a
 * start margin. The description falls back to a fixed label when the certification name is blank,
 * and the first row gets a wider margin than the rest.
 */
package com.cynevik.cell.business.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.UseResponseBean;

import app.business.BusinessUtils;
import app.common.util.DensityUtils;
import app.image.ImageLoader;
import app.common.util.StringUtils;

import androidx.annotation.Nullable;

public class RecommendPeopleAdapter extends BaseQuickAdapter<UseResponseBean.UserCommonVOListBean, BaseViewHolder> {


    /**
     * The base adapter inflates every row from this layout id.
     */
    public RecommendPeopleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@Nullable BaseViewHolder helper, UseResponseBean.UserCommonVOListBean item) {
        Context context = helper.itemView.getContext();

        ImageView ivIcon = helper.getView(R.id.iv);
        ImageView iv_auth = helper.getView(R.id.ivAuth);
        // The avatar gets a 1-unit border in the light grey colour resource.
        ImageLoader.loadColorBorderImage(context, BusinessUtils.toImageUrl(item.getHeadPortrait()), ivIcon, 1, ContextCompat.getColor(context, R.color.col_eeeeee));
        helper.setText(R.id.tvName,item.getNickname());
        // A name that is empty after trimming also counts as blank and shows the fallback label.
        if (StringUtils.isTrimmedEmpty(item.getCertificationName())) {
            helper.setText(R.id.tvDes,"细胞推荐");
        } else {
            helper.setText(R.id.tvDes,item.getCertificationName());
        }
        //达人/热点
        BusinessUtils.setExpertBadge(item.getExpert(),item.getHotshot(), iv_auth);
        ConstraintLayout layout=helper.getView(R.id.cl);
        // This cast holds only while cl is the row's root view inside the RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layout.getLayoutParams();
        // Both branches set the margin because rows are recycled. For example, position 0 gets
        // 12dp, and a recycled view reused at position 3 resets to 5dp.
        if (helper.getLayoutPosition() == 0) {
            layoutParams.setMarginStart(DensityUtils.dpToPx(getContext(), 12));
        } else {
            layoutParams.setMarginStart(DensityUtils.dpToPx(getContext(), 5));
        }
        layout.setLayoutParams(layoutParams);
    }
}
