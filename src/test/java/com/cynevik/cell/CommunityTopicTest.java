/*
 * Opens topic 301 for a logged-in member and waits until the topic's name and its participant
 * count are on screen. It then taps the follow status text and checks that the label changes from
 * 关注 to 已关注.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cynevik.cell.business.topic.TopicDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Topic detail (TopicDetailActivity): the topic and its posts from the server, and following it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class CommunityTopicTest {

    @Test
    public void topicShowsItsPostsAndCanBeFollowed() {
        AppDriver.logIn("13800000002");
        Activity main = AppDriver.launchMain();
        TopicDetailActivity.start(main, "301");
        Activity topic = AppDriver.next(main);
        View root = topic.getWindow().getDecorView();
        // Both texts are polled in one wait, so the snapshot and the assertion follow a complete
        // load.
        boolean shown = AppDriver.waitFor(() -> AppDriver.find(root, "开箱视频") != null && AppDriver.find(root, "2人参与") != null);
        AppDriver.show("topic", root);
        assertTrue(shown);

        TextView follow = topic.findViewById(R.id.tvStatus);
        assertEquals("关注", follow.getText().toString());
        AppDriver.tap(follow);
        // The wait's result is not asserted; the assertEquals after it reports the actual text if
        // the label never changes.
        AppDriver.waitFor(() -> "已关注".contentEquals(follow.getText()));
        assertEquals("已关注", follow.getText().toString());
    }
}
