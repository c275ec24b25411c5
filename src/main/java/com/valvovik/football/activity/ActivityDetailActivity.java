/*
 * Shows one schedule entry's details and lets a qualifying captain cancel or delete it. The entry
 * is fetched by schedule id, team id and the current player's id. The launch extras fill the
 * fields in initVar. initData sends the query, and its success handler stores the bean and the
 * captain flags, after which setData paints every view from them. The right toolbar button opens a
 * popup menu that leads to handleSchedule, which posts a ScheduleMassageEvent after a successful
 * cancel or delete. The EventBus subscription, kept from initVar to onDestroy, reloads the data
 * whenever such an event carries message 1.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.AppUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.valvovik.football.R;
import com.valvovik.football.bean.ScheduleListBean;
import com.valvovik.football.bean.ScheduleMassageEvent;
import com.valvovik.football.databinding.ActivityActiveDetailBinding;
import com.valvovik.football.util.DialogHelper;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活动详情页面
 */

public class ActivityDetailActivity extends BaseActivity {
    private ActivityActiveDetailBinding binding;
    /**
     * Only the value 1 can make setData show the manage button; any other value, including the
     * default 0 when the extra is absent, keeps it hidden.
     */
    private int fromType;
    /**
     * The captain flags arrive as strings from the server, and the code treats only "1" as true.
     */
    private String activityId, teamId, isHomeTeamCaptain, isVisitTeamCaptain;
    private PopupWindow popupWindow;
    /**
     * Null until the first query succeeds; while it is null, setData paints nothing and the popup
     * keeps its layout defaults.
     */
    private ScheduleListBean schedule;

