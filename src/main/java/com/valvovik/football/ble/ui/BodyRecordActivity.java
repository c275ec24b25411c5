/*
 * Shows a player's body profile: each onResume fetches player info through
 * UrlService.showPlayerInfo and fills photo, name, city, gender, weight, height, position and
 * heart rates into the binding. BMI is then computed from the height and weight text just
 * displayed. The edit and BMI-help taps open other screens, and because loading happens in
 * onResume, values changed elsewhere appear on return.
 */
package com.valvovik.football.ble.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.activity.EditPlayerInfoActivity;
import com.valvovik.football.activity.center.BmiExplainActivity;
import com.valvovik.football.bean.PlayerInfoBean;
import com.valvovik.football.databinding.ActivityBodyRecordBinding;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.math.BigDecimal;

//身体档案
public class BodyRecordActivity extends BaseActivity{

    private ActivityBodyRecordBinding binding;
    /**
     * Location ids and names from the latest fetch, overwritten on every getData.
     */
    private String cityId;
    private String provinceId ;
    private String province ;
    private String city;
    private String name;
    private int gender;
    private String site;
    private String weight;
    private String height;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BodyRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_body_record);
        ToolBarUtil.getInstance(mActivity).setTitle("身体档案").build();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init() {
        // Opens the editor; the onResume reload picks up its changes when the user comes back.
        binding.setOnTvEditClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                EditPlayerInfoActivity.startActivity(mActivity);
            }
        });

        binding.setOnBmiHelpClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BmiExplainActivity.startActivity(mActivity);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume rather than once in initData, so edits made on other screens are
        // shown.
        getData();
    }

    private void getData() {
        HttpUtil.getDefault(UrlService.class)
                .showPlayerInfo()
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<PlayerInfoBean>(mActivity, true) {
                    @Override
                    public void onSuccess(PlayerInfoBean playerInfoBean) {
                        if (playerInfoBean != null) {
                            // The photo is cropped to a circle, and both placeholder and error use
                            // ic_select_photo, so a missing photo and a failed one look the same.
                            Glide.with(mActivity).load(playerInfoBean.getPhoto()).apply(new RequestOptions().placeholder(R.drawable.ic_select_photo).error(R.drawable.ic_select_photo).transform(new CircleCrop())).into(binding.ivHead);
                            // The server's "未设置" (not set) marker is shown as blank text for name,
                            // weight, height and site.
                            if (TextUtils.equals(playerInfoBean.getName(), "未设置")) {
                                binding.tvName.setText("");
                            }else {
                                binding.tvName.setText(StringUtil.getNullText(playerInfoBean.getName()));
                            }
                            provinceId = playerInfoBean.getProvince();
                            province = playerInfoBean.getProvinceName();
                            cityId = playerInfoBean.getCity();
                            city = playerInfoBean.getCityName();
                            // The city line is written only when province and city are both
                            // non-empty and province is not the marker; otherwise the view keeps
                            // its previous text.
                            if (!(StringUtil.isEmpty(province) || TextUtils.equals("未设置",province) || StringUtil.isEmpty(city))) {
                                binding.tvCity.setText(StringUtil.getNullText(province) + "  " + StringUtil.getNullText(city));
                            }
                            // Sex 2 shows female; every other value, including 0, shows male.
                            binding.tvGender.setText((playerInfoBean.getSex() == 2) ? "女" : "男");
                            if (TextUtils.equals(playerInfoBean.getWeight(), "未设置")) {
                                binding.tvWeight.setText("");
                            }else {
                                binding.tvWeight.setText(StringUtil.getNullText(playerInfoBean.getWeight()));
                            }
                            if (TextUtils.equals(playerInfoBean.getHeight(), "未设置")) {
                                binding.tvHeight.setText("");
                            }else {
                                binding.tvHeight.setText(StringUtil.getNullText(playerInfoBean.getHeight()));
                            }

                            if (TextUtils.equals(playerInfoBean.getSite(), "未设置")) {
                                binding.tvSite.setText("");
                            }else {
                                // site is updated only when the value is set; ConstantUtil turns
                                // the stored code into display text.
                                site = playerInfoBean.getSite();
                                binding.tvSite.setText(ConstantUtil.getPlayerSiteText(site));
                            }
                            // An empty heart rate shows a bare "0" with no unit.
                            if (!TextUtils.isEmpty(playerInfoBean.getAvgHeartRate())){
                                binding.tvAverageHeartRate.setText(playerInfoBean.getAvgHeartRate()+"次/分");
                            }else {
                                binding.tvAverageHeartRate.setText("0");
                            }
                            if (!TextUtils.isEmpty(playerInfoBean.getMaxHeartRate())){
                                binding.tvMaxHeartRate.setText(playerInfoBean.getMaxHeartRate()+"次/分");
                            }else {
                                binding.tvMaxHeartRate.setText("0");
                            }

                            // BMI reads back the view text, so a blank or "未设置" value skips the
                            // calculation; any non-blank text must be a plain number for
                            // parseDouble.
                            String heightStr = binding.tvHeight.getText().toString();
                            String weightStr = binding.tvWeight.getText().toString();

                            if (!TextUtils.isEmpty(heightStr) && !TextUtils.isEmpty(weightStr)) {
                                //求BMI
                                double height = Double.parseDouble(heightStr) / 100;
                                double weight = Double.parseDouble(weightStr);
                                // Going through Double.toString keeps the decimals as written. For
                                // example, 1.75 squared is 3.0625, and 70 / 3.0625 = 22.857...
                                // rounds half-up to 22.86.
                                double heightMul = new BigDecimal(Double.toString(height)).multiply(new BigDecimal(Double.toString(height))).doubleValue();
                                double bmiValue = new BigDecimal(Double.toString(weight)).divide(new BigDecimal(Double.toString(heightMul)), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                binding.tvBmiValue.setText(String.valueOf(bmiValue));
                            }
                        }
                    }

                    // On failure nothing is updated, so the views keep the values from the last
                    // successful load.
                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }
}
