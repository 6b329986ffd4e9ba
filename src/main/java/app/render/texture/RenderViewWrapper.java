/*
 * Delegates every IRenderView call to the wrapped view and adds one behavior: setVideoSize ignores
 * non-positive sizes and, after passing a valid size on, picks a scale type from the aspect.
 */
package app.render.texture;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.render.IRenderView;

/**
 * 渲染视图包装
 */
public class RenderViewWrapper implements IRenderView {
    /**
     * 包装渲染视图
     */
    private IRenderView renderView;

    public RenderViewWrapper(@NonNull IRenderView renderView) {
        this.renderView = renderView;
    }

    @Override
    public Bitmap doScreenShot() {
        return renderView.doScreenShot();
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        // Zero or negative dimensions are ignored entirely, so the wrapped view keeps its previous
        // size and scale type.
        if (videoWidth <= 0 || videoHeight <= 0) {
            return;
        }

        renderView.setVideoSize(videoWidth, videoHeight);

        // 竖版视频
        if (videoHeight > videoWidth) {
            renderView.setScaleType(5);
        }
        // 横版视频
        else {
            renderView.setScaleType(0);
        }
    }

    @Override
    public void attachToPlayer(@NonNull xyz.doikki.videoplayer.player.AbstractPlayer player) {
        renderView.attachToPlayer(player);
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
