// Stand-in for UMeng share (com.umeng.socialize), an outside service: nothing leaves the device.
package com.umeng.socialize.media;

/** A link to share. */
public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        this.url = url;
    }
}
