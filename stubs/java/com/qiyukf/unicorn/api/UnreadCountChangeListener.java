// Stand-in for the Qiyu customer-service SDK (com.qiyukf), an outside service: no service is reached.
package com.qiyukf.unicorn.api;

public interface UnreadCountChangeListener {
    void onUnreadCountChange(int count);
}