    /**
     * Static launcher; the three values become extras that initVar reads back under the same keys.
     */
    public static void startActivity(Context context, final String activityId, final String teamId, int fromType) {
        Intent intent = new Intent(context, ActivityDetailActivity.class);
        intent.putExtra("activityId", activityId);
        intent.putExtra("teamId", teamId);
        intent.putExtra("fromType", fromType);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        // Registered here and unregistered in onDestroy, so the subscription lives exactly as long
        // as the screen.
        EventBus.getDefault().register(this);
        activityId = getIntent().getStringExtra("activityId");
        teamId = getIntent().getStringExtra("teamId");
        // A missing team becomes the placeholder "other", which is sent as is in the query and
        // also makes setData hide the read counter.
        if (TextUtils.isEmpty(teamId)) {
            teamId = "other";
        }
        fromType = getIntent().getIntExtra("fromType", 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSchedule(ScheduleMassageEvent event) {
        // Only message 1 triggers a reload; events with any other message are ignored.
        if (event.getMessage() == 1) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_active_detail);
        binding.tvTitle.setText("活动详情");
        binding.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showManagePopView();
            }
        });
        binding.tvReadPeopleNum.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The shown text is checked rather than a flag, so when setData has written the
                // all-read label, a tap opens nothing.
                if (!TextUtils.equals(binding.tvReadPeopleNum.getText().toString(), "全部已读")) {
                    MessageReceiveActivity.startActivity(mActivity, 2, activityId, teamId);
                }
            }
        });
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("scheduleId", activityId);
        map.put("teamId", teamId);
        map.put("playerId", UserInfo.player.getId());
        // onFailure is empty, so a failed query leaves the views with whatever they showed before.
        HttpUtil.getDefault(UrlService.class).queryTeamScheduleInfo(map)
                .compose(Api.<ScheduleListBean>handlerResult())
                .subscribe(new RequestCallBack<ScheduleListBean>(mActivity) {
                    @Override
                    public void onSuccess(ScheduleListBean scheduleListBean) {
                        schedule = scheduleListBean;
                        // The captain flags are copied out before setData runs, because setData
                        // reads these fields and the popup menu reuses them later.
                        isHomeTeamCaptain = schedule.getIsHomeTeamCaptain();
                        isVisitTeamCaptain = schedule.getIsVisitTeamCaptain();
                        setData();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });

    }

    private void setData() {
        if (schedule != null) {
            String formatDate = schedule.getFormatDate();
            if (!StringUtil.isEmpty(formatDate)) {
                binding.tvWarTime.setText(formatDate);
                // Expects at least three space-separated parts; for "A B C", the item time shows
                // "A" on one line and "B C" below it.
                String[] split = formatDate.split(" ");
                binding.tvItemActivityTime.setText(split[0] + "\n" + split[1] + " " + split[2]);
            }
            binding.tvItemActivityDesc.setText(schedule.getTitle());
            // An empty place shows "无" in both place rows and hides the detail row; a blank detail
            // alone only swaps the detail text for a placeholder.
            if (TextUtils.isEmpty(schedule.getPlace())) {
                binding.tvItemActivityAddress.setText("无");
            } else {
                binding.tvItemActivityAddress.setText(schedule.getPlace());
            }
            if (TextUtils.isEmpty(schedule.getPlace())) {
                binding.tvArea.setText("无");
                binding.llAreaDetail.setVisibility(View.GONE);
            } else {
                binding.tvArea.setText(schedule.getPlace());
                binding.llAreaDetail.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(schedule.getPlaceDetail())) {
                    binding.tvAreaDetail.setText("暂无详细地址");
                } else {
                    binding.tvAreaDetail.setText(schedule.getPlaceDetail());
                }
            }
            // The map picker is attached only when a place exists, and it receives both the place
            // and its detail text.
            if (!TextUtils.isEmpty(schedule.getPlace())) {
                binding.llArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogHelper.showPickMapDialog(mActivity, schedule.getPlace(), schedule.getPlaceDetail());
                    }
                });
            }
            // Statuses 1, 3 and 4 each get their own badge image; any other value, such as 2,
            // hides the badge.
            if (schedule.getScheduleStatu() == 3) {
                binding.ivItemActivityStatus.setVisibility(View.VISIBLE);
                binding.ivItemActivityStatus.setImageResource(R.drawable.ic_event_match_status_jinxingzhong);
            } else if (schedule.getScheduleStatu() == 4) {
                binding.ivItemActivityStatus.setVisibility(View.VISIBLE);
                binding.ivItemActivityStatus.setImageResource(R.drawable.ic_event_match_status_yijieshu);
            } else if (schedule.getScheduleStatu() == 1) {
                binding.ivItemActivityStatus.setVisibility(View.VISIBLE);
                binding.ivItemActivityStatus.setImageResource(R.drawable.ic_event_match_status_weikaishi);
            } else {
                binding.ivItemActivityStatus.setVisibility(View.GONE);
            }
            // The "other" placeholder team hides the read counter; a real team always shows it.
            if (TextUtils.equals("other", teamId)) {
                binding.tvReadPeopleNum.setVisibility(View.GONE);
            } else {
                binding.tvReadPeopleNum.setVisibility(View.VISIBLE);
                // Example: readNum "5" with notReadNum "2" builds "5人", underlined and tinted,
                // followed by plain "已读"; an empty or "0" unread count shows the all-read label
                // instead.
                if (TextUtils.isEmpty(schedule.getNotReadNum()) || TextUtils.equals("0", schedule.getNotReadNum())) {
                    binding.tvReadPeopleNum.setText("全部已读");
                } else {
                    SpannableStringBuilder messageStr = new SpannableStringBuilder();
                    SpannableString number = new SpannableString(schedule.getReadNum() + "人");
                    number.setSpan(new UnderlineSpan(), 0, number.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_3BEBFF));
                    number.setSpan(span, 0, number.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    messageStr.append(number).append("已读");
                    binding.tvReadPeopleNum.setText(messageStr);
                }
            }
            // The manage button shows only when the screen was launched with fromType 1 and the
            // user is home captain but not visit captain; both status branches apply that same
            // test.
            if (fromType == 1) {
                if (schedule != null) {
                    if (schedule.getScheduleStatu() == 4 || schedule.getScheduleStatu() == 2) {
                        if (TextUtils.equals("1", isHomeTeamCaptain) && !TextUtils.equals("1", isVisitTeamCaptain)) {
                            binding.tvRight.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvRight.setVisibility(View.GONE);
                        }
                    } else {
                        if (TextUtils.equals("1", isHomeTeamCaptain) && !TextUtils.equals("1", isVisitTeamCaptain)) {
                            binding.tvRight.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvRight.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                binding.tvRight.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a new popup on every tap. Which menu entries show depends on the status and the
     * captain flags, and when the captain test fails, the layout's own visibilities stay.
     */
    private void showManagePopView() {
        View view = View.inflate(mActivity, R.layout.war_detail_right_pop_layout, null);
        View edit = view.findViewById(R.id.menu_edit);
        View view_line1 = view.findViewById(R.id.view_line1);
        View cancel = view.findViewById(R.id.menu_cancel);
        View view_line2 = view.findViewById(R.id.view_line2);
        View delete = view.findViewById(R.id.menu_delete);
        if (schedule != null) {
            // Status 4 or 2 leaves only delete, with both divider lines hidden; other statuses
            // offer edit, cancel and delete.
            if (schedule.getScheduleStatu() == 4 || schedule.getScheduleStatu() == 2) {
                if (TextUtils.equals("1", isHomeTeamCaptain) && !TextUtils.equals("1", isVisitTeamCaptain)) {
                    edit.setVisibility(View.GONE);
                    view_line1.setVisibility(View.GONE);
                    cancel.setVisibility(View.GONE);
                    view_line2.setVisibility(View.GONE);
                    delete.setVisibility(View.VISIBLE);
                }
            } else {
                if (TextUtils.equals("1", isHomeTeamCaptain) && !TextUtils.equals("1", isVisitTeamCaptain)) {
                    edit.setVisibility(View.VISIBLE);
                    cancel.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.VISIBLE);
                }
            }
        }
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable();
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // The x position computed for the button is moved left by the gap between the button's
            // right edge and the screen width plus 15 px, and the y position is moved up by 5 px.
            int screenWidth = AppUtil.getScreenWidth(mActivity);
            int[] location = AppUtil.calculatePopWindowPos(binding.tvRight, view);
            int windowLeftMargin = screenWidth - binding.tvRight.getLeft() - binding.tvRight.getWidth() + 15;
            location[0] = location[0] - windowLeftMargin;
            popupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, location[0], location[1] - 5);
        }
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Edit dismisses the menu and opens the publish screen in mode 1 with this team
                // and schedule id.
                PublishScheduleActivity.startActivity(mActivity, teamId, activityId, 1);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Flag 1 is cancel and flag 2 is delete; handleSchedule chooses its follow-up from
                // the same flag.
                handleSchedule(1, schedule.getId());
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                handleSchedule(2, schedule.getId());
            }
        });
    }

    /**
     * On success it shows a toast and posts ScheduleMassageEvent(1, 1) for subscribers. Flag 1
     * then reloads this screen and flag 2 closes it. A failure does nothing.
     */
    private void handleSchedule(final int flag, String scheduleId) {
        Map<String, Object> map = new HashMap<>();
        map.put("flag", flag);
        map.put("scheduleId", scheduleId);
        HttpUtil.getDefault(UrlService.class).cancelOrDeleteSchedule(map)
                .compose(Api.<String>handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity) {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtil.show("操作成功");
                        EventBus.getDefault().post(new ScheduleMassageEvent(1, 1));
                        if (flag == 1) {
                            initData();
                        } else if (flag == 2) {
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }
}
