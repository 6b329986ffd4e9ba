package com.cynevik.cell.business.main;

import com.cynevik.cell.widgets.CustomCommentBottomPopup;
import com.lxj.xpopup.core.BasePopupView;

import d.a0.b.e.i_2;

/**
 * Runs when the comment popup closes. It posts the text only if the user pressed send.
 */
public class CommentBottomSheetFragment$CommentPopupListener extends i_2 {
	public final CommentBottomSheetFragment fragment;
	public final CustomCommentBottomPopup customPopup;

	public CommentBottomSheetFragment$CommentPopupListener(final CommentBottomSheetFragment fragment, final CustomCommentBottomPopup customPopup) {
		this.fragment = fragment;
		this.customPopup = customPopup;
	}

	@Override
	public void f(final BasePopupView xPopup) {
		super.f(xPopup);
		if (this.customPopup.sent) {
			CommentBottomSheetFragment.callAddComment(this.fragment, this.customPopup.getComment());
		}
	}
}
