/*
 * Shows a URL in an AgentWeb view under this screen's own TitleBar; the page's reported title
 * replaces the one passed to start. The left title-bar button and the key handler step back
 * through web history before closing the screen. JsBridge is exposed to the page as
 * "BusinessBridgeModule". onPause, onResume and onDestroy pass the lifecycle on to AgentWeb and
 * rely on initData having created agentWeb.
 */
package com.cynevik.cell.base;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.cynevik.cell.R;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;

import app.core.JsBridge;
import app.common.util.LogUtils;
import com.hjq.bar.OnTitleBarListener;

public class CommunityWebActivity extends BaseActivity {

    private final static String TAG = CommunityWebActivity.class.getSimpleName();

    private LinearLayout webContainer;

    private TitleBar titleBar3;


    private AgentWeb agentWeb;


    public static void start(Activity fromActivity, String url, String title) {
        Intent intent = new Intent(fromActivity, CommunityWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        fromActivity.startActivity(intent);
    }


    /**
     * Must run before ImmersionBar and the title-bar setup below, both of which use titleBar3.
     */
    private void initView() {
        webContainer = (LinearLayout) findViewById(R.id.ll);
        titleBar3 = findViewById(R.id.title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_community;
    }


    @Override
    public void initData() {
        String url = getString("url");

        LogUtils.logDebug(TAG, url);

        initView();

        ImmersionBar.with(activity)
                .titleBar(titleBar3)
                .init();

        // Sets the starting title from the intent; onReceivedTitle overwrites it once the page
        // reports its own title.
        titleBar3.setTitle(getString("title"));

        titleBar3.setOnTitleBarListener(new OnTitleBarListener() {

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }

            // agentWeb is assigned further down in initData, but a click can only be handled after
            // initData returns, so it is set by then.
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

        agentWeb = AgentWeb.with(activity)
                .setAgentWebParent(webContainer, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);

                        titleBar3.setTitle(title);
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);

        // Added after go(url). Page scripts reach JsBridge under this name.
        agentWeb.getJsInterfaceHolder().addJavaObject("BusinessBridgeModule", new JsBridge(activity));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Lets AgentWeb take the back key to step back in web history; only keys it does not
        // handle get the default behaviour.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // The web view is paused before the activity's own onPause; onResume resumes it in the
        // same order, before super.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }
}
