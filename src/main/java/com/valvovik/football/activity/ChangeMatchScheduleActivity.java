/*
 * Edits one schedule entry, passed in as a serialized ProcessBean: its start and end times and its
 * venue. initData fills the form from the bean. Each time field opens a picker, and the chosen
 * time is checked against the other field before it is shown. The venue field opens a venue search
 * whose result fills the place and detail lines. Save builds an update request from the form's
 * text and sends it as JSON; on success it returns RESULT_OK and closes.
 */
package com.valvovik.football.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.JsonUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.bean.ProcessBean;
import com.valvovik.football.bean.SportsBean;
import com.valvovik.football.bean.UpdateMatchProcessRequest;
import com.valvovik.football.databinding.ActivityChangeMatchScheduleBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * @describe : 修改赛程
 */
public class ChangeMatchScheduleActivity extends BaseActivity {
    private ProcessBean                      processBean;
    private ActivityChangeMatchScheduleBinding binding;
    /**
     * The single formatter used both to display picked times and to parse the start and end fields
     * when comparing them, e.g. 2019.05.01 14:30.
     */
    private final   SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINESE);
    /**
     * Kept as a field so the custom layout's buttons and setSelectDate can reach the picker after
     * it is built.
     */
    private TimePickerView pvTime;

    public static void startActivityForResult(BaseActivity baseActivity, ProcessBean processBean,
        int requestCode) {
        Intent intent = new Intent(baseActivity, ChangeMatchScheduleActivity.class);
        intent.putExtra("processBean", processBean);
        baseActivity.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResult(BaseFragment fragment, ProcessBean processBean,
        int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ChangeMatchScheduleActivity.class);
        intent.putExtra("processBean", processBean);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override protected void initVar() {
        processBean = (ProcessBean) getIntent().getSerializableExtra("processBean");
        if (processBean == null) {
            finish();
        }
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_change_match_schedule);
        ToolBarUtil.getInstance(mActivity).setTitle("修改赛程").build();
    }

    @Override protected void init() {
        binding.tvStartTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override public void onNoDoubleClick(View v) {
                // The field's current text seeds the picker; type 1 marks the start time for
                // setSelectDate.
                showSelectTime("赛程开始时间", binding.tvStartTime.getText().toString(), 1);

            }
        });
        binding.tvEndTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override public void onNoDoubleClick(View v) {
                showSelectTime("赛程结束时间", binding.tvEndTime.getText().toString(), 2);
            }
        });
        binding.tvMatchPlace.setOnClickListener(new OnNoDoubleClickListener() {
            @Override public void onNoDoubleClick(View v) {
                // Request code 0x3d brings the chosen venue back through onActivityResult.
                SearchSportsActivity.startActivityForResult(mActivity, 0x3d);
            }
        });
        binding.tvSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override public void onNoDoubleClick(View v) {
                // Start and end times are required. Place and detail are sent only when they hold
                // real text, so empty fields and the detail placeholder are left out of the JSON.
                UpdateMatchProcessRequest request = new UpdateMatchProcessRequest();
                request.setProcessId(processBean.getProcessId());
                if (StringUtil.isEmpty(binding.tvStartTime.getText().toString())) {
                    ToastUtil.show("请选择赛程开始时间");
                    return;
                }
                request.setMatchTime(binding.tvStartTime.getText().toString());

                if (StringUtil.isEmpty(binding.tvEndTime.getText().toString())) {
                    ToastUtil.show("请选择赛程结束时间");
                    return;
                }
                request.setMatchEndTime(binding.tvEndTime.getText().toString());

                if (!StringUtil.isEmpty(binding.tvMatchPlace.getText().toString())) {
                    request.setMatchAddress(binding.tvMatchPlace.getText().toString());
                }

                if (!StringUtil.isEmpty(binding.tvMatchPlaceDetail.getText().toString())
                    && !"暂无详细地址".equals(binding.tvMatchPlaceDetail.getText().toString())) {
                    request.setPlaceDetail(binding.tvMatchPlaceDetail.getText().toString());
                }
                // The whole request is serialized to a JSON string for updateMatchProcess.
                update(JsonUtil.toJson(request));
            }
        });

    }

    private void update(String data) {
        HttpUtil.getDefault(UrlService.class)
            .updateMatchProcess(data)
            .compose(Api.handlerResult())
            .subscribe(new RequestCallBack<Object>(mActivity, true) {
                @Override public void onSuccess(Object o) {
                    ToastUtil.show("修改成功");
                    // RESULT_OK tells the caller the schedule changed. On failure the screen stays
                    // open with the form unchanged.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override public void onFailure(String code, String errorMsg) {
                    ToastUtil.show("修改失败");
                }
            });
    }

    @Override protected void initData() {
        binding.tvMainTeam.setText(processBean.getMasterTeamName());
        binding.tvGuestTeam.setText(processBean.getGuestTeamName());
        binding.tvStartTime.setText(processBean.getMatchStartTime());
        binding.tvEndTime.setText(processBean.getMatchEndTime());
        binding.tvMatchPlace.setText(processBean.getMatchAddress());
        // The detail line is shown only when there is a venue. An empty detail gets the
        // placeholder text, which the save handler filters out.
        if (TextUtils.isEmpty(processBean.getMatchAddress())) {
            binding.tvMatchPlaceDetail.setVisibility(View.GONE);
        } else {
            binding.tvMatchPlaceDetail.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isEmpty(processBean.getPlaceDetail())) {
            binding.tvMatchPlaceDetail.setText("暂无详细地址");
        } else {
            binding.tvMatchPlaceDetail.setText(processBean.getPlaceDetail());
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (requestCode == 0x3d) {
                // The search screen returns its choice in the "selectSports" extra; the detail
                // line is shown again and replaced with the venue's address.
                SportsBean sportsBean = (SportsBean) data.getSerializableExtra("selectSports");
                binding.tvMatchPlace.setText(sportsBean.getName());
                binding.tvMatchPlaceDetail.setVisibility(View.VISIBLE);
                binding.tvMatchPlaceDetail.setText(sportsBean.getAddress());
            }
        }
    }

    /**
     * str is the picker title, time is the field's current text used as the starting position, and
     * type is 1 for start or 2 for end.
     */
    private void showSelectTime(String str, String time, int type) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        if (!StringUtil.isEmpty(time)) {
            try {
                // The dotted display format is tried first, then a dashed one: "2019-05-01 14:30"
                // fails the first and parses with the second. If both fail, or time is empty, the
                // picker opens at the current time.
                selectedDate.setTime(sdf.parse(time));
            } catch (ParseException e) {
                try {
                    selectedDate.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE).parse(time));
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
            }
        }
        //起始时间
        Calendar startDate = Calendar.getInstance();
        //结束时间
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so the range runs from 1 January 2018 to 31 December
        // 2040. The time of day in both bounds comes from the current moment.
        startDate.set(2018, 0, 1);
        endDate.set(2040, 11, 31);
        //时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override public void onTimeSelect(Date date, View v) {
                setSelectDate(date, type);
            }
        }).setType(new boolean[] {
            true, true, true, true, true, false
        })
            .setCancelText("取消")//取消按钮文字
            .setSubmitText("确认")//确认按钮文字
            .setContentTextSize(16)
            .setTitleSize(18)//标题文字大小
            .setTitleText(str)//标题文字
            .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
            .isCyclic(true)//是否循环滚动
            .setSubmitColor(Color.parseColor("#3BEBFF"))//确定按钮文字颜色
            .setCancelColor(Color.parseColor("#3BEBFF"))//取消按钮文字颜色
            .setBgColor(Color.parseColor("#ff0f1926"))
            .setDividerColor(getResources().getColor(R.color.color_1F334C))
            .setTextColorCenter(getResources().getColor(R.color.color_FFFFFF))
            .setTextColorOut(getResources().getColor(R.color.color_FFFFFF))
            .setDate(selectedDate)// 如果不设置的话，默认是系统时间
            .setRangDate(startDate, endDate)//起始终止年月日设定
            .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .isDialog(true)//是否显示为对话框样式
            .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                @Override public void customLayout(View v) {
                    TextView tvSure = v.findViewById(R.id.tv_sure);
                    TextView tvCancel = v.findViewById(R.id.tv_cancel);
                    // Confirm only hands the date to the listener. Dismissal is left to
                    // setSelectDate, so a rejected date keeps the picker open.
                    tvSure.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View view) {
                            pvTime.returnData();
                        }
                    });
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View view) {
                            pvTime.dismiss();
                        }
                    });
                }
            })
            .build();
        pvTime.show();
    }

    /**
     * A new start must be strictly before the current end, and a new end strictly after the
     * current start; equal times are rejected. With an end of 2019.05.01 15:00, a start of 15:00
     * is refused with a toast and the picker stays up, while 14:59 is accepted. If the other field
     * is empty or sdf cannot parse it, the date is accepted without the check.
     */
    private void setSelectDate(Date date, int type) {
        //开始时间必须小于结束时间
        //选择开始时间
        if (type == 1) {
            try {
                if (!StringUtil.isEmpty(binding.tvEndTime.getText().toString())) {
                    Date endDate = sdf.parse(binding.tvEndTime.getText().toString());
                    if (!endDate.after(date)) {
                        ToastUtil.show("赛程开始时间需小于赛程结束时间");
                        return;
                    }
                }
                binding.tvStartTime.setText(sdf.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
                binding.tvStartTime.setText(sdf.format(date));
            }
        }
        //选择结束时间
        if (type == 2) {
            try {
                if (!StringUtil.isEmpty(binding.tvStartTime.getText().toString())) {
                    Date startDate = sdf.parse(binding.tvStartTime.getText().toString());
                    if (!startDate.before(date)) {
                        ToastUtil.show("赛程开始时间需小于赛程结束时间");
                        return;
                    }
                }
                binding.tvEndTime.setText(sdf.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
                binding.tvEndTime.setText(sdf.format(date));
            }
        }

        // Reached only when a date was accepted, since both rejection paths return before this
        // line.
        pvTime.dismiss();
    }
}
