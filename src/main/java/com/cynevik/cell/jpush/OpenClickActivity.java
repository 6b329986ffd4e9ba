package com.cynevik.cell.jpush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.collection.SimpleArrayMap;

import cn.jpush.android.api.JPushInterface;

import com.cynevik.cell.business.boot.SplashActivity;
import com.cynevik.cell.network.base.GsonUtil;
import com.tencent.mmkv.MMKV;

import app.storage.ActivityStack;
import app.common.util.LogUtils;
import app.common.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opened when a push notification is clicked; reads the message, saves its extras, starts the next
 * screen and reports the open.
 */
public class OpenClickActivity extends Activity
{

    private static final String LOG_TAG = "OpenClickActivity";

    private TextView textView;
    private static final String KEY_MSG_ID = "msg_id";
    private static final String KEY_ROM_TYPE = "rom_type";
    private static final String KEY_N_TITLE = "n_title";
    private static final String KEY_N_CONTENT = "n_content";
    private static final String KEY_N_EXTRAS = "n_extras";

    private void handleNotificationClick()
    {
        Log.d(LOG_TAG, "用户点击打开了通知");
        String msgContent = null;
        // The payload comes from the intent data URI, or else from the JMessageExtra extra.
        if (getIntent().getData() != null)
            msgContent = getIntent().getData().toString();

        if (TextUtils.isEmpty(msgContent) && getIntent().getExtras() != null)
        {
            msgContent = getIntent().getExtras().getString("JMessageExtra");
        }

        Log.w(LOG_TAG, "msg content is " + msgContent);
        if (TextUtils.isEmpty(msgContent))
            return;

        //解析content 获取 message_id, n_extras 参数, 供上报数据使用
        try
        {
            JSONObject contentJson = new JSONObject(msgContent);
            String msg_id = contentJson.optString(KEY_MSG_ID);
            // A missing rom_type reads as 0, which getPushPlatformName maps to "jpush".
            byte romtype = (byte) contentJson.optInt(KEY_ROM_TYPE);
            String n_title = contentJson.optString(KEY_N_TITLE);
            String n_content = contentJson.optString(KEY_N_CONTENT);
            String n_extras = contentJson.optString(KEY_N_EXTRAS);
            String msg = "msgId:" + String.valueOf(msg_id) +
                    "\ntitle:" + String.valueOf(n_title) +
                    "\ncontent:" + String.valueOf(n_content) +
                    "\nextras:" + String.valueOf(n_extras) +
                    "\nplatform:" + getPushPlatformName(romtype);
            LogUtils.logDebug(OpenClickActivity.class.getSimpleName(), msg);

            // With no extras this activity neither starts another screen nor finishes; it only
            // reports the open.
            if (!StringUtils.isEmpty(n_extras))
            {
                // The saved bean carries the notification title, which is not part of the extras
                // JSON.
                JPushReceiveBean jPushReceiveBean = GsonUtil.fromJson(n_extras,
                                                                      JPushReceiveBean.class);
                jPushReceiveBean.setNotificationTitle(n_title);

                SimpleArrayMap activities = ActivityStack.getInstance().activities;

                // Saved before the next activity starts, because TestActivity reads this key in
                // its onCreate.
                MMKV.defaultMMKV().putString("jpush_json",
                                             GsonUtil.toJson(jPushReceiveBean));

                // A non-empty activity stack means the app is already running, so routing goes
                // straight through TestActivity; otherwise the splash screen is started.
                if (activities.size() > 0) {
                    Intent intent = new Intent(this, TestActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, SplashActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                finish();
            }

            //上报服务端
            JPushInterface.reportNotificationOpened(this, msg_id, romtype);
        } catch (JSONException e)
        {
            Log.w(LOG_TAG, "parse notification error");
        }
    }

    /**
     * 根据厂商标识判断平台类型
     */
    private String getPushPlatformName(byte platformCode)
    {
        String pushPlatformName = "jpush";
        switch (platformCode)
        {
            case 1:
                pushPlatformName = "xiaomi";
                break;
            case 2:
                pushPlatformName = "huawei";
                break;
            case 3:
                pushPlatformName = "meizu";
                break;
            case 4:
                pushPlatformName = "oppo";
                break;
            case 5:
                pushPlatformName = "vivo";
                break;
            case 6:
                pushPlatformName = "asus";
                break;
            case 8:
                pushPlatformName = "fcm";
                break;
            default:
                break;
        }
        return pushPlatformName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        textView = new TextView(this);
        setContentView(textView);
        handleNotificationClick();
    }

}
