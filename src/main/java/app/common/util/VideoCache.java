package app.common.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 视频缓存 (VideoCacheManager / ProxyCacheManager are the same class): videos are downloaded
 * ahead of playback into the cache dir, and a video already downloaded plays from its file.
 */
public final class VideoCache {

    private static VideoCache instance;

    private final File cacheDir;
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<String, Future<?>> preloads = new ConcurrentHashMap<>();

    private VideoCache(Context context) {
        cacheDir = new File(context.getApplicationContext().getCacheDir(), "video-cache");
        cacheDir.mkdirs();
    }

    public static synchronized VideoCache get(Context context) {
        if (instance == null) {
            instance = new VideoCache(context);
        }
        return instance;
    }

    public static VideoCache getProxy(Context context) {
        return get(context);
    }

    /**
     * Whether any video has been cached yet.
     */
    public static boolean hasCache(Context context) {
        String[] files = get(context).cacheDir.list();
        return files != null && files.length > 0;
    }

    /**
     * The cached file's uri when the video is fully downloaded, else the url itself.
     */
    public String getProxyUrl(String url) {
        File file = fileFor(url);
        return file.exists() ? Uri.fromFile(file).toString() : url;
    }

    /**
     * Starts downloading the video in the background (one at a time); position is the list
     * position the video belongs to.
     */
    public void preload(final String url, int position) {
        if (url == null || fileFor(url).exists() || preloads.containsKey(url)) {
            return;
        }
        preloads.put(url, executor.submit(() -> {
            download(url);
            preloads.remove(url);
        }));
    }

    /**
     * Cancels a pending or running download of the url.
     */
    public void remove(String url) {
        Future<?> future = url == null ? null : preloads.remove(url);
        if (future != null) {
            future.cancel(true);
        }
    }

    /**
     * Cancels every pending download; the cached files stay.
     */
    public void release() {
        for (String url : preloads.keySet()) {
            remove(url);
        }
    }

    private void download(String url) {
        File file = fileFor(url);
        File partial = new File(file.getPath() + ".download");
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    out.write(buffer, 0, read);
                }
            }
            // Only a complete download gets the final name.
            partial.renameTo(file);
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            partial.delete();
        }
    }

    private File fileFor(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes());
            return new File(cacheDir, String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            return new File(cacheDir, String.valueOf(url.hashCode()));
        }
    }
}
