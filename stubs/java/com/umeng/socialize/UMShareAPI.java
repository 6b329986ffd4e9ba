// Stand-in for UMeng share (com.umeng.socialize), an outside service: nothing leaves the device.
// There is no platform app to log in with: getPlatformInfo answers onError, unless a test has
// handed it the profile to answer with (authorizeNext); deleteOauth has nothing to remove and
// answers onComplete.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI instance;
    private static Map<String, String> nextProfile;
    private UMShareConfig shareConfig = new UMShareConfig();

    /** For tests: the profile (openid, unionid, name, gender, iconurl) of the next authorisation. */
    public static void authorizeNext(Map<String, String> profile) {
        nextProfile = profile;
    }

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        shareConfig = config;
    }

    /** Results of platform apps' screens: none are ever started here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> profile = nextProfile;
        nextProfile = null;
        if (profile != null) {
            listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, profile);
            return;
        }
        listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE,
                new IllegalStateException("no " + platform + " app to authorize with"));
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<>());
    }
}
