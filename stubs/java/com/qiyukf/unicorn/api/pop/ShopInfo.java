// Stand-in for the Qiyu customer-service SDK (com.qiyukf), an outside service: no service is reached.
package com.qiyukf.unicorn.api.pop;

/** A shop known from its messages. */
public interface ShopInfo {
    String getAccount();

    String getName();

    String getAvatar();
}
