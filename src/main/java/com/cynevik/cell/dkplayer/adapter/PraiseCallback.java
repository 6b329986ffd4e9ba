/*
 * Applies a successful like or unlike request to one list item. onSuccess() flips the item's
 * praise flag, changes its count by one, and updates the like animation and count text in the
 * ViewHolder. When the item is the adapter's source item, it also posts an event whose code and
 * payload depend on the screen the adapter came from. Failures and empty responses change nothing.
 */
package com.cynevik.cell.dkplayer.adapter;

import com.cynevik.cell.entity.DynamicListBean;
import com.cynevik.cell.entity.LikeBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import app.business.BusinessUtils;
import app.event.EventBusUtil;
import app.common.util.DateUtils2;

public class PraiseCallback implements BaseNetCallBack<String> {

    public final Tiktok1Adapter adapter;
    public final DynamicListBean bean;
    public final  Tiktok1Adapter.ViewHolder holder;

    public PraiseCallback(final Tiktok1Adapter adapter, final DynamicListBean bean , final Tiktok1Adapter.ViewHolder holder){
        this.adapter = adapter;
        this.bean = bean;
        this.holder =holder;
    }

    @Override
    public void onSuccess(String data) {
        boolean isPraise = false;
        int num;
        // The response is treated as a toggle of the current flag. With praiseNum 10 and already
        // liked, the flag clears, the animation resets to its start and the count becomes 9.
        // Otherwise the animation plays and the count becomes 11.
        if (bean.isIsPraise()) {
            bean.setIsPraise(false);
            holder.likeAnimation.setProgress(0);
            num = bean.getPraiseNum() - 1;
            bean.setPraiseNum(num);
            //点赞后更新点赞数
            BusinessUtils.setLikeCountText(num, holder.likeView);
            isPraise = false;
        } else {
            bean.setIsPraise(true);
            holder.likeAnimation.playAnimation();
            num = bean.getPraiseNum() + 1;
            bean.setPraiseNum(num);
            //点赞后更新点赞数
            holder.likeView.setText(DateUtils2.formatNumber(num + ""));
            isPraise = true;
        }

        // Events are posted only for the item whose id equals the adapter's source id.
        // "from_mine_personal_dynamic" posts 172 with an empty payload. The two main-follow
        // sources post 177, brand posts 201, and every other source posts 178, each with a
        // LikeBean holding the new count and flag.
        if (bean.getId().equals( Tiktok1Adapter.getSourceId(adapter))) {
            if ( Tiktok1Adapter.getFromType(adapter).equals("from_mine_personal_dynamic")) {//我的作品
                EventBusUtil.post(new EventMessageBean(172, ""));
            } else if ( Tiktok1Adapter.getFromType(adapter).equals("from_main_follow") || Tiktok1Adapter.getFromType(adapter).equals("from_main_follow_comment")) {
                LikeBean likeBean = new LikeBean();
                likeBean.setNum(num);
                likeBean.setPraise(isPraise);
                EventBusUtil.post(new EventMessageBean(177, likeBean));
            } else if ( Tiktok1Adapter.getFromType(adapter).equals("from_brand_dynamic")) {
                LikeBean likeBean = new LikeBean();
                likeBean.setNum(num);
                likeBean.setPraise(isPraise);
                EventBusUtil.post(new EventMessageBean(201, likeBean));
            } else {
                LikeBean likeBean = new LikeBean();
                likeBean.setNum(num);
                likeBean.setPraise(isPraise);
                EventBusUtil.post(new EventMessageBean(178, likeBean));
            }
        }
    }

    /**
     * Nothing is changed or shown here, so the bean and views keep their state from before the
     * request.
     */
    @Override
    public void onFailure(HttpError httpError) {

    }

    @Override
    public void onEmptyData() {

    }
}
