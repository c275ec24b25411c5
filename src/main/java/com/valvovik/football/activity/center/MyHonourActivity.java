/*
 * Loads one player's honours, by the player id from the intent, into a list with pull-to-refresh.
 * getData asks the server with HONOUR_TYPE_PLAYER, refills honnorBeanList in place and sets the
 * count. It then chooses between the list block and the "no honour" text. Failures are reported
 * through the shared empty/error view instead.
 */
package com.valvovik.football.activity.center;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvovik.football.R;
import com.valvovik.football.adapter.MyHonourAdapter;
import com.valvovik.football.bean.HonnorBean;
import com.valvovik.football.databinding.ActivityMyHonourBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the honours a player has won. The team honour page asks getHonourData with type "1" for a
 * team; this page asks with type "2" for a player.
 */
public class MyHonourActivity extends BaseActivity {

    /**
     * Sent as getHonourData's second argument on each load.
     */
    private static final String HONOUR_TYPE_PLAYER = "2";

    private ActivityMyHonourBinding binding;
    /**
     * The adapter's list, which is cleared and refilled in place.
     */
    private List<HonnorBean> honnorBeanList = new ArrayList<>();
    private MyHonourAdapter adapter;
    private String playerId;

    public static void startActivity(Context context, String playerId) {
        Intent intent = new Intent(context, MyHonourActivity.class);
        intent.putExtra("playerId", playerId);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        playerId = getIntent().getStringExtra("playerId");
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_my_honour);
        ToolBarUtil.getInstance(mActivity).setTitle("我的荣誉").build();
    }

    @Override
    protected void init() {
        adapter = new MyHonourAdapter(mActivity, honnorBeanList);
        binding.rlHonour.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rlHonour.addItemDecoration(new RecycleViewDivider(mActivity, 0, 5, getResources().getColor(R.color.color_000000)));
        binding.rlHonour.setAdapter(adapter);
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.refresh.autoRefresh();
            }
        });
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        // A missing player id is sent as an empty string rather than null.
        HttpUtil.getDefault(UrlService.class).getHonourData(playerId == null ? "" : playerId, HONOUR_TYPE_PLAYER)
                .compose(Api.<List<HonnorBean>>handlerResult())
                .subscribe(new RequestCallBack<List<HonnorBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<HonnorBean> data) {
                        honnorBeanList.clear();
                        if (!StringUtil.isEmpty(data)) {
                            honnorBeanList.addAll(data);
                        }
                        binding.refresh.finishRefresh();
                        adapter.notifyDataSetChanged();
                        // The count is the size of the list, so three honours give 全部荣誉（3）.
                        binding.tvTeamHonourNum.setText("• 全部荣誉（" + honnorBeanList.size() + "）");
                        // An answered but empty list shows the plain "no honour" text in place of
                        // the list; the empty/error view is kept for failures.
                        boolean hasData = honnorBeanList.size() > 0;
                        binding.llHonourData.setVisibility(hasData ? View.VISIBLE : View.GONE);
                        binding.tvNoHonor.setVisibility(hasData ? View.GONE : View.VISIBLE);
                        // The data flag is true even when there are zero honours, because
                        // tvNoHonor, set just above, covers that case.
                        updateEmptyOrNetErrorView(true, true);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // The count text keeps its last value after a failure.
                        honnorBeanList.clear();
                        binding.refresh.finishRefresh();
                        adapter.notifyDataSetChanged();
                        // The list block comes back and the no-honour text is hidden, so after a
                        // failure only the shared empty/error view shows, with its flag false only
                        // for the network error code.
                        binding.llHonourData.setVisibility(View.VISIBLE);
                        binding.tvNoHonor.setVisibility(View.GONE);
                        updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE));
                    }
                });
    }
}
