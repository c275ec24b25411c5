/*
 * Lets the user pick an opponent team and returns it to the caller through setResult under the
 * "selectTeam" extra. The team comes either from a flow of recently chosen teams stored locally or
 * from a search by name over the network. initVar reads the optional teamId and cityName extras
 * and inflates the binding, which init then wires up, and initData fills the recent-team flow. A
 * search started from the keyboard or from the retry view goes through onSearch, which refills
 * searchData, the list shared with searchAdapter. Picking a search result also saves it as a
 * recent team, while picking a recent team does not save it again.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.adapter.TeamNameAdapter;
import com.valvovik.football.bean.NearOrHotTeamBean;
import com.valvovik.football.databinding.ActivitySelectWarTeamBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.LocalDataUtils;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述： 选择约战对手
 */
public class SelectWarTeamActivity extends BaseActivity {

    private ActivitySelectWarTeamBinding binding;
    /**
     * Owned here and shown by searchAdapter; it is cleared and refilled in place so the adapter
     * keeps holding the same list reference.
     */
    private List<NearOrHotTeamBean> searchData = new ArrayList<>();
    private TeamNameAdapter searchAdapter;
    /**
     * Both stay null when the activity is started through the overload that takes only a request
     * code, and are then put into the search request as null values.
     */
    private String teamId;
    private String cityName;

    /**
     * Starts the picker with no teamId or cityName extras.
     */
    public static void startActivityForResult(BaseActivity activity, int requestCode) {
        Intent intent = new Intent(activity, SelectWarTeamActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Passes the team and city that go into the search request; the picked team arrives in the
     * fragment's onActivityResult under requestCode.
     */
    public static void startActivityForResult(BaseFragment activity, String teamId,
            String cityName, int requestCode) {
        Intent intent = new Intent(activity.getContext(), SelectWarTeamActivity.class);
        intent.putExtra("teamId", teamId);
        intent.putExtra("cityName", cityName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initVar() {
        teamId = getIntent().getStringExtra("teamId");
        cityName = getIntent().getStringExtra("cityName");
        // The content view is set here so that init can use binding straight away.
        binding = DataBindingUtil
                .setContentView(mActivity, R.layout.activity_select_war_team);
    }

    @Override
    protected void init() {
        ToolBarUtil.getInstance(mActivity)
                .setTitle("选择对手球队")
                .build();
        // Only the keyboard search action runs a query; returning false for any other action
        // leaves it to the default handling.
        binding.inputView.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            boolean result = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearch(binding.inputView.getText().toString());
                result = true;
            }
            return result;
        });
        binding.inputView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                binding.inputView.setFocusable(true);
                showSoftInput();
            }
        });
        binding.clearView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Clearing the text, hiding the keyboard and hiding the result panel is the same
                // reset that onSearch performs for empty input.
                binding.inputView.setText("");
                hideSoftInput();
                binding.llSearchView.setVisibility(View.GONE);
            }
        });
        searchAdapter = new TeamNameAdapter(mActivity, searchData);
        binding.searchRvView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.searchRvView.setAdapter(searchAdapter);
        searchAdapter.setOnItemViewClickListener(new TeamNameAdapter.ONItemViewClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes searchData, so it is only valid while the adapter shows this
                // same list.
                NearOrHotTeamBean nearOrHotTeamBean = searchData.get(position);
                // Only teams picked from search results are recorded as recent; chips from the
                // recent list finish without saving.
                LocalDataUtils.saveRecentWarTeam(nearOrHotTeamBean);
                Intent intent = new Intent();
                intent.putExtra("selectTeam", nearOrHotTeamBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Retry repeats the search with whatever text is currently in the input.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onSearch(binding.inputView.getText().toString());
            }
        });
    }

    @Override
    protected void initData() {
        // A null result from local storage is treated as no recent teams.
        List<NearOrHotTeamBean> list = LocalDataUtils.getRecentWarTeam();
        if (list == null) {
            list = new ArrayList<>();
        }
        // Removing the existing chips first keeps repeated calls from adding duplicates.
        binding.flowLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            binding.flowLayout.addView(getTextView(list.get(i)));
        }
    }

    /**
     * Builds one chip for a recent team; it is inflated without a parent, and initData adds it to
     * the flow layout.
     */
    private View getTextView(final NearOrHotTeamBean nearOrHotTeamBean) {
        View view = LayoutInflater.from(mActivity)
                .inflate(R.layout.item_select_war_team_search, null);
        ImageView iv = view.findViewById(R.id.iv);
        TextView tv = view.findViewById(R.id.tv_team_name);
        // The logo is cropped to a circle, and the default team logo is shown both while loading
        // and on error.
        Glide.with(iv.getContext())
                .load(nearOrHotTeamBean.getIcon())
                .apply(new RequestOptions()
                        .error(R.drawable.ic_team_logo)
                        .placeholder(R.drawable.ic_team_logo)
                        .circleCrop())
                .into(iv);
        tv.setText(nearOrHotTeamBean.getName());
        view.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("selectTeam", nearOrHotTeamBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        return view;
    }

    /**
     * 根据搜索的内容搜索球队
     */
    private void onSearch(String searcheText) {
        // Clearing before the request removes stale results while the new search runs, and it is
        // also why an empty query ends with no results.
        searchData.clear();
        searchAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(searcheText)) {
            binding.llSearchView.setVisibility(View.VISIBLE);
            HashMap<String, Object> map = new HashMap<>();
            // Asks for page 1 with a count of 500, so any matches beyond 500 are not fetched.
            map.put("type", 4);
            map.put("pn", 1);
            map.put("count", 500);
            map.put("teamName", searcheText);
            map.put("teamId", teamId);
            map.put("cityName", cityName);
            HttpUtil.getDefault(UrlService.class)
                    .sameCityTeamList(map).compose(Api.handlerResult())
                    .subscribe(new RequestCallBack<List<NearOrHotTeamBean>>(mActivity, false) {
                        @Override
                        public void onSuccess(List<NearOrHotTeamBean> dataList) {
                            // The response replaces the list; a null dataList leaves it empty.
                            searchData.clear();
                            if (dataList != null) {
                                searchData.addAll(dataList);
                            }
                            searchAdapter.notifyDataSetChanged();
                            // The first argument is true only when at least one team came back;
                            // with zero results it is false.
                            updateEmptyOrNetErrorView(searchData.size() > 0, true, "未搜索到球队",
                                    R.drawable.ic_empty);
                        }

                        @Override
                        public boolean isShowErrorMessage() {
                            return false;
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            searchAdapter.notifyDataSetChanged();
                            // The second argument is false only for the network-error code, so a
                            // network failure is reported differently from other failures.
                            updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE),
                                    "未搜索到球队",
                                    R.drawable.ic_empty);
                        }
                    });
        } else {
            // For an empty query nothing is sent; the input, keyboard and result panel are reset
            // instead.
            binding.inputView.setText("");
            hideSoftInput();
            binding.llSearchView.setVisibility(View.GONE);
        }
    }

    /**
     * 弹出输入法
     */
    public void showSoftInput() {
        // Focus is requested before the keyboard is shown, because the input method shows the
        // keyboard for the focused view.
        binding.inputView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.inputView, 0);
    }

    /**
     * 隐藏输入法
     */
    public void hideSoftInput() {
        // Focus is cleared first, and the keyboard is then hidden using the input's window token.
        binding.inputView.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.inputView.getWindowToken(), 0);
    }

}
