/*
 * Listens for the input popup to close after a send, and replies to the comment at the fragment's
 * clicked position. It passes that comment's id and an empty string as the last argument.
 */
package com.cynevik.cell.business.main;

import com.cynevik.cell.entity.CommentBean;
import com.cynevik.cell.widgets.CustomCommentBottomPopup;
import com.lxj.xpopup.core.BasePopupView;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class ReplyListener extends SimpleCallback {
	public final CommentBottomSheetFragment fragment;
	public final CustomCommentBottomPopup customPopup;

	public ReplyListener(final CommentBottomSheetFragment fragment, final CustomCommentBottomPopup customPopup) {
		this.fragment = fragment;
		this.customPopup = customPopup;
	}

	@Override
	public void onDismiss(final BasePopupView xPopup) {
		super.onDismiss(xPopup);
		if (this.customPopup.sent) {
			// The clicked position must still be a valid index into the comments list when the
			// popup closes. If the list has changed, the reply goes to whichever comment is now at
			// that index.
			CommentBottomSheetFragment.callSendReply(this.fragment, this.customPopup.getComment(), ((CommentBean) CommentBottomSheetFragment.getComments(this.fragment).get(CommentBottomSheetFragment.getClickedPosition(this.fragment))).getCommentId(), "");
		}
	}
}
