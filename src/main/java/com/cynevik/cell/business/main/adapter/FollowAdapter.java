package com.cynevik.cell.business.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.bean.ImageInfo;

import com.airbnb.lottie.LottieAnimationView;
import com.telroro.library.vote.VoteView;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.DynamicListBean;
import com.cynevik.cell.entity.RefreshType;
import com.cynevik.cell.entity.UserRespVoBean;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videoplayer.player.VideoView;

import app.business.BusinessUtils;
import app.sku.listener.OnIndexChangedListener;
import app.sku.listener.OnItemClickListener2;
import app.login.LoginRequired;
import app.network.api.ApiClient;
import app.preview.ImagePreviewUtil;
import app.common.util.DateUtils2;
import app.common.util.DurationUtils;
import app.image.ImageLoader;

import com.orhanobut.logger.Logger;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 关注页面
 */
public class FollowAdapter extends RecyclerView.Adapter<FollowAdapter.FollowViewHolder> {
    public static final int TYPE_HEADER = 0;//头部类型
    public static final int TYPE_FOOTER = 1;//尾部类型
    public static final int TYPE_ITEM = 2;//内容类型

    private FragmentActivity activity;
    private List<DynamicListBean> items;
    private VideoView videoView;
    private boolean isMute;
    private ApiClient itemStateHolder = new ApiClient();
    private OnItemClickListener2 onItemClickListener;
    private OnIndexChangedListener onItemChildClickListener;
    private View headerView;//头部view
    private View footerView;//尾部view

    public FollowAdapter(List<DynamicListBean> items, FragmentActivity activity, VideoView videoView, boolean isMute) {
        this.items = items;
        this.activity = activity;
        this.videoView = videoView;
        this.isMute = isMute;
    }

