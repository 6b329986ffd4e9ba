package com.cynevik.cell.business.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.mine.adapter.MessageIndexAdapter;
import com.cynevik.cell.business.pop.SessionListActivity;
import com.cynevik.cell.entity.MessageHomeBean;
import com.cynevik.cell.entity.MessageIndexResponseBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;

import app.common.util.TimeUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class MessageActivity extends BaseActivity {

    private ConstraintLayout commentAndAtLayout;
    private ImageView commentAndAtIcon;
    private TextView commentAndAtText;
    private ConstraintLayout likeAndRewardsLayout;
    private ImageView likeAndRewardsIcon;
    private TextView likeAndRewardsText;
    private ConstraintLayout newAttentionLayout;
    private ImageView newAttentionIcon;
    private TextView newAttentionText;
    private TextView commentAndAtNumText;
    private TextView likeAndRewardsNumText;
    private TextView newFollowNumText;
    private RecyclerView indexList;
    private ConstraintLayout openLayout;
    private ImageView closeIcon;
    private ConstraintLayout customServiceLayout;
    private TextView unreadNumText;
    private TextView lastMessageTimeText;

    private MessageIndexAdapter indexAdapter;

    private UnreadCountChangeListener unreadCountListener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int count) {
            if (count <= 0) {
                unreadNumText.setVisibility(View.GONE);
            } else {
                unreadNumText.setVisibility(View.VISIBLE);
                if (count > 99) {
                    unreadNumText.setText("99+");
                } else {
                    unreadNumText.setText("" + count);
                }
            }
            updateLastMessageTime();
        }
    };

    public static void launch(Activity fromActivity){
        Intent intent = new Intent(fromActivity, MessageActivity.class);
        fromActivity.startActivity(intent);
    }

    private void initView(){
        commentAndAtLayout = (ConstraintLayout)findViewById(R.id.clCommentAndAt);
        commentAndAtIcon = (ImageView)findViewById(R.id.ivCommentAndAt);
        commentAndAtText = (TextView)findViewById(R.id.tvCommentAndAt);
        likeAndRewardsLayout = (ConstraintLayout)findViewById(R.id.clLikeAndRewards);
        likeAndRewardsIcon = (ImageView)findViewById(R.id.ivLikeAndRewards);
        likeAndRewardsText = (TextView)findViewById(R.id.tvLikeAndRewards);
        newAttentionLayout = (ConstraintLayout)findViewById(R.id.clNewAttention);
        newAttentionIcon = (ImageView)findViewById(R.id.ivNewAttention);
        newAttentionText = (TextView)findViewById(R.id.tvNewAttention);
        commentAndAtNumText = (TextView)findViewById(R.id.tvCommentAndAtNum);
        likeAndRewardsNumText = (TextView)findViewById(R.id.tvLikeAndRewardsNum);
        newFollowNumText = (TextView)findViewById(R.id.tvNewAttentionNum);
        indexList = (RecyclerView)findViewById(R.id.rv);
        openLayout = (ConstraintLayout)findViewById(R.id.clOpen);
        closeIcon = (ImageView)findViewById(R.id.ivClose);
        customServiceLayout = (ConstraintLayout)findViewById(R.id.clCustomService);
        unreadNumText = (TextView)findViewById(R.id.tvNum);
        lastMessageTimeText = (TextView)findViewById(R.id.tvTime);

        Unicorn.addUnreadCountChangeListener(unreadCountListener, true);
        updateLastMessageTime();
    }

    private void openNotificationSettings() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //android 8.0引导
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //android 5.0-7.1
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            //其他
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package",getPackageName(), null));
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void setupIndexList(){
        indexAdapter = new MessageIndexAdapter(R.layout.item_msg_index);
        indexList.setLayoutManager(new LinearLayoutManager(activity));
        indexList.setAdapter(indexAdapter);
        indexAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MessageIndexResponseBean zhbean = (MessageIndexResponseBean) indexAdapter.getData().get(position);
                if (zhbean.getType() == 3){//官方助手
                    OfficialAssistantActivity.start(activity);
                } else if (zhbean.getType() == 4){//购买提醒
                    BuyNoticeActivity.start(activity);
                } else if (zhbean.getType() == 1){//系统通知
                    SystemNotificationActivity.start(activity);
                }
            }
        });

    }

    private boolean checkNotificationsEnabled(Context context){
        boolean isOpened = false;
        try {
            isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled();
        }catch (Exception e){
            e.printStackTrace();
        }
        return isOpened;
    }

    private void updateLastMessageTime() {
        IMMessage message = Unicorn.queryLastMessage();
        if (message != null) {
            String time = TimeUtils.formatDate(message.getTime());
            if (TextUtils.isEmpty(time) || time.equals("1970-01-01")) {
                lastMessageTimeText.setVisibility(View.GONE);
            } else {
                lastMessageTimeText.setVisibility(View.VISIBLE);
                lastMessageTimeText.setText(time);
            }
        } else {
            lastMessageTimeText.setVisibility(View.GONE);
        }
    }

    private void setListener(){
        commentAndAtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentAndAtActivity.start(activity);
            }
        });
        likeAndRewardsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LikeAndRewardsActivity.launch(activity);
            }
        });
        newAttentionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageFansActivity.launch(activity);
            }
        });
        openLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNotificationSettings();
            }
        });
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLayout.setVisibility(View.GONE);
            }
        });
        customServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SessionListActivity.start(activity);
            }
        });
    }

    @Override
    public void initData() {
        initView();
        setupIndexList();
        setListener();
    }

    @Override
    public void onDestroy() {
        Unicorn.addUnreadCountChangeListener(unreadCountListener, false);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        loadingHelper.getMessageHome(new BaseNetCallBack<MessageHomeBean>() {
            @Override
            public void onSuccess(MessageHomeBean xd) {
                if (xd.getMessageNum() == 0){
                    commentAndAtNumText.setVisibility(View.GONE);
                } else {
                    commentAndAtNumText.setVisibility(View.VISIBLE);
                    commentAndAtNumText.setText("" + xd.getMessageNum());
                }

                if (xd.getNewDynaPraiseNum() == 0){
                    likeAndRewardsNumText.setVisibility(View.GONE);
                } else {
                    likeAndRewardsNumText.setVisibility(View.VISIBLE);
                    likeAndRewardsNumText.setText("" + xd.getNewDynaPraiseNum());
                }

                if (xd.getNewFollowNum() == 0){
                    newFollowNumText.setVisibility(View.GONE);
                } else {
                    newFollowNumText.setVisibility(View.VISIBLE);
                    newFollowNumText.setText("" + xd.getNewFollowNum());
                }
            }

            @Override
            public void onEmptyData() {
            }

            @Override
            public void onFailure(HttpError error) {
            }
        });

        loadingHelper.getMessageIndex(new BaseNetCallBack<List<MessageIndexResponseBean>>() {
            @Override
            public void onSuccess(List<MessageIndexResponseBean> xd) {
                indexAdapter.setNewInstance(xd);
            }

            @Override
            public void onEmptyData() {
            }

            @Override
            public void onFailure(HttpError error) {
            }
        });

        if (checkNotificationsEnabled(activity)){
            openLayout.setVisibility(View.GONE);
        } else {
            openLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

}
