/*
 * Works like the plain two-column spacing decoration, giving full outer spacing, a half-spacing
 * share on each side of the column gap and spacing below, except that the item at adapter position
 * 0 gets no offsets at all. With spacing 20 px, every other item gets 20 px at its outer edge and
 * 10 px toward the gap.
 */
package com.cynevik.cell.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.common.util.DensityUtils;

public class StaggeredGridLayoutSpacesItemDecoration1 extends RecyclerView.ItemDecoration {
    private int spacing;

    public StaggeredGridLayoutSpacesItemDecoration1(Context context, int space) {
        this.spacing = DensityUtils.dp2px(context, space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view);
        // RecyclerView passes in a zeroed rect, so skipping position 0 leaves it flush;
        // NO_POSITION (-1) is not 0 and still gets spacing.
        if (position != 0) {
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
}
