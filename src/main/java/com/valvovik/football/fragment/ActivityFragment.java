/*
 * Builds the form for creating or editing a team activity: start and end time, description, place,
 * team and notification method. It then submits the form. getInstant packs teamId, scheduleId and
 * isShowTeam into the arguments. onCreateView reads them, wires the row click handlers in initView
 * and, when scheduleId is set, prefills the form in initData. The pickers and the place search
 * write their choices into views and into teamId, sports, sportsDetail and notifyMethod, which
 * publish reads back, validates and sends to createTeamSchedule. Times are shown in sdf form and
 * converted to sdf_ss form only on submit.
 */
package com.valvovik.football.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.valvovik.football.R;
import com.valvovik.football.activity.PublishScheduleActivity;
import com.valvovik.football.activity.SearchSportsActivity;
import com.valvovik.football.bean.ScheduleListBean;
import com.valvovik.football.bean.ScheduleMassageEvent;
import com.valvovik.football.bean.SportsBean;
import com.valvovik.football.bean.TeamBean;
import com.valvovik.football.databinding.FragmentActivityBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ActivityFragment extends BaseFragment {
    private FragmentActivityBinding binding;
    /**
     * Team the activity belongs to, sent as homeTeamId; it comes from the arguments and is
     * replaced when a team is picked.
     */
    private String teamId;
    private String teamName;
    private String teamIcon;
    /**
     * When false, the team row is disabled and publish skips the team check.
     */
    private boolean isShowTeam;
    /**
     * Place name; publish refuses to submit while it is empty. It is set from the loaded schedule
     * or from the place search result.
     */
    private String sports;
    /**
     * Place address, set only from the place search result; publish sends it as placeDetail when
     * non-empty.
     */
    private String sportsDetail;
    /**
     * Kept in fields because the pickers' own button listeners are created before the picker
     * exists and reach it through these fields after build.
     */
    private TimePickerView pvTime;
    private OptionsPickerView teamPickerView;
    private OptionsPickerView notifyPickerView;
    /**
     * Display format of the time views, and the format the time picker writes.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm",Locale.CHINESE);
    /**
     * Format the times are sent in; publish converts each time from sdf to this.
     */
    private SimpleDateFormat sdf_ss = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINESE);
    /**
     * Picker labels: index 0 is the in-app message and index 1 is SMS, matching the values of
     * notifyMethod.
     */
    private List<String> notifyList =new ArrayList<>();
    /**
     * Index into notifyList. On submit, 0 becomes notifyType 2 and 1 becomes notifyType 1.
     */
    private int notifyMethod =0;
    /**
     * Empty or null means a new activity; otherwise the form loads this schedule and submitting
     * edits it.
     */
    private String scheduleId;

    /**
     * Packs the three values into the arguments bundle, which the framework keeps when it
     * recreates the fragment; onCreateView reads them back.
     */
    public static ActivityFragment getInstant(String teamId, String scheduleId, boolean isShowTeam) {
        ActivityFragment activityFragment=new ActivityFragment();
        Bundle bundle=new Bundle();
        bundle.putString("teamId",teamId);
        bundle.putString("scheduleId",scheduleId);
        bundle.putBoolean("isShowTeam",isShowTeam);
        activityFragment.setArguments(bundle);
        return  activityFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding=DataBindingUtil.inflate(inflater, R.layout.fragment_activity,container,false);
        // The arguments must have been set through getInstant, since getArguments returns null
        // when none were set.
        teamId = getArguments().getString("teamId");
        scheduleId = getArguments().getString("scheduleId");
        isShowTeam = getArguments().getBoolean("isShowTeam");
        // Labels are added in index order so notifyMethod 0 and 1 line up with the picker rows.
        notifyList.add("应用内消息");
        notifyList.add("手机短信");
        // initView depends on isShowTeam, so the arguments are read first; initData then fills the
        // views that initView has wired.
        initView();
        initData();
        return binding.getRoot();
    }

    private void initData() {
        // Runs only in edit mode: it fetches the saved schedule by scheduleId, teamId and the
        // current player's id.
        if(!TextUtils.isEmpty(scheduleId)){
            HashMap<String,Object> map=new HashMap<>();
            map.put("scheduleId",scheduleId);
            map.put("teamId",teamId);
            map.put("playerId",UserInfo.player.getId());
            HttpUtil.getDefault(UrlService.class).queryTeamScheduleInfo(map)
                    .compose(Api.handlerResult())
                    .subscribe(new RequestCallBack<ScheduleListBean>(mActivity) {
                        @Override
                        public void onSuccess(ScheduleListBean scheduleListBean) {
                            if(scheduleListBean!=null){
                                // The server's time text goes in unchanged; showSelectTime and
                                // publish handle text that does not match sdf.
                                binding.tvStartTime.setText(scheduleListBean.getStartTime());
                                binding.tvEndTime.setText(scheduleListBean.getEndTime());
                                binding.etDesc.setText(scheduleListBean.getTitle());
                                binding.tvArea.setText(scheduleListBean.getPlace());
                                binding.tvTeam.setText(scheduleListBean.getHomeTeamName());

                                RequestOptions requestOption = new RequestOptions()
                                        .error(R.drawable.ic_team_logo)
                                        .placeholder(R.drawable.ic_team_logo)
                                        .centerCrop()
                                        .circleCrop();
                                Glide.with(binding.ivTeamLogo).load(scheduleListBean.getHomeTeamIcon()).apply(requestOption).into(binding.ivTeamLogo);

                                // The detail line is shown only when a place name exists, and it
                                // shows a fixed placeholder when the place has no detail.
                                if(TextUtils.isEmpty(scheduleListBean.getPlace())){
                                    binding.tvAreaDetail.setVisibility(View.GONE);
                                }else{
                                    binding.tvAreaDetail.setVisibility(View.VISIBLE);
                                }
                                if(TextUtils.isEmpty(scheduleListBean.getPlaceDetail())){
                                    binding.tvAreaDetail.setText("暂无详细地址");
                                }else{
                                    binding.tvAreaDetail.setText(scheduleListBean.getPlaceDetail());
                                }
                                // Setting sports lets publish pass its place check without a new
                                // search. sportsDetail stays unset here, so placeDetail is sent
                                // only after a new place is picked.
                                sports=scheduleListBean.getPlace();
                                // notifyType "2" becomes index 0; any other value, including null,
                                // becomes index 1.
                                if(TextUtils.equals(scheduleListBean.getNotifyType(),"2")){
                                    notifyMethod=0;
                                }else{
                                    notifyMethod=1;
                                }
                                if(notifyMethod==1){
                                    binding.tvNotifyMethod.setText("手机短信");
                                }else{
                                    binding.tvNotifyMethod.setText("应用内消息");
                                }
                            }
                        }

                        // On failure the form stays unfilled and the request is not retried.
                        @Override
                        public void onFailure(String code, String errorMsg) {
                        }
                    });
        }
    }

    private void initView() {
        // A disabled row gets no click from a touch, so the team picker can't open when isShowTeam
        // is false.
        if(!isShowTeam){
            binding.rlTeam.setEnabled(false);
        }else{
            binding.rlTeam.setEnabled(true);
        }
        // Each time row passes its current text so the picker opens on the shown time; 1 selects
        // the start time and 2 the end time.
        binding.llStartTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showSelectTime(binding.tvStartTime.getText().toString(), 1);
            }
        });
        binding.llEndTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showSelectTime(binding.tvEndTime.getText().toString(), 2);
            }
        });
        binding.rlArea.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // onActivityResult matches request code 24 to read the chosen place.
                SearchSportsActivity.startActivityForResult(ActivityFragment.this, 24);
            }
        });
        binding.rlTeam.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showSelectTeamDialog();
            }
        });
        binding.rlNotifyMethod.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showSelectNotifyDialog();
            }
        });

    }
    /**
     * Builds a new picker on each tap over notifyList; the chosen row index becomes notifyMethod
     * directly.
     */
    private void showSelectNotifyDialog() {
        notifyPickerView = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                notifyMethod = options1;
                binding.tvNotifyMethod.setText(notifyList.get(notifyMethod));
            }
        }).setDividerColor(getResources().getColor(R.color.color_1F334C))
                .setTextColorCenter(getResources().getColor(R.color.color_FFFFFF))
                .setTextColorOut(getResources().getColor(R.color.color_FFFFFF))
                .setLayoutRes(R.layout.layout_schedule_list, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_sure);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        // returnData fires onOptionsSelect with the current row before the picker
                        // is dismissed.
                        tvSubmit.setOnClickListener((view) -> {
                            notifyPickerView.returnData();
                            notifyPickerView.dismiss();
                        });
                        tvCancel.setOnClickListener((view) -> {
                            notifyPickerView.dismiss();
                        });
                    }
                })
                .setDecorView((ViewGroup)mActivity.getWindow().getDecorView().findViewById(android.R.id.content))
                .isDialog(false)
                .build();
        notifyPickerView.setPicker(notifyList);
        notifyPickerView.show();
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast: team (only when
     * isShowTeam), a non-empty description free of emoji, start time, end time, then place. Create
     * and edit both go through createTeamSchedule; scheduleId is added only when editing.
     */
    public void publish(){
        if(isShowTeam){
            String team = binding.tvTeam.getText().toString();
            if(StringUtil.isEmpty(team)){
                ToastUtil.show("请选择我的球队！");
                return;
            }
        }
        String desc = binding.etDesc.getText().toString();
        if(StringUtil.isEmpty(desc)){
            ToastUtil.show("请输入活动描述！");
            return;
        }
        if(StringUtil.containsEmoji(desc)){
            ToastUtil.show("活动描述不能输入表情符号！");
            return;
        }
        String startString = binding.tvStartTime.getText().toString();
        String start;
        try {
            // A time such as 18:30 in sdf form comes out as 18:30:00 in sdf_ss form, with dashes
            // in place of the dots in the date. Text that fails to parse, including an empty
            // field, is kept as is, so an empty field still reaches the emptiness check below.
            start = sdf_ss.format(sdf.parse(startString));
        } catch (ParseException e) {
            e.printStackTrace();
            start=binding.tvStartTime.getText().toString();
        }
        if(StringUtil.isEmpty(start)){
            ToastUtil.show("请设置开始时间！");
            return;
        }
        String endString = binding.tvEndTime.getText().toString();
        String end;
        try {
            // Uses the same conversion and parse fallback as the start time.
            end = sdf_ss.format(sdf.parse(endString));
        } catch (ParseException e) {
            e.printStackTrace();
            end=binding.tvEndTime.getText().toString();
        }
        if(StringUtil.isEmpty(end)){
            ToastUtil.show("请设置结束时间！");
            return;
        }
        // sports is set only by initData or onActivityResult, so a new activity needs a place
        // search before it can be submitted.
        if(StringUtil.isEmpty(sports)){
            ToastUtil.show("请选择活动地点！");
            return;
        }
        Map<String,Object> map=new HashMap<>();
        if(!TextUtils.isEmpty(scheduleId)){
            map.put("scheduleId",scheduleId);
        }
        // teamId is the argument value unless a team was picked in showSelectTeamDialog.
        map.put("homeTeamId",teamId);
        map.put("scheduleType","1");
        map.put("title",desc);
        map.put("startTime",start);
        map.put("endTime",end);
        map.put("place",sports);
        if(!StringUtil.isEmpty(sportsDetail)){
            map.put("placeDetail",sportsDetail);
        }
        map.put("notifyType",notifyMethod==0?2:1);//通知方式 1 短信 2 应用内消息

        HttpUtil.getDefault(UrlService.class).createTeamSchedule(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<Object>(mActivity,true) {
                    @Override
                    public void onSuccess(Object o) {
                        if(StringUtil.isEmpty(scheduleId)){
                            ToastUtil.show("活动创建成功");
                        }else {
                            ToastUtil.show("活动编辑成功");
                        }
                        // The result is set before finish so the caller receives RESULT_OK. The
                        // event reaches EventBus subscribers before the activity closes.
                        mActivity.setResult(Activity.RESULT_OK);
                        EventBus.getDefault().post(new ScheduleMassageEvent(1,1));
                        mActivity.finish();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled searches are ignored; only request code 24 carries a SportsBean under
        // selectSports.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 24) {
                SportsBean sportsBean = (SportsBean) data.getSerializableExtra("selectSports");
                sports=sportsBean.getName();
                // Replaces both place fields, so publish sends the new name and, when non-empty,
                // its address. The detail line is made visible even if the address is empty.
                sportsDetail=sportsBean.getAddress();
                binding.tvArea.setText(sports);
                binding.tvAreaDetail.setVisibility(View.VISIBLE);
                binding.tvAreaDetail.setText(sportsDetail);
            }
        }
    }

    /**
     * type 1 edits the start time. Any other value edits the end time. The field's current text is
     * parsed with sdf, or with sdf_ss while it still holds the server's time; text that matches
     * neither leaves the picker on the current time.
     */
    private void showSelectTime(String startTime, int type) {
        // Starts on the current time and is overwritten only when the text parses.
        Calendar selectedDate = Calendar.getInstance();
        if (!StringUtil.isEmpty(startTime)) {
            try {
                selectedDate.setTime(sdf.parse(startTime));
            } catch (ParseException e) {
                try {
                    selectedDate.setTime(sdf_ss.parse(startTime));
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
            }
        }
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        // The wheels run from year down to minute, with seconds turned off by the last false in
        // setType; these two calendars bound the selectable range.
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from 0, so the range runs from 1 January of the first year to 31
        // December of the last.
        startDate.set(2017, 0, 1);
        endDate.set(2040, 11, 31);
        //时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A new start is accepted only if the end is empty or strictly later, so equal
                // times are refused. If the end text does not parse with sdf, the start is
                // accepted without a check.
                if (type == 1) {
                    try {
                        if (StringUtil.isEmpty(binding.tvEndTime.getText().toString())||sdf.parse(binding.tvEndTime.getText().toString()).after(date)) {
                            binding.tvStartTime.setText(sdf.format(date));
                        } else {
                            ToastUtil.show("活动开始时间需小于结束时间");
                            // Returning here skips dismiss, so the picker stays open for another
                            // choice.
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        binding.tvStartTime.setText(sdf.format(date));
                    }
                } else {
                    try {
                        // Same rule for the end: it is accepted only if the start is empty,
                        // strictly earlier, or unparseable.
                        if (StringUtil.isEmpty(binding.tvStartTime.getText().toString())||sdf.parse(binding.tvStartTime.getText().toString()).before(date)) {
                            binding.tvEndTime.setText(sdf.format(date));
                        } else {
                            ToastUtil.show("活动开始时间需小于结束时间");
                            return;
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                        binding.tvEndTime.setText(sdf.format(date));
                    }
                }
                // Reached only when a time was accepted. The custom confirm button calls only
                // returnData, so this line is what closes the picker.
                pvTime.dismiss();
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setContentTextSize(16)//滚轮文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleText("选择时间")//标题文字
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
                .isDialog(true)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSure = (TextView) v.findViewById(R.id.tv_sure);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only delivers the choice; onTimeSelect decides whether the
                                // picker closes.
                                pvTime.returnData();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .build();
        pvTime.show();
    }
    /**
     * Team choices come from getMyLeadTeam on the host PublishScheduleActivity.
     */
    private void showSelectTeamDialog() {
        List<TeamBean> myLeadTeam = null;
        if (((PublishScheduleActivity) getActivity()) != null) {
            myLeadTeam = ((PublishScheduleActivity) getActivity()).getMyLeadTeam();
        }
        // With no team list, or no team in it, tapping the row does nothing.
        if (myLeadTeam == null || myLeadTeam.isEmpty()) {
            return;
        }
        // An effectively final copy, so the listener below can capture it.
        List<TeamBean> finalMyLeadTeam = myLeadTeam;
        teamPickerView = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The picked row index selects the TeamBean. Its id replaces teamId, which publish
                // sends as homeTeamId.
                teamId = finalMyLeadTeam.get(options1).getId();
                teamName = finalMyLeadTeam.get(options1).getName();
                teamIcon = finalMyLeadTeam.get(options1).getIcon();
                binding.tvTeam.setText(teamName);
                RequestOptions requestOption = new RequestOptions()
                        .placeholder(R.drawable.ic_team_logo)
                        .error(R.drawable.ic_team_logo)
                        .transform(new CircleCrop());
                Glide.with(binding.ivTeamLogo).load(teamIcon).apply(requestOption).into(binding.ivTeamLogo);
            }
        }).setDividerColor(getResources().getColor(R.color.color_1F334C))
                .setTextColorCenter(getResources().getColor(R.color.color_FFFFFF))
                .setTextColorOut(getResources().getColor(R.color.color_FFFFFF))
                .setLayoutRes(R.layout.layout_schedule_list, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_sure);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener((view) -> {
                            teamPickerView.returnData();
                            teamPickerView.dismiss();
                        });
                        tvCancel.setOnClickListener((view) -> {
                            teamPickerView.dismiss();
                        });
                    }
                })
                .setDecorView((ViewGroup)mActivity.getWindow().getDecorView().findViewById(android.R.id.content))
                .isDialog(false)
                .build();
        // The picker shows the same list the listener indexes into, so each row number matches its
        // TeamBean.
        teamPickerView.setPicker(finalMyLeadTeam);
        teamPickerView.show();
    }

}
