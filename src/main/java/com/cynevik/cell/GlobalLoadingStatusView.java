package com.cynevik.cell;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevik.cell.entity.GlobalLoadingConfig;

import app.common.util.AppContext;

/**
 * Built only in code with a retry callback, so the XML-inflation constructor is not provided.
 */
@SuppressLint("ViewConstructor")
public class GlobalLoadingStatusView extends LinearLayout implements View.OnClickListener {

    private final ImageView statusImage;
    private final TextView messageView;
    private final Runnable retryTask;

    /**
     * Starts with a default config so setStatus can run before setLoadingConfig is called.
     */
    private GlobalLoadingConfig loadingConfig = new GlobalLoadingConfig();

    public GlobalLoadingStatusView(Context context, Runnable retryTask) {
        super(context);

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_global_loading_status, this, true);
        statusImage = findViewById(R.id.image);
        messageView = findViewById(R.id.text);
        this.retryTask = retryTask;
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public void onClick(View v) {
        if (retryTask != null) {
            retryTask.run();
        }
    }

    /**
     * config must not be null. A background colour of 0 leaves the current one (white by default)
     * unchanged, so fully transparent black cannot be set here.
     */
    public void setLoadingConfig(GlobalLoadingConfig config) {
        this.loadingConfig = config;
        if (config.getBackgroundColor() != 0) {
            setBackgroundColor(config.getBackgroundColor());
        }
        setMsgViewVisibility(config.isHideText());
    }

    /**
     * The flag means "hide": true gives GONE, false gives VISIBLE.
     */
    public void setMsgViewVisibility(boolean visibility) {
        messageView.setVisibility(visibility ? View.GONE : View.VISIBLE);
    }

    /**
     * Status 1 is loading, 2 success (view hidden), 3 request failed, 4 no data; any other value
     * shows the loading image with R.string.str_none. Only status 3 makes the view clickable for
     * retry.
     */
    public void setStatus(int status) {

        boolean isSetClickView = false;
        boolean isVisible = true;
        int img = 0;
        int textString = R.string.str_none;
        img = loadingConfig.getLoadingImg() != 0  ? loadingConfig.getLoadingImg() : R.drawable.loading;;
        switch (status) {
            case 1:  //加载中
                textString = R.string.loading;
                // The custom loading text is used only when a custom loading image is also set; a
                // custom text alone is ignored.
                if (loadingConfig.getLoadingImg() != 0) {
                    textString = loadingConfig.getLoadingText();
                }
                break;

            case 2:  //加载成功
                isVisible = false;
                break;
            case 4: //加载无数据
                textString = R.string.no_content;
                img = loadingConfig.getEmptyDataImg() != 0  ? loadingConfig.getEmptyDataImg() : R.drawable.no_comment;
                if (loadingConfig.getEmptyDataText() != 0) {
                    textString = loadingConfig.getEmptyDataText();
                }
                break;

            case 3: //请求失败

                textString = R.string.status_layout_error_request;
                img =  R.drawable.status_error_ic;
                // A custom failure text and image apply together, triggered by the image alone, so
                // a set image with no text passes 0 to setText.
                if (loadingConfig.getLoadFailedImg() != 0) {
                    textString =  loadingConfig.getLoadFailedText();
                    img = loadingConfig.getLoadFailedImg();
                }

                //如果没网络需要显示无网络
                Boolean isHaveNetStatus = AppContext.isNetworkConnected(getContext());
                // A null result from the network check is treated as connected, keeping the
                // request-failed message.
                if (isHaveNetStatus != null && !isHaveNetStatus) {
                    img = R.drawable.status_nerwork_ic ;
                    if (loadingConfig.getNoNetworkImg() != 0) {
                        textString = loadingConfig.getNoNetworkText();
                        img =    loadingConfig.getNoNetworkImg();
                    } else {
                        textString = R.string.status_layout_error_network;
                    }
                }
                isSetClickView = true;

                break;

        }

        statusImage.setImageResource(img);
        // The listener is cleared for non-error states so a stale retry cannot fire after the view
        // leaves the failed state.
        if (isSetClickView) {
            setOnClickListener(this);
        } else {
            setOnClickListener(null);
        }
        messageView.setText(textString);
        setVisibility(isVisible ? VISIBLE : GONE);
    }

}
