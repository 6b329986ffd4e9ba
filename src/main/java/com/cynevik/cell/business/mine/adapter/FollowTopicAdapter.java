/*
 * Binds one topic row of a followed-topics list from a FollowTopicResponseBean: hashtag title,
 * post count, a rounded cover image, a follow button and a divider. convert does the full bind.
 * onBindViewHolder applies partial updates whose first payload is a follow status and restyles
 * only the button; its two styles duplicate those in convert.
 */
package com.cynevik.cell.business.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.FollowTopicResponseBean;

import app.business.BusinessUtils;
import app.common.util.AppContext;
import app.common.util.DensityUtils;
import app.image.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 话题
 */
public class FollowTopicAdapter extends BaseQuickAdapter<FollowTopicResponseBean, BaseViewHolder> {

    public FollowTopicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position, @NotNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (!payloads.isEmpty()) {
            TextView tvStatus = holder.getView(R.id.tvStatus);
            // A non-null Integer payload is required. A value of 1 means followed and gets grey
            // "已关注"; every other value gets dark "关注".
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
    public void convert(@NotNull BaseViewHolder helper, FollowTopicResponseBean item) {
        // A topic titled "travel" shows as "#travel", and a collect sum of 8 shows as "动态 8".
        helper.setText(R.id.tvName, "#" + item.getTitle());
        helper.setText(R.id.tvDynamicNum, "动态 " + item.getCollectSum());
        TextView tvStatus = helper.getView(R.id.tvStatus);
        ImageView iv = helper.getView(R.id.iv);
        ImageLoader.loadUrlRounded(getContext(), BusinessUtils.getImageUrl(item.getBackImg()), iv, 4);
        // The full bind uses the same rule as the payload path: only status 1 is shown as
        // followed.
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
        // Row 0 gets a 4dp divider and later rows 1dp. The height is assigned in both branches
        // because holders move between positions.
        if (helper.getLayoutPosition() == 0) {
            ll.height = DensityUtils.dp2px(getContext(), 4);
        } else {
            ll.height = DensityUtils.dp2px(getContext(), 1);
        }
        tvLine.setLayoutParams(ll);
    }

}
