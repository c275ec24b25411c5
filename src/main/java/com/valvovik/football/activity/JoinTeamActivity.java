/*
 * Screen for finding a team to join: two swipeable pages of nearby and popular teams, plus a
 * team-name search that swaps those pages for a result list. The tab strip and the view pager
 * mirror each other's selection. Pressing the keyboard search action with text stores that text in
 * searcheText and calls onSearch, which requests matching teams for one city and refills
 * searchData. Clearing the input, or searching with empty text, hides the result list and shows
 * the pages again. The two-argument starter can pass a title and a city as intent extras.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.SpUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.adapter.TeamItemAdapter;
import com.valvovik.football.bean.NearOrHotTeamBean;
import com.valvovik.football.databinding.ActivityJoinTeamBinding;
import com.valvovik.football.fragment.NearOrHotTeamFragment;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.TabCommonView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JoinTeamActivity extends BaseActivity {

    private ActivityJoinTeamBinding binding;
    private TeamItemAdapter searchAdapter;
    /**
     * Rows shown by the search list. The code only clears and refills this list in place and never
     * reassigns it, and each change is followed by notifyDataSetChanged.
     */
    private List<NearOrHotTeamBean> searchData = new ArrayList<>();
    /**
     * Last submitted search text. It is set only by the keyboard search action, so text edited
     * afterwards has no effect until search is pressed again. It is reset to empty when the search
     * is cleared.
     */
    private String searcheText;
    private String title;
    /**
     * City from the intent extra, null when the screen is started without extras. It is passed to
     * both team pages and, when non-empty, overrides the city that search sends.
     */
    private String city;

    /**
     * Starts the screen without extras, so the default title is used and search takes its city
     * from saved data.
     */
    public static void startActivity(Context mActivity) {
        Intent intent = new Intent(mActivity, JoinTeamActivity.class);
        mActivity.startActivity(intent);
    }

    public static void startActivity(Context mActivity, String title, String city) {
        Intent intent = new Intent(mActivity, JoinTeamActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("city", city);
        mActivity.startActivity(intent);
    }

    @Override
    protected void initVar() {
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            city = getIntent().getStringExtra("city");
        }
    }

    @Override
    protected void init() {
        this.binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_join_team);
        // A missing or empty title extra falls back to the default title.
        if (StringUtil.isEmpty(title)) {
            ToolBarUtil.getInstance(mActivity).setTitle("加入球队").build();
        } else {
            ToolBarUtil.getInstance(mActivity).setTitle(title).build();
        }
        // The retry action on the empty or error view reruns onSearch with the stored text. With
        // empty text, this only returns to the team pages.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onSearch();
            }
        });
        // Tab clicks move the pager, and page swipes move the tabs in onPageSelected below, so
        // both stay on the same index.
        binding.tabCommonView.setOnTabCommonClickListener(new TabCommonView.OnTabCommonSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                binding.vpPager.setCurrentItem(position);
            }
        });

        binding.tabCommonView.addTab("附近球队");
        binding.tabCommonView.addTab("热门球队");
        binding.tabCommonView.setItemSelected(0);
        // Positions 0 and 1 match the two tabs added above, in that order. getCount must stay
        // equal to the number of tabs.
        binding.vpPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // The page position and the city are handed to the fragment, so each tab gets its
                // own list for the same city.
                return NearOrHotTeamFragment.getInstant(position, city);
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // With only two pages, a limit of one keeps both pages alive, so switching tabs rebuilds
        // neither.
        binding.vpPager.setOffscreenPageLimit(1);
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
        searchAdapter = new TeamItemAdapter(mActivity, searchData);
        binding.searchRvView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.searchRvView.setAdapter(searchAdapter);
        initSearchView();
    }

    private void initSearchView() {
        binding.inputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                boolean isOk = false;
                // Returning true only when the search action arrives with text consumes the event.
                // Every other action, or an empty field, falls through to the default handling.
                if (actionId == 3) {// 3-键盘搜索按钮,
                    if (binding.inputView.getText().length() > 0) {
                        searcheText = binding.inputView.getText().toString();
                        onSearch();
                        isOk = true;
                    }
                }
                return isOk;
            }
        });

        binding.inputView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Makes the field focusable again before focus and the keyboard are requested.
                binding.inputView.setFocusable(true);
                showSoftInput();
            }
        });

        // This listener also fires when hideSoftInput clears focus, which puts back the unfocused
        // background.
        binding.inputView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.flSearch.setBackground(getResources().getDrawable(R.drawable.bg_edittext_search_focus));
                } else {
                    binding.flSearch.setBackground(getResources().getDrawable(R.drawable.bg_edittext_search));
                }
            }
        });

        // Same reset as the empty-text branch of onSearch: it forgets the text, closes the
        // keyboard and shows the team pages.
        binding.clearView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                searcheText = "";
                binding.inputView.setText("");
                hideSoftInput();
                binding.llNear.setVisibility(View.VISIBLE);
                binding.llSearchView.setVisibility(View.GONE);
            }
        });
        // The screen starts with the keyboard closed and the field unfocused.
        hideSoftInput();
    }

    private void onSearch() {
        // Old results are cleared and the result list is shown before the request, so stale rows
        // never appear while the request is pending.
        searchData.clear();
        searchAdapter.notifyDataSetChanged();
        binding.llNear.setVisibility(View.GONE);
        binding.llSearchView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(searcheText)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", 3);
            map.put("pn", 1);
            map.put("count", 500);
            map.put("teamName", searcheText);
            // City choice: a non-empty city extra wins. Otherwise, if UserInfo.player is set, the
            // saved "city" preference is sent, or the player's city name when that preference is
            // empty. With no player, no cityName is sent. Example: no extra, an empty preference
            // and player city "Shanghai" send cityName=Shanghai.
            if (StringUtil.isEmpty(city)) {
                if (UserInfo.player != null) {
                    map.put("cityName", StringUtil.isEmpty(SpUtil.getStringData("city")) ? UserInfo.player.getCityName() : SpUtil.getStringData("city"));
                }
            } else {
                map.put("cityName", city);
            }

            HttpUtil.getDefault(UrlService.class).sameCityTeamList(map)
                    .compose(Api.<List<NearOrHotTeamBean>>handlerResult())
                    .subscribe(new RequestCallBack<List<NearOrHotTeamBean>>(mActivity, false) {
                        @Override
                        public void onSuccess(List<NearOrHotTeamBean> teamBeans) {
                            searchData.clear();
                            // A null body counts as no results.
                            if (teamBeans != null) {
                                searchData.addAll(teamBeans);
                            }
                            searchAdapter.notifyDataSetChanged();
                            // The first argument tells whether any rows arrived. Zero rows shows
                            // the "no team found" message.
                            updateEmptyOrNetErrorView(searchData.size() > 0, true, "未搜索到球队", R.drawable.ic_empty);
                        }

                        @Override
                        public boolean isShowErrorMessage() {
                            return false;
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            searchAdapter.notifyDataSetChanged();
                            // searchData was cleared when onSearch began, so the list shows empty
                            // here. The second argument is false only for the network-error code,
                            // which separates network errors from other failures.
                            updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE), "未搜索到球队", R.drawable.ic_empty);
                        }
                    });
        } else {
            // Empty text undoes the search state, just like the clear button.
            searcheText = "";
            binding.inputView.setText("");
            hideSoftInput();
            binding.llNear.setVisibility(View.VISIBLE);
            binding.llSearchView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    public void showSoftInput() {
        binding.inputView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.inputView, 0);
    }

    public void hideSoftInput() {
        // Clearing focus first also resets the field's background through the focus listener.
        binding.inputView.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.inputView.getWindowToken(), 0); //强制隐藏键盘
    }
}
