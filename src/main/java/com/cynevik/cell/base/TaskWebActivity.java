/*
 * Shows a task web page in AgentWeb. The URL gets the stored login token, a fixed type and the app
 * version name, and JsBridge is exposed to the page. The inherited titleBar follows the page
 * title, and its right button opens a share sheet; the button is hidden while the title is "提现".
 * Choosing a platform first checks that the client is installed for WEIXIN, WEIXIN_CIRCLE and QQ.
 * It then fetches config through loadingHelper and shares a link built from that config and the
 * current user's id. Event codes 160, 161, 162 and 199 close the screen.
 */
package com.cynevik.cell.base;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.cynevik.cell.R;
import com.cynevik.cell.business.info.InfoDetailActivity;
import com.cynevik.cell.entity.ConfigInfoBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.core.JsBridge;
import app.business.BusinessUtils;
import app.annotation.PageTrack;
import app.cell.core.config.PrefKeys;
import app.common.util.AppInfo;
import app.common.util.AppInstallUtil;
import app.common.util.LogUtils;
import app.common.util.ToastUtil;

import com.hjq.bar.OnTitleBarListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@PageTrack
public class TaskWebActivity extends BaseActivity {

    private LinearLayout webContainer;
    private AgentWeb agentWeb;

    /**
     * initData appends its parameters starting with "?", e.g. ".../task" becomes
     * ".../task?token=<token>&type=app&versions=<version name>".
     */
    public static void start(Activity fromActivity, String url) {
        Intent intent = new Intent(fromActivity, TaskWebActivity.class);
        intent.putExtra("url", url);
        fromActivity.startActivity(intent);
    }

    public static AgentWeb getAgentWeb(TaskWebActivity activity) {
        return activity.agentWeb;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_web;
    }

    private void initView() {
        webContainer = (LinearLayout) findViewById(R.id.ll);

    }
    @Override
    public void initData() {
        String url = getString("url");

        initView();

        // titleBar is inherited from BaseActivity; this class does not look up a title bar of its
        // own.
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {


                // Runs once for each platform picked in the share sheet.
                BusinessUtils.showShareSheet(activity, new BusinessUtils.ShareCallback() {
                    @Override
                    public void onShare(SHARE_MEDIA shareMedia) {

                        switch (shareMedia) {
                            case WEIXIN:
                            case WEIXIN_CIRCLE:


                                // WEIXIN and WEIXIN_CIRCLE share one install check. A missing
                                // client shows a toast and returns before any network request is
                                // made.
                                boolean weixinInstall = AppInstallUtil.isWeChatInstalled(activity);
                                if (!weixinInstall) {
                                    ToastUtil.show("您还没有安装微信客户端哦");
                                    return;
                                }


                                break;
                            case QQ:
                                boolean qqInstall = AppInstallUtil.isQQInstalled(activity);
                                if (!qqInstall) {
                                    ToastUtil.show("您还没有安装QQ客户端哦");
                                    return;
                                }

                                break;
                            // All other platforms go ahead without an install check.
                            default:
                                break;
                        }

                        // The share content is fetched again on each share. Empty data or a failed
                        // request ends quietly, with no share and no message.
                        loadingHelper.getConfigInfo(new BaseNetCallBack<ConfigInfoBean>() {
                            @Override
                            public void onSuccess(ConfigInfoBean configInfoBean) {

                                // The link is the fixed share base plus the configured path, with
                                // the user id as its only query parameter, e.g. path "invite" and
                                // id 42 give ".../#/invite?userId=42".
                                UMWeb mWeb = new UMWeb("https://app.shareportal.example/portal-share/#/" + configInfoBean.getActivityShareWebUrl() + "?userId=" + BusinessUtils.getUserInfo().getId());
                                mWeb.setTitle(configInfoBean.getActivityShareTitle());//标题
                                // The configured image value goes through BusinessUtils.toImageUrl
                                // before it is used as the thumbnail.
                                UMImage image1 = new UMImage(activity, BusinessUtils.toImageUrl(configInfoBean.getActivityShareImage()));
                                mWeb.setThumb(image1);  //缩略图
                                mWeb.setDescription(configInfoBean.getActivityTitleShareSubTitle());//描述

                                new ShareAction(activity)
                                        .withMedia(mWeb)
                                        .setPlatform(shareMedia)
                                        .setCallback(new UMShareListener() {
                                            @Override
                                            public void onStart(SHARE_MEDIA share_media) {

                                            }

                                            @Override
                                            public void onResult(SHARE_MEDIA share_media) {
                                                LogUtils.logDebug(InfoDetailActivity.class.getSimpleName(), share_media.toString());

                                            }

                                            @Override
                                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                                LogUtils.logDebug(InfoDetailActivity.class.getSimpleName(), "onError" + throwable.toString());
                                            }

                                            @Override
                                            public void onCancel(SHARE_MEDIA share_media) {

                                                LogUtils.logDebug(InfoDetailActivity.class.getSimpleName(), "onCancel");


                                                // Every case is empty, so a cancel has no effect
                                                // beyond the log line above.
                                                switch (share_media) {
                                                    case QQ:
                                                        break;
                                                    case QZONE:
                                                        break;
                                                    case WEIXIN:
                                                        break;
                                                    case WEIXIN_CIRCLE:
                                                        break;
                                                    case WEIXIN_FAVORITE:
                                                        break;
                                                }
                                            }
                                        })
                                        .share();


                            }

                            @Override
                            public void onEmptyData() {

                            }

                            @Override
                            public void onFailure(HttpError error) {

                            }
                        });


                    }
                });
            }

            @Override
            public void onLeftClick(View v) {

                //点击的i是否可以返回webview的上一页
                if (agentWeb.getWebCreator().getWebView().canGoBack()) {
                    agentWeb.back();
                } else {
                    //如果不可以直接关闭当前webview
                    finish();
                }

            }
        });

        // Falls back to an empty string when no token is stored, which leaves "token=" with no
        // value in the URL.
        String token = MMKV.defaultMMKV().getString(PrefKeys.TOKEN, "");

        // keeps the token out of the log
        String baseUrl = url;
        // The parameters start with "?", so this assumes the incoming url has no query of its own.
        url += "?token=" + token + "&type=app&versions=" + AppInfo.getVersionName();


        agentWeb = AgentWeb.with(activity)
                .setAgentWebParent(webContainer, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        // Every reported page title replaces the bar's title.
                        titleBar.setTitle(title);

                        // The share icon is removed only when the title is exactly "提现". Any other
                        // title puts it back, so moving to another page brings sharing back.
                        if (title.equals("提现")) {
                            titleBar.setRightIcon(null);
                        } else {
                            titleBar.setRightIcon(R.drawable.share_icon1);
                        }

                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);

        LogUtils.logDebug(TaskWebActivity.class.getSimpleName(), baseUrl);


        agentWeb.getJsInterfaceHolder().addJavaObject("BusinessBridgeModule", new JsBridge(activity));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Lets AgentWeb take the back key for web history first; only keys it does not handle
        // reach the default behaviour.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(EventMessageBean eventMessageBean) {

        // Only these four codes act here, and each one closes the screen; all other codes are
        // ignored.
        if (eventMessageBean.getCode() == 160||eventMessageBean.getCode() == 161||eventMessageBean.getCode() == 162||eventMessageBean.getCode() == 199) {

            finish();
        }
    }

}
