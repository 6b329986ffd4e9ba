package app.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 下载网络图片并保存: a copy goes to the album, and a local file is handed to the callback (for
 * example to upload it again).
 */
public final class ImageSaver {

    private ImageSaver() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * The callback runs on the main thread once the image is saved; nothing is called when the
     * download fails.
     */
    public static void saveImage(final Context context, String url, final SaveCallback callback) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
                File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    resource.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                ImageSaveUtil.saveBitmap(context, resource, Bitmap.CompressFormat.JPEG, 100, false);
                callback.onSaved(file.getAbsolutePath(), Uri.fromFile(file));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public interface SaveCallback {
        void onSaved(String localPath, Uri imageUri);
    }
}
