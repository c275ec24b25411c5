// Stand-in for com.umeng.socialize.bean.SHARE_MEDIA of the Umeng share SDK (not served): the
// platforms the app shares to or signs in with, each with the package of its app.
package com.umeng.socialize.bean;

import java.util.Locale;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    SINA("com.sina.weibo"),
    QQ("com.tencent.mobileqq"),
    QZONE("com.tencent.mobileqq");

    private final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }

    public String getName() {
        return name().toLowerCase(Locale.US);
    }

    /** The package of the platform's own app, which must be installed to share or sign in. */
    public String getAppPackage() {
        return appPackage;
    }
}
