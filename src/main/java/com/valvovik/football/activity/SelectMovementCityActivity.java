/*
 * Lets the user pick either the city found by a one-shot AMap location fix or the option to hide
 * the city, and returns province and city to the caller. init builds the location client, then
 * starts it if every permission in neededPermissions is held, or asks for them otherwise.
 * onPermissionsGranted starts the client after a grant, and onPermissionsDenied swaps the city row
 * for the no-location text. The location listener fills the city row and saves city, province,
 * address and coordinates through SpUtil, and the city row's click reads province and city back
 * from SpUtil. onDestroy stops and releases the client.
 */
package com.valvovik.football.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.SpUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.databinding.ActivitySelectMovementCityBinding;
import com.valvovik.football.util.CityUtils;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SelectMovementCityActivity extends BaseActivity {

    /**
     * Created in initLocation and later started from init or onPermissionsGranted, so initLocation
     * has to run before either of them.
     */
    private AMapLocationClient mLocationClient;
    /**
     * hasPermissions checks the whole array, so missing any single entry, the storage and
     * phone-state ones included, leads to a permission request instead of a fix.
     */
    protected final String[] neededPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
    };
    //判断显示 定位城市
    private int showCityFlag = 2;
    private ActivitySelectMovementCityBinding binding;

    /**
     * A flag of 1 marks the located-city row as chosen, and any other value marks the hide-city
     * row.
     */
    public static void startActivityForResult(Activity context, int showCityFlag, int requestCode) {
        Intent intent = new Intent(context, SelectMovementCityActivity.class);
        intent.putExtra("showCityFlag", showCityFlag);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initVar() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_select_movement_city);
        ToolBarUtil.getInstance(mActivity).setTitle("所在城市").build();
        // getInt returns 0 when the key is absent, which falls into the hide-city branch below.
        showCityFlag = getIntent().getExtras().getInt("showCityFlag");
    }

    @Override
    protected void init() {
        // Must precede the startLocation calls here and in onPermissionsGranted, which both use
        // mLocationClient.
        initLocation();
        if (EasyPermissions.hasPermissions(this, neededPermissions)) {
            // With GPS off, the city row is hidden up front, but location is still started. A
            // later successful fix with a city shows the row again.
            if (!CityUtils.isGPSOPen(mActivity)) {
                binding.llCity.setVisibility(View.GONE);
                binding.tvNoLocationService.setVisibility(View.VISIBLE);
            }
            mLocationClient.startLocation();
        } else {
            //第二个参数是申请理由 ,第三个参数是请求码
            EasyPermissions.requestPermissions(this, "请同意定位相关权限，否则无法定位成功", 10, neededPermissions);
        }
        if (showCityFlag == 1) {
            binding.ivHideCity.setVisibility(View.GONE);
            binding.ivCity.setVisibility(View.VISIBLE);
        } else {
            binding.ivHideCity.setVisibility(View.VISIBLE);
            binding.ivCity.setVisibility(View.GONE);
        }
        binding.llCity.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent();
                // Sends the province and city the listener last saved through SpUtil, not values
                // taken from the text on screen.
                intent.putExtra("province", SpUtil.getStringData("province"));
                intent.putExtra("city", SpUtil.getStringData("city"));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        binding.llHideCity.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent();
                // Empty strings are the result for the hide-city choice.
                intent.putExtra("province", "");
                intent.putExtra("city", "");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        mLocationClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        // One fix only, so the listener normally fires once per start.
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // Only error code 0 is handled. Any other code, or a null location, leaves the
                    // views as they are.
                    if (aMapLocation.getErrorCode() == 0) {
                        if (StringUtil.isEmpty(aMapLocation.getCity())) {
                            binding.tvNoLocationService.setVisibility(View.VISIBLE);
                            binding.llCity.setVisibility(View.GONE);
                        } else {
                            binding.llCity.setVisibility(View.VISIBLE);
                            binding.tvNoLocationService.setVisibility(View.GONE);
                            // When province and city are equal, the name is shown once. Otherwise
                            // both are joined by a space: province "A" with city "B" shows "A B".
                            if (TextUtils.equals(aMapLocation.getProvince(), aMapLocation.getCity())) {
                                binding.tvCity.setText(aMapLocation.getCity());
                            } else {
                                binding.tvCity.setText(aMapLocation.getProvince() + " " + aMapLocation.getCity());
                            }
                            SpUtil.setData("city", aMapLocation.getCity());
                            SpUtil.setData("province", aMapLocation.getProvince());
                            SpUtil.setData("address", aMapLocation.getAddress());
                            // Latitude and longitude are doubles, narrowed to float before
                            // storing, so some precision is lost.
                            SpUtil.setData("latitude", (float) aMapLocation.getLatitude());
                            SpUtil.setData("longitude", (float) aMapLocation.getLongitude());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 10 is the request code passed to requestPermissions in init, so grants for other codes
        // do not start location.
        if (requestCode == 10) {
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Runs for any denial, without checking the request code.
        binding.llCity.setVisibility(View.GONE);
        binding.tvNoLocationService.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // The null check covers the activity being destroyed before initLocation created the
        // client.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

}
