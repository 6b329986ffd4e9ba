/*
 * Formats times relative to now and to the start of today, splits durations into day, hour, minute
 * and second counts, and parses dates. The relative formats depend on getTodayStart, which uses
 * the default time zone. Every format goes through the private format helper with Locale.CHINA.
 */
package app.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类: relative times for posts and comments, and countdown parts "d,h,m,s" (split them
 * with DurationUtils.split).
 */
public final class TimeUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private TimeUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 相对时间: 刚刚, x分钟前, x小时前, 昨天 HH:mm, MM-dd this year, else yyyy-MM-dd.
     */
    public static String formatTime(long millis) {
        long now = System.currentTimeMillis();
        long diff = now - millis;
        // A time in the future gives a negative diff, so it also shows as 刚刚.
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            // Integer division rounds down: 119 seconds ago gives 1分钟前.
            return diff / MINUTE + "分钟前";
        }
        // Times from one hour ago back to midnight are counted in whole hours, so 150 minutes ago
        // gives 2小时前. Earlier times fall through to the next checks even when they are under 24
        // hours old.
        if (millis >= getTodayStart()) {
            return diff / HOUR + "小时前";
        }
        // The 24 hours before today's start count as yesterday.
        if (millis >= getTodayStart() - DAY) {
            return "昨天 " + format(millis, "HH:mm");
        }
        Calendar calendar = Calendar.getInstance();
        // The current year is read before the calendar is moved to millis, and then compared with
        // the year of that time.
        int year = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(millis);
        return format(millis, calendar.get(Calendar.YEAR) == year ? "MM-dd" : "yyyy-MM-dd");
    }

    /**
     * 消息时间: HH:mm today, else MM-dd.
     */
    public static String formatDate(long millis) {
        return format(millis, millis >= getTodayStart() ? "HH:mm" : "MM-dd");
    }

    public static String formatTimestamp(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    /**
     * 倒计时: "d,h,m,s" without padding, e.g. 90061000 ms gives "1,1,1,1".
     */
    public static String formatDuration(long millis) {
        // Negative input is clamped to 0 and gives "0,0,0,0". Sub-second remainders are dropped,
        // so 1999 ms gives "0,0,0,1".
        long seconds = Math.max(0, millis / 1000);
        return seconds / 86400 + "," + seconds % 86400 / 3600 + "," + seconds % 3600 / 60 + "," + seconds % 60;
    }

    public static String formatMillis(long millis) {
        return formatDuration(millis);
    }

    public static String formatCountDown(long millis) {
        return formatDuration(millis);
    }

    public static String formatCountdown(long millis) {
        return formatDuration(millis);
    }

    public static long getTodayStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long getTomorrowStart() {
        return getTodayStart() + DAY;
    }

    /**
     * Parses the text with the pattern; 0 when it does not match.
     */
    public static long parseToMillis(String text, String pattern) {
        try {
            // DateFormat.parse can stop after a leading match, so trailing text after a valid date
            // does not cause the 0 result.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
