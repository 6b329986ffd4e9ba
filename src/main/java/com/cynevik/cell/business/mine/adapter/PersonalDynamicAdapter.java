/*
 * Binds feed cards for several screens. Each card shows a cover (the first image or a video
 * frame), the author's avatar, name and badge, the title, a like animation and count, and a corner
 * label whose rules depend on the sourceType given at construction. The full convert sizes the
 * cover request from the image's aspect ratio. The payload convert reads a RefreshType and, for
 * type 3, redraws only the like views, so a like toggle does not need a full card rebind.
 */
package com.cynevik.cell.business.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.DynamicListBean;
import com.cynevik.cell.entity.RefreshType;
import com.cynevik.cell.entity.UserRespVoBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import app.business.BusinessUtils;
import app.image.ImageLoader;

import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Feed card adapter; sourceType picks which badge rules apply. LoadMoreModule enables partial
 * rebinds through the payload convert.
 */
public class PersonalDynamicAdapter extends BaseQuickAdapter<DynamicListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Every convert call compares this with equals, so it must not be null. A value that matches
     * neither list of screens hides the top label.
     */
    private String sourceType = "";

    public PersonalDynamicAdapter(int layoutResId, String sourceType) {
        super(layoutResId);
        this.sourceType = sourceType;
    }

    @Override
    public void convert(BaseViewHolder helper, DynamicListBean item) {
        Context mContext = helper.itemView.getContext();
        TextView tvTop = helper.getView(R.id.tvTop);
        TextView tvStatus = helper.getView(R.id.tvStatus);
        ImageView ivPlay = helper.getView(R.id.ivPlay);
        LottieAnimationView ivStar = helper.getView(R.id.ivStar);
        TextView tvStarNum = helper.getView(R.id.tvStarNum);
        ImageView iv = helper.getView(R.id.iv);
        ImageView iv_user_photo = helper.getView(R.id.iv_user_photo);
        ImageView authIcon = helper.getView(R.id.ivAuth);
        // The like state and count are set through the same two helpers that the payload convert
        // uses, so a full rebind and a like-only refresh draw them the same way.
        BusinessUtils.setLikeAnimation(item.isIsPraise(), ivStar);
        BusinessUtils.setLikeCountText(item.getPraiseNum(), tvStarNum);

        String contentImg;
        // When isTypeNone accepts the content type, the cover is the first image and the play icon
        // is hidden; otherwise the cover is the video frame and the play icon is shown.
        if (BusinessUtils.isTypeNone(item.getContentType())) {
            ivPlay.setVisibility(View.GONE);
            contentImg = BusinessUtils.firstImageUrl(item.getImages());
        } else {
            ivPlay.setVisibility(View.VISIBLE);
            contentImg = BusinessUtils.toImageUrl(item.getVideoimageUrl());
        }

        UserRespVoBean userRespVo = item.getUserRespVo();
        helper.setText(R.id.tv_name, userRespVo.getNickname());
        ImageLoader.loadUrlCircle(BusinessUtils.toImageUrl(userRespVo.getHeadPortrait()), iv_user_photo);
        // applyImageRatio returns two numbers joined by a comma, and the ratio is the first
        // divided by the second. For example, "16,9" gives a ratio of 1.78 and a height of
        // (int)(540 / 1.78) = 303, while "3,4" gives 0.75 and a height of 720.
        String showWidth = BusinessUtils.applyImageRatio(item.getWidth(), item.getHeight(), iv);
        List<String> strings = Arrays.asList(showWidth.split(","));
        double ration = Double.parseDouble(strings.get(0)) / Double.parseDouble(strings.get(1));
        // requested height follows the aspect ratio, tall images are capped at 720
        int width = 540;
        int height = 720;
        if (ration < 0.75) {
            height = 720;
        } else {
            height = (int) (width / ration);
        }
        ImageLoader.loadRoundedCornersResized(mContext, contentImg, iv, RoundedCornersTransformation.CornerType.TOP, 4, width, height);

        helper.setText(R.id.tvTitle, item.getTitle());

        if (sourceType.equals("from_mine_personal_dynamic") || sourceType.equals("from_other_personal_dynamic")) {
            // On personal pages, a pinned post shows the pinned label unless platformStatus is 1,
            // in which case tvStatus is shown instead. An unpinned post never shows tvTop and
            // shows tvStatus only when platformStatus is 1.
            if (item.getSelfTop() == 1) {
                if (item.getPlatformStatus() == 1) {
                    tvTop.setVisibility(View.GONE);
                    tvStatus.setVisibility(View.VISIBLE);
                } else {
                    tvTop.setVisibility(View.VISIBLE);
                    tvStatus.setVisibility(View.GONE);
                    tvTop.setText("置顶");
                    tvTop.setBackgroundResource(R.drawable.shape2dpcb266c);
                }
            } else {
                tvTop.setVisibility(View.GONE);
                if (item.getPlatformStatus() == 1) {
                    tvStatus.setVisibility(View.VISIBLE);
                } else {
                    tvStatus.setVisibility(View.GONE);
                }
            }
        } else if (sourceType.equals("from_brand_dynamic") || sourceType.equals("from_recommend_dynamic") || sourceType.equals("from_topic_detail_hot") || sourceType.equals("from_topic_detail_new") || sourceType.equals("from_dynamic_search")) {
            // On brand, recommend, topic and search feeds, only handpicked posts (handpick 1) get
            // the featured label; this branch does not set tvStatus visibility.
            if (item.getHandpick() == 1) {
                tvTop.setVisibility(View.VISIBLE);
                tvTop.setText("精选");
                tvTop.setBackgroundResource(R.drawable.shape2dp0063ba);
            } else {
                tvTop.setVisibility(View.GONE);
            }
        } else {
            tvTop.setVisibility(View.GONE);
        }

        BusinessUtils.setExpertBadge(item.getUserRespVo().getExpert(), item.getUserRespVo().getHotshot(), authIcon);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DynamicListBean item, @NonNull List<?> payloads) {
        super.convert(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        // Only the first payload is read, and it must be a RefreshType or the cast throws
        // ClassCastException. Any refresh type other than 3 changes nothing.
        RefreshType refreshType = (RefreshType) payloads.get(0);
        // refresh type 3 only updates the like state
        if (refreshType.getType() == 3) {
            LottieAnimationView ivStar = helper.getView(R.id.ivStar);
            TextView tvStarNum = helper.getView(R.id.tvStarNum);

            BusinessUtils.setLikeAnimation(item.isIsPraise(), ivStar);
            BusinessUtils.setLikeCountText(item.getPraiseNum(), tvStarNum);
        }
    }
}
