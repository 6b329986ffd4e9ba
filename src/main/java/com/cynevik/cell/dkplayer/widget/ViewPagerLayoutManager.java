package com.cynevik.cell.dkplayer.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cynevik.cell.dkplayer.widget.OnPagerListener;

/**
 * Layout manager for one-item-per-screen paging: a PagerSnapHelper snaps each fling to a single
 * child and an OnPagerListener is told about init, release and selection.
 */
@Deprecated
public class ViewPagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    /**
     * One snap helper per manager; it is attached to the RecyclerView when this manager is
     * attached to the window.
     */
    private PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnPagerListener pageListener;
    // Last scroll offset, its sign tells the scroll direction
    private int scrollDelta;

    public ViewPagerLayoutManager(Context context, int orientation) {
        this(context, orientation, false);
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Optional; every callback checks for null, so leaving it unset just silences the events.
     */
    public void setPageListener(OnPagerListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The snap helper must be attached here, or findSnapView in the idle state has no snapping
        // to rely on and pages can stop halfway.
        snapHelper.attachToRecyclerView(view);
        // Registering this manager as child listener is what drives onInit and onPageRelease; each
        // attach adds the listener again.
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        // Only the first attached child counts as initialization, so onInit fires when the first
        // page appears, not for neighbours laid out later.
        if (null != pageListener && getChildCount() == 1) {
            pageListener.onInit();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        // A delta of zero, as before any scroll, is reported like a forward scroll (true).
        if (scrollDelta >= 0) {
            //向上滑动
            if (null != pageListener) pageListener.onPageRelease(true, getPosition(view));
        } else {
            //向下滑动
            if (null != pageListener) pageListener.onPageRelease(false, getPosition(view));
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE: // 滚动停止
                // The snapped view is the one centred by the snap helper once scrolling stops; it
                // is null when there are no children.
                View viewIdle = snapHelper.findSnapView(this); // 获取当前的View
                if (viewIdle != null) {

                    int position = getPosition(viewIdle);
                    // Selection is reported only when exactly one child is on screen, so a
                    // half-settled state with two visible pages reports nothing.
                    if (null != pageListener && getChildCount() == 1) {
                        // The second argument is true on the last item, e.g. position 9 with 10
                        // items.
                        pageListener.onPageSelected(position, position == (getItemCount() - 1));
                    }
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING: // 手指做出拖的动作，手指触摸着的时候的状态
            case RecyclerView.SCROLL_STATE_SETTLING: // 手指没有接触屏幕，但是屏幕还在滚动状态时的状态
                break;
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Recorded before the super call so a child detached during this scroll sees the current
        // direction.
        scrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

}
