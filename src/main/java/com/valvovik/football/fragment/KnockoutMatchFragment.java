/*
 * Shows a cup competition's knockout stage as a server-loaded expandable list of match groups,
 * plus a fixed bracket view in world-cup mode. getInstance stores matchId, from and
 * isWorldCupModel as fragment arguments; onCreateView reads them back before init runs. init wires
 * the adapter, the pull-to-refresh listener and the list/bracket toggles, then fires the requests.
 * getData replaces the contents of the list shared with the adapter, while getAgainstData feeds
 * setAgainstData, which spreads each knockout round over numbered bracket views through
 * setItemData. A successful return from another screen with request code 34 refreshes the list
 * again.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.DataUtil;
import com.example.skn.framework.util.StringUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvovik.football.R;
import com.valvovik.football.activity.CompetitionDetailActivity;
import com.valvovik.football.adapter.CupMatchAdapter;
import com.valvovik.football.bean.CupMatchProcessBean;
import com.valvovik.football.bean.ProcessBean;
import com.valvovik.football.bean.WorldCupMatchBean;
import com.valvovik.football.databinding.FragmentKnockoutMatchBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.VerticalTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KnockoutMatchFragment extends BaseFragment {

    private FragmentKnockoutMatchBinding binding;
    /**
     * Values passed to getData to choose which refresh-layout indicator to stop when the request
     * ends; REFRESH (0) and LOAD (1) must stay distinct for that choice to work.
     */
    private int REFRESH = 0;
    private int LOAD = 1;
    private String matchId;
    /**
     * The adapter holds this same list instance, so getData must change its contents in place
     * (clear/addAll) rather than assign a new list, or the adapter would keep showing stale rows.
     */
    private List<CupMatchProcessBean> data;
    private CupMatchAdapter cupMatchAdapter;
    /**
     * Equal to 1 turns on world-cup mode, which shows the bracket toggle and loads the bracket
     * data; any other value hides them.
     */
    private int isWorldCupModel;
    /**
     * Passed to the adapter, and outside world-cup mode the top bar stays visible only when this
     * is 1.
     */
    private int from = 0;

    /**
     * Parameters go into the arguments bundle rather than fields, because Android restores
     * arguments when it recreates the fragment; onCreateView reads them from there.
     */
    public static KnockoutMatchFragment getInstance(String matchId, int from, int isWorldCupModel) {
        KnockoutMatchFragment knockoutMatchFragment = new KnockoutMatchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("matchId", matchId);
        bundle.putInt("from", from);
        bundle.putInt("isWorldCupModel", isWorldCupModel);
        knockoutMatchFragment.setArguments(bundle);
        return knockoutMatchFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_knockout_match, container, false);
        // Arguments are only set by getInstance, so the fragment must be created through it for
        // these reads to find the keys.
        matchId = getArguments().getString("matchId");
        isWorldCupModel = getArguments().getInt("isWorldCupModel");
        from = getArguments().getInt("from");
        // init must run after the three arguments are read, since it passes from to the adapter
        // and branches on isWorldCupModel.
        init();
        return binding.getRoot();
    }

    private void init() {

        binding.cbLocalTeam.setVisibility(View.GONE);
        data = new ArrayList<>();
        // The adapter is built on the empty list; rows appear only after getData fills it.
        cupMatchAdapter = new CupMatchAdapter(mActivity, data, from);
        cupMatchAdapter.setOnItemCupMatchOptionClickListener(new CupMatchAdapter.OnItemCupMatchOptionClickListener() {
            @Override
            public void onItemClick(ProcessBean processBean) {
                CompetitionDetailActivity.startActivity(mActivity, processBean.getProcessId());
            }
        });
        binding.lvGroup.setHeaderView(getLayoutInflater().inflate(R.layout.item_group_group_match_layout, binding.lvGroup, false));
        binding.lvGroup.setAdapter(cupMatchAdapter);
        // Removing the indicator, together with the group click listener that returns true to
        // consume the click, keeps every group open with no collapse arrow.
        binding.lvGroup.setGroupIndicator(null);
        binding.lvGroup.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                // 禁掉折叠
                return true;
            }
        });

        // Pull-to-refresh and load-more both re-request the full list and replace it, since
        // getData sends no page number; a load-more that returns 5 groups leaves 5 groups, not old
        // plus 5.
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData(LOAD);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(REFRESH);
            }
        });

        // Only world-cup mode requests bracket data; otherwise the toggle is hidden and the top
        // bar too, unless from is 1.
        if (isWorldCupModel == 1) {
            binding.tvAgainst.setVisibility(View.VISIBLE);
            getAgainstData();

        } else {
            binding.tvAgainst.setVisibility(View.GONE);
            if (from != 1) {
                binding.rlTop.setVisibility(View.GONE);
            }
        }

        // The two toggles swap between the bracket container and the list's refresh layout, so
        // exactly one of them is visible after either tap.
        binding.tvAgainst.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                binding.llAgainst.setVisibility(View.VISIBLE);
                binding.refresh.setVisibility(View.GONE);
            }
        });

        binding.tvList.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                binding.llAgainst.setVisibility(View.GONE);
                binding.refresh.setVisibility(View.VISIBLE);
            }
        });

        // The first load uses REFRESH so that finishRefresh, not finishLoadMore, is called when it
        // ends.
        getData(REFRESH);
    }

    private void getData(int refreshType) {

        Map<String, Object> map = new HashMap<>();
        map.put("matchId", matchId);
        // The type value is fixed at "2" for every list request from this screen.
        map.put("type", "2");
        HttpUtil.getDefault(UrlService.class).getGupMatchs(map).compose(Api.handlerResult()).subscribe(new RequestCallBack<List<CupMatchProcessBean>>(mActivity) {
            @Override
            public void onSuccess(List<CupMatchProcessBean> cupMatchProcessBeans) {

                // Clearing first makes each response replace the whole list; a null or empty
                // response leaves it empty, which shows the empty view below.
                data.clear();
                if (!StringUtil.isEmpty(cupMatchProcessBeans)) {
                    data.addAll(cupMatchProcessBeans);
                }
                cupMatchAdapter.setSortType(0);

                // Groups are expanded again after every load, because new data can change the
                // group count and collapsing is disabled.
                for (int i = 0; i < cupMatchAdapter.getGroupCount(); i++) {
                    binding.lvGroup.expandGroup(i);
                }

                if (refreshType == REFRESH) {
                    binding.refresh.finishRefresh();
                }
                if (refreshType == LOAD) {
                    binding.refresh.finishLoadMore();
                }
                // The empty view and the list are shown in turn, so exactly one is visible, based
                // on the list size after this response.
                binding.llEmpty.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
                binding.lvGroup.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                // On failure the list keeps whatever a previous load put in it, so old rows stay
                // on screen and the empty view shows only if nothing was ever loaded.
                cupMatchAdapter.notifyDataSetChanged();
                if (refreshType == REFRESH) {
                    binding.refresh.finishRefresh();
                }
                if (refreshType == LOAD) {
                    binding.refresh.finishLoadMore();
                }
                binding.llEmpty.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
                binding.lvGroup.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
            }
        });

    }

    /**
     * 世界杯专用请求
     */
    private void getAgainstData() {
        Map<String, Object> map = new HashMap<>();
        map.put("matchId", matchId);
        // Failures are ignored here, so the bracket views keep their layout defaults when this
        // request fails.
        HttpUtil.getDefault(UrlService.class).getGupMatchMaps(map).compose(Api.handlerResult()).subscribe(new RequestCallBack<WorldCupMatchBean>(mActivity) {
            @Override
            public void onSuccess(WorldCupMatchBean worldCupMatchBean) {
                //世界杯模式使用的数据
                setAgainstData(worldCupMatchBean);
            }

            @Override
            public void onFailure(String code, String errorMsg) {

            }
        });
    }

    /**
     * 赋值
     *
     * @param worldCupMatchBean
     */
    public void setAgainstData(WorldCupMatchBean worldCupMatchBean) {
        // Each round is filled only when its list has exactly as many matches as the layout has
        // slots; any other size leaves that round's views unchanged.
        if (worldCupMatchBean != null) {
            //8进
            if (worldCupMatchBean.getEighthProcessDtoList().size() == 8) {

                // Matches 0 to 3 fill the upper half of the eight-match round and 4 to 7 the lower
                // half; for example, index 4 goes into tv8Down1 and tv8Down2.
                ProcessBean process1 = worldCupMatchBean.getEighthProcessDtoList().get(0);
                setItemData(process1, binding.tv8Up1, binding.iv8Up1, binding.tv8UpRotation1, binding.tv8UpTime1, binding.tv8UpVs1, binding.tv8Up2, binding.iv8Up2);
                ProcessBean process2 = worldCupMatchBean.getEighthProcessDtoList().get(1);
                setItemData(process2, binding.tv8Up3, binding.iv8Up3, binding.tv8UpRotation2, binding.tv8UpTime2, binding.tv8UpVs2, binding.tv8Up4, binding.iv8Up4);
                ProcessBean process3 = worldCupMatchBean.getEighthProcessDtoList().get(2);
                setItemData(process3, binding.tv8Up5, binding.iv8Up5, binding.tv8UpRotation3, binding.tv8UpTime3, binding.tv8UpVs3, binding.tv8Up6, binding.iv8Up6);
                ProcessBean process4 = worldCupMatchBean.getEighthProcessDtoList().get(3);
                setItemData(process4, binding.tv8Up7, binding.iv8Up7, binding.tv8UpRotation4, binding.tv8UpTime4, binding.tv8UpVs4, binding.tv8Up8, binding.iv8Up8);
                ProcessBean process5 = worldCupMatchBean.getEighthProcessDtoList().get(4);
                setItemData(process5, binding.tv8Down1, binding.iv8Down1, binding.tv8DownRotation1, binding.tv8DownTime1, binding.tv8DownVs1, binding.tv8Down2, binding.iv8Down2);
                ProcessBean process6 = worldCupMatchBean.getEighthProcessDtoList().get(5);
                setItemData(process6, binding.tv8Down3, binding.iv8Down3, binding.tv8DownRotation2, binding.tv8DownTime2, binding.tv8DownVs2, binding.tv8Down4, binding.iv8Down4);
                ProcessBean process7 = worldCupMatchBean.getEighthProcessDtoList().get(6);
                setItemData(process7, binding.tv8Down5, binding.iv8Down5, binding.tv8DownRotation3, binding.tv8DownTime3, binding.tv8DownVs3, binding.tv8Down6, binding.iv8Down6);
                ProcessBean process8 = worldCupMatchBean.getEighthProcessDtoList().get(7);
                setItemData(process8, binding.tv8Down7, binding.iv8Down7, binding.tv8DownRotation4, binding.tv8DownTime4, binding.tv8DownVs4, binding.tv8Down8, binding.iv8Down8);
            }

            //4进
            if (worldCupMatchBean.getQuarterProcessDtoList().size() == 4) {

                // Quarter-final indices 0 and 1 go to the upper slots and 2 and 3 to the lower
                // slots.
                ProcessBean process1 = worldCupMatchBean.getQuarterProcessDtoList().get(0);
                setItemData(process1, binding.tv4Up1, binding.iv4Up1, binding.tv4UpRotation1, binding.tv4UpTime1, binding.tv4UpVs1, binding.tv4Up2, binding.iv4Up2);

                ProcessBean process2 = worldCupMatchBean.getQuarterProcessDtoList().get(1);
                setItemData(process2, binding.tv4Up3, binding.iv4Up3, binding.tv4UpRotation2, binding.tv4UpTime2, binding.tv4UpVs2, binding.tv4Up4, binding.iv4Up4);

                ProcessBean process3 = worldCupMatchBean.getQuarterProcessDtoList().get(2);
                setItemData(process3, binding.tv4Down1, binding.iv4Down1, binding.tv4DownRotation1, binding.tv4DownTime1, binding.tv4DownVs1, binding.tv4Down2, binding.iv4Down2);

                ProcessBean process4 = worldCupMatchBean.getQuarterProcessDtoList().get(3);
                setItemData(process4, binding.tv4Down3, binding.iv4Down3, binding.tv4DownRotation2, binding.tv4DownTime2, binding.tv4DownVs2, binding.tv4Down4, binding.iv4Down4);
            }

            //2进
            if (worldCupMatchBean.getSemifinalProcessDtoList().size() == 2) {
                ProcessBean process1 = worldCupMatchBean.getSemifinalProcessDtoList().get(0);
                setItemData(process1, binding.tv2Up1, binding.iv2Up1, binding.tv2UpRotation1, binding.tv2UpTime1, binding.tv2UpVs1, binding.tv2Up2, binding.iv2Up2);

                ProcessBean process2 = worldCupMatchBean.getSemifinalProcessDtoList().get(1);
                setItemData(process2, binding.tv2Down1, binding.iv2Down1, binding.tv2DownRotation1, binding.tv2DownTime1, binding.tv2DownVs1, binding.tv2Down2, binding.iv2Down2);
            }

            //季军
            ProcessBean thirdProcessDto = worldCupMatchBean.getThirdProcessDto();
            setItemData(thirdProcessDto, binding.tv1Up3, binding.iv1Up3, binding.tv1UpRotation2, binding.tv1UpTime2, binding.tv1UpVs2, binding.tv1Up4, binding.iv1Up4);

            //冠军
            ProcessBean finalsProcessDto = worldCupMatchBean.getFinalsProcessDto();
            // The final is filled inline because its score area differs: with no score it shows
            // the iv1UpVs image and hides the text, where setItemData writes "VS" text instead.
            if (finalsProcessDto != null) {
                RequestOptions requestOptions1 = new RequestOptions()
                        .transform(new CircleCrop())
                        .placeholder(R.drawable.ic_team_logo)
                        .error(R.drawable.ic_team_logo);
                binding.tv1Up1.setText(StringUtil.getNullText(finalsProcessDto.getMasterTeamName()));
                // For the final the fallback logo is chosen by an empty icon URL, whereas
                // setItemData decides by an empty team id.
                if (StringUtil.isEmpty(finalsProcessDto.getMasterTeamIcon())) {
                    Glide.with(binding.iv1Up1).load(R.drawable.ic_duizhengtu_empty_team_logo).apply(requestOptions1).into(binding.iv1Up1);
                } else {
                    Glide.with(binding.iv1Up1).load(finalsProcessDto.getMasterTeamIcon()).apply(requestOptions1).into(binding.iv1Up1);

                }
                // The match number gets the 场 suffix; a process number of 3 shows as "3场".
                binding.tv1UpRotation1.setText(finalsProcessDto.getProcessNum() + "场");
                // A missing start time shows 待定; otherwise the time string is formatted by
                // DataUtil before display.
                if (StringUtil.isEmpty(finalsProcessDto.getMatchStartTime())) {
                    binding.tv1UpTime1.setText("待定");
                } else {
                    binding.tv1UpTime1.setText(DataUtil.getTime_MM_dd_HH_mm(finalsProcessDto.getMatchStartTime()));
                }

                if (StringUtil.isEmpty(finalsProcessDto.getScore())) {
                    binding.iv1UpVs.setVisibility(View.VISIBLE);
                    binding.tv1UpVs1.setVisibility(View.GONE);
                } else {
                    binding.tv1UpVs1.setText(finalsProcessDto.getScore());
                    binding.tv1UpVs1.setVisibility(View.VISIBLE);
                    binding.iv1UpVs.setVisibility(View.GONE);
                }

                binding.tv1Up2.setText(StringUtil.getNullText(finalsProcessDto.getGuestTeamName()));
                if (StringUtil.isEmpty(finalsProcessDto.getGuestTeamIcon())) {
                    Glide.with(binding.iv1Up2).load(R.drawable.ic_duizhengtu_empty_team_logo).apply(requestOptions1).into(binding.iv1Up2);
                } else {
                    Glide.with(binding.iv1Up2).load(finalsProcessDto.getGuestTeamIcon()).apply(requestOptions1).into(binding.iv1Up2);

                }
            }

        }
    }

    /**
     * Maps one match onto one bracket slot: tv1 and iv1 take the home side's name and logo, tv2
     * the match number, tv3 the start time, tv4 the score, and tv5 and iv2 the away side; a null
     * match leaves all the views unchanged.
     */
    private void setItemData(ProcessBean process, VerticalTextView tv1, ImageView iv1, TextView tv2, TextView tv3, TextView tv4, VerticalTextView tv5, ImageView iv2) {
        if (process != null) {
            // Logos are cropped to circles, with ic_team_logo shown while loading and if loading
            // fails.
            RequestOptions requestOptions1 = new RequestOptions()
                    .transform(new CircleCrop())
                    .placeholder(R.drawable.ic_team_logo)
                    .error(R.drawable.ic_team_logo);
            tv1.setText(StringUtil.getNullText(process.getMasterTeamName()));
            // An empty home team id means the side is not yet decided, so the empty-team drawable
            // is shown instead of a fetched icon.
            if (StringUtil.isEmpty(process.getMasterTeamId())) {
                Glide.with(iv1).load(R.drawable.ic_duizhengtu_empty_team_logo).apply(requestOptions1).into(iv1);
            } else {
                Glide.with(iv1).load(process.getMasterTeamIcon()).apply(requestOptions1).into(iv1);
            }
            tv2.setText(process.getProcessNum() + "场");
            if (StringUtil.isEmpty(process.getMatchStartTime())) {
                tv3.setText("待定");
            } else {
                tv3.setText(DataUtil.getTime_MM_dd_HH_mm(process.getMatchStartTime()));
            }

            if (StringUtil.isEmpty(process.getScore())) {
                // With no score yet the slot reads VS; once a score exists it replaces that text.
                tv4.setText("VS");
            } else {
                tv4.setText(process.getScore());
            }

            tv5.setText(StringUtil.getNullText(process.getGuestTeamName()));

            // The away side follows the same rule: an empty team id gets the empty-team drawable.
            if (StringUtil.isEmpty(process.getGuestTeamId())) {
                Glide.with(iv2).load(R.drawable.ic_duizhengtu_empty_team_logo).apply(requestOptions1).into(iv2);
            } else {
                Glide.with(iv2).load(process.getGuestTeamIcon()).apply(requestOptions1).into(iv2);

            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 34 reloads; autoRefresh starts the pull-to-refresh
        // animation, which calls onRefresh and so getData(REFRESH).
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 34) {
                binding.refresh.autoRefresh();
            }
        }
    }
}
