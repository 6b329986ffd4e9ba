/*
 * Shows a web page in an AgentWeb view embedded in this screen's layout, with a back icon and a
 * confirm text that both just close the screen. start passes the page address as the "url" extra,
 * and initData reads it back, binds the views and listeners, then loads the page into the
 * container. The AgentWeb instance is created only in initData and is then driven from onPause,
 * onResume and onDestroy, so those callbacks rely on initData having run first.
 */
package com.cynevik.cell.business.mall;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.just.agentweb.AgentWeb;

import app.common.util.LogUtils;

public class SecurityActivity extends BaseActivity {
    private AgentWeb agentWeb;

    private LinearLayout webContainer;
    private TextView tvConfirm;
    private ImageView ivBack;

    /**
     * The "url" key must match the key initData passes to getString, or the page address is lost.
     */
    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, SecurityActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }


    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        String url = getString("url");
        // Views are looked up before listeners attach and before AgentWeb takes webContainer as
        // its parent; in any other order those fields would still be null.
        initView();
        initListener();

        LogUtils.logDebug("url", url);
        // -1 is MATCH_PARENT for both width and height, so the web view fills the container;
        // closeIndicator turns off AgentWeb's loading indicator.
        agentWeb = AgentWeb.with(activity)
                .setAgentWebParent(webContainer, new LinearLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .createAgentWeb().ready().go(url);
    }

    private void initView() {
        tvConfirm = findViewById(R.id.tvConfirm);
        webContainer = findViewById(R.id.webView);
        ivBack = findViewById(R.id.iv);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_security;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public void onPause() {
        // The web view is paused before the activity's own pause and resumed before its own
        // resume, keeping page timers and media in step with the screen.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }
}
