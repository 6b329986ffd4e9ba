package com.cynevik.cell.business.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseListActivity;
import com.cynevik.cell.business.mine.adapter.MessageFansAdapter;
import com.cynevik.cell.entity.MessageFansBean;
import com.cynevik.cell.entity.MessageFansRequestBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import app.business.BusinessUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MessageFansActivity extends BaseListActivity {

    private MessageFansAdapter adapter;

    public static void launch(Activity fromActivity){
        Intent intent = new Intent(fromActivity, MessageFansActivity.class);
        fromActivity.startActivity(intent);
    }

    @Override
    public void loadData(final boolean refresh) {
        MessageFansRequestBean mfrb = new MessageFansRequestBean();
        mfrb.setCurrent(pageIndex);
        mfrb.setSize(pageSize);
        mfrb.setMemberId(BusinessUtils.getUserInfo().getId());

        loadingHelper.getFansMessages(mfrb, new BaseNetCallBack<List<MessageFansBean>>() {
            @Override
            public void onSuccess(List<MessageFansBean> xd) {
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
        titleBar2.setTitle("新增关注");

        adapter = new MessageFansAdapter(R.layout.item_message_fans);
        recyclerView.setAdapter(adapter);

        adapter.addChildClickViewIds(R.id.tvStatus);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                int id = view.getId();
                if (id == R.id.tvStatus){
                    final MessageFansBean bean = (MessageFansBean) ((MessageFansAdapter)adapter).getData().get(position);
                    BusinessUtils.followUser(bean.getUserId(), bean.getFollowStatus(), new BusinessUtils.FollowCallback() {
                        @Override
                        public void onFollowChanged(int newStatus) {
                            bean.setFollowStatus(newStatus);
                            adapter.notifyItemChanged(position, bean.getFollowStatus());
                        }
                    });
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                PersonalInfoActivity.launch(activity,((MessageFansBean) ((MessageFansAdapter)adapter).getData().get(position)).getUserId(), "from_message_fans");
            }
        });
    }

}
