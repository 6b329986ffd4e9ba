/*
 * Binds follower rows from FansAndFollowResponseBean items: avatar, nickname, gender icon, post
 * and fan counts, expert badge and a follow button. The follow button is hidden on the row that
 * matches the logged-in user. The payload overload repaints only that button when a follow status
 * changes, using the same BusinessUtils styling as the full bind.
 */
package com.cynevik.cell.business.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.FansAndFollowResponseBean;

import app.business.BusinessUtils;
import app.common.util.StringUtils;
import app.image.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FansAdapter extends BaseQuickAdapter<FansAndFollowResponseBean, BaseViewHolder> {

    public FansAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position, @NotNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // The first element of a non-empty payload is cast to Integer as the new follow status, so
        // callers must notify the item with an Integer payload.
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

        BusinessUtils.setGenderIcon(item.getGender(), ivGender);
        ImageLoader.loadUrlCircle(BusinessUtils.toImageUrl(item.getHeadPortrait()), iv);
        helper.setText(R.id.tvName, item.getNickname());

        // Zero counts are dropped from the summary: dynamicNum 0 with fansNum 12 gives "粉丝 12",
        // and both zero hides the line.
        if (item.getDynamicNum() != 0 && item.getFansNum() != 0) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("动态 " + item.getDynamicNum() + " 粉丝 " + item.getFansNum());
        } else if (item.getDynamicNum() == 0 && item.getFansNum() != 0) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("粉丝 " + item.getFansNum());
        } else if (item.getDynamicNum() != 0 && item.getFansNum() == 0) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("动态 " + item.getDynamicNum());
        } else if (item.getDynamicNum() == 0 && item.getFansNum() == 0) {
            tv.setVisibility(View.GONE);
        }

        BusinessUtils.setFollowButtonDark(item.getFollowStatus(), tvStatus);

        // With a token that is not blank, the row whose id equals the stored user's id hides the
        // button, and other rows show it; with no token the button is always shown. item.getId()
        // must be non-null here, because equals is called on it.
        if (!StringUtils.isTrimmedEmpty(BusinessUtils.getToken())) {
            if (item.getId().equals(BusinessUtils.getUserInfo().getId())) {
                tvStatus.setVisibility(View.GONE);
            } else {
                tvStatus.setVisibility(View.VISIBLE);
            }
        } else {
            tvStatus.setVisibility(View.VISIBLE);
        }

        BusinessUtils.setExpertBadge(item.getExpert(), item.getHotshot(), ivAuth);
    }
}
