/*
 * Hosts the player-circle screen: a five-tab strip kept in step with a ViewPager, a city label and
 * a search icon. The tab strip and the pager select each other in both directions. The city comes
 * from notifyLocation, the city picker's result or the most recent saved city, and is kept in the
 * city field. The page at index 3 is the only one told about city changes, through
 * cityDynamicFragment. When no city is known, a delayed message on handler opens the picker, and
 * onDestroyView removes any message still pending.
 */
package com.valvovik.football.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.util.SpUtil;
import com.example.skn.framework.util.ToastUtil;
import com.valvovik.football.R;
import com.valvovik.football.activity.CityPickerActivity;
import com.valvovik.football.activity.TopicSearchActivity;
import com.valvovik.football.databinding.FragmentPlayerCircleBinding;
import com.valvovik.football.util.CityUtils;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.TabCommonView;

import java.util.List;

/**
 * 球友圈
 */

public class PlayerCircleFragment extends BaseFragment {


    private FragmentPlayerCircleBinding binding;
    /**
     * Reference to the page at index 3, kept so city changes can reach it; it stays null until the
     * pager instantiates that page.
     */
    private PlayerDynamicFragment cityDynamicFragment;
    /**
     * Current city; it is empty until notifyLocation or a picker result sets it, and getItem reads
     * it at the moment each page is built.
     */
    private String city = "";


    public static PlayerCircleFragment getInstance() {
        return new PlayerCircleFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_player_circle, container, false);

        initView();
        initData();

        // Runs after initView so the label and the pager already exist; an empty saved "city"
        // value sends it down the fallback path.
        notifyLocation(SpUtil.getStringData("city"));
        return binding.getRoot();
    }

    private void initView() {
        binding.tabCommonView.setOnTabCommonClickListener(new TabCommonView.OnTabCommonSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                binding.vpPager.setCurrentItem(position);
            }
        });
        binding.tabCommonView.addTab("热门");
        binding.tabCommonView.addTab("关注");
        binding.tabCommonView.addTab("实时");
        binding.tabCommonView.addTab("同城");
        binding.tabCommonView.addTab("话题");
        // Selects the first tab so the strip matches the pager's starting page.
        binding.tabCommonView.setItemSelected(0);

        FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Indices 0 to 3 all build a PlayerDynamicFragment with their own index and the
                // current city; index 4 is the topic page.
                if (position == 0) {
                    return PlayerDynamicFragment.getInstance(position, city);
                } else if (position == 1) {
                    return PlayerDynamicFragment.getInstance(position, city);
                } else if (position == 2) {
                    return PlayerDynamicFragment.getInstance(position, city);
                } else if (position == 3) {
                    cityDynamicFragment = PlayerDynamicFragment.getInstance(position, city);
                    return cityDynamicFragment;
                } else {
                    return TopicFragment.getInstance();
                }
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // FragmentPagerAdapter reuses a fragment the FragmentManager already holds, for
                // example after recreation, without calling getItem, so the index-3 reference is
                // captured here as well.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (position == 3) {
                    cityDynamicFragment = (PlayerDynamicFragment) fragment;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                // Must match the five tabs added above, or tab and page positions would drift
                // apart.
                return 5;
            }

        };
        binding.vpPager.setAdapter(fragmentAdapter);
        binding.vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes; tab clicks drive the pager the
                // other way.
                binding.tabCommonView.setItemSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.tvCity.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Request code 100 is matched in onActivityResult to read the picked city.
                CityPickerActivity.startActivityForResult(PlayerCircleFragment.this, 100);
            }
        });

        binding.iconSearch.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                TopicSearchActivity.startActivity(mActivity, "detail");
            }
        });
    }

    private void initData() {

    }

    /**
     * A non-empty name is saved to the recent list, shown, and pushed to the index-3 page. An
     * empty name falls back to the first recent city. If there are no recent cities, the label
     * shows a failure text and the picker opens 500 ms later through handler.
     */
    public void notifyLocation(String cityName) {
        if (TextUtils.isEmpty(cityName)) {
            List<String> recentCitys = CityUtils.getRecentCity();
            if (null != recentCitys && recentCitys.size() > 0) {
                this.binding.tvCity.setText(recentCitys.get(0));
                city = recentCitys.get(0);
                if (null != cityDynamicFragment) {
                    cityDynamicFragment.notityCity(city);
                }
            } else {
                this.binding.tvCity.setText("定位失败");
                ToastUtil.show("定位失败，请选择城市");
                handler.sendEmptyMessageDelayed(1, 500);
            }
        } else {
            CityUtils.saveRecentCity(cityName);
            this.binding.tvCity.setText(cityName);
            city = cityName;
            if (null != cityDynamicFragment) {
                cityDynamicFragment.notityCity(city);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled pick changes nothing.
        if (-1 == resultCode) {
            if (requestCode == 100) {
                // Takes the city from the "picked_city" extra, records it as recent, shows it and
                // forwards it to the index-3 page.
                this.city = data.getStringExtra("picked_city");
                CityUtils.saveRecentCity(city);
                this.binding.tvCity.setText(city);

                if (null != cityDynamicFragment) {
                    cityDynamicFragment.notityCity(city);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Drops the pending picker message so it cannot open the picker after the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * 弹出选城市列表
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is the only one handled; it opens the city picker with the same request
            // code 100 that onActivityResult checks.
            switch (msg.what) {
                case 1:
                    CityPickerActivity.startActivityForResult(PlayerCircleFragment.this, 100);
                    break;
            }
        }
    };

}
