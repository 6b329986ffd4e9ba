/*
 * Reacts to a completed follow action on one item of a Tiktok1Adapter list. It records the new
 * status on the item's DynamicListBean and switches the follow icon in the given ViewHolder. Then,
 * depending on the source string the adapter reports, it may post the status over the event bus.
 */
package com.cynevik.cell.dkplayer.adapter;

import android.view.View;

import com.cynevik.cell.R;
import com.cynevik.cell.entity.DynamicListBean;
import com.cynevik.cell.event.EventMessageBean;

import app.business.BusinessUtils;
import app.event.EventBusUtil;
import app.common.util.ToastUtil;

public class FollowCallback implements BusinessUtils.FollowListener {

    public final Tiktok1Adapter adapter;
    public final DynamicListBean bean;
    public final  Tiktok1Adapter.ViewHolder holder;

    public FollowCallback(final Tiktok1Adapter adapter, final DynamicListBean bean , final Tiktok1Adapter.ViewHolder holder){
        this.adapter = adapter;
        this.bean = bean;
        this.holder =holder;
    }
    @Override
    public void onFollowChanged(int followStatus) {
        // The success toast is shown on every call, whatever status value arrives.
        ToastUtil.show("关注成功");
        bean.setFollowStatus(followStatus);
        // Status 0x03 shows the not-followed icon and keeps the view visible. Any other value sets
        // the followed icon and hides the view.
        if (followStatus == 0x03) {
            holder.followView.setImageResource(R.drawable.icon_tiktok_follow_no);
            holder.followView.setVisibility(View.VISIBLE);
        } else {
            holder.followView.setImageResource(R.drawable.icon_tiktok_follow_yes);
            holder.followView.setVisibility(View.GONE);
        }

        // The adapter's source string is mapped to a code from 1 to 9, and an unmatched string
        // leaves 0. Only codes 1 and 2 post anything. For example, "from_brand_dynamic" gives 2,
        // which posts event 202 carrying followStatus, while "from_mine_follow" gives 3 and posts
        // nothing.
        int action=0;
        switch( Tiktok1Adapter.getFromType(adapter)){
            case "from_recommend_dynamic":
                action = 1;
                break;
            case "from_brand_dynamic":
                action = 2;
                break;
            case "from_mine_follow":
                action = 3;
                break;
            case "from_mine_personal_dynamic":
                action = 4;
                break;
            case "from_mine_personal_like":
                action = 5;
                break;
            case "from_other_personal_dynamic":
                action = 6;
                break;
            case "from_other_personal_like":
                action = 7;
                break;
            case "from_topic_detail_hot":
                action = 8;
                break;
            case "from_topic_detail_new":
                action = 9;
                break;
        }
        switch (action) {
            case 2:
                EventBusUtil.post(new EventMessageBean(202, followStatus));
                break;
            case 1:
                EventBusUtil.post(new EventMessageBean(180, followStatus));
                break;
        }
    }
}
