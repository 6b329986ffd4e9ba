package com.cynevik.cell.business.main;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.GlobalLoadingStatusView;
import com.cynevik.cell.R;
import app.login.AppGlobals;
import app.login.LoginFilter;
import app.login.LoginRequired;
import app.event.EventBusUtil;
import com.cynevik.cell.business.main.adapter.CommentAdapter;
import com.cynevik.cell.business.mine.FeedBackActivity;
import com.cynevik.cell.business.mine.PersonalInfoActivity;
import com.cynevik.cell.dkplayer.activity.TikTok1Activity;
import com.cynevik.cell.entity.AddCommentRequestBean;
import com.cynevik.cell.entity.AddReplyRequestBean;
import com.cynevik.cell.entity.BaseBean;
import com.cynevik.cell.entity.CommentBean;
import com.cynevik.cell.entity.CommentRequestBean;
import com.cynevik.cell.entity.DelCommentRequestBean;
import com.cynevik.cell.entity.DelReplyRequestBean;
import com.cynevik.cell.entity.DynamicListBean;
import com.cynevik.cell.entity.ReplyRequestBean;
import com.cynevik.cell.entity.ReplyResponseBean;
import com.cynevik.cell.entity.UserInfoBean;
import com.cynevik.cell.event.EventMessageBean;
import app.business.BusinessUtils;
import app.ui.loadmore.LoadMoreView;
import com.cynevik.cell.login.LoginFilterAspect;
import app.network.api.ApiClient;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import app.common.util.ClickThrottle;
import app.common.util.DensityUtils;
import app.common.util.LogUtils;
import app.common.util.StringUtils;
import com.cynevik.cell.widgets.CustomCommentBottomPopup;
import com.lxj.xpopup.core.BasePopupView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing a post's comments and their replies in one flat list, with comment rows
 * (type 1), reply rows (type 2) and "more replies" rows (type 3). It must be attached to a
 * TikTok1Activity, because onAttach casts the context to it.
 */
public class CommentBottomSheetFragment extends SuperBottomSheetFragment {
    private TextView titleView;
    //列表显示
    private RecyclerView commentList;//评论列表
    private GlobalLoadingStatusView loadingView;
    private ImageView closeView;

    private ConstraintLayout commentLayout;
    private TikTok1Activity tikTokActivity;
    private CommentAdapter adapter;
    /**
     * Index of the post in the caller's list. Only position 0 triggers the page-specific count
     * events, and the like action passes it to getViewByPosition as the row index.
     */
    private int position;
    private String fromType;
    private String sourceCommentId;//来源的评论ID，评论的ID
    private String sourceReplyId;//来源的评论ID，回复的ID
    private boolean openPopup;//是否打开评论框
    private int commentCount;//评论数量


    private ApiClient commentApi;//评论接口
    /**
     * Row the user last tapped to reply. The reply popups read the name and ids from this row, and
     * sendReply inserts the new reply just below it.
     */
    private int clickedPosition;//记录当前点击的position（点击回复或回复回复）

    /*接口*/
    private DismissListener dismissListener;

    //数据
    private DynamicListBean dynamic;//动态数据
    private String channelId;//动态ID
    private String sortType = "1";

    /**
     * These two fields are never read or written in this class.
     */
    private String pendingCommentId = "";
    private String pendingReplyId = "";
    private List<CommentBean> comments = new ArrayList<>();

    /**
     * Paging cursor: the comment id of the last row in the adapter after each load. It starts
     * empty, so the first request has no cursor.
     */
    private String startId = "";//起始ID
    /**
     * One-shot flag. When set, the next load-more trigger ends paging without a network call, then
     * clears the flag.
     */
    private boolean loadMoreEnd = false;
    /**
     * Reply id taken from the opening arguments. It is sent again with every "more replies"
     * request so the server can place that reply.
     */
    private String lastReplyId = "";//上一次回复ID
    private int pageSize = 20;

