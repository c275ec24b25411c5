/*
 * Lets the user pick a field position on a pitch view and then either hands it back to the calling
 * screen or saves it to the server. Behaviour depends on isEdit. In edit mode the toolbar shows,
 * back works, and submit returns the chosen site as a result. Otherwise back is swallowed, and
 * submit posts the site, plus any height and weight, through playerAdd, caches the returned player
 * and opens MainActivity. The site field is seeded from the intent in initVar, replaced by the
 * pitch view's click callback, and read by the submit handler.
 */
package com.valvovik.football.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.bean.Place;
import com.valvovik.football.bean.PlayerInfoBean;
import com.valvovik.football.databinding.ActivityPerfectPersonPlaceBinding;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.Place11LayoutView;

import java.util.HashMap;

/**
 * 完善资料---选位置
 */
public class PerfectPersonPlaceActivity extends BaseActivity {

    private ActivityPerfectPersonPlaceBinding binding;

    /**
     * True when the screen was opened to change an existing position. It decides toolbar
     * visibility, whether back is allowed, and whether submit returns a result or calls the
     * server.
     */
    private boolean isEdit;

    private String site;//球员位置
    /**
     * Height and weight are only filled by the six-argument starter. They are null when the
     * shorter starter is used, and are then left out of the request.
     */
    private String height;
    private String weight;

    /**
     * Starter without height and weight, so both extras read back as null in initVar.
     */
    public static void startActivityForResult(BaseActivity baseActivity, boolean isEdit,
                                              String site, int requCode) {
        Intent intent = new Intent(baseActivity, PerfectPersonPlaceActivity.class);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("site", site);
        baseActivity.startActivityForResult(intent, requCode);
    }

    public static void startActivityForResult(BaseActivity baseActivity, boolean isEdit,
                                              String site, String height, String weight, int requCode) {
        Intent intent = new Intent(baseActivity, PerfectPersonPlaceActivity.class);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("site", site);
        intent.putExtra("height", height);
        intent.putExtra("weight", weight);
        baseActivity.startActivityForResult(intent, requCode);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored unless isEdit, so outside edit mode the screen can only be left by
        // submitting a position.
        if (isEdit) {
            super.onBackPressed();
        }
    }

    @Override
    protected void initVar() {
        setFlagTranslucentStatus();
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        site = getIntent().getStringExtra("site");
        height = getIntent().getStringExtra("height");
        weight = getIntent().getStringExtra("weight");
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_perfect_person_place);

        if (isEdit) {
            binding.toolbarLayout.setVisibility(View.VISIBLE);
            ToolBarUtil.getInstance(mActivity).setTitle("选择位置").build();
        } else {
            binding.toolbarLayout.setVisibility(View.GONE);
        }

        binding.setOnSubmitClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                // An empty site blocks submission in both modes.
                if (TextUtils.isEmpty(site)) {
                    ToastUtil.show("请选择一个场上位置");
                    return;
                }

                // In edit mode no request is made; the caller receives the site under the "site"
                // extra with RESULT_OK.
                if (isEdit) {
                    Intent intent = new Intent();
                    intent.putExtra("site", site);
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }

                HashMap<String, Object> map = new HashMap<>();
                map.put("site", site);
                // Height and weight are added only when non-empty, so the request carries just
                // site when they were never passed.
                if (!StringUtil.isEmpty(height)) {
                    map.put("height", height);
                }
                if (!StringUtil.isEmpty(weight)) {
                    map.put("weight", weight);
                }
                HttpUtil.getDefault(UrlService.class).playerAdd(map)
                        .compose(Api.<PlayerInfoBean>handlerResult())
                        .subscribe(new RequestCallBack<PlayerInfoBean>(mActivity, true) {
                            @Override
                            public void onSuccess(PlayerInfoBean playerInfoBean) {
                                // The returned player is cached before MainActivity is opened with
                                // 0.
                                UserInfo.updatePlayerInfo(playerInfoBean);
                                ToastUtil.show("保存成功");
                                MainActivity.startActivity(mActivity, 0);
                            }

                            // On failure nothing happens and the user stays on this screen.
                            @Override
                            public void onFailure(String code, String errorMsg) {

                            }
                        });
            }
        });

        binding.rlPlace.setOnClickPlaceListener(new Place11LayoutView.onClickPlaceListener() {
            @Override
            public void onClickPlace(Place place) {
                // The tapped place's position name replaces site, so the next submit sends it.
                site = place.getPositionName();
                setSelectSite(site);
            }
        });

        // The label and the pitch view are set from the site passed in, so an edit starts from the
        // current position.
        setSelectSite(site);

        binding.rlPlace.setSelectPlace(site);

    }

    @Override
    protected void initData() {

    }

    /**
     * The label shows the text that ConstantUtil maps from the site value, not the raw value.
     */
    private void setSelectSite(String site) {
        binding.tvPlaceType.setText(ConstantUtil.getPlayerSiteText(site));
    }
}
