/*
 * Replays a push payload saved as JSON under "jpush_json" in the default MMKV store through
 * JPushRouter, then finishes without showing a screen.
 */
package com.cynevik.cell.jpush;

import android.app.Activity;
import android.os.Bundle;

import com.cynevik.cell.network.base.GsonUtil;
import com.tencent.mmkv.MMKV;

import app.jpush.JPushRouter;
import app.common.util.StringUtils;

public class TestActivity extends Activity
{

    private void handleStoredPush()
    {
        final String jPushJson = MMKV.defaultMMKV().getString("jpush_json", "");
        if (!StringUtils.isTrimmedEmpty(jPushJson))
        {
            JPushReceiveBean jPushReceiveBean = GsonUtil.fromJson(jPushJson, JPushReceiveBean.class);
            if (jPushReceiveBean != null)
            {
                JPushRouter.route(this, jPushReceiveBean.getType(), jPushReceiveBean);
                // The key is cleared only when parsing gives a bean, so a stored string that
                // parses to null is kept.
                MMKV.defaultMMKV().putString("jpush_json", "");
            }

        }
        // Reached on every path, including when nothing is stored.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        handleStoredPush();
    }
}
