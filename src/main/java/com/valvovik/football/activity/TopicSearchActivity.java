/*
 * Lets the user search topics by name, then either returns the chosen topic to the caller or opens
 * its detail screen. On start, initData requests the list with an empty query and appends the
 * results. Pressing the search key, or a String event arriving through EventBus, runs searchTopic,
 * which clears the list and requests matches for that name. Both requests fill the same data list
 * that the adapter shows. loadSeq is bumped by each request, so an initial-list reply that arrives
 * after a newer request is dropped. Clearing the input brings back the initial list. The activity
 * registers with EventBus in init and unregisters in onDestroy.
 */
package com.valvovik.football.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.adapter.TopicSearchAdapter;
import com.valvovik.football.bean.TopicBean;
import com.valvovik.football.databinding.ActivityTopicSearchBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicSearchActivity extends BaseActivity {

    /**
     * Backing list handed to the adapter. It is changed in place with clear and addAll and then
     * followed by notifyDataSetChanged, so assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<TopicBean> data = new ArrayList<>();
    private TopicSearchAdapter topicSearchAdapter;
    private ActivityTopicSearchBinding binding;
    /**
     * Last query submitted from the keyboard. It is set on the search key and reset to "" when the
     * input is cleared.
     */
    private String searcheText;
    /**
     * Taken from the "from" extra. It is null when the activity was launched through
     * startActivityForResult, and that selects the return-a-result mode in the item click.
     */
    private String from;
    /**
     * Generation counter for list requests. initData and searchTopic both increment it, and an
     * initData reply is applied only if no request started after it.
     */
    private int loadSeq;

    /**
     * Puts no "from" extra, so tapping a topic returns its name and topicId as a RESULT_OK result
     * to the caller.
     */
    public static void startActivityForResult(Activity context, int requestCode) {
        Intent intent = new Intent(context, TopicSearchActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Any non-empty from value makes a tapped topic open TopicDetailActivity, and this screen
     * stays open.
     */
    public static void startActivity(Context context, String from) {
        Intent intent = new Intent(context, TopicSearchActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        Intent intent = getIntent();
        from = intent.getStringExtra("from");
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_topic_search);
        ToolBarUtil.getInstance(this)
                .setTitle("搜索话题")
                .build();
        // Registration is needed for OnMessageEvent to receive posted strings. It is paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        topicSearchAdapter = new TopicSearchAdapter(mActivity, data);
        binding.searchRvView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.searchRvView.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_1F334C)));
        binding.searchRvView.setAdapter(topicSearchAdapter);


        topicSearchAdapter.setOnItemClickListener(new TopicSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TopicBean topicBean) {
                // An empty from means the screen was started for a result, so the picked topic is
                // sent back and the activity finishes.
                if (StringUtil.isEmpty(from)) {
                    Intent intent = new Intent();
                    intent.putExtra("name", topicBean.getName());
                    intent.putExtra("topicId", topicBean.getId());
                    TopicSearchActivity.this.setResult(Activity.RESULT_OK, intent);
                    TopicSearchActivity.this.finish();
                } else {
                    TopicDetailActivity.startActivity(mActivity, topicBean.getId(), topicBean.getCreatorId());
                }
            }
        });

        binding.tvCreateTopic.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                CreateTopicActivity.startActivity(mActivity);
            }
        });


        initSearchView();
    }


    /**
     * Called for String events posted on the default EventBus, delivered on the main thread so it
     * can touch views. A null or empty name is ignored; any other name fills the input and runs a
     * search without updating searcheText.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(String topicName) {
        if (!StringUtil.isEmpty(topicName)) {
            binding.inputView.setText(topicName);
            searchTopic(topicName);
        }
    }

    private void initSearchView() {
        binding.inputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean ret = false;
                // Searches only for the IME search action with non-empty text. Returning true
                // consumes the action; any other action falls through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && binding.inputView.getText().length() > 0) {
                    searcheText = binding.inputView.getText().toString();
                    searchTopic(searcheText);
                    ret = true;
                }
                return ret;
            }
        });

        binding.inputView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.flSearch.setBackground(getResources().getDrawable(R.drawable.bg_edittext_search_focus));
                } else {
                    binding.flSearch.setBackground(getResources().getDrawable(R.drawable.bg_edittext_search));
                }
            }
        });

        // Makes the field focusable again and opens the keyboard, because hideSoftInput cleared
        // its focus.
        binding.inputView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.inputView.setFocusable(true);
                showSoftInput();
            }
        });

        binding.clearView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Restores the start state. data is cleared first because initData appends to the
                // list instead of replacing it, and the llSearch area that searchTopic hid is
                // shown again.
                searcheText = "";
                binding.inputView.setText("");
                hideSoftInput();
                binding.llSearch.setVisibility(View.VISIBLE);
                data.clear();
                topicSearchAdapter.notifyDataSetChanged();
                initData();
            }
        });

        // Leaves the screen opening with the field unfocused and the keyboard closed.
        hideSoftInput();
    }


    /**
     * 弹出输入法
     */
    public void showSoftInput() {
        // Focus comes first because the input method shows the keyboard for the focused view.
        binding.inputView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.inputView, 0);
    }

    /**
     * 隐藏输入法
     */
    public void hideSoftInput() {
        binding.inputView.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.inputView.getWindowToken(), 0);
    }

    @Override
    protected void initData() {
        // Captures this request's generation. For example, initData takes seq 1 and the user then
        // searches, so loadSeq becomes 2; when reply 1 arrives, 1 != 2 and it returns without
        // touching the list.
        final int seq = ++loadSeq;
        // An empty name asks the server for the default topic list.
        HttpUtil.getDefault(UrlService.class).searchTopic("")
                .compose(Api.<List<TopicBean>>handlerResult())
                .subscribe(new RequestCallBack<List<TopicBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<TopicBean> topicBeans) {
                        if (seq != loadSeq) {
                            return;
                        }
                        // A null or empty reply leaves data as it is, but the adapter and the
                        // empty view are still refreshed.
                        if (!StringUtil.isEmpty(topicBeans)) {
                            data.addAll(topicBeans);
                        }
                        topicSearchAdapter.notifyDataSetChanged();
                        updateEmptyOrNetErrorView(data.size() > 0, true, "", 0);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // The second flag is false only when code equals Api.NET_ERROR_CODE, so
                        // network errors are reported apart from other failures.
                        updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE));
                    }
                });
    }

    private void searchTopic(String name) {
        // Old results disappear before the request goes out, and the increment makes any pending
        // initData reply stale so it cannot append to the new results.
        data.clear();
        loadSeq++;
        hideSoftInput();
        topicSearchAdapter.notifyDataSetChanged();
        binding.llSearch.setVisibility(View.GONE);

        HttpUtil.getDefault(UrlService.class).searchTopic(name)
                .compose(Api.<List<TopicBean>>handlerResult())
                .subscribe(new RequestCallBack<List<TopicBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<TopicBean> topicBeans) {
                        // Appends to the list that was cleared when this search started.
                        if (!StringUtil.isEmpty(topicBeans)) {
                            data.addAll(topicBeans);
                        }
                        topicSearchAdapter.notifyDataSetChanged();
                        updateEmptyOrNetErrorView(data.size() > 0, true, "", 0);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE));
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in init, so the bus stops delivering events to this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

}
