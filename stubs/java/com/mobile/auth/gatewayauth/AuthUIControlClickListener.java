// Stand-in for the one-key (carrier number) login SDK (com.mobile.auth.gatewayauth), an outside service.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
