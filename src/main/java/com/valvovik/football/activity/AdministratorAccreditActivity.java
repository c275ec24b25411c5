/*
 * Lists the managers of one match with their permissions, loaded from getMatchManageUserList in
 * initData. The toolbar button and each row's change option open the grant screen for a result,
 * and a RESULT_OK return reloads the list. The delete option confirms first, then calls
 * deleteMatchAuthUser and reloads as well. The adapter holds the same list object as this
 * activity, which refills it in place instead of replacing it.
 */
package com.valvovik.football.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.adapter.MatchManagePermissionAdapter;
import com.valvovik.football.bean.MatchManagePermissionBean;
import com.valvovik.football.databinding.ActivityAdministratorAccreditBinding;
import com.valvovik.football.util.DialogHelper;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 管理员授权: lists the users who may manage one match with their permissions; grants are added
 * and changed on AddAndChangeAccreditActivity, and removed here after a confirmation.
 */
public class AdministratorAccreditActivity extends BaseActivity {

    /**
     * Shared by add and change, so either one returning RESULT_OK leads to a reload.
     */
    private static final int REQUEST_CODE_ACCREDIT = 0x47;

    private ActivityAdministratorAccreditBinding binding;
    private MatchManagePermissionAdapter adapter;
    /**
     * Handed to the adapter in init; it is only cleared and refilled, never replaced, so the
     * adapter keeps seeing current rows.
     */
    private List<MatchManagePermissionBean> data = new ArrayList<>();
    private String matchId;

    public static void startActivity(BaseActivity activity, String matchId) {
        Intent intent = new Intent(activity, AdministratorAccreditActivity.class);
        intent.putExtra("matchId", matchId);
        activity.startActivity(intent);
    }

    @Override
    protected void initVar() {
        matchId = getIntent().getStringExtra("matchId");
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_administrator_accredit);
        ToolBarUtil.getInstance(mActivity)
                .setTitle("管理员授权")
                .setRight("添加")
                .setOnRightClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // A null bean opens the grant screen in add mode.
                        AddAndChangeAccreditActivity.startActivityForResult(mActivity, matchId, null, REQUEST_CODE_ACCREDIT);
                    }
                })
                .build();
        // Tapping the empty or error view runs the same load again.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                initData();
            }
        });
        adapter = new MatchManagePermissionAdapter(mActivity, data);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemOptionsClickListener(new MatchManagePermissionAdapter.OnItemOptionsClickListener() {
            @Override
            public void change(MatchManagePermissionBean bean) {
                AddAndChangeAccreditActivity.startActivityForResult(mActivity, matchId, bean, REQUEST_CODE_ACCREDIT);
            }

            @Override
            public void delete(MatchManagePermissionBean bean) {
                DialogHelper.showSureOrCancelDialog(mActivity, "确定删除该管理员吗？", "确定", "取消", new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        deleteUser(bean);
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        // Also called after a delete and after a grant is saved, so every reload goes through this
        // one request.
        HttpUtil.getDefault(UrlService.class).getMatchManageUserList(matchId)
                .compose(Api.<List<MatchManagePermissionBean>>handlerResult())
                .subscribe(new RequestCallBack<List<MatchManagePermissionBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<MatchManagePermissionBean> beans) {
                        // Cleared before refilling, so a null response shows an empty list rather
                        // than old rows.
                        data.clear();
                        if (beans != null) {
                            data.addAll(beans);
                        }
                        adapter.notifyDataSetChanged();
                        // Passes whether any rows exist, together with the text for an empty list.
                        updateEmptyOrNetErrorView(data.size() > 0, true, "还没有授权任何管理员", 0);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // A failure keeps whatever rows are already loaded; the second argument is
                        // false only for Api.NET_ERROR_CODE, so a network failure is told apart
                        // from other errors.
                        updateEmptyOrNetErrorView(data.size() > 0, !TextUtils.equals(code, Api.NET_ERROR_CODE));
                    }
                });
    }

    /**
     * Takes the user's management rights on this match away, then reloads the list.
     */
    private void deleteUser(MatchManagePermissionBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("matchId", matchId);
        // The grant to remove is named by matchId together with the row's user id, sent as
        // authUserId.
        map.put("authUserId", bean.getUserId());
        HttpUtil.getDefault(UrlService.class).deleteMatchAuthUser(map)
                .compose(Api.<Object>handlerResult())
                .subscribe(new RequestCallBack<Object>(mActivity, true) {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtil.show("删除成功");
                        // Reloads from the server rather than removing the row locally, so the
                        // list shows what the server now holds.
                        initData();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled returns change nothing.
        if (requestCode == REQUEST_CODE_ACCREDIT && resultCode == RESULT_OK) {
            initData();
        }
    }
}
