package com.cynevik.cell.business.main.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telroro.library.vote.VoteView;
import com.cynevik.cell.R;
import com.cynevik.cell.business.main.ImageDetailActivity;
import com.cynevik.cell.dkplayer.activity.TikTok1Activity;
import com.cynevik.cell.entity.DynamicListBean;
import com.cynevik.cell.entity.UserRespVoBean;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.widgets.ExpandableTextView;
import xyz.doikki.videocontroller.component.PrepareView;

import com.orhanobut.logger.Logger;
import app.business.BusinessUtils;
import app.sku.listener.OnIndexChangedListener;
import app.sku.listener.OnItemClickListener2;
import app.network.api.ApiClient;
import app.image.ImageLoader;
import app.common.util.DurationUtils;

import java.util.List;

import androidx.annotation.Nullable;

/**
 * Feed adapter for posts, each either an image group or a video, with an optional header view
 * before the data rows and an optional footer view after them. Adapter positions are shifted by
 * one when a header is present.
 */
public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.RecommendViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_ITEM = 2;
    /**
     * 头部View，当有头部View时显示
     */
    private View headerView;
    /**
     * 底部View，当有底部View时显示
     */
    private View footerView;

    private OnIndexChangedListener onItemChildClickListener;
    private OnItemClickListener2 onItemClickListener;

    private FragmentActivity activity;
    private List<DynamicListBean> dataList;
    private ApiClient helper = new ApiClient();

    public RecommendAdapter(List<DynamicListBean> dataList, FragmentActivity activity) {
        this.dataList = dataList;
        this.activity = activity;
    }

    @Override
    public @NonNull @Nullable RecommendViewHolder onCreateViewHolder(@NonNull @Nullable ViewGroup parent, int viewType) {
        // Header and footer holders wrap the one stored view. The same view must never be bound
        // twice at once, so each type only ever has one holder in use.
        if (headerView != null && viewType == TYPE_HEADER) {
            return new RecommendViewHolder(headerView);
        }
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new RecommendViewHolder(footerView);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new RecommendViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull @Nullable  RecommendViewHolder holder, int position) {
        // This is the raw adapter position, header included. The player-container click in the
        // holder reports this value, not the data index.
        holder.position = position;
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        if (getItemViewType(position) == TYPE_FOOTER) {
            return;
        }
        // Turns the adapter position into a data index. With a header, position 3 reads
        // dataList.get(2). Without one, no shift is made.
        if (headerView != null) {
            position = position - 1;
        }
        DynamicListBean recommendData = dataList.get(position);
        //contentType 0图片 1视频
        int contentType = recommendData.getContentType();
        // The holder's stored contentType is overwritten on every bind, so after recycling it
        // always matches the post shown now.
        holder.contentType = contentType;
        holder.getContentView().setText(recommendData.getContext());
        UserRespVoBean userRespVo = recommendData.getUserRespVo();
        holder.getNameView().setText(userRespVo.getNickname());
        holder.getDesView().setText(userRespVo.getIntroduction());
        holder.getDynamicNumView().setText("动态 " + userRespVo.getDynamicNum() + " |");
        ImageLoader.loadUrlPlain("https://img1.media.example/" + userRespVo.getHeadPortrait(), holder.getAvatar());

        // Only 0 is treated as images. Every other value, not just 1, shows the video thumbnail.
        // Both branches set the visibility of both containers, so a recycled holder never shows
        // the last post's content.
        if (contentType == 0){
            holder.pictureLayout.setVisibility(View.VISIBLE);
            holder.playerContainer.setVisibility(View.GONE);
            bindImages(recommendData.getImages(),holder);
        }else {
            holder.pictureLayout.setVisibility(View.GONE);
            holder.playerContainer.setVisibility(View.VISIBLE);
            ImageLoader.loadUrlPlain("https://img1.media.example/" + recommendData.getVideoimageUrl(), holder.thumbView);
        }
        // Captured as a local copy so the click handlers use the data index from this bind.
        // Changes to position later in the method do not reach them.
        int itemPosition = position;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击跳转详情页面
                if (contentType == 0){
                    // The exit transition is set on the activity window right before the
                    // shared-element launch. It then applies to this navigation from the list.
                    activity.getWindow().setExitTransition(new android.transition.Fade());
                    Intent intent = new Intent(activity, ImageDetailActivity.class);
                    // "image" is the shared-element name. The detail screen has to use the same
                    // transition name for the animation to match up.
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            activity,
                            holder.pictureLayout,
                            "image"
                    );
                    ContextCompat.startActivity(activity, intent, options.toBundle());
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("fromType", "4");
                    // The post is looked up again by index when clicked. If the list is changed
                    // without a rebind, this can pick a different post than the one on screen.
                    bundle.putString("jsonData", GsonUtil.toJson(dataList.get(itemPosition)));
                    TikTok1Activity.launch(activity, bundle);
                }
            }
        });
        holder.getCommentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击跳转评论页面
                if (contentType == 0){
                    // Unlike the item click, this passes the post id and a comment flag, and
                    // starts without a shared-element transition.
                    Intent intent = new Intent(activity, ImageDetailActivity.class);
                    intent.putExtra("id",recommendData.getId());
                    intent.putExtra("isComment",true);
                    activity.startActivity(intent);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("fromType", "4");
                    bundle.putString("jsonData", GsonUtil.toJson(dataList.get(itemPosition)));
                    TikTok1Activity.launch(activity, bundle);
                }
            }
        });
        holder.getFollowView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关注或者是取消
                BusinessUtils.followUser(recommendData.getUserRespVo().getId() + "", recommendData.getFollowStatus(), new BusinessUtils.FollowCallback() {
                    @Override
                    public void onFollowChanged(int newFollowStatus) {
                        // 3 is treated as "not followed". Every other status shows as followed.
                        // The new status is written back into the bean, so the next tap sends the
                        // updated value.
                        if (newFollowStatus==3){
                            holder.getFollowView().setText("关注");
                        }else {
                            holder.getFollowView().setText("已关注");
                        }
                        recommendData.setFollowStatus(newFollowStatus);
                    }
                });
            }
        });

    }

    /**
     * 绑定图片进行显示
     */
    private void bindImages(String s, RecommendViewHolder holder) {
        // Picks one of six fixed grids from the number of image paths. Only counts 1 to 6 change
        // anything. With 0 or more than 6, every grid keeps its state from the last bind.
        List<String> strings = DurationUtils.splitImages(s);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.pictureLayout.getLayoutParams();

        if (strings.size() == 1) {
            // The 2:1 and 3:1 ratios shape the picture container for one, two or three images. For
            // four to six images the ratio is left as it was, which may be a ratio set for an
            // earlier post.
            layoutParams.dimensionRatio="2:1";
            holder.pictureLayout.setLayoutParams(layoutParams);

            holder.getOnePictureLayout().setVisibility(View.VISIBLE);
            holder.getTwoPictureLayout().setVisibility(View.GONE);
            holder.getThreePictureLayout().setVisibility(View.GONE);
            holder.getFourPictureLayout().setVisibility(View.GONE);
            holder.getFivePictureLayout().setVisibility(View.GONE);
            holder.getSixPictureLayout().setVisibility(View.GONE);
            ImageLoader.loadUrlPlain("https://img1.media.example/" + strings.get(0), holder.getOnePicture());
        }
        if (strings.size() == 2) {
            layoutParams.dimensionRatio="2:1";
            holder.pictureLayout.setLayoutParams(layoutParams);

            holder.getOnePictureLayout().setVisibility(View.GONE);
            holder.getTwoPictureLayout().setVisibility(View.VISIBLE);
            holder.getThreePictureLayout().setVisibility(View.GONE);
            holder.getFourPictureLayout().setVisibility(View.GONE);
            holder.getFivePictureLayout().setVisibility(View.GONE);
            holder.getSixPictureLayout().setVisibility(View.GONE);
            ImageLoader.loadUrlPlain("https://img1.media.example/" + strings.get(0), holder.getTwoPicture1());
            ImageLoader.loadUrlPlain("https://img1.media.example/" + strings.get(1), holder.getTwoPicture2());
        }
        if (strings.size() == 3) {
            layoutParams.dimensionRatio="3:1";
            holder.pictureLayout.setLayoutParams(layoutParams);

            holder.getOnePictureLayout().setVisibility(View.GONE);
            holder.getTwoPictureLayout().setVisibility(View.GONE);
            holder.getThreePictureLayout().setVisibility(View.VISIBLE);
            holder.getFourPictureLayout().setVisibility(View.GONE);
            holder.getFivePictureLayout().setVisibility(View.GONE);
            holder.getSixPictureLayout().setVisibility(View.GONE);
            ImageLoader.loadUrlPlain("https://img1.media.example/" + strings.get(0), holder.getThreePicture1());
            ImageLoader.loadUrlPlain("https://img1.media.example/" + strings.get(1), holder.getThreePicture2());
            ImageLoader.loadUrlPlain("https://img1.media.example/" + strings.get(2), holder.getThreePicture3());
        }
        if (strings.size() == 4) {
            holder.getOnePictureLayout().setVisibility(View.GONE);
            holder.getTwoPictureLayout().setVisibility(View.GONE);
            holder.getThreePictureLayout().setVisibility(View.GONE);
            holder.getFourPictureLayout().setVisibility(View.VISIBLE);
            holder.getFivePictureLayout().setVisibility(View.GONE);
            holder.getSixPictureLayout().setVisibility(View.GONE);
            ImageLoader.loadUrlPlain("https://img1.media.example/" + strings.get(0), holder.getFourPicture1());
            ImageLoader.loadUrlPlain("https://img1.media.example/" + strings.get(1), holder.getFourPicture2());
            ImageLoader.loadUrlPlain("https://img1.media.example/" + strings.get(2), holder.getFourPicture3());
            ImageLoader.loadUrlPlain("https://img1.media.example/" + strings.get(3), holder.getFourPicture4());
        }
        if (strings.size() == 5) {
            holder.getOnePictureLayout().setVisibility(View.GONE);
            holder.getTwoPictureLayout().setVisibility(View.GONE);
            holder.getThreePictureLayout().setVisibility(View.GONE);
            holder.getFourPictureLayout().setVisibility(View.GONE);
            holder.getFivePictureLayout().setVisibility(View.VISIBLE);
            holder.getSixPictureLayout().setVisibility(View.GONE);
            ImageLoader.loadUrlPlain("https://img1.media.example/" + strings.get(0), holder.getFivePicture1());
            ImageLoader.loadUrlPlain("https://img1.media.example/" + strings.get(1), holder.getFivePicture2());
            ImageLoader.loadUrlPlain("https://img1.media.example/" + strings.get(2), holder.getFivePicture3());
            ImageLoader.loadUrlPlain("https://img1.media.example/" + strings.get(3), holder.getFivePicture4());
            ImageLoader.loadUrlPlain("https://img1.media.example/" + strings.get(4), holder.getFivePicture5());
        }
        if (strings.size() == 6) {
            holder.getOnePictureLayout().setVisibility(View.GONE);
            holder.getTwoPictureLayout().setVisibility(View.GONE);
            holder.getThreePictureLayout().setVisibility(View.GONE);
            holder.getFourPictureLayout().setVisibility(View.GONE);
            holder.getFivePictureLayout().setVisibility(View.GONE);
            holder.getSixPictureLayout().setVisibility(View.VISIBLE);
            ImageLoader.loadUrlPlain("https://img1.media.example/" + strings.get(0), holder.getSixPicture1());
            ImageLoader.loadUrlPlain("https://img1.media.example/" + strings.get(1), holder.getSixPicture2());
            ImageLoader.loadUrlPlain("https://img1.media.example/" + strings.get(2), holder.getSixPicture3());
            ImageLoader.loadUrlPlain("https://img1.media.example/" + strings.get(3), holder.getSixPicture4());
            ImageLoader.loadUrlPlain("https://img1.media.example/" + strings.get(4), holder.getSixPicture5());
            ImageLoader.loadUrlPlain("https://img1.media.example/" + strings.get(5), holder.getSixPicture6());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no header and no footer, every position is a data row.
        if (headerView == null && footerView == null) {
            return TYPE_ITEM;
        }
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        // The footer is always the last position, so this depends on getItemCount counting the
        // footer.
        if (footerView != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // The count is the data size plus one for each extra view present. For 10 posts with both
        // a header and a footer, the count is 12.
        if (headerView == null && footerView == null) {
            return dataList.size();
        }
        if (headerView == null && footerView != null) {
            return dataList.size() + 1;
        }
        if (headerView != null && footerView == null) {
            return dataList.size() + 1;
        }
        return dataList.size() + 2;
    }

    public View getFooterView() {
        return footerView;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // This call should run after the field is set, so the new count already includes the
        // footer row. Calling it again while a footer is already set still reports an insertion.
        notifyItemInserted(getItemCount() - 1);
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // This reports an insert at 0 even when a header already existed, or when null is passed.
        notifyItemInserted(0);
    }

    public void setOnItemChildClickListener(OnIndexChangedListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener2 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * RecommendRecyclerView ViewHolder
     */
    public class RecommendViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public PrepareView prepareView;
        public ImageView thumbView;
        public FrameLayout playerContainer;
        private VoteView voteView;

        private ExpandableTextView contentView;
        public ConstraintLayout pictureLayout;
        private ConstraintLayout onePictureLayout;
        private ImageView onePicture;
        private ConstraintLayout twoPictureLayout;
        private ImageView twoPicture1;
        private ImageView twoPicture2;
        private ConstraintLayout threePictureLayout;
        private ImageView threePicture1;
        private ImageView threePicture2;
        private ImageView threePicture3;
        private ConstraintLayout fourPictureLayout;
        private ImageView fourPicture1;
        private ImageView fourPicture2;
        private ImageView fourPicture3;
        private ImageView fourPicture4;
        private ConstraintLayout fivePictureLayout;
        private ImageView fivePicture1;
        private ImageView fivePicture2;
        private ImageView fivePicture3;
        private ImageView fivePicture4;
        private ImageView fivePicture5;
        private ConstraintLayout sixPictureLayout;
        private ImageView sixPicture1;
        private ImageView sixPicture2;
        private ImageView sixPicture3;
        private ImageView sixPicture4;
        private ImageView sixPicture5;
        private ImageView sixPicture6;

        private ImageView avatar;
        private TextView nameView;
        private TextView dynamicNumView;
        private TextView desView;
        private TextView followView;
        private TextView commentView;
        //动态内容还是图片 0图片 1视频
        public int contentType ;
        public int position;
        public RecommendViewHolder(View itemView) {
            super(itemView);
            // Compared by reference against the adapter's current header and footer, so those
            // fields must be set before the holder is created.
            if (itemView == headerView) {
                return;
            }
            if (itemView == footerView) {
                return;
            }
            voteView = itemView.findViewById(R.id.voteView);
            pictureLayout = itemView.findViewById(R.id.llPicture);
            playerContainer = itemView.findViewById(R.id.player_container);
            //视频标题
            titleView = itemView.findViewById(R.id.tv_title);
            prepareView = itemView.findViewById(R.id.prepare_view);
            contentView = itemView.findViewById(R.id.tvContent);
            // The thumbnail lives inside prepareView. This needs prepare_view to be in item_video.
            thumbView = prepareView.findViewById(R.id.thumb);

            onePictureLayout = itemView.findViewById(R.id.llOnePicture);
            onePicture = itemView.findViewById(R.id.ivOnePicture1);   //一张图片
            twoPictureLayout = itemView.findViewById(R.id.llTwoPicture);
            twoPicture1 = itemView.findViewById(R.id.ivTwoPicture1);  //多张图片
            twoPicture2 = itemView.findViewById(R.id.ivTwoPicture2);
            threePictureLayout = itemView.findViewById(R.id.llThreePicture);
            threePicture1 = itemView.findViewById(R.id.ivThreePicture1);
            threePicture2 = itemView.findViewById(R.id.ivThreePicture2);
            threePicture3 = itemView.findViewById(R.id.ivThreePicture3);
            fourPictureLayout = itemView.findViewById(R.id.llFourPicture);
            fourPicture1 = itemView.findViewById(R.id.ivFourPicture1);
            fourPicture2 = itemView.findViewById(R.id.ivFourPicture2);
            fourPicture3 = itemView.findViewById(R.id.ivFourPicture3);
            fourPicture4 = itemView.findViewById(R.id.ivFourPicture4);
            fivePictureLayout = itemView.findViewById(R.id.llFivePicture);
            fivePicture1 = itemView.findViewById(R.id.ivFivePicture1);
            fivePicture2 = itemView.findViewById(R.id.ivFivePicture2);
            fivePicture3 = itemView.findViewById(R.id.ivFivePicture3);
            fivePicture4 = itemView.findViewById(R.id.ivFivePicture4);
            fivePicture5 = itemView.findViewById(R.id.ivFivePicture5);
            sixPictureLayout = itemView.findViewById(R.id.llSixPicture);
            sixPicture1 = itemView.findViewById(R.id.ivSixPicture1);
            sixPicture2 = itemView.findViewById(R.id.ivSixPicture2);
            sixPicture3 = itemView.findViewById(R.id.ivSixPicture3);
            sixPicture4 = itemView.findViewById(R.id.ivSixPicture4);
            sixPicture5 = itemView.findViewById(R.id.ivSixPicture5);
            sixPicture6 = itemView.findViewById(R.id.ivSixPicture6);

            avatar = itemView.findViewById(R.id.iv);
            nameView = itemView.findViewById(R.id.tvName);
            dynamicNumView = itemView.findViewById(R.id.tvDynamicNum);
            desView = itemView.findViewById(R.id.tvDes);
            followView = itemView.findViewById(R.id.tvFollow);
            commentView = itemView.findViewById(R.id.tvComment);

            // The listener is checked when the holder is created, not on bind. A listener set
            // after holders exist has no effect on those holders.
            if (onItemChildClickListener != null) {
                playerContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.d(position+"");
                        //视频点击事件
                        onItemChildClickListener.onPositionChanged(1, position);
                    }
                });
            }
            // Stores the holder as the item view's tag, so code given only the view can get back
            // to its holder.
            itemView.setTag(this);
        }

        public ImageView getSixPicture2() {
            return sixPicture2;
        }

        public ImageView getSixPicture3() {
            return sixPicture3;
        }

        public ImageView getSixPicture4() {
            return sixPicture4;
        }

        public ImageView getSixPicture5() {
            return sixPicture5;
        }

        public ImageView getSixPicture6() {
            return sixPicture6;
        }

        public ImageView getAvatar() {
            return avatar;
        }

        public TextView getCommentView() {
            return commentView;
        }

        public TextView getFollowView() {
            return followView;
        }

        public ExpandableTextView getContentView() {
            return contentView;
        }

        public TextView getNameView() {
            return nameView;
        }

        public ConstraintLayout getOnePictureLayout() {
            return onePictureLayout;
        }

        public ConstraintLayout getTwoPictureLayout() {
            return twoPictureLayout;
        }

        public ConstraintLayout getThreePictureLayout() {
            return threePictureLayout;
        }

        public ConstraintLayout getFourPictureLayout() {
            return fourPictureLayout;
        }

        public ConstraintLayout getFivePictureLayout() {
            return fivePictureLayout;
        }

        public ConstraintLayout getSixPictureLayout() {
            return sixPictureLayout;
        }

        public ImageView getOnePicture() {
            return onePicture;
        }

        public ImageView getTwoPicture1() {
            return twoPicture1;
        }

        public TextView getDesView() {
            return desView;
        }

        public ImageView getTwoPicture2() {
            return twoPicture2;
        }

        public ImageView getThreePicture1() {
            return threePicture1;
        }

        public ImageView getThreePicture2() {
            return threePicture2;
        }

        public ImageView getThreePicture3() {
            return threePicture3;
        }

        public ImageView getFourPicture1() {
            return fourPicture1;
        }

        public ImageView getFourPicture2() {
            return fourPicture2;
        }

        public ImageView getFourPicture3() {
            return fourPicture3;
        }

        public ImageView getFourPicture4() {
            return fourPicture4;
        }

        public ImageView getFivePicture1() {
            return fivePicture1;
        }

        public ImageView getFivePicture2() {
            return fivePicture2;
        }

        public TextView getDynamicNumView() {
            return dynamicNumView;
        }

        public ImageView getFivePicture3() {
            return fivePicture3;
        }

        public ImageView getFivePicture4() {
            return fivePicture4;
        }

        public ImageView getFivePicture5() {
            return fivePicture5;
        }

        public ImageView getSixPicture1() {
            return sixPicture1;
        }
    }
}
