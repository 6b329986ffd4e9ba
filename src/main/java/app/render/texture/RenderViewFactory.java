/*
 * Supplies the video player with texture-based render views, each wrapped in RenderViewWrapper so
 * that video size changes also pick a scale type; create returns a new factory each time.
 */
package app.render.texture;

import android.content.Context;

import xyz.doikki.videoplayer.render.TextureRenderView;

import xyz.doikki.videoplayer.render.IRenderView;

/**
 * 渲染生成工厂
 */
public class RenderViewFactory extends xyz.doikki.videoplayer.render.RenderViewFactory {

    /**
     * 新建实例
     */
    public static RenderViewFactory create() {
        return new RenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        return new RenderViewWrapper(new TextureRenderView(context));
    }

}
