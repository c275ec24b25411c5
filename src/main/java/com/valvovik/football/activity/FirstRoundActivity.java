/*
 * Shows a match roster on two pages, the home side first and the guest side second, both built
 * from the ProcessBean passed to startActivity. Tapping either team label moves the ViewPager.
 * onPageChangeListener restyles the two labels whenever the page changes, and is also called once
 * by hand for the first page. setTeamName lets other code fill either label's text.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.bean.ProcessBean;
import com.valvovik.football.databinding.ActivityFirstRoundBinding;
import com.valvovik.football.fragment.GuestTeamMemberFragment;
import com.valvovik.football.fragment.MainTeamMemberFragment;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class FirstRoundActivity extends BaseActivity {

    private ActivityFirstRoundBinding binding;
    /**
     * Read from the "processBean" Serializable extra, which startActivity puts; both fragments
     * receive it.
     */
    private ProcessBean mProcessBean;
    private MainTeamMemberFragment mainTeamMemberFragment;
    private GuestTeamMemberFragment guestTeamMemberFragment;
    /**
     * Holds the two fragments in page order, so index 0 is the home team and 1 the guest team,
     * matching the label clicks.
     */
    private List<Fragment> data = new ArrayList<>();

    public static void startActivity(Context context, ProcessBean processBean) {
        Intent intent = new Intent(context, FirstRoundActivity.class);
        intent.putExtra("processBean", processBean);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        mProcessBean = (ProcessBean) getIntent().getExtras().getSerializable("processBean");
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_first_round);
        ToolBarUtil.getInstance(this).setTitle("比赛名单").build();
        binding.tvMainTeam.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.viewPager.setCurrentItem(0);
            }
        });
        binding.tvGuestTeam.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.viewPager.setCurrentItem(1);
            }
        });
        // Each fragment is created once here, and the adapter hands back these same instances by
        // position.
        mainTeamMemberFragment = mainTeamMemberFragment.newInstance(mProcessBean);
        data.add(mainTeamMemberFragment);
        guestTeamMemberFragment = guestTeamMemberFragment.newInstance(mProcessBean);
        data.add(guestTeamMemberFragment);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()
        ) {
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
        // With two pages, a limit of 1 keeps both fragments alive.
        binding.viewPager.setOffscreenPageLimit(1);
        // Styles the labels for page 0 up front, since the listener only reacts to later page
        // changes.
        onPageChangeListener.onPageSelected(0);
    }

    /**
     * Built at construction but touches binding only when called, so it must not run before init
     * sets binding.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener
            = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The selected label gets white 17sp fake-bold text on the tab background; the other
            // drops to 12sp in color_899CB2, normal weight, with no background. Positions other
            // than 0 and 1 change nothing.
            if (position == 0) {
                binding.tvMainTeam.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                binding.tvMainTeam.setTextSize(17);
                binding.tvMainTeam.getPaint().setFakeBoldText(true);
                binding.tvMainTeam.setBackgroundResource(R.drawable.ic_event_tab_select_bg);
                binding.tvGuestTeam.setBackgroundResource(0);
                binding.tvGuestTeam.setTextColor(getResources().getColor(R.color.color_899CB2));
                binding.tvGuestTeam.setTextSize(12);
                binding.tvGuestTeam.getPaint().setFakeBoldText(false);
            } else if (position == 1) {
                binding.tvGuestTeam.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                binding.tvGuestTeam.setTextSize(17);
                binding.tvGuestTeam.getPaint().setFakeBoldText(true);
                binding.tvGuestTeam.setBackgroundResource(R.drawable.ic_event_tab_select_bg);
                binding.tvMainTeam.setBackgroundResource(0);
                binding.tvMainTeam.setTextColor(getResources().getColor(R.color.color_899CB2));
                binding.tvMainTeam.setTextSize(12);
                binding.tvMainTeam.getPaint().setFakeBoldText(false);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * An isMain of 1 sets the home label and 2 sets the guest label; any other value is ignored.
     */
    public void setTeamName(String teamName, int isMain) {
        if (1 == isMain) {
            binding.tvMainTeam.setText(teamName);
        } else if (2 == isMain) {
            binding.tvGuestTeam.setText(teamName);
        }
    }

    @Override
    protected void initData() {

    }
}
