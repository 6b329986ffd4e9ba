package com.cynevik.cell;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cynevik.cell.business.mine.FeedBackActivity;
import com.cynevik.cell.business.mine.Feedback1Activity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import app.business.BusinessUtils;
import cell.server.StubServer;

/** Picture uploads through the OSS SDK to the stub server, from the screens that pick them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadTest {

    @Test
    public void feedbackUploadsItsPictureAndNamesIt() throws Exception {
        StubServer server = AppDriver.server();
        AppDriver.logIn("13900000421");
        // as SettingActivity calls FeedBackActivity.start(activity, "feedback", "", "")
        Activity types = AppDriver.launch(new Intent().setClassName("com.cynevik.cell", FeedBackActivity.class.getName())
                .putExtra("type", "feedback").putExtra("channel_type", "").putExtra("id", ""));
        View list = types.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(list, "问题反馈") != null));
        AppDriver.clickItem(list, "问题反馈");
        Activity form = AppDriver.next(types);
        assertEquals(Feedback1Activity.class, form.getClass());

        RecyclerView pictures = form.findViewById(R.id.rv);
        pictures.getChildAt(0).findViewById(R.id.fiv).performClick();
        File picture = pick(form, "feedback.png");
        ((EditText) form.findViewById(R.id.et)).setText("图片里的商品有划痕");
        AppDriver.show("upload-feedback", form.getWindow().getDecorView());
        int sent = server.getFeedback().size();
        form.findViewById(R.id.tvSubmit).performClick();
        assertTrue(AppDriver.waitFor(form::isFinishing));

        JsonObject received = server.getFeedback().get(sent);
        assertEquals("图片里的商品有划痕", received.get("context").getAsString());
        String key = received.get("image").getAsString();
        assertArrayEquals(Files.readAllBytes(picture.toPath()), server.getObject(key));
        assertArrayEquals(Files.readAllBytes(picture.toPath()), fetch(BusinessUtils.toImageUrl(key)));
    }

    /**
     * Answers the picker the screen just opened with one small PNG, as PictureSelector returns
     * its choice to onActivityResult.
     */
    private static File pick(Activity screen, String name) throws IOException {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(name.length() * 20, 90, 160));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/png");
        media.setWidth(8);
        media.setHeight(6);
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        AppDriver.idle();
        return file;
    }

    private static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }
}
