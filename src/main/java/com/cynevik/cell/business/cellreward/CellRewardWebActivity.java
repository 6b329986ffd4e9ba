/*
 * Hosts a web page in an AgentWeb view, exposes a JavaScript bridge to it and forwards activity
 * lifecycle and key events to the web view. Callers open it through start with a URL. initData
 * loads that URL and records an enter event when it is the welfare index page. EventBus messages
 * let other screens push a payment result into the page or close it.
 */
package com.cynevik.cell.business.cellreward;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.entity.NotifyH5Bean;
import com.cynevik.cell.entity.SaveOrderDataBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.GsonUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;

import app.core.JsBridge;
import app.annotation.PageTrack;
import app.business.BusinessUtils;
import app.constants.AppConstants;
import app.common.util.LogUtils;
import app.common.util.TrackUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@PageTrack
public class CellRewardWebActivity extends BaseActivity {

    private LinearLayout webContainer;
    private AgentWeb agentWeb;

    /**
     * Stores the URL under the "url" extra, the same key initData reads back.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, CellRewardWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // The current time in milliseconds is joined with &, so the incoming URL is expected to
        // already carry a query string.
        String url = getString("url") + "&timestamp=" + System.currentTimeMillis();
        if (url.contains(AppConstants.welfareIndexUrl)) {
            TrackUtils.onEvent(activity, "CellRewar_enter_click");
        }

        webContainer = (LinearLayout) findViewById(R.id.ll);
        ImmersionBar.with(activity).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();

        // -1 is MATCH_PARENT, so the web view fills the container in both directions.
        agentWeb = AgentWeb.with(activity)
                .setAgentWebParent(webContainer, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);

        LogUtils.logDebug(CellRewardWebActivity.class.getSimpleName(), url);
        // Page scripts reach the JsBridge methods through the global name BusinessBridgeModule.
        agentWeb.getJsInterfaceHolder().addJavaObject("BusinessBridgeModule", new JsBridge(activity, agentWeb));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first, for example to go back in web history, and only keys it
        // does not handle reach the default activity handling.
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

    /**
     * Code 205 reads the stored order JSON for its order id, pairs it with the status carried as
     * the event object, which must be a String, and passes both as JSON to the page's setPayStatus
     * function. Code 206 closes this screen, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventMessageBean eventMessageBean) {
        if (eventMessageBean.getCode() == 205) {
            SaveOrderDataBean saveOrderDataBean = GsonUtil.fromJson(BusinessUtils.getPaymentInfo().getOrderJson(), SaveOrderDataBean.class);
            NotifyH5Bean notifyH5Bean = new NotifyH5Bean();
            notifyH5Bean.setOrderId(saveOrderDataBean.getOrderId());
            notifyH5Bean.setStatus((String) eventMessageBean.getObject());
            agentWeb.getJsAccessEntrace().quickCallJs("setPayStatus", GsonUtil.toJson(notifyH5Bean));
        } else if (eventMessageBean.getCode() == 206) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cell_reward_web;
    }
}
