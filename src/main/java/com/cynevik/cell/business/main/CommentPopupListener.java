/*
 * Listens for the comment input popup to close, and posts its text as a new top-level comment only
 * if the popup was sent.
 */
package com.cynevik.cell.business.main;

import com.cynevik.cell.widgets.CustomCommentBottomPopup;
import com.lxj.xpopup.core.BasePopupView;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class CommentPopupListener extends SimpleCallback {
	public final CommentBottomSheetFragment fragment;
	public final CustomCommentBottomPopup customPopup;

	public CommentPopupListener(final CommentBottomSheetFragment fragment, final CustomCommentBottomPopup customPopup) {
		this.fragment = fragment;
		this.customPopup = customPopup;
	}

	@Override
	public void onDismiss(final BasePopupView xPopup) {
		super.onDismiss(xPopup);
		// The sent flag is read when the popup closes, after the superclass handler runs.
		if (this.customPopup.sent) {
			CommentBottomSheetFragment.callAddComment(this.fragment, this.customPopup.getComment());
		}
	}
}
