/*
 * Popup dismissal handler that, once the comment popup reports it was sent, posts its text to
 * ImageDetailActivity as a reply to the comment at position.
 */
package com.cynevik.cell.business.main;

import com.cynevik.cell.entity.CommentBean;
import com.cynevik.cell.widgets.CustomCommentBottomPopup;
import com.lxj.xpopup.core.BasePopupView;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class CommentDismissCallback extends SimpleCallback {
    public final ImageDetailActivity activity;
    public final CustomCommentBottomPopup popup;
    public final int position;

    public CommentDismissCallback(ImageDetailActivity activity, CustomCommentBottomPopup popup, int position) {
        this.activity = activity;
        this.popup = popup;
        this.position = position;
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
        super.onDismiss(popupView);
        // sent separates a submitted popup from one closed without sending, and the comment is
        // looked up only then. The last argument is an empty string, where ReplyDismissCallback
        // passes the comment's parentId.
        if (popup.sent) {
            ImageDetailActivity.invokeAddReply(
                    activity, 
                    popup.getComment(),
                    ((CommentBean) ImageDetailActivity.getComments(activity).get(position)).getCommentId(),
                    ""
            );
        }
    }
}
