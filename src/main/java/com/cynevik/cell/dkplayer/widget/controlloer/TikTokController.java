package com.cynevik.cell.dkplayer.widget.controlloer;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * Controller of the vertical video feed: it has no layout of its own, the page's TikTokView is
 * added to it as control component.
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * The feed plays on mobile data without asking.
     */
    @Override
    public boolean showNetWarning() {
        return false;
    }
}
