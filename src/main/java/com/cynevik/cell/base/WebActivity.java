/*
 * Shows a URL in an AgentWeb view inside R.id.ll, with the URL and title passed as Intent extras
 * by start. initData styles the title bar for two specific titles, wires its clicks, then loads
 * the page and exposes a JsBridge to its scripts. Back presses step through web history before
 * closing the screen. Lifecycle and key callbacks are forwarded to AgentWeb, so they rely on
 * initData having set agentWeb.
 */
package com.cynevik.cell.base;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.cynevik.cell.R;
import com.cynevik.cell.business.mine.BindInviteCodeActivity;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;

import com.hjq.bar.OnTitleBarListener;

import app.core.JsBridge;
import app.login.LoginRequired;
import app.common.util.LogUtils;

public class WebActivity extends BaseActivity {

    private static final String TAG = WebActivity.class.getSimpleName();

    private LinearLayout contentLayout;

    private AgentWeb agentWeb;


    /**
     * 调转到当前界面
     *
     * @param activity
     */
    public static void start(Activity activity, String url, String title) {
        // Both extras are read back in initData through getString, so these keys must match those
        // reads.
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /**
     * Must run before AgentWeb is built, because contentLayout becomes the web view's parent.
     */
    private void initView() {
        contentLayout = findViewById(R.id.ll);
    }


    // Only runs when the user is logged in; otherwise the login flow is started
    @LoginRequired
    private void toBindInviteCode() {
        BindInviteCodeActivity.start(activity);
    }


    @Override
    public void initData() {
        //取出传递的数据
        String url = getString("url");
        LogUtils.logDebug(TAG, url);
        initView();

        //标题栏
        titleBar.setTitle(getString("title"));
        // Only the invite-friends title adds the right-hand text button; onRightClick matches that
        // same label, so both strings must change together.
        if (getString("title").equals("邀请好友")) {
            titleBar.setRightTitle("绑定邀请码");
            titleBar.setRightTitleColor(ContextCompat.getColor(activity,R.color.col_cb266c));
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the label is 14 dip.
            titleBar.setRightTitleSize(1, 14f);
        } else if (getString("title").equals("加入社群")) {
            // The community title gets a dark bar, so the back icon and title text switch to white
            // to stay visible.
            titleBar.setBackgroundColor(ContextCompat.getColor(activity, R.color.col_22252e));
            titleBar.setLeftIcon(R.drawable.back_white);
            titleBar.setTitleColor(ContextCompat.getColor(activity,R.color.white));
        }

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
//点击右侧按钮的回调
                if (titleBar.getRightTitle().equals("绑定邀请码")) {
                    toBindInviteCode();
                }
            }

            @Override
            public void onLeftClick(View v) {
                // agentWeb is assigned further down, which works because clicks arrive only after
                // initData returns. With web history, the press steps back one page; without it,
                // the activity closes.
                if (agentWeb.getWebCreator().getWebView().canGoBack()) {
                    agentWeb.back();
                } else {
                    finish();
                }
            }
        });
        agentWeb = AgentWeb.with(activity)
                .setAgentWebParent(contentLayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(new WebChromeClient() {

                    // Replaces the title taken from the Intent once the page reports its own
                    // title. The right-hand button text is untouched, so the bind action keeps
                    // working.
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        titleBar.setTitle(title);
                    }

                })
                .createAgentWeb()
                .ready()
                .go(url);

        // Page scripts reach this JsBridge as the global BusinessBridgeModule object.
        agentWeb.getJsInterfaceHolder()
                .addJavaObject("BusinessBridgeModule", new JsBridge(activity));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets each key first, and only keys it doesn't consume fall through to the
        // default Activity handling.
        if (agentWeb.handleKeyEvent(keyCode, event))
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // Pause and resume are forwarded so the embedded web view follows the activity's
        // visibility.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }
}
