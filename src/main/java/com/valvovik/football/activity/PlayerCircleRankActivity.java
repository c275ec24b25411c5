/*
 * Shows a ranking screen with two pages, teams and players, each a PlayerCircleRankFragment inside
 * a ViewPager, with a TabCommonView kept on the same index as the pager in both directions. A
 * popup under tvSession lets the user switch between two sort modes. The chosen mode lives in
 * sortType. The adapter reads it when it builds a page, and the popup passes it to both fragments
 * when it changes. The popup uses the binding and the fragment fields, so init and the pager's
 * page creation must come before it.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.databinding.ActivityPlayerCircleRankBinding;
import com.valvovik.football.fragment.PlayerCircleRankFragment;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.TabCommonView;

/**
 * Description:  球队球员排行榜 球队榜和球员榜
 */
public class PlayerCircleRankActivity extends BaseActivity {

    private ActivityPlayerCircleRankBinding binding;
    private PlayerCircleRankFragment teamRankFragment;
    private PlayerCircleRankFragment playerFragment;
    /**
     * Only 1 (label "场次") and 2 (label "进球") are ever assigned; 1 is the starting mode.
     */
    private int sortType = 1;

    /**
     * Launches the screen with no extras; nothing is read in initVar.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PlayerCircleRankActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initVar() {

    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_player_circle_rank);
        ToolBarUtil.getInstance(mActivity).setTitle("排行榜").build();
        // Tab taps move the pager, and the page listener below moves the tab back on swipes, so
        // both always show the same index.
        binding.tabCommonView.setOnTabCommonClickListener(new TabCommonView.OnTabCommonSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                binding.vpPager.setCurrentItem(position);
            }
        });
        binding.tabCommonView.addTab("球队榜");
        binding.tabCommonView.addTab("球员榜");
        // Tab 0 is marked before the adapter is attached, matching the pager's default first page.
        binding.tabCommonView.setItemSelected(0);
        binding.vpPager.setAdapter(fragmentAdapter);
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

        // Tapping the sort label opens the sort popup anchored on that label.
        binding.tvSession.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showPopupWindow(v);
            }
        });
    }

    /**
     * Page 0 is the team list (type 1) and page 1 is the player list (type 2). The two fragment
     * fields are set whenever the pager creates or restores a page. Each page starts with whatever
     * sortType holds at that moment.
     */
    FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                teamRankFragment = PlayerCircleRankFragment.getInstance(1, sortType);
                return teamRankFragment;
            } else {
                playerFragment = PlayerCircleRankFragment.getInstance(2, sortType);
                return playerFragment;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem either returns a fragment the FragmentManager already holds,
            // as after recreation when getItem is skipped, or one from getItem; reassigning here
            // keeps the fields on the attached instances in both cases.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                teamRankFragment = (PlayerCircleRankFragment) fragment;
            } else {
                playerFragment = (PlayerCircleRankFragment) fragment;
            }
            return fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles match the tab labels added in init.
            return position == 0 ? "球队榜" : "球员榜";
        }

        @Override
        public int getCount() {
            // Fixed at two pages, which matches the two branches of getItem and instantiateItem.
            return 2;
        }
    };

    /**
     * Builds a fresh popup each call, places it under the anchor right-aligned to the anchor,
     * highlights the current sort option and wires both options.
     */
    private void showPopupWindow(View v) {
        View contentView = View.inflate(mActivity, R.layout.layout_popup_circle_rank, null);
        PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with focusable lets outside taps and the back key dismiss
        // the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            //测量距离右侧的距离
            int widthPixels = getScreenWidth(mActivity);
            int[] popWindowPos = calculatePopWindowPos(v, contentView);
            // Example: a 1080-pixel screen and an anchor with left 900 and width 120 give dx = 60;
            // a 300-pixel popup starts at 1080 - 300 = 780, shifted to 720, so its right edge
            // lands at 1020, the anchor's right edge, when the anchor's parent starts at the
            // screen's left.
            int dx = widthPixels - v.getLeft() - v.getWidth();
            popWindowPos[0] = popWindowPos[0] - dx;
            popupWindow.showAtLocation(contentView, Gravity.START | Gravity.TOP, popWindowPos[0],
                    popWindowPos[1]);
        }
        View tvTotal = contentView.findViewById(R.id.tv_session_total);
        View tvGoalTotal = contentView.findViewById(R.id.tv_goal_total);
        // The option matching sortType gets the selection background; the other has its background
        // cleared.
        if (sortType == 1) {
            tvTotal.setBackground(getResources().getDrawable(R.drawable.ic_popup_select_bg));
            tvGoalTotal.setBackgroundResource(0);
        } else {
            tvGoalTotal.setBackground(getResources().getDrawable(R.drawable.ic_popup_select_bg));
            tvTotal.setBackgroundResource(0);
        }
        tvTotal.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                popupWindow.dismiss();
                // Only an actual change updates the label and notifies; choosing the active option
                // just closes the popup.
                if (sortType == 2) {
                    binding.tvSession.setText("场次");
                    sortType = 1;
                    // Both pages receive the new value, not just the visible one.
                    teamRankFragment.notifySortType(sortType);
                    playerFragment.notifySortType(sortType);
                }
            }
        });

        tvGoalTotal.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                popupWindow.dismiss();
                if (sortType == 1) {
                    binding.tvSession.setText("进球");
                    sortType = 2;
                    teamRankFragment.notifySortType(sortType);
                    playerFragment.notifySortType(sortType);
                }
            }
        });
    }

    /**
     * 应该显示到目标View正下方 有一定偏移 默认右对齐
     */
    private int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        // Returns {x, y} in screen pixels: x puts the popup flush with the screen's right edge,
        // and y is the anchor's bottom edge on screen.
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = getScreenHeight(anchorView.getContext());
        final int screenWidth = getScreenWidth(anchorView.getContext());
        // Measuring with UNSPECIFIED gives the popup's natural size before it is shown, since an
        // unlaid-out view reports zero width.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // 计算contentView的高宽
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        windowPos[0] = screenWidth - windowWidth;
        windowPos[1] = anchorLoc[1] + anchorHeight;
        return windowPos;
    }

    /**
     * Both sizes come from the activity's display metrics, in pixels.
     */
    public int getScreenHeight(Context context) {
        return getResources().getDisplayMetrics().heightPixels;
    }

    public int getScreenWidth(Context context) {
        return getResources().getDisplayMetrics().widthPixels;
    }
    @Override
    protected void initData() {

    }
}
