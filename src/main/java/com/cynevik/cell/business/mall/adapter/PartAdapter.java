/*
 * Draws participant avatars as an overlapping row in which each item is an avatar path string.
 * Every cell except the last gets a negative left margin of 8dp so that neighbouring avatars
 * overlap, and the last cell is reset to no margin.
 */
package com.cynevik.cell.business.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;

import app.business.BusinessUtils;
import app.common.util.DensityUtils;
import app.image.ImageLoader;

public class PartAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PartAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Margins change only when the view's params support them, and with other params the call does
     * nothing; requestLayout makes the new margins take effect.
     */
    private void applyMargins(View view, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            view.requestLayout();
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String s) {
        Context context = getContext();
        ImageView iv = helper.getView(R.id.iv);
        ImageLoader.loadUrlPlain(BusinessUtils.toAvatarUrl(s), iv);
        ConstraintLayout cl = helper.getView(R.id.cl);
        // 最后一项不重叠，其余项向左偏移叠放
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            applyMargins(cl, 0, 0, 0, 0);
        } else {
            applyMargins(cl, DensityUtils.dp2px(context, -8.0F), 0, 0, 0);
        }


    }
}
