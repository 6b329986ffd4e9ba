/*
 * A video control overlay for the doikki player: a play/pause button, a seek bar with current and
 * total time labels, a thin bottomProgress bar and a full-screen button. The controller calls
 * attach first, then drives the view through onPlayStateChanged, onPlayerStateChanged, setProgress
 * and onVisibilityChanged. The overlay stays GONE until play state 3 arrives. While the user drags
 * the seek bar, isSeeking blocks setProgress and the controller's progress and fade-out timers are
 * paused; the seek happens on release. The full-screen button launches FullScreenActivity with the
 * stored video URL.
 */
package com.cynevik.cell.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynevik.cell.R;
import com.cynevik.cell.dkplayer.FullScreenActivity;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 点播界面控制器
 *
 */
public class VodControlViewUseForGoodsDetail extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Set by attach(); the callbacks below dereference it, so attach() must run before playback events reach
     * this view.
     */
    public ControlWrapper controlWrapper;
    /**
     * When true, the thin bottomProgress bar replaces bottomContainer while the controls are
     * hidden; when false, state 3 keeps the container hidden and onVisibilityChanged never touches
     * bottomProgress.
     */
    private boolean showBottomProgress = true;
    private ImageView playButton;
    private TextView currTimeView;
    private TextView totalTimeView;
    private SeekBar seekBar;
    private ImageView fullScreenButton;
    private LinearLayout bottomContainer;
    private ProgressBar bottomProgress;

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; setProgress returns at once while
     * it is set, so player ticks don't move the thumb under the finger.
     */
    private boolean isSeeking;
    /**
     * Only the (Context, String) constructor assigns it; onClick passes it as-is to
     * FullScreenActivity.start.
     */
    private String videoUrl;

    /**
     * The view starts GONE, and every listener registered here points back at this object's
     * onClick and SeekBar callbacks.
     */
    public VodControlViewUseForGoodsDetail(@NonNull Context context, String videoUrl) {
        super(context);
        setVisibility(GONE);

        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        fullScreenButton = findViewById(R.id.fullscreen);
        fullScreenButton.setOnClickListener(this);
        bottomContainer = findViewById(R.id.bottom_container);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        totalTimeView = findViewById(R.id.total_time);
        currTimeView = findViewById(R.id.curr_time);
        playButton = findViewById(R.id.iv_play);
        playButton.setOnClickListener(this);
        bottomProgress = findViewById(R.id.bottom_progress);

        // On API 22 and below the seek bar height is switched to wrap_content by editing its
        // layout params in place, which takes effect at its first layout pass.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            ViewGroup.LayoutParams layoutParams = seekBar.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        this.videoUrl = videoUrl;
    }

    /**
     * Same setup as the (Context, String) constructor for XML inflation; videoUrl is left null.
     */
    public VodControlViewUseForGoodsDetail(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);

        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        fullScreenButton = findViewById(R.id.fullscreen);
        fullScreenButton.setOnClickListener(this);
        bottomContainer = findViewById(R.id.bottom_container);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        totalTimeView = findViewById(R.id.total_time);
        currTimeView = findViewById(R.id.curr_time);
        playButton = findViewById(R.id.iv_play);
        playButton.setOnClickListener(this);
        bottomProgress = findViewById(R.id.bottom_progress);

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            ViewGroup.LayoutParams layoutParams = seekBar.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }


    /**
     * Same setup again, with a default style attribute.
     */
    public VodControlViewUseForGoodsDetail(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);

        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        fullScreenButton = findViewById(R.id.fullscreen);
        fullScreenButton.setOnClickListener(this);
        bottomContainer = findViewById(R.id.bottom_container);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        totalTimeView = findViewById(R.id.total_time);
        currTimeView = findViewById(R.id.curr_time);
        playButton = findViewById(R.id.iv_play);
        playButton.setOnClickListener(this);
        bottomProgress = findViewById(R.id.bottom_progress);

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            ViewGroup.LayoutParams layoutParams = seekBar.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    private void toggleFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        controlWrapper.toggleFullScreen(activity);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * States -1, 1, 2 and 8 only hide the view, 0 and 5 also reset both bars to zero, 3 shows it
     * and picks the bottom bar, and 4, 6 and 7 only update the play button's selected state; other
     * codes change nothing.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case -1:
            case 1:
            case 2:
            case 8:
                setVisibility(GONE);
                break;
            case 0:
            case 5:
                setVisibility(GONE);
                bottomProgress.setProgress(0);
                bottomProgress.setSecondaryProgress(0);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
            case 3:
                playButton.setSelected(true);
                // For state 3, controlWrapper.isShowing() picks between the full bottomContainer
                // and the thin bar, matching what onVisibilityChanged would show.
                if (showBottomProgress) {
                    if (controlWrapper.isShowing()) {
                        bottomProgress.setVisibility(GONE);
                        bottomContainer.setVisibility(VISIBLE);
                    } else {
                        bottomContainer.setVisibility(GONE);
                        bottomProgress.setVisibility(VISIBLE);
                    }
                } else {
                    bottomContainer.setVisibility(GONE);
                }
                setVisibility(VISIBLE);
                // Called after the view becomes visible, on the wrapper passed to attach().
                controlWrapper.startProgress();
                break;
            case 4:
                playButton.setSelected(false);
                break;
            case 6:
            case 7:
                // For 6 and 7 the button mirrors the wrapper's isPlaying() instead of a fixed
                // value.
                playButton.setSelected(controlWrapper.isPlaying());
                break;
        }

    }

    /**
     * Code 11 selects the full-screen button and 10 clears it; every code, listed or not, still
     * reaches the cutout padding below.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
        switch (playerState) {
            case 10:
                fullScreenButton.setSelected(false);
                break;
            case 11:
                fullScreenButton.setSelected(true);
                break;
        }

        // Cutout padding is applied only when the wrapper's hasCutout() is true, and it goes on the side
        // matching the landscape direction.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity != null && controlWrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = controlWrapper.getCutoutHeight();
            // Requested orientations other than the three tested, such as unspecified, keep
            // whatever padding was set earlier.
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                bottomContainer.setPadding(0, 0, 0, 0);
                bottomProgress.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                bottomContainer.setPadding(cutoutHeight, 0, 0, 0);
                bottomProgress.setPadding(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                bottomContainer.setPadding(0, 0, cutoutHeight, 0);
                bottomProgress.setPadding(0, 0, cutoutHeight, 0);
            }
        }

    }

    /**
     * Locking calls onVisibilityChanged(false, null), hiding the controls without an animation and
     * fading in the thin bar if enabled; unlocking shows them again.
     */
    @Override
    public void onLockStateChanged(boolean isLocked) {
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void setProgress(int duration, int position) {
        // Progress is scaled onto the seek bar's max and shared with bottomProgress; e.g. duration
        // 200000, position 50000 and max 1000 give pos 250.
        if (isSeeking) {
            return;
        }
        if (seekBar != null) {
            // A duration of 0 or less disables dragging and leaves the primary progress unchanged,
            // while buffering and labels still update.
            if (duration > 0) {
                seekBar.setEnabled(true);
                int pos = (int) (position * 1.0 / duration * seekBar.getMax());
                seekBar.setProgress(pos);
                bottomProgress.setProgress(pos);
            } else {
                seekBar.setEnabled(false);
            }
            int percent = controlWrapper.getBufferedPercentage();
            if (percent >= 95) { // treat 95% and above as fully buffered
                seekBar.setSecondaryProgress(seekBar.getMax());
                bottomProgress.setSecondaryProgress(bottomProgress.getMax());
            } else {
                // Below 95, the buffered percent is multiplied by 10, so 40 becomes 400; this
                // lines up with the primary progress only when the bars' max is 1000.
                seekBar.setSecondaryProgress(percent * 10);
                bottomProgress.setSecondaryProgress(percent * 10);
            }
        }
        if (totalTimeView != null) {
            totalTimeView.setText(PlayerUtils.stringForTime(duration));
        }
        if (currTimeView != null) {
            currTimeView.setText(PlayerUtils.stringForTime(position));
        }
    }

    /**
     * Within this method, bottomContainer and (when enabled) bottomProgress always end in opposite
     * states, so only one bottom bar shows at a time.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (isVisible) {
            bottomContainer.setVisibility(VISIBLE);
            if (anim != null) {
                bottomContainer.startAnimation(anim);
            }
            if (showBottomProgress) {
                bottomProgress.setVisibility(GONE);
            }
        } else {
            bottomContainer.setVisibility(GONE);
            if (anim != null) {
                bottomContainer.startAnimation(anim);
            }
            if (showBottomProgress) {
                bottomProgress.setVisibility(VISIBLE);
                // The thin bar fades in from transparent over 300 ms on its own animation,
                // whatever anim was passed in.
                AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                animation.setDuration(300);
                bottomProgress.startAnimation(animation);
            }
        }
    }

    /**
     * 是否显示底部进度条。默认显示
     */
    public void setShowBottomProgress(boolean isShow) {
        showBottomProgress = isShow;
    }

    /**
     * 设置是否可以全屏
     *
     * @param isVisible true:可以
     */
    public void setmFullScreenVisible(boolean isVisible) {
        if (isVisible) {
            fullScreenButton.setVisibility(VISIBLE);
        } else {
            fullScreenButton.setVisibility(GONE);
        }
    }

    /**
     * Called from the constructors, so a subclass may return another layout, but it must contain
     * every id they look up or the listener setup throws.
     */
    public int getLayoutId() {
        return R.layout.dkplayer_layout_vod_control_view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fullscreen) {
            // getContext() has to be an Activity here, or the cast throws ClassCastException.
            FullScreenActivity.start((Activity) getContext(), videoUrl,"","");
        } else if (id == R.id.iv_play) {
            controlWrapper.togglePlay();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the label as a preview of the target time; the real seek waits
        // for onStopTrackingTouch.
        if (!fromUser) {
            return;
        }

        long duration = controlWrapper.getDuration();
        // duration is a long, so the product stays exact; 3600000 × 800 would exceed int range,
        // and dividing by max 1000 gives 2880000.
        long newPosition = (duration * progress) / this.seekBar.getMax();
        if (currTimeView != null)
            currTimeView.setText(PlayerUtils.stringForTime((int) newPosition));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Pausing progress ticks and auto-hide keeps the thumb and controls steady while it is
        // held.
        isSeeking = true;
        controlWrapper.stopProgress();
        controlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = controlWrapper.getDuration();
        // The release position is converted the same way as in onProgressChanged; isSeeking is
        // cleared before startProgress so the next tick is not ignored.
        long newPosition = (duration * seekBar.getProgress()) / this.seekBar.getMax();
        controlWrapper.seekTo((int) newPosition);
        isSeeking = false;
        controlWrapper.startProgress();
        controlWrapper.startFadeOut();
    }
}
