/*
 * Shows the position list from getPlayerPlaceList and lets the user choose positions to send back
 * to the caller. initVar reads the caller's text, and init builds the confirm button, the list and
 * an empty/error view whose retry reruns initData. Each load refills data in place, clears the
 * adapter's selection and runs preselect again. sure gathers the selected beans and finishes with
 * RESULT_OK.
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
import com.example.skn.framework.util.JsonUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.adapter.ConscribeSelectPlaceAdapter;
import com.valvovik.football.bean.PlaceConfigBean;
import com.valvovik.football.databinding.ActivityConscribeSelectPlaceBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 招兵 选择位置界面: picks up to three positions from getPlayerPlaceList. The caller's current
 * text (positions as code + value joined by "、") preselects rows; the confirmed positions go back
 * as a JSON array under "selectItems", in list order.
 */
public class ConscribeSelectPlaceActivity extends BaseActivity {

    private ActivityConscribeSelectPlaceBinding binding;
    private ConscribeSelectPlaceAdapter adapter;
    /**
     * Shared with the adapter; it is cleared and refilled in place, never replaced, so the adapter
     * keeps seeing the current list.
     */
    private List<PlaceConfigBean> data = new ArrayList<>();
    /**
     * May be null or empty when nothing was chosen before; preselect then selects nothing.
     */
    private String selectText;

    public static void startActivityForResult(BaseActivity mActivity, String selectText, int requestCode) {
        Intent intent = new Intent(mActivity, ConscribeSelectPlaceActivity.class);
        intent.putExtra("selectText", selectText);
        mActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initVar() {
        selectText = getIntent().getStringExtra("selectText");
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_conscribe_select_place);
        ToolBarUtil.getInstance(mActivity)
                .setTitle("选择位置")
                .setRight("确定")
                .setOnRightClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        sure();
                    }
                })
                .build();

        adapter = new ConscribeSelectPlaceAdapter(mActivity, data);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(adapter);

        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The retry view reloads the list and redoes the preselection.
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        HttpUtil.getDefault(UrlService.class).getPlayerPlaceList()
                .compose(Api.<List<PlaceConfigBean>>handlerResult())
                .subscribe(new RequestCallBack<List<PlaceConfigBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<PlaceConfigBean> placeConfigBeans) {
                        data.clear();
                        // Cleared on each load, because beans from an earlier load are different
                        // instances and would no longer match.
                        adapter.getSelectItems().clear();
                        if (!StringUtil.isEmpty(placeConfigBeans)) {
                            data.addAll(placeConfigBeans);
                        }
                        preselect();
                        adapter.notifyDataSetChanged();
                        updateEmptyOrNetErrorView(data.size() > 0, true);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // Whatever the list held before the failure stays on screen; the second
                        // argument is false only for the network error code.
                        updateEmptyOrNetErrorView(data.size() > 0, !TextUtils.equals(code, Api.NET_ERROR_CODE));
                    }
                });
    }

    /**
     * Selects the loaded positions named in the caller's text. The adapter's set compares by
     * instance, so the loaded beans themselves are added.
     */
    private void preselect() {
        if (TextUtils.isEmpty(selectText)) {
            return;
        }
        // Splits on the same "、" the caller joins with: "AB、CD" gives ["AB", "CD"], and a bean
        // with code "A" and value "B" matches the first.
        List<String> names = Arrays.asList(selectText.split("、"));
        for (PlaceConfigBean bean : data) {
            // Stops at three matches even if the text names more.
            if (adapter.getSelectItems().size() >= 3) {
                break;
            }
            if (names.contains(bean.getCode() + bean.getValue())) {
                adapter.getSelectItems().add(bean);
            }
        }
    }

    private void sure() {
        List<PlaceConfigBean> selectList = new ArrayList<>();
        // Walks data instead of the selection set, so the result keeps list order no matter the
        // order rows were tapped.
        for (PlaceConfigBean bean : data) {
            if (adapter.getSelectItems().contains(bean)) {
                selectList.add(bean);
            }
        }
        // Confirming with nothing selected is refused, so the caller never receives an empty list.
        if (selectList.isEmpty()) {
            ToastUtil.show("请选择位置");
            return;
        }
        Intent intent = new Intent();
        // Read back by the caller with JsonUtil.fromArray as PlaceConfigBean entries.
        intent.putExtra("selectItems", JsonUtil.toJson(selectList));
        setResult(RESULT_OK, intent);
        finish();
    }
}
