/*
 * Lists the user's own published recruit posts in a pull-to-refresh list and lets each row be
 * refreshed, taken down or put up, edited, deleted or have its pictures viewed. initView sets up
 * the retry view, the refresh gesture and the adapter's row callbacks, then starts an auto refresh
 * whose listener calls getData. Row actions go through opreateRecruit, which on success posts an
 * EventBus event and reloads. Edits open an activity, and the list reloads when that activity
 * returns RESULT_OK. getData always replaces the whole list, since the request takes no page
 * parameters.
 */
package com.valvovik.football.fragment;

import android.app.Activity;
import android.content.Intent;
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
import com.example.skn.framework.util.StringUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvovik.football.R;
import com.valvovik.football.activity.ConscribePlayerActivity;
import com.valvovik.football.activity.ConscribeSearchTeamActivity;
import com.valvovik.football.activity.ImageViewActivity;
import com.valvovik.football.adapter.MyPublishAdapter;
import com.valvovik.football.bean.MessageEvent;
import com.valvovik.football.bean.RecruitBean;
import com.valvovik.football.databinding.FragmentMyPublishBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyPublishFragment extends BaseFragment {

    private FragmentMyPublishBinding binding;
    private MyPublishAdapter myPublishAdapter;
    /**
     * Request code shared by both edit activities; onActivityResult reloads only for this code.
     */
    private static final int REQUEST_CODE_MODIFY = 100;
    /**
     * The list handed to the adapter; the click callbacks index into it by position, so it must
     * match what the adapter shows.
     */
    private List<RecruitBean> data = new ArrayList<>();

    public static MyPublishFragment getInstance() {
        return new MyPublishFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_publish, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // The base class sets up its empty or error view on R.id.viewStub; tapping it runs the
        // refresh again.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.refresh.autoRefresh();
            }
        });
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears and redraws before the request so old rows are gone while the list
                // reloads.
                data.clear();
                myPublishAdapter.notifyDataSetChanged();
                getData();
            }
        });
        myPublishAdapter = new MyPublishAdapter(mActivity, data);
        binding.rvMarket.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvMarket.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL,
                10, getResources().getColor(R.color.color_000000)));
        binding.rvMarket.setAdapter(myPublishAdapter);
        // Each row action maps to an opreateType code for opreateRecruit: refresh sends "1",
        // delete sends "4", and the down/up toggle sends "3" when getUpFrame() is 1, otherwise
        // "2".
        myPublishAdapter.setOnItemClickListener(new MyPublishAdapter.OnItemClickListener() {
            @Override
            public void onRefreshClick(int position) {
                opreateRecruit(data.get(position).getId(), "1");
            }

            @Override
            public void onDownOrUpClick(int position) {
                if (data.get(position).getUpFrame() == 1) {
                    opreateRecruit(data.get(position).getId(), "3");
                } else {
                    opreateRecruit(data.get(position).getId(), "2");
                }
            }

            @Override
            public void onModifyClick(int position) {
                // recruitType 1 opens ConscribePlayerActivity; any other value opens
                // ConscribeSearchTeamActivity. Both receive the row's RecruitBean and
                // REQUEST_CODE_MODIFY.
                if (data.get(position).getRecruitType() == 1) {
                    ConscribePlayerActivity.startActivityForResult(MyPublishFragment.this, data.get(position), REQUEST_CODE_MODIFY);
                } else {
                    ConscribeSearchTeamActivity.startActivityForResult(MyPublishFragment.this, data.get(position), REQUEST_CODE_MODIFY);
                }
            }

            @Override
            public void onDeleteClick(int position) {
                opreateRecruit(data.get(position).getId(), "4");
            }

            @Override
            public void onThumbPictureClick(int position, List<String> urlList) {
                // Passes the adapter-supplied position and urlList straight to the image viewer.
                ImageViewActivity.startActivity(mActivity, urlList, position);
            }
        });
        // Triggers the first load; autoRefresh drives the onRefresh handler above, which calls
        // getData.
        binding.refresh.autoRefresh();
    }

    /**
     * Fetches all published posts in one request. Success and failure both clear the list first,
     * so it never mixes with an earlier result.
     */
    private void getData() {
        HttpUtil.getDefault(UrlService.class).mineIssue()
                .compose(Api.<List<RecruitBean>>handlerResult())
                .subscribe(new RequestCallBack<List<RecruitBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<RecruitBean> recruitBeans) {
                        data.clear();
                        // Rows are added only when StringUtil.isEmpty reports the response as
                        // non-empty.
                        if (!StringUtil.isEmpty(recruitBeans)) {
                            data.addAll(recruitBeans);
                        }
                        binding.refresh.finishRefresh();
                        myPublishAdapter.notifyDataSetChanged();
                        // The first argument tells whether any rows exist; the second is true for
                        // every success.
                        updateEmptyOrNetErrorView(data.size() > 0, true);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        data.clear();
                        binding.refresh.finishRefresh();
                        myPublishAdapter.notifyDataSetChanged();
                        // The second argument is false only when the code equals
                        // Api.NET_ERROR_CODE, and true for every other failure.
                        updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE));
                    }
                });
    }

    /**
     * Sends one action for one recruit id. On success it posts MessageEvent(1, 3) to the default
     * EventBus and reloads by calling getData directly rather than through autoRefresh.
     */
    private void opreateRecruit(String recruitId, String opreateType) {
        Map<String, Object> map = new HashMap<>();
        map.put("recruitId", recruitId);
        map.put("opreateType", opreateType);
        HttpUtil.getDefault(UrlService.class).opreateRecruit(map)
                .compose(Api.<String>handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity) {
                    @Override
                    public void onSuccess(String s) {
                        EventBus.getDefault().post(new MessageEvent(1, 3));
                        getData();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after either edit activity reports RESULT_OK; other results leave the list as it
        // is.
        if (requestCode == REQUEST_CODE_MODIFY && resultCode == Activity.RESULT_OK) {
            binding.refresh.autoRefresh();
        }
    }
}
