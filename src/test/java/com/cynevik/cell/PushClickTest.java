package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cynevik.cell.business.boot.SplashActivity;
import com.cynevik.cell.business.login.PhoneLoginActivity;
import com.cynevik.cell.business.mall.GoodsDetailActivity;
import com.cynevik.cell.business.topic.TopicDetailActivity;
import com.cynevik.cell.jpush.OpenClickActivity;
import com.cynevik.cell.jpush.TestActivity;
import com.tencent.mmkv.MMKV;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cell.core.config.PrefKeys;
import app.storage.ActivityStack;
import cn.jpush.android.api.JPushInterface;

/**
 * A push notification click reaches OpenClickActivity with the message the push service hands
 * over; the page its extras name opens, whether the app is running or not.
 */
@RunWith(RobolectricTestRunner.class)
public class PushClickTest {

    private static final String PHONE = "13800000044";

    /** The click as the push service delivers it: the message JSON in the JMessageExtra extra. */
    private static Intent notificationClick(String extras) throws JSONException {
        JSONObject message = new JSONObject()
                .put("msg_id", "20001")
                .put("rom_type", 0)
                .put("n_title", "新品上架")
                .put("n_content", "星空系列手办开售")
                .put("n_extras", new JSONObject(extras));
        return new Intent().setClassName("com.cynevik.cell", OpenClickActivity.class.getName())
                .putExtra("JMessageExtra", message.toString());
    }

    @Test
    public void loginSetsAliasAndPushOpensGoodsWhileRunning() throws JSONException {
        AppDriver.server();
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), 0, null);
        Activity login = AppDriver.launch(new Intent().setClassName("com.cynevik.cell", PhoneLoginActivity.class.getName()));
        AppDriver.logInOnPage(login, PHONE);
        // the alias is the signed-in user's id
        assertTrue(AppDriver.waitFor(() -> "9001".equals(JPushInterface.getAlias())));

        Activity click = AppDriver.launch(notificationClick("{\"type\":\"1\",\"channelId\":\"1001\"}"));
        Intent next = shadowOf(click).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(click.isFinishing());
        Activity router = AppDriver.launch(next);
        Intent page = shadowOf(router).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("1001", page.getStringExtra("id"));
        Activity goods = AppDriver.launch(page);
        assertEquals(GoodsDetailActivity.class, goods.getClass());
        // routed once: the stored payload is gone
        assertEquals("", MMKV.defaultMMKV().getString("jpush_json", ""));
    }

    @Test
    public void pushWhileNotRunningGoesThroughSplashToItsPage() throws JSONException {
        AppDriver.server();
        MMKV.defaultMMKV().encode(PrefKeys.AGREEMENT_ACCEPTED, true);
        // a fresh process: no screen of the app is alive
        ActivityStack.getInstance().activities.clear();
        Activity click = AppDriver.launch(notificationClick("{\"type\":\"4\",\"channelId\":\"61\"}"));
        Intent next = shadowOf(click).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());

        // the start goes on to the main screen, which routes the stored payload
        Activity main = AppDriver.launchMain();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertNotNull(page);
        assertEquals(TopicDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("61", page.getStringExtra("id"));
    }
}
