/*
 * Walks the phone login, third-party login, account-security and profile-completion screens
 * through AppDriver, each test against a freshly seeded stub server. Screens start either from an
 * Intent launched directly or from the Intent an earlier screen recorded, since Robolectric
 * records starts instead of performing them. SMS codes are read back from the server after the app
 * asked for one. Toasts asserted without waiting come from checks the screen makes before any
 * request, and those behind a request are polled with waitFor.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.AuthTask;
import com.cynevik.cell.business.login.BindPhoneActivity;
import com.cynevik.cell.business.login.ChooseInterestActivity;
import com.cynevik.cell.business.login.CompletionInfoActivity;
import com.cynevik.cell.business.login.LoginActivity;
import com.cynevik.cell.business.login.PhoneLoginActivity;
import com.cynevik.cell.business.login.ThirdLoginAuthActivity;
import com.cynevik.cell.entity.UserInfoBean;

import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import app.business.BusinessUtils;
import cell.server.StubServer;

/** Phone + SMS code login, WeChat / QQ login, a new user's profile completion, binding Alipay and cancelling the account. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountLoginTest {

    /**
     * Shared by the bind and cancellation tests; reusing it is harmless because AppDriver seeds a
     * new server for each test's application.
     */
    private static final String PHONE = "13800000000";

    /**
     * The server is set up before the launch so the system properties pointing the app at it exist
     * before the screen's first call; a second server() call in the same test returns the same
     * instance.
     */
    private static Activity phoneLogin() {
        AppDriver.server();
        return AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class));
    }

    @Test
    public void emptyOrWrongCodeShowsMessageAndStaysLoggedOut() {
        BusinessUtils.saveToken("");
        StubServer server = AppDriver.server();
        // a number of its own: its unused code stays on the server
        String phone = "13800000009";
        Activity login = phoneLogin();
        // An empty code is refused on the page itself, so the toast is there as soon as the tap
        // returns.
        AppDriver.enterCode(login, phone, "");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        AppDriver.tap(login.findViewById(R.id.getCodeText));
        assertTrue(AppDriver.waitFor(() -> server.getSmsCode(phone) != null));
        // The server's code plus one, wrapped to four digits, can never equal it: 1234 gives 1235,
        // and 9999 gives 10000 % 10000 = 0, shown as 0000.
        String wrong = String.format("%04d", (Integer.parseInt(server.getSmsCode(phone)) + 1) % 10000);
        AppDriver.enterCode(login, phone, wrong);
        assertTrue(AppDriver.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(BusinessUtils.isLoggedIn());
    }

    /** Logged out, the Mine tab opens login; the carrier answers unavailable, the SMS login follows, then Mine opens. */
    @Test
    public void mineTabLoggedOutLogsInBySmsThenShowsProfile() {
        BusinessUtils.saveToken("");
        AppDriver.server();
        String phone = "13800000008";
        Activity main = AppDriver.launchMain();
        // Forgets starts recorded while the main screen came up, so the first nextScreen call
        // returns what the Mine tap led to.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppDriver.tap(main.findViewById(R.id.ll_mine));
        Activity login = nextScreen();
        assertTrue(login instanceof LoginActivity);
        // No tap is made here: the login page starts the SMS page by itself, and nextScreen waits
        // for that start.
        Activity sms = nextScreen();
        assertTrue(sms instanceof PhoneLoginActivity);
        AppDriver.logInOnPage(sms, phone);
        Activity mainAgain = nextScreen();
        assertTrue(mainAgain instanceof MainActivity);
        AppDriver.tap(mainAgain.findViewById(R.id.ll_mine));
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(mainAgain.getWindow().getDecorView(), "细胞ID：10009001") != null));
    }

    /** The next screen the app starts, once started. */
    private static Activity nextScreen() {
        // The application's record covers starts from every activity; each poll moves the looper
        // clock on by 500 ms so delayed starts run too. getNextStartedActivity removes the Intent,
        // so each call returns the following start.
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication());
        assertTrue(AppDriver.waitFor(() -> {
            AppDriver.advance(500);
            return app.peekNextStartedActivity() != null;
        }));
        return AppDriver.launch(app.getNextStartedActivity());
    }

    /**
     * WeChat / QQ: the share SDK's stand-in has no platform app, so authorisation fails;
     * authorised, an account with no phone bound is asked for one first.
     */
    @Test
    public void weChatOrQqLoginNeedsThePlatformAppAndABoundPhone() {
        BusinessUtils.saveToken("");
        Activity login = phoneLogin();
        // Tapped before the agreement box is checked, the icon only shows the agreement toast.
        AppDriver.tap(login.findViewById(R.id.wechatIcon));
        assertEquals("请阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        AppDriver.tap(login.findViewById(R.id.qqIcon));
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());

        // Cleared so the next assertion cannot pass on the toast left by the QQ tap, which has the
        // same text.
        ShadowToast.reset();
        // Launched directly with the platform extra, the auth screen fails at once and finishes
        // itself.
        Activity auth = AppDriver.launch(new Intent(login, ThirdLoginAuthActivity.class).putExtra("platform", "wechat"));
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertTrue(auth.isFinishing());
        assertFalse(BusinessUtils.isLoggedIn());

        // with the WeChat app there (the test hands the stand-in its profile), the bind page logs
        // in by SMS code with the platform's avatar uploaded, and WeChat is bound to the account
        StubServer server = AppDriver.server();
        // An 8 by 8 PNG is stored on the server so the profile's icon URL points at a real image
        // for the app to download and upload again.
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, head);
        server.putObject("wx/head.png", head.toByteArray());
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", "wx-open-1");
        profile.put("unionid", "wx-union-1");
        profile.put("name", "微信用户");
        profile.put("gender", "男");
        // The image host property holds the server's base URL ending in a slash, so appending the
        // object key forms the image's address.
        profile.put("iconurl", System.getProperty("cell.image.host") + "wx/head.png");
        UMShareAPI.authorizeNext(profile);
        AppDriver.tap(login.findViewById(R.id.wechatIcon));
        assertTrue(AppDriver.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        Activity bind = AppDriver.next(login);
        assertTrue(bind instanceof BindPhoneActivity);
        ((EditText) bind.findViewById(R.id.et)).setText(PHONE);
        AppDriver.tap(bind.findViewById(R.id.tvGetCode));
        assertTrue(AppDriver.waitFor(() -> server.getSmsCode(PHONE) != null));
        ((EditText) bind.findViewById(R.id.etCode1)).setText(server.getSmsCode(PHONE));
        ((CheckBox) bind.findViewById(R.id.cb)).setChecked(true);
        AppDriver.tap(bind.findViewById(R.id.tvEnter));
        assertTrue(AppDriver.waitFor(() -> shadowOf(bind).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.getObjectKeys().stream().anyMatch(key -> key.startsWith("userTop_image/")));
        // A one-element array holds the answer because the lambda can only write to an effectively
        // final variable; the info is fetched anew so the binding is read from the server, not
        // from stored state.
        UserInfoBean[] fetched = new UserInfoBean[1];
        BusinessUtils.fetchUserInfo(info -> fetched[0] = info);
        assertTrue(AppDriver.waitFor(() -> fetched[0] != null));
        assertTrue(fetched[0].isBindWechat());
    }

    @Test
    public void cancelledAccountRegistersAnewThroughProfileCompletion() {
        StubServer server = AppDriver.server();
        AppDriver.logIn(PHONE);
        Activity main = AppDriver.launchMain();
        AppDriver.tap(main.findViewById(R.id.ll_mine));
        // The Mine tab's views appear only after it loads, so the menu button is waited for before
        // tapping.
        assertTrue(AppDriver.waitFor(() -> main.findViewById(R.id.iv_menu) != null));
        AppDriver.tap(main.findViewById(R.id.iv_menu));
        Activity settings = AppDriver.next(main);
        AppDriver.tap(settings.findViewById(R.id.clAccountAndSecurity));
        Activity account = AppDriver.next(settings);
        // WeChat binding needs the platform app (the stand-in fails); the bound QQ is unbound on the server
        TextView qq = account.findViewById(R.id.tvQQName);
        // The account starts with QQ bound on the seeded server; the label updates once the
        // account info arrives.
        assertTrue(AppDriver.waitFor(() -> "已绑定".contentEquals(qq.getText())));
        AppDriver.tap(account.findViewById(R.id.clWechat));
        assertEquals("绑定失败", ShadowToast.getTextOfLatestToast());
        AppDriver.tap(account.findViewById(R.id.clQQ));
        // Unbinding QQ asks for confirmation in a dialog; click returns false if the confirm text
        // is not found.
        assertTrue(AppDriver.click(AppDriver.dialog().getWindow().getDecorView(), "确认"));
        assertTrue(AppDriver.waitFor(() -> "未绑定".contentEquals(qq.getText())));
        UserInfoBean[] fetched = new UserInfoBean[1];
        BusinessUtils.fetchUserInfo(info -> fetched[0] = info);
        assertTrue(AppDriver.waitFor(() -> fetched[0] != null));
        assertFalse(fetched[0].isBindQQ());
        // Alipay: a cancelled authorisation shows Alipay's reason and binds nothing; an authorised one binds on the server
        TextView alipay = account.findViewById(R.id.tvAlipayName);
        AppDriver.tap(account.findViewById(R.id.clAlipay));
        assertTrue(AppDriver.waitFor(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast())));
        Map<String, String> authorised = new HashMap<>();
        authorised.put("resultStatus", "9000");
        authorised.put("result", "success=\"true\"&result_code=\"200\"&auth_code=\"A1\"");
        // The queued answer has status 9000 and an auth code, after which the label and the server
        // both report Alipay bound.
        AuthTask.answerNext(authorised);
        AppDriver.tap(account.findViewById(R.id.clAlipay));
        assertTrue(AppDriver.waitFor(() -> "已绑定".contentEquals(alipay.getText())));
        // Cleared so the wait below needs a fresh answer, not the one from the QQ check.
        fetched[0] = null;
        BusinessUtils.fetchUserInfo(info -> fetched[0] = info);
        assertTrue(AppDriver.waitFor(() -> fetched[0] != null));
        assertTrue(fetched[0].isBindAliPay());
        AppDriver.show("account-security", account.getWindow().getDecorView());
        AppDriver.tap(account.findViewById(R.id.clCancelAccount));
        Dialog confirm = AppDriver.dialog();
        // Cancellation ends logged out and on the login page; the Intent is read from the account
        // screen's own record.
        assertTrue(AppDriver.click(confirm.getWindow().getDecorView(), "确认注销"));
        assertTrue(AppDriver.waitFor(() -> !BusinessUtils.isLoggedIn()));
        assertEquals(LoginActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(account).getNextStartedActivity().getComponent().getClassName());

        // the same phone registers anew: its profile is to be completed
        Activity login = phoneLogin();
        AppDriver.logInOnPage(login, PHONE);
        assertTrue(AppDriver.waitFor(() -> org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity() != null));
        Activity completion = AppDriver.next(login);
        assertTrue(completion instanceof CompletionInfoActivity);
        AppDriver.show("completion-info", completion.getWindow().getDecorView());
        // Without an avatar the next step is refused on the page, so the toast is there without
        // waiting.
        AppDriver.tap(completion.findViewById(R.id.tvNextStep));
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());

        // the avatar uploaded, the name and gender given: the next step as CompletionInfoActivity starts it
        Activity interests = AppDriver.launch(new Intent(completion, ChooseInterestActivity.class)
                .putExtra("headPortrait", "userTop_image/1_android.jpg").putExtra("name", "新用户").putExtra("gender", "1"));
        RecyclerView list = interests.findViewById(R.id.rv);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 3));
        // A RecyclerView creates view holders only on layout, so it is measured and laid out at
        // 480 by 800 before row 0 is looked up; without this the holder lookup returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        AppDriver.tap(list.findViewHolderForAdapterPosition(0).itemView);
        AppDriver.show("choose-interest", interests.getWindow().getDecorView());
        // a save that cannot reach the server says so and stays on the page
        server.setOffline(true);
        AppDriver.tap(interests.findViewById(R.id.tvFinish));
        assertTrue(AppDriver.waitFor(() -> "请求失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(interests).peekNextStartedActivity());
        server.setOffline(false);
        AppDriver.tap(interests.findViewById(R.id.tvFinish));
        assertTrue(AppDriver.waitFor(() -> org.robolectric.Shadows.shadowOf(interests).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(interests).getNextStartedActivity().getComponent().getClassName());
        assertEquals("新用户", BusinessUtils.getUserInfo().getNickname());
        assertTrue(BusinessUtils.getUserInfo().isCompletionInformation());
    }
}
