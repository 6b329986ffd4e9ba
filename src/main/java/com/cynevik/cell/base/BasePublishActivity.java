package com.cynevik.cell.base;

import android.content.pm.ActivityInfo;

import com.cynevik.cell.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.lxj.xpopup.impl.LoadingPopupView;

import com.orhanobut.logger.Logger;
import com.lxj.xpopup.XPopup;
import app.common.util.MediaUtils;
import app.common.util.StorageUtils;
import app.image.PictureImageEngine;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Base for publishing: picks media, recompresses a single video with FFmpeg when needed, then
 * calls toPublish.
 */
public abstract class BasePublishActivity extends BaseActivity {


    private static final String TAG = BasePublishActivity.class.getSimpleName();
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    public LoadingPopupView loadingPopup;
    public CompressSubscriber ffmpegSubscriber;
    private int videoWidth;
    private int videoHeight;
    private String publishPath;

    /**
     * Holds the activity only weakly, so a pending picker callback does not keep a closed activity
     * alive.
     */
    public static class MediaResultListener implements OnResultCallbackListener<LocalMedia> {


        private WeakReference<BasePublishActivity> activityWeakReference;

        public MediaResultListener(BasePublishActivity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // 结果回调
            for (LocalMedia media : result) {
                Logger.e(TAG + "是否压缩:" + media.isCompressed());
                Logger.e(TAG + "压缩:" + media.getCompressPath());
                Logger.e(TAG + "原图:" + media.getPath());
                Logger.e(TAG + "绝对路径:" + media.getRealPath());
                Logger.e(TAG + "是否裁剪:" + media.isCut());
                Logger.e(TAG + "裁剪:" + media.getCutPath());
                Logger.e(TAG + "是否开启原图:" + media.isOriginal());
                Logger.e(TAG + "原图路径:" + media.getOriginalPath());
                Logger.e(TAG + "Android Q 特有Path:" + media.getAndroidQToPath());
                Logger.e(TAG + "宽高: " + media.getWidth() + "x" + media.getHeight());
                Logger.e(TAG + "Size: " + media.getSize());
            }
            // The reference is not null-checked, so a result that arrives after the activity is
            // collected will throw.
            BasePublishActivity publishActivity = activityWeakReference.get();

            publishActivity.selectedMedia.clear();
            publishActivity.selectedMedia.addAll(result);

            if (result.size() == 1 && PictureMimeType.isHasVideo(result.get(0).getMimeType())) {
                String videoPath;
                // Content URIs cannot be given to FFmpeg as paths, so the Android Q copy path is
                // used instead.
                if (PictureMimeType.isContent(result.get(0).getPath())) {
                    videoPath = result.get(0).getAndroidQToPath();
                } else {
                    videoPath = result.get(0).getPath();
                }

                // The file name marker matches the output name built below, so a video this code
                // produced is not compressed again.
                if (videoPath.contains("CELL_VID_")) {
                    //本地应用生成的录像不用再次压缩
                    publishActivity.toPublish();
                } else {
                    setVideoWidth(publishActivity,result.get(0).getWidth());
                    setVideoHeight(publishActivity,result.get(0).getHeight());
                    //压缩视频
                    String outPutPath = StorageUtils.getStorageDirectory() + File.separator + "CELL_VID_" + System.currentTimeMillis() + "_android.mp4";
                    setPublishPath(publishActivity,outPutPath);
                    startCompressVideo(publishActivity,videoPath, getPublishPath(publishActivity));
                }
            } else {
                //发布
                publishActivity.toPublish();
            }
        }

        @Override
        public void onCancel() {
            // 取消
            Logger.e(TAG + "PictureSelector Cancel");
        }
    }


