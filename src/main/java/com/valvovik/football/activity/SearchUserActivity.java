/*
 * Searches, by name or phone, the users that the server lists for one match, and returns the user
 * the person taps to the caller. The caller starts it through the static starter with a match id.
 * initVar reads that id and inflates the binding, and init then wires the search field, the clear
 * button, the result list and the retry view on that binding, so initVar must have run first.
 * Every search goes through onSearch, which refills the shared searchData list that the adapter
 * draws. A tapped position therefore always refers to the latest results.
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
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.adapter.SearchUserAdapter;
import com.valvovik.football.bean.MatchManagePermissionBean;
import com.valvovik.football.databinding.ActivitySearchUserBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchUserActivity extends BaseActivity {
    private String matchId;
    private ActivitySearchUserBinding binding;
    private SearchUserAdapter searchAdapter;
    /**
     * The adapter is built on this same list instance, so results must be changed in place with
     * clear and addAll and then announced with notifyDataSetChanged. Assigning a new list here
     * would leave the adapter drawing the old one.
     */
    private List<MatchManagePermissionBean> searchData = new ArrayList<>();

    /**
     * The extra key "matchId" must match the one read in initVar, or the search is sent with a
     * null match id.
     */
    public static void startActivityForResult(BaseActivity activity, String matchId, int requestCode) {
        Intent intent = new Intent(activity, SearchUserActivity.class);
        intent.putExtra("matchId", matchId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initVar() {
        matchId = getIntent().getStringExtra("matchId");

        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_search_user);

        ToolBarUtil.getInstance(mActivity).setTitle("选择授权用户").build();
    }

    @Override
    protected void init() {

        // 搜索文本框 监听键盘搜索
        binding.inputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean flag = false;
                // Only the keyboard's search action is consumed. It returns true even when the
                // text is empty, so the action counts as handled. Every other action returns false
                // and gets the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searcheText = binding.inputView.getText().toString();
                    // Empty text sends no request and leaves the current results on screen.
                    if (!TextUtils.isEmpty(searcheText)) {
                        onSearch(searcheText);
                    }
                    flag = true;
                }
                return flag;
            }
        });

        // 搜索文本框 监听点击获取焦点 弹出键盘
        binding.inputView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.inputView.setFocusable(true);
                showSoftInput();
            }
        });

        // 清空文本框 点击隐藏键盘
        binding.clearView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Clearing the text does not clear searchData, so the previous results stay
                // listed.
                binding.inputView.setText("");
                hideSoftInput();
            }
        });

        // 初始化列表
        searchAdapter = new SearchUserAdapter(mActivity, searchData);
        binding.searchRvView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.searchRvView.setAdapter(searchAdapter);

        // adapter 点击事件
        searchAdapter.setOnItemViewClickListener(new SearchUserAdapter.ONItemViewClickListener() {
            @Override
            public void onItemClick(int pos) {
                // pos comes from the adapter, which draws searchData itself, so the index is valid
                // for the list as last refilled.
                MatchManagePermissionBean userBean = searchData.get(pos);
                Intent intent = new Intent();
                intent.putExtra("userBean", userBean);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        // 网络异常 或 空数据显示
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                String searcheText = binding.inputView.getText().toString();
                if (!TextUtils.isEmpty(searcheText)) {
                    onSearch(searcheText);
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * 搜索操作
     *
     * @param searcheText
     */
    private void onSearch(String searcheText) {
        Map<String, Object> map = new HashMap<>();
        map.put("matchId", matchId);
        map.put("nameOrPhone", searcheText);

        HttpUtil.getDefault(UrlService.class)
                .getMatchNotAuthUserList(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<List<MatchManagePermissionBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<MatchManagePermissionBean> beanList) {
                        // The list is cleared before refilling, so a null or empty response leaves
                        // an empty list rather than stale rows.
                        searchData.clear();
                        if (beanList != null && beanList.size() > 0) {
                            searchData.addAll(beanList);
                        }
                        searchAdapter.notifyDataSetChanged();
                        // The first argument tells the helper whether data exists. With zero
                        // results, the "nothing found" text is shown.
                        updateEmptyOrNetErrorView(searchData.size() > 0, true, "未搜索到任何内容~", 0);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // On failure searchData is left untouched. For example, if three earlier
                        // results are still listed, the first argument is true and they stay
                        // visible. The second argument is false only when the code equals
                        // NET_ERROR_CODE, which separates network errors from other failures.
                        updateEmptyOrNetErrorView(searchData.size() > 0, !TextUtils.equals(code, Api.NET_ERROR_CODE), "未搜索到任何内容~", 0);
                    }
                });
    }

    // 展示键盘
    public void showSoftInput() {
        // Focus is requested first because the input method only attaches to the focused view.
        binding.inputView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.inputView, 0);
    }

    // 隐藏键盘
    public void hideSoftInput() {
        binding.inputView.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token of the input view identifies which window's keyboard to hide. The focus
        // was cleared just before.
        imm.hideSoftInputFromWindow(binding.inputView.getWindowToken(), 0);
    }
}
