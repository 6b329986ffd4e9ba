package com.cynevik.cell.business.main;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.telroro.library.vote.VoteView;
import com.cynevik.cell.GlobalLoadingStatusView;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.main.adapter.CommentAdapter;
import com.cynevik.cell.business.mall.GoodsDetailActivity;
import com.cynevik.cell.business.mine.FeedBackActivity;
import com.cynevik.cell.business.mine.PersonalInfoActivity;
import com.cynevik.cell.business.publish.adapter.PublishGoodsAdapter1;
import com.cynevik.cell.business.topic.TopicDetailActivity;
import com.cynevik.cell.entity.AddCommentRequestBean;
import com.cynevik.cell.entity.AddReplyRequestBean;
import com.cynevik.cell.entity.BaseBean;
import com.cynevik.cell.entity.CommentBean;
import com.cynevik.cell.entity.CommentRequestBean;
import com.cynevik.cell.entity.CommentResponseBean;
import com.cynevik.cell.entity.DelCommentRequestBean;
import com.cynevik.cell.entity.DelReplyRequestBean;
import com.cynevik.cell.entity.DynamicListBean;
import com.cynevik.cell.entity.GoodsVOListBean;
import com.cynevik.cell.entity.PraiseRequestBean;
import com.cynevik.cell.entity.ReplyRequestBean;
import com.cynevik.cell.entity.ReplyResponseBean;
import com.cynevik.cell.entity.ReportRequestBean;
import com.cynevik.cell.entity.UserInfoBean;
import com.cynevik.cell.entity.UserRespVoBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.login.LoginFilterAspect;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.widgets.CustomCommentBottomPopup;
import com.google.android.material.appbar.AppBarLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;

import app.business.BusinessUtils;
import app.event.EventBusUtil;
import app.ui.loadmore.LoadMoreView;
import app.login.AppGlobals;
import app.login.LoginFilter;
import app.login.LoginRequired;
import app.network.api.ApiClient;
import app.common.util.AppInstallUtil;
import app.common.util.ClickThrottle;
import app.common.util.DurationUtils;
import app.common.util.LogUtils;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;

public class ImageDetailActivity extends BaseActivity {

    private ConstraintLayout titleLayout;
    private ImageView backView;
    private ImageView avatarView;
    private TextView nameView;
    private TextView timeView;
    private TextView statusView;
    private ImageView moreView;
    private AppBarLayout appBar;
    private Banner bannerView;
    private VoteView voteView;
    private TextView contentView;
    private TextView topicView;
    private RecyclerView recyclerView;
    private ConstraintLayout commentLayout;
    private TextView hintView;
    private LinearLayout linearLayout;
    private LottieAnimationView likeAnimView;
    private TextView likeView;
    private TextView commentView;
    private TextView shareView;
    private ConstraintLayout likeLayout;
    private RelativeLayout shareLayout;
    private TextView commentNumView;
    private ImageView authView;
    private CommentAdapter commentAdapter;
    private List<CommentBean> comments = new ArrayList<>();
    private DynamicListBean dynamicBean;
    private String userId;
    private String dynamicId;
    private GlobalLoadingStatusView loadingView;
    private boolean fromComment;
    private String imagesJson;
    private int replyPosition;
    private String sourceCommentId = "";
    private String sourceReplyId = "";
    private int pageSize = 20;
    private String startId = "";
    private String icellId = "";
    private String lastReplyId = "";
    private PublishGoodsAdapter1 goodsAdapter;
    private RecyclerView goodsRecyclerView;
    private boolean commentsEmpty = false;
    private String fromType = "";


    /**
     * 启动图片动态详情页
     * @param activity 上下文Activity
     * @param id 动态ID
     * @param type 入口类型（推荐页/个人页等）
     */
    public static void start(Activity activity,String id ,String type) {
        Intent intent = new Intent(activity, ImageDetailActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }

    /**
     * 启动图片动态详情页并跳转到指定评论
     * @param activity 上下文Activity
     * @param id
     * @param commentId 评论或回复ID
     * @param isComment
     * @param keyType 1评论2回复
     * @param fromType 入口类型（推荐页/个人页等）
     */
    public static void startForComment(Activity activity,String id ,String commentId,boolean isComment,int keyType,String fromType) {
        Intent intent = new Intent(activity, ImageDetailActivity.class);
        intent.putExtra("id",id);
        if (keyType == 1) {
            intent.putExtra("commentId",commentId);
        } else {
            intent.putExtra("ReplyId",commentId);
        }
        intent.putExtra("isComment",isComment);
        intent.putExtra("type",fromType);
        activity.startActivity(intent);
    }

    /**
     * 启动图片动态详情页
     * @param activity 上下文Activity
     * @param id
     * @param isComment
     * @param type 入口类型（推荐页/个人页等）
     */
    public static void startWithComment(Activity activity,String id,boolean isComment,String type){
        Intent intent = new Intent(activity, ImageDetailActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("isComment",isComment);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }

    /**
     * 带退出转场动画的启动方法
     * @param mActivity 上下文Activity
     * @param id
     * @param isComment
     * @param imagesJson
     * @param width
     * @param height
     * @param sharedView 轮播图View
     * @param type 入口类型（推荐页/个人页等）
     * @param icellId
     */
    public static void startWithTransition(Activity mActivity,String id,boolean isComment,String imagesJson,String width,String height,View sharedView,String type,String icellId){
        // 退出时的过渡动画
        mActivity. getWindow().setExitTransition(new Fade());

        Intent intent = new Intent(mActivity, ImageDetailActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("isComment",isComment);
        intent.putExtra("images",imagesJson);
        intent.putExtra("width",width);
        intent.putExtra("height",height);
        intent.putExtra("type",type);
        intent.putExtra("icellId",icellId);
        mActivity.startActivity(intent);
    }


    private void initView() {
        titleLayout = (ConstraintLayout) findViewById(R.id.clTitle);
        backView = (ImageView) findViewById(R.id.ivBack);
        avatarView = (ImageView) findViewById(R.id.iv);
        nameView = (TextView) findViewById(R.id.tvName);
        timeView = (TextView) findViewById(R.id.tvTime);
        statusView = (TextView) findViewById(R.id.tvStatus);
        moreView = (ImageView) findViewById(R.id.ivMore);
        appBar = (AppBarLayout) findViewById(R.id.appBarLayout);
        bannerView = (Banner) findViewById(R.id.banner);
        voteView = (VoteView) findViewById(R.id.voteView);
        contentView = (TextView) findViewById(R.id.tvContent);
        topicView = (TextView) findViewById(R.id.tvTopic);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        commentLayout = (ConstraintLayout) findViewById(R.id.clComment);
        hintView = (TextView) findViewById(R.id.tvHint);
        linearLayout = (LinearLayout) findViewById(R.id.ll);
        likeAnimView = findViewById(R.id.lavLike);
        likeView = (TextView) findViewById(R.id.tvLike);
        commentView = (TextView) findViewById(R.id.tvComment);
        shareView = (TextView) findViewById(R.id.tvShare);
        likeLayout = findViewById(R.id.clLike);
        shareLayout = findViewById(R.id.rlShare);
        commentNumView = findViewById(R.id.tvCommentNum);
        authView = findViewById(R.id.ivAuth);
        goodsRecyclerView = findViewById(R.id.rvGoods);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_image_detail;
    }


    private void initListener() {
        backView.setOnClickListener(v->{
            finishAfterTransition();
        });
        commentLayout.setOnClickListener(v->{
            toComment();
        });

        shareLayout.setOnClickListener(v->{
            showShareDialog();
        });


        commentAdapter.setOnItemClickListener((@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) -> {

            // View type 3 is the "expand more replies" row. It fetches up to 10 more replies,
            // starting after the stored reply id of that row.
            if (adapter.getItemViewType(position) == 3) {
                ReplyRequestBean replyRequestBean = new ReplyRequestBean();
                //点击更多回复的时候，开始回复id的设置
                replyRequestBean.setCurrent(1);
                replyRequestBean.setSize(10);
                // The start id and comment id come from the load-more row itself. Each expansion
                // therefore continues from the last reply shown under that comment.
                replyRequestBean.setStartId(comments.get(position).getLoadMoreReplyId());
                replyRequestBean.setCommentId(comments.get(position).getLoadMoreId());
                // When the screen was opened from a specific reply, its id is sent again so the
                // server can account for that reply.
                if (!StringUtils.isTrimmedEmpty(lastReplyId)) {
                    replyRequestBean.setSourceReplyId(lastReplyId);
                }
                replyRequestBean.setType("3");

                loadingHelper.getReplyComments(dynamicBean, replyRequestBean, new BaseNetCallBack<List<CommentBean>>() {
                    @Override
                    public void onSuccess(List<CommentBean> commentBeans) {
                        //获取上面评论的一级id,更新上面评论回复数
                        for (int i = position; i >= 0; i--) {
                            if (comments.get(i).getCommentId().equals(comments.get(position).getLoadMoreId()) &&
                                    comments.get(i).getItemType() == CommentBean.COMMENT) {
                                comments.get(i).setCommentNum(comments.get(i).getCommentNum() + commentBeans.size());
                                break;
                            }
                        }
                        // The new replies are inserted before the load-more row, which moves that
                        // row to position + size.
                        comments.addAll(position, commentBeans);
                        adapter.notifyItemRangeChanged(position, commentBeans.size());
                        // For example, with position 5 and 10 fetched replies, the load-more row
                        // is now at index 15.
                        int i = position + commentBeans.size();
                        // The reply total minus the 10 just shown gives the remaining count. For
                        // example, 23 becomes 13 and the row stays; 8 becomes -2 and the row
                        // hides.
                        int count = comments.get(i).getReplyNum() - 10;
                        LogUtils.logDebug(ImageDetailActivity.class.getSimpleName(), "剩余回复条数" + count);
                        // A zero or negative remainder means everything is shown, so the row is
                        // hidden rather than removed.
                        if (count <= 0) {
                            comments.get(i).setShowLoadMore(false);
                            adapter.notifyItemChanged(i);
                        } else {
                            // The next page starts after the reply directly above the load-more
                            // row, which is the last one just inserted.
                            comments.get(i).setLoadMoreReplyId(comments.get(i - 1).getReplyId());
                            comments.get(i).setShowLoadMore(true);
                            comments.get(i).setContent("展开更多回复");
                            comments.get(i).setReplyNum(count);
                            adapter.notifyItemChanged(i);
                        }
                    }

                    @Override
                    public void onEmptyData() {

                    }

                    @Override
                    public void onFailure(HttpError httpError) {

                    }
                });
            }
            if (adapter.getItemViewType(position) == 1) {
                // The tapped position is stored so addReply can insert the new reply right below
                // it.
                replyPosition = position;
                toReply(position);
            }
            if (adapter.getItemViewType(position) == 2) {
                replyPosition = position;
                toReplyReply(position);
            }
        });
        //列表项主要子控件
        commentAdapter.addChildClickViewIds(R.id.iv,R.id.tvName,R.id.llLike,R.id.ivMore,R.id.tvReplyHint2);

        //列表项主要子控件点击
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                // The bean is read from the adapter data, which is the same list object as
                // comments.
                CommentBean bean = (CommentBean) commentAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.llLike:
                        // Rapid repeated taps are ignored so one tap does not send several like
                        // toggles.
                        if (ClickThrottle.isFastClick()) {
                            return;
                        }
                        toCommentLike(position,bean);
                        break;
                    case R.id.ivMore:
                        showCommentMenu(position);
                        break;
                    case R.id.tvName:
                    case R.id.iv:
                        // The name and avatar open the profile of the comment author. tvReplyHint2
                        // opens the profile of the user being replied to.
                        PersonalInfoActivity.launch(activity,bean.getUserId(),"from_img_dynamic_comment");
                        break;
                    case R.id.tvReplyHint2:
                        PersonalInfoActivity.launch(activity,bean.getReplyUserId(),"from_img_dynamic_comment");
                        break;
                }
            }
        });

