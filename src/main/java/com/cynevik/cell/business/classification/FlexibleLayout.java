package com.cynevik.cell.business.classification;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Page frame that shows either its content or a state message (empty, network error). The
 * subclass makes the content and loads the data; a tap on the error message loads again.
 */
public abstract class FlexibleLayout extends FrameLayout {

    public enum State {
        Normal, Empty, NetWorkError
    }

    private ViewGroup contentView;
    private TextView stateView;

    public FlexibleLayout(Context context) {
        super(context);
    }

    public abstract ViewGroup createContentView();

    public abstract void onLoadData();

    /**
     * Adds the content and starts loading.
     */
    public void show() {
        if (contentView == null) {
            contentView = createContentView();
            addView(contentView);
            stateView = new TextView(getContext());
            stateView.setGravity(Gravity.CENTER);
            stateView.setTextColor(0xFF999999);
            stateView.setVisibility(GONE);
            stateView.setOnClickListener(v -> {
                setState(State.Normal);
                onLoadData();
            });
            addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        onLoadData();
    }

    public void setState(State state) {
        if (contentView == null) {
            return;
        }
        contentView.setVisibility(state == State.Normal ? VISIBLE : GONE);
        stateView.setVisibility(state == State.Normal ? GONE : VISIBLE);
        stateView.setClickable(state == State.NetWorkError);
        if (state == State.Empty) {
            stateView.setText("暂无数据");
        } else if (state == State.NetWorkError) {
            stateView.setText("网络异常，点击重试");
        }
    }
}
