/*
 * Runs the sign-in screen, which offers phone-and-password login and third-party login through the
 * UMeng share SDK for SHARE_MEDIA.WEIXIN or SHARE_MEDIA.SINA. The activity is its own TextWatcher,
 * so the phone and pwd fields always mirror the two inputs, and the login button validates them
 * before posting. Both login paths store the returned LoginBean through UserInfo and then call
 * checkXmppUserInfo. That method either registers an XMPP account on a background thread or
 * restarts XMPPService, then opens profile completion, returns to the caller, or opens
 * MainActivity, depending on UserInfo.player and isFinish. onActivityResult hands results to
 * UMShareAPI, and onDestroy revokes the authorization for the last platform chosen.
 */
package com.valvovik.football.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.base.BaseApplication;
import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valvovik.football.R;
import com.valvovik.football.bean.LoginBean;
import com.valvovik.football.bean.XMPPUserInfoBean;
import com.valvovik.football.databinding.ActivityLoginBinding;
import com.valvovik.football.service.XMPPService;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.ServiceUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.util.XMPPConnectionManager;
import com.valvovik.football.util.XMPPUtil;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * One watcher instance is registered on both inputs, so an edit to either field refreshes phone
 * and pwd together.
 */
public class LoginActivity extends BaseActivity implements TextWatcher {
    /**
     * Holds the phone input's text as of the last edit in either field, and stays null until the
     * user first types.
     */
    private String phone;
    private String pwd;
    /**
     * When true, a finished login with a complete profile sets RESULT_OK and closes this screen.
     * When false, it opens MainActivity instead. It defaults to true when the starting intent has
     * no extra.
     */
    private boolean isFinish;
    private ActivityLoginBinding binding;
    /**
     * The last third-party platform picked, kept so onDestroy can revoke that authorization. It
     * stays null if no third-party login was tried.
     */
    private SHARE_MEDIA share_media;

    @Override
    protected void initVar() {
        setFlagTranslucentStatus();
        isFinish = getIntent().getBooleanExtra("isFinish", true);
    }

