/*
 * Shows one match's group-stage fixtures in an expandable list, loaded from the server in one of
 * two orders chosen by the sort label. Pull-to-refresh, the sort toggle and an OK result for
 * request code 33 all lead to getData. getData empties and refills the single data list that the
 * adapter was built over, then expands every group and switches between the list and the empty
 * view. Tapping a fixture opens its detail screen by process id.
 */
package com.valvovik.football.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvovik.football.R;
import com.valvovik.football.activity.CompetitionDetailActivity;
import com.valvovik.football.adapter.CupMatchAdapter;
import com.valvovik.football.bean.CupMatchProcessBean;
import com.valvovik.football.bean.ProcessBean;
import com.valvovik.football.databinding.FragmentGroupMatchBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Read-only fixture list whose groups can't be collapsed; the state shared by the callbacks is the
 * data list, the current sortType and the view binding.
 */
public class GroupMatchFragment extends BaseFragment {


    private FragmentGroupMatchBinding binding;

    private CupMatchAdapter cupMatchAdapter;
    /**
     * Created once in init and handed to the adapter, so every reload must clear and refill this
     * same instance; assigning a new list would leave the adapter showing the old one.
     */
    private List<CupMatchProcessBean> data;
    private String matchId;

    /**
     * 0 loads through getGupMatchs with type "1" and 1 loads through getGupGroupMatchsByTime. The
     * value flips with the sort label's selected state and is passed to the adapter after each
     * successful load.
     */
    private int sortType = 0;
    /**
     * Read from the arguments and passed unchanged to the CupMatchAdapter constructor; this class
     * does nothing else with it.
     */
    private int from = 0;

    /**
     * Puts both values in the fragment arguments, which onCreateView reads back, so the fragment
     * should be built here and not with a bare constructor.
     */
    public static GroupMatchFragment getInstance(String matchId, int from) {
        GroupMatchFragment groupMatchFragment = new GroupMatchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("matchId", matchId);
        bundle.putInt("from", from);
        groupMatchFragment.setArguments(bundle);
        return groupMatchFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_group_match, container, false);
        // getArguments() is not null-checked, so creating the fragment without getInstance would
        // throw here.
        matchId = getArguments().getString("matchId");
        from = getArguments().getInt("from");
        // init ends with getData, which sends matchId, so the arguments must be read before this
        // call.
        init();
        return binding.getRoot();
    }

    private void init() {
        binding.cbLocalTeam.setVisibility(View.GONE);
        data = new ArrayList<>();
        cupMatchAdapter = new CupMatchAdapter(mActivity, data, from);
        cupMatchAdapter.setOnItemCupMatchOptionClickListener(new CupMatchAdapter.OnItemCupMatchOptionClickListener() {
            @Override
            public void onItemClick(ProcessBean processBean) {
                CompetitionDetailActivity.startActivity(mActivity, processBean.getProcessId());
            }
        });
        // The header is inflated against lvGroup with attachToRoot false, so it gets the list's
        // layout params but is added only through setHeaderView.
        binding.lvGroup.setHeaderView(getLayoutInflater()
                .inflate(R.layout.item_group_group_match_layout, binding.lvGroup, false));
        binding.lvGroup.setAdapter(cupMatchAdapter);
        // The default expand arrow is removed because groups are always expanded and never
        // collapse.
        binding.lvGroup.setGroupIndicator(null);
        binding.lvGroup.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // consume the click so groups stay expanded
                return true;
            }
        });
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        // Toggle example: the label starts unselected, so the first tap selects it and sets
        // sortType 1 (order by time), and a second tap returns to 0. Either way autoRefresh
        // reloads with the new order.
        binding.tvSort.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (binding.tvSort.isSelected()) {
                    binding.tvSort.setSelected(false);
                    sortType = 0;
                } else {
                    binding.tvSort.setSelected(true);
                    sortType = 1;
                }
                // autoRefresh shows the refresh header and fires onRefresh, which calls getData,
                // and the callback's finishRefresh closes it again.
                binding.refresh.autoRefresh();
            }
        });
        // The first load is made directly, without the pull-to-refresh animation.
        getData();
    }

    /**
     * Chooses the endpoint from sortType. Both branches fill the same list and update the views
     * the same way; the time-ordered branch passes true as an extra RequestCallBack argument.
     */
    private void getData() {
        if (sortType == 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("matchId", matchId);
            map.put("type", "1");
            HttpUtil.getDefault(UrlService.class).getGupMatchs(map)
                    .compose(Api.handlerResult())
                    .subscribe(new RequestCallBack<List<CupMatchProcessBean>>(mActivity) {
                        @Override
                        public void onSuccess(List<CupMatchProcessBean> cupMatchProcessBeans) {
                            // Clearing comes first, so a null or empty response leaves the list
                            // empty and the empty view appears instead of stale fixtures.
                            data.clear();
                            if (!StringUtil.isEmpty(cupMatchProcessBeans)) {
                                data.addAll(cupMatchProcessBeans);
                            }
                            binding.refresh.finishRefresh();
                            cupMatchAdapter.setSortType(sortType);
                            // Group clicks are consumed, so this loop is the only thing that opens
                            // the groups. It runs after setSortType so that it sees the adapter's
                            // current group count.
                            for (int i = 0; i < cupMatchAdapter.getGroupCount(); i++) {
                                binding.lvGroup.expandGroup(i);
                            }
                            // Example: zero beans hides lvGroup and shows llEmpty; three beans
                            // does the reverse.
                            binding.lvGroup.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
                            binding.llEmpty.setVisibility(data.size() != 0 ? View.GONE : View.VISIBLE);
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            binding.refresh.finishRefresh();
                            cupMatchAdapter.notifyDataSetChanged();
                            binding.lvGroup.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
                            binding.llEmpty.setVisibility(data.size() != 0 ? View.GONE : View.VISIBLE);
                        }
                    });
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("matchId", matchId);
            HttpUtil.getDefault(UrlService.class).getGupGroupMatchsByTime(map)
                    .compose(Api.handlerResult())
                    .subscribe(new RequestCallBack<List<CupMatchProcessBean>>(mActivity, true) {
                        @Override
                        public void onSuccess(List<CupMatchProcessBean> cupMatchProcessBeans) {
                            data.clear();
                            if (!StringUtil.isEmpty(cupMatchProcessBeans)) {
                                data.addAll(cupMatchProcessBeans);
                            }
                            cupMatchAdapter.setSortType(sortType);
                            for (int i = 0; i < cupMatchAdapter.getGroupCount(); i++) {
                                binding.lvGroup.expandGroup(i);
                            }
                            binding.refresh.finishRefresh();
                            binding.llEmpty.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
                            binding.lvGroup.setVisibility(data.size() != 0 ? View.VISIBLE : View.GONE);
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            cupMatchAdapter.notifyDataSetChanged();
                            binding.refresh.finishRefresh();
                            binding.llEmpty.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
                            binding.lvGroup.setVisibility(data.size() != 0 ? View.VISIBLE : View.GONE);
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 33 reloads the list, through autoRefresh so the refresh
        // animation runs; other results are ignored.
        if (Activity.RESULT_OK == resultCode && requestCode == 33) {
            binding.refresh.autoRefresh();
        }
    }
}
