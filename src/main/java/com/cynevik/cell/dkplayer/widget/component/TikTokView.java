/*
 * Implements the player's control component interface so that one feed page can show the cover and
 * play mark in step with playback. The video library calls attach to hand over a ControlWrapper,
 * then reports play states to onPlayStateChanged. A tap on the page goes back through that wrapper
 * to toggle playback. Of the interface callbacks, only onPlayStateChanged changes the views.
 */
package com.cynevik.cell.dkplayer.widget.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynevik.cell.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * One page of the vertical video feed: the cover, the post info views (filled by Tiktok1Adapter)
 * and a play mark. The cover stays until the video plays; a tap pauses or resumes.
 */
public class TikTokView extends FrameLayout implements IControlComponent {

    private ImageView thumbView;
    private ImageView playButton;
    /**
     * Stays null until attach runs, which is why the click handler checks it before use.
     */
    private ControlWrapper controlWrapper;

    public TikTokView(@NonNull Context context) {
        this(context, null);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates straight into this FrameLayout, so the ids below are looked up among its new
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_tiktok_view, this, true);
        thumbView = findViewById(R.id.iv_thumb);
        playButton = findViewById(R.id.play_btn);
        // The whole page is the click target. Taps before attach are ignored.
        setOnClickListener(v -> {
            if (controlWrapper != null) {
                controlWrapper.togglePlay();
            }
        });
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States without a case leave visibility as it was. After IDLE, for example, the cover
        // stays shown until PLAYING hides it.
        switch (playState) {
            case VideoView.STATE_IDLE:
                thumbView.setVisibility(VISIBLE);
                playButton.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                thumbView.setVisibility(GONE);
                playButton.setVisibility(GONE);
                break;
            case VideoView.STATE_PAUSED:
                // A pause keeps the cover hidden and shows the play mark over the current frame.
                thumbView.setVisibility(GONE);
                playButton.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
