package app.render.texture;

import android.content.Context;

import com.dueeeke.videoplayer.render.TextureRenderView;

import d.q.b.e.a_2;
import d.q.b.e.c_2;

/**
 * 渲染生成工厂
 */
public class RenderViewFactory extends c_2 {

    /**
     * 新建实例
     */
    public static RenderViewFactory create() {
        return new RenderViewFactory();
    }

    @Override
    public a_2 a(Context context) {
        // Every call builds a new TextureRenderView, wrapped so its scale type follows each video
        // size.
        return new RenderViewWrapper(new TextureRenderView(context));
    }

}
