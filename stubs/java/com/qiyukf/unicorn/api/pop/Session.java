// Stand-in for the Qiyu customer-service SDK (com.qiyukf), an outside service: no service is reached.
package com.qiyukf.unicorn.api.pop;

/** A conversation with one shop. */
public interface Session {
    String getContactId();

    String getContent();

    int getUnreadCount();

    long getTime();
}