    @Override
    public int getItemCount() {
        // The count is the number of items plus one for each of the header and footer that is set.
        if (headerView == null && footerView == null) {
            return items.size();
        } else if (headerView == null && footerView != null){
            return items.size() + 1;//尾部
        } else if(headerView != null && footerView == null){
            return items.size() + 1;//头部
        }else {
            return items.size() + 2;//头部和尾部
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no header or footer, every position is an item. Otherwise position 0 is the header
        // if one is set, and the last position is the footer if one is set.
        if (headerView == null && footerView == null) {
            return TYPE_ITEM;
        } else if (headerView != null && position == 0) {
            //头部
            return TYPE_HEADER;
        } else if (footerView != null && position == getItemCount() - 1) {
            //尾部
            return TYPE_FOOTER;
        }else {
            return TYPE_ITEM;
        }
    }

    public View getFooterView() {
        return footerView;
    }

    public View getHeaderView() {
        return headerView;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull FollowViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        holder.adapterPosition = position;
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        } else if (getItemViewType(position) == TYPE_FOOTER) {
            return;
        }
        // realPosition indexes items, which never includes the header. Every listener below
        // reports this index, not the adapter position.
        int realPosition = position;
        if (headerView != null){
            realPosition = position - 1;
        }
        DynamicListBean bean = items.get(realPosition);
        holder.contentType = bean.getContentType();
        //用户数据信息
        UserRespVoBean userRespVo = bean.getUserRespVo();
        holder.getNameText().setText(userRespVo.getNickname());
        BusinessUtils.setTimeAndAddress(bean.getCreateTime(), bean.getAddress(), holder.getTimeText());
        BusinessUtils.loadAvatar(context, userRespVo.getHeadPortrait(), holder.getAvatar());
        //图片类型
        if (holder.contentType == 0) {
            holder.pictureContainer.setVisibility(View.VISIBLE);
            holder.playerContainer.setVisibility(View.GONE);
            bindImages(bean.getUserRespVo().getIcellId(), bean.getImages(), bean.getWidth(), bean.getHeight(), holder);
            //视频类型
        } else {
            holder.pictureContainer.setVisibility(View.GONE);
            holder.playerContainer.setVisibility(View.VISIBLE);
            // 处理视频宽高适配
            List<String> widthList = DurationUtils.splitToList(bean.getWidth());
            List<String> heightList = DurationUtils.splitToList(bean.getHeight());
            // Width and height may be lists, and only the first entry is used. For example, width
            // "720" and height "1280" give 0.5625, so the ratio string is "0.5625:1" and the
            // portrait branch runs. These first entries must be integer strings, because the
            // comparison below uses Integer.parseInt.
            double ratio = Double.parseDouble(widthList.get(0)) / Double.parseDouble(heightList.get(0));
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.thumbImage.getLayoutParams();
            layoutParams.dimensionRatio = ratio + ":1";
            // Landscape fills the width and lets the ratio set the height. Portrait fills the
            // height and lets the ratio set the width. Equal sizes take the portrait branch.
            if (Integer.parseInt(widthList.get(0)) > Integer.parseInt(heightList.get(0))) {
                // 横版视频
                layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
            } else {
                // 竖版视频
                layoutParams.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
                layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            }
            holder.thumbImage.setLayoutParams(layoutParams);

            ImageLoader.loadUrlPlain("https://img1.photos.example/" + bean.getVideoimageUrl(), holder.thumbImage);
        }

        // The index is copied into a final local so the anonymous listeners below can capture it.
        int itemPosition = realPosition;
        //条目点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item click listener must be set before any row is tapped, because it is
                // called without a null check.
                onItemClickListener.onItemClick(itemPosition, v);
            }
        });

        //投票view
        BusinessUtils.bindVoteView(bean, holder.getVoteView(), holder.getTopicText(), "from_main_follow");
        holder.getCommentText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemChildClickListener.onPositionChanged(6, itemPosition);
            }
        });

        BusinessUtils.setShareCountText(bean.getShareNum(), holder.getShareText());
        BusinessUtils.setLikeCountText(bean.getPraiseNum(), holder.getLikeText());
        BusinessUtils.setCommentCountText(bean.getCommentNum(), holder.getCommentText());

        BusinessUtils.setLikeAnimation(bean.isIsPraise(), holder.getLikeAnimation());
        // The Lottie progress is set directly so a recycled row shows the final liked frame or the
        // start frame without playing the animation.
        if (bean.isIsPraise()) {
            holder.getLikeAnimation().setProgress(1);
        } else {
            holder.getLikeAnimation().setProgress(0);
        }

        //分享按钮
        holder.getShareText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemChildClickListener.onPositionChanged(3, itemPosition);
            }
        });
        //点赞按钮
        BusinessUtils.bindPraiseClick(holder.getLikeAnimation(), holder.getLikeText(), bean);
        //更多按钮
        holder.getMoreIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemChildClickListener.onPositionChanged(2, itemPosition);
            }
        });
        //静音开关
        if (isMute) {
            holder.muteIcon.setImageResource(R.drawable.mute);
        } else {
            holder.muteIcon.setImageResource(R.drawable.no_mute);
        }
        holder.muteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Child click codes sent to the listener: 1 player, 2 more, 3 share, 4 mute, 5
                // topic, 6 comment, 7 avatar. The receiver tells taps apart only by these codes.
                onItemChildClickListener.onPositionChanged(4, itemPosition);
                // isMute is shared by the whole adapter, so this toggle changes the icon chosen
                // for every row bound after it. Rows already on screen keep their old icon until
                // they are rebound.
                if (isMute) {
                    holder.muteIcon.setImageResource(R.drawable.no_mute);
                    isMute = false;
                } else {
                    holder.muteIcon.setImageResource(R.drawable.mute);
                    isMute = true;
                }
            }
        });
        //话题按钮
        holder.getTopicText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemChildClickListener.onPositionChanged(5, itemPosition);
            }
        });

        //头像按钮
        holder.getAvatar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemChildClickListener.onPositionChanged(7, itemPosition);
            }
        });

        //处理关注状态
        if (BusinessUtils.canFollow(bean.getFollowStatus())) {
            holder.getStatusText().setVisibility(View.GONE);
        } else {
            holder.getStatusText().setVisibility(View.VISIBLE);
        }
        holder.getStatusText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toFollow(bean, holder);
            }
        });
        //内容
        TextView contentText = holder.getContentText();
        TextView expandText = holder.getExpandText();
        contentText.setText(bean.getContext());
        // The line count is known only after layout, so the check is posted to run after the text
        // has been measured. Text of two lines or fewer hides the expand label.
        contentText.post(new Runnable() {
            @Override
            public void run() {
                if (contentText.getLineCount() > 2) {
                    contentText.setMaxLines(2);
                    contentText.setEllipsize(TextUtils.TruncateAt.END);
                    expandText.setVisibility(View.VISIBLE);
                    expandText.setText("展开");
                } else {
                    expandText.setVisibility(View.GONE);
                }
            }
        });
        expandText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text itself holds the expanded or collapsed state, so the literal
                // strings here must match the ones set in the posted check.
                if (expandText.getText().toString().equals("展开")) {
                    contentText.setMaxLines(Integer.MAX_VALUE);
                    contentText.setEllipsize(null);
                    expandText.setText("收起");
                } else {
                    contentText.setMaxLines(2);
                    contentText.setEllipsize(TextUtils.TruncateAt.END);
                    expandText.setText("展开");
                }
            }
        });
        //处理大V标识
        BusinessUtils.setExpertBadge(bean.getUserRespVo().getExpert(), bean.getUserRespVo().getHotshot(), holder.getAuthIcon());
    }

    @Override
    public void onBindViewHolder(@NonNull FollowViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The base call binds nothing when payloads are present. In that case only the counter
        // named by the payload changes. An empty payload list goes to the full bind.
        super.onBindViewHolder(holder, position, payloads);
        if (!payloads.isEmpty()) {
            RefreshType refreshType = (RefreshType) payloads.get(0);
            if (refreshType.getType() == 2) {//更新分享量
                // The item is read at position - 1, so this path assumes a header sits at adapter
                // position 0. Only the first payload is used, and it must be a RefreshType. Type
                // codes: 1 is votes, 2 is shares, 3 is likes, 4 is comments. Any other type leaves
                // the row as it is.
                DynamicListBean bean = items.get(position - 1);
                holder.getShareText().setText(DateUtils2.formatNumber("" + bean.getShareNum()));
            } else if (refreshType.getType() == 1) {//更新投票量
                // For vote updates the payload object must be the Integer index of the tapped
                // option in the vote list.
                int index = (Integer) refreshType.getObject();
                LinkedHashMap<String, Integer> linkedHashMap = new LinkedHashMap<String, Integer>();
                DynamicListBean bean = items.get(position - 1);
                for (int i = 0; i < bean.getVoteList().size(); i++) {
                    // Each option's count is rebuilt from the item's stored vote list, and only
                    // the tapped option gets one extra vote. For example, stored counts [4, 2]
                    // with index 1 are shown as [4, 3]. The stored list itself is not changed.
                    DynamicListBean.VoteBean voteBean = bean.getVoteList().get(i);
                    //修改点击的和未点击的票数
                    if (i == index) {
                        linkedHashMap.put(voteBean.getOptions(), voteBean.getNum() + 1);
                    } else {
                        linkedHashMap.put(voteBean.getOptions(), voteBean.getNum());
                    }
                }
                holder.getVoteView().initVote(linkedHashMap, true, index);
            } else if (refreshType.getType() == 3) {//更新点赞量
                DynamicListBean bean = items.get(position - 1);
                //更新点赞
                BusinessUtils.setLikeCountText(bean.getPraiseNum(), holder.getLikeText());
                BusinessUtils.setLikeAnimation(bean.isIsPraise(), holder.getLikeAnimation());
            } else if (refreshType.getType() == 4) {//更新评论量
                DynamicListBean bean = items.get(position - 1);
                holder.getCommentText().setText(DateUtils2.formatNumber("" + bean.getCommentNum()));
            }
        }
    }

    @NonNull
    @NotNull
    @Override
    public FollowViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        //如果头部view不为空，并且viewType为HEADER类型
        if (headerView != null && viewType == TYPE_HEADER) {
            return new FollowViewHolder(headerView);
        }
        //如果尾部view不为空，并且viewType为FOOTER类型
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FollowViewHolder(footerView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow, parent, false);
        return new FollowViewHolder(view);
    }

    /**
     * The footer is assigned before notifying, so getItemCount already includes it and the last
     * index is the new footer slot. Calling this again without first clearing it reports a second
     * insertion.
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        //插入数据
        notifyItemInserted(getItemCount() - 1);//插入尾部view
    }

    /**
     * The header is assigned first, then insertion at 0 is reported, which shifts every item's
     * adapter position down by one.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        //插入数据
        notifyItemInserted(0);//插入头部view
    }

    public class FollowViewHolder extends RecyclerView.ViewHolder {
        public int contentType;
        public int adapterPosition;
        private VoteView voteView;
        private LottieAnimationView likeAnimation;
        public ConstraintLayout pictureContainer;
        public FrameLayout playerContainer;
        public ImageView muteIcon;
        public TextView titleText;
        public PrepareView prepareView;
        private TextView contentText;
        private TextView expandText;
        public ImageView thumbImage;


        private ConstraintLayout onePictureLayout;
        private ImageView onePicture;
        private LinearLayout twoPictureLayout;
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
        private ImageView authIcon;
        private TextView nameText;
        private TextView timeText;
        private ImageView moreIcon;
        private TextView commentText;
        private TextView likeText;
        private TextView shareText;
        private TextView topicText;
        private TextView statusText;
        private ConstraintLayout contentLayout;
        private TextView numText;


        //构造方法
        public FollowViewHolder(View itemView) {
            super(itemView);
            // The header and footer holders return here, so all their view fields stay null.
            // onBindViewHolder must return before it touches them.
            if (itemView == getHeaderView()) {
                return;
            }
            if (itemView == getFooterView()) {
                return;
            }
            voteView = itemView.findViewById(R.id.voteView);
            likeAnimation = itemView.findViewById(R.id.lavLike);
            pictureContainer = itemView.findViewById(R.id.llPicture);
            playerContainer = itemView.findViewById(R.id.player_container);
            muteIcon = itemView.findViewById(R.id.ivMute);
            titleText = itemView.findViewById(R.id.tv_title);
            prepareView = itemView.findViewById(R.id.prepare_view);
            contentText = itemView.findViewById(R.id.tvContent);
            expandText = itemView.findViewById(R.id.tvExpand);
            thumbImage = prepareView.findViewById(R.id.thumb);


            onePictureLayout = itemView.findViewById(R.id.llOnePicture);
            onePicture = itemView.findViewById(R.id.ivOnePicture1);
            twoPictureLayout = itemView.findViewById(R.id.llTwoPicture);
            twoPicture1 = itemView.findViewById(R.id.ivTwoPicture1);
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
            authIcon = itemView.findViewById(R.id.ivAuth);
            nameText = itemView.findViewById(R.id.tvName);
            timeText = itemView.findViewById(R.id.tvTime);
            moreIcon = itemView.findViewById(R.id.ivMore);
            commentText = itemView.findViewById(R.id.tvComment);
            likeText = itemView.findViewById(R.id.tvLike);
            shareText = itemView.findViewById(R.id.tvShare);
            topicText = itemView.findViewById(R.id.tvTopic);
            statusText = itemView.findViewById(R.id.tvStatus);
            contentLayout = itemView.findViewById(R.id.clView);
            numText = itemView.findViewById(R.id.tvNum);

            // The player click is wired only if the child listener was set before this holder was
            // created. Holders made earlier never report code 1.
            if (onItemChildClickListener != null) {
                playerContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.i(adapterPosition + "");
                        // adapterPosition is reassigned on every full bind, so this reports the
                        // row most recently bound into this holder. It is the raw adapter position
                        // and still counts the header.
                        onItemChildClickListener.onPositionChanged(1, adapterPosition);
                    }
                });
            }
            // The holder is stored as the view's tag so code that only has the item view can get
            // its holder back.
            itemView.setTag(this);
        }

        public VoteView getVoteView() {
            return voteView;
        }

        public LottieAnimationView getLikeAnimation() {
            return likeAnimation;
        }

        public TextView getTopicText() {
            return topicText;
        }

        public TextView getCommentText() {
            return commentText;
        }

        public TextView getShareText() {
            return shareText;
        }

        public TextView getLikeText() {
            return likeText;
        }

        public TextView getNameText() {
            return nameText;
        }

        public TextView getTimeText() {
            return timeText;
        }

        public ImageView getMoreIcon() {
            return moreIcon;
        }

        public TextView getStatusText() {
            return statusText;
        }

        public TextView getContentText() {
            return contentText;
        }

        public TextView getExpandText() {
            return expandText;
        }

        public ImageView getAuthIcon() {
            return authIcon;
        }

        public ImageView getAvatar() {
            return avatar;
        }


        public ConstraintLayout getOnePictureLayout() {
            return onePictureLayout;
        }

        public LinearLayout getTwoPictureLayout() {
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

        public TextView getNumText() {
            return numText;
        }

        public ConstraintLayout getContentLayout() {
            return contentLayout;
        }
    }


    /**
     * 处理图片
     */
    private void bindImages(String cellId, String images, String widths, String heights, FollowViewHolder holder) {
        //解析图片、宽度、高度列表
        List<String> imagesList = DurationUtils.splitToList(images);//图片list
        List<String> widthsList = DurationUtils.splitToList(widths);//宽度list
        List<String> heightsList = DurationUtils.splitToList(heights);
        List<ImageInfo> mInfoList = new ArrayList<>();
        List<String> nineImages = new ArrayList<>();

        for (int i = 0; i < imagesList.size(); i++) {
            String pictureUrl = imagesList.get(i);
            ImageInfo imageInfo = new ImageInfo();
            // Entry i of the widths list is read for every image, so the width list must have at
            // least as many entries as the image list. The preview uses these watermarked URLs,
            // while the grid loads the plain URLs.
            nineImages.add(BusinessUtils.addWatermarkWithCellId(pictureUrl, widthsList.get(i), "ID：" + cellId));
            imageInfo.setThumbnailUrl(BusinessUtils.toImageUrl(pictureUrl));
            imageInfo.setOriginUrl(BusinessUtils.toImageUrl(pictureUrl));//设置大图地址
            mInfoList.add(imageInfo);
        }
        // One container's ratio is set per image count: 1 image is 1:1, 2 images are 2.1:1, 3
        // images are 3:1, 4 images are 1:1, 5 images are 6:5, and 6 or more are 1:1. Exactly one
        // grid layout is made visible in each case.
        ConstraintLayout.LayoutParams pictureParams1 = (ConstraintLayout.LayoutParams) holder.pictureContainer.getLayoutParams();
        //一张图片
        if (imagesList.size() == 1) {
            pictureParams1.dimensionRatio = "1:1";
            holder.pictureContainer.setLayoutParams(pictureParams1);
            //显示
            holder.getOnePictureLayout().setVisibility(View.VISIBLE);
            holder.getTwoPictureLayout().setVisibility(View.GONE);
            holder.getThreePictureLayout().setVisibility(View.GONE);
            holder.getFourPictureLayout().setVisibility(View.GONE);
            holder.getFivePictureLayout().setVisibility(View.GONE);
            holder.getSixPictureLayout().setVisibility(View.GONE);
            //加载
            ImageLoader.loadUrlSized("https://img1.photos.example/" + imagesList.get(0), holder.getOnePicture(), 1080, 1080);
            //监听
            holder.getOnePicture().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index passed to the preview is the tapped tile's position in the image
                    // list.
                    ImagePreviewUtil.show(activity, 0, nineImages, mInfoList, true);
                }
            });
        }
        //两张照片
        if (imagesList.size() == 2) {
            pictureParams1.dimensionRatio = "2.1:1";
            holder.pictureContainer.setLayoutParams(pictureParams1);
            //显示
            holder.getOnePictureLayout().setVisibility(View.GONE);
            holder.getTwoPictureLayout().setVisibility(View.VISIBLE);
            holder.getThreePictureLayout().setVisibility(View.GONE);
            holder.getFourPictureLayout().setVisibility(View.GONE);
            holder.getFivePictureLayout().setVisibility(View.GONE);
            holder.getSixPictureLayout().setVisibility(View.GONE);
            //加载
            ImageLoader.loadUrlSized("https://img1.photos.example/" + imagesList.get(0), holder.getTwoPicture1(), 540, 540);
            ImageLoader.loadUrlSized("https://img1.photos.example/" + imagesList.get(1), holder.getTwoPicture2(), 540, 540);
            holder.getTwoPicture1().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewUtil.show(activity, 0, nineImages, mInfoList, true);
                }
            });
            holder.getTwoPicture2().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewUtil.show(activity, 1, nineImages, mInfoList, true);
                }
            });
        }
        //三张照片
        if (imagesList.size() == 3) {
            pictureParams1.dimensionRatio = "3:1";
            holder.pictureContainer.setLayoutParams(pictureParams1);
            //显示
            holder.getOnePictureLayout().setVisibility(View.GONE);
            holder.getTwoPictureLayout().setVisibility(View.GONE);
            holder.getThreePictureLayout().setVisibility(View.VISIBLE);
            holder.getFourPictureLayout().setVisibility(View.GONE);
            holder.getFivePictureLayout().setVisibility(View.GONE);
            holder.getSixPictureLayout().setVisibility(View.GONE);
            //加载
            ImageLoader.loadUrlSized("https://img1.photos.example/" + imagesList.get(0), holder.getThreePicture1(), 360, 360);
            ImageLoader.loadUrlSized("https://img1.photos.example/" + imagesList.get(1), holder.getThreePicture2(), 360, 360);
            ImageLoader.loadUrlSized("https://img1.photos.example/" + imagesList.get(2), holder.getThreePicture3(), 360, 360);
            holder.getThreePicture1().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewUtil.show(activity, 0, nineImages, mInfoList, true);
                }
            });
            holder.getThreePicture2().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewUtil.show(activity, 1, nineImages, mInfoList, true);
                }
            });
            holder.getThreePicture3().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewUtil.show(activity, 2, nineImages, mInfoList, true);
                }
            });
        }
        //四张照片
        if (imagesList.size() == 4) {
            pictureParams1.dimensionRatio = "1:1";
            holder.pictureContainer.setLayoutParams(pictureParams1);
            //显示
            holder.getOnePictureLayout().setVisibility(View.GONE);
            holder.getTwoPictureLayout().setVisibility(View.GONE);
            holder.getThreePictureLayout().setVisibility(View.GONE);
            holder.getFourPictureLayout().setVisibility(View.VISIBLE);
            holder.getFivePictureLayout().setVisibility(View.GONE);
            holder.getSixPictureLayout().setVisibility(View.GONE);
            //加载
            ImageLoader.loadUrlSized("https://img1.photos.example/" + imagesList.get(0), holder.getFourPicture1(), 540, 540);
            ImageLoader.loadUrlSized("https://img1.photos.example/" + imagesList.get(1), holder.getFourPicture2(), 540, 540);
            ImageLoader.loadUrlSized("https://img1.photos.example/" + imagesList.get(2), holder.getFourPicture3(), 540, 540);
            ImageLoader.loadUrlSized("https://img1.photos.example/" + imagesList.get(3), holder.getFourPicture4(), 540, 540);
            holder.getFourPicture1().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewUtil.show(activity, 0, nineImages, mInfoList, true);
                }
            });
            holder.getFourPicture2().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewUtil.show(activity, 1, nineImages, mInfoList, true);
                }
            });
            holder.getFourPicture3().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewUtil.show(activity, 2, nineImages, mInfoList, true);
                }
            });
            holder.getFourPicture4().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewUtil.show(activity, 3, nineImages, mInfoList, true);
                }
            });
        }
        //五张照片
        if (imagesList.size() == 5) {
            pictureParams1.dimensionRatio = "6:5";
            holder.pictureContainer.setLayoutParams(pictureParams1);
            //显示
            holder.getOnePictureLayout().setVisibility(View.GONE);
            holder.getTwoPictureLayout().setVisibility(View.GONE);
            holder.getThreePictureLayout().setVisibility(View.GONE);
            holder.getFourPictureLayout().setVisibility(View.GONE);
            holder.getFivePictureLayout().setVisibility(View.VISIBLE);
            holder.getSixPictureLayout().setVisibility(View.GONE);
            //加载
            ImageLoader.loadUrlSized("https://img1.photos.example/" + imagesList.get(0), holder.getFivePicture1(), 540, 540);
            ImageLoader.loadUrlSized("https://img1.photos.example/" + imagesList.get(1), holder.getFivePicture2(), 540, 540);
            ImageLoader.loadUrlSized("https://img1.photos.example/" + imagesList.get(2), holder.getFivePicture3(), 360, 360);
            ImageLoader.loadUrlSized("https://img1.photos.example/" + imagesList.get(3), holder.getFivePicture4(), 360, 360);
            ImageLoader.loadUrlSized("https://img1.photos.example/" + imagesList.get(4), holder.getFivePicture5(), 360, 360);
            holder.getFivePicture1().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewUtil.show(activity, 0, nineImages, mInfoList, true);
                }
            });
            holder.getFivePicture2().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewUtil.show(activity, 1, nineImages, mInfoList, true);
                }
            });
            holder.getFivePicture3().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewUtil.show(activity, 2, nineImages, mInfoList, true);
                }
            });
            holder.getFivePicture4().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewUtil.show(activity, 3, nineImages, mInfoList, true);
                }
            });
            holder.getFivePicture5().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewUtil.show(activity, 4, nineImages, mInfoList, true);
                }
            });
        }
        //六张及以上照片
        if (imagesList.size() >= 6) {
            pictureParams1.dimensionRatio = "1:1";
            holder.pictureContainer.setLayoutParams(pictureParams1);
            //显示
            holder.getOnePictureLayout().setVisibility(View.GONE);
            holder.getTwoPictureLayout().setVisibility(View.GONE);
            holder.getThreePictureLayout().setVisibility(View.GONE);
            holder.getFourPictureLayout().setVisibility(View.GONE);
            holder.getFivePictureLayout().setVisibility(View.GONE);
            holder.getSixPictureLayout().setVisibility(View.VISIBLE);
            //加载
            ImageLoader.loadUrlSized("https://img1.photos.example/" + imagesList.get(0), holder.getSixPicture1(), 540, 540);
            ImageLoader.loadUrlSized("https://img1.photos.example/" + imagesList.get(1), holder.getSixPicture2(), 360, 360);
            ImageLoader.loadUrlSized("https://img1.photos.example/" + imagesList.get(2), holder.getSixPicture3(), 360, 360);
            ImageLoader.loadUrlSized("https://img1.photos.example/" + imagesList.get(3), holder.getSixPicture4(), 360, 360);
            ImageLoader.loadUrlSized("https://img1.photos.example/" + imagesList.get(4), holder.getSixPicture5(), 360, 360);
            ImageLoader.loadUrlSized("https://img1.photos.example/" + imagesList.get(5), holder.getSixPicture6(), 360, 360);
            holder.getSixPicture1().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewUtil.show(activity, 0, nineImages, mInfoList, true);
                }
            });
            holder.getSixPicture2().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewUtil.show(activity, 1, nineImages, mInfoList, true);
                }
            });
            holder.getSixPicture3().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewUtil.show(activity, 2, nineImages, mInfoList, true);
                }
            });
            holder.getSixPicture4().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewUtil.show(activity, 3, nineImages, mInfoList, true);
                }
            });
            holder.getSixPicture5().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewUtil.show(activity, 4, nineImages, mInfoList, true);
                }
            });
            holder.getSixPicture6().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewUtil.show(activity, 5, nineImages, mInfoList, true);
                }
            });

            // The overlay counts the images beyond the six shown. For example, 8 images show "+2".
            // More than 9 images hide the overlay, the same as exactly 6.
            if (imagesList.size() == 7) {
                holder.getNumText().setText("+1");
                holder.getContentLayout().setVisibility(View.VISIBLE);
            } else if (imagesList.size() == 8) {
                holder.getNumText().setText("+2");
                holder.getContentLayout().setVisibility(View.VISIBLE);
            } else if (imagesList.size() == 9) {
                holder.getNumText().setText("+3");
                holder.getContentLayout().setVisibility(View.VISIBLE);
            } else {
                holder.getContentLayout().setVisibility(View.GONE);
            }

        }


    }

    // 需要登录后才执行关注
    @LoginRequired
    private void toFollow(DynamicListBean data, FollowViewHolder holder) {
        BusinessUtils.followUser(data.getMemberId(), data.getFollowStatus(), new BusinessUtils.FollowCallback() {
            @Override
            public void onFollowChanged(int status) {
                holder.getStatusText().setVisibility(View.GONE);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener2 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(OnIndexChangedListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }
}
