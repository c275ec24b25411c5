/*
 * Builds the form for creating or editing a match against another team, lets the user fill it in
 * through pickers and two child activities, and submits it. The arguments from getInstant give the
 * home team id, an optional schedule id and whether the home-team row can be changed. When a
 * schedule id is present, initData loads the stored schedule into the views and into the shared
 * fields. The pickers and the results from the opponent and venue activities write into fields
 * such as teamId, teamBean, sports and notifyMethod, and publish later reads these together with
 * the view texts. The opponent search needs a team chosen in the team picker first, because only
 * that picker sets cityName.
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
import com.valvovik.football.activity.SelectWarTeamActivity;
import com.valvovik.football.bean.NearOrHotTeamBean;
import com.valvovik.football.bean.ScheduleListBean;
import com.valvovik.football.bean.ScheduleMassageEvent;
import com.valvovik.football.bean.SportsBean;
import com.valvovik.football.bean.TeamBean;
import com.valvovik.football.databinding.FragmentWarBinding;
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

/**
 * Holds the form state shared by the pickers, the two child activities and publish. The views show
 * the values, while the fields carry the ids and venue data that the request needs.
 */
public class WarFragment extends BaseFragment {


    /**
     * Inflated in onCreateView. Every listener and callback below reads and writes the form
     * through it.
     */
    private FragmentWarBinding binding;

    /**
     * Display format at minute precision. It is used for the time views and for the
     * start-before-end checks.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINESE);
    /**
     * Request format, which is also tried first when a time picker opens. publish converts display
     * text into it, so a display time ending in 18:30 is sent ending in 18:30:00.
     */
    private SimpleDateFormat sdf_ss = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
    /**
     * Kept in fields because the custom layout buttons call returnData and dismiss on the picker
     * that was built around them.
     */
    private OptionsPickerView notifyPickerView, teamPickerView;
    private TimePickerView pvTime;
    /**
     * Venue name and address, set by a loaded schedule or by the venue search. publish refuses to
     * send without a name.
     */
    private String sports,sportsDetail;
    /**
     * teamId is the home team, taken from the arguments or from the team picker. cityName starts
     * empty and only the team picker sets it, and the opponent row checks both values.
     */
    private String teamName, teamIcon, teamId = "", cityName = "";
    /**
     * Opponent team, whose id becomes visitTeamId. It is set by a loaded schedule or by the
     * opponent search result.
     */
    private NearOrHotTeamBean teamBean;
    private boolean isShowTeam;
    private List<String> notifyList = new ArrayList<>();
    /**
     * Index into notifyList. Index 0 is sent as notifyType 2 and index 1 as notifyType 1.
     */
    private int notifyMethod = 0;
    /**
     * Non-empty only when editing. It makes initData load the schedule, and publish sends it back
     * so the request edits instead of creating.
     */
    private String scheduleId;

    /**
     * Packs the three values into the fragment arguments, which Android restores when it recreates
     * the fragment. onCreateView reads them back.
     */
    public static WarFragment getInstant(String teamId,String scheduleId, boolean isShowTeam) {
        WarFragment instance = new WarFragment();
        Bundle bundle = new Bundle();
        bundle.putString("teamId", teamId);
        bundle.putString("scheduleId",scheduleId);
        bundle.putBoolean("isShowTeam", isShowTeam);
        instance.setArguments(bundle);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_war, container, false);

