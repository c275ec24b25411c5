/*
 * Displays a static page explaining the BMI index: initVar inflates the layout and sets the
 * toolbar title, while init and initData do nothing, so all content comes from the layout.
 */
package com.valvovik.football.activity.center;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.databinding.ActivityBmiExplainBinding;

public class BmiExplainActivity extends BaseActivity {

    private ActivityBmiExplainBinding binding;

    /**
     * Takes no extras, because the page has no data to load.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BmiExplainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_bmi_explain);
        ToolBarUtil.getInstance(mActivity).setTitle("BMI指数说明").build();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initData() {

    }
}
