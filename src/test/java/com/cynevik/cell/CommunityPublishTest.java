/*
 * Publishes a post from the centre button of the main screen. openPublisher logs in, taps
 * llPublish and expects PublishActivity. The first test picks a topic on a started page and hands
 * that page's result back by hand. It supplies the picture through the gallery's result listener,
 * types text, links two goods through addGoods, and publishes. It then reads user 9001's newest
 * post on the stub server. The second test publishes with no media and expects a toast, the page
 * still open and no new post.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.cynevik.cell.base.BasePublishActivity;
import com.cynevik.cell.business.publish.PublishActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/** Publishing from the centre button: a picture, text and a topic are uploaded and posted; without media nothing is sent. */
@RunWith(RobolectricTestRunner.class)
// the legacy graphics shadows read picture sizes without reaching into java.io internals
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class CommunityPublishTest {

    private static Activity openPublisher() {
        AppDriver.logIn("13800000002");
        Activity main = AppDriver.launchMain();
        AppDriver.tap(main.findViewById(R.id.llPublish));
        Activity publish = AppDriver.next(main);
        assertEquals(PublishActivity.class, publish.getClass());
        return publish;
    }

    /** "添加商品": a word searched on the goods page, a goods picked there; the publish page takes it when it shows again. */
    private static void addGoods(Activity publish, String word, String title) {
        AppDriver.tap(publish.findViewById(R.id.tvGoods));
        // Pausing the publish page before the search opens, and resuming it after a goods is
        // picked, gives the pause and resume a device would. The page takes the picked goods only
        // when it shows again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(publish);
        Activity search = AppDriver.next(publish);
        EditText input = search.findViewById(R.id.etSearchInput);
        input.setText(word);
        // The search runs from the keyboard's search action, as when the user presses the search
        // key.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View root = search.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(root, title) != null));
        assertTrue(AppDriver.clickItem(root, title));
        // Picking a result closes the search page, which hands the goods back.
        assertTrue(search.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(publish);
        AppDriver.idle();
    }

    @Test
    public void publishAPictureWithATopic() throws Exception {
        Activity publish = openPublisher();

        AppDriver.tap(publish.findViewById(R.id.tvTopic));
        Intent pickTopic = shadowOf(publish).getNextStartedActivity();
        Activity topics = AppDriver.launch(pickTopic);
        View root = topics.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(root, "开箱晒单") != null));
        View row = AppDriver.find(root, "开箱晒单");
        // Climbs from the label to the list's direct child, the row itself, so the tap reaches the
        // row's click handler and not just the text.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        AppDriver.tap(row);
        // The topic page's result is not passed back on its own here; receiveResult delivers its
        // result code and Intent to the publish page for the Intent it started.
        shadowOf(publish).receiveResult(pickTopic, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        assertEquals("开箱晒单", ((TextView) publish.findViewById(R.id.tvTopic)).getText().toString());

        // the picture the user picks in the gallery
        new BasePublishActivity.MediaResultListener((BasePublishActivity) publish).onResult(Collections.singletonList(UploadTest.picture("pick.png")));
        ((EditText) publish.findViewById(R.id.etContent)).setText("今天的新收获");
        // two goods linked to the post, one after the other
        addGoods(publish, "星空", "星空系列手办");
        addGoods(publish, "机甲", "机甲拼装模型");
        RecyclerView goods = publish.findViewById(R.id.rvGoods);
        // Two items show that the second goods was added after the first and did not replace it.
        assertEquals(2, goods.getAdapter().getItemCount());

        // The count before publishing lets the wait detect exactly one new post.
        int before = AppDriver.server().getPostsOf("9001").size();
        AppDriver.tap(publish.findViewById(R.id.tvPublish));
        assertTrue(AppDriver.waitFor(() -> AppDriver.server().getPostsOf("9001").size() == before + 1));
        List<JsonObject> mine = AppDriver.server().getPostsOf("9001");
        // The newest post is the last in the list.
        JsonObject post = mine.get(mine.size() - 1);
        assertEquals("今天的新收获", post.get("context").getAsString());
        assertEquals("开箱晒单", post.get("topicName").getAsString());
        assertEquals("8", post.get("width").getAsString());
        // The goods ids keep the order they were added: 1001, then 1002.
        assertEquals("1001,1002", post.get("goodsIds").getAsString());
        // images must name an object the stub server holds, so the picture was uploaded before the
        // post was sent.
        assertNotNull(AppDriver.server().getObject(post.get("images").getAsString()));
        // The page closes only after the post succeeds, so this wait follows the server's answer.
        assertTrue(AppDriver.waitFor(publish::isFinishing));
    }

    @Test
    public void publishWithoutMediaSendsNothing() {
        Activity publish = openPublisher();
        int before = AppDriver.server().getPostsOf("9001").size();
        AppDriver.tap(publish.findViewById(R.id.tvPublish));
        // With neither picture nor video, the only result is this toast.
        assertEquals("请添加图片或视频", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
        // The post count is unchanged, so no request reached the server.
        assertEquals(before, AppDriver.server().getPostsOf("9001").size());
    }
}
