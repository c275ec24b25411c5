/*
 * Shows a paged list of players, nearby or popular according to the type argument, optionally
 * narrowed to a city argument. onCreateView reads the arguments, sets up the retry view, the
 * refresh and load-more gestures and the adapter, then loads page 1 at once. getData builds the
 * query, taking the city from the argument, the saved city or the player's profile. Its callback
 * appends rows, finishes the gesture and updates the base class's empty or error view.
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
import com.valvovik.football.adapter.PlayerItemAdapter;
import com.valvovik.football.bean.PlayerInfoBean;
import com.valvovik.football.databinding.FragmentNearOrHotPlayerBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NearOrHotPlayerFragment extends BaseFragment {

    private FragmentNearOrHotPlayerBinding binding;
    /**
     * Mode from the arguments: 0 is the nearby list, and any other value shows the popular-players
     * empty text.
     */
    private int type;
    /**
     * One-based page index: reset on refresh, raised by load-more and lowered again when that load
     * fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int REFRESH = 0;
    private int LOAD = 1;
    private List<PlayerInfoBean> data = new ArrayList<>();
    private PlayerItemAdapter adapter;
    /**
     * Search city from the arguments; when empty, getData falls back to the nearby-city rules.
     */
    private String city;

    public static NearOrHotPlayerFragment getInstant(int type, String city) {
        NearOrHotPlayerFragment nearOrHotPlayerFragment = new NearOrHotPlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("city", city);
        nearOrHotPlayerFragment.setArguments(bundle);
        return nearOrHotPlayerFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_near_or_hot_player, container, false);
        type = getArguments().getInt("type", 0);
        city = getArguments().getString("city");
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The retry view simply reruns the refresh through the layout.
                binding.refreshView.autoRefresh();
            }
        });
        binding.refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request; onFailure rolls it back.
                pageNum++;
                getData(LOAD);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is cleared here because onSuccess only ever appends.
                data.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                getData(REFRESH);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new PlayerItemAdapter(mActivity, data);
        binding.recyclerView.setAdapter(adapter);
        // Loads page 1 directly instead of through autoRefresh.
        getData(REFRESH);
        return binding.getRoot();
    }

    private void getData(int refreshType) {
        HashMap<String, Object> map = new HashMap<>();
        // Type codes are shifted by one for the server: type 0 sends findType 1 and type 1 sends
        // 2.
        map.put("findType", type + 1);
        map.put("pn", pageNum);
        map.put("count", pageSize);
        // Choosing cityName: a non-empty city argument always wins. Otherwise only type 0 with a
        // known UserInfo.player sends a city, preferring the "city" value saved in SpUtil and
        // falling back to the player's own cityName. Every other case sends no cityName.
        if (StringUtil.isEmpty(city)) {
            if (type == 0 && UserInfo.player != null) { //附近
                map.put("cityName", StringUtil.isEmpty(SpUtil.getStringData("city")) ? UserInfo.player.getCityName() : SpUtil.getStringData("city"));
            }
        } else {
            //搜索
            map.put("cityName", city);
        }
        HttpUtil.getDefault(UrlService.class).findPlayer(map)
                .compose(Api.<List<PlayerInfoBean>>handlerResult())
                .subscribe(new RequestCallBack<List<PlayerInfoBean>>(mActivity,false) {
                    @Override
                    public void onSuccess(List<PlayerInfoBean> playerInfoBeans) {
                        // Rows are appended for both refresh and load-more; a null response adds
                        // nothing.
                        if (playerInfoBeans != null) {
                            data.addAll(playerInfoBeans);
                            // Auto load-more stays on only after a full page. With pageSize 10, 10
                            // rows keep it on and 7 turn it off; a null response leaves the
                            // setting unchanged.
                            binding.refreshView.setEnableAutoLoadMore(playerInfoBeans.size() >= pageSize);
                        }
                        adapter.notifyDataSetChanged();
                        if (refreshType == REFRESH) {
                            binding.refreshView.finishRefresh(true);
                        } else if (refreshType == LOAD) {
                            binding.refreshView.finishLoadMore(true);
                        }
                        // The empty text depends on type, and the first argument is false only
                        // when no rows are held at all.
                        updateEmptyOrNetErrorView(data.size() > 0, true, type == 0 ? "附近暂无球员，搜索球员名试试" : "暂无热门球员", R.drawable.ic_empty);
                    }

                    @Override
                    public boolean isShowErrorMessage() {
                        return false;
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        adapter.notifyDataSetChanged();
                        if (refreshType == REFRESH) {
                            binding.refreshView.finishRefresh(false);
                        } else if (refreshType == LOAD) {
                            binding.refreshView.finishLoadMore(false);
                            // Undoes the onLoadMore increment, so the next load-more requests the
                            // same page again.
                            pageNum--;
                        }
                        // Every failure reports no data; the second flag is false only for
                        // Api.NET_ERROR_CODE and true for any other code.
                        updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE), "", R.drawable.ic_empty);
                    }
                });
    }
}
