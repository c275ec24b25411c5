/*
 * Shows the detail screen of one match challenge. initData fetches the schedule for the scheduleId
 * and teamId passed to startActivity, stores it with the two captain flags, and setData uses them
 * to decide which panels, buttons and labels appear. When the challenge is accepted and a score is
 * recorded, getWarRankList loads four ranking lists that the tab view switches between through
 * setRvData. Click listeners and the manage popup read the shared schedule field, so they act only
 * after the first fetch succeeds. The activity is registered with EventBus from initVar until
 * onDestroy, so a ScheduleMassageEvent whose message is 1 reloads the page.
 */
package com.valvovik.football.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.AppUtil;
import com.example.skn.framework.util.ToastUtil;
import com.valvovik.football.R;
import com.valvovik.football.adapter.WarRankAdapter;
import com.valvovik.football.bean.ScheduleListBean;
import com.valvovik.football.bean.ScheduleMassageEvent;
import com.valvovik.football.bean.WarRankBean;
import com.valvovik.football.databinding.ActivityWarDetailBinding;
import com.valvovik.football.util.DialogHelper;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.ScrollLinearLayoutManager;
import com.valvovik.football.view.TabCommonView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: WarDetailActivity
 * @Description: 约战详情
 */
public class WarDetailActivity extends BaseActivity {
    /**
     * 录入比分请求码
     */
    private static final int REQUEST_CODE_RECORD_SCORE = 100;
    /**
     * 上报名单请求码
     */
    private static final int REQUEST_CODE_SUBMIT_PLAYER_LIST = 101;

    /**
     * Created in init; setData, setRvData and the request callbacks all write through it, so init
     * must run before any of them.
     */
    private ActivityWarDetailBinding binding;
    /**
     * Sent in both the schedule and the ranking requests, and passed to the screens opened from
     * here.
     */
    private String scheduleId;
    /**
     * Holds "other" when no team id was passed; setData treats that value as a visitor and hides
     * the read count.
     */
    private String teamId;
    /**
     * Set only by a successful getWarRankList; setRvData reads its four lists from here.
     */
    private WarRankBean warRank;
    /**
     * Starts as the empty list handed to the adapter; setRvData repoints it at one of warRank's
     * lists, so clear() empties whichever list it currently refers to.
     */
    private List<WarRankBean.RankBean> rankBeanList;
    private WarRankAdapter warRankAdapter;
    private ScheduleListBean schedule;
    /**
     * Rebuilt on every showManagePopView call; the menu listeners dismiss this instance.
     */
    private PopupWindow popupWindow;
    /**
     * Only the value 1 lets setData show the record-score button, the roster submit button and the
     * manage button; a missing extra also yields 1.
     */
    private int fromType;//入口不同，权限不同；1-约战
    //是否主队队长
    private String isHomeTeamCaptain;
    //是否客队队长
    private String isVisitTeamCaptain;

    /**
     * 启动本页面
     */
    public static void startActivity(Context mActivity, String scheduleId, String teamId, int fromType) {
        // The extra keys here must match the ones initVar reads back.
        Intent intent = new Intent(mActivity, WarDetailActivity.class);
        intent.putExtra("scheduleId", scheduleId);
        intent.putExtra("teamId", teamId);
        intent.putExtra("fromType", fromType);
        mActivity.startActivity(intent);
    }

