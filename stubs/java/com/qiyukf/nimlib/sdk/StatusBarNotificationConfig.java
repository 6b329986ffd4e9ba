// Stand-in for the Qiyu customer-service SDK (com.qiyukf), an outside service: no service is reached.
package com.qiyukf.nimlib.sdk;

import android.app.Activity;

import com.qiyukf.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;

public class StatusBarNotificationConfig {
    public Class<? extends Activity> notificationEntrance;
    public NotificationExtraTypeEnum notificationExtraType;
}
