/*
 * Shows a paged list of the current user's messages with content types 8 and 9, which the inline
 * comments mark as comment and reply notifications, and opens the related post or author profile
 * on tap. The base list activity supplies the recycler view, refresh layout, page fields and
 * refreshAdapter. initAdapter wires the adapter and listeners, and loadData builds each page
 * request and passes results to refreshAdapter. Both tap handlers read the adapter's data at the
 * tapped position and branch on the message's content type.
 */
package com.cynevik.cell.business.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cynevik.cell.R;
import com.cynevik.cell.StatusLayout;
import com.cynevik.cell.base.BaseListActivity;
import com.cynevik.cell.business.main.ImageDetailActivity;
import com.cynevik.cell.business.mine.adapter.MessageCommentAdapter;
import com.cynevik.cell.dkplayer.activity.TikTok1Activity;
import com.cynevik.cell.entity.DynamicListBean;
import com.cynevik.cell.entity.MessageRequestBean;
import com.cynevik.cell.entity.MessageResponseBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;

import app.business.BusinessUtils;
import app.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论和@
 */
public class CommentAndAtActivity extends BaseListActivity {

    /**
     * Created in initAdapter, then read by both click listeners and handed to refreshAdapter in
     * loadData.
     */
    private MessageCommentAdapter mCommentAdapter;

    @Override
    public void initAdapter() {
        titleBar2.setTitle(R.string.comment_and_at);
        mCommentAdapter = new MessageCommentAdapter(R.layout.item_message_item);
        recyclerView.setAdapter(mCommentAdapter);
        mCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                MessageResponseBean responseBean = mCommentAdapter.getData().get(i);
                // Messages whose type is neither 8 nor 9 match no branch, so tapping them does
                // nothing.
                if (responseBean.getContentType() == 8) {
                    //评论消息
                    if (responseBean.getIcellidDynamic().getContentType() == 0) {
                        //普通动态
                        if(responseBean.getIcellidDynamic().getDeleted() == 1){
                            ToastUtil.show("该动态已删除");
                        }else {
                            // The id of the comment being notified goes in as a string, with 1
                            // here and 2 in the reply branch, so the detail screen can tell which
                            // kind of id it received.
                            ImageDetailActivity.startForComment(activity, responseBean.getIcellidDynamic().getId(), responseBean.getIcellidComment().getId() + "", true, 1, "from_message_comment");
                        }
                    } else {
                        DynamicListBean bean = responseBean.getIcellidDynamic();
                        if(bean.getDeleted() == 1){
                            ToastUtil.show("该动态已删除");
                        }else {
                            // The video player gets the whole post serialized to JSON rather than
                            // just its id, plus a fromType of "4" and the comment id.
                            Bundle bundle = new Bundle();
                            bundle.putString("fromType","4");
                            bundle.putString("jsonData", GsonUtil.toJson(bean));
                            bundle.putString("fromCommentId",responseBean.getIcellidComment().getId()+"");
                            TikTok1Activity.launch(activity,bundle);
                        }
                    }
                } else if (responseBean.getContentType() == 9) {
                    //回复评论通知
                    if (responseBean.getIcellidDynamic().getContentType() == 0) {
                        //普通动态
                        if(responseBean.getIcellidDynamic().getDeleted() == 1){
                            ToastUtil.show("该动态已删除");
                        }else {
                            ImageDetailActivity.startForComment(activity, responseBean.getIcellidDynamic().getId(), responseBean.getIcellidCommentReply().getId() + "", true, 2, "from_message_comment");
                        }
                    } else {
                        DynamicListBean bean = responseBean.getIcellidDynamic();
                        if(bean.getDeleted() == 1){
                            ToastUtil.show("该动态已删除");
                        }else {
                            Bundle bundle = new Bundle();
                            bundle.putString("fromType","4");
                            bundle.putString("jsonData", GsonUtil.toJson(bean));
                            // The reply branch uses the fromReplyId key where the comment branch
                            // uses fromCommentId.
                            bundle.putString("fromReplyId",responseBean.getIcellidCommentReply().getId()+"");
                            TikTok1Activity.launch(activity,bundle);
                        }
                    }
                }
            }
        });
        // Only the avatar view is registered, so it alone fires the child click listener below.
        mCommentAdapter.addChildClickViewIds(R.id.ivUserHead);
        mCommentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                MessageResponseBean responseBean = mCommentAdapter.getData().get(i);
                if (responseBean.getContentType() == 8) {
                    // Type 8 opens the profile of the comment's author, and type 9 below opens the
                    // reply's author.
                    PersonalInfoActivity.launch(activity, responseBean.getIcellidComment().getMemberId(), "from_message_comment");
                } else if (responseBean.getContentType() == 9) {
                    PersonalInfoActivity.launch(activity, responseBean.getIcellidCommentReply().getMemberId(), "from_message_comment");
                }


            }
        });

    }

    @Override
    public void loadData(boolean isRefresh) {
        MessageRequestBean bean = new MessageRequestBean();
        List<String> stringList = new ArrayList<>();
        // Asking for both types in one request makes the list mix comments and replies.
        stringList.add("8");
        stringList.add("9");
        bean.setContentTypes(stringList);
        bean.setMemberId(BusinessUtils.getUserInfo().getId());
        // pageIndex and pageSize come from the base list activity and drive paging.
        bean.setCurrent(pageIndex);
        bean.setSize(pageSize);
        loadingHelper.getMessages(bean, new BaseNetCallBack<List<MessageResponseBean>>() {
            @Override
            public void onSuccess(List<MessageResponseBean> data) {
                refreshAdapter(isRefresh, data, mCommentAdapter);
            }

            @Override
            public void onFailure(HttpError httpError) {
                // Both refresh and load-more are finished, so the indicator stops whichever
                // gesture started this load.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed load-more installs a retry listener that shows the content and reloads
                // with isRefresh false. A failed refresh only shows the error text as a toast.
                if (!isRefresh) {
                    setStatusListener(new StatusLayout.StatusRetryListener() {
                        @Override
                        public void onRetry(StatusLayout statusLayout) {
                            showContent();
                            loadData(false);
                        }
                    });
                } else {
                    ToastUtil.show(httpError.description);
                }
            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    /**
     * Launches the screen from any activity with no extras, because all data is fetched in
     * loadData.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CommentAndAtActivity.class));
    }
}
