/*
 * Shows four ranking pages for one match — top scorers, assists, yellow cards and red cards — each
 * a fragment built from the same matchId. The pages sit in a ViewPager whose order matches the
 * tabs added in init. A tab click moves the pager, and a page swipe selects the matching tab, so
 * either control keeps the other in step.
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
import com.valvovik.football.databinding.ActivityPlayerRankBinding;
import com.valvovik.football.fragment.RedCardFragment;
import com.valvovik.football.fragment.SheShouFragment;
import com.valvovik.football.fragment.YellowCardFragment;
import com.valvovik.football.fragment.ZhuGongFragment;
import com.valvovik.football.view.TabCommonView;

import java.util.ArrayList;
import java.util.List;

/**
 * 球员榜单
 */
public class PlayerRankActivity extends BaseActivity {
    private ActivityPlayerRankBinding binding;

    private String matchId;

    private List<Fragment> data = new ArrayList<>();
    private SheShouFragment sheShouFragment;
    private ZhuGongFragment zhuGongFragment;
    private YellowCardFragment yellowCardFragment;
    private RedCardFragment redCardFragment;

    public static void startActivity(Context context, String matchId) {
        Intent intent = new Intent(context, PlayerRankActivity.class);
        intent.putExtra("matchId", matchId);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        // getExtras assumes the intent carries extras, which holds when the screen is opened
        // through startActivity, since that always puts matchId.
        matchId = getIntent().getExtras().getString("matchId");
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_player_rank);
        ToolBarUtil.getInstance(this).setTitle("球员榜").build();
        // The tab listener only moves the pager; the matching tab highlight for swipes is handled
        // by onPageChangeListener.
        binding.tabCommonView.setOnTabCommonClickListener(new TabCommonView.OnTabCommonSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                binding.viewPager.setCurrentItem(position);
            }
        });
        binding.tabCommonView.addTab("射手榜");
        binding.tabCommonView.addTab("助攻榜");
        binding.tabCommonView.addTab("黄牌");
        binding.tabCommonView.addTab("红牌");

        // Tab 0 is selected here and the pager is set to 0 below, so both start on the scorer
        // page.
        binding.tabCommonView.setItemSelected(0);

        sheShouFragment = SheShouFragment.getInstance(matchId);
        data.add(sheShouFragment);

        zhuGongFragment = ZhuGongFragment.getInstance(matchId);
        data.add(zhuGongFragment);

        yellowCardFragment = YellowCardFragment.getInstance(matchId);
        data.add(yellowCardFragment);

        redCardFragment = RedCardFragment.getInstance(matchId);
        data.add(redCardFragment);

        // getItem returns the prebuilt fragments in list order, so position n is the page for tab
        // n.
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

        binding.viewPager.addOnPageChangeListener(onPageChangeListener);
        // A limit of 3 keeps all four pages alive from any position, so switching tabs does not
        // rebuild a fragment.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setCurrentItem(0);
    }

    @Override
    protected void initData() {

    }

    /**
     * Swipes report the new page here, and it is mirrored into the tab view.
     */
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
}
