/*
 * Shows a help screen: it titles the toolbar, then fills the step-three text view from a string
 * resource parsed as HTML.
 */
package com.valvovik.football.ble.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.Html;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.databinding.ActivityOperationiGuideBinding;

public class OperationGuideActivity extends BaseActivity {

    private ActivityOperationiGuideBinding binding;

    /**
     * Starts the guide with a plain intent and no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, OperationGuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_operationi_guide);
        ToolBarUtil.getInstance(mActivity).setTitle("操作指南").build();
    }

    @Override
    protected void init() {
        // Html.fromHtml turns the markup in the resource into styled text, so the tags are not
        // shown as raw characters.
        binding.tvStep3.setText(Html.fromHtml(getResources().getString(R.string.ble_operation_help)));
    }

    @Override
    protected void initData() {

    }
}
