package app.common.util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期与数字格式化 (DateUtils is the same class)
 */
public final class DateUtils2 {

    private DateUtils2() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Formats epoch milliseconds with the pattern, e.g. "yyyy-MM-dd".
     */
    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Text holding epoch milliseconds is formatted; any other text is returned as it is.
     */
    public static String formatDate(String millis, String pattern) {
        if (millis == null || !millis.trim().matches("\\d+")) {
            return millis;
        }
        return formatDate(Long.parseLong(millis.trim()), pattern);
    }

    public static String format(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    public static String formatTime(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    public static String formatTime(String millis, String pattern) {
        return formatDate(millis, pattern);
    }

    public static String formatMillis(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    public static String formatDateText(String millis, String pattern) {
        return formatDate(millis, pattern);
    }

    /**
     * 数量显示: below 10000 as is, above in 万 with one decimal, e.g. "12345" gives "1.2w".
     * Text that is not a number is returned as it is.
     */
    public static String formatCount(String count) {
        long value;
        try {
            value = Long.parseLong(count.trim());
        } catch (RuntimeException e) {
            return count;
        }
        if (value < 10000) {
            return String.valueOf(value);
        }
        return new DecimalFormat("0.#").format(value / 10000.0) + "w";
    }

    public static String formatNumber(String count) {
        return formatCount(count);
    }

    public static int toInt(String text) {
        return Integer.parseInt(text.trim());
    }

    /**
     * Comma-joined items
     */
    public static String listToString(List<String> list) {
        return DurationUtils.join(list);
    }
}
