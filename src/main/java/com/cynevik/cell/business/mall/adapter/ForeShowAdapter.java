/*
 * Shows upcoming draw goods grouped by day: a date header appears only on items flagged to show
 * it, followed by the picture, titles, registration start time and limit status. A full bind goes
 * through convert, while a partial refresh that carries a RefreshType payload redraws only the
 * status text in onBindViewHolder.
 */
package com.cynevik.cell.business.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.MallDetailBean;
import com.cynevik.cell.entity.RefreshType;

import app.business.BusinessUtils;
import app.common.util.DateUtils2;
import app.common.util.TimeUtils;
import app.image.ImageLoader;

import com.airbnb.lottie.LottieCompositionFactory;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ForeShowAdapter extends BaseQuickAdapter<MallDetailBean, BaseViewHolder> {
    public ForeShowAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position, @NotNull List<Object> payloads) {
        // The base class does the normal bind, so the block below only adds work when a payload
        // was sent, for example through notifyItemChanged with a RefreshType.
        super.onBindViewHolder(holder, position, payloads);
        if (!payloads.isEmpty()) {
            // Only the first payload is read, and it has to be a RefreshType; any other object
            // here throws ClassCastException.
            RefreshType refreshType = (RefreshType) payloads.get(0);
            LottieAnimationView ivStatus = holder.getView(R.id.ivStatus);
            TextView tvStatus = holder.getView(R.id.tvStatus);
            // Type 1 rewrites tvStatus from the current item's limit status, looked up by position
            // in getData; other types change nothing beyond the base bind.
            if (refreshType.getType() == 1) {
                LottieCompositionFactory.fromRawRes(getContext(), R.raw.gou2);
                BusinessUtils.showLimitStatus(getData().get(position).getLimitStatus(), tvStatus, "from_draw_list");
            }
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MallDetailBean item) {

        TextView tvStatus = helper.getView(R.id.tvStatus);

        // 获取视图引用
        TextView tvLine2 = helper.getView(R.id.tvLine2);
        TextView tvTime = helper.getView(R.id.tvTime);
        ImageView iv1 = helper.getView(R.id.iv1);
        ImageView iv = helper.getView(R.id.iv);
        LottieAnimationView ivStatus = helper.getView(R.id.ivStatus);

        // Items flagged to show the date display the date text and icon, and the separator line is
        // hidden on the first row so the list does not open with a line.
        if (item.isShowDate()) {
            // 显示日期和相关视图
            tvTime.setVisibility(View.VISIBLE);
            iv1.setVisibility(View.VISIBLE);
            // 根据位置控制分割线显示
            if (helper.getLayoutPosition() == 0) {
                tvLine2.setVisibility(View.GONE);
            } else {
                tvLine2.setVisibility(View.VISIBLE);
            }
        } else {
            // 不展示日期和相关组件
            tvTime.setVisibility(View.GONE);
            iv1.setVisibility(View.GONE);
            tvLine2.setVisibility(View.GONE);
        }

        ImageLoader.loadUrlRounded(helper.itemView.getContext(), BusinessUtils.toImageUrl(item.getIntroduceBean().getImages()), iv, 6);

        // The item's timestamp is compared for exact equality with the start of today and of
        // tomorrow, so any other value, even a later time on the same day, gets the yyyy/MM/dd
        // form.
        if (TimeUtils.getTodayStart() == item.getTimeL()) {
            tvTime.setText("今天");
        } else if (TimeUtils.getTomorrowStart() == item.getTimeL()) {
            tvTime.setText("明天");
        } else {
            tvTime.setText(DateUtils2.formatDate(item.getTimeL(), "yyyy/MM/dd"));
        }

        helper.setText(R.id.tvTitle, item.getSubtitle());
        helper.setText(R.id.tvDes, item.getTitle());
        // Registration start is printed as hour and minute before the "开启登记" label, so a join time
        // of 10:30 reads "10:30开启登记".
        helper.setText(R.id.tvTime1, DateUtils2.formatDate(item.getJoinBeginTimeL(), "HH:mm") + "开启登记");

        BusinessUtils.showLimitStatus(item.getLimitStatus(), tvStatus, "from_draw_list");

    }
}
