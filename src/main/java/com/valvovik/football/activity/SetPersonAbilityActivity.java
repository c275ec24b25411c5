/*
 * Loads the player's six ability values and total point budget from the server, shows them on six
 * seek bars with labels and a radar chart, and saves the edited values back. setData builds data,
 * a list of six RadarData entries in a fixed order (pass, defend, shoot, agility, constitution,
 * reflexes) that every handler and save index by position. When a drag starts,
 * onStartTrackingTouch works out how many points are left for that bar and stores the figure in
 * maxProgress. onProgressChanged then caps the bar at that limit, updates the chart and shows the
 * unspent points. Until the server data arrives, data is null, and the handlers and save do
 * nothing.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SeekBar;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.bean.PlayerAbilityBean;
import com.valvovik.football.bean.RadarData;
import com.valvovik.football.databinding.ActivitySetPersonAbilityBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetPersonAbilityActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {

    private ActivitySetPersonAbilityBinding binding;
    /**
     * Replaced with a new list each time setData runs.
     */
    private List<RadarData> data;
    /**
     * Total points the player may spread across all six abilities, taken from getMaxNumber.
     */
    private int count;
    /**
     * Upper limit for the bar currently being dragged; it starts at 100 and is recomputed at the
     * start of each touch.
     */
    private int maxProgress = 100;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SetPersonAbilityActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        // The layout is set here so that init can attach listeners to the bars.
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_set_person_ability);
        ToolBarUtil.getInstance(mActivity).setTitle("设置能力模型").build();
    }

    @Override
    protected void init() {
        // All six bars share this activity as their listener; the handlers tell them apart by
        // comparing the SeekBar reference.
        binding.seekBarPhysique.setOnSeekBarChangeListener(this);
        binding.seekBarFlexible.setOnSeekBarChangeListener(this);
        binding.seekBarShoot.setOnSeekBarChangeListener(this);
        binding.seekBarDefend.setOnSeekBarChangeListener(this);
        binding.seekBarPass.setOnSeekBarChangeListener(this);
        binding.seekBarRepair.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void initData() {
        HttpUtil.getDefault(UrlService.class)
                .showPlayerAbility()
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<PlayerAbilityBean>(mActivity) {
                    @Override
                    public void onSuccess(PlayerAbilityBean bean) {
                        if (bean != null) {
                            setData(bean);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }

    /**
     * 根据数据填充UI
     */
    private void setData(PlayerAbilityBean bean) {
        count = bean.getMaxNumber();
        binding.tvCount.setText(String.valueOf(count));
        data = new ArrayList<>();
        data.add(new RadarData("传球", bean.getPassBall()));
        data.add(new RadarData("防守", bean.getDefend()));
        data.add(new RadarData("射门", bean.getShoot()));
        data.add(new RadarData("灵活", bean.getAgility()));
        data.add(new RadarData("体格", bean.getConstitution()));
        data.add(new RadarData("扑救", bean.getReflexes()));
        // data is already assigned at this point, so each setProgress below may also call
        // onProgressChanged, which writes the same value back and refreshes the chart and
        // remaining count.
        binding.tvPass.setText(data.get(0).getPercent() + "");
        binding.seekBarPass.setProgress(data.get(0).getPercent());
        binding.tvDefend.setText(data.get(1).getPercent() + "");
        binding.seekBarDefend.setProgress(data.get(1).getPercent());
        binding.tvShoot.setText(data.get(2).getPercent() + "");
        binding.seekBarShoot.setProgress(data.get(2).getPercent());
        binding.tvFlexible.setText(data.get(3).getPercent() + "");
        binding.seekBarFlexible.setProgress(data.get(3).getPercent());
        binding.tvPhysique.setText(data.get(4).getPercent() + "");
        binding.seekBarPhysique.setProgress(data.get(4).getPercent());
        binding.tvRepair.setText(data.get(5).getPercent() + "");
        binding.seekBarRepair.setProgress(data.get(5).getPercent());
        // The chart axis scale is fixed at 100 for every ability.
        binding.radarView.setData(data, 100.0);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // ability data not loaded yet
        if (data == null) {
            return;
        }
        // Example: a budget of 300 with the other five bars totalling 260 gives a maxProgress of
        // 40. Dragging to 55 shows a toast and snaps back to 40, and the setProgress call runs
        // this method again with 40, which then updates the label and data.
        if (i > maxProgress) {
            ToastUtil.show("请注意您的可用点数仅有" + count);
            seekBar.setProgress(maxProgress);
            return;
        }
        if (seekBar == binding.seekBarPhysique) {
            binding.tvPhysique.setText(i + "");
            data.get(4).setPercent(i);
        } else if (seekBar == binding.seekBarFlexible) {
            binding.tvFlexible.setText(i + "");
            data.get(3).setPercent(i);
        } else if (seekBar == binding.seekBarShoot) {
            binding.tvShoot.setText(i + "");
            data.get(2).setPercent(i);
        } else if (seekBar == binding.seekBarDefend) {
            binding.tvDefend.setText(i + "");
            data.get(1).setPercent(i);
        } else if (seekBar == binding.seekBarPass) {
            binding.tvPass.setText(i + "");
            data.get(0).setPercent(i);
        } else if (seekBar == binding.seekBarRepair) {
            binding.tvRepair.setText(i + "");
            data.get(5).setPercent(i);
        }
        binding.radarView.setData(data, 100.0);
        // Remaining points are the budget minus the sum of all six; for example, 300 - 280 shows
        // 20.
        binding.tvCount.setText(String.valueOf(count - data.get(0).getPercent()
                - data.get(1).getPercent() - data.get(2).getPercent()
                - data.get(3).getPercent() - data.get(4).getPercent()
                - data.get(5).getPercent()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (data == null) {
            return;
        }
        // This local count shadows the field; this.count below is the budget.
        int count = 0;
        // Sums the other five abilities, skipping the index that belongs to the bar being touched.
        for (int i = 0; i < data.size(); i++) {
            if (seekBar == binding.seekBarPhysique && i == 4) {
                continue;
            } else if (seekBar == binding.seekBarFlexible && i == 3) {
                continue;
            } else if (seekBar == binding.seekBarShoot && i == 2) {
                continue;
            } else if (seekBar == binding.seekBarDefend && i == 1) {
                continue;
            } else if (seekBar == binding.seekBarPass && i == 0) {
                continue;
            } else if (seekBar == binding.seekBarRepair && i == 5) {
                continue;
            }
            count += data.get(i).getPercent();
        }
        // Example: a budget of 300 with 260 used elsewhere allows 40. If the others already reach
        // or exceed the budget, the limit is 0, so any drag above 0 snaps back.
        if (count < this.count) {
            maxProgress = this.count - count;
        } else {
            maxProgress = 0;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies the save item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            save();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 保存个人能力
     */
    private void save() {
        // Nothing is sent before the server values have loaded.
        if (data == null) {
            return;
        }
        // Each key takes the value at the fixed index that setData filled from the matching
        // getter.
        Map<String, Object> map = new HashMap<>();
        map.put("passBall", data.get(0).getPercent());
        map.put("defend", data.get(1).getPercent());
        map.put("shoot", data.get(2).getPercent());
        map.put("agility", data.get(3).getPercent());
        map.put("constitution", data.get(4).getPercent());
        map.put("reflexes", data.get(5).getPercent());
        HttpUtil.getDefault(UrlService.class)
                .playerAbilityAddOrUpdate(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<Object>(mActivity, true) {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtil.show("个人能力设置成功");
                        // The screen closes only on success; on failure it stays open with the
                        // edited values.
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }
}
