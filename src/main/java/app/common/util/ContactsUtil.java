/*
 * Reads all phone entries from the contacts provider and returns them as name and number pairs;
 * the caller must hold the READ_CONTACTS permission.
 */
package app.common.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.cynevik.cell.entity.PhoneContactInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 读取通讯录 (needs READ_CONTACTS)
 */
public final class ContactsUtil {

    private ContactsUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Every phone number with its contact name; spaces and dashes are removed from the numbers.
     */
    public static List<PhoneContactInfoBean> getContacts(Context context) {
        List<PhoneContactInfoBean> contacts = new ArrayList<>();
        // Asks only for the display name and number columns, which are read back by position, 0
        // and 1, below.
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        // When the provider returns no cursor, the result is an empty list, not null.
        if (cursor == null) {
            return contacts;
        }
        try {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String number = cursor.getString(1);
                // Rows with no number are skipped, while a null name is passed through; whitespace
                // and dashes are removed, so "12-34 56" becomes "123456".
                if (number != null) {
                    contacts.add(new PhoneContactInfoBean(name, number.replaceAll("[\\s-]", "")));
                }
            }
        } finally {
            // Closes the cursor in finally so it is released even if reading a row throws.
            cursor.close();
        }
        return contacts;
    }
}
