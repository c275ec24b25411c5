/*
 * Collects a phone number, an image captcha, an SMS code and a password, and registers the user
 * through the HTTP API. One shared TextWatcher copies the four inputs into fields after every edit
 * and decides whether the SMS button and the register button are enabled. The SMS button's load
 * callback sends the image code to request an SMS, and it starts the countdown only on success.
 * After a successful registration the login data is saved, and checkXmppUserInfo looks up the chat
 * server account. When that account has no username, a background thread creates one. Either way
 * the user is routed to profile completion or the main screen, and XMPPService is (re)started.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.base.BaseWebViewActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.bean.LoginBean;
import com.valvovik.football.bean.XMPPUserInfoBean;
import com.valvovik.football.databinding.ActivityRegistBinding;
import com.valvovik.football.service.XMPPService;
import com.valvovik.football.util.DialogHelper;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.ServiceUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.util.XMPPConnectionManager;
import com.valvovik.football.util.XMPPUtil;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.TimeButton;

import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;

/**
 * 填写注册信息
 */
public class RegistActivity extends BaseActivity implements TextWatcher {

    private ActivityRegistBinding binding;
    /**
     * phone starts as the intent extra but is overwritten with the phone field's text on every
     * edit; pwd is only ever set from the password field.
     */
    private String phone, pwd;
    /**
     * verifyCode and imageCode are filled solely by afterTextChanged and are what the SMS and
     * register requests send.
     */
    private String verifyCode;
    private String imageCode;

