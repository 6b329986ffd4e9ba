/*
 * Adds web-link sharing through the Umeng share SDK to list activities: both share methods build a
 * UMWeb card with a title, description and thumbnail and send it to the chosen platform. The
 * outcome comes back through one shared listener that shows a toast. onActivityResult hands
 * activity results on to UMShareAPI so the SDK receives replies from platform apps that answer
 * that way.
 */
package com.cynevik.cell.base;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.common.util.ToastUtil;

public abstract class BaseListShareActivity extends BaseListActivity {

    /**
     * One listener serves every share from this activity; success, failure and cancel each show a
     * fixed toast, while start does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.show("分享成功");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            ToastUtil.show("分享失败");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.show("分享取消了");
        }
    };


    /**
     * The thumbnail comes from a local drawable resource id; otherwise this matches
     * shareWebWithUrl.
     */
    public void shareWebWithResId(String url, int imgResId, String title, String desc, SHARE_MEDIA share_media) {

        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(new UMImage(this, imgResId));  //缩略图
        web.setDescription(desc);//描述
        new ShareAction(activity).withMedia(web)
                .setPlatform(share_media)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Same as shareWebWithResId, except the thumbnail is loaded from the thumbUrl string.
     */
    public void shareWebWithUrl(String url, String thumbUrl, String title, String desc, SHARE_MEDIA share_media) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(new UMImage(this, thumbUrl));  //缩略图
        web.setDescription(desc);//描述
        new ShareAction(activity).withMedia(web)
                .setPlatform(share_media)
                .setCallback(shareListener)
                .share();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first so the activity's own result handling is kept, then Umeng receives the
        // same result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
