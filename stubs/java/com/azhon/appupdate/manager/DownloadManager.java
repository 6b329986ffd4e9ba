// Stand-in for AppUpdate (com.azhon.appupdate), which Maven Central does not serve: downloads
// the URL on a worker thread into the app's external cache folder (internal cache when there is
// none) and reports start, progress, the file or the error on the main thread.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

public class DownloadManager {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String apkName = "";
    private String apkUrl = "";
    private int smallIcon;
    private UpdateConfiguration configuration = new UpdateConfiguration();

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /** A manager for one download (the library keeps one; a new one each call keeps no old context). */
    public static DownloadManager getInstance(Context context) {
        return new DownloadManager(context);
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /** The notification icon: no notification is posted by this stand-in (see UpdateConfiguration). */
    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void download() {
        final OnDownloadListener listener = configuration.getOnDownloadListener();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        final File file = new File(dir, apkName);
        final String url = apkUrl;
        if (listener != null) {
            listener.start();
        }
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                // the request line carries the path percent-encoded (the file names are Chinese)
                connection = (HttpURLConnection) new URL(new URI(url).toASCIIString()).openConnection();
                int max = connection.getContentLength();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int total = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        total += read;
                        final int progress = total;
                        if (listener != null) {
                            mainHandler.post(() -> listener.downloading(max, progress));
                        }
                    }
                }
                if (listener != null) {
                    mainHandler.post(() -> listener.done(file));
                }
            } catch (Exception e) {
                if (configuration.isEnableLog()) {
                    Log.e("AppUpdate.DownloadManager", "download failed: " + url, e);
                }
                if (listener != null) {
                    mainHandler.post(() -> listener.error(e));
                }
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }, "app-update-download").start();
    }
}
