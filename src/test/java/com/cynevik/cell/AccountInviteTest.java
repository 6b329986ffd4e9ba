/*
 * Checks the invite-code screens against a stub server seeded for this test. The user's own codes
 * are listed, then one code is rejected and another binds. A fresh bind screen then reads the
 * bound code back from the server and locks the field. Both bind screens talk to the same server
 * instance, so the later screen sees the earlier bind.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cynevik.cell.business.mine.BindInviteCodeActivity;
import com.cynevik.cell.business.mine.MyInviteCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Invite codes: the user's own codes, and binding a friend's code once. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountInviteTest {

    @Test
    public void myCodesAndBindingAFriendsCode() {
        AppDriver.server();
        AppDriver.logIn("13800000007");
        Activity mine = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MyInviteCodeActivity.class));
        // The list fills from a network answer, so the code's text is polled for rather than
        // looked up once.
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(mine.getWindow().getDecorView(), "CELL9001A") != null));
        AppDriver.show("my-invite-codes", mine.getWindow().getDecorView());

        Activity bind = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), BindInviteCodeActivity.class));
        EditText code = bind.findViewById(R.id.et);
        TextView button = bind.findViewById(R.id.tvBind);
        code.setText("INV9001");
        // The same field and button are reused: after a rejected code the screen stays usable for
        // a second try.
        AppDriver.tap(button);
        assertTrue(AppDriver.waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast())));
        code.setText("INV9002");
        AppDriver.tap(button);
        // Success is read from the button's label turning to the bound text, after which the
        // latest toast must be the success message.
        assertTrue(AppDriver.waitFor(() -> "已绑定".contentEquals(button.getText())));
        assertEquals("绑定邀请码成功", ShadowToast.getTextOfLatestToast());

        // opened again, the screen shows the bound code from the server
        Activity again = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), BindInviteCodeActivity.class));
        EditText shown = again.findViewById(R.id.et);
        assertTrue(AppDriver.waitFor(() -> "INV9002".contentEquals(shown.getText())));
        assertFalse(shown.isEnabled());
    }
}
