package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.widget.TextView;

import com.cynevik.cell.base.WebActivity;
import com.cynevik.cell.business.login.LoginActivity;
import com.cynevik.cell.entity.UserInfoBean;
import com.cynevik.cell.widgets.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.business.BusinessUtils;

/** Settings from the Mine tab: recommendations switch, blacklist, clear cache, about, logout. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountSettingsTest {

    @Test
    public void recommendSwitchBlacklistCacheAboutAndLogout() throws Exception {
        Activity main = AccountProfileTest.mineTab("13800000005");
        // something cached, as pictures seen before leave
        java.nio.file.Files.write(new java.io.File(main.getCacheDir(), "seen.png").toPath(), new byte[64 * 1024]);
        AppDriver.tap(main.findViewById(R.id.iv_menu));
        Activity settings = AppDriver.next(main);
        AppDriver.show("settings", settings.getWindow().getDecorView());

        // personalised recommendations switched: the server keeps it
        AppDriver.tap(settings.findViewById(R.id.clRecommendManage));
        Activity recommend = AppDriver.next(settings);
        SwitchButton recommendSwitch = recommend.findViewById(R.id.switchButton);
        boolean wasOn = recommendSwitch.isChecked();
        recommendSwitch.setChecked(!wasOn);
        AppDriver.settle();
        UserInfoBean[] fetched = new UserInfoBean[1];
        BusinessUtils.fetchUserInfo(info -> fetched[0] = info);
        assertTrue(AppDriver.waitFor(() -> fetched[0] != null));
        assertEquals(wasOn ? 0 : 1, fetched[0].getRecomSwitch());

        // the blacklist: the blocked member by the member's name; lifting a block removes the member there and on the server
        AppDriver.tap(settings.findViewById(R.id.clBlackList));
        Activity blacklist = AppDriver.next(settings);
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(blacklist.getWindow().getDecorView(), "星空工作室") != null));
        AppDriver.show("blacklist", blacklist.getWindow().getDecorView());
        AppDriver.tap(blacklist.findViewById(R.id.tvStatus));
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(blacklist.getWindow().getDecorView(), "星空工作室") == null));
        Activity reopened = AppDriver.launch(new Intent(settings, blacklist.getClass()));
        AppDriver.settle();
        assertTrue(AppDriver.find(reopened.getWindow().getDecorView(), "星空工作室") == null);

        // clearing the cache: the size shown is measured again
        TextView cacheSize = settings.findViewById(R.id.tvCacheSize);
        String before = cacheSize.getText().toString();
        AppDriver.tap(settings.findViewById(R.id.clClearCache));
        assertTrue(AppDriver.waitFor(() -> !before.contentEquals(cacheSize.getText())));

        // about: the user agreement opens as a web page
        AppDriver.tap(settings.findViewById(R.id.clAbout));
        Activity about = AppDriver.next(settings);
        AppDriver.tap(about.findViewById(R.id.clUserAgreement));
        Intent agreement = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("title"));

        // logout opens the login page and forgets the token
        shadowOf(settings).clearNextStartedActivities();
        AppDriver.tap(settings.findViewById(R.id.tvQuitLogin));
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertFalse(BusinessUtils.isLoggedIn());
    }
}
