/*
 * Shows a two-page transfer market, with a page for recruiting players and one for finding teams.
 * Both pages are TransferMarketFragment instances in a ViewPager that stays in step with a tab
 * strip, and a pop-up panel offers publishing actions. A tab click moves the pager, and a page
 * change selects the matching tab. Publishing screens are opened for a result; on RESULT_OK the
 * matching page fragment is fetched from the adapter and told to refresh. The "my market" button
 * uses the new-items icon when inviteMe returns entries, and a MessageEvent with where 3 and
 * message 3 sets it back to the plain icon.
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
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.bean.InviteInfoBean;
import com.valvovik.football.bean.MessageEvent;
import com.valvovik.football.databinding.ActivityTransferMarketBinding;
import com.valvovik.football.fragment.TransferMarketFragment;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.TabCommonView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransferMarketActivity extends BaseActivity {

    private ActivityTransferMarketBinding binding;
    /**
     * Set by the adapter's getItem for page 0 and set again in onActivityResult through
     * pageFragment. The field stays null for a page the fragment manager restored without calling
     * getItem.
     */
    private TransferMarketFragment findPlayerFragment;
    private TransferMarketFragment findTeamFragment;
    /**
     * Tell onActivityResult which publishing screen returned, so only that page is refreshed.
     */
    private static final int REQUEST_CODE_FIND_PLAYER = 100;
    private static final int REQUEST_CODE_FIND_TEAM = 101;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, TransferMarketActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_market);
        ToolBarUtil.getInstance(this).setTitle("转会市场").build();
        EventBus.getDefault().register(this);
        // The listener is attached before the tabs are added, so tab clicks drive the pager from
        // the first one.
        binding.tabCommonView.setOnTabCommonClickListener(new TabCommonView.OnTabCommonSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                binding.vpPager.setCurrentItem(index);
            }
        });
        binding.tabCommonView.addTab("招募球员");
        binding.tabCommonView.addTab("寻找球队");

        // Tab 0 is selected before the adapter is set, so the tab strip and the pager both start
        // on the recruit-players page.
        binding.tabCommonView.setItemSelected(0);
        binding.vpPager.setAdapter(fragmentAdapter);
        // onPageSelected completes the two-way link: swiping the pager selects the tab, and
        // clicking a tab (above) moves the pager.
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

        binding.tvMyMarket.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                MyMarketActivity.startActivity(mActivity);
            }
        });

        // ivShow and rlMore take turns: opening the panel hides the button, and every way of
        // closing the panel shows the button again.
        binding.ivShow.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.ivShow.setVisibility(View.GONE);
                binding.rlMore.setVisibility(View.VISIBLE);
            }
        });


        binding.rlMore.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.rlMore.setVisibility(View.GONE);
                binding.ivShow.setVisibility(View.VISIBLE);
            }
        });
        binding.ivHide.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.rlMore.setVisibility(View.GONE);
                binding.ivShow.setVisibility(View.VISIBLE);
            }
        });
        // Closes the panel before opening the team search, so the panel is already closed when the
        // user comes back.
        binding.tvFindTeam.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.rlMore.setVisibility(View.GONE);
                binding.ivShow.setVisibility(View.VISIBLE);
                ConscribeSearchTeamActivity.startActivityForResult(mActivity, REQUEST_CODE_FIND_TEAM);
            }
        });
        binding.tvFindPlayer.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.rlMore.setVisibility(View.GONE);
                binding.ivShow.setVisibility(View.VISIBLE);
                // Users without a team only get a toast, and no publishing screen is opened.
                if (!UserInfo.hasTeam) {
                    ToastUtil.show("您未加入球队，不能发布招募球员令");
                } else {
                    ConscribePlayerActivity.startActivityForResult(mActivity, REQUEST_CODE_FIND_PLAYER);
                }
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. The fragment fields used here are taken from
        // the adapter, which also returns pages the fragment manager restored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_FIND_PLAYER) {
                findPlayerFragment = pageFragment(0);
                findPlayerFragment.notifyRefresh();
            }

            if (requestCode == REQUEST_CODE_FIND_TEAM) {
                findTeamFragment = pageFragment(1);
                findTeamFragment.notifyRefresh();
            }
        }
    }

    /**
     * Gets the live fragment for a page. Between startUpdate and finishUpdate, instantiateItem
     * returns the fragment the fragment manager already holds for that position, or else builds it
     * through getItem and adds it in a transaction that finishUpdate commits. The cast holds
     * because getItem only ever returns TransferMarketFragment.
     */
    private TransferMarketFragment pageFragment(int position) {
        fragmentAdapter.startUpdate(binding.vpPager);
        TransferMarketFragment fragment = (TransferMarketFragment) fragmentAdapter.instantiateItem(binding.vpPager, position);
        fragmentAdapter.finishUpdate(binding.vpPager);
        return fragment;
    }

    /**
     * Delivered on the main thread. Only the event with where 3 and message 3 changes the icon,
     * and it sets the same plain icon that getData uses for an empty invite list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getWhere() == 3 && event.getMessage() == 3) {
            binding.tvMyMarket.setBackground(getResources().getDrawable(R.drawable.ic_top_my_market));
        }
    }

    /**
     * The page count is fixed at 2, so any position other than 0 is the find-team page.
     */
    FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        // Position 0 builds the fragment with getInstance(1) and any other position builds it with
        // getInstance(2). The result is also kept in the matching field.
        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            if (position == 0) {
                findPlayerFragment = TransferMarketFragment.getInstance(1);
                fragment = findPlayerFragment;
            } else {
                findTeamFragment = TransferMarketFragment.getInstance(2);
                fragment = findTeamFragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Fixed at two, matching the two tabs added in init.
            return 2;
        }
    };

    /**
     * Sets the "my market" icon from the inviteMe reply: a non-empty list gives the new-items
     * icon, and null or empty gives the plain one.
     */
    private void getData() {
        HttpUtil.getDefault(UrlService.class).inviteMe()
                .compose(Api.<List<InviteInfoBean>>handlerResult())
                .subscribe(new RequestCallBack<List<InviteInfoBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<InviteInfoBean> inviteInfoBeans) {

                        if (!StringUtil.isEmpty(inviteInfoBeans)) {
                            binding.tvMyMarket.setBackground(getResources().getDrawable(R.drawable.ic_top_my_market_new));
                        } else {
                            binding.tvMyMarket.setBackground(getResources().getDrawable(R.drawable.ic_top_my_market));
                        }
                    }

                    // On failure the icon keeps whatever it showed before.
                    @Override
                    public void onFailure(String code, String errorMsg) {
                    }
                });
    }


    @Override
    protected void onDestroy() {
        // Matches the register in init.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
