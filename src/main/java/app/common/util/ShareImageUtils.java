/*
 * Downloads an image through Glide with a centre crop and rounded corners, then saves it as a
 * low-quality JPEG with a fixed name under the storage directory. The static savedImagePath links
 * the save step to later deletion and loading. cacheShareImage deletes the previous file first,
 * and loadSavedBitmap can only read the new image once the asynchronous save has stored its path.
 */
package app.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;

import app.image.CornerRadiusTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件名：ShareImageUtils
 * 描    述：处理分享图片的工具类
 */
public class ShareImageUtils {
    //用于保存分享图片缓存地址
    public static String savedImagePath = "";
    //需要保存的设备端存储路径，图片名固定
    public static String imageFileName = "shareimage";

    /**
     * Does nothing until a save has recorded a path.
     */
    public static void deleteSavedImage() {
        if (StringUtils.isEmpty(savedImagePath)) {
            return;
        }

        File savedImageFile = new File(savedImagePath);
        if (savedImageFile.exists()) {
            savedImageFile.delete();
        }
    }

    /**
     * 缓存分享图片至本地
     */
    public static void cacheShareImage(final Context context, final String imageUrl) {
        // The old file is deleted before the download starts, so it is gone even if the new load
        // never completes.
        deleteSavedImage();

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop()
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
                .transform(new CornerRadiusTransformation());

        // The target callback runs after the load finishes, so the file and savedImagePath are
        // updated some time after this method returns.
        Glide.with(context).asBitmap().load(imageUrl).apply(requestOptions)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(final Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        saveBitmapToFile(context, bitmap);
                    }
                });
    }

    /**
     * 加载保存的图片
     */
    public static Bitmap loadSavedBitmap() {
        try {
            return BitmapFactory.decodeStream(new FileInputStream(savedImagePath));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 保存 bitmap 对象至本地文件中
     */
    public static void saveBitmapToFile(Context context, Bitmap bitmap) {

        String path = StorageUtils.getStorageDirectory();
        FileOutputStream outputStream = null;

        File tFile = null;
        try {
            // The fixed name means each save overwrites the previous image at the same path.
            tFile = new File(path + File.separator + imageFileName + ".jpg");
            if (!tFile.exists()) {
                tFile.getParentFile().mkdirs();
                tFile.createNewFile();
            }

            outputStream = new FileOutputStream(tFile);
            // A quality of 25 out of 100 keeps the file small at the cost of detail.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 25, outputStream);// 把数据写入文件
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
        }

        savedImagePath = tFile.getAbsolutePath();
    }
}
