package app.core.text;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 价格输入: digits with at most one point and two decimals, e.g. "12.50"; a leading point
 * becomes "0.".
 */
public class PriceInputFilter implements InputFilter {

    private static final int DECIMALS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (result.equals(".")) {
            return "0.";
        }
        if (!result.matches("\\d*(\\.\\d{0," + DECIMALS + "})?")) {
            // Rejects the new text and keeps what was there.
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
