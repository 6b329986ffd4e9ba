/*
 * Converts between comma-separated text and string lists: split turns text into a new list and
 * join turns any list back into text. Every other method forwards to one of these two with the
 * comma separator.
 */
package app.common.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 字符串与列表互转: comma-separated text (image keys, ids, and the "d,h,m,s" countdowns of
 * TimeUtils) to lists and back. ListUtil / ListUtils are the same class.
 */
public final class DurationUtils {

    private static final String SEPARATOR = ",";

    private DurationUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Splits text at the separator; null or empty text gives an empty list.
     */
    public static List<String> split(String text, String separator) {
        if (text == null || text.isEmpty()) {
            return new ArrayList<>();
        }
        // Pattern.quote makes the separator literal, so "|" or "." are not read as regex. Copying
        // into an ArrayList gives a list that can grow, unlike Arrays.asList. String.split drops
        // trailing empty parts: "a,,b," gives [a, , b].
        return new ArrayList<>(Arrays.asList(text.split(java.util.regex.Pattern.quote(separator))));
    }

    public static List<String> split(String text) {
        return split(text, SEPARATOR);
    }

    public static List<String> splitToList(String text) {
        return split(text);
    }

    public static List<String> toList(String text) {
        return split(text);
    }

    public static List<String> splitByComma(String text) {
        return split(text);
    }

    public static List<String> splitParts(String text) {
        return split(text);
    }

    public static List<String> splitImages(String text) {
        return split(text);
    }

    public static List<String> splitIds(String text) {
        return split(text);
    }

    public static List<String> toStringList(String text) {
        return split(text);
    }

    /**
     * Returns the same list as split, but with a raw type.
     */
    public static List parseList(String text) {
        return split(text);
    }

    /**
     * Joins the items with the separator; null gives "".
     */
    public static String join(List<?> list, String separator) {
        if (list == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            // StringBuilder.append(Object) writes null items as "null". An empty list gives "",
            // and [a, b] gives "a,b".
            builder.append(list.get(i));
        }
        return builder.toString();
    }

    public static String join(List<?> list) {
        return join(list, SEPARATOR);
    }

    public static String joinToString(List<?> list) {
        return join(list);
    }

    public static String listToString(List<?> list) {
        return join(list);
    }
}
