// Stand-in for com.umeng.socialize.media.UMImage of the Umeng share SDK (not served): a share
// thumbnail from a URL or a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public enum CompressStyle {
        SCALE, QUALITY
    }

    /** How the image is shrunk to the platform's size limit. */
    public CompressStyle compressStyle = CompressStyle.SCALE;

    private final String url;
    private final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }
}
