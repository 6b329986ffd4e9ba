/*
 * Binds blocked-user rows from FansAndFollowResponseBean items: avatar, nickname, a summary of
 * post and fan counts, and a divider whose height depends on row position. Every branch sets each
 * property it touches, because RecyclerView reuses row views and a value left from a previous item
 * would otherwise stay visible.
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
import app.image.ImageLoader;

import org.jetbrains.annotations.NotNull;

public class BlackListAdapter extends BaseQuickAdapter<FansAndFollowResponseBean, BaseViewHolder> {

    public BlackListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, FansAndFollowResponseBean item) {
        ImageView iv = helper.getView(R.id.iv);
        TextView tv = helper.getView(R.id.tv);

        ImageLoader.loadUrlCircle(BusinessUtils.toImageUrl(item.getHeadPortrait()), iv);
        helper.setText(R.id.tvName, item.getNickname());

        // The four branches cover every zero/non-zero combination of the two counts, and a zero
        // count is left out of the text. For example, dynamicNum 3 and fansNum 0 gives "动态 3", and
        // both zero hides the line.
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

        TextView tvLine = helper.getView(R.id.tvLine);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvLine.getLayoutParams();
        // Layout position 0 gets a 4 dp divider and every other row 1 dp; both heights are set
        // explicitly so that a recycled first-row view shrinks back to 1 dp.
        if (helper.getLayoutPosition() == 0) {
            layoutParams.height = DensityUtils.dpToPx(getContext(), 4.0F);
        } else {
            layoutParams.height = DensityUtils.dpToPx(getContext(), 1.0F);
        }
        tvLine.setLayoutParams(layoutParams);
    }
}
