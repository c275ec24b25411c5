/*
 * Shows a sports report page in an in-app WebView. When opened for sharing, it adds a toolbar
 * button and builds a share card. show packs the url, title, sport id and share flag into the
 * Intent, and initVar reads them back and inflates the binding, which init and initData depend on,
 * so initVar must run first. initData loads the page and, for sharing, starts a background request
 * for the heading. share runs at tap time and uses whatever heading has arrived by then. When
 * permissions are missing, share asks for them and runs again from onPermissionsGranted.
 */
package com.valvovik.football.ble.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.AppUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.valvovik.football.R;
import com.valvovik.football.ble.bean.SportsReportInfoBean;
import com.valvovik.football.databinding.ActivityShowSportReportBinding;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.UmengShareListener;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Shows a sports report page. With isShare the toolbar offers to share the page; the share card
 * is titled from the report's heading (getSportReportBaseInfo of the sport id).
 */
public class ShowSportReportActivity extends BaseActivity {

    /**
     * Request code of the share permissions; checked in onPermissionsGranted.
     */
    private static final int REQUEST_CODE_SHARE_PERMISSION = 10;

    /**
     * Set in initVar and used by init, initData, onBackPressed and onDestroy.
     */
    private ActivityShowSportReportBinding binding;
    private String url;
    private String title;
    private String startSportId;
    /**
     * false when the extra is absent, so no share button and no heading request.
     */
    private boolean isShare;
    /**
     * Stays null until the heading request succeeds, and also on failure or a bad sport id. A tap
     * before the reply arrives builds the card from the title alone.
     */
    private SportsReportInfoBean reportInfo;

    /**
     * The extra keys must match those read in initVar.
     */
    public static void show(Context context, String url, String title, String startSportId, boolean isShare) {
        Intent intent = new Intent(context, ShowSportReportActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("startSportId", startSportId);
        intent.putExtra("isShare", isShare);
        // A Context that is not an Activity, such as the application context, must add
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        startSportId = getIntent().getStringExtra("startSportId");
        isShare = getIntent().getBooleanExtra("isShare", false);
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_show_sport_report);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void init() {
        // When the title is empty, onReceivedTitle below later writes the page's own title into
        // tvTitle.
        ToolBarUtil.getInstance(mActivity).setTitle(title).build();
        if (isShare) {
            // A text button at the toolbar's end, styled like the title.
            TextView tvShare = new TextView(mActivity);
            tvShare.setText("分享");
            tvShare.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvShare.setTextColor(binding.tvTitle.getCurrentTextColor());
            Toolbar.LayoutParams params = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
            params.setMarginEnd(AppUtil.dip2px(12));
            binding.toolbar.addView(tvShare, params);
            tvShare.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    share();
                }
            });
        }

        WebSettings settings = binding.webView.getSettings();
        // JavaScript and DOM storage are on for the report page. Wide viewport together with
        // overview mode zooms a wide page out to fit the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load http and https links in place. Any other
                // scheme returns true, so the WebView skips it and this code opens nothing for it.
                return !(url.startsWith("http://") || url.startsWith("https://"));
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // This checks the title field from the Intent, not pageTitle, so a title that was
                // passed in is never replaced.
                if (TextUtils.isEmpty(title)) {
                    binding.tvTitle.setText(pageTitle);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // An empty or missing url leaves the view blank rather than loading null.
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadUrl(url);
        }
        // The heading is fetched only when sharing is enabled, since only share reads it.
        if (isShare) {
            getReportInfo();
        }
    }

    /**
     * Loads the report's heading for the share card.
     */
    private void getReportInfo() {
        int sportId;
        try {
            // A null or non-numeric id throws NumberFormatException, because parseInt also throws
            // it for null. The request is then skipped and share uses the title alone. For
            // example, "42" becomes 42, while "abc" returns here.
            sportId = Integer.parseInt(startSportId);
        } catch (NumberFormatException e) {
            return;
        }
        // The request completes asynchronously; onSuccess only stores the bean for a later share.
        HttpUtil.getDefault(UrlService.class).getSportReportBaseInfo(sportId)
                .compose(Api.<SportsReportInfoBean>handlerResult())
                .subscribe(new RequestCallBack<SportsReportInfoBean>(mActivity) {
                    @Override
                    public void onSuccess(SportsReportInfoBean sportsReportInfoBean) {
                        reportInfo = sportsReportInfoBean;
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // The share card falls back to the screen title.
                    }

                    @Override
                    public boolean isShowErrorMessage() {
                        return false;
                    }
                });
    }

    private void share() {
        // Without a url there is nothing to share, so the tap does nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // When permissions are missing, the request goes out with REQUEST_CODE_SHARE_PERMISSION
        // and this call ends. A grant re-enters share through onPermissionsGranted, and a denial
        // shows a toast through onPermissionsDenied.
        if (!EasyPermissions.hasPermissions(this, ConstantUtil.mUMSharePermissionList)) {
            EasyPermissions.requestPermissions(this, "需要先同意相关权限，才可以分享成功哦！", REQUEST_CODE_SHARE_PERMISSION, ConstantUtil.mUMSharePermissionList);
            return;
        }
        UMWeb web = new UMWeb(url);
        // Falls back to a fixed title when none was passed, with a fixed description next. Both
        // are kept unless the heading supplies better values.
        String shareTitle = TextUtils.isEmpty(title) ? "个人运动报告" : title;
        String description = "点击查看";
        if (reportInfo != null) {
            if (!StringUtil.isEmpty(reportInfo.getPlayerName())) {
                // The player name goes in front, joined by a possessive: name A and title T give
                // "A的T".
                shareTitle = reportInfo.getPlayerName() + "的" + shareTitle;
            }
            String place = StringUtil.getNullText(reportInfo.getPlaceName());
            String time = StringUtil.getNullText(reportInfo.getCreateTime());
            // The description changes only when a place or time is non-empty. Joining with a space
            // and trimming drops the stray space: place "Pitch" with time "" gives "Pitch".
            if (!TextUtils.isEmpty(place) || !TextUtils.isEmpty(time)) {
                description = (place + " " + time).trim();
            }
            // The thumbnail is set only when the heading has a photo; otherwise the card has no
            // image.
            if (!StringUtil.isEmpty(reportInfo.getPhoto())) {
                UMImage umImage = new UMImage(mActivity, reportInfo.getPhoto());
                umImage.compressStyle = UMImage.CompressStyle.SCALE;
                web.setThumb(umImage);
            }
        }
        web.setTitle(shareTitle);
        web.setDescription(description);
        UmengShareListener.showShareDialog(mActivity, web, null);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Only this screen's share permission request code retries share; any other codes are left
        // to the superclass.
        if (requestCode == REQUEST_CODE_SHARE_PERMISSION) {
            share();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        if (requestCode == REQUEST_CODE_SHARE_PERMISSION) {
            ToastUtil.show("请同意分享所需要的权限!");
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's history and closes the screen only when no
        // earlier page is left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped and destroyed before super.onDestroy. No call on it may follow
        // destroy.
        binding.webView.stopLoading();
        binding.webView.destroy();
        super.onDestroy();
    }
}
