// Stand-in for MarqueeView (com.gongwen.marqueen), which Maven Central does not serve: a
// ViewFlipper over the views of a MarqueeFactory, flipping every 3 s.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

public class MarqueeView<T extends View, E> extends ViewFlipper {
    private MarqueeFactory<T, E> factory;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is set after super, so 3000 ms overwrites any android:flipInterval from XML that
        // ViewFlipper itself would have applied.
        setFlipInterval(3000);
    }

    public void setAnimation(int inAnimResId, int outAnimResId) {
        setInAnimation(getContext(), inAnimResId);
        setOutAnimation(getContext(), outAnimResId);
    }

    public void setMarqueeFactory(MarqueeFactory<T, E> factory) {
        this.factory = factory;
        factory.attachedToMarqueeView(this);
        refreshChildViews();
    }

    void refreshChildViews() {
        removeAllViews();
        for (T view : factory.getMarqueeViews()) {
            if (view.getParent() != null) {
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
    }
}
