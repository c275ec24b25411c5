/*
 * Searches history matches of one type page by page and returns the name of the tapped match as
 * the activity result. init wires pull-to-refresh, load-more, the search box, the clear button and
 * item clicks, then issues the first query. Every path goes through onSearch, which builds the
 * request from the shared pageNum, searcheText and matchType and appends replies to searchData.
 * searchSeq numbers each REFRESH query, so replies to a superseded search are not added. A failed
 * load-more rolls pageNum back so that the same page is asked for again.
 */
package com.valvovik.football.activity;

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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvovik.football.R;
import com.valvovik.football.adapter.ContactMatchAdapter;
import com.valvovik.football.bean.MatchBean;
import com.valvovik.football.databinding.ActivityContactMatchBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactMatchActivity extends BaseActivity {

    private ActivityContactMatchBinding binding;
    private List<MatchBean> searchData = new ArrayList<>();
    private ContactMatchAdapter searchAdapter;
    /**
     * One-based page index, sent as "pageNo"; refresh, search and clear reset it to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * REFRESH and LOAD are the two values of onSearch's type argument and decide which
     * refresh-layout finish call is made.
     */
    private int REFRESH = 0;
    private int LOAD = 1;
    /**
     * Bumped by each REFRESH query and reused as-is by LOAD. Example: the first load sends seq 1,
     * and a search sends seq 2; when the late reply to seq 1 arrives, 1 != 2 and its rows are
     * dropped.
     */
    private int searchSeq;

    public static void startActivityForResult(BaseActivity mActivity,int matchType,int requestCode){
        Intent intent = new Intent(mActivity,ContactMatchActivity.class);
        intent.putExtra("type",matchType);
        mActivity.startActivityForResult(intent,requestCode);
    }

    private int matchType;

    @Override
    protected void initVar() {
        Intent intent = getIntent();
        // Falls back to type 2 when the launcher sent no "type" extra.
        matchType = intent.getIntExtra("type",2);
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_contact_match);
        ToolBarUtil.getInstance(mActivity).setTitle("关联历史赛事").build();
        initEmptyOrNetErrorView(binding.getRoot(),R.id.viewStub,new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Retry goes through autoRefresh, so it takes the same clear-and-reload path as a
                // manual pull in onRefresh.
                binding.refreshView.autoRefresh();
            }
        });
        binding.refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number moves forward before the request and is rolled back on failure.
                pageNum++;
                onSearch(LOAD);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared and the page reset before asking for page 1, so the new
                // first page replaces the old rows instead of being appended after them.
                searchData.clear();
                searchAdapter.notifyDataSetChanged();
                pageNum=1;
                onSearch(REFRESH);
            }
        });
        searchAdapter = new ContactMatchAdapter(mActivity,searchData);
        binding.searchRvView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.searchRvView.addItemDecoration(new RecycleViewDivider(
                mActivity,0,2,getResources().getColor(R.color.color_1F334C)));
        binding.searchRvView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new ContactMatchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                Intent intent = new Intent();
                // pos indexes searchData directly; only the match name is returned, under
                // "matchName".
                intent.putExtra("matchName",searchData.get(pos).getMatchName());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        initSearchView();
        // The first query runs with searcheText still null, so no "matchName" filter is sent and
        // all matches of matchType are listed.
        onSearch(REFRESH);
    }

    /**
     * Holds the active filter; null or empty means onSearch sends no name filter.
     */
    private String searcheText;

    @Override
    protected void initData() {

    }

    private void initSearchView() {
        binding.inputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action with non-empty text starts a search. Returning
                // true consumes that action even if StringUtil.isEmpty then rejects the text and
                // no query is sent.
                if(actionId == EditorInfo.IME_ACTION_SEARCH && binding.inputView.getText().length() > 0){
                    searcheText = binding.inputView.getText().toString();
                    if(!StringUtil.isEmpty(searcheText)) {
                        searchData.clear();
                        searchAdapter.notifyDataSetChanged();
                        pageNum = 1;
                        onSearch(REFRESH);
                    }
                    return true;
                }
                return false;
            }
        });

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
                // Resetting the filter to empty before reloading makes the REFRESH query
                // unfiltered again.
                searcheText = "";
                binding.inputView.setText("");
                hideSoftInput();
                searchData.clear();
                searchAdapter.notifyDataSetChanged();
                pageNum=1;
                onSearch(REFRESH);
            }
        });
        // Starts with the keyboard hidden and the input unfocused.
        hideSoftInput();
    }

    /**
     * type: REFRESH 刷新, LOAD 加载更多
     */
    private void onSearch(int type){
        // Only REFRESH takes a new number, so a load-more reply still matches as long as no new
        // search has started since.
        final int seq = type == REFRESH ? ++searchSeq : searchSeq;
        HashMap<String,Object> map = new HashMap<>();
        map.put("pageNo",pageNum);
        map.put("pageSize",pageSize);
        if(!StringUtil.isEmpty(searcheText)) {
            map.put("matchName", searcheText);
        }
        map.put("type",matchType);
        HttpUtil.getDefault(UrlService.class).searchHistoryMatch(map).compose(Api.handlerResult())
                .subscribe(new RequestCallBack<List<MatchBean>>(mActivity,false) {
                    @Override
                    public void onSuccess(List<MatchBean> teamBeans) {
                        if(teamBeans != null && seq == searchSeq){
                            searchData.addAll(teamBeans);
                            // Load-more stays on only after a full page. With pageSize 10, a page
                            // of 10 keeps it on and a page of 7 turns it off. A null list, or a
                            // reply to a request sent before the latest refresh or search, is not
                            // added and leaves the flag as it was.
                            binding.refreshView.setEnableLoadMore(teamBeans.size() >= pageSize);
                        }
                        // The finish calls run even for a stale or null reply, so the refresh or
                        // load-more indicator always stops.
                        if(type == REFRESH){
                            binding.refreshView.finishRefresh(true);
                        } else if(type == LOAD){
                            binding.refreshView.finishLoadMore(true);
                        }
                        searchAdapter.notifyDataSetChanged();
                        // The empty view uses the message and icon given here whenever searchData
                        // ends up empty.
                        updateEmptyOrNetErrorView(searchData.size() > 0,true,"未搜索到赛事", R.drawable.ic_empty);
                    }

                    @Override
                    public boolean isShowErrorMessage() {
                        return false;
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // Failure does not check seq, so a late failure of an old query still
                        // updates the empty or error view for the current list.
                        if(type == REFRESH){
                            binding.refreshView.finishRefresh(true);
                        } else if(type == LOAD){
                            // Undoes the increment made in onLoadMore. Example: loading page 3
                            // fails, pageNum drops back to 2, and the next load-more asks for page
                            // 3 again.
                            pageNum--;
                            binding.refreshView.finishLoadMore(true);
                        }
                        searchAdapter.notifyDataSetChanged();
                        updateEmptyOrNetErrorView(searchData.size() > 0, !TextUtils.equals(code, Api.NET_ERROR_CODE),"未搜索到赛事", R.drawable.ic_empty);
                    }
                });
    }


    /**
     * 弹出键盘
     */
    public void showSoftInput() {
        // Focus is requested first because the soft keyboard is shown for the focused view.
        binding.inputView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.inputView, 0);
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftInput() {
        // Focus is cleared before hiding, using the input's window token to address the keyboard.
        binding.inputView.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(
                binding.inputView.getWindowToken(), 0);
    }
}
