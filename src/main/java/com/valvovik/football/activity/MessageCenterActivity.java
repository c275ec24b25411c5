package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.TextView;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.bean.HomeIndexDot;
import com.valvovik.football.databinding.ActivityMessageCenterBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

/**
 * 消息中心: the four message lists (challenges, team messages, team notices, system notices), each
 * with its unread count. The counts come from the home screen and are fetched again whenever the
 * user comes back from a list.
 */
public class MessageCenterActivity extends BaseActivity {

    private ActivityMessageCenterBinding binding;
    private int warNum, teamNum, announceNum, systemNum;

    public static void startActivity(Context context, int warNum, int teamNum, int announceNum, int systemNum) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        intent.putExtra("warNum", warNum);
        intent.putExtra("teamNum", teamNum);
        intent.putExtra("announceNum", announceNum);
        intent.putExtra("systemNum", systemNum);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        warNum = getIntent().getIntExtra("warNum", 0);
        teamNum = getIntent().getIntExtra("teamNum", 0);
        announceNum = getIntent().getIntExtra("announceNum", 0);
        systemNum = getIntent().getIntExtra("systemNum", 0);
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_message_center);
        ToolBarUtil.getInstance(mActivity).setTitle("消息中心").build();
        binding.rlWarMessage.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                MessageActivity.startActivity(mActivity, MessageActivity.BEHAVIOR_WAR);
            }
        });
        binding.rlTeamMessage.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                MessageActivity.startActivity(mActivity, MessageActivity.BEHAVIOR_TEAM);
            }
        });
        binding.rlTeamAnnounce.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                MessageActivity.startAnnounceActivity(mActivity, MessageActivity.ANNOUNCE_TEAM);
            }
        });
        binding.rlTeamSystemMessage.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                MessageActivity.startAnnounceActivity(mActivity, MessageActivity.ANNOUNCE_SYSTEM);
            }
        });
    }

    @Override
    protected void initData() {
        showNums();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Opening a list marks its messages read on the server, so the counts are asked again.
        HttpUtil.getDefault(UrlService.class).getHomeIndexInfo()
                .compose(Api.<HomeIndexDot>handlerResult())
                .subscribe(new RequestCallBack<HomeIndexDot>(mActivity) {
                    @Override
                    public void onSuccess(HomeIndexDot homeIndexDot) {
                        if (homeIndexDot != null) {
                            warNum = homeIndexDot.getWarNotReadMsgNum();
                            teamNum = homeIndexDot.getTeamNotReadMsgNum();
                            announceNum = homeIndexDot.getNotReadNoticeNum();
                            systemNum = homeIndexDot.getNotReadSystemNum();
                            showNums();
                        }
                    }

                    @Override
                    public boolean isShowErrorMessage() {
                        return false;
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // The counts shown stay as they were.
                    }
                });
    }

    private void showNums() {
        showNum(binding.tvWarNum, warNum);
        showNum(binding.tvTeamNum, teamNum);
        showNum(binding.tvAnnounceNum, announceNum);
        showNum(binding.tvSystemMessageNum, systemNum);
    }

    /**
     * A count above 0 is shown, none hides the label.
     */
    private void showNum(TextView textView, int num) {
        if (num > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(num > 99 ? "99+" : String.valueOf(num));
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
