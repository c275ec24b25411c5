/*
 * show() packs url, title and historyBack into the intent. onCreate then runs initVar, which reads
 * them back and sets the layout, init, which wires the web view, and initData, which loads the
 * url. The title field is shared with the chrome client, which reads it on each page title to
 * decide whether the toolbar follows the page. webView is what onBackPressed steps back through,
 * and onDestroy stops and frees it.
 */
package com.example.skn.framework.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.skn.framework.R;
import com.example.skn.framework.util.ToolBarUtil;

/**
 * Shows a web page in the app under a toolbar with its title. Without a title the page's own
 * title is shown.
 */
public class BaseWebViewActivity extends BaseActivity {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_HISTORY_BACK = "historyBack";

    private String url;
    private String title;
    private boolean historyBack;
    private WebView webView;
    private ProgressBar progressBar;

    public static void show(Context context, String url, String title) {
        show(context, url, title, false);
    }

    /**
     * historyBack: the back key first steps back through the pages opened in the view (for
     * outside sites one browses through) before it closes the screen.
     */
    public static void show(Context context, String url, String title, boolean historyBack) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_HISTORY_BACK, historyBack);
        // A start from a context that is not an activity, such as the application, has no task to
        // join, and Android refuses it without FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        url = getIntent().getStringExtra(EXTRA_URL);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        historyBack = getIntent().getBooleanExtra(EXTRA_HISTORY_BACK, false);
        // The layout must be set here, because init runs next and looks up the progress bar and
        // web view by id.
        setContentView(R.layout.framework_web_view);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void init() {
        // title may be null here; onReceivedTitle then fills tv_title from the page.
        ToolBarUtil.getInstance(mActivity).setTitle(title).build();
        progressBar = findViewById(R.id.framework_web_progress);
        webView = findViewById(R.id.framework_web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http(s) links open in this view; links of other schemes (app links) are not followed.
                return !(url.startsWith("http://") || url.startsWith("https://"));
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Progress 100 hides the bar; a new page that starts below 100 shows it again.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // A title passed to show() stays in place through every page change.
                if (TextUtils.isEmpty(title)) {
                    TextView tvTitle = findViewById(R.id.tv_title);
                    if (tvTitle != null) {
                        tvTitle.setText(pageTitle);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // A missing or empty url leaves the view blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Without historyBack, back closes the screen at once even when the view has pages behind
        // it.
        if (historyBack && webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }
}