        // The arguments are read before initView and initData, since both depend on isShowTeam,
        // teamId and scheduleId.
        teamId = getArguments().getString("teamId");
        scheduleId = getArguments().getString("scheduleId");
        isShowTeam = getArguments().getBoolean("isShowTeam");
        // The list order defines notifyMethod's index scheme: the first label is 0 and the second
        // is 1, for both the picker and the loaded value.
        notifyList.add("应用内消息");
        notifyList.add("手机短信");
        initView();
        initData();
        return binding.getRoot();
    }

    /**
     * Runs in edit mode only. With no scheduleId nothing is loaded and the form starts empty. The
     * request sends the current player's id along with both ids. On success the response fills the
     * views and the teamBean, sports and sportsDetail fields that publish reads. A failure leaves
     * the form untouched.
     */
    private void initData() {
        if(TextUtils.isEmpty(scheduleId)){
            return;
        }
        Map<String,Object> params = new HashMap<>();
        params.put("scheduleId",scheduleId);
        params.put("teamId",teamId);
        params.put("playerId", UserInfo.player.getId());
        HttpUtil.getDefault(UrlService.class).queryTeamScheduleInfo(params)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<ScheduleListBean>(mActivity) {
                    @Override
                    public void onSuccess(ScheduleListBean scheduleListBean) {
                        if(scheduleListBean != null){
                            // Times are shown as the server sends them. When the display format
                            // can't parse such text, publish sends it unchanged.
                            binding.tvStartTime.setText(scheduleListBean.getStartTime());
                            binding.tvEndTime.setText(scheduleListBean.getEndTime());
                            binding.tvWarOb.setText(scheduleListBean.getVisitTeamName());
                            // Rebuilt from the response so that publish can send the opponent id
                            // without a new search.
                            if(teamBean ==  null){
                                teamBean = new NearOrHotTeamBean();
                            }
                            teamBean.setName(scheduleListBean.getVisitTeamName());
                            teamBean.setIcon(scheduleListBean.getVisitTeamIcon());
                            teamBean.setId(scheduleListBean.getVisitTeamId());
                            binding.tvArea.setText(scheduleListBean.getPlace());
                            binding.tvTeam.setText(scheduleListBean.getHomeTeamName());
                            // Shows the home team logo cropped to a circle, with the default logo
                            // while loading and on error.
                            Glide.with(binding.ivTeamLogo)
                                    .load(scheduleListBean.getHomeTeamIcon())
                                    .apply(new RequestOptions()
                                            .error(R.drawable.ic_team_logo)
                                            .placeholder(R.drawable.ic_team_logo)
                                            .centerCrop()
                                            .circleCrop())
                                    .into(binding.ivTeamLogo);
                            // The detail row is hidden when there is no venue name. Otherwise it
                            // shows the address, or a placeholder text when the address is empty.
                            if(TextUtils.isEmpty(scheduleListBean.getPlace())){
                                binding.tvAreaDetail.setVisibility(View.GONE);
                            }else {
                                binding.tvAreaDetail.setVisibility(View.VISIBLE);
                            }
                            if(TextUtils.isEmpty(scheduleListBean.getPlaceDetail())){
                                binding.tvAreaDetail.setText("暂无详细地址");
                            }else {
                                binding.tvAreaDetail.setText(scheduleListBean.getPlaceDetail());
                            }
                            // Copied into the fields because publish checks and sends these, not
                            // the view text.
                            sports = scheduleListBean.getPlace();
                            sportsDetail = scheduleListBean.getPlaceDetail();
                            // Empty values leave the edit texts as they are instead of clearing
                            // them.
                            if(!StringUtil.isEmpty(scheduleListBean.getClothExplain())){
                                binding.etRequest.setText(scheduleListBean.getClothExplain());
                            }
                            if(!StringUtil.isEmpty(scheduleListBean.getMatters())){
                                binding.etCare.setText(scheduleListBean.getMatters());
                            }
                            // notifyType "2" maps to index 0, and any other value, including null,
                            // maps to index 1. publish applies the reverse mapping, so a loaded
                            // "2" is sent back as 2.
                            if(TextUtils.equals(scheduleListBean.getNotifyType(),"2")){
                                notifyMethod = 0;
                            }else {
                                notifyMethod = 1;
                            }
                            if(notifyMethod == 1){
                                binding.tvNotifyMethod.setText("手机短信");
                            }else {
                                binding.tvNotifyMethod.setText("应用内消息");
                            }
                        }

                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }



    /**
     * Wires each row to its picker or child activity.
     */
    private void initView() {
        // When the team row is not shown, it is disabled so the picker can't replace the home team
        // given by the arguments.
        if (!isShowTeam) {
            binding.rlTeam.setEnabled(false);
        } else {
            binding.rlTeam.setEnabled(true);
        }
        binding.tvWarOb.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // cityName comes only from the team picker, so the search opens only after a team
                // has been picked there. The search returns through onActivityResult with request
                // code 23.
                if (StringUtil.isEmpty(teamId) || StringUtil.isEmpty(cityName)) {
                    ToastUtil.show("请先选择我的球队");
                    return;
                }
                SelectWarTeamActivity.startActivityForResult(WarFragment.this, teamId, cityName,
                        23);
            }
        });
        binding.llStartTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The current text seeds the picker. Type 1 marks the start field and type 2 the
                // end field.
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
                // Returns the chosen venue through onActivityResult with request code 24.
                SearchSportsActivity.startActivityForResult(WarFragment.this, 24);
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
     * Checks the form in order and stops at the first problem with a toast: home team (only when
     * the row is shown), opponent text, start, end, then venue. Edit and create use the same
     * endpoint and differ only by the scheduleId entry.
     */
    public void publish() {
        if (isShowTeam) {
            String team = binding.tvTeam.getText().toString();
            if (StringUtil.isEmpty(team)) {
                ToastUtil.show("请选择我的球队！");
                return;
            }
        }
        String team = binding.tvWarOb.getText().toString();
        if (StringUtil.isEmpty(team)) {
            ToastUtil.show("请选择约战对手！");
            return;
        }
        String startTime;
        // Converts display text to the request format, and text it can't parse is sent as is.
        // Empty text fails to parse, so startTime becomes empty and the check below shows its
        // toast.
        try {
            startTime = sdf_ss.format(sdf.parse(binding.tvStartTime.getText().toString()));
        } catch (ParseException e) {
            e.printStackTrace();
            startTime = binding.tvStartTime.getText().toString();
        }
        if (StringUtil.isEmpty(startTime)) {
            ToastUtil.show("请设置开始时间！");
            return;
        }
        String endTime;
        try {
            // Same conversion and fallback as the start time.
            endTime = sdf_ss.format(sdf.parse(binding.tvEndTime.getText().toString()));
        } catch (ParseException e) {
            e.printStackTrace();
            endTime = binding.tvEndTime.getText().toString();
        }
        if (StringUtil.isEmpty(endTime)) {
            ToastUtil.show("请设置结束时间！");
            return;
        }
        if (StringUtil.isEmpty(sports)) {
            ToastUtil.show("请选择约战地点！");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(scheduleId)) {
            params.put("scheduleId", scheduleId);
        }
        params.put("homeTeamId", teamId);
        params.put("scheduleType", "2");
        // Reads the id from teamBean, which only a loaded schedule or the opponent search sets.
        params.put("visitTeamId", teamBean.getId());
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("place", sports);
        if(!StringUtil.isEmpty(sportsDetail)){
            params.put("placeDetail", sportsDetail);
        }
        // Reverse of the mapping in initData: index 0 sends 2 and index 1 sends 1.
        params.put("notifyType", notifyMethod==0?2:1 );
        String clothEx = binding.etRequest.getText().toString();
        // Emoji in either text cancel the whole submit. Empty texts are sent as empty strings, so
        // both keys are always present in a sent request.
        if (!StringUtil.isEmpty(clothEx)) {
            if (StringUtil.containsEmoji(clothEx)) {
                ToastUtil.show("队服要求不能输入表情符号！");
                return;
            }
            params.put("clothExplain", clothEx);
        } else {
            params.put("clothExplain", "");
        }
        String matters = binding.etCare.getText().toString();
        if (!StringUtil.isEmpty(matters)) {
            if (StringUtil.containsEmoji(matters)) {
                ToastUtil.show("注意事项不能输入表情符号！");
                return;
            }
            params.put("matters", matters);
        } else {
            params.put("matters", "");
        }
        // The callback gets true as its second argument, unlike initData. On success the toast
        // depends on whether a scheduleId was set, an event is posted on the default EventBus, and
        // the host activity finishes with RESULT_OK. A failure leaves the form as it is.
        HttpUtil.getDefault(UrlService.class).createTeamSchedule(params)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<Object>(mActivity, true) {
                    @Override
                    public void onSuccess(Object o) {
                        if (StringUtil.isEmpty(scheduleId)) {
                            ToastUtil.show("约战创建成功");
                        } else {
                            ToastUtil.show("约战编辑成功");
                        }
                        EventBus.getDefault()
                                .post(new ScheduleMassageEvent(1, 2));
                        mActivity.setResult(Activity.RESULT_OK);
                        mActivity.finish();

                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    /**
     * Builds a new picker each time it opens, over notifyList. The confirm button calls
     * returnData, which hands the selected index to the listener, so the index becomes
     * notifyMethod and the matching label is shown.
     */
    private void showSelectNotifyDialog() {
        notifyPickerView = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                notifyMethod = options1;
                binding.tvNotifyMethod.setText(notifyList.get(notifyMethod));
            }
        })
                .setDividerColor(getResources().getColor(R.color.color_1F334C))
                .setTextColorCenter(getResources().getColor(R.color.color_FFFFFF))
                .setTextColorOut(getResources().getColor(R.color.color_FFFFFF))
                .setLayoutRes(R.layout.layout_schedule_list, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_sure);
                        final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(view -> {
                            notifyPickerView.returnData();
                            notifyPickerView.dismiss();
                        });
                        tvCancel.setOnClickListener(view -> notifyPickerView.dismiss());
                    }
                })
                .setDecorView((ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content))
                .isDialog(false)
                .build();
        notifyPickerView.setPicker(notifyList);
        notifyPickerView.show();

    }

    /**
     * Only RESULT_OK results are used, so a cancelled search leaves the form unchanged. Code 23
     * replaces the opponent and code 24 replaces the venue.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && requestCode == 23) {
            teamBean =
                    (NearOrHotTeamBean) data.getSerializableExtra("selectTeam");
            binding.tvWarOb.setText(teamBean.getName());
        } else if (Activity.RESULT_OK == resultCode && requestCode == 24) {
            SportsBean sportsBean = (SportsBean) data.getSerializableExtra("selectSports");
            sports = sportsBean.getName();
            sportsDetail = sportsBean.getAddress();
            binding.tvArea.setText(sports);
            // A chosen venue always shows the detail row, with the returned address as its text.
            binding.tvAreaDetail.setVisibility(View.VISIBLE);
            binding.tvAreaDetail.setText(sportsDetail);

        }
    }

    /**
     * Opens a date and time picker seeded from the given text. It stores the choice in the start
     * view (type 1) or the end view (type 2) and keeps the start strictly before the end.
     */
    private void showSelectTime(String time, int type) {
        Calendar selectedDate = Calendar.getInstance();
        // Text in the "yyyy-MM-dd HH:mm:ss" form or the display form moves the picker's initial
        // position. Anything else leaves it at the current time.
        if (!StringUtil.isEmpty(time)) {
            try {
                selectedDate.setTime(sdf_ss.parse(time));
            } catch (ParseException e) {
                try {
                    selectedDate.setTime(sdf.parse(time));
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
            }
        }//系统当前时间
        // Calendar months count from zero, so months 0 and 11 bound the range from the first of
        // January to the last day of December of those years.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2017, 0, 1);
        endDate.set(2040, 11, 31);
        pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A new start is rejected when the shown end is not after it, so equal times are
                // refused too. For example, with the end at 19:00, a start of 19:00 shows the
                // toast and the picker stays open.
                if (type == 1) {
                    try {
                        if (!StringUtil.isEmpty(binding.tvEndTime.getText()
                                .toString()) && !sdf
                                .parse(binding.tvEndTime.getText().toString())
                                .after(date)) {
                            ToastUtil.show("约战开始时间需小于结束时间");
                            return;
                        }
                        binding.tvStartTime.setText(sdf.format(date));
                    } catch (ParseException e) {
                        e.printStackTrace();
                        binding.tvStartTime.setText(sdf.format(date));
                    }
                } else {
                    // Mirror case: a new end must be strictly after the shown start, or the toast
                    // appears and nothing changes.
                    try {
                        if (!StringUtil.isEmpty(binding.tvStartTime.getText()
                                .toString()) && !sdf
                                .parse(binding.tvStartTime.getText().toString())
                                .before(date)) {
                            ToastUtil.show("约战开始时间需小于结束时间");
                            return;
                        }
                        binding.tvEndTime.setText(sdf.format(date));
                    } catch (ParseException e) {
                        e.printStackTrace();
                        binding.tvEndTime.setText(sdf.format(date));
                    }
                }
                // Dismissed only after an accepted choice. A rejected one keeps the picker open
                // for another try.
                pvTime.dismiss();
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确认")
                .setContentTextSize(16)
                .setTitleSize(18)
                .setTitleText("选择时间")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setSubmitColor(Color.parseColor("#3BEBFF"))
                .setCancelColor(Color.parseColor("#3BEBFF"))
                .setBgColor(Color.parseColor("#ff0f1926"))
                .setDividerColor(getResources().getColor(R.color.color_1F334C))
                .setTextColorCenter(getResources().getColor(R.color.color_FFFFFF))
                .setTextColorOut(getResources().getColor(R.color.color_FFFFFF))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSure = v.findViewById(R.id.tv_sure);
                        final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        // Confirm only calls returnData. Dismissal is left to the select callback,
                        // which keeps the picker up after a rejected choice.
                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
                }).build();
        pvTime.show();
    }

    /**
     * Lists the home teams provided by the host activity. It copies the chosen team's id, name,
     * icon and city into the fields and the team row.
     */
    private void showSelectTeamDialog() { //选择我的球队对话框
        List<TeamBean> teamBeans = null;
        // The cast requires the host to be PublishScheduleActivity, and any other host throws
        // ClassCastException. A detached fragment or a null or empty team list shows no dialog.
        if (((PublishScheduleActivity) getActivity()) != null) {
            teamBeans = ((PublishScheduleActivity) getActivity()).getMyLeadTeam();
        }
        if (teamBeans == null || teamBeans.isEmpty()) {
            return;
        }
        // Effectively final copy, which the anonymous listener needs in order to capture the list.
        List<TeamBean> finalTeamBeans = teamBeans;
        teamPickerView = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the same list that was handed to setPicker, so it selects the
                // matching team. Setting cityName here unlocks the opponent search.
                teamId = finalTeamBeans.get(options1).getId();
                teamName = finalTeamBeans.get(options1).getName();
                teamIcon = finalTeamBeans.get(options1).getIcon();
                cityName = finalTeamBeans.get(options1).getCityName();
                binding.tvTeam.setText(teamName);
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.ic_team_logo)
                        .error(R.drawable.ic_team_logo)
                        .transform(new CircleCrop());
                Glide.with(binding.ivTeamLogo).load(teamIcon).apply(requestOptions).into(binding.ivTeamLogo);
            }
        })
                .setDividerColor(getResources().getColor(R.color.color_1F334C))
                .setTextColorCenter(getResources().getColor(R.color.color_FFFFFF))
                .setTextColorOut(getResources().getColor(R.color.color_FFFFFF))
                .setLayoutRes(R.layout.layout_schedule_list, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_sure);
                        final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        // Same confirm pattern as the notify picker: returnData delivers the
                        // selection to the listener, then the picker closes.
                        tvSubmit.setOnClickListener(view -> {
                            teamPickerView.returnData();
                            teamPickerView.dismiss();
                        });
                        tvCancel.setOnClickListener(view -> teamPickerView.dismiss());
                    }
                })
                .setDecorView((ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content))
                .isDialog(false)
                .build();
        // The picker shows the same list whose indexes the listener reads.
        teamPickerView.setPicker(teamBeans);
        teamPickerView.show();
    }
}
