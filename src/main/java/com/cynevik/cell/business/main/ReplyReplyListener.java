/*
 * Listens for the input popup to close after a send, and replies to a reply. Unlike ReplyListener,
 * it passes the clicked comment's parent id along with its comment id.
 */
package com.cynevik.cell.business.main;

import com.cynevik.cell.entity.CommentBean;
import com.cynevik.cell.widgets.CustomCommentBottomPopup;
import com.lxj.xpopup.core.BasePopupView;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class ReplyReplyListener extends SimpleCallback {
	public final CommentBottomSheetFragment fragment;
	public final CustomCommentBottomPopup customPopup;

	public ReplyReplyListener(final CommentBottomSheetFragment fragment, final CustomCommentBottomPopup customPopup) {
		this.fragment = fragment;
		this.customPopup = customPopup;
	}

	@Override
	public void onDismiss(final BasePopupView xPopup) {
		super.onDismiss(xPopup);
		if (this.customPopup.sent) {
			// The same list entry is read twice, once for the comment id and once for the parent
			// id. Both reads depend on the clicked position when the popup closes.
			CommentBottomSheetFragment.callSendReply(this.fragment, this.customPopup.getComment(), ((CommentBean) CommentBottomSheetFragment.getComments(this.fragment).get(CommentBottomSheetFragment.getClickedPosition(this.fragment))).getCommentId(), ((CommentBean) CommentBottomSheetFragment.getComments(this.fragment).get(CommentBottomSheetFragment.getClickedPosition(this.fragment))).getParentId());
		}
	}
}
