/*
 * Stand-in for Alipay's AuthTask (account authorisation in com.alipay.sdk:alipaysdk-android).
 * The served SDK's AuthTask gives no answer under Robolectric, so the build leaves its class out
 * of the unpacked AAR (scripts/android-resources.sh) and uses this one. It answers as a user who
 * cancelled in Alipay (resultStatus 6001); only a test's own call to answerNext makes the next
 * authorisation give another answer.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class AuthTask {

    private static final AtomicReference<Map<String, String>> NEXT_ANSWER = new AtomicReference<>();

    public AuthTask(Activity activity) {
    }

    /** For tests: the answer (resultStatus, result, memo) that the next authV2 gives. */
    public static void answerNext(Map<String, String> answer) {
        NEXT_ANSWER.set(answer);
    }

    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> answer = NEXT_ANSWER.getAndSet(null);
        if (answer != null) {
            return answer;
        }
        Map<String, String> cancelled = new HashMap<>();
        cancelled.put("resultStatus", "6001");
        cancelled.put("result", "");
        cancelled.put("memo", "用户取消");
        return cancelled;
    }
}
