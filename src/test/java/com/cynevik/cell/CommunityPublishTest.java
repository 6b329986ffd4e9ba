package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynevik.cell.business.publish.PublishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Publishing (centre button): a topic picked from the server's hot topics; without pictures or a video nothing is sent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunityPublishTest {

    @Test
    public void publishNeedsMediaAndTakesATopic() {
        AppDriver.logIn("13800000002");
        Activity main = AppDriver.launch(new Intent().setClassName("com.cynevik.cell", MainActivity.class.getName()));
        main.findViewById(R.id.llPublish).performClick();
        Activity publish = AppDriver.next(main);
        assertEquals(PublishActivity.class, publish.getClass());

        publish.findViewById(R.id.tvTopic).performClick();
        Intent pickTopic = shadowOf(publish).getNextStartedActivity();
        Activity topics = AppDriver.launch(pickTopic);
        View root = topics.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(root, "开箱晒单") != null));
        View row = AppDriver.find(root, "开箱晒单");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(publish).receiveResult(pickTopic, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        assertEquals("开箱晒单", ((TextView) publish.findViewById(R.id.tvTopic)).getText().toString());

        publish.findViewById(R.id.tvPublish).performClick();
        assertEquals("请添加图片或视频", ShadowToast.getTextOfLatestToast());
        assertTrue(!publish.isFinishing());
    }
}
