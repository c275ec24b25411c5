/*
 * Hosts a two-page pager of CompetitionFragment children under a collapsing app bar, along with a
 * city label, action buttons and a banner. onCreateView wires the views and pager, resolves the
 * city through notifyLocation, registers with EventBus and loads the banner. The current city is
 * kept in the city field. New pages get it as an argument through getItem, but once the page-1
 * child exists it only learns of a later change through notityCity. A new city can come from
 * preferences, the recent-city list or the picker result in onActivityResult. Pull-to-refresh
 * reloads both children and the banner, and an EventBus message can jump back to page 0.
 */
package com.valvovik.football.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.base.BaseWebViewActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.SpUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvovik.football.R;
import com.valvovik.football.activity.CityPickerActivity;
import com.valvovik.football.activity.CreateMatchActivity;
import com.valvovik.football.activity.EventDetailActivity;
import com.valvovik.football.activity.MatchEnterApplyActivity;
import com.valvovik.football.activity.MyApplyOrManageMatchActivity;
import com.valvovik.football.activity.SearchMatchActivity;
import com.valvovik.football.adapter.BannerAdapter;
import com.valvovik.football.bean.BannerBean;
import com.valvovik.football.bean.MessageEvent;
import com.valvovik.football.databinding.FragmentEventSqueraBinding;
import com.valvovik.football.util.CityUtils;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.TabCommonView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventSqueraFragment extends BaseFragment {

    private FragmentEventSqueraBinding binding;

    private FragmentPagerAdapter fragmentAdapter;
    /**
     * Children at pager positions 0 and 1. Both stay null until the pager creates or restores
     * them, so every caller checks for null first.
     */
    private CompetitionFragment allCompetionFragment, competionFragment;

    /**
     * Last city shown in tvCity. It is written by notifyLocation and onActivityResult, and getItem
     * reads it when building a child.
     */
    private String city;

    /**
     * Opens the city picker with request code 12 when message 1 arrives. notifyLocation posts that
     * message 500 ms after the failure toast. onDestroyView removes it so the picker is not
     * started once the view is gone.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                CityPickerActivity.startActivityForResult(EventSqueraFragment.this, 12);
            }
        }
    };

    public EventSqueraFragment() {
    }

    public static EventSqueraFragment getInstance() {
        return new EventSqueraFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_event_squera, container, false);
        initView();

        // This local shadows the field. notifyLocation decides whether to use it or fall back to
        // the recent-city list.
        String city = SpUtil.getStringData("city");
        notifyLocation(city);

        // Registration is undone in onDestroy, not in onDestroyView.
        EventBus.getDefault().register(this);
        getBanner();
        return binding.getRoot();
    }

    /**
     * Delivered on the main thread. Only message code 4 is handled. Selecting page 0 also moves
     * the tab highlight through the page change listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toAllMatch(MessageEvent msg) {
        if (msg.getMessage() == 4) {
            binding.vpPager.setCurrentItem(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeMessages(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled pick changes nothing. 12 is the request code
        // used by both the city label and the handler.
        if (-1 == resultCode) {
            if (requestCode == 12) {
                // The pick is saved as a recent city so the notifyLocation fallback can find it
                // later. Only the page-1 child is notified.
                city = data.getStringExtra("picked_city");
                CityUtils.saveRecentCity(city);
                binding.tvCity.setText(city);
                if (competionFragment != null)
                    competionFragment.notityCity(city);
            }
        }
    }

    private void initView() {
        binding.tvCity.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                CityPickerActivity.startActivityForResult(EventSqueraFragment.this, 12);
            }
        });

        binding.ivSearchView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                SearchMatchActivity.startActivity(mActivity);
            }
        });

        binding.tvCreateMatch.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                CreateMatchActivity.startActivityForResult(EventSqueraFragment.this, null, 90);
            }
        });

        binding.tvApplyEnter.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                MatchEnterApplyActivity.startActivity(mActivity);
            }
        });

        binding.tvApplyMatch.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                MyApplyOrManageMatchActivity.startActivity(mActivity, MyApplyOrManageMatchActivity.TYPE_APPLY);
            }
        });

        binding.tvManageMatch.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                MyApplyOrManageMatchActivity.startActivity(mActivity, MyApplyOrManageMatchActivity.TYPE_MANAGE);
            }
        });

        // A tab click moves the pager, and onPageSelected moves the tab back. Together they keep
        // the two in step in both directions.
        binding.tabCommonView.setOnTabCommonClickListener(new TabCommonView.OnTabCommonSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                binding.vpPager.setCurrentItem(index);
            }
        });

        // Tab order has to match the pager positions and getPageTitle: index 0 is the first title,
        // index 1 the second.
        binding.tabCommonView.addTab("全部赛事");
        binding.tabCommonView.addTab("同城赛事");
        binding.tabCommonView.setItemSelected(0);

        fragmentAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when it has no fragment for a position.
                // These fields are also set in instantiateItem, which covers restored pages, and
                // every later use must allow for null.
                if (position == 1) {
                    // The child receives the city as it stands at this moment, which may still be
                    // null.
                    competionFragment = CompetitionFragment.getInstant(position, city);
                    return competionFragment;
                } else {
                    allCompetionFragment = CompetitionFragment.getInstant(position, city);
                    return allCompetionFragment;
                }
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After a restore, super returns the fragment already held by the child
                // FragmentManager without calling getItem. Capturing it here keeps the fields
                // pointing at the live instances.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (position == 1) {
                    competionFragment = (CompetitionFragment) fragment;
                } else {
                    allCompetionFragment = (CompetitionFragment) fragment;
                }
                return fragment;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "全部赛事" : "同城赛事";
            }

            @Override
            public int getCount() {
                // Fixed at two pages. In getItem, instantiateItem and getPageTitle, any position
                // other than 1 maps to the first page.
                return 2;
            }
        };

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

        binding.vpPager.setAdapter(fragmentAdapter);
        // With two pages and a limit of 1, both children stay alive, so refresh and notityCity
        // keep reaching both once they are created.
        binding.vpPager.setOffscreenPageLimit(1);

        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and negative while it
                // collapses. Refresh is enabled only when expanded, so a pull inside collapsed
                // content does not start it.
                if (verticalOffset >= 0) {
                    binding.refreshView.setEnabled(true);
                } else {
                    binding.refreshView.setEnabled(false);
                }
            }
        });

        binding.refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (allCompetionFragment != null) {
                    allCompetionFragment.getData(CompetitionFragment.REFRESH);
                }
                if (competionFragment != null) {
                    competionFragment.getData(CompetitionFragment.REFRESH);
                }
                getBanner();
                // The indicator is closed right away, without waiting for the child or banner
                // requests to finish.
                refreshLayout.finishRefresh();
            }
        });

        // This runs inside onCreateView. It only has an effect if the pager has already created
        // the children by this point.
        if (allCompetionFragment != null) {
            allCompetionFragment.getData(CompetitionFragment.REFRESH);
        }
        if (competionFragment != null) {
            competionFragment.getData(CompetitionFragment.REFRESH);
        }

        binding.bgaBanner.setDelegate(new BGABanner.Delegate<ImageView, BannerBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable BannerBean model, int position) {
                // An empty URL is ignored. For urlType 1 the URL is appended to
                // ShareMatchInformationUrl, for 2 it is passed to EventDetailActivity as an event
                // id, and for 3 it opens as given. Any other type does nothing.
                if (!StringUtil.isEmpty(model.getUrl())) {
                    if (model.getUrlType() == 1) {
                        BaseWebViewActivity.show(mActivity, UrlService.ShareMatchInformationUrl + model.getUrl(), "详情");
                    } else if (model.getUrlType() == 2) {
                        EventDetailActivity.startActivity(mActivity, model.getUrl());
                    } else if (model.getUrlType() == 3) {
                        BaseWebViewActivity.show(mActivity, model.getUrl(), "");
                    }
                }
            }
        });
    }

    /**
     * Requests the banner list with argument 3. An empty result hides the banner, one item shows
     * without auto-play, and two or more items auto-play. On failure the banner keeps whatever it
     * showed before.
     */
    private void getBanner() {
        HttpUtil.getDefault(UrlService.class)
                .getboardBannerList(3)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<List<BannerBean>>(mActivity, false) {
                    @Override
                    public void onSuccess(List<BannerBean> bannerBeans) {
                        if (StringUtil.isEmpty(bannerBeans)) {
                            binding.bgaBanner.setVisibility(View.GONE);
                        } else {
                            binding.bgaBanner.setVisibility(View.VISIBLE);
                            binding.bgaBanner.setAdapter(new BannerAdapter(R.drawable.ic_event_square_banner_default));
                            if (bannerBeans.size() > 1) {
                                binding.bgaBanner.setAutoPlayAble(true);
                            } else {
                                binding.bgaBanner.setAutoPlayAble(false);
                            }
                            binding.bgaBanner.setData(bannerBeans, null);
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    /**
     * Public entry point for a city from outside; onCreateView uses it with the stored preference.
     * For example, an empty city with a recent list of [A, B] shows A and tells the page-1 child.
     * An empty city with no recent entries shows the failure text and a toast, then opens the
     * picker 500 ms later. A non-empty city is first saved to the recent list.
     */
    public void notifyLocation(String city) {
        if (TextUtils.isEmpty(city)) {
            List<String> list = CityUtils.getRecentCity();
            if (list != null && list.size() > 0) {
                binding.tvCity.setText(list.get(0));
                this.city = list.get(0);
                if (competionFragment != null)
                    competionFragment.notityCity(this.city);
            } else {
                binding.tvCity.setText("定位失败");
                ToastUtil.show("定位失败，请选择城市");
                handler.sendEmptyMessageDelayed(1, 500);
            }
        } else {
            CityUtils.saveRecentCity(city);
            binding.tvCity.setText(city);
            this.city = city;
            if (competionFragment != null)
                competionFragment.notityCity(city);
        }
    }
}
