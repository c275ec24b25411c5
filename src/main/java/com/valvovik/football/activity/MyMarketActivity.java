/*
 * Builds a two-tab bar and a pager backed by a field adapter, and makes each follow the other: a
 * tab click sets the pager page, and a selected page highlights its tab. Tab 0 is selected by
 * hand, because the pager starts on page 0 without calling onPageSelected. initVar and initData
 * are empty, so nothing is loaded here.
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
import com.valvovik.football.databinding.ActivityMyMarketBinding;
import com.valvovik.football.fragment.InviteTeamFragment;
import com.valvovik.football.fragment.MyPublishFragment;
import com.valvovik.football.view.TabCommonView;

/**
 * 我的转会: two tabs matching the pager pages, page 0 the recruit posts the user published
 * (MyPublishFragment) and page 1 the team invitations the user received (InviteTeamFragment).
 */
public class MyMarketActivity extends BaseActivity {

    private ActivityMyMarketBinding binding;

    /**
     * Created along with the field, before init runs. The pager calls getItem only when it needs a
     * page: index 0 gives the published posts, any other index the invitations.
     */
    private FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            return position == 0 ? MyPublishFragment.getInstance() : InviteTeamFragment.getInstance();
        }

        @Override
        public int getCount() {
            return 2;
        }
    };

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyMarketActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {

    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_my_market);
        ToolBarUtil.getInstance(mActivity).setTitle("我的转会").build();
        // Tab and pager follow each other both ways.
        binding.tabCommonView.setOnTabCommonClickListener(new TabCommonView.OnTabCommonSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                binding.vpPager.setCurrentItem(position);
            }
        });
        // Tabs are added in the page order of getItem, so a tab index equals a page index.
        binding.tabCommonView.addTab("我的发布");
        binding.tabCommonView.addTab("球队邀请");
        binding.tabCommonView.setItemSelected(0);
        binding.vpPager.setAdapter(fragmentAdapter);
        // Only onPageSelected acts; scroll offsets and scroll state changes are ignored.
        binding.vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        });
    }

    @Override
    protected void initData() {

    }
}
