/*
 * Binds a list of CommentBean items into a RecyclerView, using one of three row layouts chosen by
 * each item's type: top-level comments, replies, and a footer row that may show a load-more text.
 * convert runs on every bind and branches on the holder's view type to fill in text, avatar,
 * badges and like state. Rows are recycled, so each visibility is set in both branches and a
 * reused row never keeps the previous item's state. Implementing LoadMoreModule turns on the
 * library's load-more support for this adapter.
 */
package com.cynevik.cell.business.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.business.BusinessUtils;
import app.image.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.CommentBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CommentAdapter extends BaseMultiItemQuickAdapter<CommentBean, BaseViewHolder> implements LoadMoreModule {

    // Item types: 1 = parent comment, 2 = reply, 3 = footer
    public CommentAdapter(@Nullable List<CommentBean> data) {
        super(data);
        // The multi-item base picks a layout from the type each item reports, so every type a
        // CommentBean can report must be registered here before rows are bound.
        addItemType(CommentBean.COMMENT, R.layout.item_comment_parent);
        addItemType(CommentBean.REPLY, R.layout.item_comment_child);
        addItemType(CommentBean.LOAD_MORE, R.layout.item_comment_footer);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, CommentBean item) {
        // The three type checks are separate ifs, but a holder has exactly one view type, so only
        // one branch runs per bind.
        if (helper.getItemViewType() == CommentBean.COMMENT) {
            helper.setText(R.id.tvComment, item.getContent());
            helper.setText(R.id.tvName, item.getName());
            helper.setText(R.id.tvTime, item.getTime());

            ImageView iv = (ImageView) helper.getView(R.id.iv);
            TextView tvMember = (TextView) helper.getView(R.id.tvMember);
            TextView tvWriter = (TextView) helper.getView(R.id.tvWriter);
            TextView tvLike = (TextView) helper.getView(R.id.tvLike);
            ImageView ivAuth = (ImageView) helper.getView(R.id.ivAuth);

            ImageView ivLike = (ImageView) helper.getView(R.id.ivLike);

            // Both outcomes set visibility explicitly because a recycled row may still show the
            // member or writer tag from an earlier item.
            if (item.isMember()) {
                tvMember.setVisibility(View.VISIBLE);
            } else {
                tvMember.setVisibility(View.GONE);
            }

            if (item.isWriter()) {
                tvWriter.setVisibility(View.VISIBLE);
            } else {
                tvWriter.setVisibility(View.GONE);
            }

            ImageLoader.loadUrlCircle(item.getHeadPortrait(), iv);

            // The helpers take the like icon, the like count and the badge straight from the
            // item's own fields.
            BusinessUtils.bindCommentLike(item, ivLike, tvLike);
            BusinessUtils.setExpertBadge(item.getExpert(), item.getHotshot(), ivAuth);

            TextView tvLine = (TextView) helper.getView(R.id.tvLine);
            // Only the row at layout position 0 hides its divider, so position 0 shows no line
            // above it while positions 1, 2 and so on do.
            if (helper.getLayoutPosition() == 0) {
                tvLine.setVisibility(View.GONE);
            } else {
                tvLine.setVisibility(View.VISIBLE);
            }
        }
        if (helper.getItemViewType() == CommentBean.REPLY) {

            TextView tvReplyHint1 = (TextView) helper.getView(R.id.tvReplyHint1);
            TextView tvReplyHint2 = (TextView) helper.getView(R.id.tvReplyHint2);
            // A reply flagged as a comment shows only its content; otherwise both hint views
            // appear, and a reply name of x renders as "@x:" before the text.
            if (item.isComment()) {
                tvReplyHint1.setVisibility(View.GONE);
                tvReplyHint2.setVisibility(View.GONE);

                helper.setText(R.id.tvReply, item.getContent());
            } else {
                tvReplyHint1.setVisibility(View.VISIBLE);
                tvReplyHint2.setVisibility(View.VISIBLE);

                tvReplyHint2.setText("@" + item.getReplyName() + ":");
                helper.setText(R.id.tvReply, item.getContent());
            }

            helper.setText(R.id.tvName, item.getName());
            helper.setText(R.id.tvTime, item.getTime());

            ImageView iv = (ImageView) helper.getView(R.id.iv);
            TextView tvMember = (TextView) helper.getView(R.id.tvMember);
            TextView tvWriter = (TextView) helper.getView(R.id.tvWriter);
            TextView tvLike = (TextView) helper.getView(R.id.tvLike);

            ImageView ivLike = (ImageView) helper.getView(R.id.ivLike);
            ImageView ivAuth = (ImageView) helper.getView(R.id.ivAuth);

            if (item.isMember()) {
                tvMember.setVisibility(View.VISIBLE);
            } else {
                tvMember.setVisibility(View.GONE);
            }

            if (item.isWriter()) {
                tvWriter.setVisibility(View.VISIBLE);
            } else {
                tvWriter.setVisibility(View.GONE);
            }

            // Reply rows bind the avatar, like state and badge the same way parent rows do, but
            // they have no divider logic.
            ImageLoader.loadUrlCircle(item.getHeadPortrait(), iv);

            BusinessUtils.bindCommentLike(item, ivLike, tvLike);
            BusinessUtils.setExpertBadge(item.getExpert(), item.getHotshot(), ivAuth);
        }
        if (helper.getItemViewType() == CommentBean.LOAD_MORE) {
            TextView tvLoadMore = (TextView) helper.getView(R.id.tvLoadMore);
            // The footer text comes from the item's content and appears only while isShowLoadMore
            // is true; otherwise the text view is hidden but the row itself stays in the list.
            if (item.isShowLoadMore()) {
                tvLoadMore.setVisibility(View.VISIBLE);
                tvLoadMore.setText(item.getContent());
            } else {
                tvLoadMore.setVisibility(View.GONE);
            }
        }
    }

}
