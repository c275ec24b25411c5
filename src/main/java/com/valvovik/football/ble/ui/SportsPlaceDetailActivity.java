/*
 * Shows one sports place passed in through the Intent and lets the user delete it. Both launchers
 * put the bean under the same extra key, and initVar reads it back. init then fills the labels
 * from the bean and wires the delete button. A confirmed, successful server delete returns
 * RESULT_OK to the caller and closes the screen.
 */
package com.valvovik.football.ble.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.ble.bean.SportsPlaceBean;
import com.valvovik.football.databinding.ActivitySportsPlaceDetailBinding;
import com.valvovik.football.util.DialogHelper;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

public class SportsPlaceDetailActivity extends BaseActivity {
    private ActivitySportsPlaceDetailBinding binding;


    private SportsPlaceBean sportsPlaceBean;

    /**
     * Plain launch with no result requested, so the RESULT_OK set after a delete reaches no
     * caller.
     */
    public static void startActivity(Context mActivity, SportsPlaceBean weatherBean) {
        Intent intent = new Intent(mActivity, SportsPlaceDetailActivity.class);
        intent.putExtra("portsPlaceBean", weatherBean);
        mActivity.startActivity(intent);
    }

    /**
     * Launch for callers that must learn about a delete: they get RESULT_OK for
     * classInfoRequestCode once the place is removed, and Android's default RESULT_CANCELED in any
     * other case.
     */
    public static void startActivityForResult(BaseActivity context, SportsPlaceBean classBean, int classInfoRequestCode) {
        Intent intent = new Intent(context, SportsPlaceDetailActivity.class);
        intent.putExtra("portsPlaceBean", classBean);
        context.startActivityForResult(intent, classInfoRequestCode);
    }

    @Override
    protected void initVar() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_sports_place_detail);
        ToolBarUtil.getInstance(mActivity).setTitle("场地详情").build();
        // The key must match the one both launchers use; if the extra is missing the field stays
        // null and init leaves every label empty.
        sportsPlaceBean = (SportsPlaceBean) getIntent().getSerializableExtra("portsPlaceBean");
    }

    @Override
    protected void init() {
        if (sportsPlaceBean != null) {
            binding.tvPlaceName.setText(sportsPlaceBean.getName());
            binding.tvPlaceAddress.setText(sportsPlaceBean.getPlace());
            // Only types 1 and 2 have a label; any other value keeps whatever text the layout
            // gives the view.
            if (sportsPlaceBean.getType() == 1) {
                binding.tvPlaceType.setText("人工草场");
            } else if (sportsPlaceBean.getType() == 2) {
                binding.tvPlaceType.setText("天然草场");
            }
            // The four corners are each shown as a longitude and latitude pair, copied straight
            // from the bean with no formatting.
            binding.tvLeftFarLon.setText(sportsPlaceBean.getLeftFarLong());
            binding.tvLeftFarLat.setText(sportsPlaceBean.getLeftFarLat());

            binding.tvRightFarLog.setText(sportsPlaceBean.getRightFarLong());
            binding.tvRightFarLat.setText(sportsPlaceBean.getRightFarLat());

            binding.tvLeftNearLog.setText(sportsPlaceBean.getLeftNearLong());
            binding.tvLeftNearLat.setText(sportsPlaceBean.getLeftNearLat());

            binding.tvRightNearLon.setText(sportsPlaceBean.getRightNearLong());
            binding.tvRightNearLat.setText(sportsPlaceBean.getRightNearLat());
        }
        binding.tvDelete.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Deleting takes two taps: the button only opens a confirm dialog, and only that
                // dialog's confirm action sends the request with the place id.
                DialogHelper.showSureOrCancelDialog(mActivity, "确定删除吗？", "确定", "我在想想", new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        HttpUtil.getDefault(UrlService.class)
                                .delSportsPlace(sportsPlaceBean.getId())
                                .compose(Api.handlerResult())
                                .subscribe(new RequestCallBack<Object>(mActivity, true) {
                                    @Override
                                    public void onSuccess(Object o) {
                                        // RESULT_OK must be set before finish so the caller sees
                                        // that the place is gone.
                                        setResult(RESULT_OK);
                                        finish();
                                    }

                                    @Override
                                    public void onFailure(String code, String errorMsg) {

                                    }
                                });
                    }
                });
            }
        });

    }

    /**
     * Nothing to load, because all shown data arrives with the Intent.
     */
    @Override
    protected void initData() {

    }


}
