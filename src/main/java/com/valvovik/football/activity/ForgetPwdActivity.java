/*
 * Resets a forgotten password by phone in three steps: the user enters an image captcha, requests
 * an SMS code with it, then submits the SMS code and a new password. The activity is the
 * TextWatcher for all four input fields; afterTextChanged caches their text into fields and
 * recomputes whether the SMS button and the submit button are enabled. sendSMSCode and the submit
 * handler read those cached values. A successful reset logs the user in through UserInfo and opens
 * either the main screen or the profile-completion screen.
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
import android.view.View;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.bean.LoginBean;
import com.valvovik.football.databinding.ActivityForgetPwdBinding;
import com.valvovik.football.util.DialogHelper;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.TimeButton;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdActivity extends BaseActivity implements TextWatcher {

    private ActivityForgetPwdBinding binding;
    /**
     * Cached field values, refreshed by afterTextChanged on every edit to any of the four fields.
     */
    private String imageCode;
    private String verifyCode, pwd, phone;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {

    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_forget_pwd);
        ToolBarUtil.getInstance(mActivity)
                .setTitle("忘记密码")
                .build();
        // A selected ivEyes means the password is shown. The click swaps the masking, flips the
        // state and moves the cursor back to the end of the text after the transformation change.
        binding.setOnEyesClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.ivEyes.isSelected()) {
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                binding.ivEyes.setSelected(!binding.ivEyes.isSelected());
                CharSequence text = binding.etPassword.getText();
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
            }
        });
        // The SMS button hands its request to sendSMSCode, which receives the button so it is
        // advanced only on success.
        binding.tbCode.setOnLoadDataListener(new TimeButton.OnLoadDataListener() {
            @Override
            public void load(TimeButton timeButton) {
                sendSMSCode(timeButton);
            }
        });
        binding.setOnSubmitClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Phone and image code need no check here, because the submit button is enabled
                // only when the phone is a valid mobile number and the image code is non-empty.
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtil.show("验证码不能为空");
                } else if (!StringUtil.checkPassword(pwd)) {
                    // afterTextChanged enables submit from 6 characters, but checkPassword makes
                    // the final decision, so a 6-character password can still be rejected here.
                    ToastUtil.show("密码由6~20位数字和字母组成");
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("phone", phone);
                    map.put("password", pwd);
                    map.put("code", verifyCode);
                    HttpUtil.getDefault(UrlService.class).resetPwd(map)
                            .compose(Api.<LoginBean>handlerResult())
                            .subscribe(new RequestCallBack<LoginBean>(mActivity, true) {
                                @Override
                                public void onSuccess(LoginBean loginBean) {
                                    if (loginBean != null) {
                                        // A non-null LoginBean is saved as the logged-in user. A
                                        // player with a non-empty id goes to MainActivity with 0;
                                        // otherwise the user goes to PerfectPersonInfoActivity.
                                        UserInfo.saveUserInfo(phone, loginBean);
                                        if (null != UserInfo.player && !TextUtils.isEmpty(UserInfo.player.getId())) {
                                            MainActivity.startActivity(mActivity, 0);
                                        } else {
                                            PerfectPersonInfoActivity.startActivity(mActivity);
                                        }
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
        binding.ivCode.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Tapping the captcha image loads a new one into ivCode.
                DialogHelper.initVerifyImage(mActivity, binding.ivCode);
            }
        });
        binding.etPhone.addTextChangedListener(this);
        binding.etImage.addTextChangedListener(this);
        binding.etVerify.addTextChangedListener(this);
        binding.etPassword.addTextChangedListener(this);
        // Both buttons start disabled; only afterTextChanged enables them.
        binding.btnSubmit.setEnabled(false);
        binding.tbCode.setEnabled(false);
    }

    @Override
    protected void initData() {
        // Loads the first captcha image into ivCode.
        DialogHelper.initVerifyImage(mActivity, binding.ivCode);
    }

    /**
     * 发送短信验证码
     */
    private void sendSMSCode(final TimeButton timeButton) {
        // Reads and trims the phone directly instead of using the cached untrimmed value, then
        // checks it again before sending.
        String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("手机号不能为空！");
            return;
        }
        if (!StringUtil.isMobile(phone)) {
            ToastUtil.show("手机号码有误，请重新输入！");
            return;
        }
        // Without an image code no request is made; the toast asks for one.
        if (TextUtils.isEmpty(imageCode)) {
            ToastUtil.show("请输入图形验证码");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("phone", phone);
            // The type is fixed at 2 for this screen and is sent with the cached image code.
            map.put("type", 2);
            map.put("code", imageCode);
            HttpUtil.getDefault(UrlService.class).sendSmsByImg(map)
                    .compose(Api.<String>handlerResult())
                    .subscribe(new RequestCallBack<String>(mActivity) {
                        @Override
                        public void onSuccess(String s) {
                            // The button's time() is called only after the server accepts the
                            // request; onFailure does nothing, so the button stays as it was.
                            timeButton.time();
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {

                        }
                    });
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
        phone = binding.etPhone.getText().toString();
        imageCode = binding.etImage.getText().toString();
        verifyCode = binding.etVerify.getText().toString();
        pwd = binding.etPassword.getText().toString();
        // The SMS button is enabled only while its label still reads "获取验证码" (get verification
        // code), so a changed label keeps it disabled even when the input is valid.
        if (StringUtil.isMobile(phone) && imageCode.length() > 0 &&
                TextUtils.equals(binding.tbCode.getText().toString(), "获取验证码")
                ) {
            binding.tbCode.setEnabled(true);
        } else {
            binding.tbCode.setEnabled(false);
        }

        // Example: a valid phone, image code "ab", SMS code "1234" and password "abc12" (5
        // characters) keep submit disabled; typing a sixth character enables it.
        if (StringUtil.isMobile(phone) && imageCode.length() > 0 &&
                verifyCode.length() > 0 &&
                pwd.length() > 5) {
            binding.btnSubmit.setEnabled(true);
        } else {
            binding.btnSubmit.setEnabled(false);
        }

    }
}
