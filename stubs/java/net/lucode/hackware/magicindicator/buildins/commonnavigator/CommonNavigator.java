// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which Maven Central does not
// serve: a horizontally scrolling row of the adapter's titles, with the indicator under them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private final HorizontalScrollView scrollView;
    private final LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private int selectedIndex = -1;

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        titleContainer = new LinearLayout(context);
        scrollView.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Titles and indicator are built as soon as an adapter is set, and the adapter is not
     * observed. The library instead builds them when the navigator is attached to a MagicIndicator
     * and rebuilds them on notifyDataSetChanged.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        titleContainer.removeAllViews();
        if (indicator instanceof View) {
            removeView((View) indicator);
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            IPagerTitleView titleView = adapter.getTitleView(getContext(), i);
            if (titleView instanceof View) {
                titleContainer.addView((View) titleView, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        selectedIndex = -1;
        if (adapter.getCount() > 0) {
            onPageSelected(0);
        }
    }

    private IPagerTitleView titleAt(int index) {
        View child = titleContainer.getChildAt(index);
        return child instanceof IPagerTitleView ? (IPagerTitleView) child : null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // leftToRight is always true here, and the indicator hears no scrolling. The library works
        // out the scroll direction and also passes scroll progress to the indicator.
        int count = titleContainer.getChildCount();
        IPagerTitleView leaving = titleAt(position);
        IPagerTitleView entering = titleAt(position + 1);
        if (leaving != null) {
            leaving.onLeave(position, count, positionOffset, true);
        }
        if (entering != null) {
            entering.onEnter(position + 1, count, positionOffset, true);
        }
    }

    @Override
    public void onPageSelected(int position) {
        int count = titleContainer.getChildCount();
        if (position == selectedIndex || position < 0 || position >= count) {
            return;
        }
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = titleAt(i);
            if (titleView == null) {
                continue;
            }
            if (i == position) {
                titleView.onSelected(i, count);
            } else if (i == selectedIndex || selectedIndex == -1) {
                titleView.onDeselected(i, count);
            }
        }
        selectedIndex = position;
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        View selected = titleContainer.getChildAt(position);
        scrollView.smoothScrollTo(Math.max(0, selected.getLeft() - (getWidth() - selected.getWidth()) / 2), 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
