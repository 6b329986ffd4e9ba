// Stand-in for MarqueeView (com.gongwen.marqueen), which Maven Central does not serve: turns
// each data item into the view a MarqueeView flips through.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    private final List<T> marqueeViews = new ArrayList<>();
    private MarqueeView<T, E> marqueeView;

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    public abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        marqueeViews.clear();
        for (E data : datas) {
            marqueeViews.add(generateMarqueeItemView(data));
        }
        if (marqueeView != null) {
            marqueeView.refreshChildViews();
        }
    }

    public List<T> getMarqueeViews() {
        return marqueeViews;
    }

    void attachedToMarqueeView(MarqueeView<T, E> marqueeView) {
        this.marqueeView = marqueeView;
    }
}
