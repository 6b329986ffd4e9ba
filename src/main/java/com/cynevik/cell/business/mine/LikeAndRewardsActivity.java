package com.cynevik.cell.business.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseListActivity;
import com.cynevik.cell.business.main.ImageDetailActivity;
import com.cynevik.cell.business.mine.adapter.MessageLikeAdapter;
import com.cynevik.cell.dkplayer.activity.TikTok1Activity;
import com.cynevik.cell.entity.MessageLikeRequestBean;
import com.cynevik.cell.entity.MessageLikeResponseBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;

import app.common.util.ToastUtil;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class LikeAndRewardsActivity extends BaseListActivity {

    private MessageLikeAdapter adapter;

    public static void launch(Activity fromActivity){
        Intent intent = new Intent(fromActivity, LikeAndRewardsActivity.class);
        fromActivity.startActivity(intent);
    }

    @Override
    public void loadData(final boolean refresh) {
        MessageLikeRequestBean mlrb = new MessageLikeRequestBean();
        mlrb.setCurrent(pageIndex);
        mlrb.setSize(pageSize);

        loadingHelper.getLikeMessages(mlrb, new BaseNetCallBack<List<MessageLikeResponseBean>>() {
            @Override
            public void onSuccess(List<MessageLikeResponseBean> xd) {
                refreshAdapter(refresh, xd, adapter);
            }

            @Override
            public void onEmptyData() {
            }

            @Override
            public void onFailure(HttpError error) {
            }
        });
    }

    @Override
    public void initAdapter() {
        titleBar2.setTitle(R.string.likes_and_rewards);

        adapter = new MessageLikeAdapter(R.layout.item_message_like);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int position) {
                final MessageLikeResponseBean mlrb = (MessageLikeResponseBean) adapter.getData().get(position);
                int contentType = mlrb.getContentType();
                // 0 opens the image detail page, any other type opens the video player
                if (contentType == 0){
                    int deleted = mlrb.getDeleted();
                    if (deleted == 1){
                        ToastUtil.show("该动态已删除");
                    } else {
                        ImageView iv = (ImageView)adapter.getViewByPosition(position, R.id.iv);
                        ImageDetailActivity.startWithTransition(activity, mlrb.getId() + "", false,
                                GsonUtil.toJson(mlrb), mlrb.getWidth(), mlrb.getHeight(),
                                iv, "from_user_like", mlrb.getUserRespVo().getIcellId());
                    }
                } else {
                    int deleted = mlrb.getDeleted();
                    if (deleted == 1){
                        ToastUtil.show("该动态已删除");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("fromType", "from_user_like");
                        bundle.putString("jsonData", GsonUtil.toJson(mlrb));
                        TikTok1Activity.launch(activity, bundle);
                    }
                }
            }
        });

        adapter.addChildClickViewIds(R.id.ivUserHead);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                MessageLikeResponseBean mlrb = (MessageLikeResponseBean) ((MessageLikeAdapter)adapter).getData().get(position);
                PersonalInfoActivity.launch(activity, mlrb.getPraiseUserRespVo().getId(), "from_user_like");
            }
        });
    }

}
