/*
 * Loads a URL passed in the Intent into an AgentWeb view filling R.id.ll, with dark status-bar
 * icons and a white navigation bar set through ImmersionBar. A JsBridge built with both the
 * activity and the AgentWeb instance is exposed to page scripts. Key and lifecycle events are
 * forwarded to AgentWeb once initData has created it.
 */
package com.cynevik.cell.business.active;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;

import app.core.JsBridge;
import app.common.util.LogUtils;

public class ActivePageActivity extends BaseActivity {
    private LinearLayout contentLayout;
    private AgentWeb agentWeb;

    public static void start(Context mContext, String Url) {
        Intent intent = new Intent(mContext, ActivePageActivity.class);
        intent.putExtra("url", Url);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_active_page;
    }

    @Override
    public void initData() {
        String url = getString("url");
        // Must be found before AgentWeb is built, because it becomes the web view's parent.
        contentLayout = findViewById(R.id.ll);

        ImmersionBar.with(activity).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();

        agentWeb = AgentWeb.with(activity)
                .setAgentWebParent(contentLayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
        LogUtils.logDebug(ActivePageActivity.class.getSimpleName(), url);

        // Unlike in WebActivity, this bridge is also given agentWeb; scripts reach it as the
        // global BusinessBridgeModule.
        agentWeb.getJsInterfaceHolder()
                .addJavaObject("BusinessBridgeModule", new JsBridge(activity, agentWeb));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys that AgentWeb consumes stop here, and the rest go to the default Activity handling.
        if (agentWeb.handleKeyEvent(keyCode, event))
            return true;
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
