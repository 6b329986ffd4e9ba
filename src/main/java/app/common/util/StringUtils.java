package app.common.util;

import java.text.DecimalFormat;
import java.util.Random;

/**
 * 字符串工具类
 */
public final class StringUtils {


    /**
     * Static-only class; instantiation throws.
     */
    private StringUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    /**
     * Compares two CharSequences, returning {@code true} if they represent
     * equal sequences of characters.
     * <p>
     * <p>{@code null}s are handled without exceptions. Two {@code null}
     * references are considered to be equal. The comparison is <b>case
     * sensitive</b>.</p>
     *
     * @param cs1 the first CharSequence, may be {@code null}
     * @param cs2 the second CharSequence, may be {@code null}
     * @return {@code true} if the CharSequences are equal (case-sensitive),
     * or both {@code null}
     */
    public static boolean equalsCharSequence(final CharSequence cs1, final CharSequence cs2) {
        if (cs1 == cs2) {
            return true;
        }
        if (cs1 == null || cs2 == null) {
            return false;
        }
        int length;
        // The length check comes before the String fast path and before the character-by-character
        // comparison for other CharSequence types.
        if (cs1.length() != (length = cs2.length())) {
            return false;
        }
        if (cs1 instanceof String && cs2 instanceof String) {
            return cs1.equals(cs2);
        }
        for (int i = 0; i < length; i++) {
            if (cs1.charAt(i) != cs2.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares two Strings, and returns {@code true} if they represent
     * equal sequences of characters, ignoring case.
     * <p>
     * <p>{@code null}s are handled without exceptions. Two {@code null}
     * references are considered equal. Comparison is case insensitive.</p>
     *
     * @param string1 the first String, may be {@code null}
     * @param string2 the second String, may be {@code null}
     * @return {@code true} if the Strings are equal (case-insensitive),
     * or both {@code null}
     */
    public static boolean equalsIgnoreCaseNullSafe(final String string1, final String string2) {
        return string1 == null ? string2 == null : string1.equalsIgnoreCase(string2);
    }

    /**
     * 隐藏银行卡号
     */
    public static String maskBankCard(String str) {
        // Strings of four characters or fewer are returned unmasked, since they would show nothing
        // hidden.
        if (isEmpty(str) || str.length() <= 4) {
            return str;
        }

        return "****  ****  ****  " + str.substring(str.length() - 4, str.length());
    }

    /**
     * 隐藏身份证号码内部信息
     */
    public static String maskIdCardInner(String str) {
        if (isEmpty(str) || (!(str.length() == 15) && !(str.length() == 18))) {
            return str;
        }

        // For 15 characters the middle 11 are covered with 11 stars; for 18 characters the middle
        // 14 are covered with 14 stars.
        String newStr = str.length() == 15 ? "***********" : "**************";
        // replace acts on every occurrence of the middle substring, not just on that position, so
        // a string with repeated content can be masked differently.
        return str.replace(str.substring(2, str.length() - 2), newStr);
    }

    /**
     * 隐藏身份证号码外部信息
     */
    public static String maskIdCardOuter(String str) {
        if (isEmpty(str) || (!(str.length() == 15) && !(str.length() == 18))) {
            return str;
        }

        String newStr = str.length() == 15 ? "***********" : "**************";
        // Keeps only the first and last characters; this uses the same occurrence-based replace as
        // above.
        return str.replace(str.substring(1, str.length() - 1), newStr);
    }

    /**
     * 隐藏手机号码内部信息
     */
    public static String maskPhone(String str) {
        if (isEmpty(str) || str.length() != 11) {
            return str;
        }

        // For 11 digits the middle four are replaced, for example 13812345678 becomes 138****5678.
        return str.replace(str.substring(3, str.length() - 4), "****");
    }

    /**
     * 产生随机字符串
     */
    public static String randomAlphanumeric(int length) {
        // java.util.Random is used, so the output is not suitable where the value has to be
        // unpredictable.
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

        // A zero or negative length returns an empty string.
        for (int index = 0; index < length; index++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }

        return sb.toString();
    }

    /**
     * Returns {@code true} if the given string is null or is the empty string.
     * <p>
     * <p>Consider normalizing your string references with {@link #nullToEmpty}.
     * If you do, you can use {@link android.text.TextUtils#isEmpty(CharSequence)} to do the weaker nullness check.
     * </p>
     *
     * @param s a string reference to check
     * @return {@code true} if the string is null or is the empty string
     */
    public static boolean isEmpty(final CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * Returns {@code true} if a string is null, empty or contains only whitespace.
     * <p>
     * StringUtils.isBlank(null)      = true
     * StringUtils.isBlank("")        = true
     * StringUtils.isBlank(" ")       = true
     * StringUtils.isBlank("bob")     = false
     * StringUtils.isBlank("  bob  ") = false
     * </p>
     *
     * @param cs the String to check, may be null
     * @return {@code true} if the String is null, empty or whitespace only
     */
    public static boolean isBlank(final String cs) {
        if (cs == null) {
            return true;
        }

        int strLen;
        if ((strLen = cs.length()) == 0) {
            return true;
        }

        // Uses Character.isWhitespace, which differs from trim() in isTrimmedEmpty: trim removes
        // every char up to U+0020, including control characters.
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns {@code true} if the given string is null, empty or all whitespace.
     * <p>
     * The whitespace characters are those removed by {@link String#trim()}.
     *
     * @param string a string reference to check
     * @return {@code true} if the string is null, empty or all whitespace
     */
    public static boolean isTrimmedEmpty(final String string) {
        return string == null || string.trim().length() == 0;
    }

    /**
     * 保留一位小数点
     */
    public static String formatOneDecimal(double number) {
        // DecimalFormat rounds using HALF_EVEN by default.
        return new DecimalFormat("0.0").format(number);
    }

    /**
     * 保留两位小数点
     */
    public static String formatTwoDecimals(double number) {
        return new DecimalFormat("0.00").format(number);
    }

    /**
     * Gets a CharSequence length.
     * If the CharSequence is null, it's length is returned as 0.
     * Null-safe convenience method.
     *
     * @param cs a CharSequence of which we need a length, may be null
     * @return length of a CharSequence (0 if it's null)
     */
    public static int length2(final CharSequence cs) {
        return cs == null ? 0 : cs.length();
    }

    /**
     * <p>
     * Uncapitalizes a String, changing an upper case first character to lower case
     * by shifting it by ('a' - 'A'). No other letters are changed.
     * </p>
     *
     * @param str the String to uncapitalize, may be null
     * @return the uncapitalized String, {@code null} if null String input
     */
    public static String uncapitalize(final String str) {
        if (isEmpty(str) || !Character.isUpperCase(str.charAt(0)) ) {
            return str;
        }

        char chars[] = str.toCharArray();
        // Only a plain shift by 32 is applied, so this is correct for ASCII letters; other
        // uppercase letters are shifted by the same amount.
        chars[0] = (char)(chars[0] + ('a' - 'A'));
        return new String(chars);
    }

    /**
     * <p>Reverses the characters of a String.</p>
     * <p>
     * <p>A {@code null} String returns {@code null}.</p>
     *
     * @param str the String to reverse, may be null
     * @return the reversed String, {@code null} if null String input
     */
    public static String reverse(final String str) {
        int len;
        // Null, empty and single-character strings are returned as they are.
        if ( (len = length2(str)) <= 1) {
            return str;
        }

        // Swaps pairs up to the midpoint; for an odd length the middle character stays in place.
        int mid = (len >> 1);
        char[] chars = str.toCharArray();
        char tmp;
        // Works on UTF-16 code units, so surrogate pairs come out reversed and broken.
        for (int i = 0; i < mid; i++) {
            tmp = chars[i];
            chars[i] = chars[len - i - 1];
            chars[len - i - 1] = tmp;
        }

        return new String(chars);
    }

    /**
     * <p>
     * Converts full-width characters in a String to half-width.
     * </p>
     *
     * @param input the String to convert, may be null
     * @return the modified String, {@code null} if null String input
     */
    public static String toHalfWidth(final String input) {
        if (isEmpty(input)) {
            return input;
        }

        char chars[] = input.toCharArray();
        int len = chars.length;
        for (int i = 0; i < len; i++) {
            // convert 0x3000 to 0x0020
            if (chars[i] == 0x3000) {
                chars[i] = 0x0020;
            } else if (0xFF01 <= chars[i] && chars[i] <= 0xFF5E) {
                // convert 0xFF01-0xFF5E to 0x0021-0x007E
                chars[i] -= 0xfee0;
            } else {
                chars[i] = chars[i];
            }
        }

        return new String(chars);
    }

    /**
     * <p>
     * Converts half-width characters in a String to full-width.
     * </p>
     *
     * @param input the String to convert, may be null
     * @return the modified String, {@code null} if null String input
     */
    public static String toFullWidth(final String input) {
        if (isEmpty(input)) {
            return input;
        }

        char chars[] = input.toCharArray();
        int len = chars.length;
        for (int i = 0; i < len; i++) {
            // convert 0x0020 to 0x3000
            if (chars[i] == 0x0020) {
                chars[i] = 0x3000;
            } else if (0x0021 <= chars[i] && chars[i] <= 0x007E) {
                // convert 0x0021-0x007E to 0xFF01-0xFF5E
                chars[i] += 0xfee0;
            } else {
                chars[i] = chars[i];
            }
        }

        return new String(chars);
    }

    /**
     * <p>
     * Capitalizes a String, changing a lower case first character to upper case
     * by shifting it by ('a' - 'A'). No other letters are changed.
     * A {@code null} input String returns {@code null}.
     * </p>
     *
     * @param str the String to capitalize, may be null
     * @return the capitalized String, {@code null} if null String input
     */
    public static String capitalize(final String str) {
        if (isEmpty(str) || !Character.isLowerCase(str.charAt(0)) ) {
            return str;
        }

        char chars[] = str.toCharArray();
        // The same ASCII-only shift applies here, but in the opposite direction.
        chars[0] = (char)(chars[0] - ('a' - 'A'));
        return new String(chars);
    }

    /**
     * Returns the given string if it is non-null; the empty string otherwise.
     *
     * @param string the string to test and possibly return
     * @return {@code string} if it is not {@code null}; the empty string otherwise
     */
    public static String nullToEmpty(final String string) {
        // Returns the same reference when the input is not null.
        return (string == null) ? "" : string;
    }
}
