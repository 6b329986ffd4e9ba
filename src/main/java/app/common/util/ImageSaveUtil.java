/*
 * Writes a bitmap into the shared Pictures/cell album and returns where it went. On Android Q and
 * later it inserts a MediaStore row and compresses the bitmap into the stream it opens for that
 * row. Before Q it writes a file under the public Pictures directory and broadcasts a media scan.
 * A write failure gives null, and the bitmap is recycled afterwards only when asked.
 */
package app.common.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 保存图片到相册 (ImageSaveUtils is the same class)
 */
public final class ImageSaveUtil {

    private static final String ALBUM = "cell";

    private ImageSaveUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Saves the bitmap to the album (Pictures/cell) and returns its Uri, or null when it could not
     * be written. recycle frees the bitmap afterwards.
     */
    public static Uri saveBitmap(Context context, Bitmap bitmap, Bitmap.CompressFormat format, int quality,
                                 boolean recycle) {
        // Any format other than PNG gets the .jpg name and, on Q and later, the image/jpeg type.
        String extension = format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg";
        String name = "IMG_" + System.currentTimeMillis() + extension;
        // The Uri stays null when MediaStore refuses the insert, so in that case nothing is
        // written and null is returned.
        Uri uri = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Images.Media.MIME_TYPE, format == Bitmap.CompressFormat.PNG ? "image/png" : "image/jpeg");
                // RELATIVE_PATH places the entry in Pictures/cell without naming a file path.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + ALBUM);
                uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                        bitmap.compress(format, quality, out);
                    }
                }
            } else {
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ALBUM);
                // mkdirs does nothing when the album directory already exists.
                dir.mkdirs();
                File file = new File(dir, name);
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(format, quality, out);
                }
                uri = Uri.fromFile(file);
                // Lets the gallery see the new file.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            }
        } catch (IOException e) {
            e.printStackTrace();
            uri = null;
        }
        // Recycling only after the write keeps the bitmap usable while it is compressed, and the
        // isRecycled check lets a bitmap the caller has already freed pass through.
        if (recycle && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return uri;
    }

    public static Uri saveToAlbum(Context context, Bitmap bitmap, Bitmap.CompressFormat format, int quality,
                                  boolean recycle) {
        return saveBitmap(context, bitmap, format, quality, recycle);
    }
}
