/*
 * Shows a paged, pull-to-refresh list of football teams, either nearby (type 0) or popular (type
 * 1), as chosen by the arguments getInstant stores. onCreateView reads those arguments, wires the
 * refresh layout and the adapter, then starts the first load, and later pages come from the
 * load-more listener. Every load goes through getData, which appends results to the shared data
 * list the adapter renders, so a refresh must clear that list and reset pageNum before fetching.
 * Each response closes the matching refresh or load-more animation and updates the empty/error
 * view.
 */
package com.valvovik.football.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.SpUtil;
import com.example.skn.framework.util.StringUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvovik.football.R;
import com.valvovik.football.adapter.TeamItemAdapter;
import com.valvovik.football.bean.NearOrHotTeamBean;
import com.valvovik.football.databinding.FragmentNearOrHotTeamBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearOrHotTeamFragment extends BaseFragment {


    private FragmentNearOrHotTeamBinding binding;
    private TeamItemAdapter adapter;
    private int type;//0是附近的球队 1是热门的球队
    /**
     * One-based page index sent as pn; it is raised before each load-more and lowered again if
     * that load fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Passed to getData so its callback knows which animation to finish; these values are only
     * compared, never changed.
     */
    private int REFRESH = 0;
    private int LOAD = 1;
    private List<NearOrHotTeamBean> data = new ArrayList<>();
    private String city; //城市名


    /**
     * Packs type and city into the arguments bundle that onCreateView reads back; a null or empty
     * city makes getData fall back to the saved or player city for nearby teams.
     */
    public static NearOrHotTeamFragment getInstant(int type, String city) {
        NearOrHotTeamFragment nearOrHotTeamFragment = new NearOrHotTeamFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("city", city);
        nearOrHotTeamFragment.setArguments(bundle);
        return nearOrHotTeamFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_near_or_hot_team, container, false);
        type = getArguments().getInt("type", 0);
        city = getArguments().getString("city");

        // Tapping the empty or error placeholder calls autoRefresh, which runs the same onRefresh
        // path as a pull.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.refreshView.autoRefresh();
            }
        });

        binding.refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum++;
                getData(LOAD);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is cleared before the request, so the view stays empty while loading
                // and the response fills it from page 1.
                data.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                getData(REFRESH);
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new TeamItemAdapter(mActivity, data);
        binding.recyclerView.setAdapter(adapter);
        // The first load is treated as a refresh and runs with pageNum still at 1.
        getData(REFRESH);
        return binding.getRoot();
    }

    /**
     * @param refreshType 刷新类型  0:刷新  1:加载更多
     */
    private void getData(final int refreshType) {
        Map<String, Object> map = new HashMap<>();
        // The server type is offset by one: nearby 0 is sent as 1 and hot 1 is sent as 2.
        map.put("type", type + 1);
        map.put("pn", pageNum);
        map.put("count", pageSize);
        // A non-empty city argument always wins. Otherwise only nearby lists add cityName, using
        // the saved "city" preference when it is set and the signed-in player's city when it is
        // not. A hot list with no argument sends no city.
        if (StringUtil.isEmpty(city)) {
            if (type == 0 && null != UserInfo.player) {
                map.put("cityName", StringUtil.isEmpty(SpUtil.getStringData("city")) ? UserInfo.player.getCityName() : SpUtil.getStringData("city"));
            }
        } else {
            map.put("cityName", city);
        }

        HttpUtil.getDefault(UrlService.class).sameCityTeamList(map).compose(Api.<List<NearOrHotTeamBean>>handlerResult()).subscribe(new RequestCallBack<List<NearOrHotTeamBean>>(mActivity, false) {
            @Override
            public void onSuccess(List<NearOrHotTeamBean> teamBeans) {
                // A null body adds nothing, but the animation is still finished and the view still
                // updated.
                if (null != teamBeans) {
                    data.addAll(teamBeans);
                }
                if (refreshType == REFRESH) {
                    binding.refreshView.finishRefresh(true);
                } else if (refreshType == LOAD) {
                    binding.refreshView.finishLoadMore(true);
                }

                adapter.notifyDataSetChanged();
                // Auto load-more stays on only while every page came back full. With pageSize 10
                // and pageNum 2 the list must hold 20 items; 15 means the last page was short, so
                // it turns off.
                binding.refreshView.setEnableAutoLoadMore(!(data.size() < pageSize * pageNum));
                updateEmptyOrNetErrorView(data.size() > 0, true, type == 0 ? "附近暂无球队，搜索球队名试试" : "暂无热门球队", R.drawable.ic_empty);
            }

            @Override
            public boolean isShowErrorMessage() {
                return false;
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                if (refreshType == REFRESH) {
                    binding.refreshView.finishRefresh(false);
                } else if (refreshType == LOAD) {
                    binding.refreshView.finishLoadMore(false);
                    // Undoes the increment from onLoadMore so the next load-more asks for the same
                    // page again.
                    pageNum--;
                }
                adapter.notifyDataSetChanged();
                // The second argument is false only when the code equals Api.NET_ERROR_CODE, so
                // network failures are reported apart from other errors.
                updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE), "", R.drawable.ic_empty);
            }
        });
    }

}
