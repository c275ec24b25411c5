/*
 * Sets up process-wide state. A static block installs default refresh header and footer creators
 * once, when the class loads. onCreate then stores the instance, a channel name and an empty
 * activity list, which getApp and removeActivity rely on later.
 */
package com.example.skn.framework.base;

import android.app.Activity;
import android.app.Application;

import com.example.skn.framework.R;
import com.example.skn.framework.util.AppUtil;
import com.example.skn.framework.widget.MyRefreshFooter;
import com.example.skn.framework.widget.MyRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseApplication extends Application {

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(android.R.color.transparent, R.color.color_FF000001);//全局设置主题颜色
            return new MyRefreshHeader(context);
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            // The footer creator ignores its layout argument and sets no colors, unlike the header
            // creator above.
            return new MyRefreshFooter(context);
        });
    }

    private String channel;
    /**
     * Set only in init, so getApp returns null until onCreate has run.
     */
    private static BaseApplication app;
    /**
     * Static and false by default. setDebug is static, so it can be called before any instance
     * exists, while isDebug reads the same shared flag.
     */
    private static boolean debug = false;
    /**
     * Stays null until onCreate runs, and this class never adds to it. Calling removeActivity
     * before onCreate would throw NullPointerException.
     */
    public List<Activity> activityList;

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    private void init() {
        app = this;
        activityList = new ArrayList<>();
        channel = AppUtil.getChannelName();
    }

    public String getChannel() {
        return channel;
    }

    public boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean debug) {
        BaseApplication.debug = debug;
    }

    public static BaseApplication getApp() {
        return app;
    }

    /**
     * 移除activity
     */
    public void removeActivity() {
        // Null entries are skipped. Every other activity gets finish before System.exit(0) ends
        // the whole process.
        for (Activity activity : activityList) {
            if (activity != null) {
                activity.finish();
            }
        }
        System.exit(0);
    }

}