    @Override
    protected void initVar() {
        // Registered here and unregistered in onDestroy, so refreshSchedule can run during the
        // whole life of the screen.
        EventBus.getDefault().register(this);

        scheduleId = getIntent().getExtras().getString("scheduleId");
        teamId = getIntent().getStringExtra("teamId");
        // An empty or missing team id is replaced by the "other" marker, which is then also sent
        // as teamId in both requests.
        if (TextUtils.isEmpty(teamId)) {
            teamId = "other";
        }
        fromType = getIntent().getIntExtra("fromType", 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSchedule(ScheduleMassageEvent scheduleMassageEvent) {
        // Other message values are ignored; a reload re-runs setData with the fresh schedule.
        if (scheduleMassageEvent.getMessage() == 1) {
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
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_war_detail);
        binding.tvTitle.setText("约战详情");
        binding.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The adapter shares this list object; later updates go through warRankAdapter.setData
        // instead.
        rankBeanList = new ArrayList<>();
        warRankAdapter = new WarRankAdapter(mActivity, rankBeanList);
        binding.rvWarPlayerRank.setLayoutManager(new ScrollLinearLayoutManager(mActivity));
        binding.rvWarPlayerRank.setAdapter(warRankAdapter);

        binding.tvWarPlayerList.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // schedule is null until initData's request succeeds, so taps made earlier are
                // ignored.
                if (schedule == null) return;
                // Viewing is checked before submission, in the same order as setData. These
                // listeners read schedule, which is set only after initData's request succeeds.
                if (schedule.getIsFindRoster() == 1) {
                    //查看名单
                    ModifyMatchPlayerActivity.startActivity(mActivity, schedule, !TextUtils.isEmpty(schedule.getHomeTeamScore()),
                            REQUEST_CODE_SUBMIT_PLAYER_LIST);
                } else if (schedule.getIsSubmitRoster() == 1) {
                    //上传名单
                    CompetitionListActivity.startActivityForResult(mActivity, scheduleId, teamId, CompetitionListActivity.FROM_COMMIT_UPDATE_WAR_LIST,
                            REQUEST_CODE_SUBMIT_PLAYER_LIST);
                }
            }
        });

