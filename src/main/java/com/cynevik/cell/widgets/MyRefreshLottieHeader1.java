/*
 * A pull-to-refresh header for SmartRefreshLayout that hosts a Lottie animation: the layout calls
 * onStartAnimator to start it and onFinish to stop it. setPrimaryColors stores a color that
 * onInitialized later hands to the kernel for the header background. The drag, release,
 * state-change and horizontal-drag callbacks are empty, so the animation does not follow the pull
 * distance.
 */
package com.cynevik.cell.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.cynevik.cell.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import org.jetbrains.annotations.NotNull;

public class MyRefreshLottieHeader1 extends LinearLayout implements RefreshHeader {

    /**
     * Public so callers can configure the animation after construction; it is the loading_lottie
     * view inside the inflated layout.
     */
    public LottieAnimationView lottieView;
    /**
     * Stays 0 unless setPrimaryColors runs before onInitialized reads it.
     */
    private int primaryColor;

    /**
     * Only a Context constructor exists, so this header is built in code rather than declared in
     * XML.
     */
    public MyRefreshLottieHeader1(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the layout to the header and returns the header itself, so
        // findViewById searches the inflated children.
        View view = inflater.inflate(R.layout.loading_lottie, this);
        lottieView = view.findViewById(R.id.loading_lottie);
    }

    @Override
    public void onInitialized(@NonNull @NotNull RefreshKernel kernel, int height, int extendHeight) {
        // the refresh layout paints the header background in the primary color
        kernel.requestDrawBackgroundFor(this, this.primaryColor);
    }

    @NonNull
    @Override
    @NotNull
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down with the content while it is pulled, instead of
        // staying fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // Only the first color is kept; a call with no arguments throws
        // ArrayIndexOutOfBoundsException.
        this.primaryColor = colors[0];
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull @NotNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        lottieView.playAnimation();
    }

    @Override
    public void onReleased(@NonNull @NotNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(@NonNull @NotNull RefreshLayout refreshLayout, boolean success) {
        // Returning 0 asks the layout for no extra delay before it closes the header.
        lottieView.cancelAnimation();
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * Required by the served SmartRefreshLayout 2.0.6 interface; false leaves the open animation to
     * the layout, as the library's own headers do.
     */
    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull @NotNull RefreshLayout refreshLayout, @NonNull @NotNull RefreshState oldState, @NonNull @NotNull RefreshState newState) {
    }

    @NonNull
    @Override
    @NotNull
    public View getView() {
        return this;
    }


}
