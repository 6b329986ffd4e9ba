// Stand-in for the Qiyu customer-service SDK (com.qiyukf), an outside service: no service is reached.
package com.qiyukf.nimlib.sdk.msg.constant;

public enum NotificationExtraTypeEnum {
    MESSAGE
}