    /**
     * Negative counts are shown as 0, for example -1 becomes "0条评论".
     */
    private void updateTitle(int commentCount) {
        if (commentCount <= 0) {
            commentCount = 0;
        }
        titleView.setText(commentCount + "条评论");
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if this sheet is hosted by any other activity.
        tikTokActivity = (TikTok1Activity) context;
    }


    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @org.jetbrains.annotations.Nullable ViewGroup container, @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        /*值，传递数据*/
        super.onCreateView(inflater, container, savedInstanceState);
        // Must run before the arguments are read because it only needs the activity. Its retry
        // callback reloads the first page.
        initLoadingView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromType = bundle.getString("fromType");
            sourceCommentId = bundle.getString("fromCommentId");
            sourceReplyId = bundle.getString("fromReplyId");
            // The "type" argument means: open the comment popup as soon as the sheet appears.
            openPopup = bundle.getBoolean("type");
            commentCount = bundle.getInt("commentNum");//评论数量
            position = bundle.getInt("position");
            dynamic = (DynamicListBean) bundle.getSerializable("data");
            if (dynamic != null) {
                // channelId stays null if no "data" argument is given. Later code also
                // dereferences dynamic without a null check.
                channelId = dynamic.getId();
            }
        }

        /*布局*/
        View rootView = inflater.inflate(R.layout.bottom_sheet_comment_list, container, false);//底部弹窗
        /*接口*/
        commentApi = new ApiClient();//评论接口

        /*找布局*/
        bindViews(rootView);


        /*初始化评论*/
        updateTitle(commentCount);//更新标题评论数量

        adapter = new CommentAdapter(comments);
        commentList.setAdapter(adapter);
        // The layout manager is set after the adapter. This is fine because RecyclerView needs
        // both before its first layout, not in a fixed order.
        commentList.setLayoutManager(new LinearLayoutManager(getActivity()));//当前commentList必须有自己的layoutManager

        //加载更多
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // After the only comment was added locally, this skips one fetch and marks paging
                // as ended.
                if (loadMoreEnd) {
                    loadMoreEnd = false;
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    requestComments(true);
                }
            }
        });

        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView());
        /*监听事件*/
        initListeners();

        /*网络请求*/
        requestComments(false);
        /*自动弹出框*/
        if (openPopup) {
            CustomCommentBottomPopup popup = new CustomCommentBottomPopup(getActivity(), getString(R.string.let_me_say_sth));
            // The new comment is posted only when the popup closes and the user actually sent
            // text. Cancelling the popup does nothing.
            new com.lxj.xpopup.XPopup.Builder(getActivity())
                    .autoOpenSoftInput(true)
                    .setPopupCallback(new com.lxj.xpopup.interfaces.SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView xPopup) {
                            super.onDismiss(xPopup);
                            if (popup.sent) {
                                addComment(popup.getComment());
                            }
                        }
                    })
                    .asCustom(popup)
                    .show();//弹出评论框
        }

        return rootView;
    }

    private void initLoadingView() {
        //全局加载框
        loadingView = new GlobalLoadingStatusView(tikTokActivity, new Runnable() {
            @Override
            public void run() {
                requestComments(false);
            }
        });
    }

    private void initListeners() {

        closeView.setOnClickListener(view -> dismissDialog(view));
        commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toComment();
            }
        });//弹出评论框

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter1, @NonNull @NotNull View view, int position) {

                // Type 3 is a "more replies" row. A page of 10 replies is fetched and inserted
                // above it, so the row stays at the bottom of the thread.
                if (adapter1.getItemViewType(position) == 3) {
                    ReplyRequestBean requestBean = new ReplyRequestBean();
                    requestBean.setCurrent(1);
                    requestBean.setSize(10);
                    requestBean.setStartId(comments.get(position).getLoadMoreReplyId());
                    requestBean.setCommentId(comments.get(position).getLoadMoreId());
                    if (!StringUtils.isTrimmedEmpty(lastReplyId)) {
                        requestBean.setSourceReplyId(lastReplyId);
                    }
                    requestBean.setType("3");
                    commentApi.getReplyComments(dynamic, requestBean, new BaseNetCallBack<List<CommentBean>>() {
                        @Override
                        public void onSuccess(List<CommentBean> commentBeans) {

                            //更新当前评论的reply数量
                            for (int i = position; i >= 0; i--) {
                                if (comments.get(i).getCommentId().equals(comments.get(position).getLoadMoreId())
                                        && comments.get(i).getItemType() == CommentBean.COMMENT) {
                                    comments.get(i).setCommentNum(comments.get(i).getCommentNum() + commentBeans.size());
                                    break;
                                }
                            }
                            //添加数据
                            comments.addAll(position, commentBeans);
                            // Only a range change is signalled, not an insertion, even though rows
                            // were added.
                            adapter1.notifyItemRangeChanged(position, commentBeans.size());//定点刷新
                            //更新底部loadmore
                            int leftCount = comments.get(position + commentBeans.size()).getReplyNum() - 10;
                            // The log tag borrows another activity's class name.
                            LogUtils.logDebug(ImageDetailActivity.class.getSimpleName(), "剩余回复条数" + leftCount);
                            if (leftCount <= 0) {
                                comments.get(position + commentBeans.size()).setShowLoadMore(false);
                                adapter1.notifyItemChanged(position + commentBeans.size());//定点刷新
                            } else {
                                comments.get(position + commentBeans.size()).setLoadMoreReplyId(comments.get(position + commentBeans.size() - 1).getReplyId());
                                comments.get(position + commentBeans.size()).setShowLoadMore(true);
                                comments.get(position + commentBeans.size()).setContent("展开更多回复");
                                comments.get(position + commentBeans.size()).setReplyNum(leftCount);
                                adapter1.notifyItemChanged(position + commentBeans.size());//定点刷新
                            }

                        }

                        @Override
                        public void onEmptyData() {

                        }

                        @Override
                        public void onFailure(HttpError error) {

                        }
                    });
                }
                // A tap on a comment row opens a reply to it, and a tap on a reply row opens a
                // reply to that reply. Both need login.
                if (adapter1.getItemViewType(position) == 1) {//1主评论
                    clickedPosition = position;
                    toReply();
                }
                if (adapter1.getItemViewType(position) == 2) {
                    clickedPosition = position;
                    toReplyReply();
                }
            }
        });//条目点击事件

        // Registers which child views forward clicks to the child-click listener below.
        adapter.addChildClickViewIds(R.id.iv, R.id.tvName, R.id.llLike, R.id.ivMore, R.id.tvReplyHint2);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position1) {
                CommentBean bean = (CommentBean) CommentBottomSheetFragment.this.adapter.getData().get(position1);
                switch (view.getId()) {
                    case R.id.llLike:
                        //喜欢评论点赞
                        if (ClickThrottle.isFastClick()) {
                            return;
                        }
                        toCommentLike(bean);
                        break;
                    case R.id.ivMore:
                        showMoreDialog(position1);
                        break;
                    case R.id.iv:
                    case R.id.tvName:
                        PersonalInfoActivity.launch(getActivity(), bean.getUserId(), "from_img_dynamic_comment");
                        break;
                    //点击后跳转个人主页
                    case R.id.tvReplyHint2:
                        PersonalInfoActivity.launch(getActivity(), bean.getReplyUserId(), "from_img_dynamic_comment");
                        break;
                }
            }

        });

        // A long press on any row opens the same more-actions sheet as the more icon.
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                showMoreDialog(position);
                return true;
            }
        });
    }


    private void bindViews(View rootView) {
        closeView = (ImageView) rootView.findViewById(R.id.ivClose);
        titleView = (TextView) rootView.findViewById(R.id.tvTitle);
        commentList = (RecyclerView) rootView.findViewById(R.id.rvBottomComment);
        commentLayout = (ConstraintLayout) rootView.findViewById(R.id.clComment);
    }

    private void dismissDialog(View view) {
        getDialog().dismiss();
    }

    /**
     * The real work runs in checkLoginAndOpenCommentPopup. It opens the popup only when logged in,
     * otherwise it starts login.
     */
    @LoginRequired
    private void toComment() {//弹出评论框
        // The join point carries the method signature. The login check reads @LoginRequired from
        // that signature.
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(commentPoint, this, this);
        checkLoginAndOpenCommentPopup(this, joinPoint, LoginFilterAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }


    @LoginRequired
    private void toCommentLike(CommentBean bean) {
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(commentLikePoint, this, this, bean);
        checkLoginAndLike(this, bean, joinPoint, LoginFilterAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    @LoginRequired
    private void toReplyReply() {
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(replyReplyPoint, this, this);
        checkLoginAndReplyReply(this, joinPoint, LoginFilterAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    @LoginRequired
    private void toReply() {
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(replyPoint, this, this);
        checkLoginAndReply(this, joinPoint, LoginFilterAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    /**
     * Action "1" is delete and action "2" is report. Delete is only offered (type "1") when the
     * row's author is the logged-in user.
     */
    private void handleMoreAction(BottomSheetMoreFragment moreFragment, CommentBean bean, int position, String action) {
        moreFragment.getDialog().dismiss();
        switch (action) {
            case "1":
                if (bean.getItemType() == CommentBean.COMMENT) {//1：评论类型
                    DelCommentRequestBean requestBean = new DelCommentRequestBean();
                    requestBean.setId(bean.getCommentId());
                    commentApi.deleteComment(requestBean, new BaseNetCallBack<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            if (baseBean.getCode().equals("200")) {
                                // A comment row's commentNum counts the comment plus its loaded
                                // replies. For example, 1 + 3 means 4 rows are removed at the same
                                // index. The count must include the comment itself.
                                int repeatNum = bean.getCommentNum();
                                for (int i = 0; i < repeatNum; i++) {
                                    adapter.removeAt(position);
                                }
                                // Only top-level comments change the total. Deleting a reply
                                // leaves the count and the events unchanged.
                                commentCount--;
                                postCommentEvents();
                            }
                        }

                        @Override
                        public void onEmptyData() {

                        }

                        @Override
                        public void onFailure(HttpError error) {

                        }
                    });
                } else if (bean.getItemType() == CommentBean.REPLY) {//2：回复类型
                    DelReplyRequestBean requestBean = new DelReplyRequestBean();
                    requestBean.setId(bean.getReplyId());
                    commentApi.deleteReply(requestBean, new BaseNetCallBack<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            if (baseBean.getCode().equals("200")) {
                                // Only the reply row is removed. The parent comment's commentNum
                                // is not decreased.
                                adapter.removeAt(position);
                            }
                        }

                        @Override
                        public void onEmptyData() {

                        }

                        @Override
                        public void onFailure(HttpError error) {

                        }
                    });
                }
                break;
            case "2":
                toFeedback(bean);
                break;

        }
    }

    private void showMoreDialog(int position) {
        CommentBean bean = (CommentBean) adapter.getData().get(position);
        String commentUserId = bean.getUserId();
        String type = "";
        // Type "1" (own row, may delete) needs both a token and a matching user id. Everyone else,
        // including guests, gets type "2".
        if (!StringUtils.isTrimmedEmpty(BusinessUtils.getToken())) {//用户已经登陆
            if (commentUserId.equals(BusinessUtils.getUserInfo().getId())) {//评论用户id是自己
                type = "1";
            } else {
                type = "2";
            }
        } else {
            type = "2";
        }

        //弹框弹出
        BottomSheetMoreFragment moreFragment = new BottomSheetMoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        moreFragment.setArguments(bundle);
        moreFragment.show(getChildFragmentManager(), BottomSheetMoreFragment.class.getSimpleName());

        // The listener is set after show(). It captures this row's position, which may be stale if
        // rows shift before an action is chosen.
        moreFragment.setOnMoreActionListener(action -> handleMoreAction(moreFragment, bean, position, action));
    }

    private void postCommentEvents() {
        //更新评论标题
        updateTitle(commentCount);
        // Event 184 is always posted with the new total. Page-specific events go only for the
        // first item, and fromType must be non-null then.
        EventBusUtil.post(new EventMessageBean(184, commentCount));
        if (position == 0) {
            if (fromType.equals("from_main_follow")) {//关注页
                EventBusUtil.post(new EventMessageBean(183, commentCount));
            } else if (fromType.equals("from_main_follow_comment")) {
                EventBusUtil.post(new EventMessageBean(183, commentCount));
            } else if (fromType.equals("from_recommend_dynamic")) {
                EventBusUtil.post(new EventMessageBean(182, commentCount));
            } else if (fromType.equals("from_brand_dynamic")) {
                EventBusUtil.post(new EventMessageBean(203, commentCount));
            }
        }
    }


    /**
     * An empty parentId means a direct reply to a comment. Its parentId then becomes the new
     * reply's own id, so deeper replies chain to it.
     */
    private void sendReply(String comment, String commentId, String parentId) {
        AddReplyRequestBean requestBean = new AddReplyRequestBean();
        requestBean.setCommentId(commentId);
        requestBean.setParentId(parentId);
        requestBean.setContext(comment);
        requestBean.setType("3");
        requestBean.setIsAnonymous(0);//默认不匿名
        commentApi.addReply(requestBean, new BaseNetCallBack<ReplyResponseBean.PageBean.RecordsBean>() {
            @Override
            public void onSuccess(ReplyResponseBean.PageBean.RecordsBean replyResponseBean) {
                //更新当前列表的数据
                CommentBean commentBean = new CommentBean();
                if (StringUtils.isTrimmedEmpty(parentId)) {
                    commentBean.setComment(true);
                } else {
                    commentBean.setComment(false);
                }
                UserInfoBean userInfo = BusinessUtils.getUserInfo();//获取用户信息
                commentBean.setUserId(userInfo.getId());
                commentBean.setName(userInfo.getNickname());//用户（评论）
                commentBean.setExpert(replyResponseBean.getExpert());//展示答主标签
                commentBean.setHotshot(replyResponseBean.getHotshot());//展示大V标签
                // The server's replyUserId decides the final flag and overrides the parentId-based
                // value set just above.
                if (StringUtils.isTrimmedEmpty(replyResponseBean.getReplyUserId())) {//为空，首次回复
                    commentBean.setComment(true);
                } else {//回复回复
                    commentBean.setComment(false);
                    commentBean.setReplyName(replyResponseBean.getReplyUserName());//回复对象
                    commentBean.setReplyUserId(replyResponseBean.getReplyUserId());
                }

                if (dynamic.getMemberId().equals(userInfo.getId())) {//动态作者评论
                    commentBean.setWriter(true);
                } else {
                    commentBean.setWriter(false);
                }

                commentBean.setHeadPortrait("https://img1.cdn.example/" + userInfo.getHeadPortrait());//头像


                commentBean.setTime("刚刚");//时间

                commentBean.setType(2);//回复类型

                commentBean.setCommentId(replyResponseBean.getCommentId() + "");//当前回复的评论Id
                commentBean.setReplyId(replyResponseBean.getId() + "");//当前的回复Id
                commentBean.setContent(replyResponseBean.getContext());//内容
                if (StringUtils.isTrimmedEmpty(parentId)) {
                    commentBean.setParentId(replyResponseBean.getId() + "");//父id
                } else {
                    commentBean.setParentId(replyResponseBean.getParentId());//父id
                }
                /*适配器*/
                adapter.addData(clickedPosition + 1, commentBean);//当前评论点击回复的索引+1，当前评论的下一级索引位置
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError error) {

            }
        });
    }

    /**
     * refresh=true appends the next page (load more). refresh=false replaces the whole list (first
     * load or retry).
     */
    private void requestComments(boolean refresh) {
        //发送评论请求
        CommentRequestBean requestBean = new CommentRequestBean();
        // The source comment and reply ids are sent only on the first request, then cleared.
        // lastReplyId keeps the reply id for reply paging.
        if (!StringUtils.isTrimmedEmpty(sourceCommentId)) {
            requestBean.setSourceCommentId(sourceCommentId);
            sourceCommentId = "";
        }
        if (!StringUtils.isTrimmedEmpty(sourceReplyId)) {
            requestBean.setSourceReplyId(sourceReplyId);
            lastReplyId = sourceReplyId;
            sourceReplyId = "";
        }


        requestBean.setStartId(startId);
        requestBean.setCurrent(1);
        requestBean.setSize(pageSize);
        requestBean.setChannelId(channelId);
        requestBean.setType("1");
        commentApi.getComments(dynamic, requestBean, new BaseNetCallBack<List<CommentBean>>() {
            @Override
            public void onSuccess(List<CommentBean> commentBeans) {
                if (refresh) {
                    adapter.addData(commentBeans);//追加数据
                    adapter.getLoadMoreModule().loadMoreComplete();//加载完成

                } else {
                    comments.clear();
                    comments.addAll(commentBeans);

                    adapter.notifyDataSetChanged();
                }

                // Advances the cursor to the last loaded comment id. If the data is empty after a
                // successful call, this throws.
                startId = adapter.getData().get(adapter.getData().size() - 1).getCommentId();//更新起始ID
            }

            @Override
            public void onEmptyData() {
                if (refresh) {//加载更多空数据
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {//首次加载空数据
                    // Status 4 is used for empty data and status 3 for failure. Both replace the
                    // list with the loading view.
                    loadingView.setStatus(4);
                    adapter.setEmptyView(loadingView);
                }
            }

            @Override
            public void onFailure(HttpError error) {
                loadingView.setStatus(3);
                adapter.setEmptyView(loadingView);
            }
        });
    }


    @LoginRequired
    private void toFeedback(CommentBean bean) {
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(feedbackPoint, this, this, bean);
        checkLoginAndFeedback(this, bean, joinPoint, LoginFilterAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    @LoginRequired
    private void addComment(String comment) {
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(addCommentPoint, this, this, comment);
        checkLoginAndAddComment(this, comment, joinPoint, LoginFilterAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Dismissing the passed dialog here as well as in super is harmless, because a dialog that
        // is already dismissed ignores it.
        dialog.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }

    public interface DismissListener {
        void onDismissed();
    }

    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public int getPeekHeight() {
        // Sheet height is fixed at 500dp, and the corner radius below is 12dp.
        return DensityUtils.dp2px(tikTokActivity, 500.0F);
    }

    @Override
    public int getStatusBarColor() {
        return super.getStatusBarColor();
    }

    @Override
    public boolean isSheetAlwaysExpanded() {
        return super.isSheetAlwaysExpanded();
    }

    @Override
    public boolean isSheetCancelable() {
        return super.isSheetCancelable();
    }

    @Override
    public boolean isSheetCancelableOnTouchOutside() {
        return super.isSheetCancelableOnTouchOutside();
    }

    @Override
    public boolean animateCornerRadius() {
        return super.animateCornerRadius();
    }

    @Override
    public boolean animateStatusBar() {
        return super.animateStatusBar();
    }

    @Override
    public int getBackgroundColor() {
        return super.getBackgroundColor();
    }

    @Override
    public float getCornerRadius() {
        return DensityUtils.dp2px(tikTokActivity, 12.0F);
    }

    @Override
    public float getDim() {
        return super.getDim();
    }

    /**
     * Static accessors below let the separate listener and callback classes reach private state
     * and methods.
     */
    public static void fetchComments(CommentBottomSheetFragment fragment, boolean refresh) {
        fragment.requestComments(refresh);
    }

    public static void callToReplyReply(CommentBottomSheetFragment fragment) {
        fragment.toReplyReply();
    }

    public static boolean isLoadMoreEnd(CommentBottomSheetFragment fragment) {
        return fragment.loadMoreEnd;
    }

    public static void callShowMore(CommentBottomSheetFragment fragment, int position) {
        fragment.showMoreDialog(position);
    }

    public static void callToReply(CommentBottomSheetFragment fragment) {
        fragment.toReply();
    }

    public static void callPostCommentEvents(CommentBottomSheetFragment fragment) {
        fragment.postCommentEvents();
    }

    public static int getClickedPosition(CommentBottomSheetFragment fragment) {
        return fragment.clickedPosition;
    }

    public static DynamicListBean getDynamic(CommentBottomSheetFragment fragment) {
        return fragment.dynamic;
    }

    public static RecyclerView getCommentList(CommentBottomSheetFragment fragment) {
        return fragment.commentList;
    }

    public static CommentAdapter getAdapter(CommentBottomSheetFragment fragment) {
        return fragment.adapter;
    }

    public static int getCommentCount(CommentBottomSheetFragment fragment) {
        return fragment.commentCount;
    }

    public static void callAddComment(CommentBottomSheetFragment fragment, String comment) {
        fragment.addComment(comment);
    }

    public static GlobalLoadingStatusView getLoadingView(CommentBottomSheetFragment fragment) {
        return fragment.loadingView;
    }

    public static void callToCommentLike(CommentBottomSheetFragment fragment, CommentBean bean) {
        fragment.toCommentLike(bean);
    }

    public static List getComments(CommentBottomSheetFragment fragment) {
        return fragment.comments;
    }

    public static ApiClient getCommentApi(CommentBottomSheetFragment fragment) {
        return fragment.commentApi;
    }

    public static void callSendReply(CommentBottomSheetFragment fragment, String comment, String commentId, String parentId) {
        fragment.sendReply(comment, commentId, parentId);
    }

    public static void callToComment(CommentBottomSheetFragment fragment) {
        fragment.toComment();
    }

    public static int getCurrentPosition(CommentBottomSheetFragment fragment) {
        return fragment.position;
    }

    public static String setStartId(CommentBottomSheetFragment fragment, String id) {
        fragment.startId = id;
        return id;
    }

    public static boolean setLoadMoreEnd(CommentBottomSheetFragment fragment, boolean loadMoreEnd) {
        fragment.loadMoreEnd = loadMoreEnd;
        return loadMoreEnd;
    }

    public static String getLastReplyId(CommentBottomSheetFragment fragment) {
        return fragment.lastReplyId;
    }

    public static int setCommentCount(CommentBottomSheetFragment fragment, int commentCount) {
        fragment.commentCount = commentCount;
        return commentCount;
    }

    public static int setClickedPosition(CommentBottomSheetFragment fragment, int clickedPosition) {
        fragment.clickedPosition = clickedPosition;
        return clickedPosition;
    }

    private static JoinPoint.StaticPart addCommentPoint = null;
    private static JoinPoint.StaticPart feedbackPoint = null;
    private static JoinPoint.StaticPart commentLikePoint = null;
    private static JoinPoint.StaticPart replyReplyPoint = null;
    private static JoinPoint.StaticPart replyPoint = null;
    private static JoinPoint.StaticPart commentPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        final org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("CommentBottomSheetFragment.java", CommentBottomSheetFragment.class);
        commentLikePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toCommentLike", "com.cynevik.cell.business.main.CommentBottomSheetFragment", "com.cynevik.cell.entity.CommentBean", "bean", "", "void"), 323);
        replyReplyPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toReplyReply", "com.cynevik.cell.business.main.CommentBottomSheetFragment", "", "", "", "void"), 330);
        replyPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toReply", "com.cynevik.cell.business.main.CommentBottomSheetFragment", "", "", "", "void"), 353);
        commentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toComment", "com.cynevik.cell.business.main.CommentBottomSheetFragment", "", "", "", "void"), 377);
        addCommentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addComment", "com.cynevik.cell.business.main.CommentBottomSheetFragment", "java.lang.String", "content", "", "void"), 632);
        feedbackPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toFeedback", "com.cynevik.cell.business.main.CommentBottomSheetFragment", "com.cynevik.cell.entity.CommentBean", "bean", "", "void"), 775);
    }

    private static final void doCommentLike(final CommentBottomSheetFragment commentBottomSheetFragment, CommentBean bean, final JoinPoint joinPoint) {
        // Looks up the like views at the fragment's position field, not at the tapped row.
        BusinessUtils.praiseComment((ImageView) commentBottomSheetFragment.adapter.getViewByPosition(commentBottomSheetFragment.position, R.id.ivLike), (TextView) commentBottomSheetFragment.adapter.getViewByPosition(commentBottomSheetFragment.position, R.id.tvLike), bean);
    }

    //已登录则执行原方法，否则跳转登录
    private static final void checkLoginAndLike(final CommentBottomSheetFragment commentBottomSheetFragment, final CommentBean bean, final JoinPoint joinPoint, final LoginFilterAspect loginFilterAspect, final org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        final LoginFilter loginFilter = AppGlobals.getInstance().getLoginFilter();
        if (loginFilter == null) {
            throw new RuntimeException("LoginManger\u6ca1\u6709\u521d\u59cb\u5316");
        }
        final Signature signature = proceedingJoinPoint.getSignature();
        if (!(signature instanceof MethodSignature)) {
            throw new RuntimeException("\u8be5\u6ce8\u89e3\u53ea\u80fd\u7528\u4e8e\u65b9\u6cd5\u4e0a");
        }
        final LoginRequired loginRequired = ((MethodSignature) signature).getMethod().getAnnotation(LoginRequired.class);
        if (loginRequired == null) {
            return;
        }
        final Context context = AppGlobals.getInstance().getContext();
        if (loginFilter.isLoggedIn(context)) {
            doCommentLike(commentBottomSheetFragment, bean, proceedingJoinPoint);
        }
        else {
            loginFilter.startLogin(context, loginRequired.loginDefine());
        }
    }

    private static final void openCommentPopup(final CommentBottomSheetFragment commentBottomSheetFragment, final JoinPoint joinPoint) {
        final CustomCommentBottomPopup customCommentBottomPopup = new CustomCommentBottomPopup(commentBottomSheetFragment.getActivity(), commentBottomSheetFragment.getString(R.string.let_me_say_sth));
        new com.lxj.xpopup.XPopup.Builder(commentBottomSheetFragment.getActivity()).autoOpenSoftInput(true).setPopupCallback(new CommentPopupListener(commentBottomSheetFragment, customCommentBottomPopup)).asCustom(customCommentBottomPopup).show();
    }

    private static final void checkLoginAndOpenCommentPopup(final CommentBottomSheetFragment commentBottomSheetFragment, final JoinPoint joinPoint, final LoginFilterAspect loginFilterAspect, final org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        final LoginFilter loginFilter = AppGlobals.getInstance().getLoginFilter();
        if (loginFilter == null) {
            throw new RuntimeException("LoginManger\u6ca1\u6709\u521d\u59cb\u5316");
        }
        final Signature signature = proceedingJoinPoint.getSignature();
        if (!(signature instanceof MethodSignature)) {
            throw new RuntimeException("\u8be5\u6ce8\u89e3\u53ea\u80fd\u7528\u4e8e\u65b9\u6cd5\u4e0a");
        }
        final LoginRequired loginRequired = ((MethodSignature) signature).getMethod().getAnnotation(LoginRequired.class);
        if (loginRequired == null) {
            return;
        }
        final Context context = AppGlobals.getInstance().getContext();
        if (loginFilter.isLoggedIn(context)) {
            openCommentPopup(commentBottomSheetFragment, proceedingJoinPoint);
        }
        else {
            loginFilter.startLogin(context, loginRequired.loginDefine());
        }
    }

    private static final void feedbackComment(final CommentBottomSheetFragment commentBottomSheetFragment, final CommentBean commentBean, final JoinPoint joinPoint) {
        // Type 1 rows report the comment id with category "2". Type 2 rows report the reply id
        // with category "5".
        if (commentBean.getItemType() == CommentBean.COMMENT) {
            FeedBackActivity.start(commentBottomSheetFragment.getActivity(), "report", "2", commentBean.getCommentId());
        }
        else if (commentBean.getItemType() == CommentBean.REPLY) {
            FeedBackActivity.start(commentBottomSheetFragment.getActivity(), "report", "5", commentBean.getReplyId());
        }
    }

    private static final void checkLoginAndFeedback(final CommentBottomSheetFragment commentBottomSheetFragment, final CommentBean commentBean, final JoinPoint joinPoint, final LoginFilterAspect loginFilterAspect, final org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        final LoginFilter loginFilter = AppGlobals.getInstance().getLoginFilter();
        if (loginFilter == null) {
            throw new RuntimeException("LoginManger\u6ca1\u6709\u521d\u59cb\u5316");
        }
        final Signature signature = proceedingJoinPoint.getSignature();
        if (!(signature instanceof MethodSignature)) {
            throw new RuntimeException("\u8be5\u6ce8\u89e3\u53ea\u80fd\u7528\u4e8e\u65b9\u6cd5\u4e0a");
        }
        final LoginRequired loginRequired = ((MethodSignature) signature).getMethod().getAnnotation(LoginRequired.class);
        if (loginRequired == null) {
            return;
        }
        final Context context = AppGlobals.getInstance().getContext();
        if (loginFilter.isLoggedIn(context)) {
            feedbackComment(commentBottomSheetFragment, commentBean, proceedingJoinPoint);
        }
        else {
            loginFilter.startLogin(context, loginRequired.loginDefine());
        }
    }

    private static final void openReplyReplyPopup(final CommentBottomSheetFragment commentBottomSheetFragment, final JoinPoint joinPoint) {
        // The hint includes the tapped row's author name. clickedPosition must be set before this
        // runs.
        final CustomCommentBottomPopup customCommentBottomPopup = new CustomCommentBottomPopup(commentBottomSheetFragment.getActivity(), "\u56de\u590d@" + commentBottomSheetFragment.comments.get(commentBottomSheetFragment.clickedPosition).getName());
        new com.lxj.xpopup.XPopup.Builder(commentBottomSheetFragment.getActivity()).autoOpenSoftInput(true).setPopupCallback(new ReplyReplyListener(commentBottomSheetFragment, customCommentBottomPopup)).asCustom(customCommentBottomPopup).show();
    }

    private static final void checkLoginAndReplyReply(final CommentBottomSheetFragment commentBottomSheetFragment, final JoinPoint joinPoint, final LoginFilterAspect loginFilterAspect, final org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        final LoginFilter loginFilter = AppGlobals.getInstance().getLoginFilter();
        if (loginFilter == null) {
            throw new RuntimeException("LoginManger\u6ca1\u6709\u521d\u59cb\u5316");
        }
        final Signature signature = proceedingJoinPoint.getSignature();
        if (!(signature instanceof MethodSignature)) {
            throw new RuntimeException("\u8be5\u6ce8\u89e3\u53ea\u80fd\u7528\u4e8e\u65b9\u6cd5\u4e0a");
        }
        final LoginRequired loginRequired = ((MethodSignature) signature).getMethod().getAnnotation(LoginRequired.class);
        if (loginRequired == null) {
            return;
        }
        final Context context = AppGlobals.getInstance().getContext();
        if (loginFilter.isLoggedIn(context)) {
            openReplyReplyPopup(commentBottomSheetFragment, proceedingJoinPoint);
        }
        else {
            loginFilter.startLogin(context, loginRequired.loginDefine());
        }
    }

    private static final void openReplyPopup(final CommentBottomSheetFragment commentBottomSheetFragment, final JoinPoint joinPoint) {
        final CustomCommentBottomPopup customCommentBottomPopup = new CustomCommentBottomPopup(commentBottomSheetFragment.getActivity(), "\u56de\u590d@" + commentBottomSheetFragment.comments.get(commentBottomSheetFragment.clickedPosition).getName());
        new com.lxj.xpopup.XPopup.Builder(commentBottomSheetFragment.getActivity()).autoOpenSoftInput(true).setPopupCallback(new ReplyListener(commentBottomSheetFragment, customCommentBottomPopup)).asCustom(customCommentBottomPopup).show();
    }

    private static final void checkLoginAndReply(final CommentBottomSheetFragment commentBottomSheetFragment, final JoinPoint joinPoint, final LoginFilterAspect loginFilterAspect, final org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        final LoginFilter loginFilter = AppGlobals.getInstance().getLoginFilter();
        if (loginFilter == null) {
            throw new RuntimeException("LoginManger\u6ca1\u6709\u521d\u59cb\u5316");
        }
        final Signature signature = proceedingJoinPoint.getSignature();
        if (!(signature instanceof MethodSignature)) {
            throw new RuntimeException("\u8be5\u6ce8\u89e3\u53ea\u80fd\u7528\u4e8e\u65b9\u6cd5\u4e0a");
        }
        final LoginRequired loginRequired = ((MethodSignature) signature).getMethod().getAnnotation(LoginRequired.class);
        if (loginRequired == null) {
            return;
        }
        final Context context = AppGlobals.getInstance().getContext();
        if (loginFilter.isLoggedIn(context)) {
            openReplyPopup(commentBottomSheetFragment, proceedingJoinPoint);
        }
        else {
            loginFilter.startLogin(context, loginRequired.loginDefine());
        }
    }

    private static final void doAddComment(final CommentBottomSheetFragment commentBottomSheetFragment, final String comment, final JoinPoint joinPoint) {
        final AddCommentRequestBean addCommentRequestBean = new AddCommentRequestBean();
        addCommentRequestBean.setChannelId(commentBottomSheetFragment.channelId);
        addCommentRequestBean.setContext(comment);
        addCommentRequestBean.setType("1");
        addCommentRequestBean.setIsAnonymous(0);
        commentBottomSheetFragment.commentApi.addComment(addCommentRequestBean, new AddCommentCallback(commentBottomSheetFragment, comment));
    }

    private static final void checkLoginAndAddComment(final CommentBottomSheetFragment commentBottomSheetFragment, final String comment, final JoinPoint joinPoint, final LoginFilterAspect loginFilterAspect, final org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        final LoginFilter loginFilter = AppGlobals.getInstance().getLoginFilter();
        if (loginFilter == null) {
            throw new RuntimeException("LoginManger\u6ca1\u6709\u521d\u59cb\u5316");
        }
        final Signature signature = proceedingJoinPoint.getSignature();
        if (!(signature instanceof MethodSignature)) {
            throw new RuntimeException("\u8be5\u6ce8\u89e3\u53ea\u80fd\u7528\u4e8e\u65b9\u6cd5\u4e0a");
        }
        final LoginRequired loginRequired = ((MethodSignature) signature).getMethod().getAnnotation(LoginRequired.class);
        if (loginRequired == null) {
            return;
        }
        final Context context = AppGlobals.getInstance().getContext();
        if (loginFilter.isLoggedIn(context)) {
            doAddComment(commentBottomSheetFragment, comment, proceedingJoinPoint);
        }
        else {
            loginFilter.startLogin(context, loginRequired.loginDefine());
        }
    }

}
