/*
 * Drives profile editing from the Mine tab of a logged-in user and checks that each change comes
 * back from the server or the stored user info. mineTab is also the entry other tests use to reach
 * the Mine tab, and interestRow turns the interests list into tappable rows.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;

import com.cynevik.cell.business.mine.fragments.SelectSexBottomSheetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.business.BusinessUtils;

/** Editing the profile from the Mine tab: what is saved comes back from the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountProfileTest {

    /** The Mine tab of a logged-in user, as MainActivity shows it. */
    static Activity mineTab(String phone) {
        AppDriver.server();
        AppDriver.logIn(phone);
        Activity main = AppDriver.launchMain();
        AppDriver.tap(main.findViewById(R.id.ll_mine));
        // The Mine tab builds its views after the user info loads, so the edit button is waited
        // for rather than looked up once.
        assertTrue(AppDriver.waitFor(() -> main.findViewById(R.id.tvEditInfo) != null));
        return main;
    }

    @Test
    public void editProfileSavesNameGenderIntroductionAndInterests() {
        Activity main = mineTab("13800000003");
        AppDriver.tap(main.findViewById(R.id.tvEditInfo));
        Activity edit = AppDriver.next(main);

        AppDriver.tap(edit.findViewById(R.id.clName));
        Activity name = AppDriver.next(edit);
        ((EditText) name.findViewById(R.id.clearEditText)).setText("手办收藏家");
        // the title bar's right part saves
        AppDriver.tap(((ViewGroup) name.findViewById(R.id.titleBar)).getChildAt(2));
        TextView shownName = edit.findViewById(R.id.tvName);
        assertTrue(AppDriver.waitFor(() -> "手办收藏家".contentEquals(shownName.getText())));

        AppDriver.tap(edit.findViewById(R.id.clGender));
        // Lets the bottom sheet's fragment transaction commit; the fragment is then found by its
        // class's simple name as tag.
        AppDriver.idle();
        Dialog sheet = ((DialogFragment) ((FragmentActivity) edit).getSupportFragmentManager()
                .findFragmentByTag(SelectSexBottomSheetFragment.class.getSimpleName())).getDialog();
        // Choosing male saves through the server, so the stored gender is polled for.
        AppDriver.tap(sheet.findViewById(R.id.tvMale));
        // 0 is male
        assertTrue(AppDriver.waitFor(() -> BusinessUtils.getUserInfo().getGender() == 0));
        AppDriver.show("edit-info", edit.getWindow().getDecorView());
        assertEquals("男", ((TextView) edit.findViewById(R.id.tvGender)).getText().toString());
        assertEquals("手办收藏家", BusinessUtils.getUserInfo().getNickname());
        // an edit sends only what it changes: personalised recommendations stay on
        assertEquals(1, BusinessUtils.getUserInfo().getRecomSwitch());

        AppDriver.tap(edit.findViewById(R.id.clPersonalSign));
        Activity sign = AppDriver.next(edit);
        ((EditText) sign.findViewById(R.id.et)).setText("爱收集手办");
        AppDriver.tap(((ViewGroup) sign.findViewById(R.id.titleBar)).getChildAt(2));
        TextView introduction = edit.findViewById(R.id.tvIntroduction);
        assertTrue(AppDriver.waitFor(() -> "爱收集手办".contentEquals(introduction.getText())));

        // my interests: the one picked is kept on the server and shown checked when reopened
        AppDriver.tap(edit.findViewById(R.id.clMyInterest));
        // The Intent is kept so the same screen can be launched a second time after saving.
        Intent interestsIntent = org.robolectric.Shadows.shadowOf(edit).getNextStartedActivity();
        Activity interests = AppDriver.launch(interestsIntent);
        AppDriver.tap(interestRow(interests, 2));
        AppDriver.tap(interests.findViewById(R.id.tvFinish));
        // The interests screen finishes itself once the save has succeeded.
        assertTrue(AppDriver.waitFor(interests::isFinishing));
        Activity reopened = AppDriver.launch(interestsIntent);
        // A new instance from the same Intent loads the selection from the server, so row 2's
        // visible check mark shows it was kept.
        assertEquals(View.VISIBLE, interestRow(reopened, 2).findViewById(R.id.ivChecked).getVisibility());
    }

    /** A row of the interests list (手办, 模型, 盲盒), once the server's list is shown. */
    private static View interestRow(Activity screen, int position) {
        // Waits for the server's three interests, then measures and lays the list out at 480 by
        // 800 so view holders exist; without a layout the position lookup returns null.
        RecyclerView list = screen.findViewById(R.id.rv);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 3));
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
