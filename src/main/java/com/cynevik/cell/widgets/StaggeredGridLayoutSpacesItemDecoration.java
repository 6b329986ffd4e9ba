/*
 * Spaces items of a two-column StaggeredGridLayoutManager so the outer edges and the gap between
 * columns match. Even span indexes get full spacing on the left and half on the right, odd ones
 * the reverse, and every item gets full spacing below. With spacing 20 px the columns meet with 10
 * + 10 = 20 px between them.
 */
package com.cynevik.cell.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.common.util.DensityUtils;

public class StaggeredGridLayoutSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public StaggeredGridLayoutSpacesItemDecoration(Context context, int space) {
        this.spacing = DensityUtils.dp2px(context, space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // Only span parity is tested; an odd spacing loses a pixel, e.g. 15 / 2 = 7 per side.
        if (layoutParams.getSpanIndex() % 2 == 0) {
            outRect.left = this.spacing;
            outRect.right = (this.spacing / 2);
        } else {
            outRect.left = (this.spacing / 2);
            outRect.right = this.spacing;
        }
        outRect.bottom = this.spacing;
    }
}
