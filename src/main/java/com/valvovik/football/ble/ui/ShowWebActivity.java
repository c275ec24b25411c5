/*
 * Opens a URL in an in-app WebView under a toolbar, with the same settings and link handling as
 * ShowSportReportActivity but no sharing. show passes the url and title as extras. initVar reads
 * them, inflates the binding and builds the toolbar. init and initData then configure the view and
 * load the page, and both rely on the binding being set first.
 */
package com.valvovik.football.ble.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.databinding.ActivityShowWebBinding;

/**
 * Shows a web page (e.g. the band's instructions) under a toolbar with the given title; without a
 * title the page's own title is shown. Back steps back through the pages opened in the view
 * before it closes the screen.
 */
public class ShowWebActivity extends BaseActivity {

    private ActivityShowWebBinding binding;
    private String url;
    private String title;

    public static void show(Context context, String url, String title) {
        Intent intent = new Intent(context, ShowWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // A non-activity Context, such as the application context, needs FLAG_ACTIVITY_NEW_TASK to
        // start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_show_web);
        // The toolbar is built here right after inflation, so it exists before init sets up the
        // WebView.
        ToolBarUtil.getInstance(mActivity).setTitle(title).build();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void init() {
        WebSettings settings = binding.webView.getSettings();
        // JavaScript and DOM storage are on. Wide viewport plus overview mode fits a wide page to
        // the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http(s) links stay in this view; other schemes are not followed.
                return !(url.startsWith("http://") || url.startsWith("https://"));
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // This tests the title field passed in the Intent, not pageTitle, so a non-empty
                // passed title is never overwritten.
                if (TextUtils.isEmpty(title)) {
                    binding.tvTitle.setText(pageTitle);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // A missing or empty url leaves the view blank instead of loading null.
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped and destroyed before super.onDestroy, and nothing may call it
        // afterwards.
        binding.webView.stopLoading();
        binding.webView.destroy();
        super.onDestroy();
    }
}