        //列表项长按监听
        commentAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                showCommentMenu(position);
                // Returning true consumes the long press so it does not also fire the item click.
                return true;
            }
        });

        statusView.setOnClickListener(v->{
            toFollow();
        });

        titleLayout.setOnClickListener(v->{
            // This reads dynamicBean, which is null until the intent JSON is parsed or the detail
            // request succeeds.
            PersonalInfoActivity.launch(activity,dynamicBean.getUserRespVo().getId(),"from_img_dynamic");
        });

        topicView.setOnClickListener(v->{
            TopicDetailActivity.start(activity,dynamicBean.getTopicId() + "");
        });

        likeLayout.setOnClickListener(v->{
            toPriase();
        });
    }

    // 显示更多选项的底部弹窗
    private void showMoreSheet() {
        MoreBottomSheetOthersFragment moreBottomSheetOthersFragment = new MoreBottomSheetOthersFragment();
        Bundle args = new Bundle();
        args.putString("fromType", "from_type_dynamic_details"); // 标记来源为动态详情
        moreBottomSheetOthersFragment.setArguments(args); // 传递参数到 Fragment
        moreBottomSheetOthersFragment.show(getSupportFragmentManager(), MoreBottomSheetOthersFragment.class.getSimpleName());
        // 设置点击事件监听
        moreBottomSheetOthersFragment.setListener(type -> handleMoreSheetOption(moreBottomSheetOthersFragment, type));
    }

    // 加载评论列表
    private void loadComments(boolean isRefresh) {
        CommentRequestBean commentRequestBean = new CommentRequestBean();
        // 如果是从评论或回复进入的详情，设置对应的ID作为请求参数
        if (!StringUtils.isTrimmedEmpty(sourceCommentId)) {
            commentRequestBean.setSourceCommentId(sourceCommentId);
            sourceCommentId = "";
        }
        if (!StringUtils.isTrimmedEmpty(sourceReplyId)) {
            commentRequestBean.setSourceReplyId(sourceReplyId);
            // The source reply id is kept in lastReplyId because "expand more replies" requests
            // still send it.
            lastReplyId = sourceReplyId;
            sourceReplyId = "";
        }
        // startId is the id of the last loaded comment and works as the paging cursor. The page
        // number always stays 1.
        commentRequestBean.setStartId(startId);
        commentRequestBean.setCurrent(1);
        commentRequestBean.setSize(pageSize);
        commentRequestBean.setChannelId(dynamicId);
        commentRequestBean.setType("1");
        disposables.add(loadingHelper.getComments(dynamicBean, commentRequestBean, new BaseNetCallBack<List<CommentBean>>() {
            @Override
            public void onSuccess(List<CommentBean> data) {
                if (isRefresh) {
                    commentAdapter.addData(data);
                    commentAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    comments.clear();
                    comments.addAll(data);
                    commentAdapter.notifyDataSetChanged();
                }
                // The cursor is advanced from the adapter's last item after every successful page.
                startId = commentAdapter.getData().get(commentAdapter.getData().size() - 1).getCommentId();
            }

            @Override
            public void onEmptyData() {
                if (isRefresh) {
                    // An empty load-more result marks the end of the list. An empty first load
                    // shows the empty state (status 4).
                    commentAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    loadingView.setStatus(4);
                    commentAdapter.setEmptyView(loadingView);
                }
            }

            @Override
            public void onFailure(HttpError err) {
                // On any failure the error state (status 3) is set as the empty view. Its retry
                // runs a full reload through initLoadingView.
                loadingView.setStatus(3);
                commentAdapter.setEmptyView(loadingView);
            }
        }));
    }

    // 处理更多弹窗选项
    private void handleMoreSheetOption(MoreBottomSheetOthersFragment sheet, String option) {
        // The sheet is dismissed before acting, so the dialog does not stay open while another
        // page or share sheet opens.
        sheet.getDialog().dismiss();
        switch (option) {
            case "1"://举报
                toReport();
                break;
            case "2"://反馈
                toFeedback();
                break;
            case "3"://分享
                showShareDialog();
                break;
        }
    }

    // 处理评论菜单项逻辑（如删除或举报）
    private void handleCommentMenu(BottomSheetMoreFragment sheet, CommentBean comment, int position, String option) {
        sheet.getDialog().dismiss();
        switch (option) {
            case "1"://删除
                // Deleting a first-level comment removes its row plus its shown replies.
                // getCommentNum rows are removed starting at the same position, as each removal
                // shifts the next one up.
                if (comment.getItemType() == CommentBean.COMMENT) {
                    DelCommentRequestBean delCommentRequestBean = new DelCommentRequestBean();
                    delCommentRequestBean.setId(comment.getCommentId());
                    loadingHelper.deleteComment(delCommentRequestBean, new BaseNetCallBack<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            if (baseBean.getCode().equals("200")) {
                                // addComment sets getCommentNum to 1 for new comments, so a
                                // comment with no replies removes exactly its own row.
                                int commentNum = comment.getCommentNum();
                                for (int i = 0; i < commentNum; i++) {
                                    commentAdapter.removeAt(position);
                                }
                                // Only one is subtracted from the dynamic's comment count, even
                                // when replies are removed with the comment.
                                int count = dynamicBean.getCommentNum() - 1;
                                dynamicBean.setCommentNum(count);
                                BusinessUtils.setCommentCountText(count,commentView);
                                commentNumView.setText(count + "条评论");
                            }
                        }

                        @Override
                        public void onEmptyData() {

                        }

                        @Override
                        public void onFailure(HttpError httpError) {

                        }
                    });
                } else if (comment.getItemType() == CommentBean.REPLY) {
                    DelReplyRequestBean delReplyRequestBean = new DelReplyRequestBean();
                    delReplyRequestBean.setId(comment.getReplyId());
                    loadingHelper.deleteReply(delReplyRequestBean, new BaseNetCallBack<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            // Deleting a reply removes only its own row. The parent comment's
                            // reply count is not changed.
                            if (baseBean.getCode().equals("200")) {
                                commentAdapter.removeAt(position);
                            }
                        }

                        @Override
                        public void onEmptyData() {

                        }

                        @Override
                        public void onFailure(HttpError httpError) {

                        }
                    });
                }
                break;
            case "2"://投诉
                toFeedback1(comment);
                break;
        }
    }

    // 显示自己动态的操作菜单（置顶、分享、删除）
    private void openFeedbackPage() {
        FromMineDynamicFragment fragment = new FromMineDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", dynamicBean.getSelfTop());
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), FromMineDynamicFragment.class.getSimpleName());
        fragment.setListener(new FromMineDynamicFragment.OnOptionSelectedListener() {
            @Override
            public void onSelect(int type) {
                fragment.getDialog().dismiss();
                switch (type) {
                    case 1://置顶按钮
                        Map<String, String> rrq = new HashMap<>();
                        rrq.put("dynamicId", dynamicId);
                        loadingHelper.verifyCode(rrq, new BaseNetCallBack<Void>() {
                            @Override
                            public void onSuccess(Void data) {
                                // The pin state is read before it is flipped, so the toast matches
                                // the action just done. The local flag is flipped only after the
                                // request succeeds.
                                if (dynamicBean.getSelfTop() == 0) {
                                    ToastUtil.show("置顶成功");
                                } else {
                                    ToastUtil.show("取消置顶成功");
                                }
                                EventBusUtil.post(new EventMessageBean(172, ""));
                                if (dynamicBean.getSelfTop() == 0) {
                                    dynamicBean.setSelfTop(1);
                                } else {
                                    dynamicBean.setSelfTop(0);
                                }
                            }

                            @Override
                            public void onFailure(HttpError err) {
                                ToastUtil.show(err.description);
                            }

                            @Override
                            public void onEmptyData() {

                            }
                        });
                        break;
                    case 2://分享按钮
                        showShareDialog();
                        break;
                    case 3:
                        new XPopup.Builder(activity).asConfirm("", "确定删除动态吗？", getString(R.string.cancel), "删除", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Map<String, String> map = new HashMap<>();
                                // The dynamic is deleted by the id from the loaded bean. The
                                // screen closes only after the server confirms.
                                map.put("dynamicId", dynamicBean.getId());
                                loadingHelper.queryText(map, new BaseNetCallBack<String>() {
                                    @Override
                                    public void onSuccess(String s) {
                                        EventBusUtil.post(new EventMessageBean(172, ""));
                                        ToastUtil.show("删除成功");
                                        finish();
                                    }

                                    @Override
                                    public void onEmptyData() {

                                    }

                                    @Override
                                    public void onFailure(HttpError httpError) {

                                    }
                                });
                            }
                        }, null, false, R.layout.unbind_popup).show();
                        break;
                }
            }
        });
    }

    // 显示评论的更多操作菜单（举报、删除等）
    private void showCommentMenu(int position) {
        CommentBean comment = commentAdapter.getData().get(position);
        String commentUserId = comment.getUserId();
        // 若评论者是当前用户则显示“删除”选项，否则显示“举报”等选项
        String menuType = (!StringUtils.isTrimmedEmpty(BusinessUtils.getToken()) && commentUserId.equals(BusinessUtils.getUserInfo().getId()))
                ? "1" : "2";

        BottomSheetMoreFragment sheet = new BottomSheetMoreFragment();
        Bundle args = new Bundle();
        args.putString("type", menuType);
        sheet.setArguments(args);
        sheet.show(getSupportFragmentManager(), BottomSheetMoreFragment.class.getSimpleName());
        sheet.setOnMoreActionListener(option -> handleCommentMenu(sheet, comment, position, option));
    }

    // 动态设置 Banner 高宽比
    private void updateBannerRatio(List<String> width, List<String> height) {
        // The ratio comes from the first image only. For example, width 1080 and height 1440 give
        // 0.75. Anything narrower, such as 0.5, is raised to "0.75:1" so tall images don't exceed
        // a 3:4 box.
        double pictureRatio = Double.parseDouble(width.get(0)) / Double.parseDouble(height.get(0));
        LogUtils.logDebug(BusinessUtils.class.getSimpleName(),pictureRatio + ":1");
        final ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) bannerView.getLayoutParams();
        params.dimensionRatio = pictureRatio + ":1";
        if (pictureRatio < 3.0/4) {
            params.dimensionRatio = "0.75:1";
        } else {
            params.dimensionRatio = pictureRatio + ":1";
        }
        params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        // A height of 0 lets the ConstraintLayout dimension ratio compute the height from the full
        // parent width.
        params.height = 0;
        bannerView.setLayoutParams(params);
    }

    @Override
    public void initData() {
        initView();
        BusinessUtils.initImmersionBar(activity,titleLayout);
        initLoadingView();
        // The id, source comment or reply ids, entry type and optional image JSON all come from
        // the start* helpers above.
        dynamicId = getIntent().getStringExtra("id");
        this.sourceCommentId = getIntent().getStringExtra("commentId");
        this.sourceReplyId = getIntent().getStringExtra("ReplyId");
        this.fromComment = getIntent().getBooleanExtra("isComment", false);
        this.imagesJson = getIntent().getStringExtra("images");
        this.fromType = getIntent().getStringExtra("type");
        // With image JSON from the list screen, the header is drawn at once, before the detail
        // request, so the shared-element transition has its target ready.
        if(!StringUtils.isTrimmedEmpty(this.imagesJson)) {
            DynamicListBean bean = GsonUtil.fromJson(imagesJson, DynamicListBean.class);
            List<String> images = DurationUtils.toList(bean.getImages());
            icellId = getIntent().getStringExtra("icellId");
            String width = getIntent().getStringExtra("width");
            String height = getIntent().getStringExtra("height");
            BusinessUtils.setupSharedElementTransition(activity,bannerView);
            // Auto-loop is turned off on this path, so the banner stays on the image the
            // transition started from.
            bannerView.isAutoLoop(false);
            BusinessUtils.bindImageBanner(activity, bannerView, images, DurationUtils.toList(width), DurationUtils.toList(height), icellId);
            updateBannerRatio(DurationUtils.toList(width), DurationUtils.toList(height));
            this.dynamicBean = bean;
            BusinessUtils.setExpertBadge(bean.getUserRespVo().getExpert(), dynamicBean.getUserRespVo().getHotshot(), authView);
            commentNumView.setText(dynamicBean.getCommentNum() + "条评论");
            BusinessUtils.loadAvatar(activity,dynamicBean.getUserRespVo().getHeadPortrait(),avatarView);

            BusinessUtils.setTimeAndAddress(dynamicBean.getCreateTime(), dynamicBean.getAddress(), timeView);
            BusinessUtils.setFollowButtonDark(dynamicBean.getFollowStatus(), statusView);
            this.userId = dynamicBean.getUserRespVo().getId();

            nameView.setText(dynamicBean.getUserRespVo().getNickname());
            contentView.setText(dynamicBean.getContext());
            BusinessUtils.bindVoteView(dynamicBean, voteView, topicView, fromType);

            BusinessUtils.setLikeAnimation(dynamicBean.isIsPraise(),likeAnimView);
            BusinessUtils.setLikeCountText(dynamicBean.getPraiseNum(),likeView);
            BusinessUtils.setShareCountText(dynamicBean.getShareNum(),shareView);
            BusinessUtils.setCommentCountText(dynamicBean.getCommentNum(),commentView);

            // The follow button is hidden on one's own dynamic. Logged-out users keep its layout
            // default.
            if (!StringUtils.isTrimmedEmpty(BusinessUtils.getToken())) {
                if (userId.equals(BusinessUtils.getUserInfo().getId())) {
                    statusView.setVisibility(View.GONE);
                } else {
                    statusView.setVisibility(View.VISIBLE);
                }
            }
        }
        this.commentAdapter = new CommentAdapter(comments);
        recyclerView.setAdapter(commentAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
        goodsAdapter = new PublishGoodsAdapter1(R.layout.item_publish_goods);
        goodsRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener((@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) -> {
            GoodsVOListBean goodB = goodsAdapter.getData().get(position);
            GoodsDetailActivity.launch(activity,goodB.getGoodsId());
        });

        // When opened to see comments, the header starts collapsed so the list is in view.
        if (fromComment) {
            appBar.setExpanded(false);
        }
        commentAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // After the first comment is posted into an empty list, the next load-more request
                // is skipped and the list is marked finished, because the list already shows
                // everything.
                if (commentsEmpty) {
                    commentsEmpty = false;
                    commentAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    loadComments(true);
                }
            }
        });
        commentAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more is not triggered when the first page doesn't fill the screen.
        commentAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        commentAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView());
        initListener();
        loadDynamic();
    }



    // 加载动态详情内容并绑定UI
    private void loadDynamic() {
        Map<String, String> map = new HashMap<>();
        map.put("dynamicId", dynamicId);
        disposables.add(loadingHelper.getDynamicDetail(map, new BaseNetCallBack<DynamicListBean>() {
            @Override
            public void onSuccess(DynamicListBean data) {
                // ------------------- 设置 Banner 图片 -------------------
                if (StringUtils.isTrimmedEmpty(imagesJson)) {
                    // 第一次从接口加载
                    List<String> images = DurationUtils.toList(data.getImages());
                    BusinessUtils.setupSharedElementTransition(activity,bannerView);
                    BusinessUtils.bindImageBanner(
                            activity,
                            bannerView,
                            images,
                            DurationUtils.toList(data.getWidth()),
                            DurationUtils.toList(data.getHeight()),
                            data.getIcellId());
                    updateBannerRatio(DurationUtils.toList(data.getWidth()),
                            DurationUtils.toList(data.getHeight()));
                    dynamicBean = data;
                    BusinessUtils.setExpertBadge(data.getUserRespVo().getExpert(), data.getUserRespVo().getHotshot(), authView);
                    commentNumView.setText(data.getCommentNum() + "条评论");
                    BusinessUtils.loadAvatar(activity,data.getUserRespVo().getHeadPortrait(),avatarView);
                    BusinessUtils.setTimeAndAddress(data.getCreateTime(), data.getAddress(), timeView);
                    BusinessUtils.setFollowButtonDark(data.getFollowStatus(), statusView);
                    userId = data.getUserRespVo().getId();

                    nameView.setText(data.getUserRespVo().getNickname());
                    contentView.setText(data.getContext());
                    BusinessUtils.bindVoteView(data, voteView, topicView, fromType);

                    BusinessUtils.setLikeAnimation(dynamicBean.isIsPraise(),likeAnimView);
                    BusinessUtils.setLikeCountText(dynamicBean.getPraiseNum(),likeView);
                    BusinessUtils.setShareCountText(dynamicBean.getShareNum(),shareView);
                    BusinessUtils.setCommentCountText(dynamicBean.getCommentNum(),commentView);

                    if (!StringUtils.isTrimmedEmpty(BusinessUtils.getToken())) {
                        if (userId.equals(BusinessUtils.getUserInfo().getId())) {
                            statusView.setVisibility(View.GONE);
                        } else {
                            statusView.setVisibility(View.VISIBLE);
                        }
                    }

                    // getGoodsVOList is read without a null check. The goods strip is hidden when
                    // the list is empty.
                    if (data.getGoodsVOList().size() == 0) {
                        goodsRecyclerView.setVisibility(View.GONE);
                    } else {
                        goodsRecyclerView.setVisibility(View.VISIBLE);
                        goodsAdapter.setList(data.getGoodsVOList());
                    }

                    // 加载评论
                    loadComments(false);
                }else {
                    // 已传入图片数据，不再重建轮播图
                    dynamicBean = data;

                    BusinessUtils.setExpertBadge(data.getUserRespVo().getExpert(), data.getUserRespVo().getHotshot(), authView);
                    commentNumView.setText(data.getCommentNum() + "条评论");
                    BusinessUtils.loadAvatar(activity,data.getUserRespVo().getHeadPortrait(),avatarView);
                    BusinessUtils.setTimeAndAddress(data.getCreateTime(), data.getAddress(), timeView);
                    BusinessUtils.setFollowButtonDark(data.getFollowStatus(), statusView);
                    userId = data.getUserRespVo().getId();

                    nameView.setText(data.getUserRespVo().getNickname());
                    contentView.setText(data.getContext());
                    BusinessUtils.bindVoteView(data, voteView, topicView, fromType);

                    BusinessUtils.setLikeAnimation(dynamicBean.isIsPraise(),likeAnimView);
                    BusinessUtils.setLikeCountText(dynamicBean.getPraiseNum(),likeView);
                    BusinessUtils.setShareCountText(dynamicBean.getShareNum(),shareView);
                    BusinessUtils.setCommentCountText(dynamicBean.getCommentNum(),commentView);

                    if (!StringUtils.isTrimmedEmpty(BusinessUtils.getToken())) {
                        if (userId.equals(BusinessUtils.getUserInfo().getId())) {
                            statusView.setVisibility(View.GONE);
                        } else {
                            statusView.setVisibility(View.VISIBLE);
                        }
                    }

                    if (data.getGoodsVOList().size() == 0) {
                        goodsRecyclerView.setVisibility(View.GONE);
                    } else {
                        goodsRecyclerView.setVisibility(View.VISIBLE);
                        goodsAdapter.setList(data.getGoodsVOList());
                    }

                    // 加载评论
                    loadComments(false);
                }
            }
            @Override
            public void onEmptyData() {
            }

            @Override
            public void onFailure(HttpError err) {
                ToastUtil.show(err.description);
                // Code "-407" ends the screen. The event chosen from the entry type tells the
                // source list to refresh. Entry types not listed post nothing.
                if (err.businessCode.equals("-407")) {
                    finish();
                    switch (fromType) {
                        case "from_dynamic_search":
                            EventBusUtil.post(new EventMessageBean(196, ""));
                            break;
                        case "from_topic_detail_hot":
                            EventBusUtil.post(new EventMessageBean(197, ""));
                            break;
                        case "from_topic_detail_new":
                            EventBusUtil.post(new EventMessageBean(198, ""));
                            break;
                        case "from_mine_personal_dynamic":
                            EventBusUtil.post(new EventMessageBean(192, ""));
                            break;
                        case "from_other_personal_dynamic":
                            EventBusUtil.post(new EventMessageBean(194, ""));
                            break;
                        case "from_mine_personal_like":
                            EventBusUtil.post(new EventMessageBean(193, ""));
                            break;
                        case "from_other_personal_like":
                            EventBusUtil.post(new EventMessageBean(195, ""));
                            break;
                        case "from_recommend_dynamic":
                            EventBusUtil.post(new EventMessageBean(190, ""));
                            break;
                        case "from_main_follow":
                        case "from_main_follow_comment":
                            EventBusUtil.post(new EventMessageBean(191, ""));
                            break;
                        case "from_brand_dynamic":
                            EventBusUtil.post(new EventMessageBean(200, ""));
                            break;
                    }
                }
            }
        }));

        moreView.setOnClickListener(v->{
            // With no entry type the generic sheet is shown. Otherwise the owner gets the
            // pin/share/delete menu and others get the generic sheet.
            if (StringUtils.isTrimmedEmpty(fromType)) {
                showMoreSheet();
            } else {
                UserRespVoBean userRespVo = dynamicBean.getUserRespVo();
                // 判断是否登录
                if (!StringUtils.isTrimmedEmpty(BusinessUtils.getToken())) {
                    // 获取当前登录用户信息
                    UserInfoBean user = BusinessUtils.getUserInfo();
                    // 判断是否是自己发布的动态
                    if (("" + userRespVo.getId()).equals(user.getId())) {
                        openFeedbackPage();
                    } else {
                        showMoreSheet();
                    }
                } else {
                    showMoreSheet();
                }
            }
        });
    }

    // 初始化加载状态视图
    private void initLoadingView() {
        loadingView = new GlobalLoadingStatusView(activity, new Runnable() {
            @Override
            public void run() {
                loadComments(false);
            }
        });
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs the activity result to finish its share and login flows.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStop() {
        // Android 10 上未结束时手动保存实例状态
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && !isFinishing()) {
            new Instrumentation().callActivityOnSaveInstanceState(this, new Bundle());
        }
        super.onStop();
    }

    private void addReply(String replyComment, String commentId, String parentId) {
        AddReplyRequestBean addReplyRequestBean = new AddReplyRequestBean();
        addReplyRequestBean.setCommentId(commentId);
        addReplyRequestBean.setParentId(parentId);
        addReplyRequestBean.setContext(replyComment);
        addReplyRequestBean.setType("3");
        addReplyRequestBean.setIsAnonymous(0);
        loadingHelper.addReply(addReplyRequestBean, new BaseNetCallBack<ReplyResponseBean.PageBean.RecordsBean>() {
            @Override
            public void onSuccess(ReplyResponseBean.PageBean.RecordsBean replyResponseBean) {
                CommentBean commentBean = new CommentBean();
                // A reply with no parent id is a direct reply to the comment. The flag set here is
                // then overwritten by the check on the response's reply user id.
                if (StringUtils.isTrimmedEmpty(parentId)) {
                    commentBean.setComment(true);
                } else {
                    commentBean.setComment(false);
                }
                UserInfoBean userInfo = BusinessUtils.getUserInfo();
                commentBean.setUserId(userInfo.getId());
                commentBean.setName(userInfo.getNickname());
                commentBean.setExpert(replyResponseBean.getExpert());
                commentBean.setHotshot(replyResponseBean.getHotshot());
                if (StringUtils.isTrimmedEmpty(replyResponseBean.getReplyUserId())) {
                   commentBean.setComment(true);
                } else {
                    commentBean.setComment(false);
                    commentBean.setReplyName(replyResponseBean.getReplyUserName());
                    commentBean.setReplyUserId(replyResponseBean.getReplyUserId());
                }
                if (dynamicBean.getMemberId().equals(userInfo.getId())) {
                    commentBean.setWriter(true);
                } else {
                    commentBean.setWriter(false);
                }
                // The avatar URL is built by prefixing the image host to the stored path, the same
                // as in addComment.
                commentBean.setHeadPortrait("https://img1.photoapp.example/"+userInfo.getHeadPortrait());
                commentBean.setTime("刚刚");
                commentBean.setType(2);
                commentBean.setCommentId(replyResponseBean.getCommentId() + "");
                commentBean.setReplyId(replyResponseBean.getId() + "");
                commentBean.setContent(replyResponseBean.getContext());
                // A direct reply becomes its own parent, using its new id. A nested reply keeps
                // the parent id returned by the server.
                if (StringUtils.isTrimmedEmpty(parentId)) {
                    commentBean.setParentId(replyResponseBean.getId() + "");
                } else {
                    commentBean.setParentId(replyResponseBean.getParentId());
                }
                // The new reply is inserted right under the tapped row. Its position was saved in
                // replyPosition when the row was tapped.
                commentAdapter.addData(replyPosition + 1,commentBean);
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError httpError) {

            }
        });
    }

    private void addComment(String replyComment) {
        AddCommentRequestBean addCommentRequestBean = new AddCommentRequestBean();
        addCommentRequestBean.setChannelId(dynamicId);
        addCommentRequestBean.setContext(replyComment);
        addCommentRequestBean.setType("1");
        addCommentRequestBean.setIsAnonymous(0);
        loadingHelper.addComment(addCommentRequestBean, new BaseNetCallBack<CommentResponseBean.PageBean.RecordsBean>() {
            @Override
            public void onSuccess(CommentResponseBean.PageBean.RecordsBean recordsBean) {
                UserInfoBean userInfo = BusinessUtils.getUserInfo();
                CommentBean commentBean = new CommentBean();
                commentBean.setUserId(userInfo.getId());
                commentBean.setExpert(recordsBean.getExpert());
                commentBean.setHotshot(recordsBean.getHotshot());
                commentBean.setCommentId(recordsBean.getId() + "");
                commentBean.setContent(replyComment);
                commentBean.setType(1);
                if (dynamicBean.getMemberId().equals(userInfo.getId())) {
                    commentBean.setWriter(true);
                } else {
                    commentBean.setWriter(false);
                }
                commentBean.setName(userInfo.getNickname());
                commentBean.setHeadPortrait("https://img1.photoapp.example/"+userInfo.getHeadPortrait());
                commentBean.setTime("刚刚");
                commentBean.setCommentNum(1);
                // The new comment is added at the top. The whole range is re-notified so the
                // adapter's data and the list stay in step.
                comments.add(0,commentBean);
                commentAdapter.notifyItemInserted(0);
                commentAdapter.notifyItemRangeChanged(0,comments.size());
                recyclerView.scrollToPosition(0);
                // If this is the only comment, the list was empty before. The flag makes the next
                // load-more end at once.
                if (commentAdapter.getData().size() == 1) {
                    commentsEmpty = true;
                } else {
                    commentsEmpty = false;
                }
                // The local count is increased and broadcast, so other screens can update without
                // reloading.
                dynamicBean.setCommentNum(dynamicBean.getCommentNum() + 1);
                commentView.setText(dynamicBean.getCommentNum() + "");
                commentNumView.setText(dynamicBean.getCommentNum() + "条评论");
                EventBusUtil.post(new EventMessageBean(176, dynamicBean.getCommentNum()));
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError httpError) {
                ToastUtil.show(httpError.description);
            }
        });
    }

    private void showShareDialog() {

        BusinessUtils.showShareSheet(activity,new BusinessUtils.ShareCallback() {
            @Override
            public void onShare(SHARE_MEDIA platform) {
                // 检查各平台是否安装
                switch (platform) {
                    // The share is cancelled with a toast when the chosen app isn't installed.
                    // Other platforms go ahead without a check.
                    case WEIXIN:
                    case WEIXIN_CIRCLE:
                        if (!AppInstallUtil.isWeChatInstalled(activity)) {
                            ToastUtil.show("您还没有安装微信客户端哦");
                            return;
                        }
                        break;
                    case QQ:
                        if (!AppInstallUtil.isQQInstalled(activity)) {
                            ToastUtil.show("您还没有安装QQ客户端哦");
                            return;
                        }
                        break;
                }

                UMWeb umWeb = new UMWeb("https://app.photoapp.example/photoapp-share/#/dynamic?id=" + dynamicBean.getId() + BusinessUtils.buildTypeParam("0"));
                umWeb.setTitle(dynamicBean.getTitle());
                umWeb.setThumb(new UMImage(activity,BusinessUtils.firstImageUrl(dynamicBean.getImages())));
                umWeb.setDescription(BusinessUtils.buildShareText(dynamicBean.getUserRespVo().getNickname()));

                // 开始分享
                new ShareAction(activity)
                        .withMedia(umWeb)
                        .setPlatform(platform)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                // The share is counted when sharing starts, not on success. A
                                // cancelled share still adds one.
                                Map<String,String> map = new HashMap<>();
                                map.put("dynamicId",dynamicId);
                                loadingHelper.shareDynamic( map,new BaseNetCallBack<Void>() {

                                    @Override
                                    public void onSuccess(Void data) {
                                        dynamicBean.setShareNum(dynamicBean.getShareNum() + 1);
                                        shareView.setText(dynamicBean.getShareNum() + "");
                                        EventBusUtil.post(new EventMessageBean(175, dynamicBean.getShareNum()));
                                    }

                                    @Override
                                    public void onEmptyData() {
                                    }

                                    @Override
                                    public void onFailure(HttpError err) {
                                    }
                                });
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                LogUtils.logDebug(ImageDetailActivity.class.getSimpleName(),share_media.toString());
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                LogUtils.logDebug(ImageDetailActivity.class.getSimpleName(),"onError" + throwable.toString());
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                switch (share_media) {
                                    case WEIXIN:
                                        break;
                                    case QQ:
                                        break;
                                }
                                LogUtils.logDebug(ImageDetailActivity.class.getSimpleName(),"onCancel");
                            }
                        })
                        .share();
            }
        });
    }

    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;
    private static JoinPoint.StaticPart ajc$tjp_5 = null;
    private static JoinPoint.StaticPart ajc$tjp_6 = null;
    private static JoinPoint.StaticPart ajc$tjp_7 = null;
    private static JoinPoint.StaticPart ajc$tjp_8 = null;


    static {
        ajc$preClinit();
    }

    @LoginRequired
    private void toComment(){

        // The join point carries this instance as both "this" and target, so the check below can
        // reach the annotated method's signature.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3,this,this);
        // The same object is passed both as JoinPoint and as ProceedingJoinPoint. The cast holds
        // only while Factory.makeJP returns an object that implements both interfaces.
        checkLoginForComment((ImageDetailActivity) this,joinPoint, LoginFilterAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }


    @LoginRequired
    private void toPriase(){

        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4,this,this);
        checkLoginForPraise((ImageDetailActivity) this,joinPoint, LoginFilterAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @LoginRequired
    private void toFollow(){

        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5,this,this);
        checkLoginForFollow((ImageDetailActivity) this,joinPoint, LoginFilterAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @LoginRequired
    private void toFeedback(){

        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6,this,this);
        checkLoginForFeedback((ImageDetailActivity) this,joinPoint, LoginFilterAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @LoginRequired
    private void toReport(){

        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7,this,this);
        checkLoginForReport((ImageDetailActivity) this,joinPoint, LoginFilterAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @LoginRequired
    private void toFeedback1(CommentBean bean){

        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8,this,this,bean);
        checkLoginForCommentReport((ImageDetailActivity) this,bean,joinPoint, LoginFilterAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @LoginRequired
    private void toCommentLike(final int  position,final CommentBean bean){

        // The int position is boxed with Conversions.intObject because join point arguments are
        // stored as objects. The argument order must follow the "position:bean" parameter names in
        // the signature for toCommentLike.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0,this,this,Conversions.intObject(position),bean);
        checkLoginForCommentLike((ImageDetailActivity) this,position,bean,joinPoint, LoginFilterAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @LoginRequired
    private void toReply(final int  position){

        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2,this,this,Conversions.intObject(position));
        checkLoginForReply((ImageDetailActivity) this,position,joinPoint, LoginFilterAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @LoginRequired
    private void toReplyReply(final int position){

        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1,this,this,Conversions.intObject(position));
        checkLoginForReplyReply((ImageDetailActivity) this,position,joinPoint, LoginFilterAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static void ajc$preClinit(){

        Factory factory = new Factory("ImageDetailActivity.java",ImageDetailActivity.class);
        // Each static part records the signature of one wrapped method, so the reflected Method
        // can be fetched later to read its LoginRequired annotation. The index in each field name
        // must match the one used by that method's Factory.makeJP call.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toCommentLike", "com.cynevik.cell.business.main.ImageDetailActivity", "int:com.cynevik.cell.entity.CommentBean", "position:bean", "", "void"), 411);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toReplyReply", "com.cynevik.cell.business.main.ImageDetailActivity", "int", "position", "", "void"), 418);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toReply", "com.cynevik.cell.business.main.ImageDetailActivity", "int", "position", "", "void"), 441);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toComment", "com.cynevik.cell.business.main.ImageDetailActivity", "", "", "", "void"), 465);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toPriase", "com.cynevik.cell.business.main.ImageDetailActivity", "", "", "", "void"), 500);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toFollow", "com.cynevik.cell.business.main.ImageDetailActivity", "", "", "", "void"), 555);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toFeedback", "com.cynevik.cell.business.main.ImageDetailActivity", "", "", "", "void"), 981);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toReport", "com.cynevik.cell.business.main.ImageDetailActivity", "", "", "", "void"), 986);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toFeedback1", "com.cynevik.cell.business.main.ImageDetailActivity", "com.cynevik.cell.entity.CommentBean", "bean", "", "void"), 1288);
    }

    // 登录校验：已登录时执行原方法体，否则跳转登录
    private static final void checkLoginForCommentLike(ImageDetailActivity owner,int position,CommentBean bean,JoinPoint joinPoint, LoginFilterAspect aspect,ProceedingJoinPoint proceedingJoinPoint){

        LoginFilter loginManager = AppGlobals.getInstance().getLoginFilter();
        if(loginManager == null){
            // The login filter must be registered in AppGlobals before any login-guarded action
            // runs. Otherwise every tap on like, comment, follow or report throws here.
            throw new RuntimeException("LoginManger没有初始化");
        }else {
            Signature signature = proceedingJoinPoint.getSignature();
            // CodeSignature is tested, but the next step casts to MethodSignature. Every signature
            // built in ajc$preClinit uses makeMethodSig, so the cast succeeds for all of them.
            if(!(signature instanceof CodeSignature)){
                throw new RuntimeException("该注解只能用于方法上");
            }else {
                MethodSignature methodSignature = (MethodSignature) signature;
                // The annotation is read from the reflected Method. If the annotation is removed
                // from the target, the check returns silently and the action never runs.
                Method method = methodSignature.getMethod();
                LoginRequired loginRequired = method.getAnnotation(LoginRequired.class);
                if(loginRequired == null){
                    return;
                }
                Context context = AppGlobals.getInstance().getContext();
                boolean loggedIn = loginManager.isLoggedIn(context);
                // The real action runs only when logged in. Otherwise the login screen opens and
                // the tap is dropped; it is not replayed after login.
                if(loggedIn){
                    updateLikeIcons(owner,position,bean,proceedingJoinPoint);
                }else {
                    loginManager.startLogin(context,loginRequired.loginDefine());
                }
            }
        }
    }

    /**
     * Login gate for replying to a first-level comment (item type 1). On success it opens the
     * reply popup for the comment at that position.
     */
    private static final void checkLoginForReply(ImageDetailActivity owner,int position,JoinPoint joinPoint,LoginFilterAspect aspect,ProceedingJoinPoint proceedingJoinPoint){

        LoginFilter loginManager = AppGlobals.getInstance().getLoginFilter();
        if(loginManager == null){
            throw new RuntimeException("LoginManger没有初始化");
        }else {
            Signature signature = proceedingJoinPoint.getSignature();
            if(!(signature instanceof CodeSignature)){
                throw new RuntimeException("该注解只能用于方法上");
            }else {
                MethodSignature methodSignature = (MethodSignature) signature;
                Method method = methodSignature.getMethod();
                LoginRequired loginRequired = method.getAnnotation(LoginRequired.class);
                if(loginRequired == null){
                    return;
                }
                Context context = AppGlobals.getInstance().getContext();
                boolean loggedIn = loginManager.isLoggedIn(context);
                if(loggedIn){
                    showCommentPopup(owner,position,proceedingJoinPoint);
                }else {
                    loginManager.startLogin(context,loginRequired.loginDefine());
                }
            }
        }
    }

    /**
     * Login gate for writing a new top-level comment on the dynamic.
     */
    private static final void checkLoginForComment(ImageDetailActivity owner,JoinPoint joinPoint,LoginFilterAspect aspect,ProceedingJoinPoint proceedingJoinPoint){

        LoginFilter loginManager = AppGlobals.getInstance().getLoginFilter();
        if(loginManager == null){
            throw new RuntimeException("LoginManger没有初始化");
        }else {
            Signature signature = proceedingJoinPoint.getSignature();
            if(!(signature instanceof CodeSignature)){
                throw new RuntimeException("该注解只能用于方法上");
            }else {
                MethodSignature methodSignature = (MethodSignature) signature;
                Method method = methodSignature.getMethod();
                LoginRequired loginRequired = method.getAnnotation(LoginRequired.class);
                if(loginRequired == null){
                    return;
                }
                Context context = AppGlobals.getInstance().getContext();
                boolean loggedIn = loginManager.isLoggedIn(context);
                if(loggedIn){
                    showCommentInput(owner,proceedingJoinPoint);
                }else {
                    loginManager.startLogin(context,loginRequired.loginDefine());
                }
            }
        }
    }

    /**
     * Login gate for reporting a single comment or reply.
     */
    private static final void checkLoginForCommentReport(ImageDetailActivity owner,CommentBean bean,JoinPoint joinPoint,LoginFilterAspect aspect,ProceedingJoinPoint proceedingJoinPoint){

        LoginFilter loginManager = AppGlobals.getInstance().getLoginFilter();
        if(loginManager == null){
            throw new RuntimeException("LoginManger没有初始化");
        }else {
            Signature signature = proceedingJoinPoint.getSignature();
            if(!(signature instanceof CodeSignature)){
                throw new RuntimeException("该注解只能用于方法上");
            }else {
                MethodSignature methodSignature = (MethodSignature) signature;
                Method method = methodSignature.getMethod();
                LoginRequired loginRequired = method.getAnnotation(LoginRequired.class);
                if(loginRequired == null){
                    return;
                }
                Context context = AppGlobals.getInstance().getContext();
                boolean loggedIn = loginManager.isLoggedIn(context);
                if(loggedIn){
                    reportComment(owner,bean,proceedingJoinPoint);
                }else {
                    loginManager.startLogin(context,loginRequired.loginDefine());
                }
            }
        }
    }

    /**
     * Login gate for the feedback page about the whole dynamic.
     */
    private static final void checkLoginForFeedback(ImageDetailActivity owner,JoinPoint joinPoint,LoginFilterAspect aspect,ProceedingJoinPoint proceedingJoinPoint){

        LoginFilter loginManager = AppGlobals.getInstance().getLoginFilter();
        if(loginManager == null){
            throw new RuntimeException("LoginManger没有初始化");
        }else {
            Signature signature = proceedingJoinPoint.getSignature();
            if(!(signature instanceof CodeSignature)){
                throw new RuntimeException("该注解只能用于方法上");
            }else {
                MethodSignature methodSignature = (MethodSignature) signature;
                Method method = methodSignature.getMethod();
                LoginRequired loginRequired = method.getAnnotation(LoginRequired.class);
                if(loginRequired == null){
                    return;
                }
                Context context = AppGlobals.getInstance().getContext();
                boolean loggedIn = loginManager.isLoggedIn(context);
                if(loggedIn){
                    openDynamicFeedback(owner,proceedingJoinPoint);
                }else {
                    loginManager.startLogin(context,loginRequired.loginDefine());
                }
            }
        }
    }

    /**
     * Login gate for replying to a reply (item type 2).
     */
    private static final void checkLoginForReplyReply(ImageDetailActivity owner,int position,JoinPoint joinPoint,LoginFilterAspect aspect,ProceedingJoinPoint proceedingJoinPoint){

        LoginFilter loginManager = AppGlobals.getInstance().getLoginFilter();
        if(loginManager == null){
            throw new RuntimeException("LoginManger没有初始化");
        }else {
            Signature signature = proceedingJoinPoint.getSignature();
            if(!(signature instanceof CodeSignature)){
                throw new RuntimeException("该注解只能用于方法上");
            }else {
                MethodSignature methodSignature = (MethodSignature) signature;
                Method method = methodSignature.getMethod();
                LoginRequired loginRequired = method.getAnnotation(LoginRequired.class);
                if(loginRequired == null){
                    return;
                }
                Context context = AppGlobals.getInstance().getContext();
                boolean loggedIn = loginManager.isLoggedIn(context);
                if(loggedIn){
                    showReplyPopup(owner,position,proceedingJoinPoint);
                }else {
                    loginManager.startLogin(context,loginRequired.loginDefine());
                }
            }
        }
    }

    /**
     * Login gate for reporting the whole dynamic through the report request.
     */
    private static final void checkLoginForReport(ImageDetailActivity owner,JoinPoint joinPoint,LoginFilterAspect aspect,ProceedingJoinPoint proceedingJoinPoint){

        LoginFilter loginManager = AppGlobals.getInstance().getLoginFilter();
        if(loginManager == null){
            throw new RuntimeException("LoginManger没有初始化");
        }else {
            Signature signature = proceedingJoinPoint.getSignature();
            if(!(signature instanceof CodeSignature)){
                throw new RuntimeException("该注解只能用于方法上");
            }else {
                MethodSignature methodSignature = (MethodSignature) signature;
                Method method = methodSignature.getMethod();
                LoginRequired loginRequired = method.getAnnotation(LoginRequired.class);
                if(loginRequired == null){
                    return;
                }
                Context context = AppGlobals.getInstance().getContext();
                boolean loggedIn = loginManager.isLoggedIn(context);
                if(loggedIn){
                    reportDynamic(owner,proceedingJoinPoint);
                }else {
                    loginManager.startLogin(context,loginRequired.loginDefine());
                }
            }
        }
    }

    /**
     * Login gate for following or unfollowing the author.
     */
    private static final void checkLoginForFollow(ImageDetailActivity owner,JoinPoint joinPoint,LoginFilterAspect aspect,ProceedingJoinPoint proceedingJoinPoint){

        LoginFilter loginManager = AppGlobals.getInstance().getLoginFilter();
        if(loginManager == null){
            throw new RuntimeException("LoginManger没有初始化");
        }else {
            Signature signature = proceedingJoinPoint.getSignature();
            if(!(signature instanceof CodeSignature)){
                throw new RuntimeException("该注解只能用于方法上");
            }else {
                MethodSignature methodSignature = (MethodSignature) signature;
                Method method = methodSignature.getMethod();
                LoginRequired loginRequired = method.getAnnotation(LoginRequired.class);
                if(loginRequired == null){
                    return;
                }
                Context context = AppGlobals.getInstance().getContext();
                boolean loggedIn = loginManager.isLoggedIn(context);
                if(loggedIn){
                    followAuthor(owner,proceedingJoinPoint);
                }else {
                    loginManager.startLogin(context,loginRequired.loginDefine());
                }
            }
        }
    }

    /**
     * Login gate for liking the dynamic itself.
     */
    private static final void checkLoginForPraise(ImageDetailActivity owner,JoinPoint joinPoint,LoginFilterAspect aspect,ProceedingJoinPoint proceedingJoinPoint){

        LoginFilter loginManager = AppGlobals.getInstance().getLoginFilter();
        if(loginManager == null){
            throw new RuntimeException("LoginManger没有初始化");
        }else {
            Signature signature = proceedingJoinPoint.getSignature();
            if(!(signature instanceof CodeSignature)){
                throw new RuntimeException("该注解只能用于方法上");
            }else {
                MethodSignature methodSignature = (MethodSignature) signature;
                Method method = methodSignature.getMethod();
                LoginRequired loginRequired = method.getAnnotation(LoginRequired.class);
                if(loginRequired == null){
                    return;
                }
                Context context = AppGlobals.getInstance().getContext();
                boolean loggedIn = loginManager.isLoggedIn(context);
                if(loggedIn){
                    praiseDynamic(owner,proceedingJoinPoint);
                }else {
                    loginManager.startLogin(context,loginRequired.loginDefine());
                }
            }
        }
    }


    private static final void showReplyPopup(ImageDetailActivity owner,final int  position,JoinPoint joinPoint){

        // The popup hint uses the name of the row being answered. The position refers to the
        // comments list, which is the same list the adapter was built on.
        CustomCommentBottomPopup popup = new CustomCommentBottomPopup(
                owner.activity,
                "回复@" + owner.comments.get(position).getName()
        );

        new XPopup.Builder(owner.activity)
                .autoOpenSoftInput(true)
                .setPopupCallback(new ReplyDismissCallback(owner,popup,position)) // 确认提交时回调
                .asCustom(popup)
                .show();
    }

    private static final void showCommentPopup(ImageDetailActivity owner,final int  position,JoinPoint joinPoint){

        CustomCommentBottomPopup popup = new CustomCommentBottomPopup(
                owner.activity,
                "回复@" + owner.comments.get(position).getName()
        );

        new XPopup.Builder(owner.activity)
                .autoOpenSoftInput(true)
                .setPopupCallback(new CommentDismissCallback(owner,popup,position)) // 确认提交时回调
                .asCustom(popup)
                .show();
    }

    private static final void reportDynamic(ImageDetailActivity owner,JoinPoint joinPoint){

        ReportRequestBean reportRequestBean = new ReportRequestBean();
        // Channel type "1" and type "1" are the values this screen sends when reporting a dynamic.
        // The context is left empty because no reason text is collected here.
        reportRequestBean.setChannelId(owner.dynamicBean.getId());
        reportRequestBean.setChannelType("1");
        reportRequestBean.setType("1");
        reportRequestBean.setContext("");
        owner.loadingHelper.reportContent(reportRequestBean,new ShieldCallback(owner));
    }

    private static final void openDynamicFeedback(ImageDetailActivity owner,JoinPoint joinPoint){

        // Opens the feedback page in "report" mode for the dynamic id, with kind "1".
        FeedBackActivity.start(owner.activity,"report","1",owner.dynamicBean.getId());
    }

    private static final void followAuthor(ImageDetailActivity owner,JoinPoint joinPoint){

        // The current follow status is passed along so the helper can decide whether to follow or
        // unfollow. The callback updates this screen.
        BusinessUtils.followUser(owner.dynamicBean.getUserRespVo().getId(),owner.dynamicBean.getFollowStatus(),new FollowStatusCallback(owner));
    }

    private static final void praiseDynamic(ImageDetailActivity owner,JoinPoint joinPoint){

        // 调用点赞接口
        PraiseRequestBean praiseRequestBean = new PraiseRequestBean();
        // Type "1" marks the like as a like on a dynamic, as opposed to a comment.
        praiseRequestBean.setChannelId(owner.dynamicBean.getId());
        praiseRequestBean.setType("1");
        new ApiClient().praise(praiseRequestBean,new PraiseCallback(owner));
    }


    /**
     * Opens the input for a new top-level comment. Unlike the reply popups, it uses the generic
     * hint string and no target position.
     */
    private static final void showCommentInput(ImageDetailActivity owner,JoinPoint joinPoint){

        CustomCommentBottomPopup popup = new CustomCommentBottomPopup(
                owner.activity,
                owner.getString(R.string.let_me_say_sth)
        );
        new XPopup.Builder(owner.activity)
                .autoOpenSoftInput(true)
                .setPopupCallback(new ImageCommentDismissCallback(owner,popup)) // 确认提交时回调
                .asCustom(popup)
                .show();
    }

    /**
     * Updates the like icon and count in place inside the visible row, instead of rebinding the
     * whole item.
     */
    private static final void updateLikeIcons(ImageDetailActivity owner,int position,CommentBean bean,JoinPoint joinPoint){

        // getViewByPosition returns only views that are currently bound. If the row has scrolled
        // off screen, null views reach praiseComment.
        ImageView imageView = (ImageView)owner.commentAdapter.getViewByPosition(position,R.id.ivLike);
        TextView textView = (TextView)owner.commentAdapter.getViewByPosition(position,R.id.tvLike);
        BusinessUtils.praiseComment(imageView,textView,bean);
    }

    private static final void reportComment(ImageDetailActivity owner,CommentBean bean,JoinPoint joinPoint){

        // Item type 1 is a comment and type 2 is a reply. They are sent to feedback with report
        // kinds "2" and "5" and their own ids. Any other item type does nothing.
        if(bean.getItemType() == CommentBean.COMMENT){
            FeedBackActivity.start(owner.activity,"report","2",bean.getCommentId());
        }else if(bean.getItemType() == CommentBean.REPLY){
            FeedBackActivity.start(owner.activity,"report","5",bean.getReplyId());
        }
    }

    // Accessors for the callbacks in this package (PraiseCallback, FollowStatusCallback and the
    // comment popup callbacks), which reach this page's private state through them.
    static DynamicListBean getDynamicBean(ImageDetailActivity activity) {
        return activity.dynamicBean;
    }

    static LottieAnimationView getLikeAnimView(ImageDetailActivity activity) {
        return activity.likeAnimView;
    }

    static TextView getLikeView(ImageDetailActivity activity) {
        return activity.likeView;
    }

    static String getFromType(ImageDetailActivity activity) {
        return activity.fromType;
    }

    static TextView getStatusView(ImageDetailActivity activity) {
        return activity.statusView;
    }

    static List<CommentBean> getComments(ImageDetailActivity activity) {
        return activity.comments;
    }

    static void invokeAddReply(ImageDetailActivity activity, String replyComment, String commentId, String parentId) {
        activity.addReply(replyComment, commentId, parentId);
    }

    static void invokeAddComment(ImageDetailActivity activity, String replyComment) {
        activity.addComment(replyComment);
    }
}
