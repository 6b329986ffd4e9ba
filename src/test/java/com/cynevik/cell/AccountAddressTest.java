/*
 * Robolectric test that walks the address screens like a user: from the main screen through
 * settings to the address list, then adding, checking and deleting an address. AppDriver does the
 * taps, screen hand-offs and waits. waitFor is used wherever the list must reload from the server
 * before its rows can be read.
 */
package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cynevik.cell.business.address.AddAddressActivity;
import com.cynevik.cell.business.address.AddressListActivity;
import com.cynevik.cell.business.address.EditAddressActivity;
import com.cynevik.cell.widgets.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Shipping addresses from Settings: add with the area picker and the phone check, default, delete. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountAddressTest {

    /**
     * Each form row is a compound cell with its text field inside under clearEditText, so the cell
     * id picks the row and the inner id picks the field.
     */
    private static void type(Activity screen, int cellId, String text) {
        ((EditText) screen.findViewById(cellId).findViewById(R.id.clearEditText)).setText(text);
    }

    /** Clicks as a user does, long after the last tap (the app's double-click guard lets it through). */
    private static void click(View view) {
        AppDriver.longAfterLastTap();
        AppDriver.tap(view);
        AppDriver.idle();
    }

    @Test
    public void addDefaultAddressThenDeleteIt() {
        // The main screen comes from AccountProfileTest's helper for this account, whose list is
        // expected to already hold 张三's address.
        Activity main = AccountProfileTest.mineTab("13800000004");
        AppDriver.tap(main.findViewById(R.id.iv_menu));
        Activity settings = AppDriver.next(main);
        AppDriver.tap(settings.findViewById(R.id.clShippingAddress));
        Activity list = AppDriver.next(settings);
        assertTrue(list instanceof AddressListActivity);
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(list.getWindow().getDecorView(), "张三") != null));

        AppDriver.tap(list.findViewById(R.id.tvAddressAdd));
        Activity add = AppDriver.next(list);
        assertTrue(add instanceof AddAddressActivity);
        type(add, R.id.cellName, "李四");
        // A seven-digit number must fail the phone check: saving shows the app's own
        // please_check_the_phone_number text, and the screen stays open.
        type(add, R.id.cellPhone, "1390000");
        ((EditText) add.findViewById(R.id.etDetailsAddress)).setText("长安街1号");
        click(add.findViewById(R.id.tvSave));
        assertEquals(add.getString(R.string.please_check_the_phone_number), ShadowToast.getTextOfLatestToast());

        type(add, R.id.cellPhone, "13900000000");
        // The area picker opens as a dialog, and confirming its preselected choice is what later
        // yields 北京市东城区 in the detail line.
        click(add.findViewById(R.id.cellArea).findViewById(R.id.tvArea));
        Dialog picker = AppDriver.dialog();
        assertTrue(AppDriver.click(picker.getWindow().getDecorView(), "确定"));
        ((SwitchButton) add.findViewById(R.id.cellSwitch).findViewById(R.id.switchButton)).setChecked(true);
        AppDriver.show("add-address", add.getWindow().getDecorView());
        click(add.findViewById(R.id.tvSave));
        // A valid save closes the add screen.
        assertTrue(AppDriver.waitFor(add::isFinishing));

        // the list reloads from the server: the new address, now the default one
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(list.getWindow().getDecorView(), "李四") != null));
        AppDriver.show("address-list", list.getWindow().getDecorView());
        View newRow = rowOf(list, "李四");
        // The new default address shows the tvLabel badge and 张三's row must not, so only one row
        // is marked default.
        assertEquals(View.VISIBLE, newRow.findViewById(R.id.tvLabel).getVisibility());
        // The detail line joins the picked area with the typed street.
        assertEquals("北京市东城区长安街1号", ((android.widget.TextView) newRow.findViewById(R.id.tvDetails)).getText().toString());
        assertEquals(View.GONE, rowOf(list, "张三").findViewById(R.id.tvLabel).getVisibility());

        click(newRow);
        Activity edit = AppDriver.next(list);
        assertTrue(edit instanceof EditAddressActivity);
        // The third child of the edit screen's title bar is its right-hand action, which asks to
        // delete; the dialog is then confirmed with the sure string.
        click(((ViewGroup) edit.findViewById(R.id.titleBar)).getChildAt(2));
        assertTrue(AppDriver.click(AppDriver.dialog().getWindow().getDecorView(), edit.getString(R.string.sure)));
        // After the delete, the list reloads without 李四 while 张三 stays.
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(list.getWindow().getDecorView(), "李四") == null));
        assertFalse(AppDriver.find(list.getWindow().getDecorView(), "张三") == null);
    }

    /**
     * Climbs from the view holding the name to the list's direct child, the whole row, so that
     * row-level views such as tvLabel can be found; the name must be on screen.
     */
    private static View rowOf(Activity list, String name) {
        View view = AppDriver.find(list.getWindow().getDecorView(), name);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
