// Stand-in for BigImageViewPager (cc.shinichi.library), which Maven Central does not serve:
// fetches the picture through Glide and copies it into the app's pictures folder, then tells
// the user whether that worked.
package cc.shinichi.library.tool.image;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class DownloadPictureUtil {

    public static void downloadPicture(final Context context, final String url) {
        final Context appContext = context.getApplicationContext();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean saved;
            File target = null;
            try {
                File source = Glide.with(appContext).asFile().load(url).submit().get();
                File dir = appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (dir == null) {
                    dir = new File(appContext.getFilesDir(), Environment.DIRECTORY_PICTURES);
                }
                dir.mkdirs();
                String name = fileNameOf(url);
                target = new File(dir, System.currentTimeMillis() + "_" + name);
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                saved = true;
            } catch (Exception e) {
                saved = false;
            }
            final String message = saved ? "图片已保存至 " + target.getAbsolutePath() : "图片保存失败";
            mainHandler.post(() -> Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show());
        }, "download-picture").start();
    }

    private static String fileNameOf(String url) {
        String path = url.split("\\?")[0];
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.isEmpty() ? "image.jpg" : name;
    }
}
