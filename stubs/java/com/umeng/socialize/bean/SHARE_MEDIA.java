// Stand-in for UMeng share (com.umeng.socialize), an outside service: nothing leaves the device.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    ALIPAY, QQ, QZONE, SINA, WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE
}
