/*
 * Hosts a web page in AgentWeb and responds to EventBus messages on the main thread. Depending on
 * the code, it closes the screen, opens MainActivity, or changes a notification setting. For code
 * 209 it first checks whether system notifications are on. If they are off and status "0" arrives,
 * it offers a dialog leading to the system notification settings. Otherwise it sends the status
 * through ApiClient.updateNotice and, on success, calls the page's setNotificaStatus with a JSON
 * status. The page reloads on every onResume, so coming back from the settings screen shows the
 * current state.
 */
package com.cynevik.cell.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import androidx.core.app.NotificationManagerCompat;

import com.cynevik.cell.MainActivity;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.GoldDialNoticeBean;
import com.cynevik.cell.entity.NoticeRequestBean;
import com.cynevik.cell.event.EventMessageBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;

import app.core.JsBridge;
import app.annotation.PageTrack;
import app.network.api.ApiClient;
import app.common.util.DialogUtils;
import app.common.util.LogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@PageTrack
public class GoldDialActivity extends BaseActivity {

    private LinearLayout webContainer;
    private AgentWeb agentWeb;

    /**
     * Read from the "type" extra. The value "from_notify" makes event 208 open MainActivity
     * instead of finishing.
     */
    private String type;

    /**
     * Static helpers that let the anonymous callbacks in update reach this instance's private
     * members.
     */
    public static void openNotificationSettings(GoldDialActivity activity) {
        activity.jumpToNotificationSettings();
    }

    public static AgentWeb getAgentWeb(GoldDialActivity activity) {
        return activity.agentWeb;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gold_dial;
    }


    /**
     * 进入应用通知设置页面
     */
    private void jumpToNotificationSettings() {
        // Chooses the intent by API level: 26 and above use EXTRA_APP_PACKAGE, 21 to 25 pass
        // "app_package" and "app_uid" extras, and older versions open the app details screen
        // instead.
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 26) {  //8.0及以上
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else if (Build.VERSION.SDK_INT >= 21) { //5.0及以上
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {//其他
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);



    }

    /**
     * Any exception from the compat manager counts as notifications off, so the method returns
     * false.
     */
    private boolean areNotificationsEnabled2(Context context) {
        try {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            return manager.areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    @Override
    public void initData() {


        String url = getString("url");
        type = getString("type");

        // Appends with "&", so the url extra is expected to carry a query already, e.g.
        // ".../page?a=1" becomes ".../page?a=1&timestamp=<current millis>". The timestamp makes
        // each load URL different.
        url += "&timestamp=" + System.currentTimeMillis();

        webContainer = (LinearLayout) findViewById(R.id.ll);

        ImmersionBar.with(activity)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .init();

        agentWeb = AgentWeb.with(activity)
                .setAgentWebParent(webContainer, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);

        LogUtils.logDebug(GoldDialActivity.class.getSimpleName(), url);


        // Registered with both the activity and agentWeb, unlike the single-argument JsBridge used
        // by the other web screens.
        agentWeb.getJsInterfaceHolder().addJavaObject("BusinessBridgeModule", new JsBridge(activity,agentWeb));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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

        // Reloads on every resume, including the first one right after creation, so state changed
        // in between, such as in notification settings, shows up on the page.
        agentWeb.getWebCreator().getWebView().reload();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(EventMessageBean eventMessageBean) {


        // Codes 160, 161, 162 and 199 all just close the screen.
        if (eventMessageBean.getCode() == 160||eventMessageBean.getCode() == 161||eventMessageBean.getCode() == 162||eventMessageBean.getCode() == 199) {

            finish();
        } else if (eventMessageBean.getCode() == 208) {

            // Only the "from_notify" type opens MainActivity; in that branch this activity is not
            // finished.
            if (type.equals("from_notify")) {
                MainActivity.start(activity);
            } else {
                finish();
            }

        } else if (eventMessageBean.getCode() == 209) {
            // The event's object is cast to a String status; the branches below only tell "0"
            // apart from every other value.
            final String status = (String) eventMessageBean.getObject();

            // The dialog appears only when notifications are off and the status is "0".
            // Notifications off with any other status, or notifications on, both send the request.
            if (!areNotificationsEnabled2(activity)&&status.equals("0")) {
                //未打开通知栏
                DialogUtils.showOpenNotifyDialog(activity, new DialogUtils.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        GoldDialActivity.openNotificationSettings(GoldDialActivity.this);
                    }
                });

            } else {
                NoticeRequestBean body = new NoticeRequestBean();
                body.setType("2");

                // Any status other than "0" is sent as "1", e.g. "2" becomes "1".
                if (status.equals("0")) {
                    body.setStatus("0");
                } else {
                    body.setStatus("1");
                }

                ApiClient apiClient = new ApiClient();
                apiClient.updateNotice(body, new BaseNetCallBack<Void>() {

                    @Override
                    public void onEmptyData() {

                    }

                    @Override
                    public void onSuccess(Void obj) {

                        //更新完通知后更新js数据
                        GoldDialNoticeBean goldDialNoticeBean = new GoldDialNoticeBean();


                        // The page gets the opposite of what was sent: a request of "0" gives page
                        // status "1", anything else gives "0".
                        if (status.equals("0")) {
                            goldDialNoticeBean.setStatus("1");
                        } else {
                            goldDialNoticeBean.setStatus("0");
                        }

                        GoldDialActivity.getAgentWeb(GoldDialActivity.this).getJsAccessEntrace().quickCallJs("setNotificaStatus", GsonUtil.toJson(goldDialNoticeBean));

                    }

                    @Override
                    public void onFailure(HttpError error) {

                    }
                });


            }
        }
    }

}
