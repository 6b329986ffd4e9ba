/*
 * Reads image and video dimensions from file paths: images through a bounds-only bitmap decode,
 * and videos through metadata strings from MediaMetadataRetriever.
 */
package app.common.util;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.orhanobut.logger.Logger;

/**
 * 音视频工具类
 */
public class MediaUtils {

    /**
     * 获取图片大小
     */
    public static int[] getImageSize(String imagePath) {
        BitmapFactory.Options options = new  BitmapFactory.Options();
        // Only bounds are decoded, so outWidth and outHeight are filled without loading pixels,
        // and the decode's null result is ignored.
        options.inJustDecodeBounds =true;
        BitmapFactory.decodeFile(imagePath, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * 获取视频大小
     */
    public static String[] getVideoSize(String videoPath) {
        // Returns width and height as strings, swapped when the rotation tag is 90 or 270, so a
        // 1920x1080 clip tagged 90 yields {1080, 1920}.
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        r.setDataSource(videoPath);
        // 宽高
        String videoW = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String videoH = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        // 获取视频的旋转角度，"90"表示顺时针旋转90度，"270"表示顺时针旋转270度
        String rotation = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        Logger.e("MediaUtil" + videoW);
        Logger.e("MediaUtil" + videoH);
        Logger.e("MediaUtil" + rotation);
        //兼容视频旋转的情况
        return rotation.equals("90") || rotation.equals("270") ? new String[]{videoH, videoW} : new String[]{videoW, videoH};
    }

    /**
     * 获取视频较长一边的大小
     */
    public static int getVideoMaxDimension(String videoPath) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        r.setDataSource(videoPath);
        // 宽高
        String videoW = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String videoH = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        // Rotation is ignored here, and the larger raw dimension is returned, e.g. 1920 for
        // 1920x1080.
        return Math.max(Integer.parseInt(videoW), Integer.parseInt(videoH));
    }
}
