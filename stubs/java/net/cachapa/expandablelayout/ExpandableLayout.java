// Stand-in for ExpandableLayout (net.cachapa.expandablelayout), which Maven Central does not
// serve: a FrameLayout whose height animates between zero and its content's height. Reads the
// layout attributes el_expanded and el_duration by name.
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    private int duration = 300;
    private float expansion;
    private ValueAnimator animator;
    private boolean targetExpanded;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("el_expanded".equals(attrs.getAttributeName(i))) {
                    expansion = attrs.getAttributeBooleanValue(i, false) ? 1 : 0;
                } else if ("el_duration".equals(attrs.getAttributeName(i))) {
                    duration = attrs.getAttributeIntValue(i, duration);
                }
            }
        }
        targetExpanded = expansion == 1;
        setVisibility(expansion == 0 ? GONE : VISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the height scales here, and el_parallax is not read. The library can also collapse
        // horizontally when android:orientation is horizontal, and it shifts its child by the
        // parallax factor.
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }

    /** True while expanded or expanding. */
    public boolean isExpanded() {
        return targetExpanded;
    }

    public void expand() {
        setExpanded(true);
    }

    public void collapse() {
        setExpanded(false);
    }

    public void toggle() {
        setExpanded(!isExpanded());
    }

    public void setExpanded(boolean expand) {
        targetExpanded = expand;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(expansion, expand ? 1 : 0);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> setExpansion((float) animation.getAnimatedValue()));
        animator.start();
    }

    private void setExpansion(float value) {
        expansion = value;
        setVisibility(value == 0 ? View.GONE : View.VISIBLE);
        requestLayout();
    }
}
