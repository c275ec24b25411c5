package com.example.skn.framework.base;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of every screen. onCreate calls, in this order, initVar (read the intent, often set the
 * content view), init (set up the views) and initData (load data). Screens are held in portrait
 * unless isScreenOrientationPortrait says otherwise. The screen is tracked in
 * BaseApplication's activity list while it exists. Permission results go through EasyPermissions
 * to onPermissionsGranted/onPermissionsDenied.
 */
public abstract class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    protected BaseActivity mActivity;
    private EmptyOrNetErrorView emptyOrNetErrorView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        if (isScreenOrientationPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        BaseApplication app = BaseApplication.getApp();
        if (app != null && app.activityList != null) {
            app.activityList.add(this);
        }
        initVar();
        init();
        initData();
    }

    /**
     * Whether the screen is held in portrait; screens that may rotate (e.g. photo and video
     * viewers) return false.
     */
    public boolean isScreenOrientationPortrait() {
        return true;
    }

    protected abstract void initVar();

    protected abstract void init();

    protected abstract void initData();

    @Override
    protected void onDestroy() {
        BaseApplication app = BaseApplication.getApp();
        if (app != null && app.activityList != null) {
            app.activityList.remove(this);
        }
        super.onDestroy();
    }

    /**
     * Lets the layout draw under a transparent status bar.
     */
    protected void setFlagTranslucentStatus() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Puts the empty/network-error view into the ViewStub stubId under root; a tap on it runs
     * onRetryClick. Show or hide it with updateEmptyOrNetErrorView.
     */
    protected void initEmptyOrNetErrorView(View root, int stubId, View.OnClickListener onRetryClick) {
        initEmptyOrNetErrorView(root, stubId, 0, null, onRetryClick);
    }

    /**
     * As above, with an action button in the empty state: the drawable buttonRes (none when 0 or
     * -1, or when onButtonClick is null), running onButtonClick.
     */
    protected void initEmptyOrNetErrorView(View root, int stubId, int buttonRes,
                                           View.OnClickListener onButtonClick, View.OnClickListener onRetryClick) {
        EmptyOrNetErrorView view = EmptyOrNetErrorView.inflate(root, stubId, buttonRes, onButtonClick, onRetryClick);
        if (view != null) {
            emptyOrNetErrorView = view;
        }
    }

    /**
     * Hides the empty/network-error view when hasData; otherwise shows the empty state when
     * netAvailable (the server answered), else the network error state.
     */
    protected void updateEmptyOrNetErrorView(boolean hasData, boolean netAvailable) {
        updateEmptyOrNetErrorView(hasData, netAvailable, null, 0);
    }

    /**
     * As above, with the empty state's text (default when empty) and icon (none when 0).
     */
    protected void updateEmptyOrNetErrorView(boolean hasData, boolean netAvailable, String emptyText, int emptyIcon) {
        if (emptyOrNetErrorView != null) {
            emptyOrNetErrorView.update(hasData, netAvailable, emptyText, emptyIcon);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes with upper bits set belong to a fragment's request; super hands those over.
        if ((requestCode & 0xffff0000) == 0) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }
}
