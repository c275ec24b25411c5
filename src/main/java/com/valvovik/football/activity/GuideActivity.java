package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.SpUtil;
import com.valvovik.football.R;
import com.valvovik.football.fragment.GuideFragment;
import com.valvovik.football.util.UserInfo;

/**
 * The first-launch guide: four GuideFragment pages; the last one's button (once the agreement is
 * ticked) calls enterApp, which remembers that the guide was seen and goes on as the splash
 * screen would.
 */
public class GuideActivity extends BaseActivity {

    private static final int PAGE_COUNT = 4;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {

    }

    @Override
    protected void init() {
        setFlagTranslucentStatus();
        // A plain pager fills the screen; it needs an id to hold fragments.
        ViewPager viewPager = new ViewPager(mActivity);
        viewPager.setId(R.id.vp_pager);
        viewPager.setOffscreenPageLimit(PAGE_COUNT - 1);
        setContentView(viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return GuideFragment.getInstance(position);
            }

            @Override
            public int getCount() {
                return PAGE_COUNT;
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Leaves the guide for good: login when signed out, the profile when the player is not set
     * up yet, else the main screen.
     */
    public void enterApp() {
        SpUtil.setData("firstUse", true);
        if (UserInfo.isLogin()) {
            if (UserInfo.player == null || TextUtils.isEmpty(UserInfo.player.getId())) {
                PerfectPersonInfoActivity.startActivity(mActivity);
            } else {
                MainActivity.startActivity(mActivity, 0);
            }
        } else {
            LoginActivity.startActivityForResult(mActivity, 11, false);
        }
        finish();
    }
}
