/*
 * Lets the user tick up to maxNum teams from a list and returns the ticked teams as a JSON array.
 * The starter serialises the full list and the preselected list into JSON string extras, and
 * initVar parses them back. init seeds the adapter's selection map, keyed by team id, from the
 * preselected list. Each checkbox tap toggles that team in the map, refusing to add past maxNum.
 * The confirm menu item returns the map's values under "SelectData" with RESULT_OK, or finishes
 * with no result set when nothing is selected.
 */
package com.valvovik.football.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.JsonUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.adapter.SelectOutLineTeamAddapter;
import com.valvovik.football.bean.TeamRankingBean;
import com.valvovik.football.databinding.ActivitySelectOutLineTeamBinding;

import java.util.ArrayList;
import java.util.List;

public class SelectOutLineTeamActivity extends BaseActivity {
    private SelectOutLineTeamAddapter addapter;
    private List<TeamRankingBean> data;
    private List<TeamRankingBean> selectData;
    private int maxNum;
    private ActivitySelectOutLineTeamBinding binding;

    /**
     * The lists travel as JSON strings under "TeamData" and "SelectTeamData", which initVar reads
     * back with the same keys.
     */
    public static void startActivityForResul(BaseActivity activity, int maxNum, List<TeamRankingBean> data, List<TeamRankingBean> selectData, int requestCode) {
        Intent intent = new Intent(activity, SelectOutLineTeamActivity.class);
        intent.putExtra("TeamData", JsonUtil.toJson(data));
        intent.putExtra("SelectTeamData", JsonUtil.toJson(selectData));
        intent.putExtra("maxNum", maxNum);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initVar() {
        data = JsonUtil.fromArray(getIntent().getStringExtra("TeamData"), TeamRankingBean.class);
        selectData = JsonUtil.fromArray(getIntent().getStringExtra("SelectTeamData"), TeamRankingBean.class);
        // A missing extra gives 0, and then no team can be added.
        maxNum = getIntent().getIntExtra("maxNum", 0);
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_select_out_line_team);
        ToolBarUtil.getInstance(mActivity).setTitle("选择球队").build();
        binding.rv.setLayoutManager(new LinearLayoutManager(mActivity));
        addapter = new SelectOutLineTeamAddapter(mActivity, data);
        // Preselected teams are keyed by team id, so duplicate ids collapse into one entry.
        // Preselected teams that are absent from data still count toward maxNum.
        if (!StringUtil.isEmpty(selectData)) {
            for (int i = 0; i < selectData.size(); i++) {
                addapter.getSelectData().put(selectData.get(i).getTeamId(), selectData.get(i));
            }
        }
        binding.rv.setAdapter(addapter);
        addapter.setOnClickCbItemListener(new SelectOutLineTeamAddapter.OnClickCbItemListener() {
            @Override
            public void onClickCb(int pos) {
                TeamRankingBean bean = data.get(pos);
                // A tap on a selected team removes it whatever the count. Only additions are
                // limited.
                if (addapter.getSelectData().containsKey(bean.getTeamId())) {
                    addapter.getSelectData().remove(bean.getTeamId());
                } else {
                    // Example: with maxNum 2 and two teams already selected, a third tap shows the
                    // toast and leaves the map unchanged.
                    if (addapter.getSelectData().size() < maxNum) {
                        addapter.getSelectData().put(bean.getTeamId(), bean);
                    } else {
                        ToastUtil.show("出线球队数量超过了");
                    }
                }
                // The whole list is redrawn so that every checkbox reflects the map.
                addapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sure, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.sure) {
            // An empty selection finishes without calling setResult, so the caller receives
            // RESULT_CANCELED and no data.
            if (addapter.getSelectData().size() > 0) {
                List<TeamRankingBean> selectList = new ArrayList<>();
                selectList.addAll(addapter.getSelectData().values());
                Intent intent = new Intent();
                intent.putExtra("SelectData", JsonUtil.toJson(selectList));
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

}
