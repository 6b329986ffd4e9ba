package app.common.util;

/**
 * 手机号校验
 */
public final class PhoneUtil {

    private PhoneUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 11 digits starting with 1 and a second digit 3-9.
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
