/*
 * Binds one user row of a follow list from a FansAndFollowResponseBean: avatar, nickname, one
 * subtitle line, badge, gender icon, follow button and divider. convert does the full bind.
 * onBindViewHolder handles partial updates whose payload is just a follow status and restyles only
 * the button. Both paths style the button through BusinessUtils.setFollowButtonDark.
 */
package com.cynevik.cell.business.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.FansAndFollowResponseBean;

import app.business.BusinessUtils;
import app.common.util.DensityUtils;
import app.common.util.StringUtils;
import app.image.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FollowAdapter extends BaseQuickAdapter<FansAndFollowResponseBean, BaseViewHolder> {

    public FollowAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * A non-empty payload list is read as a follow status update. Only the first element is used,
     * and it must be an Integer or the cast throws.
     */
    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position, @NotNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (!payloads.isEmpty()) {
            TextView tvStatus = holder.getView(R.id.tvStatus);
            BusinessUtils.setFollowButtonDark((Integer) payloads.get(0), tvStatus);
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, FansAndFollowResponseBean item) {
        ImageView iv = helper.getView(R.id.iv);
        ImageView ivAuth = helper.getView(R.id.ivAuth);
        ImageView ivGender = helper.getView(R.id.ivGender);
        TextView tv = helper.getView(R.id.tv);
        TextView tvStatus = helper.getView(R.id.tvStatus);
        //头像
        ImageLoader.loadUrlCircle(BusinessUtils.getImageUrl(item.getHeadPortrait()), iv);
        helper.setText(R.id.tvName, item.getNickname());
        // The certification name wins over the introduction, and with both empty the line is
        // hidden. Each branch sets visibility because a recycled row keeps its old state.
        if (!StringUtils.isEmpty(item.getCertificationName())) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(item.getCertificationName());
        } else if (!StringUtils.isEmpty(item.getIntroduction())) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(item.getIntroduction());
        } else if (StringUtils.isEmpty(item.getCertificationName()) && StringUtils.isEmpty(item.getIntroduction())) {
            tv.setVisibility(View.GONE);
        }
        BusinessUtils.setFollowButtonDark(item.getFollowStatus(), tvStatus);
        // the follow button is hidden on the logged-in user's own entry
        if (!StringUtils.isEmpty(BusinessUtils.getToken())) {
            if (item.getId().equals(BusinessUtils.getUserInfo().getId())) {
                tvStatus.setVisibility(View.GONE);
            } else {
                tvStatus.setVisibility(View.VISIBLE);
            }
        } else {
            tvStatus.setVisibility(View.VISIBLE);
        }
        //认证
        BusinessUtils.setExpertBadge(item.getExpert(), item.getHotshot(), ivAuth);
        //性别
        BusinessUtils.setGenderIcon(item.getGender(), ivGender);

        TextView tvLine = helper.getView(R.id.tvLine);
        ConstraintLayout.LayoutParams ll = (ConstraintLayout.LayoutParams) tvLine.getLayoutParams();
        // Row 0 gets a 4dp divider and later rows 1dp. Both branches assign the height because a
        // holder that sat at position 0 may be reused lower down.
        if (helper.getLayoutPosition() == 0) {
            ll.height = DensityUtils.dp2px(getContext(), 4);
        } else {
            ll.height = DensityUtils.dp2px(getContext(), 1);
        }
        tvLine.setLayoutParams(ll);
    }
}
