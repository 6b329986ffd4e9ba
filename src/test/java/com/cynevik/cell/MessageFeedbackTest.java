/*
 * Submits feedback and a goods report through the reasons list. Each test starts FeedBackActivity
 * with the extras a caller would pass. The test picks a reason row, which opens the form, and then
 * submits. Requests are checked on the server's recorded list. The count taken before the submit
 * is the index of the new entry, so leftovers from earlier submits are skipped.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cynevik.cell.business.mine.FeedBackActivity;
import com.cynevik.cell.business.mine.Feedback1Activity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import cell.server.StubServer;

/** Feedback, as Settings opens it: the server's reasons, the text, the submit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageFeedbackTest {

    @Test
    public void feedbackIsSentOnlyWithText() {
        // The server is kept, because its getFeedback list is the only place the sent request can
        // be read.
        StubServer server = AppDriver.server();
        AppDriver.logIn("13900000141");
        // as SettingActivity calls FeedBackActivity.start(activity, "feedback", "", "")
        Activity types = AppDriver.launch(new Intent().setClassName("com.cynevik.cell", FeedBackActivity.class.getName())
                .putExtra("type", "feedback").putExtra("channel_type", "").putExtra("id", ""));
        View list = types.getWindow().getDecorView();
        // Waits for the reasons the server returns before choosing one.
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(list, "问题反馈") != null));
        AppDriver.show("feedback-types", list);
        AppDriver.tap(row(AppDriver.find(list, "问题反馈")));
        Activity form = AppDriver.next(types);
        assertEquals(Feedback1Activity.class, form.getClass());

        // The entries before the submit; with 0 recorded, the new one is read at index 0.
        int sent = server.getFeedback().size();
        AppDriver.tap(form.findViewById(R.id.tvSubmit));
        assertEquals("请留下您的宝贵意见…", ShadowToast.getTextOfLatestToast());
        // A feedback with no text is refused with a toast, and the server's list stays the same
        // size.
        assertEquals(sent, server.getFeedback().size());

        ((EditText) form.findViewById(R.id.et)).setText("搜索结果加载很慢");
        AppDriver.show("feedback-form", form.getWindow().getDecorView());
        AppDriver.tap(form.findViewById(R.id.tvSubmit));
        // The form closes only after a submit the server accepted, so its finishing is the signal
        // to read the toast and the request.
        assertTrue(AppDriver.waitFor(form::isFinishing));
        assertEquals("意见反馈成功", ShadowToast.getTextOfLatestToast());
        JsonObject received = server.getFeedback().get(sent);
        // The chosen reason is sent as reasonType "2" and the typed text as context.
        assertEquals("2", received.get("reasonType").getAsString());
        assertEquals("搜索结果加载很慢", received.get("context").getAsString());
        // the list of reasons closes with it
        assertTrue(AppDriver.waitFor(types::isFinishing));
    }

    @Test
    public void goodsReportNamesTheGoodsAndItsShop() {
        StubServer server = AppDriver.server();
        AppDriver.logIn("13900000142");
        // as the goods page's menu calls FeedBackActivity.start(activity, "report", "4", goodsId + "," + shopId)
        Activity reasons = AppDriver.launch(new Intent().setClassName("com.cynevik.cell", FeedBackActivity.class.getName())
                .putExtra("type", "report").putExtra("channel_type", "4").putExtra("id", "1001,2001"));
        View list = reasons.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(list, "假冒商品") != null));
        AppDriver.tap(row(AppDriver.find(list, "假冒商品")));
        // Unlike feedback, a report is checked without typing any text.
        Activity form = AppDriver.next(reasons);

        int sent = server.getFeedback().size();
        // a report may go without text
        AppDriver.tap(form.findViewById(R.id.tvSubmit));
        assertTrue(AppDriver.waitFor(form::isFinishing));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        JsonObject received = server.getFeedback().get(sent);
        assertEquals("1001", received.get("channelId").getAsString());
        assertEquals("2001", received.get("relatedId").getAsString());
        // For a report, the reason is sent by its name and not as a type code.
        assertEquals("假冒商品", received.get("reason").getAsString());
    }

    /** The list row that holds a view. */
    private static View row(View view) {
        // Climbs to the direct child of the RecyclerView. Without such an ancestor the cast throws
        // ClassCastException.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
