/*
 * Two-column staggered spacing that puts the vertical spacing above each item instead of below it.
 * Even spans get full spacing left and half right, odd spans the reverse. Because of this, the
 * first row gets a top margin and the last row none; with spacing 20 px, columns are separated by
 * 20 px.
 */
package com.cynevik.cell.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.common.util.DensityUtils;

public class StaggeredGridLayoutSpacesItemDecoration3 extends RecyclerView.ItemDecoration {
    private int spacing;

    public StaggeredGridLayoutSpacesItemDecoration3(Context context, int space) {
        this.spacing = DensityUtils.dp2px(context, space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast throws ClassCastException if the RecyclerView uses a different layout manager.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (layoutParams.getSpanIndex() % 2 == 0) {
            outRect.left = this.spacing;
            outRect.right = (this.spacing / 2);
        } else {
            outRect.left = (this.spacing / 2);
            outRect.right = this.spacing;
        }
        outRect.top = this.spacing;
    }
}
