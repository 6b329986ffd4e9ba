/*
 * Text view that folds long text to a fixed line count and toggles on tap. The expanded flag, line
 * limit and ellipsis are kept in step through collapse(), which the constructor and
 * setText(CharSequence, BufferType) both call.
 */
package com.cynevik.cell.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可展开文本: shows COLLAPSED_LINES lines with an ellipsis; a tap expands or collapses it. New
 * text starts collapsed.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 3;

    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        collapse();
        // The click listener is the only place that expands; a second tap collapses again.
        setOnClickListener(v -> {
            if (expanded) {
                collapse();
            } else {
                expanded = true;
                // MAX_VALUE lines and no ellipsis lift the limit.
                setMaxLines(Integer.MAX_VALUE);
                setEllipsize(null);
            }
        });
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Resetting after super.setText means a view reused for new text starts folded even if the
        // old text was open.
        collapse();
    }

    private void collapse() {
        expanded = false;
        setMaxLines(COLLAPSED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
