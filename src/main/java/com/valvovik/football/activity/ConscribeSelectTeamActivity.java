/*
 * Lets the user pick one of their teams from a server list and hands the choice back to the caller
 * as an activity result. The caller passes the current selection through startActivityForResult;
 * initVar reads it back, and init seeds the adapter with it, so initVar must have run before init.
 * initData refills the shared data list and refreshes the adapter. The confirm menu item reads the
 * selection from the adapter and returns it under the same "selectTeam" key, and the retry action
 * on the empty or error view simply calls initData again.
 */
package com.valvovik.football.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.adapter.ConscribeSelectTeamAdapter;
import com.valvovik.football.bean.TeamBean;
import com.valvovik.football.databinding.ActivityConscribeSelectTeamBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 招兵 选择球队界面
 */
public class ConscribeSelectTeamActivity extends BaseActivity {

    private ActivityConscribeSelectTeamBinding binding;
    private ConscribeSelectTeamAdapter adapter;
    /**
     * The adapter holds this same list instance, so initData clears and refills it in place rather
     * than replacing it; a new list would no longer be seen by the adapter.
     */
    private List<TeamBean> data = new ArrayList<>();

    public static void startActivityForResult(BaseActivity mActivity,TeamBean selectTeam,int requestCode){
        Intent intent = new Intent(mActivity,ConscribeSelectTeamActivity.class);
        // The same "selectTeam" key carries the team in and the result out. A null selectTeam is
        // allowed and simply reaches the adapter as no preselection.
        intent.putExtra("selectTeam",selectTeam);
        mActivity.startActivityForResult(intent,requestCode);
    }

    private TeamBean selectTeam;

    @Override
    protected void initVar() {
        Intent intent = getIntent();
        selectTeam = (TeamBean) intent.getSerializableExtra("selectTeam");
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_conscribe_select_team);
        ToolBarUtil.getInstance(mActivity)
                .setTitle("选择球队")
                .build();

        adapter = new ConscribeSelectTeamAdapter(mActivity,data);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Seeds the adapter with the incoming team so it starts marked; this depends on selectTeam
        // already being read in initVar.
        adapter.setSelectTeam(selectTeam);
        binding.recyclerView.setAdapter(adapter);

        initEmptyOrNetErrorView(binding.getRoot(),R.id.viewStub,new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        HttpUtil.getDefault(UrlService.class).queryMyTeamList().compose(Api.handlerResult()).subscribe(new RequestCallBack<List<TeamBean>>(mActivity) {
            @Override
            public void onSuccess(List<TeamBean> teamBeans) {
                // Clearing first means a retry after an earlier load does not duplicate rows; a
                // null or empty reply leaves the list empty, and the second argument true marks
                // that as a normal empty result.
                data.clear();
                if(teamBeans != null && teamBeans.size() > 0) {
                    data.addAll(teamBeans);
                }
                adapter.notifyDataSetChanged();
                updateEmptyOrNetErrorView(data.size()>0,true);
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                // The list is not cleared on failure, so rows from an earlier successful load stay
                // visible; the second argument is false only when the code equals
                // Api.NET_ERROR_CODE, separating network errors from other failures.
                updateEmptyOrNetErrorView(data.size()>0, !TextUtils.equals(code, Api.NET_ERROR_CODE));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sure,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == R.id.sure){
            // The selection is read from the adapter, not from the selectTeam field, because the
            // adapter holds the user's current choice; with nothing chosen, the toast is shown and
            // the screen stays open.
            if(adapter.getSelectTeam() == null){
                ToastUtil.show("请选择球队");
            } else {
                Intent intent = new Intent();
                intent.putExtra("selectTeam",adapter.getSelectTeam());
                setResult(RESULT_OK,intent);
                finish();
            }
        }
        // Any other item, and the sure item after it is handled, still goes to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
