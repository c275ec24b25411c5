/*
 * Shows dynamic messages in two tabs, unread and read, each a DynamicMessageFragment in a
 * ViewPager kept in step with a TabCommonView. The caller picks the starting tab through type and
 * may pass an unread count, which shows as a badge on the first tab. Tab clicks move the pager,
 * and page changes select the tab. setUnreadDynamicMsgNum updates the badge later and needs
 * binding, so it only works after initVar.
 */
package com.valvovik.football.activity.center;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.databinding.ActivityDynamicMessageBinding;
import com.valvovik.football.fragment.DynamicMessageFragment;
import com.valvovik.football.view.TabCommonView;

import java.util.ArrayList;
import java.util.List;

public class DynamicMessageActivity extends BaseActivity {

    private ActivityDynamicMessageBinding binding;
    /**
     * The starting tab index, 0 for unread and 1 for read, matching both the tab order and the
     * fragment list order; defaults to 0.
     */
    private int type;
    private DynamicMessageFragment unreadFragment;
    private DynamicMessageFragment readFragment;
    private List<Fragment> fragmentList;
    /**
     * Defaults to 0 when the extra is absent, which shows the unread tab without a badge.
     */
    private int unreadDynamicMsgNum;

    public static void startActivity(Context context, int type, int unreadDynamicMsgNum) {
        Intent intent = new Intent(context, DynamicMessageActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("msgNum", unreadDynamicMsgNum);
        context.startActivity(intent);
    }

    /**
     * Without msgNum, initVar reads 0, so the unread tab starts without a badge.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, DynamicMessageActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_dynamic_message);
        ToolBarUtil.getInstance(mActivity).setTitle("动态消息").build();
        type = getIntent().getIntExtra("type", 0);
        unreadDynamicMsgNum = getIntent().getIntExtra("msgNum", 0);
    }

    @Override
    protected void init() {

        // A zero or negative count gives a plain label; for example, 5 gives the label with a
        // badge of "5".
        if (unreadDynamicMsgNum <= 0) {
            binding.tabCommonView.addTab("未读消息");
        } else {
            binding.tabCommonView.addTab("未读消息", String.valueOf(unreadDynamicMsgNum));
        }
        binding.tabCommonView.addTab("已读消息");
        binding.tabCommonView.setItemSelected(type);

        // Fragment arguments 0 and 1 and their list positions line up with the tab indices, so tab
        // index, page position and fragment type are the same number.
        unreadFragment = DynamicMessageFragment.newInstance(0);
        readFragment = DynamicMessageFragment.newInstance(1);

        fragmentList = new ArrayList<>();
        fragmentList.add(unreadFragment);
        fragmentList.add(readFragment);

        binding.tabCommonView.setOnTabCommonClickListener(new TabCommonView.OnTabCommonSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                binding.viewPager.setCurrentItem(index);
            }
        });

        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });

        binding.viewPager.setCurrentItem(type);
        // With only two pages, a limit of 1 keeps both fragments alive while switching.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This keeps the tab highlight in step when the user swipes instead of tapping.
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

    public void setUnreadDynamicMsgNum(int total) {
        if (total > 0) {
            // Tab 0 is the unread tab; a positive total shows it as a badge, e.g. 3 gives "3", and
            // anything else clears the badge.
            binding.tabCommonView.setItemText(0, "未读消息", total + "");
        } else {
            binding.tabCommonView.setItemText(0, "未读消息");
        }
    }

}
