/*
 * Covers the page content with a status panel and reports taps on it to a retry listener. The
 * panel holds a drawable or a looping Lottie icon and a grey hint. It is built only on the first
 * show(), so setIcon, setAnimResource and setHint do nothing until show() has run. hide() stops
 * the animation and makes the panel invisible without removing it, so later shows reuse the same
 * views.
 */
package com.cynevik.cell;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;

import app.common.util.DensityUtils;

/**
 * 状态布局 (加载中、空数据、请求错误): covers the page content while shown; a click on it runs the retry
 * listener.
 */
public class StatusLayout extends FrameLayout {

    /**
     * Null until the first show(); isShow and hide both treat null as not shown.
     */
    private LinearLayout mainLayout;
    private LottieAnimationView iconView;
    private TextView hintView;
    private StatusRetryListener retryListener;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The status views are built on the first show, so a page that never shows a status pays
     * nothing.
     */
    private void initLayout() {
        mainLayout = new LinearLayout(getContext());
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setGravity(Gravity.CENTER);
        // Clickable so taps on the panel end here instead of reaching the content below; the
        // listener is read at tap time, so setting it later still works.
        mainLayout.setClickable(true);
        mainLayout.setOnClickListener(v -> {
            if (retryListener != null) {
                retryListener.onRetry(StatusLayout.this);
            }
        });

        int iconSize = DensityUtils.dp2px(getContext(), 150);
        iconView = new LottieAnimationView(getContext());
        mainLayout.addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));

        hintView = new TextView(getContext());
        hintView.setGravity(Gravity.CENTER);
        hintView.setTextSize(14);
        hintView.setTextColor(0xFF999999);
        mainLayout.addView(hintView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Added last, so it draws above the children already present and covers them.
        addView(mainLayout, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void show() {
        if (mainLayout == null) {
            initLayout();
        }
        if (isShow()) {
            return;
        }
        mainLayout.setVisibility(VISIBLE);
    }

    public void hide() {
        if (mainLayout == null || !isShow()) {
            return;
        }
        iconView.cancelAnimation();
        // An INVISIBLE panel neither draws nor takes taps, and isShow reports false afterwards.
        mainLayout.setVisibility(INVISIBLE);
    }

    public boolean isShow() {
        return mainLayout != null && mainLayout.getVisibility() == VISIBLE;
    }

    public void setIcon(int drawableId) {
        setIcon(ContextCompat.getDrawable(getContext(), drawableId));
    }

    public void setIcon(Drawable drawable) {
        if (iconView == null) {
            return;
        }
        iconView.cancelAnimation();
        iconView.setImageDrawable(drawable);
    }

    /**
     * 播放 Lottie 动画 (a raw resource), looping
     */
    public void setAnimResource(int rawId) {
        if (iconView == null) {
            return;
        }
        iconView.setAnimation(rawId);
        // A repeat count of -1 is Lottie's infinite value, so the animation loops until setIcon or
        // hide cancels it.
        iconView.setRepeatCount(-1);
        iconView.playAnimation();
    }

    public void setHint(int stringId) {
        setHint(getResources().getString(stringId));
    }

    public void setHint(CharSequence text) {
        if (hintView == null) {
            return;
        }
        if (text == null) {
            text = "";
        }
        hintView.setText(text);
    }

    /**
     * 设置背景颜色 (a color resource id)
     */
    public void setBackGroundColor(int colorId) {
        // Takes a color resource id rather than a color value; ContextCompat resolves it against
        // the context's theme.
        setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
    }

    public void setOnRetryListener(StatusRetryListener listener) {
        retryListener = listener;
    }

    /**
     * 重试监听
     */
    public interface StatusRetryListener {
        void onRetry(StatusLayout layout);
    }
}
