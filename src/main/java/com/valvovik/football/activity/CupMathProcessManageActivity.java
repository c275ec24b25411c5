/*
 * Shows the cup schedule-management screen, with a tab strip and a ViewPager holding a group-stage
 * page and a knockout page that track each other. The match id, world-cup flag and qualifying team
 * count arrive as intent extras and are stored by initVar. A status code held in groupMatchIsOver
 * controls whether the publish-qualifiers button shows and whether tapping it opens the publishing
 * screen. A successful publish, reported back through onActivityResult, moves the code to 3 and
 * hides the button.
 */
package com.valvovik.football.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.databinding.ActivityCupMatchProcessManageBinding;
import com.valvovik.football.fragment.GroupMatchProcessManageFragment;
import com.valvovik.football.fragment.KnockoutMatchProcessManageFragment;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.TabCommonView;

/**
 *
 * 杯赛
 */
public class CupMathProcessManageActivity extends BaseActivity {
    private ActivityCupMatchProcessManageBinding binding;
    private String eventId;
    private int isWorldCupModel;
    private int outLineTeamNum;
    /**
     * Group-stage status. 1 or 2 shows the publish button on the first page, only 2 lets it open
     * the publishing screen, and 3 is set here after a publish. The starting 0 keeps the button
     * hidden when pages change.
     */
    private int groupMatchIsOver = 0;

    /**
     * The pager builds pages only when it asks for them, so getItem reads eventId at that point.
     * Position 0 is the group page and every other position is the knockout page.
     */
    private FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            return position == 0 ? GroupMatchProcessManageFragment.getInstance(eventId) : KnockoutMatchProcessManageFragment.getInstance(eventId);
        }

        @Override
        public int getCount() {
            return 2;
        }
    };

    /**
     * These keys must match the ones read in initVar. The match id travels under "matchId" and is
     * stored as eventId.
     */
    public static void startActivity(BaseActivity baseActivity, String matchId, int isWorldCupModel, int outLineTeamNum) {
        Intent intent = new Intent(baseActivity, CupMathProcessManageActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("isWorldCupModel", isWorldCupModel);
        intent.putExtra("outLineTeamNum", outLineTeamNum);
        baseActivity.startActivity(intent);
    }

    @Override
    protected void initVar() {
        eventId = getIntent().getStringExtra("matchId");
        // A missing extra defaults to 0, which hides the rules link and passes 0 as the qualifying
        // team count.
        isWorldCupModel = getIntent().getIntExtra("isWorldCupModel", 0);
        outLineTeamNum = getIntent().getIntExtra("outLineTeamNum", 0);
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_cup_match_process_manage);
        ToolBarUtil.getInstance(mActivity).setTitle("赛程管理").build();
        // Tab taps move the pager here, and the page listener below selects the matching tab, so
        // each control keeps the other in step.
        binding.tabCommonView.setOnTabCommonClickListener(new TabCommonView.OnTabCommonSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                binding.vpPager.setCurrentItem(position);
            }
        });
        binding.tabCommonView.addTab("小组赛");
        binding.tabCommonView.addTab("淘汰赛");
        binding.tabCommonView.setItemSelected(0);
        binding.vpPager.setAdapter(fragmentAdapter);
        binding.vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The publish button belongs only to the group page. For example, status 2 on page
                // 0 shows it, while any status on page 1 hides it.
                if (position == 0) {
                    if (groupMatchIsOver == 1 || groupMatchIsOver == 2) {
                        binding.publishOutTeam.setVisibility(View.VISIBLE);
                    } else {
                        binding.publishOutTeam.setVisibility(View.GONE);
                    }
                } else {
                    binding.publishOutTeam.setVisibility(View.GONE);
                }
                binding.tabCommonView.setItemSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.tvRule.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                MatchRuleActivity.startActivity(mActivity);
            }
        });
        // The rules link appears only when the flag equals 1; any other value hides it.
        if (isWorldCupModel==1){
            binding.tvRule.setVisibility(View.VISIBLE);
        }else{
            binding.tvRule.setVisibility(View.GONE);
        }
        binding.publishOutTeam.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Status 1 shows the button but only gives a "group stage not finished" toast.
                // Status 2 opens the publishing screen with request code 13, which
                // onActivityResult matches.
                if (groupMatchIsOver == 2) {
                    PublishGroupMatchOutTeamActivity.startActivityForResult(mActivity, eventId, outLineTeamNum, isWorldCupModel, 13);
                } else {
                    ToastUtil.show("小组赛未结束");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Only that result for request 13 is handled, and the returned
        // intent must carry "isPublish" true to mark the publish as done.
        if (-1 == resultCode && requestCode == 13) {
            boolean isPublish = data.getBooleanExtra("isPublish", false);
            if (isPublish) {
                // Setting 3 keeps the button hidden on later page switches, since onPageSelected
                // shows it only for 1 or 2.
                groupMatchIsOver = 3;
                binding.publishOutTeam.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Asks the server for the publish status of eventId and applies it to the button. A null
     * result keeps the previous status and visibility. A failed request hides the button but
     * leaves the stored status unchanged.
     */
    public void getPublishOutLineTeamStatus() {
        HttpUtil.getDefault(UrlService.class).getPublishOutLineTeamStatus(eventId)
                .compose(Api.<Integer>handlerResult())
                .subscribe(new RequestCallBack<Integer>(mActivity) {
                    @Override
                    public void onSuccess(Integer result) {
                        if (result != null) {
                            groupMatchIsOver = result;
                            if (groupMatchIsOver == 1 || groupMatchIsOver == 2) {
                                binding.publishOutTeam.setVisibility(View.VISIBLE);
                            } else {
                                binding.publishOutTeam.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        binding.publishOutTeam.setVisibility(View.GONE);
                    }
                });
    }
}
