/*
 * Shows the app's version: init sets up the layout and toolbar, then initData reads the version
 * name from the package manager and writes it to tvVersion.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.databinding.ActivityAboutUsBinding;

/**
 * About screen: shows the installed version of the app.
 */
public class AboutUsActivity extends BaseActivity {

    private ActivityAboutUsBinding binding;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {

    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_about_us);
        ToolBarUtil.getInstance(mActivity).setTitle("关于我们").build();
    }

    @Override
    protected void initData() {
        // Stays empty if the lookup fails, so the label is then cleared rather than showing a bare
        // 当前版本 V.
        String versionName = "";
        try {
            // Flags 0 asks for no extra package details; only versionName is read from the result.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        binding.tvVersion.setText(TextUtils.isEmpty(versionName) ? "" : "当前版本 V" + versionName);
    }
}
