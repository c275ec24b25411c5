package com.example.skn.framework.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.example.skn.framework.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide helpers: sizes, channel, popup placement, map apps, exit.
 */
public class AppUtil {
    /**
     * Manifest meta-data key that names the distribution channel.
     */
    private static final String CHANNEL_KEY = "UMENG_CHANNEL";

    private static final String GAODE_NAME = "高德地图";
    private static final String GAODE_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_NAME = "百度地图";
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    private static final String TENCENT_NAME = "腾讯地图";
    private static final String TENCENT_PACKAGE = "com.tencent.map";

    /**
     * The channel named in the manifest's meta-data, or "" when none is declared.
     */
    public static String getChannelName() {
        Context context = BaseApplication.getApp();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get(CHANNEL_KEY) != null) {
                return String.valueOf(metaData.get(CHANNEL_KEY));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int dip2px(float dp) {
        float density = BaseApplication.getApp().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int px2dip(float px) {
        float density = BaseApplication.getApp().getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Width of the default display as the window manager reports it.
     */
    public static int getWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return getScreenWidth(context);
        }
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        return size.x;
    }

    /**
     * Where to show contentView as a popup next to anchorView: {x, y, showUp}. The popup is put
     * below the anchor, or above it (showUp = 1) when there is not enough room below; x aligns
     * the popup's right edge with the screen's, callers shift it from there.
     */
    public static int[] calculatePopWindowPos(View anchorView, View contentView) {
        int[] windowPos = new int[3];
        int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        int anchorHeight = anchorView.getHeight();
        int screenHeight = getScreenHeight(anchorView.getContext());
        int screenWidth = getScreenWidth(anchorView.getContext());
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int windowHeight = contentView.getMeasuredHeight();
        int windowWidth = contentView.getMeasuredWidth();
        boolean showUp = screenHeight - anchorLoc[1] - anchorHeight < windowHeight;
        windowPos[0] = screenWidth - windowWidth;
        windowPos[1] = showUp ? anchorLoc[1] - windowHeight : anchorLoc[1] + anchorHeight;
        windowPos[2] = showUp ? 1 : 0;
        return windowPos;
    }

    /**
     * Display names of the installed map apps, in the order Gaode, Baidu, Tencent.
     */
    public static List<String> getMapList(Context context) {
        List<String> list = new ArrayList<>();
        if (isInstalled(context, GAODE_PACKAGE)) {
            list.add(GAODE_NAME);
        }
        if (isInstalled(context, BAIDU_PACKAGE)) {
            list.add(BAIDU_NAME);
        }
        if (isInstalled(context, TENCENT_PACKAGE)) {
            list.add(TENCENT_NAME);
        }
        return list;
    }

    /**
     * Opens Gaode (AMap) with a search for the address.
     */
    public static void goToGaodeMap(Context context, String address) {
        openMap(context, GAODE_PACKAGE, "androidamap://poi?sourceApplication="
                + Uri.encode(context.getPackageName()) + "&keywords=" + Uri.encode(address) + "&dev=0");
    }

    /**
     * Opens Baidu Map at the address.
     */
    public static void goToBaiduMap(Context context, String address) {
        openMap(context, BAIDU_PACKAGE, "baidumap://map/geocoder?address=" + Uri.encode(address)
                + "&src=" + Uri.encode(context.getPackageName()));
    }

    /**
     * Opens Tencent Map with a search for the address.
     */
    public static void goToTencentMap(Context context, String address) {
        openMap(context, TENCENT_PACKAGE, "qqmap://map/search?keyword=" + Uri.encode(address)
                + "&referer=" + Uri.encode(context.getPackageName()));
    }

    /**
     * Finishes every activity and ends the process.
     */
    public static void destroyApp() {
        BaseApplication.getApp().removeActivity();
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void openMap(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("未检测到地图应用");
        }
    }
}
