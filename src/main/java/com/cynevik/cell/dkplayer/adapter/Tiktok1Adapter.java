package com.cynevik.cell.dkplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.cynevik.cell.R;
import com.cynevik.cell.dkplayer.widget.component.TikTokView;
import com.cynevik.cell.entity.DynamicListBean;
import com.cynevik.cell.entity.PraiseRequestBean;
import com.cynevik.cell.entity.RefreshType;
import com.cynevik.cell.entity.UserInfoBean;
import com.cynevik.cell.entity.UserRespVoBean;
import com.cynevik.cell.widgets.ExpandableTextView;
import xyz.doikki.videoplayer.player.VideoView;

import app.business.BusinessUtils;
import app.login.LoginRequired;
import app.common.util.VideoCache;
import app.network.api.ApiClient;
import app.common.util.LogUtils;
import app.common.util.StringUtils;
import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Feeds the vertical video list. The VideoView is shared across all items, and sourceId and
 * fromType decide which events the like and follow callbacks post.
 */
public class Tiktok1Adapter extends RecyclerView.Adapter<Tiktok1Adapter.ViewHolder> {

    private VideoView videoView;
    private List<DynamicListBean> videoBeans;
    /**
     * 回调
     */
    public ItemActionListener listener;
    private String sourceId,fromType;

    /**
     * The list is kept by reference, not copied, so the caller must notify this adapter after
     * changing it.
     */
    public Tiktok1Adapter(List<DynamicListBean> videoBeans, VideoView videoView, String sourceId,String fromType) {
        this.videoBeans = videoBeans;
        this.videoView = videoView;
        this.sourceId = sourceId;
        this.fromType = fromType;
    }

    /**
     * 接口
     */
    public interface ItemActionListener {
        /**
         * 点击某项回调方法
         *
         * @param action   方法
         * @param position 位置
         */
        void onAction(String action, int position);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull   ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_tik_tok, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull  ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if(!payloads.isEmpty()){
            RefreshType refreshType = (RefreshType) payloads.get(0);
            if(refreshType.getType() == 4){
                BusinessUtils.setCommentCountText((Integer) refreshType.getObject(), holder.commentView);
            }else if(refreshType.getType() == 2){
                BusinessUtils.setShareCountText((Integer) refreshType.getObject(),holder.shareView);
            }
        }
    }


