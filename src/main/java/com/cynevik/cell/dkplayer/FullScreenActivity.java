/*
 * Plays one video in a full-screen activity. start() packs the video URL and two size strings into
 * the Intent, and initData() reads them back under the same keys. initData() also binds the views
 * and builds a StandardVideoController with completion, error, prepare, title, playback-control
 * and gesture components. It then starts looped playback. The lifecycle overrides pause, resume
 * and release that single VideoView, each skipping the call while it is still unbound.
 */
package com.cynevik.cell.dkplayer;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.player.VideoView;
import com.gyf.immersionbar.ImmersionBar;

import app.business.BusinessUtils;

import me.jessyan.autosize.AutoSize;

/**
 * 全面屏视频播放界面
 */
public class FullScreenActivity extends BaseActivity {
    private VideoView videoView;
    private ImageView backButton;
    private String videoUrl,width,height;

    /**
     * The extras are stored under "videoUrl", "width" and "height", and initData() reads back
     * those same keys, so renaming a key here needs the matching change there.
     */
    public static void start(Activity activity, String videoUrl,String width,String height) {
        Intent intent = new Intent(activity, FullScreenActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("width", width);
        intent.putExtra("height", height);
        activity.startActivity(intent);
    }

    private void initListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        videoUrl = getString("videoUrl");
        width = getString("width");
        height = getString("height");
        // Both views are looked up first because ImmersionBar, the URL setup and initListener()
        // below all dereference them, and would hit a null field otherwise.
        videoView = findViewById(R.id.videoView);
        backButton = findViewById(R.id.ivBack);
        ImmersionBar.with(activity).titleBar(backButton).init();
        // The raw URL is passed through BusinessUtils.toImageUrl before being handed to the
        // player. Looping makes the clip restart when it ends instead of stopping.
        videoView.setUrl(BusinessUtils.toImageUrl(videoUrl));
        videoView.setLooping(true);
        BaseVideoController controller = new StandardVideoController(this);
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new PrepareView(this));
        controller.addControlComponent(new TitleView(this));
        controller.addControlComponent(new VodControlView(activity));
        controller.addControlComponent(new GestureView(this));
        // The controller and its components are attached before start(), so they are in place when
        // playback begins.
        videoView.setVideoController(controller);
        videoView.start();
        initListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Density is re-adapted only when the device rotates to landscape. A change to portrait
        // leaves AutoSize's current values as they are.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSize.autoConvertDensityOfGlobal(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // videoView is still null if the activity goes through its lifecycle before initData() has
        // bound it, so each lifecycle call checks it first.
        if (videoView != null) {
            videoView.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_screen;
    }
}
