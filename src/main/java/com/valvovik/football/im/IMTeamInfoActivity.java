/*
 * Shows the group-chat information screen: it inflates its layout through data binding and sets
 * the toolbar title, and it takes no extras and loads no data.
 */
package com.valvovik.football.im;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.databinding.ActivityImTeamInfoBinding;

public class IMTeamInfoActivity extends BaseActivity {
    private ActivityImTeamInfoBinding binding;
    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, IMTeamInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {

    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity,R.layout.activity_im_team_info);
        ToolBarUtil.getInstance(mActivity).setTitle("群消息").build();
    }

    @Override
    protected void initData() {

    }
}
