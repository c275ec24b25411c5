/*
 * Shows the teams taking part in one match, from a list handed over by the caller rather than
 * fetched here. startActivity packs the list as a Serializable extra and the match id as a string
 * extra. initVar reads both back, init inflates the layout and sets the title, and initData needs
 * the binding from init to attach the adapter. A tapped row opens that team's roster for this
 * match, and a tapped logo opens the team's detail page.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.adapter.MatchTeamAdapter;
import com.valvovik.football.bean.EventDetailBean;
import com.valvovik.football.databinding.ActivityMatchTeamBinding;
import com.valvovik.football.view.RecycleViewDivider;

import java.util.ArrayList;

public class MatchTeamActivity extends BaseActivity {
    private ArrayList<EventDetailBean.MatchTeamDtoListBean> data = new ArrayList<>();
    private String matchId;
    private MatchTeamAdapter matchTeamAdapter;
    private ActivityMatchTeamBinding binding;

    /**
     * The list must be an ArrayList so it can go into the Bundle as a Serializable; the match id
     * is passed on only to the roster screen.
     */
    public static void startActivity(Context context, String matchId, ArrayList<EventDetailBean.MatchTeamDtoListBean> list) {
        Intent intent = new Intent(context, MatchTeamActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", list);
        intent.putExtras(bundle);
        intent.putExtra("matchId", matchId);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        matchId = getIntent().getStringExtra("matchId");
        // Replaces the initial empty list with the one sent by startActivity; the unchecked cast
        // relies on that same extra key and type.
        data = (ArrayList<EventDetailBean.MatchTeamDtoListBean>) getIntent().getSerializableExtra("list");
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_match_team);
        ToolBarUtil.getInstance(this).setTitle("参赛球队").build();
    }

    @Override
    protected void initData() {
        matchTeamAdapter = new MatchTeamAdapter(mActivity, data);
        binding.rlMatchTeam.setLayoutManager(new LinearLayoutManager(mActivity));
        // Draws a 2-unit divider in color_1F334C between rows.
        binding.rlMatchTeam.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_1F334C)));
        binding.rlMatchTeam.setAdapter(matchTeamAdapter);
        matchTeamAdapter.setOnItemClickListener(new MatchTeamAdapter.OnItemClicklistener() {
            @Override
            public void onItemClick(int position) {
                // Positions index data, the same list given to the adapter, so row n always maps
                // to data.get(n).
                MatchTeamPlayerActivity.startActivity(mActivity, matchId, data.get(position).getTeamId(), data.get(position).getTeamName());
            }

            @Override
            public void onItemLogoClick(int position) {
                TeamDetailActivity.startActivity(mActivity, data.get(position).getTeamId());
            }
        });
    }
}
