/*
 * Reads a schedule and a score flag from the intent, then builds a two-page pager whose tab bar
 * and pages follow each other both ways, and opens on the page of the team the user captains. Each
 * page reports its player count through notifyTitle, which is matched to a tab by team id. The
 * modify button opens CompetitionListActivity for the team on the current page under
 * REQUEST_CODE_MODIFY. A successful return reloads that page through the fragments array and
 * passes RESULT_OK on to this screen's caller. initVar has to run before init, because init reads
 * schedule and hasScore.
 */
package com.valvovik.football.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.bean.ScheduleListBean;
import com.valvovik.football.databinding.ActivityModifyMatchPlayerBinding;
import com.valvovik.football.fragment.MatchOrSchedulePlayerListFragment;
import com.valvovik.football.view.OnNoDoubleClickListener;

/**
 * 比赛名单: the rosters both teams submitted for a challenge, one tab per team with its player
 * count. The captain of either team may change his team's roster until a score is recorded.
 */
public class ModifyMatchPlayerActivity extends BaseActivity {

    /**
     * Request code for the roster edit; only a result with this code and RESULT_OK reloads a page.
     */
    private static final int REQUEST_CODE_MODIFY = 0x51;

    private ActivityModifyMatchPlayerBinding binding;
    /**
     * Never null after initVar, because a missing extra becomes an empty bean, so later calls on
     * it need no null check.
     */
    private ScheduleListBean schedule;
    private boolean hasScore;
    /**
     * The pages, home team first, kept so a changed roster can be reloaded.
     */
    private final MatchOrSchedulePlayerListFragment[] fragments = new MatchOrSchedulePlayerListFragment[2];

    /**
     * @param hasScore whether the match already has a score; then the rosters are read-only
     */
    public static void startActivity(BaseActivity activity, ScheduleListBean schedule, boolean hasScore, int requestCode) {
        Intent intent = new Intent(activity, ModifyMatchPlayerActivity.class);
        intent.putExtra("schedule", schedule);
        intent.putExtra("hasScore", hasScore);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initVar() {
        schedule = (ScheduleListBean) getIntent().getSerializableExtra("schedule");
        if (schedule == null) {
            schedule = new ScheduleListBean();
        }
        // Defaults to false when the extra is absent, which leaves editing open to a captain.
        hasScore = getIntent().getBooleanExtra("hasScore", false);
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_modify_match_player);
        ToolBarUtil.getInstance(mActivity).setTitle("比赛名单").build();

        // Tab order must match getItem, with 0 as home and 1 as visiting; notifyTitle,
        // getCurrentTeamId and updateModifyButton rely on the same order.
        binding.tabCommonView.addTab(StringUtil.getNullText(schedule.getHomeTeamName()));
        binding.tabCommonView.addTab(StringUtil.getNullText(schedule.getVisitTeamName()));
        binding.tabCommonView.setOnTabCommonClickListener(position -> binding.vpPager.setCurrentItem(position));
        binding.vpPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The page index picks the team: 0 is home, any other index is visiting.
                String teamId = position == 0 ? schedule.getHomeTeamId() : schedule.getVisitTeamId();
                // 101: the roster of a schedule.
                return MatchOrSchedulePlayerListFragment.newInstance(schedule.getId(), null, teamId, 101);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super may hand back a fragment the FragmentManager restored instead of calling
                // getItem, so the array is filled here to point at the instances actually shown.
                Object item = super.instantiateItem(container, position);
                fragments[position] = (MatchOrSchedulePlayerListFragment) item;
                return item;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        binding.vpPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight and the button's visibility in step with swipes.
                binding.tabCommonView.setItemSelected(position);
                updateModifyButton();
            }
        });
        // The captain starts on his own team's roster.
        int position = !isHomeCaptain() && isVisitCaptain() ? 1 : 0;
        // Only a user who captains the visiting side and not the home side starts on page 1; a
        // captain of both sides, or of neither, starts on page 0.
        binding.vpPager.setCurrentItem(position);
        // Moving a fresh pager to page 0 fires no onPageSelected, so the tab and the button are
        // set here by hand.
        binding.tabCommonView.setItemSelected(position);
        updateModifyButton();

        binding.tvModifyPlayer.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Sends the team of the page shown at the moment of the tap; the answer comes back
                // to onActivityResult with REQUEST_CODE_MODIFY.
                CompetitionListActivity.startActivityForResult(mActivity, schedule.getId(), getCurrentTeamId(),
                        CompetitionListActivity.FROM_COMMIT_UPDATE_WAR_LIST, REQUEST_CODE_MODIFY);
            }
        });
    }

    @Override
    protected void initData() {

    }

    private boolean isHomeCaptain() {
        // Captain flags are strings: only exactly "1" counts, and null or any other value means
        // not captain.
        return TextUtils.equals(schedule.getIsHomeTeamCaptain(), "1");
    }

    private boolean isVisitCaptain() {
        return TextUtils.equals(schedule.getIsVisitTeamCaptain(), "1");
    }

    private String getCurrentTeamId() {
        return binding.vpPager.getCurrentItem() == 0 ? schedule.getHomeTeamId() : schedule.getVisitTeamId();
    }

    /**
     * "修改" shows on the tab of the team the user captains, while no score is recorded.
     */
    private void updateModifyButton() {
        // Example: on page 1 with isVisitTeamCaptain "1" and hasScore false, the button shows;
        // once hasScore is true it stays hidden on both pages.
        boolean captain = binding.vpPager.getCurrentItem() == 0 ? isHomeCaptain() : isVisitCaptain();
        binding.tvModifyPlayer.setVisibility(!hasScore && captain ? View.VISIBLE : View.GONE);
    }

    /**
     * Called by a team's page with the number of players on its roster.
     */
    public void notifyTitle(String teamId, int size) {
        // Both ids are checked on their own, and an id that matches neither team changes no tab;
        // the count becomes the tab's second text.
        if (TextUtils.equals(teamId, schedule.getHomeTeamId())) {
            binding.tabCommonView.setItemText(0, StringUtil.getNullText(schedule.getHomeTeamName()), String.valueOf(size));
        }
        if (TextUtils.equals(teamId, schedule.getVisitTeamId())) {
            binding.tabCommonView.setItemText(1, StringUtil.getNullText(schedule.getVisitTeamName()), String.valueOf(size));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_MODIFY && resultCode == RESULT_OK) {
            // The entry is null until the pager has built that page. Only the current page is
            // reloaded, since the edit was made for its team.
            MatchOrSchedulePlayerListFragment fragment = fragments[binding.vpPager.getCurrentItem()];
            if (fragment != null) {
                fragment.initData();
            }
            // Tells the caller the roster changed.
            setResult(RESULT_OK);
        }
    }
}
