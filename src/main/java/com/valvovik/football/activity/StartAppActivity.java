/*
 * Shows a full-screen launch screen, refreshes the cached province/city data and the splash
 * advertisement banner in the background, then sends the user onward. Message 1 is posted to the
 * handler after 2000 ms, either from initData when storage permission is already held or from the
 * permission callbacks after the user answers the prompt. The handler picks one of three outcomes:
 * the guide screen, an ad page with a 3-second skip countdown, or immediate routing. Every route
 * except the guide chooses between login, profile completion and the main screen from UserInfo's
 * login state and player id, then finishes this activity. The countDownTimer field is created by
 * the handler and cancelled by the skip button, the ad tap and onDestroy.
 */
package com.valvovik.football.activity;

import android.Manifest;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.base.BaseWebViewActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.SpUtil;
import com.example.skn.framework.util.StringUtil;
import com.valvovik.football.R;
import com.valvovik.football.bean.BannerBean;
import com.valvovik.football.bean.CityBean;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.util.DownFileUtil;
import com.valvovik.football.util.DownloadFileListener;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class StartAppActivity extends BaseActivity {

    /**
     * Request code for the storage permission prompt. The permission callbacks below never compare
     * against it, so any granted or denied result resumes the flow.
     */
    private static final int PERMISSION_CODE_DOWNLOAD_IMAGE = 100;
    private ImageView ivAd;
    private ImageView ivSplash;
    private TextView tvAd;
    /**
     * Assigned only in the handler's ad branch and null until then, which is why onDestroy checks
     * it before cancelling.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void initVar() {
        // Immersive fullscreen flags hide the status and navigation bars and lay content out
        // beneath them; they are applied before the layout is set.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
        setContentView(R.layout.activity_start_app);
    }

    @Override
    protected void init() {
        ivAd = findViewById(R.id.iv_ad);
        ivSplash = findViewById(R.id.iv_splash);
        tvAd = findViewById(R.id.tv_ads);
        // Skip button: it stops the countdown so the timer's onFinish cannot route a second time,
        // then applies the same routing as the timer.
        tvAd.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                countDownTimer.cancel();
                // Logged-in users with no player record or an empty player id go to profile
                // completion, those with an id open MainActivity with 0, and anyone not logged in
                // gets LoginActivity started for result with request code 11.
                if (UserInfo.isLogin()) {
                    if (UserInfo.player == null || TextUtils.isEmpty(UserInfo.player.getId())) {
                        PerfectPersonInfoActivity.startActivity(mActivity);
                    } else {
                        MainActivity.startActivity(mActivity, 0);
                    }
                } else {
                    LoginActivity.startActivityForResult(mActivity, 11, false);
                }
                // finish keeps the back button from returning to the splash; the fade/hold pair
                // replaces the default transition.
                StartAppActivity.this.finish();
                StartAppActivity.this.overridePendingTransition(R.anim.fade, R.anim.hold);
            }
        });
        // An ad tap does nothing while the banner URL is empty. Otherwise it cancels the
        // countdown, starts the normal destination first and then opens the banner target on top
        // of it.
        ivAd.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (!TextUtils.isEmpty(UserInfo.bannerBean.getUrl())) {
                    countDownTimer.cancel();

                    if (UserInfo.isLogin()) {
                        if (UserInfo.player == null || TextUtils.isEmpty(UserInfo.player.getId())) {
                            PerfectPersonInfoActivity.startActivity(mActivity);
                        } else {
                            MainActivity.startActivity(mActivity, 0);
                        }
                    } else {
                        LoginActivity.startActivityForResult(mActivity, 11, false);
                    }
                    // getUrlType() 1 appends the URL to ShareMatchInformationUrl in a web view
                    // titled 详情, 2 hands it to EventDetailActivity, and 3 loads it as a full
                    // address in an untitled web view. Any other value opens only the destination.
                    if (UserInfo.bannerBean.getUrlType() == 1) {
                        BaseWebViewActivity.show(mActivity, UrlService.ShareMatchInformationUrl + UserInfo.bannerBean.getUrl(), "详情");
                    } else if (UserInfo.bannerBean.getUrlType() == 2) {
                        EventDetailActivity.startActivity(mActivity, UserInfo.bannerBean.getUrl());
                    } else if (UserInfo.bannerBean.getUrlType() == 3) {
                        BaseWebViewActivity.show(mActivity, UserInfo.bannerBean.getUrl(), "");
                    }
                    StartAppActivity.this.finish();

                }
            }
        });
    }


    @Override
    protected void initData() {
        // City data is requested before the permission check, so it is refreshed whether or not
        // storage access is granted. A null result leaves the cache untouched and failures are
        // ignored.
        HttpUtil.getDefault(UrlService.class)
                .provinceCityQuery()
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<List<CityBean>>(mActivity, false) {
                    @Override
                    public void onSuccess(List<CityBean> cityBeans) {
                        if (cityBeans != null)
                            ConstantUtil.setCityData(cityBeans);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });

        // With storage permission already held, the banner is refreshed and the routing message is
        // scheduled at once; otherwise the prompt is shown and the grant/deny callbacks schedule
        // the message. The 2000 ms delay does not wait for the banner request or the download to
        // finish.
        if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            HttpUtil.getDefault(UrlService.class).getboardBannerList(2).compose(Api.handlerResult())
                    .subscribe(new RequestCallBack<List<BannerBean>>(mActivity, false) {
                        @Override
                        public void onSuccess(List<BannerBean> bannerBeans) {
                            if (!StringUtil.isEmpty(bannerBeans)) {
                                // Only the first banner is used. If its image URL equals the
                                // stored one, the banner info is saved again without downloading.
                                // A new URL, or no stored banner, triggers a download, and saving
                                // happens only in onFinish with the local path. An empty list
                                // clears the stored banner, while request or download failures
                                // leave it as it was.
                                if (UserInfo.bannerBean != null && TextUtils.equals(UserInfo.bannerBean.getImgUrl(), bannerBeans.get(0).getImgUrl())) {
                                    UserInfo.saveBannerInfo(bannerBeans.get(0), "");
                                } else {
                                    DownFileUtil downFileUtil = new DownFileUtil();
                                    downFileUtil.downloadFile(1, bannerBeans.get(0).getImgUrl(), new DownloadFileListener() {
                                        @Override
                                        public void onStart() {

                                        }

                                        @Override
                                        public void onProgressChange(long curLength, long totalLength, int progress) {

                                        }

                                        @Override
                                        public void onFinish(String destinationPath) {
                                            UserInfo.saveBannerInfo(bannerBeans.get(0), destinationPath);
                                        }

                                        @Override
                                        public void onFailure(Throwable e) {

                                        }
                                    });
                                }

                            } else {
                                UserInfo.clearBannerInfo();
                            }
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {

                        }
                    });
            handler.sendEmptyMessageDelayed(1, 2000);
        } else {
            EasyPermissions.requestPermissions(mActivity, "请同意读写权限，否则无法保存图片!", PERMISSION_CODE_DOWNLOAD_IMAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Same banner refresh as in initData, except that an unchanged image URL saves nothing at
        // all.
        HttpUtil.getDefault(UrlService.class).getboardBannerList(2).compose(Api.handlerResult())
                .subscribe(new RequestCallBack<List<BannerBean>>(mActivity, false) {
                    @Override
                    public void onSuccess(List<BannerBean> bannerBeans) {
                        if (!StringUtil.isEmpty(bannerBeans)) {
                            if (UserInfo.bannerBean == null || !TextUtils.equals(UserInfo.bannerBean.getImgUrl(), bannerBeans.get(0).getImgUrl())) {
                                DownFileUtil downFileUtil = new DownFileUtil();
                                downFileUtil.downloadFile(1, bannerBeans.get(0).getImgUrl(), new DownloadFileListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onProgressChange(long curLength, long totalLength, int progress) {

                                    }

                                    @Override
                                    public void onFinish(String destinationPath) {
                                        UserInfo.saveBannerInfo(bannerBeans.get(0), destinationPath);
                                    }

                                    @Override
                                    public void onFailure(Throwable e) {

                                    }
                                });
                            }

                        } else {
                            UserInfo.clearBannerInfo();
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
        // Schedules the routing message just as the already-granted path does.
        handler.sendEmptyMessageDelayed(1, 2000);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        // Denial still routes after 2000 ms. The ad branch is then skipped because it requires
        // this permission.
        handler.sendEmptyMessageDelayed(1, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending message 1 so the handler cannot start another activity after this one
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Built with the no-argument constructor on the thread creating the activity, so handleMessage
     * runs on the main looper and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // When the firstUse preference reads false, the guide screen replaces both the ad
                // and the normal routing.
                if (!SpUtil.getBooleanData("firstUse")) {
                    GuideActivity.startActivity(mActivity);
                    finish();
                } else if (UserInfo.bannerBean != null && UserInfo.bannerBean.getIsShow() == 2 && EasyPermissions.hasPermissions(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ivSplash.setVisibility(View.GONE);
                    ivAd.setVisibility(View.VISIBLE);
                    tvAd.setVisibility(View.VISIBLE);
                    Glide.with(mActivity).load(new File(UserInfo.fileUrl)).into(ivAd);
                    // Counts down 3000 ms with a tick every 1000 ms. The label uses integer
                    // division, so 2500 ms remaining reads 跳过2s. onFinish routes the same way the
                    // skip button does.
                    countDownTimer = new CountDownTimer(3000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tvAd.setText("跳过" + millisUntilFinished / 1000 + "s");
                        }

                        @Override
                        public void onFinish() {
                            if (UserInfo.isLogin()) {
                                if (UserInfo.player == null || TextUtils.isEmpty(UserInfo.player.getId())) {
                                    PerfectPersonInfoActivity.startActivity(mActivity);
                                } else {
                                    MainActivity.startActivity(mActivity, 0);
                                }
                            } else {
                                LoginActivity.startActivityForResult(mActivity, 11, false);
                            }
                            StartAppActivity.this.finish();
                            StartAppActivity.this.overridePendingTransition(R.anim.fade, R.anim.hold);
                        }
                    }.start();

                } else {
                    // No ad to show, so routing happens immediately.
                    if (UserInfo.isLogin()) {
                        if (UserInfo.player == null || TextUtils.isEmpty(UserInfo.player.getId())) {
                            PerfectPersonInfoActivity.startActivity(mActivity);
                        } else {
                            MainActivity.startActivity(mActivity, 0);
                        }
                    } else {
                        LoginActivity.startActivityForResult(mActivity, 11, false);
                    }
                    StartAppActivity.this.finish();
                    StartAppActivity.this.overridePendingTransition(R.anim.fade, R.anim.hold);

                }
            }
        }
    };

}
