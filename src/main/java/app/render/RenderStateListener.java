/*
 * Declares callbacks for render type, orientation and release changes; the interface is marked
 * deprecated.
 */
package app.render;

/**
 * 渲染状态回调
 */
@Deprecated
public interface RenderStateListener {

    void onRenderChanged(int renderType, boolean isVolume);

    void onOrientationChanged(boolean isLandscape, int screenOrientation);

    void onRenderReleased();
}
