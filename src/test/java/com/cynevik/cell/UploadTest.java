/*
 * Drives real screens through picking a picture or video, submitting, and then checks the bytes
 * that reached the stub server. Each test logs in with its own phone number and opens a screen. It
 * then uses pick to tap the picker opener and return one generated PNG the way the picker reports
 * its choice; tapUntil works around the picker's tap throttling. After submitting, the test waits
 * for the screen to finish or for the cached user info to change. It then compares the object
 * stored under the key the app sent with the file on disk, and some tests also compare the bytes
 * fetched from the public image URL.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cynevik.cell.base.BasePublishActivity;
import com.cynevik.cell.business.imagescan.ImageScanActivity;
import com.cynevik.cell.business.mine.FeedBackActivity;
import com.cynevik.cell.business.mine.Feedback1Activity;
import com.cynevik.cell.business.mine.RealNameAuthActivity;
import com.cynevik.cell.business.order.ApplicationDrawBackActivity;
import com.cynevik.cell.business.order.DrawBackReasonFragment;
import com.cynevik.cell.business.publish.PublishActivity;
import com.cynevik.cell.entity.DynamicListBean;
import com.cynevik.cell.entity.RecommendRequestBean;
import com.cynevik.cell.entity.UserInfoBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.business.BusinessUtils;
import app.network.api.ApiClient;
import cell.server.StubServer;

/** Picture and video uploads through the OSS SDK to the stub server, from the screens that pick them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadTest {

    /**
     * Goes from the feedback type list to the form, as the settings screen does, then checks that
     * the picture is stored under the key the feedback record carries.
     */
    @Test
    public void feedbackUploadsItsPictureAndNamesIt() throws Exception {
        StubServer server = AppDriver.server();
        AppDriver.logIn("13900000421");
        // as SettingActivity calls FeedBackActivity.start(activity, "feedback", "", "")
        Activity types = AppDriver.launch(new Intent().setClassName("com.cynevik.cell", FeedBackActivity.class.getName())
                .putExtra("type", "feedback").putExtra("channel_type", "").putExtra("id", ""));
        // The whole decor view is searched because the item is found by its visible label; the
        // wait covers the list arriving from the server.
        View list = types.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(list, "问题反馈") != null));
        AppDriver.clickItem(list, "问题反馈");
        // Choosing the item starts the form screen, and next returns it so that the form's own
        // views can be used.
        Activity form = AppDriver.next(types);
        assertEquals(Feedback1Activity.class, form.getClass());

        RecyclerView pictures = form.findViewById(R.id.rv);
        // The first cell of the pictures grid holds the add button that opens the picker.
        File picture = pick(form, pictures.getChildAt(0).findViewById(R.id.fiv), "feedback.png");
        ((EditText) form.findViewById(R.id.et)).setText("图片里的商品有划痕");
        AppDriver.show("upload-feedback", form.getWindow().getDecorView());
        // The count is taken before submitting so that get(sent) below reads the record this
        // submit added, not one left by an earlier test.
        int sent = server.getFeedback().size();
        AppDriver.tap(form.findViewById(R.id.tvSubmit));
        // The form finishing shows that both the upload and the feedback request completed.
        assertTrue(AppDriver.waitFor(form::isFinishing));

        JsonObject received = server.getFeedback().get(sent);
        assertEquals("图片里的商品有划痕", received.get("context").getAsString());
        // The image field holds the object key; the stored object and the bytes served at the
        // image URL built from that key must both equal the picked file.
        String key = received.get("image").getAsString();
        assertArrayEquals(Files.readAllBytes(picture.toPath()), server.getObject(key));
        assertArrayEquals(Files.readAllBytes(picture.toPath()), fetch(BusinessUtils.toImageUrl(key)));
    }

    /**
     * Opens the same form directly with the extras the type list passes, including the JSON of the
     * chosen item.
     */
    @Test
    public void failedUploadSendsNoFeedback() throws Exception {
        StubServer server = AppDriver.server();
        AppDriver.logIn("13900000422");
        Activity form = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), Feedback1Activity.class)
                .putExtra("json", "{\"key\":2,\"value\":\"问题反馈\"}").putExtra("type", "feedback")
                .putExtra("channel_type", "").putExtra("id", ""));
        RecyclerView pictures = form.findViewById(R.id.rv);
        File picture = pick(form, pictures.getChildAt(0).findViewById(R.id.fiv), "gone.png");
        ((EditText) form.findViewById(R.id.et)).setText("图片找不到了");
        // the picture is gone by the time the user sends
        assertTrue(picture.delete());
        // Counted before the tap so that the later equality shows no feedback record was added.
        int sent = server.getFeedback().size();
        AppDriver.tap(form.findViewById(R.id.tvSubmit));
        // The toast is waited for rather than read at once, since the upload's outcome comes back
        // after the tap.
        assertTrue(AppDriver.waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(sent, server.getFeedback().size());
        // After a failed upload the form must stay open.
        assertFalse(form.isFinishing());
    }

    /**
     * The avatar is picked on the profile editor reached from the mine tab, and no submit tap
     * follows: choosing the picture alone leads to the upload.
     */
    @Test
    public void avatarIsUploadedAndBecomesTheProfilePicture() throws Exception {
        StubServer server = AppDriver.server();
        AppDriver.logIn("13900000231");
        Activity main = AppDriver.launchMain();
        AppDriver.tap(main.findViewById(R.id.ll_mine));
        // The edit link exists only after the mine tab's content is built, so the test waits for
        // it before tapping.
        assertTrue(AppDriver.waitFor(() -> main.findViewById(R.id.tvEditInfo) != null));
        AppDriver.tap(main.findViewById(R.id.tvEditInfo));
        Activity edit = AppDriver.next(main);

        File picture = pick(edit, edit.findViewById(R.id.iv), "avatar.png");
        // Success shows in the cached user info, whose head portrait becomes an object key under
        // userTop_image/.
        assertTrue(AppDriver.waitFor(() -> BusinessUtils.getUserInfo().getHeadPortrait().startsWith("userTop_image/")));
        String key = BusinessUtils.getUserInfo().getHeadPortrait();
        AppDriver.show("upload-avatar", edit.getWindow().getDecorView());
        assertArrayEquals(Files.readAllBytes(picture.toPath()), server.getObject(key));
        assertArrayEquals(Files.readAllBytes(picture.toPath()), fetch(BusinessUtils.toImageUrl(key)));
    }

    /**
     * Both ID photos are picked and then submitted together; the two new object keys must appear
     * in pick order, front then back.
     */
    @Test
    public void realNameSendsBothIdPhotos() throws Exception {
        StubServer server = AppDriver.server();
        AppDriver.logIn("13900000261");
        // as Settings calls RealNameAuthActivity.launch(activity)
        Activity form = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), RealNameAuthActivity.class));
        ((EditText) form.findViewById(R.id.etName)).setText("张三");
        ((EditText) form.findViewById(R.id.etIdNumber)).setText("110101199003070011");
        // The names differ in length, so picture gives the two files different colours: front.png
        // has 9 characters (red 180) and back.png has 8 (red 160), so the byte comparisons tell
        // them apart.
        File front = pick(form, form.findViewById(R.id.ivIdFront), "front.png");
        File back = pick(form, form.findViewById(R.id.ivIdBack), "back.png");
        AppDriver.show("upload-real-name", form.getWindow().getDecorView());
        // Keys are counted before submitting, so the two new keys are the ones at before and
        // before + 1.
        int before = server.getObjectKeys().size();
        AppDriver.tap(form.findViewById(R.id.tvSubmit));
        assertTrue(AppDriver.waitFor(form::isFinishing));

        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        List<String> keys = server.getObjectKeys();
        assertEquals(before + 2, keys.size());
        assertArrayEquals(Files.readAllBytes(front.toPath()), server.getObject(keys.get(before)));
        assertArrayEquals(Files.readAllBytes(back.toPath()), server.getObject(keys.get(before + 1)));
    }

    /**
     * A refund needs a paid order, so one is created through the order list helper and marked paid
     * on the stub server before the refund form opens with that order's type and trade number.
     */
    @Test
    public void refundCarriesItsPicture() throws Exception {
        StubServer server = AppDriver.server();
        AppDriver.logIn("13900000171");
        String orderId = OrderListTest.createOrder("1001", "100101");
        server.markPaid(orderId);
        JsonObject order = server.order(orderId);
        // as the order list calls ApplicationDrawBackActivity.launch(activity, orderType, tradeNo)
        Activity form = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), ApplicationDrawBackActivity.class)
                .putExtra("orderType", order.get("orderType").getAsString()).putExtra("tradeNo", order.get("tradeNo").getAsString()));
        // Tapping the title row shows the reason picker, a fragment found by the tag equal to its
        // class's simple name.
        AppDriver.tap(form.findViewById(R.id.clTitle));
        AppDriver.idle();
        Fragment reasons = ((FragmentActivity) form).getSupportFragmentManager()
                .findFragmentByTag(DrawBackReasonFragment.class.getSimpleName());
        // The reason list fills after the fragment appears, so the test waits for the item
        // labelled 其他 before clicking it.
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(reasons.getView(), "其他") != null));
        AppDriver.clickItem(reasons.getView(), "其他");
        RecyclerView pictures = form.findViewById(R.id.rv);
        File picture = pick(form, pictures.getChildAt(0).findViewById(R.id.fiv), "refund.png");
        AppDriver.show("upload-refund", form.getWindow().getDecorView());
        AppDriver.tap(form.findViewById(R.id.tvSubmit));
        // Submitting opens a confirm dialog; the test waits until both the dialog and its confirm
        // button exist before clicking.
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog() != null && AppDriver.find(AppDriver.dialog().getWindow().getDecorView(), "确认") != null));
        assertTrue(AppDriver.click(AppDriver.dialog().getWindow().getDecorView(), "确认"));
        // Waits until the server's order shows status 6 after the confirm; afterSaleVo is read
        // only after that.
        assertTrue(AppDriver.waitFor(() -> server.order(orderId).get("orderStatus").getAsInt() == 6));

        // With one picture picked, pictures is read as a single key.
        String key = server.order(orderId).getAsJsonObject("afterSaleVo").get("pictures").getAsString();
        assertArrayEquals(Files.readAllBytes(picture.toPath()), server.getObject(key));
    }

    /**
     * The background is replaced from the image viewer opened by the profile header picture, not
     * from the profile editor.
     */
    @Test
    public void profileBackgroundIsReplacedFromTheImageViewer() throws Exception {
        StubServer server = AppDriver.server();
        AppDriver.logIn("13900000471");
        Activity main = AppDriver.launchMain();
        AppDriver.tap(main.findViewById(R.id.ll_mine));
        assertTrue(AppDriver.waitFor(() -> main.findViewById(R.id.tvEditInfo) != null));
        AppDriver.tap(main.findViewById(R.id.ivClick));
        Activity scan = AppDriver.next(main);
        assertTrue(scan instanceof ImageScanActivity);
        // the user has allowed storage and camera
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        File picture = pick(scan, scan.findViewById(R.id.tvReplace), "background.png");
        // String.valueOf turns an unset background into "null", so the wait keeps polling instead
        // of throwing while the value is missing.
        assertTrue(AppDriver.waitFor(() -> String.valueOf(BusinessUtils.getUserInfo().getBackImg()).startsWith("userTop_image/")));
        String key = BusinessUtils.getUserInfo().getBackImg();
        assertArrayEquals(Files.readAllBytes(picture.toPath()), server.getObject(key));
        assertArrayEquals(Files.readAllBytes(picture.toPath()), fetch(BusinessUtils.toImageUrl(key)));
        // and the profile on the server keeps it
        UserInfoBean onServer = AppDriver.fetch((BaseNetCallBack<UserInfoBean> answer) -> new ApiClient().getUserInfo(answer));
        assertEquals(key, onServer.getBackImg());
    }

    /**
     * Publishes one gallery video and checks that the post carries the original video bytes, a
     * non-empty cover and the width of the encoded file.
     */
    @Test
    public void publishedVideoCarriesItsCoverAndTheVideo() throws Exception {
        StubServer server = AppDriver.server();
        AppDriver.logIn("13900000342");
        Activity publish = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class)
                .putExtra("topicId", "").putExtra("topicTitle", ""));
        RecyclerView pictures = publish.findViewById(R.id.rvImage);
        // Unlike pick, this waits for any started activity, and the choice is returned below
        // through the picker's static listener instead of through onActivityResult.
        tapUntil(pictures.getChildAt(0).findViewById(R.id.fiv), () -> shadowOf(publish).peekNextStartedActivity() != null);
        // a video from the gallery is re-encoded into the shared storage before it is published;
        // the encoded file's first frame is a small picture
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The source video is a short file in the cache whose registered metadata says 1920 by
        // 1080.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080");
        LocalMedia media = new LocalMedia();
        media.setPath(video.getPath());
        media.setMimeType("video/mp4");
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
        // getPublishPath gives the path where the screen writes the re-encoded copy; metadata and
        // a frame can only be registered for that path once it is known.
        String encoded = BasePublishActivity.getPublishPath((BasePublishActivity) publish);
        assertTrue(encoded.contains("CELL_VID_"));
        // The encoded copy reports 12 by 8 with rotation 0, and its frame at time 0 is a 12 by 8
        // blue bitmap, so a cover can be taken from it.
        ShadowMediaMetadataRetriever.addMetadata(encoded, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "12");
        ShadowMediaMetadataRetriever.addMetadata(encoded, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "8");
        ShadowMediaMetadataRetriever.addMetadata(encoded, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        Bitmap frame = Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLUE);
        ShadowMediaMetadataRetriever.addFrame(encoded, 0, frame);
        // Publishing waits until the screen has switched the media's path to the encoded file.
        assertTrue(AppDriver.waitFor(() -> media.getPath().equals(encoded)));
        AppDriver.tap(publish.findViewById(R.id.tvPublish));
        assertTrue(AppDriver.waitFor(publish::isFinishing));

        // The post list is read through the other ApiClient, whose name must be written out
        // because app.network.api.ApiClient is imported; the first entry is taken as the new post.
        DynamicListBean post = app.network.ApiClient.getInstance().apiService
                .listDynamics(new RecommendRequestBean()).blockingFirst().getData().get(0);
        assertArrayEquals(Files.readAllBytes(video.toPath()), server.getObject(post.getVideoUrl()));
        assertTrue(server.getObject(post.getVideoimageUrl()).length > 0);
        // The width is 12, from the encoded file's metadata, not 1920 from the source.
        assertEquals("12", post.getWidth());
    }

    /**
     * Taps the view that opens the picker and answers it with one small PNG, as PictureSelector
     * returns its choice to onActivityResult.
     */
    private static File pick(Activity screen, View opener, String name) throws IOException, ReflectiveOperationException {
        tapUntil(opener, () -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        // Taking the started intent consumes it; passing it back to receiveResult lets the screen
        // match the request code it used.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        LocalMedia media = picture(name);
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // idle runs the screen's result handling and the work it posts before the file is
        // returned.
        AppDriver.idle();
        return new File(media.getPath());
    }

    /**
     * Taps until the picker opens: the picker ignores a tap within 800 ms of the last one, and
     * some screens drop taps within 500 ms of any other, so the tap is repeated as a user would.
     */
    private static void tapUntil(View opener, BooleanSupplier opened) throws ReflectiveOperationException {
        // the picker ignores a tap within its interval after the last one, whose time it keeps
        // across tests (and the clock starts again with each test)
        java.lang.reflect.Field lastClick = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        // An array holds the last tap time so the lambda can update it; starting at 0 makes the
        // first poll tap at once.
        long[] lastTap = {0};
        assertTrue(AppDriver.waitFor(() -> {
            // Taps are 900 ms apart, longer than both the picker's 800 ms window and the screens'
            // 500 ms window: with taps at 0 and 900 neither is dropped, and polls in between only
            // check opened.
            if (System.currentTimeMillis() - lastTap[0] >= 900) {
                lastTap[0] = System.currentTimeMillis();
                AppDriver.tap(opener);
            }
            return opened.getAsBoolean();
        }));
    }

    /** A small 8x6 PNG in the app's cache, as the picker hands it over. */
    static LocalMedia picture(String name) throws IOException {
        // The file is written to the app's cache, where the app can read it and the failed-upload
        // test can delete it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        // The red channel varies with the name's length, so files picked under different names can
        // differ in their bytes.
        bitmap.eraseColor(Color.rgb(name.length() * 20, 90, 160));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The compressed PNG bytes on disk are what the upload tests compare with the server's
            // copy.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // Path and real path both point at the file, and width and height match the 8 by 6 bitmap.
        media.setRealPath(file.getPath());
        media.setMimeType("image/png");
        media.setWidth(8);
        media.setHeight(6);
        return media;
    }

    /**
     * Reads the whole response at a URL, to check that the image URL built from a key serves the
     * uploaded bytes.
     */
    private static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }
}
