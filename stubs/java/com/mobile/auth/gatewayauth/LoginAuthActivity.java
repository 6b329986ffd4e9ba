// Stand-in for the one-key (carrier number) login SDK (com.mobile.auth.gatewayauth), an outside service.
// The SDK's login page; never started here, as no token can be had.
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
