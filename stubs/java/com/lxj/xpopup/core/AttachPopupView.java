// Stand-in for XPopup (com.lxj.xpopup), which Maven Central does not serve: popup placed just
// below the view given to XPopup.Builder.atView().
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    /** Window width; attach popups wrap their content. */
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void applyWindowLayout(Window window) {
        window.setLayout(getWindowWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.TOP | Gravity.START);
        if (popupInfo.atView != null) {
            int[] location = new int[2];
            popupInfo.atView.getLocationOnScreen(location);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = getWindowWidth() == ViewGroup.LayoutParams.MATCH_PARENT ? 0 : location[0];
            params.y = location[1] + popupInfo.atView.getHeight();
            window.setAttributes(params);
        }
    }
}
