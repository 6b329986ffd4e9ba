package com.cynevik.cell.business.mall.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.MallDetailBean;
import com.cynevik.cell.entity.RefreshType;
import com.cynevik.cell.entity.SellResponseBean;

import app.business.BusinessUtils;
import app.common.util.DurationUtils;
import app.common.util.LogUtils;
import app.image.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Feed of goods (showType 1) and video (showType 2) cards. Goods cards can run a countdown that
 * updates their status text when it ends.
 */
public class SellAdapter extends BaseQuickAdapter<SellResponseBean, BaseViewHolder> {
    public static final String TAG = "SellAdapter";

    /**
     * Keyed by the title view's hashCode, so there is one timer per bound view, not one per item.
     */
    private SparseArray<CountDownTimer> timers = new SparseArray<>();

    public SellAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 点赞或收藏按钮的更新。
     *
     * @param collection true代表已收藏，false代表未收藏
     */
    private void updateLikeIcon(boolean collection, int fontColor, ImageView ivLike) {
        // fontColor 0 means dark text on a light background. Any other value means light text.
        // Only the unselected icon changes with the theme.
        if (fontColor == 0) {
            //字体黑色，状态白色
            if (collection) {
                ivLike.setImageResource(R.drawable.like2);
            } else {
                ivLike.setImageResource(R.drawable.like);
            }
        } else {
            //字体白色，状态黑色
            if (collection) {
                ivLike.setImageResource(R.drawable.like2);
            } else {
                ivLike.setImageResource(R.drawable.like1);
            }
        }
    }


    /**
     * Cancels every running countdown. Call it when the list goes away, or timers keep firing into
     * detached views. Entries stay in the map.
     */
    public void cancelTimers() {
        if (timers == null) {
            return;
        }
        Log.e("TAG", "size :  " + timers.size());
        int size = timers.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer countDownTimer = timers.get(timers.keyAt(i));
            if (null != countDownTimer) {
                countDownTimer.cancel();
            }
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, SellResponseBean item) {
        Context context = getContext();
        ConstraintLayout clCommodity = helper.getView(R.id.clCommodity);
        ConstraintLayout clVideo = helper.getView(R.id.clVideo);
        ConstraintLayout clStatus = helper.getView(R.id.clStatus);
        ImageView iv = helper.getView(R.id.iv);
        ImageView ivVideo = helper.getView(R.id.ivVideo);
        ImageView ivLike = helper.getView(R.id.ivLike);
        ImageView ivCollect = helper.getView(R.id.ivCollect);
        LottieAnimationView ivStatus = helper.getView(R.id.ivStatus);

        TextView tvCommodityTitle = helper.getView(R.id.tvCommodityTitle);
        TextView tvDes = helper.getView(R.id.tvDes);
        TextView tvStatus = helper.getView(R.id.tvStatus);
        TextView tvVideoTitle = helper.getView(R.id.tvVideoTitle);
        TextView tvVideoDes = helper.getView(R.id.tvVideoDes);

        ImageView ivPlay = helper.getView(R.id.ivPlay);
        int showType = item.getShowType();
        MallDetailBean mMallDetailBean = item.getGoodsIndexVo();
        // Other showType values change neither container, so a recycled view keeps whichever
        // layout it had before.
        if (showType == 1) {
            //显示商品的UI
            clCommodity.setVisibility(View.VISIBLE);
            clVideo.setVisibility(View.GONE);
            List images = DurationUtils.parseList(mMallDetailBean.getIntroduceBean().getImages());
            // Only the first parsed image is used. An empty image list makes get(0) throw.
            ImageLoader.loadUrlRounded(clCommodity.getContext(), "https://img1.media.example/" + (String) images.get(0), iv, 4);
            int color_22252e = ContextCompat.getColor(context, R.color.col_22252e);
            int color_white = ContextCompat.getColor(context, R.color.white);
            if (item.getGoodsIndexVo().getFontColor() == 0) {
                tvCommodityTitle.setTextColor(color_22252e);
                tvDes.setTextColor(color_22252e);
                tvStatus.setTextColor(color_white);
                clStatus.setBackgroundResource(R.drawable.shape20dp);
            } else {
                tvCommodityTitle.setTextColor(color_white);
                tvDes.setTextColor(color_white);
                tvStatus.setTextColor(color_22252e);
                clStatus.setBackgroundResource(R.drawable.shape20dp1);
            }
            //当前状态下，点赞或收藏的状态
            boolean collection = item.getGoodsIndexVo().isIsCollection();
            updateLikeIcon(collection, item.getGoodsIndexVo().getFontColor(), ivLike);

            tvCommodityTitle.setText(mMallDetailBean.getSubtitle());
            tvDes.setText(mMallDetailBean.getTitle());
            // Classification 3 is a draw item whose status text comes from limitStatus. Other
            // items show the sale price.
            if (mMallDetailBean.getClassification() == 3) {
                //抽签商品
                BusinessUtils.setDrawStatusText(mMallDetailBean.getLimitStatus(), tvStatus, "from_draw_list");
            } else {
                //普通商品
                tvStatus.setText("￥" + mMallDetailBean.getSalePrice());
            }

            // a recycled view may still run the timer of the item it showed before
            CountDownTimer previousTimer = timers.get(tvCommodityTitle.hashCode());
            // Cancel before possibly starting a new timer, so an old item's onFinish cannot
            // overwrite this item's status.
            if (previousTimer != null) {
                previousTimer.cancel();
            }

            //可能需要倒计时
            final MallDetailBean.TimeBeanBean timeBean = item.getGoodsIndexVo().getTimeBean();
            // No timer starts when the remaining time is 0 or less, or when timeBean is null.
            if (timeBean != null && timeBean.getSurplusImeL() > 0) {
                //milliSecond = (leftTime + 1) * 1000
                CountDownTimer countDownTimer = new CountDownTimer(1000 + timeBean.getSurplusImeL() * 1000, 1000) {
                    @Override
                    public void onTick(long l) {
                        LogUtils.logDebug(SellAdapter.class.getSimpleName(), timeBean.getTimeType() + "-" + l);
                    }

                    @Override
                    public void onFinish() {

                        // When time runs out, the model's limitStatus moves to the next state for
                        // that time type (1→4, 2→6, 3→13), and the status text is redrawn from it.
                        // Other types leave the status unchanged.
                        if (timeBean.getTimeType() == 1) {
                            mMallDetailBean.setLimitStatus(4);
                        } else if (timeBean.getTimeType() == 2) {
                            mMallDetailBean.setLimitStatus(6);
                        } else if (timeBean.getTimeType() == 3) {
                            mMallDetailBean.setLimitStatus(13);
                        }
                        BusinessUtils.setDrawStatusText(mMallDetailBean.getLimitStatus(), tvStatus, "from_draw_list");
                    }
                }.start();
                // Replaces the cancelled entry for this view, so cancelTimers can reach it.
                timers.put(tvCommodityTitle.hashCode(), countDownTimer);
            }
        } else if (showType == 2) {
            //显示视频的UI
            clCommodity.setVisibility(View.GONE);
            clVideo.setVisibility(View.VISIBLE);
            //字体颜色随背景色变化
            int color_22252e = ContextCompat.getColor(context, R.color.col_22252e);
            int color_white = ContextCompat.getColor(context, R.color.white);
            if (item.getGoodsIndexVo().getFontColor() == 0) {
                //字体黑色，状态白色
                tvVideoTitle.setTextColor(color_22252e);
                tvVideoDes.setTextColor(color_22252e);
                ivPlay.setImageResource(R.drawable.video_icon1);
            } else {
                //字体白色，状态黑色
                tvVideoTitle.setTextColor(color_white);
                tvVideoDes.setTextColor(color_white);
                ivPlay.setImageResource(R.drawable.video_icon2);
            }
            //当前状态下，点赞或收藏的状态
            boolean collection = item.getGoodsIndexVo().isIsCollection();
            updateLikeIcon(collection, item.getGoodsIndexVo().getFontColor(), ivCollect);
            tvVideoTitle.setText(mMallDetailBean.getSubtitle());
            tvVideoDes.setText(mMallDetailBean.getTitle());
            ImageLoader.loadUrlRounded(context, "https://img1.media.example/" + item.getGoodsIndexVo().getIntroduceBean().getVideoImageUrl(), ivVideo, 4);
        }
    }

