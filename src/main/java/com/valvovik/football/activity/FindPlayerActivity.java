/*
 * Shows a player finder with two swipeable pages of nearby and popular players for a city, plus a
 * search box whose results replace those pages. The city passed to startActivity is stored on
 * launch and handed to each page fragment and to the search request. The tab strip and the
 * ViewPager keep each other in step: a tab click moves the pager, and a page change highlights the
 * tab. Pressing the keyboard's search action stores the query and calls onSearch, which hides
 * llNear, shows llSearchView and fills the shared searchData list that searchAdapter displays; the
 * clear button and an empty query switch back to the pages.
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
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.SpUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.adapter.PlayerItemAdapter;
import com.valvovik.football.bean.PlayerInfoBean;
import com.valvovik.football.databinding.ActivityFindPlayerBinding;
import com.valvovik.football.fragment.NearOrHotPlayerFragment;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.TabCommonView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FindPlayerActivity extends BaseActivity {

    private ActivityFindPlayerBinding binding;
    /**
     * Backing list owned by searchAdapter; it is cleared and refilled in place, and every change
     * must be followed by notifyDataSetChanged.
     */
    private List<PlayerInfoBean> searchData = new ArrayList<>();
    /**
     * Last submitted query, set only from the keyboard search action; the retry view reruns
     * onSearch with this value.
     */
    private String searcheText;
    /**
     * City from the launching intent; it may be null or empty, in which case onSearch falls back
     * to the user's saved city.
     */
    private String city;
    private PlayerItemAdapter searchAdapter;

    /**
     * The city goes under the "city" extra, which initVar reads back.
     */
    public static void startActivity(Context context, String city) {
        Intent intent = new Intent(context, FindPlayerActivity.class);
        intent.putExtra("city", city);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        city = getIntent().getStringExtra("city");
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_find_player);
        ToolBarUtil.getInstance(mActivity)
                .setTitle("寻找球员")
                .build();
        // Retry from the empty or network-error view repeats the last search with the stored
        // query.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onSearch();
            }
        });
        binding.tabCommonView.setOnTabCommonClickListener(new TabCommonView.OnTabCommonSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                binding.vpPager.setCurrentItem(index);
            }
        });
        // Tab order must match getItem: index 0 is nearby players and 1 is popular players, each
        // built by NearOrHotPlayerFragment from its position and the city.
        binding.tabCommonView.addTab("附近球员");
        binding.tabCommonView.addTab("热门球员");
        binding.tabCommonView.setItemSelected(0);
        binding.vpPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return NearOrHotPlayerFragment.getInstant(position, city);
            }

            @Override
            public int getCount() {
                // Fixed at two to match the two tabs added above; adding a tab means raising this
                // count too.
                return 2;
            }
        });
        // With only two pages, a limit of 1 keeps both fragments alive, so switching tabs does not
        // rebuild them.
        binding.vpPager.setOffscreenPageLimit(1);
        binding.vpPager.addOnPageChangeListener((new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip highlighted when the page changes by swipe, the reverse of
                // the tab listener above.
                binding.tabCommonView.setItemSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        }));
        searchAdapter = new PlayerItemAdapter(mActivity, searchData);
        binding.searchRvView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.searchRvView.setAdapter(searchAdapter);
        initSearchView();
    }

    private void initSearchView() {
        binding.inputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;

                // Other IME actions and empty input return false so the system handles them; a
                // non-empty query is copied into searcheText before onSearch runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && binding.inputView.getText().length() > 0) {
                    handled = true;
                    searcheText = binding.inputView.getText().toString();
                    onSearch();
                }
                return handled;
            }
        });
        binding.inputView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Swaps the search frame's background between the focused and idle drawables.
                if (hasFocus) {
                    binding.flSearch.setBackground(getResources().getDrawable(R.drawable.bg_edittext_search_focus));
                } else {
                    binding.flSearch.setBackground(getResources().getDrawable(R.drawable.bg_edittext_search));
                }
            }
        });
        binding.inputView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Restores focus and raises the keyboard when the field is tapped after
                // hideSoftInput cleared its focus.
                binding.inputView.setFocusable(true);
                showSoftInput();
            }
        });

        binding.clearView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Returns to the browse pages without sending a request; results left in
                // searchData stay hidden until the next search clears them.
                searcheText = "";
                binding.inputView.setText("");
                hideSoftInput();
                binding.llNear.setVisibility(View.VISIBLE);
                binding.llSearchView.setVisibility(View.GONE);
            }
        });
        // Starts with the field unfocused and the keyboard closed.
        hideSoftInput();
    }

    /**
     * 搜索
     */
    private void onSearch() {
        // Old results are cleared and the list refreshed before the request, so stale entries
        // never show under a new query.
        searchData.clear();
        hideSoftInput();
        searchAdapter.notifyDataSetChanged();
        binding.llNear.setVisibility(View.GONE);
        binding.llSearchView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(searcheText)) {
            HashMap<String, Object> map = new HashMap<>();
            // Requests only the first page of up to 10 players matching playerName.
            map.put("pn", 1);
            map.put("count", 10);
            map.put("playerName", searcheText);
            map.put("findType", 2);
            // City precedence: the intent city if it is non-empty; otherwise, when a player is
            // logged in, the saved "city" preference, falling back to the player's own city name;
            // with neither, cityName is left out.
            if (StringUtil.isEmpty(city)) {
                if (null != UserInfo.player) {
                    map.put("cityName", StringUtil.isEmpty(SpUtil.getStringData("city")) ? UserInfo.player.getCityName() : SpUtil.getStringData("city"));
                }
            } else {
                map.put("cityName", city);
            }
            HttpUtil.getDefault(UrlService.class).findPlayer(map)
                    .compose(Api.<List<PlayerInfoBean>>handlerResult())
                    .subscribe(new RequestCallBack<List<PlayerInfoBean>>(mActivity, false) {
                        @Override
                        public void onSuccess(List<PlayerInfoBean> playerInfoBeans) {
                            // Clears again because the list may have changed since the request
                            // began; a null response counts as no players, which shows the empty
                            // message.
                            searchData.clear();
                            if (null != playerInfoBeans) {
                                searchData.addAll(playerInfoBeans);
                            }
                            searchAdapter.notifyDataSetChanged();
                            updateEmptyOrNetErrorView(searchData.size() > 0, true, "未搜索到球员", R.drawable.ic_empty);
                        }

                        @Override
                        public boolean isShowErrorMessage() {
                            return false;
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            searchAdapter.notifyDataSetChanged();
                            // The second argument is false only when the failure code equals
                            // Api.NET_ERROR_CODE, so network failures reach the error view
                            // differently from other failures.
                            updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE), "未搜索到球员", R.drawable.ic_empty);
                        }
                    });
        } else {
            // An empty query, for example a retry before any search, returns to the browse pages
            // instead of sending a request.
            searcheText = "";
            binding.inputView.setText("");
            binding.llNear.setVisibility(View.VISIBLE);
            binding.llSearchView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
    }


    public void showSoftInput() {
        // Focus must be requested first, because the input method only shows for the focused view.
        binding.inputView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.inputView, 0);
    }

    public void hideSoftInput() {
        // Clearing focus lets the focus listener restore the idle background; the keyboard is then
        // closed for this field's window.
        binding.inputView.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.inputView.getWindowToken(), 0);
    }


}
