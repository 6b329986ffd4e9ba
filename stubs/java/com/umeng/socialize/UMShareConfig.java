// Stand-in for UMeng share (com.umeng.socialize), an outside service: nothing leaves the device.
package com.umeng.socialize;

public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuthOnGetUserInfo) {
        this.needAuthOnGetUserInfo = needAuthOnGetUserInfo;
        return this;
    }

    public boolean isNeedAuthOnGetUserInfo() {
        return needAuthOnGetUserInfo;
    }
}
