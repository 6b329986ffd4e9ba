package com.cynevik.cell.business.main;

import com.cynevik.cell.entity.CommentBean;
import com.cynevik.cell.widgets.CustomCommentBottomPopup;
import com.lxj.xpopup.core.BasePopupView;

import d.a0.b.e.i_2;

/**
 * Reply directly to a comment. The empty parentId makes sendReply start a new chain.
 */
public class CommentBottomSheetFragment$ReplyListener extends i_2 {
	public final CommentBottomSheetFragment fragment;
	public final CustomCommentBottomPopup customPopup;

	public CommentBottomSheetFragment$ReplyListener(final CommentBottomSheetFragment fragment, final CustomCommentBottomPopup customPopup) {
		this.fragment = fragment;
		this.customPopup = customPopup;
	}

	@Override
	public void f(final BasePopupView xPopup) {
		super.f(xPopup);
		if (this.customPopup.sent) {
			CommentBottomSheetFragment.callSendReply(this.fragment, this.customPopup.getComment(), ((CommentBean) CommentBottomSheetFragment.getComments(this.fragment).get(CommentBottomSheetFragment.getClickedPosition(this.fragment))).getCommentId(), "");
		}
	}
}
