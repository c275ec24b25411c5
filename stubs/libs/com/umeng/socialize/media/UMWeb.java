// Stand-in for com.umeng.socialize.media.UMWeb of the Umeng share SDK (not served): a shared web
// page.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
        super(url);
    }
}
