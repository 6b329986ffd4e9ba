package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;

import com.cynevik.cell.base.TaskWebActivity;
import com.cynevik.cell.business.cellreward.CellRewardWebActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.constants.AppConstants;

/**
 * Sharing from an H5 page: the app's share sheet offers the platforms, and the link, title, text
 * and image the page gave are handed to the share SDK for the platform picked, once the app
 * found that platform's app installed; a box prize picture is shared as a picture.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private static final String PAGE_SHARE = "{\"shareUrl\":\"https://app.shop.example/share/#/growth?id=7\","
            + "\"title\":\"成长值翻倍\",\"desc\":\"一起来做任务\",\"imgUrl\":\"growth.png\"}";

    /** The page asks to share; the sheet opens and the platform at {@code index} (微信, 朋友圈, QQ, 微博) is picked. */
    private static void shareFromPage(int index) {
        Activity page = WebBridgeTest.openPage(TaskWebActivity.class, "https://app.mall.example/share-h5/#/growth");
        WebBridgeTest.bridge(page).callNative("growthHomeShareMsg", PAGE_SHARE);
        AppDriver.idle();
        AlertDialog sheet = (AlertDialog) AppDriver.dialog();
        assertEquals(4, sheet.getListView().getCount());
        sheet.getListView().performItemClick(null, index, index);
        AppDriver.idle();
    }

    @Test
    public void pageShareReachesTheShareSdk() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);

        shareFromPage(1);
        ShareAction shared = ShareAction.getLastShare();
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, shared.getPlatform());
        UMWeb web = (UMWeb) shared.getMedia();
        assertEquals("https://app.shop.example/share/#/growth?id=7", web.toUrl());
        assertEquals("成长值翻倍", web.getTitle());
        assertEquals("一起来做任务", web.getDescription());
        assertTrue(web.getThumbImage().toUrl(), web.getThumbImage().toUrl().endsWith("growth.png"));
    }

    @Test
    public void withoutThePlatformAppNothingIsShared() {
        ShareAction previous = ShareAction.getLastShare();
        shareFromPage(2);
        assertEquals("您还没有安装QQ客户端哦", ShadowToast.getTextOfLatestToast());
        assertEquals(previous, ShareAction.getLastShare());
    }

    @Test
    public void boxPictureGoesToWeChat() {
        String picture = AppDriver.server().getBaseUrl() + "img/box-prize.png";
        Activity page = WebBridgeTest.openPage(CellRewardWebActivity.class, AppConstants.welfareIndexUrl);
        WebBridgeTest.bridge(page).callNative("welfareBoxDetShareMsg", "{\"type\":\"2\",\"imgUrl\":\"" + picture + "\"}");
        ShareAction shared = ShareAction.getLastShare();
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        UMImage image = (UMImage) shared.getMedia();
        assertEquals(picture, image.toUrl());
        assertEquals(picture + "?x-oss-process=image/resize,m_fill,w_300,h_300", image.getThumbImage().toUrl());
    }
}
