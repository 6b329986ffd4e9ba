/*
 * Formats prices for display.
 */
package app.core.lib.util;

import java.text.DecimalFormat;

/**
 * 价格显示
 */
public final class PriceUtil {

    private PriceUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Drops trailing zeros: 99.0 gives "99", 99.50 gives "99.5".
     */
    public static String formatPrice(double price) {
        // Keeps at most two decimals, rounded, so 9.999 gives "10".
        return new DecimalFormat("0.##").format(price);
    }
}
