/*
 * Shows a web page inside this activity. start puts the page URL into the "url" extra, and
 * initData reads it back, records an entry event, styles the system bars, loads the page into the
 * ll container and exposes a JsBridge to the page's scripts. The lifecycle overrides pass pause,
 * resume and destroy on to the embedded browser, and key presses reach it before the activity.
 */
package com.cynevik.cell.business.seckill;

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
import app.common.util.TrackUtils;

public class SecKillWebActivity extends BaseActivity {


    private AgentWeb mAgentWeb;

    private LinearLayout mll;

    /**
     * initData reads the URL back under the same "url" key, so the two strings must stay equal.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, SecKillWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sec_kill_web;
    }

    @Override
    public void initData() {
        String url = getString("url");
        TrackUtils.trackEvent(activity, "secKill_enter_click");
        mll = (LinearLayout) findViewById(R.id.ll);
        ImmersionBar.with(activity)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .init();
        // A size of -1 for both width and height is MATCH_PARENT, so the browser fills ll.
        mAgentWeb = AgentWeb.with(activity)
                .setAgentWebParent(mll, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);

        LogUtils.logDebug(SecKillWebActivity.class.getSimpleName(), url);

        JsBridge mbridge = new JsBridge(activity, mAgentWeb);
        //注入对象
        mAgentWeb.getJsInterfaceHolder().addJavaObject("BusinessBridgeModule", mbridge);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAgentWeb.getWebLifeCycle().onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the browser consumes the key, such as Back, the activity does not see it.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }
}