    /**
     * phone may be null or empty; init only pre-fills the phone field when it is non-empty.
     */
    public static void startActivity(Context context, String phone) {
        Intent intent = new Intent(context, RegistActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_regist);
        ToolBarUtil.getInstance(mActivity)
                .setTitle("注册")
                .build();
        // 密码是否可见
        binding.setOnEyesClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A selected eye icon means the password is currently shown, so a tap while
                // selected masks it again; the selected flag is flipped afterwards to match the
                // new state.
                if (binding.ivEyes.isSelected()) {
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                binding.ivEyes.setSelected(!binding.ivEyes.isSelected());
                // Moves the cursor to the end of the password after the transformation method is
                // swapped, so typing continues after the last character.
                CharSequence text = binding.etPassword.getText();
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
            }
        });
        // 用户协议
        binding.setOnAgreementClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Opens the user agreement page in the shared web view screen under the given
                // title.
                BaseWebViewActivity.show(mActivity, UrlService.UserAgreementUrl, "用户使用协议");
            }
        });
        // 隐私政策
        binding.setOnPrivacyPolicyClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BaseWebViewActivity.show(mActivity, UrlService.PrivacyPolicyUrl, "绿茵宝隐私政策");
            }
        });
        // 注册
        binding.setOnRegisterClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The button is only enabled once afterTextChanged has validated every field, so
                // these values are the latest text from the inputs rather than nulls.
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("phone", phone);
                params.put("password", pwd);
                params.put("code", verifyCode);
                params.put("platform", "1");
                params.put("mobileSeq", StringUtil.getDeviceId());
                HttpUtil.getDefault(UrlService.class).regist(params)
                        .compose(Api.handlerResult())
                        .subscribe(new RequestCallBack<LoginBean>(mActivity, true) {
                            @Override
                            public void onSuccess(LoginBean data) {
                                // A null result leaves the user on this screen with no message.
                                if (data != null) {
                                    // Must run before checkXmppUserInfo, which reads
                                    // UserInfo.phone for the chat account lookup.
                                    UserInfo.saveUserInfo(phone, data);
                                    checkXmppUserInfo();
                                }
                            }

                            @Override
                            public void onFailure(String resultCode, String msg) {
                                // Shows the server's failure message; the form is left as typed so
                                // the user can retry.
                                ToastUtil.show(msg);
                            }
                        });
            }
        });

        // TimeButton calls load when pressed; sendSMSCode decides whether the countdown actually
        // starts.
        binding.tbCode.setOnLoadDataListener(new TimeButton.OnLoadDataListener() {
            @Override
            public void load(TimeButton timeButton) {
                sendSMSCode(timeButton);
            }
        });
        // Tapping the captcha image asks for a fresh one, for example when it is unreadable.
        binding.ivCode.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                DialogHelper.initVerifyImage(mActivity, binding.ivCode);
            }
        });
        // Loads the first captcha image into ivCode.
        DialogHelper.initVerifyImage(mActivity, binding.ivCode);
        binding.etPhone.addTextChangedListener(this);
        binding.etImage.addTextChangedListener(this);
        binding.etVerify.addTextChangedListener(this);
        binding.etPassword.addTextChangedListener(this);
        // Both buttons start disabled and only afterTextChanged turns them on.
        binding.btnRegister.setEnabled(false);
        binding.tbCode.setEnabled(false);
        // The watchers are already attached, so setting the pre-filled number fires
        // afterTextChanged and evaluates both buttons for it.
        if (!TextUtils.isEmpty(phone)) {
            binding.etPhone.setText(phone);
        }
    }

    @Override
    protected void initData() {
        DialogHelper.initVerifyImage(mActivity, binding.ivCode);
    }

    private void sendSMSCode(TimeButton timeButton) {
        // Uses the trimmed text, whereas afterTextChanged checks the untrimmed field, so the
        // checks here run again before any request.
        String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("手机号不能为空！");
            return;
        }
        if (!StringUtil.isMobile(phone)) {
            ToastUtil.show("手机号码有误，请重新输入！");
            return;
        }
        if (TextUtils.isEmpty(imageCode)) {
            ToastUtil.show("请输入图形验证码");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", 1);// 1 注册
        params.put("code", imageCode);//参数code：图形验证码
        // The countdown starts only when the server accepts the request; on failure nothing
        // happens and the button stays usable.
        HttpUtil.getDefault(UrlService.class).sendSmsByImg(params)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity) {
                    @Override
                    public void onSuccess(String data) {
                        timeButton.time();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                    }
                });
    }

    // 注册成功以后检查是否有openfire用户信息，没有就去注册
    private void checkXmppUserInfo() {
        // Runs after registration is saved and decides three things: whether a chat account must
        // be created, which screen comes next, and whether the XMPP service restarts.
        HttpUtil.getDefault(UrlService.class)
                .getOpenfireUserInfo(UserInfo.phone)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<XMPPUserInfoBean>(mActivity) {
                    @Override
                    public void onSuccess(XMPPUserInfoBean data) {
                        // An empty username means no chat account exists; registerXmpp then does
                        // its own navigation and service start, so this branch does neither.
                        if (StringUtil.isEmpty(data.getUsername())) {
                            registerXmpp();
                        } else {
                            // With no player record or an empty player id the user must complete a
                            // profile first; otherwise RESULT_OK is set for the caller and the
                            // main screen opens on tab 0.
                            if (UserInfo.player == null || TextUtils.isEmpty(UserInfo.player.getId())) {
                                PerfectPersonInfoActivity.startActivity(mActivity);
                            } else {
                                setResult(RESULT_OK);
                                MainActivity.startActivity(mActivity, 0);
                            }
                            // A running service instance is stopped before a new start request is
                            // sent.
                            if (ServiceUtil.isServiceRunning(mActivity, XMPPService.class.getName())) {
                                Intent intent = new Intent(mActivity, XMPPService.class);
                                stopService(intent);
                            }
                            Intent intent2 = new Intent(mActivity, XMPPService.class);
                            startService(intent2);
                        }
                    }

                    @Override
                    public void onFailure(String resultCode, String msg) {
                        // A failed lookup still routes the user and starts the service exactly as
                        // a found account does, so registration is never blocked by the chat
                        // server.
                        if (UserInfo.player == null || TextUtils.isEmpty(UserInfo.player.getId())) {
                            PerfectPersonInfoActivity.startActivity(mActivity);
                        } else {
                            setResult(RESULT_OK);
                            MainActivity.startActivity(mActivity, 0);
                        }
                        if (ServiceUtil.isServiceRunning(mActivity, XMPPService.class.getName())) {
                            Intent intent = new Intent(mActivity, XMPPService.class);
                            stopService(intent);
                        }
                        Intent intent2 = new Intent(mActivity, XMPPService.class);
                        startService(intent2);
                    }
                });
    }

    // 注册openfire用户
    private void registerXmpp() {
        // The XMPP connect and account creation are network calls, so they run on a separate
        // thread rather than the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                XMPPConnection connection = XMPPConnectionManager.init();
                try {
                    connection.connect();
                    // Username and password are both the phone number; results 1 and 2 are treated
                    // as success, and any other value leaves the service untouched.
                    int result = XMPPUtil.register(connection, UserInfo.phone, UserInfo.phone);
                    if (result == 1 || result == 2) {
                        Log.d("registerXmpp", "success");
                        if (ServiceUtil.isServiceRunning(mActivity, XMPPService.class.getName())) {
                            stopService(new Intent(mActivity, XMPPService.class));
                        }
                        startService(new Intent(mActivity, XMPPService.class));
                    }
                } catch (XMPPException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // Navigation does not wait for the thread, so the next screen opens while the chat account
        // is still being created.
        if (UserInfo.player == null || TextUtils.isEmpty(UserInfo.player.getId())) {
            PerfectPersonInfoActivity.startActivity(mActivity);
        } else {
            setResult(RESULT_OK);
            MainActivity.startActivity(mActivity, 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // All four fields are re-read on any edit, because the same watcher is attached to every
        // input.
        phone = binding.etPhone.getText().toString();
        imageCode = binding.etImage.getText().toString();
        verifyCode = binding.etVerify.getText().toString();
        pwd = binding.etPassword.getText().toString();
        // The SMS button is also enabled only while its label is exactly 获取验证码; while the label
        // differs, edits keep it disabled.
        if (StringUtil.isMobile(phone) && imageCode.length() > 0 && TextUtils.equals(binding.tbCode.getText().toString(), "获取验证码")) {
            binding.tbCode.setEnabled(true);
        } else {
            binding.tbCode.setEnabled(false);
        }
        // Registration needs a valid mobile number, non-empty image and SMS codes, and a password
        // of at least six characters: "12345" keeps the button disabled and "123456" enables it.
        if (StringUtil.isMobile(phone) && imageCode.length() > 0 && verifyCode.length() > 0 && pwd.length() > 5) {
            binding.btnRegister.setEnabled(true);
        } else {
            binding.btnRegister.setEnabled(false);
        }
    }
}
