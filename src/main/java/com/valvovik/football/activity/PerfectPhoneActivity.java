/*
 * Registers a phone number for an account whose details arrive in the intent and are sent as
 * openid, nickname, headimgurl, gender and userType. The user enters a phone number, an image
 * captcha and an SMS code. afterTextChanged copies the three inputs into the phone, imageCode and
 * verifyCode fields and enables or disables the SMS and submit buttons; the submit handler and
 * sendSMSCode then work from those values. After fastRegist succeeds, the user info is saved and
 * the flow goes to MainActivity if a player with an id exists, or to PerfectPersonInfoActivity
 * otherwise.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.valvovik.football.R;
import com.valvovik.football.bean.LoginBean;
import com.valvovik.football.databinding.ActivityPerfectPhoneBinding;
import com.valvovik.football.util.DialogHelper;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.TimeButton;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册页面
 */
public class PerfectPhoneActivity extends BaseActivity implements TextWatcher {

    /**
     * Account details are only copied from the intent and forwarded unchanged in the fastRegist
     * request.
     */
    private String uId;
    private String name;
    private String imageUrl;
    private String gender;//性别
    private String loginType;

    private ActivityPerfectPhoneBinding binding;

    /**
     * These three mirror the edit texts on every text change; the submit handler reads them
     * instead of the views.
     */
    private String phone;//手机号
    private String imageCode;//图形验证码
    private String verifyCode;//手机验证码

    /**
     * 打开本页面
     */
    public static void startActivity(Context context, String uId, String name,
                                     String imageUrl, String gender, String loginType) {
        // All five values travel as string extras and are read back under the same keys in
        // initVar.
        Intent intent = new Intent(context, PerfectPhoneActivity.class);
        intent.putExtra("uId", uId);
        intent.putExtra("name", name);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("gender", gender);
        intent.putExtra("loginType", loginType);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        setFlagTranslucentStatus();
        Intent intent = getIntent();
        uId = intent.getStringExtra("uId");
        name = intent.getStringExtra("name");
        imageUrl = intent.getStringExtra("imageUrl");
        gender = intent.getStringExtra("gender");
        loginType = intent.getStringExtra("loginType");
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_perfect_phone);

        binding.setOnSubmitClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                // Checks run again on click: the phone must be non-empty and pass isMobile, and an
                // SMS code must be present. The image code is not checked here; it only gates
                // button enabling and the SMS request.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("手机号不能为空！");
                    return;
                }
                if (!StringUtil.isMobile(phone)) {
                    ToastUtil.show("手机号码有误，请重新输入！");
                    return;
                }
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtil.show("请输入验证码");
                    return;
                }

                Map<String, Object> params = new HashMap<>();
                params.put("openid", uId);
                params.put("nickname", name);
                params.put("headimgurl", imageUrl);
                params.put("gender", gender);
                params.put("userType", loginType);
                params.put("phone", phone);
                params.put("code", verifyCode);
                // mobileSeq carries the device id from StringUtil, and platform is the fixed
                // string "1".
                params.put("mobileSeq", StringUtil.getDeviceId());
                params.put("platform", "1");
                HttpUtil.getDefault(UrlService.class).fastRegist(params)
                        .compose(Api.<LoginBean>handlerResult())
                        .subscribe(new RequestCallBack<LoginBean>(mActivity, true) {
                            @Override
                            public void onSuccess(LoginBean loginBean) {
                                // A null response body does nothing: no user info is saved and the
                                // screen stays open.
                                if (loginBean != null) {
                                    UserInfo.saveUserInfo(phone, loginBean);

                                    // A cached player with a non-empty id sets RESULT_OK and goes
                                    // to MainActivity with 0; otherwise the user is sent on to
                                    // fill in player info.
                                    if (UserInfo.player != null && !TextUtils.isEmpty(UserInfo.player.getId())) {
                                        setResult(RESULT_OK);
                                        MainActivity.startActivity(mActivity, 0);
                                    } else {
                                        PerfectPersonInfoActivity.startActivity(mActivity);
                                    }

                                }
                            }

                            // Failures are left to RequestCallBack; the screen keeps its inputs
                            // for another try.
                            @Override
                            public void onFailure(String code, String errorMsg) {

                            }
                        });

            }
        });
        //发送验证码
        binding.tbCode.setOnLoadDataListener(new TimeButton.OnLoadDataListener() {
            @Override
            public void load(TimeButton timeButton) {
                // The button is passed along so its countdown starts only after the server accepts
                // the SMS request.
                sendSMSCode(timeButton);
            }
        });
        //刷新验证码
        binding.ivCode.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Tapping the captcha image reloads it.
                DialogHelper.initVerifyImage(mActivity, binding.ivCode);
            }
        });
        // One watcher serves all three fields, so any edit re-reads all of them and re-evaluates
        // both buttons.
        binding.etPhone.addTextChangedListener(this);
        binding.etImage.addTextChangedListener(this);
        binding.etVerify.addTextChangedListener(this);

        // Both buttons start disabled and only afterTextChanged turns them on.
        binding.btnSubmit.setEnabled(false);
        binding.tbCode.setEnabled(false);

    }

    @Override
    protected void initData() {
        // The first captcha image is loaded here; later ones come from tapping the image.
        DialogHelper.initVerifyImage(mActivity, binding.ivCode);
    }

    /**
     * 发送短信验证码
     */
    private void sendSMSCode(final TimeButton timeButton) {

        // The phone number is read from the view and trimmed, rather than taken from the phone
        // field.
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

        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", 3);
        map.put("code", imageCode);
        HttpUtil.getDefault(UrlService.class).sendSmsByImg(map)
                .compose(Api.<String>handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity) {
                    @Override
                    public void onSuccess(String s) {
                        // time() starts the countdown on the button; while it runs the label
                        // differs from "获取验证码", so afterTextChanged keeps the button disabled.
                        timeButton.time();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text is taken untrimmed here, while sendSMSCode trims before validating.
        phone = binding.etPhone.getText().toString();
        imageCode = binding.etImage.getText().toString();
        verifyCode = binding.etVerify.getText().toString();

        //手机号正确、已输入图片验证码且按钮未在倒计时，才可获取短信验证码
        if (StringUtil.isMobile(phone) &&
                imageCode.length() > 0 &&
                TextUtils.equals(binding.tbCode.getText().toString(), "获取验证码")) {
            binding.tbCode.setEnabled(true);
        } else {
            binding.tbCode.setEnabled(false);
        }

        //手机号正确、图片验证码和短信验证码都已输入，才可提交
        if (StringUtil.isMobile(phone) &&
                verifyCode.length() > 0 &&
                imageCode.length() > 0) {
            // Example: a valid phone, image code "ab" and SMS code "1234" enable submit; clearing
            // any one of them disables it again.
            binding.btnSubmit.setEnabled(true);
        } else {
            binding.btnSubmit.setEnabled(false);
        }

    }
}
