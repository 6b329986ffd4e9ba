/*
 * Splits a URL's query string into a map of decoded keys and values, skipping any fragment.
 */
package app.cell.core.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * URL 工具类
 */
public final class UrlUtils {

    private UrlUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 解析 URL 中的查询参数, e.g. "a://b?id=1&exhId=" gives {id=1, exhId=""}.
     * A URL without '?' gives an empty map; a key without '=' maps to "".
     */
    public static Map<String, String> parseParams(String url) {
        Map<String, String> params = new HashMap<>();
        if (url == null) {
            return params;
        }
        int start = url.indexOf('?');
        if (start < 0) {
            return params;
        }
        // Dropping everything from '#' keeps a fragment out of the last value: "?a=1#top" gives
        // a=1.
        String query = url.substring(start + 1);
        int fragment = query.indexOf('#');
        if (fragment >= 0) {
            query = query.substring(0, fragment);
        }
        for (String pair : query.split("&")) {
            // Empty pieces such as the middle of "a=1&&b=2" are skipped.
            if (pair.isEmpty()) {
                continue;
            }
            // Only the first '=' splits, so "k=a=b" gives value "a=b".
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // A repeated key keeps its last value.
            params.put(decode(key), decode(value));
        }
        return params;
    }

    private static String decode(String text) {
        try {
            // Turns '+' into a space; a malformed escape returns the raw text.
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
