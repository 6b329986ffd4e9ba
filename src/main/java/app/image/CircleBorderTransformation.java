/*
 * Glide transformation that clips a bitmap to a rounded rectangle, inset by margin on every side,
 * and can stroke a border along that outline. radii() maps the corner code to per-corner radii.
 * key() builds one string from all settings, which equals, hashCode and the disk cache key share,
 * so cached results are reused only for identical settings.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.BitmapTransformation;

/**
 * 圆角加描边 (Glide). corner picks the rounded corners like RoundedCornersTransformation.CornerType
 * (0 all, 1-4 one corner, 5 top, 6 bottom, 7 left, 8 right; others all).
 */
public class CircleBorderTransformation extends BitmapTransformation {

    private static final String ID = "app.image.CircleBorderTransformation";

    private final int radius;
    private final int margin;
    private final int borderWidth;
    private final int borderColor;
    private final int corner;

    public CircleBorderTransformation(Context context, int radius, int margin, int borderWidth, int borderColor,
                                      int corner) {
        this.radius = radius;
        this.margin = margin;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.corner = corner;
    }

    @Override
    protected Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                               int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source's size, and setHasAlpha keeps the pixels outside the rounded
        // rectangle transparent.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);

        // With margin 10 on a 200 by 100 bitmap, the shape spans 10 to 190 across and 10 to 90
        // down.
        RectF rect = new RectF(margin, margin, width - margin, height - margin);
        Path path = new Path();
        path.addRoundRect(rect, radii(), Path.Direction.CW);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader is not shifted, so each pixel keeps its place: the margin trims the picture's
        // edges instead of shrinking it.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawPath(path, paint);

        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderWidth);
            border.setColor(borderColor);
            RectF inner = new RectF(rect);
            // A stroke straddles its path, so insetting by half the width keeps the whole border
            // inside the shape. Width 4 is inset by 2 and covers 0 to 4 pixels in from the edge.
            inner.inset(borderWidth / 2f, borderWidth / 2f);
            Path borderPath = new Path();
            borderPath.addRoundRect(inner, radii(), Path.Direction.CW);
            canvas.drawPath(borderPath, border);
        }
        return bitmap;
    }

    /**
     * Corner radii in the order top-left, top-right, bottom-right, bottom-left (x and y each).
     */
    private float[] radii() {
        boolean topLeft = corner == 0 || corner == 1 || corner == 5 || corner == 7 || corner > 8;
        boolean topRight = corner == 0 || corner == 2 || corner == 5 || corner == 8 || corner > 8;
        boolean bottomLeft = corner == 0 || corner == 3 || corner == 6 || corner == 7 || corner > 8;
        // Values above 8 round all corners, just like 0. A negative value matches no test and
        // leaves all corners square.
        boolean bottomRight = corner == 0 || corner == 4 || corner == 6 || corner == 8 || corner > 8;
        float r = radius;
        return new float[]{topLeft ? r : 0, topLeft ? r : 0, topRight ? r : 0, topRight ? r : 0,
                bottomRight ? r : 0, bottomRight ? r : 0, bottomLeft ? r : 0, bottomLeft ? r : 0};
    }

    private String key() {
        // For example, radius 8, margin 0, border 2, colour -1 and corner 0 give
        // "app.image.CircleBorderTransformation8_0_2_-1_0".
        return ID + radius + "_" + margin + "_" + borderWidth + "_" + borderColor + "_" + corner;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleBorderTransformation && ((CircleBorderTransformation) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