        //查看上报名单
        binding.tvSeeWarPlayerList.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The second argument is true once a home score exists, so the roster screen can
                // tell whether the match has been scored.
                if (schedule == null) return;
                //查看名单
                ModifyMatchPlayerActivity.startActivity(mActivity, schedule, !TextUtils.isEmpty(schedule.getHomeTeamScore()), REQUEST_CODE_SUBMIT_PLAYER_LIST);
            }
        });

        //录入比分
        binding.tvWarRecordScore.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (schedule == null) return;
                // The result comes back to onActivityResult under REQUEST_CODE_RECORD_SCORE, which
                // reloads the page.
                EnteringWarScoreActivity.startActivityForResult(mActivity, schedule, REQUEST_CODE_RECORD_SCORE);
            }
        });

        //点击主队
        binding.ivMainTeam.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (schedule == null) return;
                // The icon pairs ivMainTeam/ivMainTeam1 and ivGuestTeam/ivGuestTeam1 both open the
                // same team, because setData loads the same logo into each pair.
                TeamDetailActivity.startActivity(mActivity, schedule.getHomeTeamId());
            }
        });

        //点击客队
        binding.ivGuestTeam.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (schedule == null) return;
                TeamDetailActivity.startActivity(mActivity, schedule.getVisitTeamId());
            }
        });

        //点击主队
        binding.ivMainTeam1.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (schedule == null) return;
                TeamDetailActivity.startActivity(mActivity, schedule.getHomeTeamId());
            }
        });

        //点击客队
        binding.ivGuestTeam1.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (schedule == null) return;
                TeamDetailActivity.startActivity(mActivity, schedule.getVisitTeamId());
            }
        });

        //点击已读人数
        binding.tvReadPeopleNum.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Compares with the exact text setData writes when nobody is unread; in that case
                // the tap does nothing, otherwise it opens the message receivers list with type 3.
                if (!TextUtils.equals(binding.tvReadPeopleNum.getText().toString(), "全部已读")) {
                    MessageReceiveActivity.startActivity(mActivity, 3, scheduleId, teamId);
                }
            }
        });

        //排行榜Tab选择
        binding.tabCommonView.setOnTabCommonClickListener(new TabCommonView.OnTabCommonSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                setRvData(position);
            }
        });
        //设置tab
        binding.tabCommonView.addTab("进球数");
        // Tab order must match the case numbers in setRvData: 0 goals, 1 assists, 2 yellow cards,
        // 3 red cards.
        binding.tabCommonView.addTab("助攻数");
        binding.tabCommonView.addTab("黄牌数");
        binding.tabCommonView.addTab("红牌数");
        binding.tabCommonView.setItemSelected(0);

        //右上角管理
        binding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showManagePopView();
            }
        });

        // Hidden until setData decides from the captain flags and statuses whether the manage menu
        // applies.
        binding.tvRight.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("scheduleId", scheduleId);
        map.put("teamId", teamId);
        // Uses the logged-in player's id, so the server can answer the captain flags for this
        // user.
        map.put("playerId", UserInfo.player.getId());
        HttpUtil.getDefault(UrlService.class).queryTeamScheduleInfo(map)
                .compose(Api.<ScheduleListBean>handlerResult())
                .subscribe(new RequestCallBack<ScheduleListBean>(mActivity) {
                    @Override
                    public void onSuccess(ScheduleListBean scheduleListBean) {
                        // The captain flags are copied before setData because both setData and
                        // showManagePopView compare them with "1".
                        schedule = scheduleListBean;
                        isHomeTeamCaptain = schedule.getIsHomeTeamCaptain();
                        isVisitTeamCaptain = schedule.getIsVisitTeamCaptain();
                        setData();
                    }

                    @Override
                    public void onFailure(String errorCode, String msg) {

                    }
                });
    }

    //设置排行榜数据
    private void setRvData(int position) {
        // Picks the list and header for a tab; for example position 1 points rankBeanList at the
        // assists list and the header reads "助攻数". A position outside 0 to 3 keeps the previous
        // list and an empty header.
        String headText = "";
        switch (position) {
            case 0:
                headText = "进球数";
                rankBeanList = warRank.getGoalList();
                break;
            case 1:
                headText = "助攻数";
                rankBeanList = warRank.getAssistsList();
                break;
            case 2:
                headText = "黄牌数";
                rankBeanList = warRank.getYellowCardList();
                break;
            case 3:
                headText = "红牌数";
                rankBeanList = warRank.getRedCardList();
                break;
        }
        // An empty list hides both the list and its header row and shows the empty text instead.
        if (rankBeanList.size() > 0) {
            binding.rvWarPlayerRank.setVisibility(View.VISIBLE);
            binding.rlHeader.setVisibility(View.VISIBLE);
            binding.tvHeader.setText(headText);
            binding.tvEmpty.setVisibility(View.GONE);
        } else {
            binding.rvWarPlayerRank.setVisibility(View.GONE);
            binding.rlHeader.setVisibility(View.GONE);
            binding.tvEmpty.setVisibility(View.VISIBLE);
        }

        // The position is passed along so the adapter knows which statistic the rows show.
        warRankAdapter.setData(rankBeanList, position);
    }

    private void setData() {
        if (schedule != null) {
            // Status 2 is the accepted state, matching the icon chosen below; only then can score
            // and roster panels apply.
            if (schedule.getWarStatu() == 2) {
                // A recorded score of 2 shows the score and rankings and starts the ranking
                // request; any other value shows the no-score panel with its action buttons.
                if (schedule.getRecordScore() == 2) {
                    binding.llWarNoScore.setVisibility(View.GONE);
                    binding.llPlayerRank.setVisibility(View.VISIBLE);
                    binding.llWarHaveScore.setVisibility(View.VISIBLE);

                    getWarRankList();
                } else {
                    binding.llPlayerRank.setVisibility(View.GONE);
                    binding.llWarHaveScore.setVisibility(View.GONE);
                    binding.llWarNoScore.setVisibility(View.VISIBLE);

                    if (schedule.getIsRecordScore() == 1) {
                        // The record-score button needs all three: the server allowing entry, the
                        // challenge entry point, and the user captaining either side.
                        if (fromType == 1 && (TextUtils.equals("1", isHomeTeamCaptain) || TextUtils.equals("1", isVisitTeamCaptain))) {
                            binding.tvWarRecordScore.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvWarRecordScore.setVisibility(View.GONE);
                        }
                    } else {
                        binding.tvWarRecordScore.setVisibility(View.GONE);
                    }
                    //查看名单
                    if (schedule.getIsFindRoster() == 1) {
                        binding.tvWarPlayerList.setBackgroundResource(R.drawable.selector_see_match_mingdan_btn);
                        binding.tvWarPlayerList.setVisibility(View.VISIBLE);
                    } else if (schedule.getIsSubmitRoster() == 1) {
                        if (fromType == 1 && (TextUtils.equals("1", isHomeTeamCaptain) || TextUtils.equals("1", isVisitTeamCaptain))) {
                            binding.tvWarPlayerList.setBackgroundResource(R.drawable.selector_submit_match_mingdan_height_btn);
                            binding.tvWarPlayerList.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvWarPlayerList.setVisibility(View.GONE);
                        }
                    } else {
                        binding.tvWarPlayerList.setVisibility(View.GONE);
                    }
                }
            } else {
                // Non-accepted challenges only hide the rankings; the two score panels keep their
                // current visibility.
                binding.llPlayerRank.setVisibility(View.GONE);
            }

            // Times arrive with seconds and are shown to the minute, so a value ending in 18:30:00
            // is shown ending in 18:30.
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String startTime = "";
            String endTime = "";
            // Both results are assigned only after both parses succeed, so if either fails the
            // label shows just "~".
            try {
                Date beginDate = sdf1.parse(schedule.getStartTime());
                Date endDate = sdf1.parse(schedule.getEndTime());
                startTime = sdf2.format(beginDate);
                endTime = sdf2.format(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            binding.tvWarTime.setText(startTime + "~" + endTime);
            // An empty place shows "无" and hides the detail row; a place without detail shows a
            // fixed placeholder text.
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
            //点击比赛区域
            if (!TextUtils.isEmpty(schedule.getPlace())) {
                binding.llArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogHelper.showPickMapDialog(mActivity, schedule.getPlace(), schedule.getPlaceDetail());
                    }
                });
            }
            if (TextUtils.isEmpty(schedule.getClothExplain())) {
                binding.tvWarRequest.setText("无");
            } else {
                binding.tvWarRequest.setText(schedule.getClothExplain());
            }
            if (TextUtils.isEmpty(schedule.getMatters())) {
                binding.tvWarCareful.setText("无");
            } else {
                binding.tvWarCareful.setText(schedule.getMatters());
            }
            binding.tvMainScore.setText(schedule.getHomeTeamScore());
            binding.tvGuestScore.setText(schedule.getVisitTeamScore());
            //主队客队名称
            binding.tvMainTeam.setText(schedule.getHomeTeamName());
            binding.tvGuestTeam.setText(schedule.getVisitTeamName());
            binding.tvMainTeam1.setText(schedule.getHomeTeamName());
            binding.tvGuestTeam1.setText(schedule.getVisitTeamName());
            // One options object serves all four icons: the team logo as placeholder and on error,
            // cropped to a circle.
            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ic_team_logo)
                    .error(R.drawable.ic_team_logo).transform(new CircleCrop());
            Glide.with(mActivity).load(schedule.getHomeTeamIcon()).apply(requestOptions).into(binding.ivMainTeam);
            Glide.with(mActivity).load(schedule.getHomeTeamIcon()).apply(requestOptions).into(binding.ivMainTeam1);
            Glide.with(mActivity).load(schedule.getVisitTeamIcon()).apply(requestOptions).into(binding.ivGuestTeam);
            Glide.with(mActivity).load(schedule.getVisitTeamIcon()).apply(requestOptions).into(binding.ivGuestTeam1);

            // Visitors, marked by the "other" team id, do not see the read count.
            if (TextUtils.equals("other", teamId)) {
                //游客
                binding.tvReadPeopleNum.setVisibility(View.GONE);
            } else {
                binding.tvReadPeopleNum.setVisibility(View.VISIBLE);
                // An empty or "0" unread count shows "全部已读", the text the click listener checks.
                // Otherwise, with a read count of 5, "5人" is underlined and colored, then "已读" is
                // appended plain.
                if (TextUtils.isEmpty(schedule.getNotReadNum()) || TextUtils.equals("0", schedule.getNotReadNum())) {
                    binding.tvReadPeopleNum.setText("全部已读");
                } else {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    SpannableString spannableString = new SpannableString(schedule.getReadNum() + "人");
                    //下划线
                    spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    //蓝色
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_3BEBFF)), 0, spannableString.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(spannableString).append("已读");
                    binding.tvReadPeopleNum.setText(spannableStringBuilder);
                }
            }

            // Statuses 1 to 4 map to pending, accepted, refused and expired icons; any other value
            // leaves the current image.
            if (schedule.getWarStatu() == 1) {
                //待处理
                binding.ivWarStatus.setImageResource(R.drawable.ic_war_status_not_accept);
            } else if (schedule.getWarStatu() == 2) {
                //已接受
                binding.ivWarStatus.setImageResource(R.drawable.ic_war_status_accept);
            } else if (schedule.getWarStatu() == 3) {
                //已拒绝
                binding.ivWarStatus.setImageResource(R.drawable.ic_war_status_refuse);
            } else if (schedule.getWarStatu() == 4) {
                //已过期
                binding.ivWarStatus.setImageResource(R.drawable.ic_war_status_expire);
            }

            // These rules mirror the permission checks in showManagePopView, so the manage button
            // appears only when the popup will hold at least one item.
            if (fromType == 1) {
                //从约战过来
                if (schedule != null) {
                    // Schedule status 1 or 3 allows editing and deleting; pending or accepted
                    // challenges need the home captain who is not also the visiting captain,
                    // refused ones need either captain. A status 4 challenge here leaves tvRight
                    // as it was. Other schedule statuses allow deletion by either captain.
                    if ((schedule.getScheduleStatu() == 1) || (schedule.getScheduleStatu() == 3)) {
                        //可编辑、删除
                        if (schedule.getWarStatu() == 1) {
                            //待处理
                            if (TextUtils.equals("1", isHomeTeamCaptain) && !TextUtils.equals("1", isVisitTeamCaptain)) {
                                //主队队长并且非客队队长
                                binding.tvRight.setVisibility(View.VISIBLE);
                            } else {
                                binding.tvRight.setVisibility(View.GONE);
                            }
                        } else if (schedule.getWarStatu() == 2) {
                            //已接受
                            if (TextUtils.equals("1", isHomeTeamCaptain) && !TextUtils.equals("1", isVisitTeamCaptain)) {
                                binding.tvRight.setVisibility(View.VISIBLE);
                            } else {
                                binding.tvRight.setVisibility(View.GONE);
                            }
                        } else if (schedule.getWarStatu() == 3) {
                            //已拒绝
                            if (TextUtils.equals("1", isHomeTeamCaptain) || TextUtils.equals("1", isVisitTeamCaptain)) {
                                binding.tvRight.setVisibility(View.VISIBLE);
                            } else {
                                binding.tvRight.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        //仅可删除
                        if (TextUtils.equals("1", isHomeTeamCaptain) || TextUtils.equals("1", isVisitTeamCaptain)) {
                            binding.tvRight.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvRight.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                //其他入口都不能编辑
                binding.tvRight.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取排名列表
     */
    private void getWarRankList() {
        // Called from setData only in the accepted and scored state.
        Map<String, Object> map = new HashMap<>();
        map.put("teamId", teamId);
        map.put("scheduleId", scheduleId);
        HttpUtil.getDefault(UrlService.class).queryWarRankingList(map)
                .compose(Api.<WarRankBean>handlerResult())
                .subscribe(new RequestCallBack<WarRankBean>(mActivity) {
                    @Override
                    public void onSuccess(WarRankBean warRankBean) {
                        // Clears the current list first so a null body still leaves no stale rows
                        // in it.
                        rankBeanList.clear();
                        if (warRankBean != null) {
                            warRank = warRankBean;
                            //默认展示进球数列表
                            setRvData(0);
                            binding.tabCommonView.setItemSelected(0);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String msg) {
                        // On failure the list is hidden and the empty text shown; the header row
                        // is not changed here.
                        rankBeanList.clear();
                        binding.rvWarPlayerRank.setVisibility(View.GONE);
                        binding.tvEmpty.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * 展示管理弹窗
     */
    private void showManagePopView() {
        // A new view is inflated on every call, so visibility changes below start from the
        // layout's own defaults.
        @SuppressLint("InflateParams") View contentView = View.inflate(mActivity, R.layout.war_detail_right_pop_layout, null);
        View menuEdit = contentView.findViewById(R.id.menu_edit);
        View view_line1 = contentView.findViewById(R.id.view_line1);
        View menuCancel = contentView.findViewById(R.id.menu_cancel);
        View view_line2 = contentView.findViewById(R.id.view_line2);
        View menuDelete = contentView.findViewById(R.id.menu_delete);

        //判断权限
        if (schedule != null) {
            // Repeats setData's permission tree; each branch only changes visibility in its
            // matched case, and anything unmatched keeps the layout defaults.
            if ((schedule.getScheduleStatu() == 1) || (schedule.getScheduleStatu() == 3)) {
                //可编辑、删除
                if (schedule.getWarStatu() == 1) {
                    //待处理
                    if (TextUtils.equals("1", isHomeTeamCaptain) && !TextUtils.equals("1", isVisitTeamCaptain)) {
                        //主队队长并且非客队队长
                        menuEdit.setVisibility(View.VISIBLE);
                        menuCancel.setVisibility(View.VISIBLE);
                        menuDelete.setVisibility(View.VISIBLE);
                    }
                } else if (schedule.getWarStatu() == 2) {
                    //已接受
                    if (TextUtils.equals("1", isHomeTeamCaptain) && !TextUtils.equals("1", isVisitTeamCaptain)) {
                        // Accepted challenges can be edited or cancelled but not deleted, so
                        // delete and the divider before it are hidden.
                        menuEdit.setVisibility(View.VISIBLE);
                        menuCancel.setVisibility(View.VISIBLE);
                        view_line2.setVisibility(View.GONE);
                        menuDelete.setVisibility(View.GONE);
                    }
                } else if (schedule.getWarStatu() == 3) {
                    //已拒绝
                    if (TextUtils.equals("1", isHomeTeamCaptain) || TextUtils.equals("1", isVisitTeamCaptain)) {
                        // Refused challenges, and below, schedules outside status 1 and 3, leave
                        // only delete, with both dividers hidden.
                        menuEdit.setVisibility(View.GONE);
                        view_line1.setVisibility(View.GONE);
                        menuCancel.setVisibility(View.GONE);
                        view_line2.setVisibility(View.GONE);
                        menuDelete.setVisibility(View.VISIBLE);
                    }
                }

            } else {
                //仅可删除
                if (TextUtils.equals("1", isHomeTeamCaptain) || TextUtils.equals("1", isVisitTeamCaptain)) {
                    menuEdit.setVisibility(View.GONE);
                    view_line1.setVisibility(View.GONE);
                    menuCancel.setVisibility(View.GONE);
                    view_line2.setVisibility(View.GONE);
                    menuDelete.setVisibility(View.VISIBLE);
                }
            }
        }

        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击空白处时，隐藏掉pop窗口
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Focus lets the window take touches and the back key, which with the background above
        // makes outside taps dismiss it.
        popupWindow.setFocusable(true);

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Position is computed from the manage button and the popup's content size, then
            // shifted left.
            int screenWidth = AppUtil.getScreenWidth(mActivity);
            int[] location = AppUtil.calculatePopWindowPos(binding.tvRight, contentView);
            //适配右上角 pop展示位置
            int distance = screenWidth - binding.tvRight.getLeft() - binding.tvRight.getWidth() + 15;
            location[0] = location[0] - distance;
            popupWindow.showAtLocation(contentView, Gravity.TOP | Gravity.START, location[0], location[1] - 5);
        }

        //编辑
        menuEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Opens the publish screen for this team and schedule with mode 2; the page is
                // refreshed later through the EventBus event.
                PublishScheduleActivity.startActivity(mActivity, teamId, scheduleId, 2);
            }
        });

        //取消赛程
        menuCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                //取消
                handleSchedule(1, schedule.getId());
            }
        });

        //删除赛程
        menuDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                //删除
                handleSchedule(2, schedule.getId());
            }
        });
    }

    /**
     * 取消或删除赛程
     */
    private void handleSchedule(final int flag, String scheduleId) {
        // Sends the flag and schedule id; on success it shows a toast and notifies listeners
        // before acting on this screen.
        Map<String, Object> map = new HashMap<>();
        map.put("flag", flag);
        map.put("scheduleId", scheduleId);
        HttpUtil.getDefault(UrlService.class).cancelOrDeleteSchedule(map)
                .compose(Api.<String>handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity) {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtil.show("操作成功");
                        //通知刷新赛程
                        EventBus.getDefault().post(new ScheduleMassageEvent(1, 1));
                        if (flag == 1) {
                            //刷新本页面
                            initData();
                        } else if (flag == 2) {
                            //关闭本页面
                            finish();
                        }

                    }

                    @Override
                    public void onFailure(String errorCode, String msg) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful score entry triggers a reload here; results for the roster request
        // code are not handled in this method.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_RECORD_SCORE:
                    //刷新数据
                    initData();
                    break;
            }
        }
    }
}
