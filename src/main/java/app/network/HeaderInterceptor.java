/*
 * OkHttp interceptor that rebuilds each outgoing request with fixed client credentials, channel
 * and app-version values, and the stored session token, then passes it down the chain.
 */
package app.network;

import android.util.Base64;

import com.tencent.mmkv.MMKV;

import java.io.IOException;

import app.common.util.AppInfo;
import app.cell.core.config.PrefKeys;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // NO_WRAP keeps the Base64 text on one line, because a line break inside a header value is
        // not allowed.
        String basic = "Basic " + Base64.encodeToString(("CLIENT_ID" + ":" + "CLIENT_SECRET").getBytes(), Base64.NO_WRAP);
        String token = MMKV.defaultMMKV().getString(PrefKeys.TOKEN, "");
        // header() replaces any value of the same name already set on the original request.
        Request newRequest = originalRequest.newBuilder()
                .header("Authorization",basic )
                .header("channel", AppInfo.getChannel())
                .header("appScheme","android")
                .header("appChannel", AppInfo.getChannel())
                .header("avers", AppInfo.getAppVersion())
                .header("token", token)
                .build();
        return chain.proceed(newRequest);
    }
}