    @Override
    public void onBindViewHolder(@NonNull  ViewHolder holder, int position) {
         Context context = holder.itemView.getContext();
         final DynamicListBean item = videoBeans.get(position);
        List<String> widthList;
        List<String> heightList;
        // An item with a blank width gets empty lists, which skips the ratio step below. When
        // width is present, height must hold at least as many comma-separated entries.
        if(StringUtils.isTrimmedEmpty(item.getWidth())){
            widthList = new ArrayList<>();
            heightList = new ArrayList<>();
        }else {
            widthList = Arrays.asList(item.getWidth().split(","));
            heightList = Arrays.asList(item.getHeight().split(","));
        }

        if(widthList.size()!=0){
            // Only the first entry counts. For width "720" and height "1280" the ratio is 0.5625,
            // which gives a dimensionRatio of "0.5625:1" with height 0, so ConstraintLayout
            // computes the thumbnail height from its width.
            double aspectRatio = Double.parseDouble(widthList.get(0))/Double.parseDouble(heightList.get(0));
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.thumbView.getLayoutParams();
//        将比例值转换为字符串，并赋值给 dimensionRatio 属性
            if(Integer.parseInt(widthList.get(0))>Integer.parseInt(heightList.get(0))){
                layoutParams.dimensionRatio = aspectRatio+":1";
                layoutParams.height = 0;
            }else {
                layoutParams.dimensionRatio = aspectRatio+":1";
                layoutParams.height = 0;
            }
//        设置修改后的 LayoutParams
            holder.thumbView.setLayoutParams(layoutParams);
            LogUtils.logDebug(Tiktok1Adapter.class.getSimpleName(),"" + aspectRatio);
            LogUtils.logDebug(Tiktok1Adapter.class.getSimpleName(),widthList.toString());
            LogUtils.logDebug(Tiktok1Adapter.class.getSimpleName(),heightList.toString());
        }

        //设置边播边缓存
        VideoCache.get(context).preload("https://img1.icellid.com/" + item.getVideoUrl(), position);

        //设置视频封面
        Glide.with(context).load("https://img1.icellid.com/" + item.getVideoimageUrl())
                .placeholder(android.R.color.white)
                .into(holder.thumbView);
        // The user object is used without a null check, so every item must carry one.
        UserRespVoBean userRespVo = item.getUserRespVo();
        //设置昵称
        holder.nameView.setVisibility(View.VISIBLE);
        holder.nameView.setText("@"+userRespVo.getNickname());
        //设置标题
        holder.titleView.setText(item.getContext());
        //设置地址
        if(StringUtils.isTrimmedEmpty(item.getAddress())){
            holder.addressView.setVisibility(View.GONE);
        }else {
            holder.addressView.setVisibility(View.VISIBLE);
            holder.addressView.setText(item.getAddress());
        }
        //设置话题
        if(StringUtils.isTrimmedEmpty(item.getTopicName())){
            holder.topicView.setVisibility(View.GONE);
        }else {
            holder.topicView.setVisibility(View.VISIBLE);
            holder.topicView.setText(item.getTopicName());
        }

        // Progress 1 shows the finished like animation and progress 0 shows the unliked frame, so
        // the state appears without playing the animation.
        if (item.isIsPraise()) {
            holder.likeAnimation.setProgress(1);
        } else {
            holder.likeAnimation.setProgress(0);
        }
        //设置点赞数
        BusinessUtils.setLikeCountText(item.getPraiseNum(), holder.likeView);
        //设置评论数
        BusinessUtils.setCommentCountText(item.getCommentNum(), holder.commentView);
        //设置转发数
        BusinessUtils.setShareCountText(item.getShareNum(), holder.shareView);

        //加载头像
        ImageLoader.loadColorBorderImage(context, BusinessUtils.toImageUrl(userRespVo.getHeadPortrait()),
                holder.userHeadView, 1, ContextCompat.getColor(context, R.color.white));

        UserInfoBean userInfo= BusinessUtils.getUserInfo();

       // With a token, the author's own post never shows a follow button. Otherwise status 0 or 2
       // hides the button and any other status shows the follow icon. Without a token, only the
       // status decides.
       if(!StringUtils.isTrimmedEmpty(BusinessUtils.getToken())){
           if(userInfo.getId().equals(""+userRespVo.getId())){
               holder.followView.setVisibility(View.GONE);
           }else {
               if(item.getFollowStatus() == 2 || item.getFollowStatus() == 0){
                   holder.followView.setImageResource(R.drawable.icon_tiktok_follow_yes);
                   holder.followView.setVisibility(View.GONE);
               }else {
                   holder.followView.setImageResource(R.drawable.icon_tiktok_follow_no);
                   holder.followView.setVisibility(View.VISIBLE);
               }
           }
       }else {
           if(item.getFollowStatus() == 2 || item.getFollowStatus() == 0){
               holder.followView.setImageResource(R.drawable.icon_tiktok_follow_yes);
               holder.followView.setVisibility(View.GONE);
           }else {
               holder.followView.setImageResource(R.drawable.icon_tiktok_follow_no);
               holder.followView.setVisibility(View.VISIBLE);
           }
       }

        holder.followView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This goes through toFollow, so the login check on that method runs before the
                // request.
                toFollow(item, holder);
            }
        });
        //点击评论
        holder.commentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The action codes sent to the listener are "1" for the avatar or name, "4"
                    // for the comment count, "6" for more, "7" for share, "8" for the topic and
                    // "9" for the comment bar. The position is the one captured at bind time.
                    listener.onAction("4", position);
                }
            }
        });
        //点击更多
        holder.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAction("6", position);
                }
            }
        });
        //点击头像
        holder.userHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAction("1", position);
                }
            }
        });
        //点击昵称
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAction("1", position);
                }
            }
        });
        //点击转发
        holder.shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAction("7", position);
                }
            }
        });
        //点击话题
        holder.topicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAction("8", position);
                }
            }
        });
        //点击评论
        holder.commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAction("9", position);
                }
            }
        });
        holder.likeAnimation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 toPraise(item, holder);
            }
        });

        // Stored so onViewDetachedFromWindow can find this item's URL again once the view leaves
        // the window.
        holder.position = position;
        //设置边播边缓存
        VideoCache.get(context).preload(item.getVideoUrl(), position);
    }


    // 登录检查由登录切面在调用前完成
    @LoginRequired
    private void toFollow(DynamicListBean item, ViewHolder viewHolder){
        // The current status is sent along so the follow call can decide how to change it; the
        // result comes back through FollowCallback.
        BusinessUtils.follow("" + item.getUserRespVo().getId(), item.getFollowStatus(),
                new FollowCallback(this, item, viewHolder));
    }
    @LoginRequired
    private void toPraise(DynamicListBean item, ViewHolder viewHolder){
        PraiseRequestBean requestBean = new PraiseRequestBean();
        requestBean.setChannelId(item.getId());
        requestBean.setType("1");
        new ApiClient().praise(requestBean, new PraiseCallback(this, item, viewHolder));
    }

    @Override
    public int getItemCount() {
        return videoBeans.size();
    }

    public void setListener(ItemActionListener itemActionListener) {
        this.listener = itemActionListener;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull  ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        super.onViewDetachedFromWindow(holder);
        // The position comes from the last bind, so if the list shrank since then, this lookup can
        // fail.
        int adapterPosition = holder.position;
        DynamicListBean videoBean = videoBeans.get(adapterPosition);
        //移除缓存
        VideoCache.get(holder.itemView.getContext()).remove(videoBean.getVideoUrl());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TikTokView tiktokView;
        public ExpandableTextView titleView;
        public ImageView thumbView;
        public TextView topicView;
        public TextView nameView;
        public TextView addressView;
        public TextView shareView;
        public TextView commentView;
        public TextView likeView;
        public LottieAnimationView likeAnimation;
        public ImageView userHeadView;
        public ImageView followView;
        public ImageView moreView;
        public FrameLayout container;
        public LinearLayout commentLayout;
        public int position;

        public ViewHolder(View itemView) {
            super(itemView);
             tiktokView = itemView.findViewById(R.id.tiktok_View);
             titleView = tiktokView.findViewById(R.id.tv_title);
             thumbView = tiktokView.findViewById(R.id.iv_thumb);
             topicView = tiktokView.findViewById(R.id.tvTopic);
             nameView = tiktokView.findViewById(R.id.tvName);
             addressView = tiktokView.findViewById(R.id.tvAddress);
             shareView = tiktokView.findViewById(R.id.tvShare);
             commentView = tiktokView.findViewById(R.id.tvComment);
             likeView = tiktokView.findViewById(R.id.tvLike);
             likeAnimation = tiktokView.findViewById(R.id.lavLike);
             userHeadView = tiktokView.findViewById(R.id.ivUserHead);
             followView = tiktokView.findViewById(R.id.ivGuanzhu);
             moreView = tiktokView.findViewById(R.id.ivMore);
             container = itemView.findViewById(R.id.container);
             commentLayout = itemView.findViewById(R.id.llComment);
            // The holder is stored as the item view's tag so code that only has the view can get
            // back to its fields.
            itemView.setTag(this);
        }
    }


    /**
     * Static bridges that let the callbacks call the private methods and read the private fields.
     */
    public static void clickFollow(Tiktok1Adapter tiktok1Adapter, DynamicListBean item, ViewHolder viewHolder) {
        tiktok1Adapter.toFollow(item, viewHolder);
    }
    public static void clickPraise(Tiktok1Adapter tiktok1Adapter, DynamicListBean item, ViewHolder viewHolder){
        tiktok1Adapter.toPraise(item, viewHolder);
    }

    public static String getSourceId(Tiktok1Adapter tiktok1Adapter) {
        return tiktok1Adapter.sourceId;
    }

    public static String getFromType(Tiktok1Adapter tiktok1Adapter) {
        return tiktok1Adapter.fromType;
    }
}
