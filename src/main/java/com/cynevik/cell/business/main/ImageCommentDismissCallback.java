/*
 * When the comment popup closes after being sent, its text is posted to ImageDetailActivity as a
 * new comment rather than a reply; closing without sending does nothing.
 */
package com.cynevik.cell.business.main;

import com.cynevik.cell.widgets.CustomCommentBottomPopup;
import com.lxj.xpopup.core.BasePopupView;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class ImageCommentDismissCallback extends SimpleCallback {
    public final ImageDetailActivity activity;
    public final CustomCommentBottomPopup popup;

    public ImageCommentDismissCallback(ImageDetailActivity activity, CustomCommentBottomPopup popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
        super.onDismiss(popupView);
        if (popup.sent) {
            ImageDetailActivity.invokeAddComment(activity, popup.getComment());
        }
    }
}
