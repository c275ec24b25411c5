/*
 * Lets an organiser choose which teams from each cup group go on to the knockout stage, then save
 * the choice as a draft or publish it. initData loads the group rankings, and setData turns them
 * into swipeable ranking pages with dot indicators. setData also builds outLineTeams, a parallel
 * list holding each group's current picks, shown in an always-expanded list. Tapping a group's
 * select action opens SelectOutLineTeamActivity with the number of teams still allowed, and
 * onActivityResult writes the returned picks back to that group. saveCacheOrPublish flattens the
 * picks into requests, sends them, and returns isPublish to the caller.
 */
package com.valvovik.football.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.JsonUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.adapter.CupOutLineTeamAdapter;
import com.valvovik.football.adapter.TeamRankingAdapter;
import com.valvovik.football.bean.CupMathTeamRankDot;
import com.valvovik.football.bean.OutLineTeamRequest;
import com.valvovik.football.bean.TeamRankingBean;
import com.valvovik.football.databinding.ActivityPublishGroupMatchOutTeamBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.RecycleViewDivider;
import com.valvovik.football.view.ScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishGroupMatchOutTeamActivity extends BaseActivity {

    private ActivityPublishGroupMatchOutTeamBinding binding;
    /**
     * Group rankings from the server in server order; an index here matches a pager page, a dot
     * view and an entry of outLineTeams.
     */
    private List<CupMathTeamRankDot> data = new ArrayList<>();
    private PagerAdapter pagerAdapter;
    //进入淘汰赛的球队
    private List<CupMathTeamRankDot> outLineTeams = new ArrayList<>();
    /**
     * A value of 1 means World Cup mode, which preselects up to two teams per group and sends a
     * ranking per pick; any other value preselects teams by their isStorage value.
     */
    private int isWorldCupModel;
    private String matchId;
    //出线的球队数
    private int outLineTeamNum;
    /**
     * Group index of the last select tap, kept so onActivityResult knows which group's picks to
     * replace.
     */
    private int clickPos;
    private CupOutLineTeamAdapter outLineTeamAdapter;

    /**
     * The caller gets RESULT_OK with a boolean isPublish extra only after a save or publish
     * request succeeds.
     */
    public static void startActivityForResult(BaseActivity context, String matchId, int outLineTeamNum, int isWorldCupModel, int requestCode) {
        Intent intent = new Intent(context, PublishGroupMatchOutTeamActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("isWorldCupModel", isWorldCupModel);
        intent.putExtra("outLineTeamNum", outLineTeamNum);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initVar() {
        matchId = getIntent().getStringExtra("matchId");
        isWorldCupModel = getIntent().getIntExtra("isWorldCupModel", 0);
        outLineTeamNum = getIntent().getIntExtra("outLineTeamNum", 0);
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_publish_group_match_out_team);
        ToolBarUtil.getInstance(mActivity).setTitle("发布出线球队").build();
        binding.vpTeamRanking.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The group title under the pager follows the page shown.
                binding.tvTeamGroup.setText(data.get(position).getGroupName());
                for (int i = 0; i < data.size(); i++) {
                    // Dots are added only when there are at least two groups, so with one group
                    // getChildAt returns null and the check skips it.
                    if (binding.llTeamRankPoint.getChildAt(i) != null) {
                        binding.llTeamRankPoint.getChildAt(i).setSelected(i == position);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Type 2 stores a draft and type 1 publishes; the same type value is sent to the server in
        // the request.
        binding.btnSaveCache.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                saveCacheOrPublish(2);
            }
        });
        binding.btnPublish.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //发布
                saveCacheOrPublish(1);
            }
        });

        outLineTeamAdapter = new CupOutLineTeamAdapter(mActivity, outLineTeams, isWorldCupModel);
        binding.lvOutLineTeam.setGroupIndicator(null);
        binding.lvOutLineTeam.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes group clicks, so the groups expanded by setData can't be
                // collapsed and only the adapter's select callback reacts.
                return true;
            }
        });
        outLineTeamAdapter.setOnCupOutLineAdapterItemClickListener(new CupOutLineTeamAdapter.OnCupOutLineAdapterItemClickListener() {
            @Override
            public void onClickSelect(int pos) {
                // pos is used on both data and outLineTeams; this works because setData builds one
                // outLineTeams entry per data entry in the same order.
                clickPos = pos;

                CupMathTeamRankDot cupMathTeamRankDot = data.get(pos);
                int allTeamNum;
                //该组已有选中的球队
                if (outLineTeams.get(pos).getList() != null) {
                    // The picker may keep this group's own picks, so they are added back to the
                    // remaining quota: with outLineTeamNum 8, getAllChildCount 6 and this group
                    // holding 2, allTeamNum is 8 - 6 + 2 = 4.
                    allTeamNum = (outLineTeamNum
                            //选中的总个数
                            - outLineTeamAdapter.getAllChildCount())
                            //该组选中的个数
                            + outLineTeams.get(pos).getList().size();
                } else {
                    allTeamNum = outLineTeamNum
                            //选中的总个数
                            - outLineTeamAdapter.getAllChildCount();
                }
                // Passes the quota, the group's full ranking and its current picks; the result
                // comes back under request code 25.
                SelectOutLineTeamActivity.startActivityForResul(mActivity, allTeamNum, cupMathTeamRankDot.getList(), outLineTeams.get(pos).getList(), 25);
            }
        });
        binding.lvOutLineTeam.setAdapter(outLineTeamAdapter);

        binding.tvOutTeamNum.setText("进入淘汰赛的球队(" + outLineTeamNum + "支球队)");
    }

    /**
     * type 1 publishes and type 2 saves a draft; the server request is sent only if the pick count
     * passes the check below.
     */
    private void saveCacheOrPublish(int type) {
        if (type == 1) {
            // Publishing needs exactly outLineTeamNum picks across all groups: with 8 required and
            // 7 picked, the user gets a toast and nothing is sent.
            if (outLineTeamAdapter.getAllChildCount() != outLineTeamNum) {
                ToastUtil.show("请选择" + outLineTeamNum + "支出线球队");
                return;
            }
        } else if (outLineTeamAdapter.getAllChildCount() <= 0) {
            return;
        }
        List<OutLineTeamRequest> list = new ArrayList<>();
        // Groups with a null pick list are skipped; the others are flattened in group order, one
        // request per picked team.
        for (int i = 0; i < outLineTeams.size(); i++) {
            if (outLineTeams.get(i).getList() != null) {

                for (int j = 0; j < outLineTeams.get(i).getList().size(); j++) {
                    OutLineTeamRequest outLineTeamRequest = new OutLineTeamRequest(matchId, outLineTeams.get(i).getList().get(j).getTeamId());
                    if (isWorldCupModel == 1) {
                        //世界杯模式，设置排名
                        outLineTeamRequest.setRanking(String.valueOf(j + 1));
                    }
                    list.add(outLineTeamRequest);
                }
            }
        }


        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        // All picks go in one JSON array string rather than as separate parameters.
        params.put("releaseOutLineTeamJson", JsonUtil.toJson(list));
        HttpUtil.getDefault(UrlService.class)
                .releaseOutLineTeam(params)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<Object>(mActivity, true) {
                    @Override
                    public void onSuccess(Object s) {
                        Intent intent = new Intent();
                        if(type == 1){
                            ToastUtil.show("发布成功");
                            intent.putExtra("isPublish", true);
                        }else{
                            ToastUtil.show("暂存成功");
                            intent.putExtra("isPublish", false);
                        }
                        // The activity closes only on success; on failure it stays open with the
                        // picks kept.
                        setResult(RESULT_OK, intent);
                        finish();

                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Intent parameter data hides the field data here. The SelectData JSON is parsed into
        // TeamRankingBean entries, which replace, not merge with, the clicked group's picks.
        if (RESULT_OK == resultCode && requestCode == 25) {
            String selectData = data.getStringExtra("SelectData");

            List<TeamRankingBean> list = JsonUtil.fromArray(selectData, TeamRankingBean.class);
            outLineTeams.get(clickPos).setList(list);
            outLineTeamAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {

        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        // Asks for the cup team list with type "1"; a null or empty reply leaves data empty, and
        // setData then shows no pages and no groups.
        params.put("type", "1");
        HttpUtil.getDefault(UrlService.class)
                .queryCupMatchTeamList(params)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<List<CupMathTeamRankDot>>(mActivity) {
                    @Override
                    public void onSuccess(List<CupMathTeamRankDot> teamRankingList) {
                        data.clear();
                        if (!StringUtil.isEmpty(teamRankingList)) {
                            data.addAll(teamRankingList);
                        }
                        setData();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    /**
     * Rebuilds the whole screen from data: pager pages, dot indicators, the group title and the
     * pick lists for every group.
     */
    private void setData() {
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {

                // Each page is inflated fresh with its own RecyclerView and adapter; the
                // empty-ranking text is always hidden.
                View view = View.inflate(mActivity, R.layout.item_base, null);
                TextView tvNoCupTeamRanking = (TextView) view.findViewById(R.id.tv_no_cup_team_ranking);
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_team_ranking);
                recyclerView.setLayoutManager(new ScrollLinearLayoutManager(mActivity));
                recyclerView.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.color_1F334C)));
                TeamRankingAdapter adapter = new TeamRankingAdapter(mActivity, data.get(position).getList());
                recyclerView.setAdapter(adapter);
                tvNoCupTeamRanking.setVisibility(View.GONE);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }


        };
        binding.vpTeamRanking.setAdapter(pagerAdapter);
        // removeAllViews keeps dots from piling up if setData runs again; each dot uses a selector
        // drawable switched through setSelected.
        if (data.size() > 1) {
            binding.llTeamRankPoint.setVisibility(View.VISIBLE);
            binding.llTeamRankPoint.removeAllViews();
            for (int i = 0; i < data.size(); i++) {
                View view = new View(mActivity);
                view.setBackgroundResource(R.drawable.selctor_team_rank_point);
                // Sizes and margins are raw pixels: each dot is 20 by 4 with a 10-pixel gap on its
                // left.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 4);
                params.setMargins(10, 0, 0, 0);
                view.setLayoutParams(params);
                binding.llTeamRankPoint.addView(view);
            }
            // The first dot is marked selected by hand, since showing page 0 at the start doesn't
            // trigger onPageSelected.
            binding.llTeamRankPoint.getChildAt(0).setSelected(true);

        } else {
            binding.llTeamRankPoint.setVisibility(View.GONE);
        }
        binding.vpTeamRanking.setCurrentItem(0);
        if (!data.isEmpty()) {
            binding.tvTeamGroup.setText(data.get(0).getGroupName());
        }


        // outLineTeams is cleared and rebuilt with copies that keep only the group name and a new
        // pick list, so changing picks leaves the rankings in data untouched.
        outLineTeams.clear();
        if (isWorldCupModel == 1) {
            //世界杯模式，取小组前两名
            for (int i = 0; i < data.size(); i++) {
                CupMathTeamRankDot cupMathTeamRankDot = data.get(i);
                CupMathTeamRankDot cupMathTeamRankDot1 = new CupMathTeamRankDot();
                cupMathTeamRankDot1.setGroupName(cupMathTeamRankDot.getGroupName());
                List<TeamRankingBean> list = new ArrayList<>();
                // World Cup mode preselects the first two entries of each group's list, or as
                // many as a smaller group holds.
                list.addAll(cupMathTeamRankDot.getList().subList(0,
                        Math.min(2, cupMathTeamRankDot.getList().size())));
                cupMathTeamRankDot1.setList(list);
                outLineTeams.add(cupMathTeamRankDot1);
            }
        } else {
            for (int i = 0; i < data.size(); i++) {
                CupMathTeamRankDot cupMathTeamRankDot = data.get(i);
                CupMathTeamRankDot cupMathTeamRankDot1 = new CupMathTeamRankDot();
                cupMathTeamRankDot1.setGroupName(cupMathTeamRankDot.getGroupName());
                List<TeamRankingBean> list = new ArrayList<>();
                for (int j = 0; j < cupMathTeamRankDot.getList().size(); j++) {
                    // Outside World Cup mode, a team is preselected only when its isStorage equals
                    // "02"; all other values leave it unpicked.
                    if (TextUtils.equals("02", cupMathTeamRankDot.getList().get(j).getIsStorage())) {
                        list.add(cupMathTeamRankDot.getList().get(j));
                    }
                }

                cupMathTeamRankDot1.setList(list);
                outLineTeams.add(cupMathTeamRankDot1);
            }
        }
        // Every group is expanded here, and the group-click listener keeps them that way.
        for (int i = 0; i < outLineTeams.size(); i++) {

            binding.lvOutLineTeam.expandGroup(i);
        }

    }
}
