/*
 * Shows a paged two-column grid of videos for one processId, kept in a list that the grid's
 * adapter also holds. The factory stores the id in the arguments, and onCreateView reads it before
 * init wires up the refresh layout, the empty/error view and the grid. init ends with autoRefresh,
 * so the first page loads through the same onRefresh path as a pull. Refresh and load-more both go
 * through getData, whose callback appends the results, closes the matching refresh or load
 * animation and updates the empty/error view.
 */
package com.valvovik.football.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvovik.football.R;
import com.valvovik.football.adapter.CompetitionVideoAdapter;
import com.valvovik.football.bean.VideoBean;
import com.valvovik.football.databinding.FragmentCompetitionVideoBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompetitionVideoFragment extends BaseFragment {

    private FragmentCompetitionVideoBinding binding;

    /**
     * Page that getData requests next; onRefresh resets it to 1, onLoadMore raises it before the
     * request, and a failed load lowers it again.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private String processId;
    private List<VideoBean> data;
    private CompetitionVideoAdapter competitionVideoAdapter;
    /**
     * REFRESH and LOAD tag each getData call so its callback knows whether to close the refresh or
     * the load-more animation.
     */
    private int REFRESH = 0;
    private int LOAD = 1;

    /**
     * The id goes into the arguments bundle, not a field, and onCreateView reads it back from
     * there before init runs.
     */
    public static CompetitionVideoFragment getInstant(String processId) {
        CompetitionVideoFragment videoFragment = new CompetitionVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("processId", processId);
        videoFragment.setArguments(bundle);
        return videoFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_competition_video, container, false);
        processId = getArguments().getString("processId");
        init();
        return binding.getRoot();
    }

    private void init() {
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo++;
                getData(LOAD);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing before the request matters because the success callback only appends,
                // so afterwards the list holds just the fresh first page.
                data.clear();
                competitionVideoAdapter.notifyDataSetChanged();
                pageNo = 1;
                getData(REFRESH);
            }
        });


        // Clicking the empty or error view calls autoRefresh, which goes through onRefresh and so
        // clears the list and reloads page 1.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.refresh.autoRefresh();
            }
        });

        // The adapter is built on this same list object, so later addAll and clear calls only need
        // notifyDataSetChanged to show on screen.
        data = new ArrayList<>();

        binding.rvVideo.setLayoutManager(new GridLayoutManager(mActivity, 2));
        binding.rvVideo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = convertDpToPixel(15);
                outRect.bottom = 0;
                // Position parity picks the column: even positions are the left column, odd the
                // right. At density 2.0 a left item gets 30px left and 0 right, and a right item
                // gets 20px left and 30px right, so the gap between the columns is 20px.
                switch (parent.getChildLayoutPosition(view) % 2) {
                    case 0:
                        outRect.left = convertDpToPixel(15);
                        outRect.right = convertDpToPixel(0);
                        break;
                    case 1:
                        outRect.left = convertDpToPixel(10);
                        outRect.right = convertDpToPixel(15);
                        break;
                }
            }
        });
        competitionVideoAdapter = new CompetitionVideoAdapter(mActivity, data);
        binding.rvVideo.setAdapter(competitionVideoAdapter);

        // This has to come after the adapter is set, because the refresh callback clears data and
        // notifies competitionVideoAdapter.
        binding.refresh.autoRefresh();
    }


    //根据屏幕密度将dp转换为px
    private int convertDpToPixel(int dp) {
        // The cast truncates: 15dp at density 1.5 is 22.5, which is returned as 22.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return (int) (dp * displayMetrics.density);
    }

    //获取数据
    private void getData(int refreshType) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("processId", processId);
        HttpUtil.getDefault(UrlService.class).queryVideoList(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<List<VideoBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<VideoBean> videoBeans) {
                        // An empty or null page adds nothing, but the animation below is still
                        // closed and the view still updated.
                        if (!StringUtil.isEmpty(videoBeans)) {
                            data.addAll(videoBeans);
                        }
                        if (refreshType == REFRESH) {
                            binding.refresh.finishRefresh();
                        }
                        if (refreshType == LOAD) {
                            binding.refresh.finishLoadMore();
                        }
                        competitionVideoAdapter.notifyDataSetChanged();

                        // The first argument says whether any videos are held, so when the list
                        // ends up empty it is false and the "暂无相关视频" text is passed with no icon.
                        updateEmptyOrNetErrorView(data.size() > 0, true, "暂无相关视频", 0);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // finishRefresh runs for both kinds of request. On a load failure pageNo
                        // steps back so the next load-more asks for the same page again: a failed
                        // page 3 leaves pageNo at 2.
                        binding.refresh.finishRefresh();
                        if (refreshType == LOAD) {
                            binding.refresh.finishLoadMore();
                            pageNo--;
                        }
                        competitionVideoAdapter.notifyDataSetChanged();
                        // The second argument is false only when the failure code equals
                        // Api.NET_ERROR_CODE, which separates network failures from other errors.
                        updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE));
                    }
                });
    }
}
