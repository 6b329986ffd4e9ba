/*
 * Two-column staggered spacing with doubled outer margins: even spans get 2 × spacing on the left
 * and half on the right, odd spans the mirror, plus spacing below. Position 0 is skipped and keeps
 * zero offsets. With spacing 20 px the outer edges get 40 px and the gap between columns 10 + 10 =
 * 20 px.
 */
package com.cynevik.cell.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.common.util.DensityUtils;

public class StaggeredGridLayoutSpacesItemDecoration2 extends RecyclerView.ItemDecoration {
    private int spacing;

    public StaggeredGridLayoutSpacesItemDecoration2(Context context, int space) {
        this.spacing = DensityUtils.dp2px(context, space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view);
        if (position != 0) {
            if (layoutParams.getSpanIndex() % 2 == 0) {
                // The doubled side is always the outer edge of that column, so the gap between
                // columns stays at one spacing.
                outRect.left = this.spacing * 2;
                outRect.right = (this.spacing / 2);
            } else {
                outRect.left = (this.spacing / 2);
                outRect.right = this.spacing *2;
            }
            outRect.bottom = this.spacing;
        }
    }
}
