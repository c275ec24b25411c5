/*
 * Shows one team's roster screen as three fragment pages (members, grades, cards) in a ViewPager
 * under a tab strip. The tabs and the pages stay in sync in both directions: a tab click moves the
 * pager, and a page change selects the matching tab. The "index" extra chooses the starting page,
 * and setMembers writes a player total into the first tab's label.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.databinding.ActivityTeamMemberBinding;
import com.valvovik.football.fragment.CardFragment;
import com.valvovik.football.fragment.GradeFragment;
import com.valvovik.football.fragment.MemberFragment;
import com.valvovik.football.view.TabCommonView;

import java.util.ArrayList;
import java.util.List;

/**
 * 球队大名单
 */
public class TeamMemberActivity extends BaseActivity {
    private ActivityTeamMemberBinding binding;
    /**
     * Fragments are added in the same order as the tabs, so pager position i matches tab i.
     */
    private List<Fragment> data = new ArrayList<>();
    private int index;  //跳转位置
    private String teamId;  //球队id
    private MemberFragment memberFragment;
    private GradeFragment gradeFragment;
    private CardFragment cardFragment;

    public static void startActivity(Context context, int index, String teamId) {
        Intent intent = new Intent(context, TeamMemberActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("teamId", teamId);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        // Defaults to 0, the first page; it is used directly as both a tab and a pager position,
        // so it must lie in 0 to 2.
        index = getIntent().getIntExtra("index", 0);
        teamId = getIntent().getStringExtra("teamId");
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_team_member);
        ToolBarUtil.getInstance(this).setTitle("球队大名单").build();
        binding.tabCommonView.setOnTabCommonClickListener(new TabCommonView.OnTabCommonSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                binding.viewPager.setCurrentItem(index);
            }
        });
        binding.tabCommonView.addTab("球员名单");
        binding.tabCommonView.addTab("球员战绩");
        binding.tabCommonView.addTab("球员吃牌");
        binding.tabCommonView.setItemSelected(index);

        memberFragment = MemberFragment.newInstance(teamId);
        data.add(memberFragment);
        gradeFragment = GradeFragment.newInstance(teamId);
        data.add(gradeFragment);
        cardFragment = CardFragment.newInstance(teamId);
        data.add(cardFragment);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return data.get(position);
            }

            @Override
            public int getCount() {
                return data.size();
            }
        });

        // With three pages, a limit of 2 keeps all fragments alive, so switching tabs does not
        // recreate them.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.addOnPageChangeListener(onPageChangeListener);

        binding.viewPager.setCurrentItem(index);
        // ViewPager does not fire onPageSelected when the requested item is already current, as
        // with index 0. The manual call therefore syncs the tab strip in every case.
        onPageChangeListener.onPageSelected(index);
    }

    @Override
    protected void initData() {

    }


    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            binding.tabCommonView.setItemSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    /**
     * 设置球员个数
     */
    public void setMembers(int total) {
        // Rewrites tab 0 with its label plus the total, turned into a string.
        binding.tabCommonView.setItemText(0, "球员名单", total + "");
    }
}