    /**
     * Partial refresh: only payloads.get(0) is read. It must be a RefreshType, or the cast fails.
     */
    @Override
    public void convert(@NotNull BaseViewHolder holder, SellResponseBean item, @NotNull List<?> payloads) {
        super.convert(holder, item, payloads);
        if (!payloads.isEmpty()) {
            RefreshType refreshType = (RefreshType) payloads.get(0);
            //UI差异处理

            ImageView ivCollect = holder.getView(R.id.ivCollect);
            ImageView ivLike = holder.getView(R.id.ivLike);
            LottieAnimationView ivStatus = holder.getView(R.id.ivStatus);
            TextView tvStatus = holder.getView(R.id.tvStatus);
            // Type 2 carries a Boolean collected flag and updates both icons, because either card
            // layout may be showing.
            if (refreshType.getType() == 2) {
                boolean collection = (Boolean) refreshType.getObject();
                updateLikeIcon(collection, item.getGoodsIndexVo().getFontColor(), ivCollect);
                updateLikeIcon(collection, item.getGoodsIndexVo().getFontColor(), ivLike);
            } else if (refreshType.getType() == 1) {
                BusinessUtils.setDrawStatusText(item.getGoodsIndexVo().getLimitStatus(), tvStatus, "from_draw_list");
            } else if (refreshType.getType() == 3) {
                LogUtils.logDebug(SellAdapter.class.getSimpleName(), refreshType.toString());
                int status = (Integer) refreshType.getObject();
                BusinessUtils.setDrawStatusText(status, tvStatus, "from_draw_list");
            }
        }
    }
}
