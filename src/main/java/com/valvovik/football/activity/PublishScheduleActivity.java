/*
 * Screen for creating or editing a team schedule entry, which is either an activity or a challenge
 * match, each handled by its own fragment. With no scheduleId it opens in create mode: two tabs
 * over a ViewPager holding both fragments, starting on the tab chosen by type. With a scheduleId
 * it opens in edit mode and adds only the fragment for type to ll_change. The toolbar button calls
 * publish on whichever fragment currentPosition points to. When isShowTeam is set, initData loads
 * the teams the user leads, and fragments can read them through getMyLeadTeam.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.bean.TeamBean;
import com.valvovik.football.databinding.ActivityPublishScheduleBinding;
import com.valvovik.football.fragment.ActivityFragment;
import com.valvovik.football.fragment.WarFragment;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.TabCommonView;

import java.util.List;

public class PublishScheduleActivity extends BaseActivity {
    private ActivityPublishScheduleBinding binding;
    /**
     * 0 means the activity fragment and 1 the challenge fragment; only the fragment it names
     * receives publish calls.
     */
    private int currentPosition = 0;
    private ActivityFragment activityFragment;
    private WarFragment warFragment;
    private String teamId;
    private String scheduleId;
    /**
     * Stays null until the lead-team query succeeds, and always stays null when isShowTeam is
     * false.
     */
    private List<TeamBean> myLeadTeam;
    private boolean isShowTeam;
    /**
     * 1 picks the activity fragment; any other value picks the challenge fragment.
     */
    private int type;

    public static void startActivity(Context context, String teamId, String scheduleId, int type, boolean isShowTeam) {
        Intent intent = new Intent(context, PublishScheduleActivity.class);
        intent.putExtra("teamId", teamId);
        intent.putExtra("scheduleId", scheduleId);
        intent.putExtra("type", type);
        intent.putExtra("isShowTeam", isShowTeam);
        context.startActivity(intent);
    }

    /**
     * Without isShowTeam in the Intent, initVar reads it as false and the lead-team query is
     * skipped.
     */
    public static void startActivity(Context context, String teamId, String scheduleId, int type) {
        Intent intent = new Intent(context, PublishScheduleActivity.class);
        intent.putExtra("teamId", teamId);
        intent.putExtra("scheduleId", scheduleId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        Intent intent = getIntent();
        teamId = intent.getStringExtra("teamId");
        scheduleId = intent.getStringExtra("scheduleId");
        isShowTeam = intent.getBooleanExtra("isShowTeam", false);
        //默认为1
        type = intent.getIntExtra("type", 1);
        // The layout is bound here, before init runs; an empty or null scheduleId selects the
        // create title and the publish label, otherwise the edit title and the save label.
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_publish_schedule);
        if (StringUtil.isEmpty(scheduleId)) {
            ToolBarUtil.getInstance(mActivity).setTitle("发布新日程").build();
            binding.tvPublish.setText("发布");
        } else {
            ToolBarUtil.getInstance(mActivity).setTitle("编辑日程").build();
            binding.tvPublish.setText("保存");
        }
    }

    @Override
    protected void init() {
        if (StringUtil.isEmpty(scheduleId)) {
            binding.llCreate.setVisibility(View.VISIBLE);
            binding.llChange.setVisibility(View.GONE);
            initCreateView();
        } else {
            binding.llCreate.setVisibility(View.GONE);
            binding.llChange.setVisibility(View.VISIBLE);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            // Edit mode builds only one fragment, so the other field stays null, and
            // currentPosition is set so the publish button never reaches it.
            if (type == 1) {
                currentPosition = 0;
                // Reuses a fragment the FragmentManager already holds in ll_change, such as after
                // the activity is recreated, so a second copy isn't added on top.
                activityFragment = (ActivityFragment) supportFragmentManager.findFragmentById(R.id.ll_change);
                if (activityFragment == null) {
                    activityFragment = ActivityFragment.getInstant(teamId, scheduleId,isShowTeam);
                    fragmentTransaction.add(R.id.ll_change, activityFragment);
                    fragmentTransaction.commit();
                }
            } else {
                currentPosition = 1;
                warFragment = (WarFragment) supportFragmentManager.findFragmentById(R.id.ll_change);
                if (warFragment == null) {
                    warFragment = WarFragment.getInstant(teamId, scheduleId,isShowTeam);
                    fragmentTransaction.add(R.id.ll_change, warFragment);
                    fragmentTransaction.commit();
                }
            }
        }
        binding.tvPublish.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Values other than 0 and 1 do nothing; both paths expect the field for the chosen
                // fragment to be set.
                if (currentPosition == 0) {
                    activityFragment.publish();
                } else if (currentPosition == 1) {
                    warFragment.publish();
                }
            }
        });
    }

    private void initCreateView() {
        binding.tabCommonView.setOnTabCommonClickListener(new TabCommonView.OnTabCommonSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                binding.vpPager.setCurrentItem(index);
            }
        });
        binding.tabCommonView.addTab("活动");
        binding.tabCommonView.addTab("约战");
        //默认选中第一个tab
        binding.tabCommonView.setItemSelected(0);
        FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 1 is the challenge tab and everything else is the activity tab; each
                // fragment is created once and reused.
                if (position == 1) {
                    if (warFragment == null) {
                        warFragment = WarFragment.getInstant(teamId, scheduleId,isShowTeam);
                    }
                    return warFragment;
                }
                if (activityFragment == null) {
                    activityFragment = ActivityFragment.getInstant(teamId, scheduleId,isShowTeam);
                }
                return activityFragment;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The parent can return a fragment the FragmentManager restored without calling
                // getItem, so the fields are updated to point at the live instance.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (position == 1) {
                    warFragment = (WarFragment) fragment;
                } else {
                    activityFragment = (ActivityFragment) fragment;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        };
        binding.vpPager.setAdapter(fragmentAdapter);
        // With only two pages, this keeps both fragments alive, so switching tabs never drops a
        // fragment that publish might use.
        binding.vpPager.setOffscreenPageLimit(2);
        binding.vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager swipes and tab taps both pass through here, keeping the tab highlight and
                // the publish target in step.
                currentPosition = position;
                binding.tabCommonView.setItemSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Type 1 opens the activity tab and any other type the challenge tab; opening on page 0
        // fires no page change, and currentPosition already starts at 0.
        binding.vpPager.setCurrentItem(type == 1 ? 0 : 1);
    }

    public List<TeamBean> getMyLeadTeam() {
        return myLeadTeam;
    }

    @Override
    protected void initData() {
        //需要显示球队时，查询自己带领的球队
        if (isShowTeam) {
            HttpUtil.getDefault(UrlService.class)
                    .getMyLeadTeamList()
                    .compose(Api.handlerResult())
                    .subscribe(new RequestCallBack<List<TeamBean>>(mActivity) {
                        @Override
                        public void onSuccess(List<TeamBean> teamBeans) {
                            // The list is only stored and nothing is refreshed; fragments that
                            // read getMyLeadTeam before this returns get null.
                            myLeadTeam = teamBeans;
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {

                        }
                    });
        }
    }
}
