// Stand-in for the Qiyu customer-service SDK (com.qiyukf), an outside service: no service is reached.
package com.qiyukf.unicorn.api;

/** Look of the consultation screen. */
public class UICustomization {
    /** Avatar URL shown beside the user's own messages. */
    public String rightAvatar;
}
