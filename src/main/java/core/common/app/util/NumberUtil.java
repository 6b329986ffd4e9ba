package core.common.app.util;

/**
 * 数字解析
 */
public final class NumberUtil {

    private NumberUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Text that is not a whole number gives 0.
     */
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
