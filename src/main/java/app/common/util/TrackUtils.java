/*
 * Forwards analytics events and page sessions to Umeng's MobclickAgent. The onEvent and
 * trackEventWithParams methods only forward to the two trackEvent methods.
 */
package app.common.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 友盟统计: events and page sessions
 */
public final class TrackUtils {

    private TrackUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void trackEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void trackEvent(Context context, String eventId, Map<String, Object> params) {
        // The params map is handed to MobclickAgent.onEventObject unchanged, keyed by parameter
        // name.
        MobclickAgent.onEventObject(context, eventId, params);
    }

    public static void trackEventWithParams(Context context, String eventId, Map<String, Object> params) {
        trackEvent(context, eventId, params);
    }

    public static void onEvent(Context context, String eventId) {
        trackEvent(context, eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, Object> params) {
        trackEvent(context, eventId, params);
    }

    /**
     * Pair each pageStart with a pageEnd for the same context, since MobclickAgent.onResume and
     * onPause mark the start and end of a session.
     */
    public static void pageStart(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void pageEnd(Context context) {
        MobclickAgent.onPause(context);
    }
}
