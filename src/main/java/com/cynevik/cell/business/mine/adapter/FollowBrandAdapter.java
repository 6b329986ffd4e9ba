/*
 * Binds one brand row of a followed-brands list: name, logo, follower count, a follow button and a
 * divider. convert does the full bind from a BrandResponseBean. onBindViewHolder handles partial
 * updates whose first payload is a follow status and restyles only the button, using the same two
 * styles as convert, so the two copies must be kept in step.
 */
package com.cynevik.cell.business.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.BrandResponseBean;

import app.business.BusinessUtils;
import app.common.util.AppContext;
import app.common.util.DensityUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 品牌
 */
public class FollowBrandAdapter extends BaseQuickAdapter<BrandResponseBean, BaseViewHolder> {

    public FollowBrandAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position, @NotNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (!payloads.isEmpty()) {
            TextView tvStatus = holder.getView(R.id.tvStatus);
            // Only the value 1 counts as followed ("已关注", grey text on shape20dp999); any other
            // value, such as 0 or 2, gives "关注" in dark text. The payload must be a non-null
            // Integer.
            if ((Integer) payloads.get(0) == 1) {
                tvStatus.setText("已关注");
                tvStatus.setBackgroundResource(R.drawable.shape20dp999);
                tvStatus.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.col_999999));
            } else {
                tvStatus.setText("关注");
                tvStatus.setBackgroundResource(R.drawable.shape20dp222);
                tvStatus.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.col_22252e));
            }
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BrandResponseBean item) {
        helper.setText(R.id.tvName, item.getBrandName());
        ImageView ivStore = helper.getView(R.id.ivStore);
        TextView tvStatus = helper.getView(R.id.tvStatus);
        TextView tvNum = helper.getView(R.id.tvNum);
        //粉丝数
        tvNum.setText("粉丝 " + item.getFollowCount() + "人");
        BusinessUtils.loadLogo(getContext(), BusinessUtils.getImageUrl(item.getBrandLogo()), ivStore);
        // Same rule as the payload path: only a status of exactly 1 gets the followed style.
        if (item.getFollowStatus() == 1) {
            tvStatus.setText("已关注");
            tvStatus.setBackgroundResource(R.drawable.shape20dp999);
            tvStatus.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.col_999999));
        } else {
            tvStatus.setText("关注");
            tvStatus.setBackgroundResource(R.drawable.shape20dp222);
            tvStatus.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.col_22252e));
        }

        TextView tvLine = helper.getView(R.id.tvLine);
        ConstraintLayout.LayoutParams ll = (ConstraintLayout.LayoutParams) tvLine.getLayoutParams();
        // The first row gets a 4dp divider and the others 1dp. Both branches are needed because
        // holders are recycled across positions.
        if (helper.getLayoutPosition() == 0) {
            ll.height = DensityUtils.dp2px(getContext(), 4);
        } else {
            ll.height = DensityUtils.dp2px(getContext(), 1);
        }
        tvLine.setLayoutParams(ll);
    }


}
