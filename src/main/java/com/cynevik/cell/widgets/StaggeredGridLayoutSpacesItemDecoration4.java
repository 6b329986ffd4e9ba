/*
 * Two-column staggered spacing with doubled outer margins, applied to every item including
 * position 0. Even spans get 2 × spacing on the left and half on the right, odd spans the mirror,
 * with spacing below each item. With spacing 20 px the outer edges get 40 px and the column gap 10
 * + 10 = 20 px.
 */
package com.cynevik.cell.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.common.util.DensityUtils;

public class StaggeredGridLayoutSpacesItemDecoration4 extends RecyclerView.ItemDecoration {
    private int spacing;

    public StaggeredGridLayoutSpacesItemDecoration4(Context context, int space) {
        this.spacing = DensityUtils.dp2px(context, space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view);
        if (layoutParams.getSpanIndex() % 2 == 0) {
            outRect.left = this.spacing * 2;
            outRect.right = (this.spacing / 2);
        } else {
            outRect.left = (this.spacing / 2);
            outRect.right = this.spacing *2;
        }
        outRect.bottom = this.spacing;
    }
}
