/*
 * Shows a share sheet for an item described by a JSON string passed through launch. initData finds
 * the views, attaches the button listeners, parses the JSON into shareData and loads its image URL
 * into shareImageView. Four buttons check that the matching client app is installed and then call
 * shareWebPage with a platform. shareWebPage builds a link card from shareData and hands it to the
 * Umeng share SDK, whose outcome comes back through shareListener and is only logged. A save
 * button writes a snapshot of the image view to the gallery.
 */
package com.cynevik.cell.business.wf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.entity.ShareWfBean;
import com.cynevik.cell.network.base.GsonUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.common.util.AppInstallUtil;
import app.common.util.ToastUtil;
import app.image.ImageLoader;
import app.common.util.ScreenshotUtils;
import app.common.util.ImageSaveUtil;
import app.common.util.LogUtils;

public class WFShareActivity extends BaseActivity {


    private TextView wechatButton;
    private TextView friendCircleButton;
    private TextView weiboButton;
    private TextView qqButton;
    private TextView saveButton;
    private TextView cancelButton;
    private ImageView shareImageView;
    /**
     * Filled once in initData; shareWebPage reads the link, title, description and image URL from
     * it on every share.
     */
    private ShareWfBean shareData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wfshare;
    }

    /**
     * The JSON travels as the "json" extra, and initData reads it back under that same key, so
     * both places must use the same key.
     */
    public static void launch(Context context, String json) {
        Intent intent = new Intent(context, WFShareActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

        setTitle(null);
        // Makes the window fill the screen in both directions instead of sizing to its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // initView must run before initListener, because the listeners are set on the fields
        // initView assigns; otherwise those fields would still be null.
        initView();
        initListener();
        String json = getString("json");
        // The next line dereferences the parsed bean immediately, so the extra must be JSON that
        // maps onto ShareWfBean.
        shareData = GsonUtil.fromJson(json, ShareWfBean.class);
        ImageLoader.loadUrlPlain(shareData.getImgUrl(), shareImageView);
    }

    private void initListener() {

        //微信分享
        wechatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the target client is missing, the button only shows a toast; the WeChat and
                // Moments buttons use the same installation check.
                if (!AppInstallUtil.isWeChatInstalled(activity)) {
                    ToastUtil.showToast("您还没有安装微信客户端哦");
                } else {
                    shareWebPage(SHARE_MEDIA.WEIXIN);
                }
            }
        });

        //朋友圈
        friendCircleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppInstallUtil.isWeChatInstalled(activity)) {
                    ToastUtil.showToast("您还没有安装微信客户端哦");
                } else {
                    shareWebPage(SHARE_MEDIA.WEIXIN_CIRCLE);
                }
            }
        });

        //微博
        weiboButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppInstallUtil.isWeiboInstalled(activity)) {
                    ToastUtil.showToast("您还没有安装微博客户端哦");
                } else {
                    shareWebPage(SHARE_MEDIA.SINA);
                }
            }
        });

        //QQ
        qqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppInstallUtil.isQqInstalled(activity)) {
                    ToastUtil.showToast("您还没有安装QQ客户端哦");
                } else {
                    shareWebPage(SHARE_MEDIA.QQ);
                }
            }
        });

        //保存到本地相册
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saves what the image view currently displays as a JPEG at quality 80, then shows
                // a toast and closes the sheet.
                Bitmap bitmap = ScreenshotUtils.captureView(shareImageView);
                ImageSaveUtil.saveBitmap(activity, bitmap, Bitmap.CompressFormat.JPEG, 80, true);
                ToastUtil.showToast("保存到相册成功");
                finish();
            }
        });

        //取消
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }



    /**
     * Every platform gets the same card: the link points at shareUrl, and the thumbnail is loaded
     * from imgUrl rather than taken from the on-screen view.
     */
    private void shareWebPage(SHARE_MEDIA platfrom) {
        Bitmap bitmap = ScreenshotUtils.captureView(shareImageView);
        UMWeb web = new UMWeb(shareData.getShareUrl());
        web.setTitle(shareData.getTitle());
        web.setDescription(shareData.getDesc());
        web.setThumb(new UMImage(activity, shareData.getImgUrl()));
        // The SDK reports the result to shareListener instead of returning it here.
        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(platfrom)
                .setCallback(shareListener)
                .share();
    }

    private void initView() {
        shareImageView = findViewById(R.id.iv);
        wechatButton = findViewById(R.id.tvWechat);
        friendCircleButton = findViewById(R.id.tvFriendCircle);
        weiboButton = findViewById(R.id.tvWeibo);
        qqButton = findViewById(R.id.tvQq);
        saveButton = findViewById(R.id.tvSave);
        cancelButton = findViewById(R.id.tvCancel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to UMShareAPI so the SDK can complete shares that come
        // back from another app's screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Field initializers run when the activity is constructed, so this listener already exists
     * before any share starts, even though it is declared last; onStart does nothing and the other
     * callbacks only log.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtils.logDebug(WFShareActivity.class.getSimpleName(), "onResult" + platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtils.logDebug(WFShareActivity.class.getSimpleName(), t.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtils.logDebug(WFShareActivity.class.getSimpleName(), "onCancel" + platform);
        }

    };
}
