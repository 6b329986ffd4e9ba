/*
 * Opens the message centre through the Mine tab's icon and checks unread state and lists that come
 * from the server. openMessageCentre returns the Intent the icon started without running it, so a
 * test can launch it more than once. Relaunching shows how reading a list changes the centre's
 * counts. row climbs from a found text to its list item, so taps land on the whole row. A purchase
 * notice is then followed to its goods detail.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynevik.cell.business.mall.GoodsDetailActivity;
import com.cynevik.cell.business.mine.BuyNoticeActivity;
import com.cynevik.cell.business.mine.CommentAndAtActivity;
import com.cynevik.cell.business.mine.MessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The message centre, reached from the Mine tab: unread counts and the lists of the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageCentreTest {

    /** Logs in, opens the Mine tab and taps its message icon; returns the Intent it started. */
    private static Intent openMessageCentre(String phone) {
        AppDriver.logIn(phone);
        FragmentActivity main = AppDriver.launchMain();
        // The Mine tab is shown first, and pending work is run so the fragment tagged MINE_NEW
        // exists before it is looked up. If it is missing, getView fails with a
        // NullPointerException.
        AppDriver.tap(main.findViewById(R.id.ll_mine));
        AppDriver.idle();
        AppDriver.tap(main.getSupportFragmentManager().findFragmentByTag("MINE_NEW").getView().findViewById(R.id.iv_back));
        // getNextStartedActivity takes the Intent off the queue, and the caller launches it
        // itself.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void commentsAreListedAndThenRead() {
        Intent intent = openMessageCentre("13900000111");
        Activity centre = AppDriver.launch(intent);
        View root = centre.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(root, "欢迎使用") != null));
        AppDriver.show("message-centre", root);
        // A visible comment badge means the server reports unread comments before the list is
        // opened.
        assertTrue(AppDriver.waitFor(() -> centre.findViewById(R.id.tvCommentAndAtNum).getVisibility() == View.VISIBLE));
        assertTrue(AppDriver.find(root, "系统通知") != null);

        AppDriver.tap(centre.findViewById(R.id.clCommentAndAt));
        Activity comments = AppDriver.next(centre);
        assertEquals(CommentAndAtActivity.class, comments.getClass());
        View list = comments.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(list, "拼得真好") != null));
        AppDriver.show("message-comments", list);
        assertNotNull(AppDriver.find(list, "手办达人"));

        // the comment is read now: the centre no longer counts it
        Activity again = AppDriver.launch(intent);
        // The wait's result is not asserted; it only gives the new page time to load before the
        // badge is checked.
        AppDriver.waitFor(() -> AppDriver.find(again.getWindow().getDecorView(), "欢迎使用") != null);
        // GONE, not INVISIBLE: after the list was read, the badge must drop out of the layout.
        assertEquals(View.GONE, again.findViewById(R.id.tvCommentAndAtNum).getVisibility());
    }

    @Test
    public void purchaseNoticeOpensItsGoods() {
        Activity centre = AppDriver.launch(openMessageCentre("13900000112"));
        View root = centre.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(root, "交易助手") != null));
        // Taps the row item containing the title rather than the title text itself.
        AppDriver.tap(row(AppDriver.find(root, "交易助手")));
        Activity notices = AppDriver.next(centre);
        assertEquals(BuyNoticeActivity.class, notices.getClass());
        View list = notices.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(list, "您关注的商品已开售") != null));
        AppDriver.tap(row(AppDriver.find(list, "您关注的商品已开售")));
        Intent goods = shadowOf(notices).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        // The notice's link carries goods 1001 in the "id" extra.
        assertEquals("1001", goods.getStringExtra("id"));
    }

    /** The list row that holds a view. */
    private static View row(View view) {
        // Stops at the direct child of the RecyclerView, the row, and returns a view already in
        // that position unchanged. Without a RecyclerView ancestor, the cast eventually throws
        // ClassCastException.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
