package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.databinding.ActivityMatchRuleBinding;

/**
 * Explains the World Cup mode of a cup's schedule, which the schedule management screen links to
 * when the cup uses it: the first two of each group go through (publishing the out-line teams
 * ranks them 1 and 2), and the knockout pairs cross neighbouring groups.
 */
public class MatchRuleActivity extends BaseActivity {

    private static final String RULE = "世界杯模式赛程规则\n\n"
            + "一、小组赛\n"
            + "参赛球队分成若干小组，小组内进行比赛，按积分排出小组名次。\n\n"
            + "二、出线\n"
            + "每个小组的第一名和第二名出线，进入淘汰赛。发布出线球队时，按小组名次依次确定第一名、第二名。\n\n"
            + "三、淘汰赛对阵\n"
            + "相邻两个小组交叉对阵：A组第一对B组第二，B组第一对A组第二，C组第一对D组第二，D组第一对C组第二，以此类推。";

    private ActivityMatchRuleBinding binding;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MatchRuleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_match_rule);
        ToolBarUtil.getInstance(mActivity).setTitle("赛程规则").build();
    }

    @Override
    protected void init() {
        binding.tvRule.setText(RULE);
    }

    @Override
    protected void initData() {

    }
}
