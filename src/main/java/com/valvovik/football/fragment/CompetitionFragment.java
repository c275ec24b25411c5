/*
 * Shows a paged list of football matches, either every match or only those in one city, depending
 * on the type and city passed to getInstant. onCreateView wires the adapter to the shared data
 * list and the load-more listener, and getData is the single entry point that builds the request
 * for the current page and type. The success and failure callbacks update data, the refresh layout
 * and the empty-state panel. onResume, notityCity and onActivityResult all re-enter getData with
 * REFRESH, and the token field stops onResume from reloading while the login token has not
 * changed.
 */
package com.valvovik.football.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.BaseEntity;
import com.example.skn.framework.http.RequestCallBack;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.valvovik.football.R;
import com.valvovik.football.adapter.CompetitionAdapter;
import com.valvovik.football.bean.MatchBean;
import com.valvovik.football.databinding.FragmentCompetitionBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class CompetitionFragment extends BaseFragment {
    /**
     * REFRESH and LOAD are the refreshType values getData accepts: REFRESH restarts from page 1
     * and replaces the list, while LOAD fetches the next page and appends it.
     */
    public static final int REFRESH = 0;
    public static final int LOAD = 1;
    /**
     * Read from the arguments: 0 requests all matches and 1 requests matches for city. Any other
     * value builds no request, so getData then only clears or advances the page.
     */
    private int type;
    private FragmentCompetitionBinding binding;
    private String city;
    private CompetitionAdapter competitionAdapter;
    /**
     * 1-based page number sent as pageNo. Together with pageSize it decides whether load-more
     * stays enabled after a successful response.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Factory that stores type and city in the arguments, which onCreateView reads back.
     */
    public static CompetitionFragment getInstant(int type, String city) {
        CompetitionFragment competitionFragment = new CompetitionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("city", city);
        competitionFragment.setArguments(bundle);
        return competitionFragment;
    }

    /**
     * The same list instance is handed to the adapter, so it is only mutated in place and each
     * change is followed by notifyDataSetChanged.
     */
    private List<MatchBean> data = new ArrayList<>();
    /**
     * Login token in use at the last request. The value "default" marks that nothing has been
     * requested since the view was created.
     */
    private String token = "default";

    @Override
    public void onResume() {
        super.onResume();
        // Reloads when the login token differs from the one used at the last request, or when no
        // request has been made yet. Returning to the screen after the login state changes
        // therefore refreshes the list.
        if (!TextUtils.equals(token, UserInfo.loginToken) || TextUtils.equals(token, "default")) {
            getData(REFRESH);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_competition, container, false);
        type = getArguments().getInt("type", 0);
        // notityCity may set city before the view exists, so the argument is used only when no
        // city has been set yet.
        if (city == null) {
            city = getArguments().getString("city");
        }
        // Reset so that the first onResume after the view is recreated always triggers a load.
        token = "default";
        binding.refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData(LOAD);
            }
        });
        competitionAdapter = new CompetitionAdapter(mActivity, data);
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(mActivity, 0, 20, getResources().getColor(R.color.color_000000)));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(competitionAdapter);
        return binding.getRoot();
    }

    public void getData(final int refreshType) {
        // The adapter and binding exist only after onCreateView, so calls made before that do
        // nothing.
        if (competitionAdapter != null) {
            if (refreshType == REFRESH) {
                // The old matches disappear at once, before the first page arrives.
                data.clear();
                competitionAdapter.notifyDataSetChanged();
                pageNum = 1;
            } else {
                // The page is advanced before the request is sent. onFailure rolls it back if the
                // request fails.
                pageNum++;
            }
            Observable<BaseEntity<List<MatchBean>>> observable = null;
            // Records the token this request was made with, so onResume does not fetch again for
            // the same login.
            token = UserInfo.loginToken;
            if (type == 0) {
                Map<String, Object> map = new HashMap<>();
                map.put("pageNo", pageNum);
                map.put("pageSize", pageSize);
                observable = HttpUtil.getDefault(UrlService.class).getAllMatchs(map);
            } else if (type == 1) {
                // Without a city the empty-state panel is shown and no request is made, because
                // observable stays null.
                if (TextUtils.isEmpty(city)) {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.rlLogin.setVisibility(View.VISIBLE);
                    binding.tvGoLogin.setVisibility(View.GONE);
                    binding.tvTip.setText("暂无同城赛事~");
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_empty);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    binding.tvTip.setCompoundDrawables(null, drawable, null, null);
                } else {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.rlLogin.setVisibility(View.GONE);
                    Map<String, Object> map = new HashMap<>();
                    map.put("cityName", city);
                    map.put("pageNo", pageNum);
                    map.put("pageSize", pageSize);
                    observable = HttpUtil.getDefault(UrlService.class).getMatchs(map);
                }
            }
            if (observable != null) {
                observable.compose(Api.<BaseEntity<List<MatchBean>>>handlerResult())
                        .subscribe(new RequestCallBack<List<MatchBean>>(mActivity, false) {
                            @Override
                            public void onFailure(String code, String errorMsg) {
                                if (refreshType == REFRESH) {
                                    binding.refreshView.finishRefresh(true);
                                }
                                if (refreshType == LOAD) {
                                    binding.refreshView.finishLoadMore(false);
                                    // Undoes the increment from the start of getData, so the next
                                    // load-more asks for the same page again.
                                    pageNum--;
                                }
                                competitionAdapter.notifyDataSetChanged();
                                // The empty state appears only when no matches are loaded at all,
                                // so a failed load-more keeps the earlier pages visible.
                                if (data.size() > 0) {
                                    binding.rlLogin.setVisibility(View.GONE);
                                } else {
                                    binding.rlLogin.setVisibility(View.VISIBLE);
                                    Drawable drawable = getResources().getDrawable(R.drawable.ic_empty);
                                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                    binding.tvTip.setCompoundDrawables(null, drawable, null, null);
                                    binding.tvTip.setText(type == 0 ? "暂无赛事~" : "暂无同城赛事~");
                                    binding.tvGoLogin.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public boolean isShowErrorMessage() {
                                return false;
                            }

                            @Override
                            public void onSuccess(List<MatchBean> competitionBeans) {
                                if (refreshType == REFRESH) {
                                    // Cleared again so that a refresh response replaces the list
                                    // rather than appending to it.
                                    data.clear();
                                }
                                if (competitionBeans != null && competitionBeans.size() > 0) {
                                    data.addAll(competitionBeans);
                                }
                                if (refreshType == REFRESH) {
                                    binding.refreshView.finishRefresh(true);
                                }
                                if (refreshType == LOAD) {
                                    binding.refreshView.finishLoadMore(true);
                                }
                                competitionAdapter.notifyDataSetChanged();
                                // Load-more stays on only while every page so far came back full.
                                // With pageSize 10 and pageNum 2, 20 items keep it enabled, but 17
                                // items (17 < 20) disable it.
                                binding.refreshView.setEnableLoadMore(data.size() < pageSize * pageNum ? false : true);
                                if (data.size() > 0) {
                                    binding.rlLogin.setVisibility(View.GONE);
                                } else {
                                    binding.rlLogin.setVisibility(View.VISIBLE);
                                    Drawable drawable = getResources().getDrawable(R.drawable.ic_empty);
                                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                    binding.tvTip.setCompoundDrawables(null, drawable, null, null);
                                    binding.tvTip.setText(type == 0 ? "暂无赛事~" : "暂无同城赛事~");
                                    binding.tvGoLogin.setVisibility(View.GONE);
                                }

                            }
                        });
            }
        }
    }

    /**
     * Stores the city and reloads from page 1 once the view exists. Before that, onCreateView
     * keeps this city instead of the argument.
     */
    public void notityCity(String city) {
        this.city = city;
        if (competitionAdapter != null) {
            getData(REFRESH);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 23 with RESULT_OK reloads the list from page 1.
        if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
            getData(REFRESH);
        }

    }
}
