/*
 * Handles dismissal of a reply popup opened on the comment at position. If the popup was sent, its
 * text goes to ImageDetailActivity as a reply carrying both that comment's id and its parentId.
 */
package com.cynevik.cell.business.main;

import com.cynevik.cell.entity.CommentBean;
import com.cynevik.cell.widgets.CustomCommentBottomPopup;
import com.lxj.xpopup.core.BasePopupView;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class ReplyDismissCallback extends SimpleCallback {
    public final ImageDetailActivity activity;
    public final CustomCommentBottomPopup popup;
    public final int position;

    public ReplyDismissCallback(ImageDetailActivity activity, CustomCommentBottomPopup popup, int position) {
        this.activity = activity;
        this.popup = popup;
        this.position = position;
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
        super.onDismiss(popupView);
        // Nothing is sent when the popup was closed without submitting; position must still index
        // the activity's comment list at that moment.
        if (popup.sent) {
            ImageDetailActivity.invokeAddReply(
                    activity, 
                    popup.getComment(),
                    ((CommentBean) ImageDetailActivity.getComments(activity).get(position)).getCommentId(),
                    ((CommentBean) ImageDetailActivity.getComments(activity).get(position)).getParentId()
            );
        }
    }
}
