/*
 * Shows a paged list of matches found by name. The query is sent when the keyboard's search action
 * fires, and pull-to-refresh or load-more on the refresh layout re-requests pages of that same
 * query. init wires every view listener. getData builds the request from the shared fields
 * searchText, pageNum and pageSize, then merges the results into data, which CompetitionAdapter
 * displays. pageNum must be set before getData runs: callers reset it to 1 for a fresh search or
 * raise it for the next page, and a failed load-more rolls it back.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvovik.football.R;
import com.valvovik.football.adapter.CompetitionAdapter;
import com.valvovik.football.bean.MatchBean;
import com.valvovik.football.databinding.ActivitySearchMatchBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchMatchActivity extends BaseActivity {

    /**
     * Launches the screen with no extras, because the query is typed on the screen itself.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SearchMatchActivity.class);
        context.startActivity(intent);
    }

    private ActivitySearchMatchBinding binding;

    private CompetitionAdapter competitionAdapter;

    /**
     * 1-based page index sent as pageNo; onLoadMore raises it before requesting, and a failed
     * load-more lowers it again so the same page is retried next time.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Mode flags passed to getData: REFRESH (0) replaces data and ends the refresh animation,
     * while LOAD (1) appends and ends the load-more animation.
     */
    private int REFRESH = 0;
    private int LOAD = 1;
    /**
     * Backing list shared with CompetitionAdapter; it is mutated in place and the adapter is then
     * notified, so it must not be reassigned.
     */
    private List<MatchBean> data = new ArrayList<>();

    /**
     * Holds the last submitted query, not the live text; it changes only on the search action, so
     * refresh and load-more keep searching it even after the field is cleared.
     */
    private String searchText = "";

    @Override
    protected void initVar() {

    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_search_match);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                getData(LOAD);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing before the request empties the list at once; getData clears it again on
                // success in REFRESH mode.
                data.clear();
                competitionAdapter.notifyDataSetChanged();
                pageNum = 1;
                getData(REFRESH);
            }
        });

        competitionAdapter = new CompetitionAdapter(mActivity, data);
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(
                mActivity, LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.color_000000)));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(competitionAdapter);

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // 点击搜索时进行的操作
                if (i == EditorInfo.IME_ACTION_SEARCH && binding.etSearch.getText().length() > 0) {

                    // Only the IME search action with non-empty text starts a search; the text is
                    // captured here and reused for every later page.
                    searchText = binding.etSearch.getText().toString();

                    data.clear();
                    competitionAdapter.notifyDataSetChanged();
                    pageNum = 1;
                    getData(REFRESH);
                    // Returning true consumes the action; any other action, or empty text, returns
                    // false so the editor handles it normally.
                    return true;
                }
                return false;
            }
        });

        binding.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    binding.llSearchView.setBackground(getResources().getDrawable(R.drawable.bg_edittext_search_focus));
                } else {
                    binding.llSearchView.setBackground(getResources().getDrawable(R.drawable.bg_edittext_search));
                }
            }
        });
        binding.etSearch.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Makes the field focusable so that the requestFocus inside showSoftInput can take
                // effect.
                binding.etSearch.setFocusable(true);
                showSoftInput();
            }
        });
        binding.ivSearchClear.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.etSearch.setText("");
                hideSoftInput();

                // Only the displayed list is emptied; tvTip is left as it was and no request is
                // made.
                data.clear();
                competitionAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Requests page pageNum of matches named searchText; load selects the REFRESH or LOAD handling
     * in the callbacks. The response passes through Api.handlerResult before reaching onSuccess or
     * onFailure.
     */
    private void getData(final int load) {
        Map<String, Object> map = new HashMap<>();
        map.put("matchName", searchText);
        map.put("pageNo", pageNum);
        map.put("pageSize", pageSize);
        HttpUtil.getDefault(UrlService.class).searchMatchs(map)
                .compose(Api.<List<MatchBean>>handlerResult())
                .subscribe(new RequestCallBack<List<MatchBean>>(mActivity, false) {
                    @Override
                    public void onSuccess(List<MatchBean> competitionBeans) {

                        if (load == REFRESH) {
                            data.clear();
                        }

                        // A null or empty page adds nothing, but the animation is still ended and
                        // the tip below is still updated.
                        if (competitionBeans != null && competitionBeans.size() > 0) {
                            data.addAll(competitionBeans);
                        }

                        if (load == REFRESH) {
                            binding.refreshView.finishRefresh(true);
                        } else if (load == LOAD) {
                            binding.refreshView.finishLoadMore(true);
                        }

                        competitionAdapter.notifyDataSetChanged();

                        // Load-more stays enabled only while every requested page came back full:
                        // with pageSize 10 and pageNum 2, 20 items keep it on, while 17 items turn
                        // it off.
                        binding.refreshView.setEnableLoadMore(data.size() < pageSize * pageNum ? false : true);

                        // tvTip is shown whenever the list is empty, after both success and
                        // failure.
                        if (data.size() > 0) {
                            binding.tvTip.setVisibility(View.GONE);
                        } else {
                            binding.tvTip.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                        // A failed refresh leaves data empty, since every REFRESH caller clears it
                        // first, while a failed load-more keeps the pages already shown.
                        if (load == REFRESH) {
                            binding.refreshView.finishRefresh(false);
                        } else if (load == LOAD) {
                            binding.refreshView.finishLoadMore(false);
                            pageNum--;
                        }

                        competitionAdapter.notifyDataSetChanged();

                        if (data.size() > 0) {
                            binding.tvTip.setVisibility(View.GONE);
                        } else {
                            binding.tvTip.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    protected void initData() {

    }

    /**
     * 显示软键盘，并获得输入焦点
     */
    public void showSoftInput() {
        //获得焦点
        binding.etSearch.requestFocus();
        // The field must already hold focus, requested just above, for the input method to attach
        // to it.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.etSearch, 0);
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        //清除焦点
        binding.etSearch.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
    }
}
