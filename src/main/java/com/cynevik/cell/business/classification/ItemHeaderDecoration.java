package com.cynevik.cell.business.classification;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynevik.cell.R;

import app.core.base.OnSwitchListener;

import java.util.List;

/**
 * Pins the title of the category at the top of the right grid over the list; the next title
 * pushes it up. When the top category changes, the listener gets its index (the item tag) so the
 * left list can follow.
 */
public class ItemHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Tag of the category whose title is pinned; shared with GangedRvActivity, which sets it when
     * the left list is tapped.
     */
    private static String currentTag = "0";

    private final LayoutInflater inflater;
    private List<RightBean> data;
    private OnSwitchListener switchListener;
    private View titleView;
    private TextView titleText;

    public ItemHeaderDecoration(Context context, List<RightBean> data) {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    public static void setCurrentTag(String tag) {
        currentTag = tag;
    }

    public void setData(List<RightBean> data) {
        this.data = data;
    }

    public void setOnSwitchListener(OnSwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION || position >= data.size()) {
            return;
        }
        RightBean bean = data.get(position);
        if (titleView == null) {
            titleView = inflater.inflate(R.layout.item_title, parent, false);
            titleText = titleView.findViewById(R.id.tv_title);
        }
        titleText.setText(bean.getTitleName());
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        titleView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int titleHeight = titleView.getMeasuredHeight();
        titleView.layout(0, 0, width, titleHeight);

        // The last row of a category pushes the pinned title up as it scrolls out.
        int offset = 0;
        View child = parent.getLayoutManager().findViewByPosition(position);
        if (child != null && position + 1 < data.size() && !TextUtils.equals(bean.getTag(), data.get(position + 1).getTag())) {
            offset = Math.min(0, child.getBottom() - titleHeight);
        }
        canvas.save();
        canvas.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        titleView.draw(canvas);
        canvas.restore();

        if (!TextUtils.equals(bean.getTag(), currentTag)) {
            currentTag = bean.getTag();
            if (switchListener != null) {
                switchListener.onSwitchChanged(Integer.parseInt(currentTag), false);
            }
        }
    }
}
