/*
 * Runs after a like-toggle request succeeds. It flips the detail screen's local like state to
 * match, then tells the originating list which entry to update. The list is chosen by
 * ImageDetailActivity's source tag. Only the UI changes here, so a failed request leaves the like
 * state as it was.
 */
package com.cynevik.cell.business.main;

import com.cynevik.cell.entity.LikeBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import app.business.BusinessUtils;
import app.event.EventBusUtil;

public class PraiseCallback implements BaseNetCallBack<String> {
    public final ImageDetailActivity activity;

    public PraiseCallback(ImageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        boolean isPraise;
        int praiseCount;
        // Toggles from the current flag. A liked item with 10 likes becomes unliked with 9 and its
        // animation resets to frame 0; an unliked item with 10 becomes liked with 11 and the
        // animation plays.
        if (ImageDetailActivity.getDynamicBean(activity).isIsPraise()) {
            ImageDetailActivity.getDynamicBean(activity).setIsPraise(false);
            ImageDetailActivity.getLikeAnimView(activity).setProgress(0);
            isPraise = false;
            praiseCount = ImageDetailActivity.getDynamicBean(activity).getPraiseNum() - 1;
            ImageDetailActivity.getDynamicBean(activity).setPraiseNum(praiseCount);
            BusinessUtils.showPraiseNum(praiseCount, ImageDetailActivity.getLikeView(activity));
        } else {
            ImageDetailActivity.getDynamicBean(activity).setIsPraise(true);
            ImageDetailActivity.getLikeAnimView(activity).playAnimation();
            isPraise = true;
            praiseCount = ImageDetailActivity.getDynamicBean(activity).getPraiseNum() + 1;
            ImageDetailActivity.getDynamicBean(activity).setPraiseNum(praiseCount);
            BusinessUtils.showPraiseNum(praiseCount, ImageDetailActivity.getLikeView(activity));
        }
        LikeBean likeBean = new LikeBean();
        likeBean.setNum(praiseCount);
        likeBean.setPraise(isPraise);

        // Each source tag maps to its own event code; from_brand_dynamic posts 201, which
        // BrandFlowFragment applies to its last opened item. The personal dynamic list gets no
        // bean, only a refresh signal.
        if (ImageDetailActivity.getFromType(activity).equals("from_main_follow")) {
            EventBusUtil.post(new EventMessageBean(177, likeBean));
        } else if (ImageDetailActivity.getFromType(activity).equals("from_mine_personal_dynamic")) {
            // 通知我的个人动态列表刷新
            EventBusUtil.post(new EventMessageBean(172, ""));
        }

        if (ImageDetailActivity.getFromType(activity).equals("from_recommend_dynamic")) {
            EventBusUtil.post(new EventMessageBean(178, likeBean));
        }

        if (ImageDetailActivity.getFromType(activity).equals("from_brand_dynamic")) {
            EventBusUtil.post(new EventMessageBean(201, likeBean));
        }
    }

    @Override
    public void onFailure(HttpError httpError) {

    }

    @Override
    public void onEmptyData() {

    }
}
