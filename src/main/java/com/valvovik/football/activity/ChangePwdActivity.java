/*
 * Changes the signed-in user's password. submit runs its checks in a fixed order and stops at the
 * first failure with a toast; only then are the old and new passwords sent to updatePassword. On
 * success any token in the response replaces the one kept in UserInfo and in SpUtil, and the
 * screen closes.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.SpUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.bean.LoginBean;
import com.valvovik.football.databinding.ActivityChangePwdBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes the password: the old one, the new one and its repetition. On success the session the
 * server returns is stored and the screen closes.
 */
public class ChangePwdActivity extends BaseActivity {

    private ActivityChangePwdBinding binding;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ChangePwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {

    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_change_pwd);
        ToolBarUtil.getInstance(mActivity).setTitle("修改密码").build();
        binding.setOnSubmitClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void submit() {
        // All three values are trimmed, so leading or trailing spaces never reach the checks or
        // the server.
        String oldPwd = binding.etOldPwd.getText().toString().trim();
        String newPwd = binding.etNewPwd.getText().toString().trim();
        String surePwd = binding.etSurePwd.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtil.show("请输入原密码");
            return;
        }
        // The format is checked before the repeat, so an invalid new password is reported even
        // when the two entries also differ.
        if (!StringUtil.checkPassword(newPwd)) {
            ToastUtil.show("密码由6~20位数字和字母组成");
            return;
        }
        if (!TextUtils.equals(newPwd, surePwd)) {
            ToastUtil.show("两次输入的新密码不一致");
            return;
        }
        // Last check: old abc123 with new abc123 passes the format and repeat checks and stops
        // here.
        if (TextUtils.equals(oldPwd, newPwd)) {
            ToastUtil.show("新密码不能与原密码相同");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("oldPassword", oldPwd);
        map.put("newPassword", newPwd);
        HttpUtil.getDefault(UrlService.class).updatePassword(map)
                .compose(Api.<LoginBean>handlerResult())
                .subscribe(new RequestCallBack<LoginBean>(mActivity, true) {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        // A new token, when the server issues one, replaces the stored one; the
                        // user and player stay as they are.
                        if (loginBean != null && !TextUtils.isEmpty(loginBean.getToken())) {
                            // Both copies are updated so the token in memory and the saved one
                            // agree.
                            UserInfo.loginToken = loginBean.getToken();
                            SpUtil.setData("loginToken", loginBean.getToken());
                        }
                        ToastUtil.show("密码修改成功");
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }
}
