/*
 * Fetches an image for a WebView through Glide, caching both source and decoded data on disk. It
 * then re-encodes the image as JPEG in memory and wraps the bytes as a web resource response. If
 * loading fails, the result is null.
 */
package app.storage;

import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;

public class WebImageLoader {
    /**
     * bitmap转换成inputstream
     */
    private static InputStream toInputStream(Bitmap bitmap, Bitmap.CompressFormat format) {
        if (bitmap == null) {
            return null;
        }
        //定义结果对象
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality is 80 of 100, and JPEG has no alpha channel, so any transparency in the source
        // image is lost.
        bitmap.compress(format, 80, out);
        byte[] rawImage = out.toByteArray();
        return new ByteArrayInputStream(rawImage);
    }

    public static WebResourceResponse loadWebImage(WebView webView, String url) {
        Bitmap bitmap = null;
        try {
            // get() blocks the calling thread until Glide finishes. Failures and interrupts are
            // printed and leave the bitmap null.
            bitmap = Glide.with(webView)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .load(url)
                    .submit()
                    .get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        InputStream is = toInputStream(bitmap, Bitmap.CompressFormat.JPEG);
        if (is != null) {
            return new WebResourceResponse("image/jpg", "UTF-8", is);
        } else {
            return null;
        }
    }
}
