/*
 * Glide transformation that rounds all four corners with TransformationUtils.roundedCorners,
 * converting the dp radius to pixels at draw time. Equality, hash and the disk cache key depend
 * only on radiusDp.
 */
package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 圆角 (Glide): all four corners with the given radius in dp, 4dp by default.
 */
public class CornerRadiusTransformation extends BitmapTransformation {

    private static final String ID = "app.image.CornerRadiusTransformation";

    private final int radiusDp;

    public CornerRadiusTransformation() {
        this(4);
    }

    public CornerRadiusTransformation(int radiusDp) {
        this.radiusDp = radiusDp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Converts using the system display density, rounding to the nearest pixel: 4dp at density
        // 3 gives 12.5, which is cut to 12 px.
        int radius = (int) (radiusDp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        // The radius is kept at 1 px or more, so radiusDp 0 still rounds by 1 px.
        return TransformationUtils.roundedCorners(pool, toTransform, Math.max(1, radius));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerRadiusTransformation && ((CornerRadiusTransformation) o).radiusDp == radiusDp;
    }

    @Override
    public int hashCode() {
        return (ID + radiusDp).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Gives "app.image.CornerRadiusTransformation4" for the default. This must stay in step
        // with equals and hashCode.
        messageDigest.update((ID + radiusDp).getBytes(StandardCharsets.UTF_8));
    }
}
