/*
 * Item decoration for a vertical list that reserves height px under items and paints that strip in
 * one colour. getItemOffsets and onDraw apply the same test, so a line is drawn only where space
 * was reserved. Instances come from create(), since the constructor is private.
 */
package com.cynevik.cell.widgets.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线: a line of the given colour and height (px) below every item but the last.
 */
public class BaseDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;

    private BaseDecoration(int color, int height) {
        paint.setColor(color);
        this.height = height;
    }

    public static BaseDecoration create(int color, int height) {
        return new BaseDecoration(color, height);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // There is no offset when there is no adapter, when the view has no adapter position (as
        // while it is being removed), or for the last item. With 5 items, positions 0 to 3 get
        // height px below them and 4 gets none.
        if (adapter != null && position != RecyclerView.NO_POSITION && position < adapter.getItemCount() - 1) {
            outRect.bottom = height;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The line spans the list width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1) {
                continue;
            }
            // Drawn from the child's bottom edge into the gap reserved below it; onDraw paints
            // beneath the items.
            int top = child.getBottom();
            canvas.drawRect(left, top, right, top + height, paint);
        }
    }
}
