/*
 * Handles the server's answer to posting a top-level comment. On success it builds a CommentBean
 * from the response and the current user, puts it at the top of the fragment's comment list,
 * refreshes the adapter and raises the comment counts. On failure it shows the error description
 * as a toast. All fragment state is reached through static accessors on
 * CommentBottomSheetFragment.
 */
package com.cynevik.cell.business.main;

import com.cynevik.cell.entity.CommentBean;
import com.cynevik.cell.entity.CommentResponseBean;
import com.cynevik.cell.entity.UserInfoBean;
import app.business.BusinessUtils;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import app.common.util.ToastUtil;

public class AddCommentCallback implements BaseNetCallBack<CommentResponseBean.PageBean.RecordsBean> {
	public final CommentBottomSheetFragment fragment;
	public final String content;

	public AddCommentCallback(final CommentBottomSheetFragment fragment, final String content) {
		this.fragment = fragment;
		this.content = content;
	}

	@Override
	public void onSuccess(final CommentResponseBean.PageBean.RecordsBean commentResponseBean) {
		final UserInfoBean userInfo = BusinessUtils.getUserInfo();
		final CommentBean commentBean = new CommentBean();
		commentBean.setUserId(userInfo.getId());
		commentBean.setExpert(commentResponseBean.getExpert());
		commentBean.setHotshot(commentResponseBean.getHotshot());
		// Appending "" turns the returned id into the String that commentId holds.
		commentBean.setCommentId(commentResponseBean.getId() + "");
		commentBean.setContent(this.content);
		commentBean.setType(1);
		// The writer flag is true only when the dynamic's member id equals the current user's id.
		if (CommentBottomSheetFragment.getDynamic(this.fragment).getMemberId().equals(userInfo.getId())) {
			commentBean.setWriter(true);
		}
		else {
			commentBean.setWriter(false);
		}
		commentBean.setName(userInfo.getNickname());
		commentBean.setHeadPortrait("https://img1.cdn.example/" + userInfo.getHeadPortrait());
		// A fixed label is used instead of a time from the response.
		commentBean.setTime("\u521a\u521a");
		commentBean.setCommentNum(1);
		CommentBottomSheetFragment.getComments(this.fragment).add(0, commentBean);
		CommentBottomSheetFragment.getAdapter(this.fragment).notifyItemInserted(0);
		// Inserting at index 0 moves every existing row down by one, so the whole range is rebound
		// as well as the new row.
		CommentBottomSheetFragment.getAdapter(this.fragment).notifyItemRangeChanged(0, CommentBottomSheetFragment.getComments(this.fragment).size());
		CommentBottomSheetFragment.getCommentList(this.fragment).scrollToPosition(0);
		// A size of 1 means the new comment is the only entry, so load-more is marked as ended.
		if (CommentBottomSheetFragment.getAdapter(this.fragment).getData().size() == 1) {
			CommentBottomSheetFragment.setLoadMoreEnd(this.fragment, true);
		}
		else {
			CommentBottomSheetFragment.setLoadMoreEnd(this.fragment, false);
		}
		// Both the dynamic's count and the fragment's count go up by one.
		CommentBottomSheetFragment.getDynamic(this.fragment).setCommentNum(CommentBottomSheetFragment.getDynamic(this.fragment).getCommentNum() + 1);
		CommentBottomSheetFragment.setCommentCount(this.fragment, CommentBottomSheetFragment.getCommentCount(this.fragment) + 1);
		CommentBottomSheetFragment.callPostCommentEvents(this.fragment);
	}

	@Override
	public void onFailure(final HttpError httpError) {
		ToastUtil.show(httpError.description);
	}

	/**
	 * Empty data inserts nothing and changes no count.
	 */
	@Override
	public void onEmptyData() {
	}
}
