/*
 * Logging entry points whose bodies are empty, so calls have no effect.
 */
package app.common.util;

public class LogUtils {
    public static void logDebug(String tag, String text) {
    }

    public static void logInfo(String tag, String text) {
    }

}
