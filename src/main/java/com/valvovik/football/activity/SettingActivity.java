/*
 * Settings screen whose rows open profile editing, password change, about and blacklist screens,
 * and which logs the user out. logout calls the server and then, whether the call succeeds or
 * fails, clears the stored user info, deletes the local database on a background thread, and stops
 * the XMPP service if it is running. It then opens the login screen and closes this one.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.activity.center.BlackListActivity;
import com.valvovik.football.databinding.ActivitySettingBinding;
import com.valvovik.football.im.model.repository.LocalRepository;
import com.valvovik.football.service.XMPPService;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.ServiceUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;

public class SettingActivity extends BaseActivity {

    private ActivitySettingBinding binding;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Lets a fragment start settings under requestCode; this activity never sets a result itself.
     */
    public static void startActivityForResult(BaseFragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), SettingActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initVar() {

    }

    @Override
    protected void init() {
        // The content view is set here because initVar is empty; binding must exist before the
        // listeners below are attached.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        ToolBarUtil.getInstance(this).setTitle("设置").build();

        binding.llEditPerson.setOnClickListener(view ->
                EditPlayerInfoActivity.startActivity(mActivity));
        binding.llChangePwd.setOnClickListener(v -> ChangePwdActivity.startActivity(mActivity));
        binding.llAboutUs.setOnClickListener(v -> AboutUsActivity.startActivity(mActivity));
        binding.btnLogout.setOnClickListener(v -> logout());
        // Only the blacklist row uses the double-click guard; the other rows use plain listeners.
        binding.llBlackList.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BlackListActivity.startActivity(mActivity);
            }
        });
    }

    /**
     * 退出登录
     */
    private void logout() {
        // The server's answer does not change the outcome: both callbacks run the same local
        // logout steps.
        HttpUtil.getDefault(UrlService.class)
                .loginOut()
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity, true) {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtil.show("已退出登录");
                        // User info is cleared on the callback thread, while the database deletion
                        // runs on a new thread so that it does not hold up this callback.
                        UserInfo.destroyUserInfo();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                LocalRepository.getInstance().deleteDataBase();
                            }
                        }).start();
                        // The XMPP service is stopped only if it is currently running.
                        if (ServiceUtil.isServiceRunning(mActivity, XMPPService.class.getName())) {
                            Intent intent = new Intent(mActivity, XMPPService.class);
                            stopService(intent);
                        }
                        // Opens login with request code 10 and a true flag, then finish removes
                        // settings from the back stack.
                        LoginActivity.startActivityForResult(mActivity, 10, true);
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // Repeats the steps in onSuccess, so a failed server call still logs the
                        // user out locally.
                        ToastUtil.show("已退出登录");
                        UserInfo.destroyUserInfo();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                LocalRepository.getInstance().deleteDataBase();
                            }
                        }).start();
                        if (ServiceUtil.isServiceRunning(mActivity, XMPPService.class.getName())) {
                            Intent intent = new Intent(mActivity, XMPPService.class);
                            stopService(intent);
                        }
                        LoginActivity.startActivityForResult(mActivity, 10, true);
                        finish();
                    }
                });
    }

    @Override
    protected void initData() {

    }
}
