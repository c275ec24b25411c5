package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.databinding.ActivityMessageReceiveBinding;
import com.valvovik.football.fragment.MessageReceiveFragment;

/**
 * Who has read a team notice (queryType 1), an activity (2) or a challenge schedule (3): one
 * MessageReceiveFragment per tab, "已读" (kind 1) and "未读" (kind 2), each tab showing its count
 * once its list has loaded.
 */
public class MessageReceiveActivity extends BaseActivity {

    /**
     * Tab titles, in the order of the kinds 1 and 2 the fragments query.
     */
    private static final String[] TITLES = {"已读", "未读"};

    private ActivityMessageReceiveBinding binding;
    private int queryType;
    private String messageId;
    private String teamId;

    /**
     * @param queryType 1 a team notice (messageId is its message id), otherwise an activity or a
     *                  schedule (messageId is that id)
     */
    public static void startActivity(Context context, int queryType, String messageId, String teamId) {
        Intent intent = new Intent(context, MessageReceiveActivity.class);
        intent.putExtra("queryType", queryType);
        intent.putExtra("messageId", messageId);
        intent.putExtra("teamId", teamId);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        queryType = getIntent().getIntExtra("queryType", 1);
        messageId = getIntent().getStringExtra("messageId");
        teamId = getIntent().getStringExtra("teamId");
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_message_receive);
        ToolBarUtil.getInstance(mActivity).setTitle("接收情况").build();
        for (String title : TITLES) {
            binding.tabCommonView.addTab(title);
        }
        binding.tabCommonView.setItemSelected(0);
        binding.tabCommonView.setOnTabCommonClickListener(position -> binding.vpPager.setCurrentItem(position));
        binding.vpPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Page 0 lists kind 1 (read), page 1 kind 2 (unread).
                return MessageReceiveFragment.getInstance(messageId, teamId, queryType, position + 1);
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }
        });
        binding.vpPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.tabCommonView.setItemSelected(position);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Called by a tab's fragment with its kind (1 read, 2 unread) and the number of players it
     * lists; the count is shown beside that tab's title.
     */
    public void setReadMsgNum(int messageSort, int num) {
        int position = messageSort - 1;
        if (position >= 0 && position < TITLES.length) {
            binding.tabCommonView.setItemText(position, TITLES[position], String.valueOf(num));
        }
    }
}
