/*
 * Binds one comment notification row from a MessageResponseBean: the thumbnail of the post that
 * was commented on, the commenter's avatar, name, text and badge, a formatted time and a divider.
 * The thumbnail comes from the nested DynamicListBean. The commenter fields come from either the
 * comment bean or the reply bean, chosen by the message content type.
 */
package com.cynevik.cell.business.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.DynamicListBean;
import com.cynevik.cell.entity.MessageResponseBean;

import app.business.BusinessUtils;
import app.common.util.DensityUtils;
import app.common.util.TimeUtils;
import app.image.ImageLoader;

import org.jetbrains.annotations.NotNull;

/**
 * 评论列表
 */
public class MessageCommentAdapter extends BaseQuickAdapter<MessageResponseBean, BaseViewHolder> {

    public MessageCommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MessageResponseBean item) {
        ImageView ivUserHead = helper.getView(R.id.ivUserHead);
        ImageView ivAuth = helper.getView(R.id.ivAuth);
        ImageView iv = helper.getView(R.id.iv);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvContent = helper.getView(R.id.tvContent);
        TextView tvTime = helper.getView(R.id.tvTime);
        DynamicListBean icellidDynamic = item.getIcellidDynamic();
        // Post content type 0 uses the first of its images and type 1 the video cover image; other
        // types leave the thumbnail untouched. getIcellidDynamic must not be null.
        if (icellidDynamic.getContentType() == 0) {
            ImageLoader.loadUrlRounded(helper.itemView.getContext(), BusinessUtils.getFirstImageUrl(icellidDynamic.getImages()), iv, 4);
        } else if (icellidDynamic.getContentType() == 1) {
            ImageLoader.loadUrlRounded(helper.itemView.getContext(), BusinessUtils.getImageUrl(icellidDynamic.getVideoimageUrl()), iv, 4);
        }
        // Type 8 reads the direct comment and type 9 the reply, whose text is prefixed with
        // "回复了你：" ("replied to you:"). Any other type leaves the avatar, name, text and badge as
        // bound before.
        switch (item.getContentType()) {
            case 8:
                MessageResponseBean.IcellidCommentBean icellidComment = item.getIcellidComment();
                ImageLoader.loadUrlCircle(BusinessUtils.getImageUrl(icellidComment.getHeadPortrait()), ivUserHead);
                tvName.setText(icellidComment.getNickname());
                tvContent.setText(icellidComment.getContext());
                BusinessUtils.setExpertBadge(icellidComment.getExpert(), icellidComment.getHotshot(), ivAuth);
                break;
            case 9:
                MessageResponseBean.IcellidCommentReplyBean icellidCommentReply = item.getIcellidCommentReply();
                ImageLoader.loadUrlCircle(BusinessUtils.getImageUrl(icellidCommentReply.getUserAvatar()), ivUserHead);
                tvName.setText(icellidCommentReply.getUserName());
                tvContent.setText("回复了你：" + icellidCommentReply.getContext());
                BusinessUtils.setExpertBadge(icellidCommentReply.getExpert(), icellidCommentReply.getHotshot(), ivAuth);
                break;
            default:
        }
        // createTime arrives as a string and must hold a whole number, since Long.parseLong throws
        // NumberFormatException on anything else.
        tvTime.setText(TimeUtils.formatTime(Long.parseLong(item.getCreateTime())));
        TextView tvLine = helper.getView(R.id.tvLine);
        ConstraintLayout.LayoutParams ll = (ConstraintLayout.LayoutParams) tvLine.getLayoutParams();
        // The first row gets a 4dp divider and later rows 1dp, set in both branches because
        // holders are reused.
        if (helper.getLayoutPosition() == 0) {
            ll.height = DensityUtils.dp2px(getContext(), 4);
        } else {
            ll.height = DensityUtils.dp2px(getContext(), 1);
        }
        tvLine.setLayoutParams(ll);
    }
}