    public void selectMedia() {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(PictureImageEngine.getInstance())
                .setPictureUIStyle(BaseActivity.createPictureSelectorStyle())
                .setPictureStyle(createPictureParameterStyle())
                .isWeChatStyle(true)
                .isUseCustomCamera(false) // 是否使用自定义相机
                .setLanguage(0)
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out))
                .isWithVideoImage(false)
                .maxSelectNum(9)
                .maxVideoSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(true)
                .isAndroidQTransform(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isOriginalImageControl(false)
                .isDisplayOriginalSize(true)
                .isEditorImage(false)
                .renameCompressFile(System.currentTimeMillis() + "_android.jpg")// 重命名压缩文件名
                .selectionMode(PictureConfig.MULTIPLE)
                .isSingleDirectReturn(false)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isEnablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .setCameraImageFormat(".png")
                .setCameraVideoFormat(".mp4")
                .setCameraAudioFormat(".amr")
                .isEnableCrop(false)
                .isCompress(true)//压缩
                .compressQuality(80)
                .synOrAsy(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .freeStyleCropMode(0)
                .isCropDragSmoothToCenter(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .isOpenClickSound(false)
                .isPreviewEggs(false)
                .cutOutQuality(90)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .videoMaxSecond(181)
                .recordVideoSecond(60)
                .forResult(new MediaResultListener(this));
    }

    /**
     * Shows or reuses the progress popup, then runs FFmpeg asynchronously: 30 fps, 1500k bitrate,
     * libx264.
     */
    private void compressVideo(String inputPath, String outputPath) {
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(activity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .isLightNavigationBar(true)
                    .asLoading(getString(R.string.progressing))
                    .show();
        } else {
            loadingPopup.show();
        }

        int maxDimension = MediaUtils.getVideoMaxDimension(inputPath);
        String commond;
        // At 3840 or more on the larger side, the longer side is scaled to 800 and -1 keeps the
        // aspect ratio. For example, 3840x2160 landscape becomes 800x450.
        if (maxDimension >= 3840) {
            if (videoWidth > videoHeight) {
                commond = "ffmpeg -y -i " + inputPath + " -r 30 -b 1500k -vcodec libx264 -vf scale=800:-1 -preset superfast " + outputPath;
            } else {
                commond = "ffmpeg -y -i " + inputPath + " -r 30 -b 1500k -vcodec libx264 -vf scale=-1:800 -preset superfast " + outputPath;
            }
        } else {
            commond = "ffmpeg -y -i " + inputPath + " -r 30 -b 1500k -vcodec libx264 -preset superfast " + outputPath;
        }
        // The command is split on spaces, so a path that contains a space breaks into separate
        // arguments.
        String[] commandLine = commond.split(" ");
        ffmpegSubscriber = new CompressSubscriber(this);
        RxFFmpegInvoke.getInstance().runCommandRxJava(commandLine).subscribe(ffmpegSubscriber);
    }

    private void onCompressed() {
        loadingPopup.dismiss();

        // Only the first item is updated; this relies on the single-video case set up in onResult.
        selectedMedia.get(0).setPath(publishPath);

        String[] uploadFileVideoSize = MediaUtils.getVideoSize(publishPath);
        // The size is re-read from the output, because scaling changes the dimensions the picker
        // reported.
        selectedMedia.get(0).setWidth(Integer.parseInt(uploadFileVideoSize[0]));
        selectedMedia.get(0).setHeight(Integer.parseInt(uploadFileVideoSize[1]));

        toPublish();
    }

    public static class CompressSubscriber extends RxFFmpegSubscriber {

        private final WeakReference<BasePublishActivity> activityRef;

        public CompressSubscriber(BasePublishActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onFinish() {
            BasePublishActivity viewModel = activityRef.get();
            if (viewModel != null) {
                onCompressFinished(viewModel);
            }
        }

        @Override
        public void onProgress(int progress, long progressTime) {
            Logger.e("进度：" + progress);
            BasePublishActivity viewModel = activityRef.get();
            if (viewModel != null) {
                // A negative progress means no percentage is known, so only the label is shown.
                if (progress < 0) {
                    viewModel.loadingPopup.setTitle(viewModel.getString(R.string.progressing));
                } else {
                    viewModel.loadingPopup.setTitle(viewModel.getString(R.string.progressing) + progress + "%");
                }
            }
        }

        /**
         * Cancel and error do nothing, so the progress popup stays open and toPublish is never
         * called.
         */
        @Override
        public void onCancel() {

        }

        @Override
        public void onError(String message) {

        }
    }

    public static void startCompressVideo(BasePublishActivity activity, String inputPath, String outPath) {
        activity.compressVideo(inputPath, outPath);
    }

    public static int setVideoWidth(BasePublishActivity activity, int width) {
        activity.videoWidth = width;
        return width;
    }

    public static int setVideoHeight(BasePublishActivity activity, int height) {
        activity.videoHeight = height;
        return height;
    }

    public static String setPublishPath(BasePublishActivity activity, String path) {
        activity.publishPath = path;
        return path;
    }

    public static String getPublishPath(BasePublishActivity activity) {
        return activity.publishPath;
    }

    public static void onCompressFinished(BasePublishActivity activity) {
        activity.onCompressed();
    }

    public abstract void toPublish();

}