    @Override
    protected void init() {
        // The binding must exist before the listeners below are set, and afterTextChanged reads
        // its fields later on.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        //关闭页面
        binding.setOnCloseClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });

        //显示密码
        binding.setOnEyesClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon's selected state records whether the password is currently shown. If it
                // is selected, the text is masked again, otherwise it is shown in plain text. The
                // flag is flipped afterwards so state and display stay in step.
                if (binding.ivEyes.isSelected()) {
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                binding.ivEyes.setSelected(!binding.ivEyes.isSelected());
                //切换后将EditText光标置于末尾
                CharSequence charSequence = binding.etPassword.getText();
                // getText can in principle be null, and setSelection is only safe within the
                // current length.
                if (charSequence != null) {
                    binding.etPassword.setSelection(charSequence.length());
                }
            }
        });

        //登录
        binding.setOnLoginClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Checks run in order, phone first and then password, so only the first problem
                // found is shown in a toast.
                if (!StringUtil.isMobile(phone)) {
                    ToastUtil.show("请输入正确的手机号");
                } else if (!StringUtil.checkPassword(pwd)) {
                    ToastUtil.show("密码由6~20位数字和字母组成");
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("phone", phone);
                    map.put("password", pwd);
                    // The device identifier goes with the credentials in the same request map.
                    map.put("mobileSeq", StringUtil.getDeviceId());
                    HttpUtil.getDefault(UrlService.class).login(map)
                            .compose(Api.<LoginBean>handlerResult())
                            .subscribe(new RequestCallBack<LoginBean>(mActivity, true) {
                                @Override
                                public void onSuccess(LoginBean infoBean) {
                                    // A null body is ignored without a message, and the screen
                                    // stays open.
                                    if (infoBean != null) {

                                        // Saving must come before checkXmppUserInfo, because that
                                        // method reads UserInfo.phone and UserInfo.player.
                                        UserInfo.saveUserInfo(phone, infoBean);

                                        checkXmppUserInfo();
                                    }
                                }

                                @Override
                                public void onFailure(String code, String errorMsg) {
                                    ToastUtil.show(errorMsg);
                                }
                            });
                }
            }
        });

        //注册
        binding.setOnGoRegisterClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The registration screen gets the typed phone only if it passes the mobile check,
                // otherwise an empty string.
                if (StringUtil.isMobile(phone)) {
                    RegistActivity.startActivity(mActivity, phone);
                } else {
                    RegistActivity.startActivity(mActivity, "");
                }
            }
        });

        //忘记密码
        binding.setOnForgetPwdClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ForgetPwdActivity.startActivity(mActivity);
            }
        });

        //微信登录
        binding.setOnWxLoginClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Request code 11 is matched again in onPermissionsGranted, so the login goes
                // ahead once the permissions are granted.
                if (EasyPermissions.hasPermissions(mActivity, ConstantUtil.mUMSharePermissionList)) {
                    share_media = SHARE_MEDIA.WEIXIN;
                    wxOrwbLogin(share_media);
                } else {
                    EasyPermissions.requestPermissions(mActivity, "需要先通过相关权限，才可以登录奥！", 11, ConstantUtil.mUMSharePermissionList);
                }

            }
        });

        //微博登录
        binding.setOnWbLoginClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Request code 12 marks the SHARE_MEDIA.SINA path for onPermissionsGranted.
                if (EasyPermissions.hasPermissions(mActivity, ConstantUtil.mUMSharePermissionList)) {
                    share_media = SHARE_MEDIA.SINA;
                    wxOrwbLogin(share_media);
                } else {
                    EasyPermissions.requestPermissions(mActivity, "需要先通过相关权限，才可以登录奥！", 12, ConstantUtil.mUMSharePermissionList);
                }
            }
        });


        // Both inputs share this activity as their watcher, and afterTextChanged re-reads both
        // fields every time.
        binding.etPhone.addTextChangedListener(this);
        binding.etPassword.addTextChangedListener(this);
    }

    @Override
    protected void initData() {

    }


    /**
     * Looks up the XMPP account for UserInfo.phone. An empty username leads to registerXmpp.
     * Otherwise XMPPService is stopped if it is running and then started fresh. On a lookup
     * failure the service is left as it is, but routing still happens, so an error here never
     * blocks the login itself.
     */
    private void checkXmppUserInfo() {
        HttpUtil.getDefault(UrlService.class)
                .getOpenfireUserInfo(UserInfo.phone)
                .compose(Api.<XMPPUserInfoBean>handlerResult())
                .subscribe(new RequestCallBack<XMPPUserInfoBean>(mActivity) {
                    @Override
                    public void onSuccess(XMPPUserInfoBean infoBean) {
                        if (StringUtil.isEmpty(infoBean.getUsername())) {
                            registerXmpp();
                        } else {
                            // Stopping before starting forces a restart, so a service left over
                            // from an earlier session does not simply keep running.
                            if (ServiceUtil.isServiceRunning(mActivity, XMPPService.class.getName())) {
                                Intent intent = new Intent(mActivity, XMPPService.class);
                                stopService(intent);
                            }
                            Intent intent = new Intent(mActivity, XMPPService.class);
                            startService(intent);

                            // Routing rule: if there is no player or the player id is empty,
                            // PerfectPersonInfoActivity opens and this screen neither sets a
                            // result nor finishes. If a player id is present, the caller gets
                            // RESULT_OK and then either this screen finishes (isFinish true) or
                            // MainActivity opens with 0.
                            if (UserInfo.player == null || TextUtils.isEmpty(UserInfo.player.getId())) {
                                PerfectPersonInfoActivity.startActivity(mActivity);
                            } else {
                                setResult(Activity.RESULT_OK);
                                if (isFinish) {
                                    finish();
                                } else {
                                    MainActivity.startActivity(mActivity, 0);
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // Same routing as the success branch, so a failed lookup still completes
                        // the login flow.
                        if (UserInfo.player == null || TextUtils.isEmpty(UserInfo.player.getId())) {
                            PerfectPersonInfoActivity.startActivity(mActivity);
                        } else {
                            setResult(Activity.RESULT_OK);
                            if (isFinish) {
                                finish();
                            } else {
                                MainActivity.startActivity(mActivity, 0);
                            }
                        }
                    }
                });
    }

    /**
     * Connects and registers on a new thread, because connect and register are blocking network
     * calls. The phone number serves as both the XMPP username and password. The routing after
     * thread.start() runs at once and does not wait for the thread, so the service may restart
     * after the next screen is already showing.
     */
    private void registerXmpp() {
        //连接到openfire服务器注册用户
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                XMPPConnection connection = XMPPConnectionManager.init();
                try {
                    connection.connect();
                    int result = XMPPUtil.register(connection, UserInfo.phone, UserInfo.phone);
                    // Only results 1 and 2 restart XMPPService. Any other result, or an
                    // XMPPException, leaves the service untouched.
                    if (result == 1 || result == 2) {
                        //注册完成
                        Log.d("registerXmpp", "success");
                        if (ServiceUtil.isServiceRunning(mActivity, XMPPService.class.getName())) {
                            Intent intent = new Intent(mActivity, XMPPService.class);
                            stopService(intent);
                        }
                        Intent intent = new Intent(mActivity, XMPPService.class);
                        startService(intent);
                    }
                } catch (XMPPException e) {
                    // A connection or registration failure is only printed, and the user is not
                    // told.
                    e.printStackTrace();
                }
            }
        });
        thread.start();

        if (UserInfo.player == null || TextUtils.isEmpty(UserInfo.player.getId())) {
            PerfectPersonInfoActivity.startActivity(mActivity);
        } else {
            setResult(Activity.RESULT_OK);
            if (isFinish) {
                finish();
            } else {
                MainActivity.startActivity(mActivity, 0);
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields are read no matter which input changed, which keeps phone and pwd consistent
        // with the screen.
        phone = binding.etPhone.getText().toString();
        pwd = binding.etPassword.getText().toString();
    }

    @Override
    public void onBackPressed() {
        // Back does not call the default handling. It goes through BaseApplication's
        // removeActivity instead.
        BaseApplication.getApp().removeActivity();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Codes 11 and 12 match the requests made by the two third-party buttons and resume that
        // login. Other codes do nothing here.
        if (requestCode == 11) {
            share_media = SHARE_MEDIA.WEIXIN;
            wxOrwbLogin(share_media);
        } else if (requestCode == 12) {
            share_media = SHARE_MEDIA.SINA;
            wxOrwbLogin(share_media);
        }
    }

    //微信/微博 第三方登陆
    private void wxOrwbLogin(SHARE_MEDIA share_media) {
        //微信/微博授权登录

        UMShareAPI umShareAPI = UMShareAPI.get(mActivity);
        // Requesting authorization on getUserInfo makes getPlatformInfo go through the platform's
        // authorization flow before it returns the profile.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        umShareAPI.setShareConfig(config);

        // The platform's client must be installed, otherwise only a toast appears and no
        // authorization starts.
        if (share_media == SHARE_MEDIA.SINA && !umShareAPI.isInstall(mActivity, SHARE_MEDIA.SINA)) {
            ToastUtil.show("请安装微博客户端");
        } else if (share_media == SHARE_MEDIA.WEIXIN && !umShareAPI.isInstall(mActivity, SHARE_MEDIA.WEIXIN)) {
            ToastUtil.show("请安装微信客户端");
        } else {
            umShareAPI.getPlatformInfo(mActivity, share_media, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    ToastUtil.show("授权成功");
                    // The uid, name, gender and iconurl entries from the SDK's profile map are
                    // passed to the server under the server's own key names.
                    final String uId = map.get("uid");
                    final String name = map.get("name");
                    final String gender = map.get("gender");
                    final String iconurl = map.get("iconurl");
                    // For example, SHARE_MEDIA.WEIXIN gives "2". Any other platform, which here
                    // can only be SHARE_MEDIA.SINA, gives "3".
                    final String userType = TextUtils.equals(share_media.getName(), SHARE_MEDIA.WEIXIN.getName()) ? "2" : "3";

                    Map<String, Object> params = new HashMap<>();
                    params.put("openid", uId);
                    params.put("nickname", name);
                    params.put("headimgurl", iconurl);
                    params.put("gender", gender);
                    params.put("userType", userType);

                    HttpUtil.getDefault(UrlService.class).fastLogin(params)
                            .compose(Api.<LoginBean>handlerResult())
                            .subscribe(new RequestCallBack<LoginBean>(mActivity, true) {
                                @Override
                                public void onSuccess(LoginBean loginBean) {
                                    if (loginBean != null) {

                                        // The third-party path has no typed phone, so the phone
                                        // number saved is the one in the server's user record.
                                        UserInfo.saveUserInfo(loginBean.getUser().getPhone(), loginBean);

                                        checkXmppUserInfo();
                                    }
                                }

                                // Returning false turns off the callback's own error display, so
                                // onFailure alone decides what the user sees.
                                @Override
                                public boolean isShowErrorMessage() {
                                    return false;
                                }

                                @Override
                                public void onFailure(String errorNo, String errorMsg) {
                                    // Error "F029" opens PerfectPhoneActivity with the third-party
                                    // profile values so the flow can continue there. Any other
                                    // code just shows its message.
                                    if (TextUtils.equals(errorNo, "F029")) {
                                        PerfectPhoneActivity.startActivity(mActivity, uId, name, iconurl, gender, userType);
                                    } else {
                                        ToastUtil.show(errorMsg);
                                    }

                                }
                            });


                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    ToastUtil.show("授权失败");
                    throwable.printStackTrace();
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    ToastUtil.show("取消授权");
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Revokes the authorization for the last chosen platform when the screen goes away, so the
        // next third-party login has to authorize again. The listener ignores every outcome.
        if (share_media != null) {
            UMShareAPI.get(mActivity).deleteOauth(mActivity, share_media, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {

                }
            });
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /** attention to this below ,must add this**/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the login screen for a result, and the caller's onActivityResult receives RESULT_OK
     * under requestCode only after a login that skips profile completion. isFinish decides between
     * returning and opening MainActivity.
     */
    public static void startActivityForResult(AppCompatActivity mActivity, int requestCode, boolean isFinish) {
        Intent intent = new Intent(mActivity, LoginActivity.class);
        intent.putExtra("isFinish", isFinish);
        mActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * Fragment variant: because fragment.startActivityForResult is used, the result goes to the
     * fragment's onActivityResult instead of its host activity's.
     */
    public static void startActivityForResult(BaseFragment fragment, int requestCode, boolean isFinish) {
        Intent intent = new Intent(fragment.getContext(), LoginActivity.class);
        intent.putExtra("isFinish", isFinish);
        fragment.startActivityForResult(intent, requestCode);
    }
}
