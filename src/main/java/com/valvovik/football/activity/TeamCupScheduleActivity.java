/*
 * initVar reads the bean and from, falling back to an empty bean and 2, and takes the cup id that
 * both pages and the menu use. init picks the toolbar by from and builds a two-page pager that
 * follows the tab bar both ways. Both fragments get the cup id and from, and the knockout page
 * also gets the bean's isWorldCupModel. The popup menu is reachable only when from is 1, and it is
 * built anew on each tap of "更多".
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.AppUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.bean.ProcessBean;
import com.valvovik.football.databinding.ActivityTeamCupScheduleBinding;
import com.valvovik.football.fragment.GroupMatchFragment;
import com.valvovik.football.fragment.KnockoutMatchFragment;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;

/**
 * 杯赛赛程: the schedule of a cup in two tabs, group stage (GroupMatchFragment) and knockout stage
 * (KnockoutMatchFragment, with the bracket in World Cup mode). from 1 opens it from a team's
 * matches: the cup's title, and a menu to the competition and to the team's players in it; from 2
 * opens it from the competition's page.
 */
public class TeamCupScheduleActivity extends BaseActivity {

    /**
     * Order matches getItem: 0 is the group stage, 1 the knockout stage.
     */
    private static final String[] TITLES = {"小组赛", "淘汰赛"};

    private ActivityTeamCupScheduleBinding binding;
    private ProcessBean processBean;
    private int from;
    private String matchId;
    /**
     * Kept in a field so the item listeners can dismiss the window they were shown in.
     */
    private PopupWindow popupWindow;

    /**
     * @param processBean carries the cup's matchId, matchTitle and isWorldCupModel
     * @param from        1 from a team's match list, 2 from the competition's page
     */
    public static void startActivity(Context context, ProcessBean processBean, int from) {
        Intent intent = new Intent(context, TeamCupScheduleActivity.class);
        intent.putExtra("processBean", processBean);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        processBean = (ProcessBean) getIntent().getSerializableExtra("processBean");
        if (processBean == null) {
            processBean = new ProcessBean();
        }
        // A missing extra counts as opening from the competition's page, which shows no menu.
        from = getIntent().getIntExtra("from", 2);
        // Read once here; both pages and the menu use this copy.
        matchId = processBean.getMatchId();
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_team_cup_schedule);
        // From a team's list, the title is the cup's name and "更多" is shown; otherwise the title
        // is fixed and the button hidden, so showPopView runs only for from 1.
        if (from == 1) {
            ToolBarUtil.getInstance(mActivity).setTitle(StringUtil.getNullText(processBean.getMatchTitle())).build();
            binding.ivMore.setVisibility(View.VISIBLE);
            binding.ivMore.setText("更多");
            binding.ivMore.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    showPopView();
                }
            });
        } else {
            ToolBarUtil.getInstance(mActivity).setTitle("赛程").build();
            binding.ivMore.setVisibility(View.GONE);
        }

        for (String title : TITLES) {
            binding.tabCommonView.addTab(title);
        }
        // Tab 0 is highlighted by hand, because the pager starts on page 0 without a selection
        // event.
        binding.tabCommonView.setItemSelected(0);
        binding.tabCommonView.setOnTabCommonClickListener(position -> binding.vpPager.setCurrentItem(position));
        binding.vpPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return GroupMatchFragment.getInstance(matchId, from);
                }
                return KnockoutMatchFragment.getInstance(matchId, from, processBean.getIsWorldCupModel());
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }
        });
        binding.vpPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.tabCommonView.setItemSelected(position);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * The menu of a team member: the competition's page, or the team's players in it.
     */
    private void showPopView() {
        View popView = View.inflate(mActivity, R.layout.layout_schedule_poup, null);
        View eventView = popView.findViewById(R.id.tv_visit_event);
        View playerView = popView.findViewById(R.id.tv_vist_player);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background and focus set, an outside touch or a back press dismisses the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        int width = AppUtil.getScreenWidth(mActivity);
        int[] pos = AppUtil.calculatePopWindowPos(binding.ivMore, popView);
        // xOff is the gap from the button's right edge to the screen's right edge plus 10 px.
        // Example: screen 1080, button left 980, width 80, gives 1080 - 980 - 80 + 10 = 30, so the
        // window moves 30 px left; its y is raised 10 px.
        int xOff = width - binding.ivMore.getLeft() - binding.ivMore.getWidth() + 10;
        pos[0] = pos[0] - xOff;
        popupWindow.showAtLocation(popView, Gravity.START | Gravity.TOP, pos[0], pos[1] - 10);
        eventView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                popupWindow.dismiss();
                // The window is dismissed first so it does not stay over the screen being opened.
                EventDetailActivity.startActivity(mActivity, matchId);
            }
        });
        playerView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                popupWindow.dismiss();
                // Uses the team stored in UserInfo, not a team carried in the bean.
                MatchTeamPlayerActivity.startActivity(mActivity, matchId, UserInfo.teamId, UserInfo.teamName);
            }
        });
    }
}
