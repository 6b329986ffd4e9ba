/*
 * Loads images for the customer-service SDK through Glide. The sync path always returns null, so
 * every image arrives asynchronously through loadImage, which decodes the URI to a bitmap at the
 * requested size and reports the result or the failure to the SDK's listener.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * 七鱼客服图片加载 (Glide)
 */
public class GlideImageLoader implements UnicornImageLoader {

    private final Context context;

    public GlideImageLoader(Context context) {
        // The application context ties the Glide requests to the app's lifetime, so they are not
        // paused or cancelled along with any one activity.
        this.context = context.getApplicationContext();
    }

    /**
     * No synchronous load: a null result makes the SDK call loadImage instead.
     */
    @Nullable
    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        return null;
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        // The SDK passes 0 when it wants the original size.
        if (width <= 0 || height <= 0) {
            // CustomTarget accepts only positive sizes or SIZE_ORIGINAL. If either side is 0, both
            // become original, so 300 by 0 loads the full-size bitmap.
            width = height = com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;
        }
        Glide.with(context).asBitmap().load(uri)
                .into(new CustomTarget<Bitmap>(width, height) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        if (listener != null) {
                            listener.onLoadComplete(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (listener != null) {
                            // No cause is passed on, so the SDK only learns that the load failed.
                            listener.onLoadFailed(null);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }
}
