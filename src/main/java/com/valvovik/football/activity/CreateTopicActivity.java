/*
 * Creates a topic from a name and an introduction. The create button calls createTopic, which
 * trims both fields, checks that the name is not empty and has no emoji and that the introduction
 * is not empty, then sends createTopic. On success it posts the name on the default EventBus and
 * finishes; on failure the screen stays open.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.databinding.ActivityCreateTopicBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建话题: a topic name and an introduction, sent with createTopic. On success the name is
 * posted on the default EventBus as a String (the topic search screen searches it) and the
 * screen closes.
 */
public class CreateTopicActivity extends BaseActivity {

    private ActivityCreateTopicBinding binding;

    /**
     * Takes any Context, so no result is awaited by this caller.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CreateTopicActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_create_topic);
        ToolBarUtil.getInstance(mActivity).setTitle("创建话题").build();
    }

    @Override
    protected void init() {
        binding.tvCreate.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                createTopic();
            }
        });
    }

    /**
     * Nothing is loaded; the form starts empty.
     */
    @Override
    protected void initData() {

    }

    private void createTopic() {
        // Final because the success callback posts it after the request returns.
        final String name = binding.etTopicTitle.getText().toString().trim();
        String introduction = binding.etTopicIntroduce.getText().toString().trim();
        if (StringUtil.isEmpty(name)) {
            ToastUtil.show("请输入话题名称");
            return;
        }
        // Only the name is checked for emoji; the introduction is not.
        if (StringUtil.containsEmoji(name)) {
            ToastUtil.show("话题名称不能包含表情");
            return;
        }
        if (StringUtil.isEmpty(introduction)) {
            ToastUtil.show("请输入话题介绍");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("introduction", introduction);
        HttpUtil.getDefault(UrlService.class).createTopic(map)
                .compose(Api.<Object>handlerResult())
                .subscribe(new RequestCallBack<Object>(mActivity, true) {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtil.show("创建成功");
                        // The posted value is the trimmed name, as a plain String event.
                        EventBus.getDefault().post(name);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // The screen stays open with the typed text kept.
                    }
                });
    }
}
