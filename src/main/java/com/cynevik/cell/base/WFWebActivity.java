/*
 * Loads a fixed welcome page in AgentWeb, placing the caller's string right after its "?" as the
 * start of the query. JsBridge is exposed to the page as "BusinessBridgeModule". Lifecycle and key
 * events are passed to AgentWeb, and page titles are received but never shown.
 */
package com.cynevik.cell.base;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.cynevik.cell.R;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;

import app.core.JsBridge;
import app.common.util.LogUtils;

public class WFWebActivity extends BaseActivity {
    private LinearLayout webContainer;
    private AgentWeb agentWeb;

    /**
     * Although it is stored under the key "url", initData treats this value as a query fragment,
     * not a full address.
     */
    public static void start(Context fromActivity, String url) {
        Intent intent = new Intent(fromActivity, WFWebActivity.class);
        intent.putExtra("url", url);
        fromActivity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wfweb;
    }

    @Override
    public void initData() {

        String pageType = getString("url");
        String url = "https://app.shareportal.example/portal-share/#/wv_wf/welcome?";
        // E.g. a pageType of "a=1" gives
        // "...welcome?a=1&fromType=webview&fromchannel=android&timestamp=<current millis>".
        url += pageType + "&fromType=webview&fromchannel=android&timestamp=" + System.currentTimeMillis();

        webContainer = (LinearLayout) findViewById(R.id.ll);

        ImmersionBar.with(activity)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .init();

        // The chrome client only calls super, so the screen never shows the page title.
        agentWeb = AgentWeb.with(activity)
                .setAgentWebParent(webContainer, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);


                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);

        LogUtils.logDebug(WFWebActivity.class.getSimpleName(), url);

        agentWeb.getJsInterfaceHolder().addJavaObject("BusinessBridgeModule", new JsBridge(activity));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first for web history; only keys it does not handle fall through
        // to the default.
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

}
