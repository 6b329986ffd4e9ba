// Stand-in for XPopup (com.lxj.xpopup), which Maven Central does not serve: full-height panel
// at the left, or at the right for PopupPosition.Right.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void applyWindowLayout(Window window) {
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(popupInfo.popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START);
    }
}
