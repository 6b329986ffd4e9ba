/*
 * A short-lived screen that reads share parameters from its launching intent and at once starts a
 * web-link share through the Umeng ShareAction. It closes itself when the share callback reports a
 * result, an error or a cancel. start writes the extras under fixed keys that initData reads back,
 * so the two must stay in step. When a share is reported as done, the shared listener asks
 * loadingHelper to record it for dynamicId. If the server accepts, the listener posts event 175
 * with shareNum plus one. onActivityResult hands results to UMShareAPI so the SDK can finish the
 * share and reach shareListener.
 */
package com.cynevik.cell.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.cynevik.cell.R;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.event.EventBusUtil;
import app.common.util.LogUtils;
import app.common.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class BaseShareActivity extends BaseActivity {
    /**
     * Read from the "id" extra in initData and sent under the key "dynamicId" whenever a share is
     * recorded.
     */
    public String dynamicId;
    /**
     * The caller's count is never increased here; each recorded share posts shareNum + 1, so two
     * callbacks in a row would post the same value.
     */
    private int shareNum;

    /**
     * Each argument goes under the key that initData reads back. shareTo picks the platform from
     * "wechat", "wechat_circle", "qq" or "sina"; any other string ends up as WEIXIN.
     */
    public static void start(Activity fromActivity, String id, String webShareUrl, String shareImageUrl, String shareTitle, String shareDesc, String shareTo, int shareNum) {
        Intent intent = new Intent(fromActivity, BaseShareActivity.class);
        intent.putExtra("id", id); // id:动态id
        intent.putExtra("url", webShareUrl);
        intent.putExtra("imgUrl", shareImageUrl);
        intent.putExtra("title", shareTitle);
        intent.putExtra("desc", shareDesc);
        intent.putExtra("type", shareTo);
        intent.putExtra("shareNum", shareNum);
        fromActivity.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_third_login_auth;
    }


    @Override
    public void initData() {
        ImmersionBar.with(activity)
                .init();
        dynamicId = getIntent().getStringExtra("id");
        String webShareUrl = getIntent().getStringExtra("url");
        String shareImageUrl = getIntent().getStringExtra("imgUrl");
        String shareTitle = getIntent().getStringExtra("title");
        String shareDesc = getIntent().getStringExtra("desc");
        String shareTo = getIntent().getStringExtra("type");
        // Defaults to 0 when the extra is missing, so a recorded share then posts 1.
        shareNum = getIntent().getIntExtra("shareNum", 0);
        // WEIXIN is both the "wechat" case and the fallback, e.g. a type of "email" still shares
        // to WEIXIN.
        SHARE_MEDIA shareMedia = SHARE_MEDIA.WEIXIN;
        if (shareTo.equals("wechat")) {
            shareMedia = SHARE_MEDIA.WEIXIN;
        } else if (shareTo.equals("wechat_circle")) {
            shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;

        } else if (shareTo.equals("qq")) {
            shareMedia = SHARE_MEDIA.QQ;

        } else if (shareTo.equals("sina")) {
            shareMedia = SHARE_MEDIA.SINA;

        }
        // The share starts as soon as the data is read; the activity finishes later, from the
        // listener, once the platform reports back.
        shareWeb(webShareUrl, shareImageUrl, shareTitle, shareDesc, shareMedia);
    }

    /**
     * Wraps a local Bitmap and uses the same image as its own thumbnail. It shares shareListener,
     * so success here also records the share and closes the activity.
     */
    public void shareImage(Bitmap image, SHARE_MEDIA share) {
        UMImage localImage = new UMImage(activity, image);
        localImage.setThumb(localImage);

        new ShareAction(activity)
                .withMedia(localImage)
                .setPlatform(share)
                .setCallback(shareListener)
                .share();
    }

    public void shareWeb(String webShareUrl, String shareImageUrl, String title,
                         String subTitle, SHARE_MEDIA shareMedia) {
        UMWeb web = new UMWeb(webShareUrl);
        web.setTitle(title);//标题
        // The thumbnail is given as a remote image address that the SDK loads, unlike shareImage,
        // which wraps a Bitmap it already has.
        UMImage thumb = new UMImage(this, shareImageUrl);//网络图片地址
        web.setThumb(thumb);  //缩略图
        web.setDescription(subTitle);//描述

        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(shareMedia)
                .setCallback(shareListener)
                .share();
    }


    /**
     * Used by both share methods. Each final callback (result, error, cancel) ends with finish(),
     * so the activity lives for a single share attempt.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtils.logDebug(BaseShareActivity.class.getSimpleName(), "onResult" + platform);
            ToastUtil.show("分享成功了");
            Map<String, String> map = new HashMap<>();
            map.put("dynamicId", dynamicId);

            // The request is not awaited: finish() below runs straight away, so onSuccess may
            // arrive after the activity is finishing. Empty and failed responses are ignored and
            // post nothing.
            loadingHelper.shareDynamic(map, new BaseNetCallBack<Void>() {
                @Override
                public void onEmptyData() {

                }

                @Override
                public void onSuccess(Void obj) {

                     // Posts event code 175 with the new count, e.g. a shareNum of 4 posts 5.
                     EventBusUtil.post(new EventMessageBean<Integer>(175, shareNum + 1));
                }

                @Override
                public void onFailure(HttpError error) {

                }
            });


            finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtils.logDebug(BaseShareActivity.class.getSimpleName(), t.toString());

            finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtils.logDebug(BaseShareActivity.class.getSimpleName(), "onCancel" + platform);

            // A cancel from SINA is treated as a success: it shows the success toast and records
            // the share exactly as onResult does. Every other platform shows the cancel toast and
            // records nothing.
            switch (platform) {
                case SINA:
                    ToastUtil.show("分享成功了");
                    Map<String, String> map = new HashMap<>();
                    map.put("dynamicId", dynamicId);

                    loadingHelper.shareDynamic(map, new BaseNetCallBack<Void>() {
                        @Override
                        public void onEmptyData() {

                        }

                        @Override
                        public void onSuccess(Void obj) {

                            EventBusUtil.post(new EventMessageBean<Integer>(175, shareNum + 1));
                        }

                        @Override
                        public void onFailure(HttpError error) {

                        }
                    });

                    break;
                default:
                    ToastUtil.show("分享取消了");
                    break;
            }

            finish();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to UMShareAPI after the base handling, so the SDK can finish a share
        // that came back through an activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
