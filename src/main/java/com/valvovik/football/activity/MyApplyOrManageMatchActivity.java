/*
 * Fills the tab bar from TITLES and a pager with one fragment per title, and keeps the two in step
 * both ways: a tab click moves the pager, and a page change highlights the tab. The type extra
 * read in initVar picks the starting page. initData is empty, so this screen itself loads nothing.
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
import com.valvovik.football.databinding.ActivityMyApplyOrManageMatchBinding;
import com.valvovik.football.fragment.CompetitionManageFragment;
import com.valvovik.football.fragment.MyCompetitionFragment;

/**
 * My competitions in two tabs: those I entered (MyCompetitionFragment) and those I manage
 * (CompetitionManageFragment). The "type" extra picks the tab shown first: 1 entered, 2 managed.
 */
public class MyApplyOrManageMatchActivity extends BaseActivity {

    public static final int TYPE_APPLY = 1;
    public static final int TYPE_MANAGE = 2;

    /**
     * Order matches getItem: index 0 is entered, index 1 is managed.
     */
    private static final String[] TITLES = {"我报名的", "我管理的"};

    private ActivityMyApplyOrManageMatchBinding binding;
    private int type;

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, MyApplyOrManageMatchActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        // A missing extra falls back to the entered tab.
        type = getIntent().getIntExtra("type", TYPE_APPLY);
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_my_apply_or_manage_match);
        ToolBarUtil.getInstance(mActivity).setTitle("我的赛事").build();
        for (String title : TITLES) {
            binding.tabCommonView.addTab(title);
        }
        binding.tabCommonView.setOnTabCommonClickListener(position -> binding.vpPager.setCurrentItem(position));
        binding.vpPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    // Index 0 gives a MyCompetitionFragment built with TYPE_APPLY; every other
                    // index gives the managed list.
                    return MyCompetitionFragment.getInstant(TYPE_APPLY);
                }
                return CompetitionManageFragment.getInstant();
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
        // Any type other than TYPE_MANAGE, unknown values included, opens tab 0.
        int position = type == TYPE_MANAGE ? 1 : 0;
        binding.vpPager.setCurrentItem(position);
        // setCurrentItem(0) on a fresh pager fires no onPageSelected, so the tab is highlighted
        // directly.
        binding.tabCommonView.setItemSelected(position);
    }

    @Override
    protected void initData() {

    }
}
