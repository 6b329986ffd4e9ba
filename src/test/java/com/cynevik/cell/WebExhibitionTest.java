/*
 * Drives the exhibition web screen under Robolectric from launch to share. WFWebActivity is
 * started with only a query string, the URL its WebView loaded is checked, and the page's
 * exHomeMsg is then delivered through the JS bridge, which opens the share screen. There the test
 * waits for the poster, taps WeChat and reads the recorded share, then taps Weibo and reads the
 * latest toast. WeChat counts as installed only because its package is registered with the shadow
 * package manager first; Weibo's is not.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.ImageView;

import com.cynevik.cell.base.WFWebActivity;
import com.cynevik.cell.business.wf.WFShareActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The exhibition pages: the exhibition H5 page opens on the exhibition and target the app was
 * given, and its share button opens the app's share screen with the page's picture, which shares
 * the page's link.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebExhibitionTest {

    @Test
    public void exhibitionPageOpensAndSharesThroughTheShareScreen() {
        // Served by the test's server so the poster can load; the same URL must come back as the
        // share thumbnail.
        String image = AppDriver.server().getBaseUrl() + "img/wf-poster.png";
        // An otherwise empty PackageInfo named com.tencent.mm is enough for the package manager to
        // report WeChat as installed.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);

        // as the main screen opens it for an exhibition shop link
        Activity page = AppDriver.launch(new Intent().setClassName("com.cynevik.cell", WFWebActivity.class.getName())
                .putExtra("url", "exhId=31&to=shop&shopId=2001"));
        WebView web = WebBridgeTest.findWebView(page.getWindow().getDecorView());
        String loaded = shadowOf(web).getLastLoadedUrl();
        // The extra is only a query. The loaded URL places it after the portal's welcome route and
        // adds fromType, fromchannel and a timestamp, so only the part before the timestamp's
        // value is compared.
        assertTrue(loaded, loaded.startsWith("https://app.shareportal.example/portal-share/#/wv_wf/welcome?exhId=31&to=shop&shopId=2001&fromType=webview&fromchannel=android&timestamp="));

        WebBridgeTest.bridge(page).callNative("exHomeMsg", "{\"shareUrl\":\"https://app.shareportal.example/portal-share/#/wf?exhId=31\","
                + "\"title\":\"潮玩展\",\"desc\":\"31号展会\",\"imgUrl\":\"" + image + "\"}");
        Activity share = AppDriver.next(page);
        assertTrue(share instanceof WFShareActivity);
        ImageView poster = share.findViewById(R.id.iv);
        // The poster loads asynchronously, so the test polls for a drawable before capturing the
        // screen.
        assertTrue(AppDriver.waitFor(() -> poster.getDrawable() != null));
        AppDriver.show("48-wf-share", share.getWindow().getDecorView());

        AppDriver.tap(share.findViewById(R.id.tvWechat));
        ShareAction shared = ShareAction.getLastShare();
        assertNotNull(shared);
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        // The shareUrl, title, desc and imgUrl from the bridge message reappear here as the link,
        // title, description and thumbnail.
        UMWeb link = (UMWeb) shared.getMedia();
        assertEquals("https://app.shareportal.example/portal-share/#/wf?exhId=31", link.toUrl());
        assertEquals("潮玩展", link.getTitle());
        assertEquals("31号展会", link.getDescription());
        assertEquals(image, link.getThumbImage().toUrl());
        // without Weibo's app the message names Weibo
        AppDriver.tap(share.findViewById(R.id.tvWeibo));
        assertEquals("您还没有安装微博客户端哦", ShadowToast.getTextOfLatestToast());
    }
}
