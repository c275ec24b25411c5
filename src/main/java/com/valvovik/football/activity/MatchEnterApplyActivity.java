/*
 * Shows an explanation for match organisers and, when the apply button is tapped, a dialog built
 * in code with name, phone and e-mail fields. The dialog's submit button checks, in that order,
 * that the name is not empty, that the phone passes StringUtil.isMobile and that the e-mail
 * matches Patterns.EMAIL_ADDRESS. The first failed check shows a toast and leaves the dialog open
 * with its input. Only when all three pass does apply send userEnterSys, and on success both the
 * dialog and the screen close.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.AppUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.databinding.ActivityMatchEnterApplyBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;

/**
 * 赛事入驻申请: explains what an organiser gets and takes an application (organiser's name,
 * contact phone and e-mail), sent with userEnterSys.
 */
public class MatchEnterApplyActivity extends BaseActivity {

    /**
     * Shown as plain text; each "\n\n" leaves a blank line between paragraphs.
     */
    private static final String CONTENT = "欢迎赛事主办方入驻！\n\n"
            + "入驻后，您可以在平台上创建并管理自己的赛事：发布赛事信息、审核报名球队、安排赛程、录入比分与球员数据、设置奖项以及授权其他管理员。\n\n"
            + "提交申请时请填写主办方名称、联系电话和联系邮箱，工作人员审核后会尽快与您联系。";

    private ActivityMatchEnterApplyBinding binding;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MatchEnterApplyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {

    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_match_enter_apply);
        ToolBarUtil.getInstance(mActivity).setTitle("赛事入驻").build();
        binding.tvContent.setText(CONTENT);
        binding.tvApply.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showApplyDialog();
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void showApplyDialog() {
        LinearLayout layout = new LinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = AppUtil.dip2px(20);
        // The top padding is half the side padding and the bottom has none, so sides of 60 give a
        // top of 30.
        layout.setPadding(padding, padding / 2, padding, 0);
        // The input types set the keyboard: plain text for the name, a phone pad for the number,
        // an e-mail layout for the address.
        final EditText etSponsor = createInput("主办方名称", InputType.TYPE_CLASS_TEXT);
        final EditText etPhone = createInput("联系电话", InputType.TYPE_CLASS_PHONE);
        final EditText etEmail = createInput("联系邮箱", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // The signed-in user's phone is offered as the contact number.
        if (!TextUtils.isEmpty(UserInfo.phone)) {
            etPhone.setText(UserInfo.phone);
        }
        layout.addView(etSponsor);
        layout.addView(etPhone);
        layout.addView(etEmail);

        final AlertDialog dialog = new AlertDialog.Builder(mActivity, R.style.AlertDialog)
                .setTitle("入驻申请")
                .setView(layout)
                .setPositiveButton("提交", null)
                .setNegativeButton("取消", null)
                .create();
        // getButton returns the button only once the dialog is shown, so the listener is attached
        // after this call.
        dialog.show();
        // Set after show so that wrong input keeps the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                String sponsor = etSponsor.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String email = etEmail.getText().toString().trim();
                // Only the first failing field is reported, and the dialog stays open.
                if (TextUtils.isEmpty(sponsor)) {
                    ToastUtil.show("请输入主办方名称");
                } else if (!StringUtil.isMobile(phone)) {
                    ToastUtil.show("请输入正确的手机号");
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    ToastUtil.show("请输入正确的邮箱");
                } else {
                    apply(dialog, sponsor, phone, email);
                }
            }
        });
    }

    /**
     * Builds a single-line field with the given hint and keyboard type.
     */
    private EditText createInput(String hint, int inputType) {
        EditText editText = new EditText(mActivity);
        editText.setHint(hint);
        editText.setInputType(inputType);
        editText.setSingleLine(true);
        return editText;
    }

    /**
     * The dialog is passed in so that success can close it. When the request fails this callback
     * adds nothing, and the dialog stays open for another try.
     */
    private void apply(final AlertDialog dialog, String sponsor, String phone, String email) {
        HttpUtil.getDefault(UrlService.class).userEnterSys(sponsor, phone, email)
                .compose(Api.<Object>handlerResult())
                .subscribe(new RequestCallBack<Object>(mActivity, true) {
                    @Override
                    public void onSuccess(Object o) {
                        dialog.dismiss();
                        ToastUtil.show("申请已提交，我们会尽快与您联系");
                        // Closing the screen after the dialog returns the user to where they came
                        // from.
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }
}
