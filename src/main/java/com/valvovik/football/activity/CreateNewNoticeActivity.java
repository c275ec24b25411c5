/*
 * Composes a notice for one team and posts it to the server. initVar reads the teamId passed by
 * either static launcher and fills notifyList with the two delivery options. The picker dialog
 * stores the chosen index in notifyMethod, which addNotice maps to the numeric notifyType of the
 * request. On success the screen sets RESULT_OK and finishes; on failure it stays open with the
 * text intact.
 */
package com.valvovik.football.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.databinding.ActivityCreateNewNoticeBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 场景：球队管理模块,添加消息通知
 */
public class CreateNewNoticeActivity extends BaseActivity {
    private ActivityCreateNewNoticeBinding binding;
    private OptionsPickerView pickerView;
    private List<String> notifyList = new ArrayList<>();
    /**
     * Index into notifyList; 0, the first option, is used unless the user picks another.
     */
    private int notifyMethod = 0;  // 选择的通知方式
    private String teamId;

    @Override
    protected void initVar() {
        teamId = getIntent().getStringExtra("teamId");
        // The order of these entries fixes the mapping in addNotice: index 0 is sent as notifyType
        // 2, and index 1 as notifyType 1.
        notifyList.add("应用内消息");
        notifyList.add("手机短信");
    }

    /**
     * Launching through this method gives the caller no result, so the RESULT_OK set after a
     * successful post reaches no one.
     */
    public static void startActivity(Context context,String teamId){
        Intent intent = new Intent(context,CreateNewNoticeActivity.class);
        intent.putExtra("teamId",teamId);
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity,String teamId,int requestCode){
        Intent intent = new Intent(activity,CreateNewNoticeActivity.class);
        intent.putExtra("teamId",teamId);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_create_new_notice);
        ToolBarUtil.getInstance(this).setTitle("发布公告").build();
        binding.rlNotifyMethod.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showSelectNotifyDialog();
            }
        });

        binding.etNoticeContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length against 500, e.g. 37 characters gives
                // "37/500"; it changes only after an edit.
                binding.tvTxtNum.setText(s.length() + "/" + 500);
            }
        });

        binding.tvCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addNotice();
            }
        });
    }

    private void addNotice() {
        // Whitespace-only content is rejected by the trimmed check, but the untrimmed text is what
        // gets sent, so "  hi " goes out with its spaces.
        if(StringUtil.isEmpty(binding.etNoticeContent.getText().toString().trim())){
            ToastUtil.show("还没填写公告内容");
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("content", binding.etNoticeContent.getText().toString());
            params.put("teamId", teamId);
            // Maps the picker index to the server code: index 0 sends 2, and any other index sends
            // 1.
            params.put("notifyType", notifyMethod == 0 ? 2 : 1);
            HttpUtil.getDefault(UrlService.class).releaseMessage(params).compose(Api.handlerResult())
                    .subscribe(new RequestCallBack<Object>(mActivity) {
                        @Override
                        public void onSuccess(Object scheduleListBean) {
                            // Only the result code is returned, with no data; the caller has to
                            // reload on its own to see the new notice.
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {

                        }
                    });
        }
    }

    @Override
    protected void initData() {

    }

    private void showSelectNotifyDialog(){
        // A new picker is built on every open and stored in pickerView; the button lambdas read
        // the field, so they act on the picker now showing.
        pickerView = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only one column is set, so options1 alone is the chosen index into notifyList.
                notifyMethod = options1;
                binding.tvNotifyMethod.setText(notifyList.get(notifyMethod));
            }
        })
                .setDividerColor(getResources().getColor(R.color.color_1F334C))
                .setTextColorCenter(getResources().getColor(R.color.color_FFFFFF))
                .setTextColorOut(getResources().getColor(R.color.color_FFFFFF))
                .setLayoutRes(R.layout.layout_schedule_list,new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_sure);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(view -> {
                            // returnData passes the current wheel position to onOptionsSelect
                            // before the picker is dismissed; cancel dismisses without calling it,
                            // leaving notifyMethod unchanged.
                            pickerView.returnData();
                            pickerView.dismiss();
                        });
                        tvCancel.setOnClickListener(view -> pickerView.dismiss());
                    }
                })
                .setDecorView((ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content))
                .isDialog(false)
                .build();
        pickerView.setPicker(notifyList);
        pickerView.show();
    }

}
