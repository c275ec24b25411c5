// Stand-in for com.umeng.socialize.media.UMMin of the Umeng share SDK (not served): a WeChat mini
// program card; the URL is the fallback page for old WeChat versions.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {

    private String path;
    private String userName;

    public UMMin(String url) {
        super(url);
    }

    /** The page opened inside the mini program. */
    public void setPath(String path) {
        this.path = path;
    }

    /** The mini program's original id. */
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
