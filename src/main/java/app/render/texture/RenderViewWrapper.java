package app.render.texture;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import d.q.b.e.a_2;

/**
 * 渲染视图包装
 */
public class RenderViewWrapper implements a_2 {
    /**
     * 包装渲染视图
     */
    private a_2 renderView;

    public RenderViewWrapper(@NonNull a_2 renderView) {
        this.renderView = renderView;
    }

    @Override
    public Bitmap a() {
        return renderView.a();
    }

    @Override
    public void b(int videoWidth, int videoHeight) {
        // Zero or negative sizes return early, so neither the wrapped view's size nor its scale
        // type changes.
        if (videoWidth <= 0 || videoHeight <= 0) {
            return;
        }

        // Size goes to the wrapped view first; the scale type set below overrides any value passed
        // earlier through setScaleType.
        renderView.b(videoWidth, videoHeight);

        // 竖版视频
        if (videoHeight > videoWidth) {
            // Only strictly taller-than-wide gets 5: 720x1280 gives 5, while 1280x720 and a square
            // 1080x1080 give 0.
            renderView.setScaleType(5);
        }
        // 横版视频
        else {
            renderView.setScaleType(0);
        }
    }

    @Override
    public void c(@NonNull d.q.b.d.a_2 player) {
        renderView.c(player);
    }

    @Override
    public View getView() {
        return renderView.getView();
    }

    @Override
    public void release() {
        renderView.release();
    }

    @Override
    public void setScaleType(int scaleType) {
        renderView.setScaleType(scaleType);
    }

    @Override
    public void setVideoRotation(int degree) {
        renderView.setVideoRotation(degree);
    }
}
