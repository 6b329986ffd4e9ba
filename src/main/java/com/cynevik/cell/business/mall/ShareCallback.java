/*
 * Shares the current product to WeChat once the share configuration has been fetched. onSuccess
 * first checks that WeChat is installed, and if not it shows a toast and stops. Otherwise it
 * builds a web link from the product's goods id and the logged-in user's id. It titles and
 * describes the link with the configured draw title and content and uses the product's first image
 * as the thumbnail. It then starts a share action whose listener logs the outcome. Failed or empty
 * config requests do nothing.
 */
package com.cynevik.cell.business.mall;

import com.cynevik.cell.entity.ConfigInfoBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.business.BusinessUtils;
import app.common.util.AppInstallUtil;
import app.common.util.ToastUtil;
import app.common.util.LogUtils;

public class ShareCallback implements BaseNetCallBack<ConfigInfoBean> {
    public final SellDetailActivity activity;

    public ShareCallback(SellDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ConfigInfoBean configInfoBean) {
        // The check comes before any link is built, so nothing is shared when WeChat is missing.
        if (!AppInstallUtil.isWeChatInstalled(activity)) {
            ToastUtil.showToast("您还没有安装微信客户端哦");
            return;
        }
        UMWeb web = new UMWeb("https://app.shop.example/h5-share/#/invitite?id=" + SellDetailActivity.getDetailBean(activity).getGoodsId() + "&userId=" + BusinessUtils.getUserInfo().getId());
        web.setTitle(configInfoBean.getGoodsDrawTitle());//标题
        // The thumbnail is the first of the introduce bean's images, as picked by
        // BusinessUtils.firstImageUrl.
        web.setThumb(new UMImage(activity, BusinessUtils.firstImageUrl(SellDetailActivity.getDetailBean(activity).getIntroduceBean().getImages())));
        web.setDescription(configInfoBean.getGoodsDrawContent());//描述

        ShareAction share = new ShareAction(activity);
        share
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(new UMShareListener() {
                    /***
                     * 分享启动时回调
                     */
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    /***
                     * 分享成功时回调
                     */
                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // Results and errors are only logged under the activity's simple class
                        // name, and this listener shows the user no toast.
                        LogUtils.logDebug(SellDetailActivity.class.getSimpleName(), platform.toString());
                    }

                    /***
                     * 分享失败时回调
                     */
                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        LogUtils.logDebug(SellDetailActivity.class.getSimpleName(), "onError" + t.toString());
                    }

                    /***
                     * 分享取消时回调
                     */
                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        platform.ordinal();
                    }
                }).share();
    }

    @Override
    public void onEmptyData() {

    }

    @Override
    public void onFailure(HttpError error) {

    }
}
