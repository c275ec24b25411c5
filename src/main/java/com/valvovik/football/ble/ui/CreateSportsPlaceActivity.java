/*
 * Lets the user define a sports field by reading the four corner coordinates (left far, right far,
 * left near, right near) from a connected Bluetooth LE device and posting them with a name,
 * address and grass type to the server. Pressing a corner's confirm button stores that corner in
 * index and writes the GPS query command to the device. The reply comes back as a local broadcast,
 * is parsed in displayRxData and is filed by getLonAndLat under whichever corner index names at
 * that moment. saveSportsPlace checks every field, then sends the form and returns RESULT_OK to
 * the caller when the request succeeds.
 */
package com.valvovik.football.ble.ui;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.location.LocationManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.ixreno.api.DataUtil;
import com.cjt2325.cameralibrary.util.LogUtil;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.activity.SearchSportsActivity;
import com.valvovik.football.bean.SportsBean;
import com.valvovik.football.ble.bean.LeDevice;
import com.valvovik.football.ble.util.BleConstantUtil;
import com.valvovik.football.ble.util.ByteUtil;
import com.valvovik.football.ble.util.DistanceUtils;
import com.valvovik.football.ble.util.LeProxy;
import com.valvovik.football.databinding.ActivityCreateSportsPlaceBinding;
import com.valvovik.football.util.DialogHelper;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The first device in LeProxy's connected list is the only one this screen talks to; its address
 * is read again on each onResume.
 */
public class CreateSportsPlaceActivity extends BaseActivity {
    private static final String TAG = "CreateSportsPlaceActivity";

    private static final int REQUEST_CODE_LOCATION_SETTINGS = 2;

    private ActivityCreateSportsPlaceBinding binding;
    /**
     * Zero means no grass type has been picked, which saveSportsPlace rejects; 1 and 2 follow the
     * two radio buttons set up in init.
     */
    private int typePasture = 0;// 草场类型

    /**
     * Set to 1 just before opening the device list, so a later services-discovered broadcast does
     * not also open BleConnectedOkActivity.
     */
    private int jumpType;//  1我的设备
    private String sportPlaceDetail;
    private String lonLeftFar;// 左远点经度
    private String latLeftFar; // 左远点纬度
    private String lonRightFar;// 右远点经度
    private String latRightFar;// 右远点纬度
    private String lonLeftNear;// 左近点经度
    private String latLeftNear;// 左近点纬度
    private String lonRightNear;// 右近点经度
    private String latRightNear;// 右近点纬度
    /**
     * The caller gets RESULT_OK back through its own onActivityResult once a place has been saved.
     */
    public static void startActivityForResult(BaseActivity context, int requestCode) {
        Intent intent = new Intent(context, CreateSportsPlaceActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initVar() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_sports_place);
        ToolBarUtil.getInstance(mActivity).setTitle("新建场地").build();
        // Runs before leProxy is assigned; checkGps only uses permissions and the location
        // service, so the order is harmless.
        checkGps();
        leProxy = LeProxy.getInstance();
        // Registered here and unregistered in onDestroy, so GATT and data broadcasts reach this
        // screen for its whole lifetime.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mLocalReceiver, makeFilter());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on each resume so a device connected from MyDeviceActivity shows up on return;
        // with none connected, deviceAddress keeps its last value or the initial empty string.
        connectedDevices = leProxy.getConnectedDevices();
        if (connectedDevices != null && connectedDevices.size() > 0) {
            deviceName = connectedDevices.get(0).getName();
            deviceAddress = connectedDevices.get(0).getAddress();
            binding.tvMyEquipment.setText(deviceName);
        } else {
            binding.tvMyEquipment.setText("");
        }
        // Subscribes to the same service and characteristic that sendData writes to, so the
        // device's GPS replies arrive as ACTION_DATA_AVAILABLE broadcasts.
        leProxy.enableNotification(deviceAddress, UUID.fromString(BleConstantUtil.serUuid),
                UUID.fromString(BleConstantUtil.charUuid));
    }

    /**
     * Start as empty strings rather than null, so isConnected and send receive an empty address
     * before any device is found.
     */
    private String deviceName = "";
    private String deviceAddress = "";
    private LeProxy leProxy;
    private List<BluetoothDevice> connectedDevices;

    /**
     * 权限设置
     */
    protected final String[] neededPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
    };

    /**
     * With permissions granted, only prompts when the GPS provider is off; otherwise asks for
     * permissions with request code 100, and then the GPS check is not repeated by this method.
     */
    private void checkGps() {
        if (EasyPermissions.hasPermissions(mActivity, neededPermissions)) {
            if (!isGPSOPen(mActivity)) {
                showGPSDialog();
            }
        } else {
            EasyPermissions.requestPermissions(mActivity, "请同意位置权限，否则无法定位场地", 100, neededPermissions);
        }
    }

    private void showGPSDialog() {
        DialogHelper.showSureOrCancelDialog(mActivity, "提示", "场地需定位，请打开GPS定位~",
                "去打开", "取消", new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        setLocationService();
                    }
                });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    protected void init() {
        // The help text resource contains HTML markup, so it is rendered through Html.fromHtml
        // rather than set as plain text.
        binding.tvCreatePlaceHelp.setText(Html.fromHtml(getResources().getString(R.string.ble_create_place_help)));
        binding.tvGuide.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                OperationGuideActivity.startActivity(mActivity);
            }
        });

        binding.rgPasture.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Other checked ids leave typePasture unchanged.
                switch (checkedId) {
                    case R.id.rb_tame_pasture:
                        typePasture = 1;
                        break;
                    case R.id.rb_native_pasture:
                        typePasture = 2;
                        break;
                    default:
                }
            }
        });
        // Catches a radio button already checked by the layout, because the listener only fires on
        // later changes.
        if (binding.rbTamePasture.isChecked()) {
            typePasture = 1;
        } else if (binding.rbNativePasture.isChecked()) {
            typePasture = 2;
        }

        binding.tvMyEquipment.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Connected devices go to the connected-status screen; otherwise jumpType is
                // marked before opening the device list so the services-discovered broadcast is
                // suppressed.
                if (leProxy.isConnected(deviceAddress)) {
                    BleConnectedOkActivity.startActivity(mActivity, 1);
                } else {
                    jumpType = 1;
                    MyDeviceActivity.startActivity(mActivity);
                }

            }
        });

        binding.setOnLlLeftFarClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (!leProxy.isConnected(deviceAddress)) {
                    ToastUtil.show("请先连接设备");
                } else {
                    // Each corner click opens its own button row and hides the other three, so
                    // only one corner's confirm and reset buttons are visible at a time.
                    showAndHide(binding.llBtnLeftFar, binding.llBtnRightFar, binding.llBtnLeftNear, binding.llBtnRightNear);
                }
            }
        });
        binding.setOnLlRightFarClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (!leProxy.isConnected(deviceAddress)) {
                    ToastUtil.show("请先连接设备");
                } else {
                    showAndHide(binding.llBtnRightFar, binding.llBtnLeftFar, binding.llBtnLeftNear, binding.llBtnRightNear);
                }
            }
        });
        binding.setOnLlLeftNearClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (!leProxy.isConnected(deviceAddress)) {
                    ToastUtil.show("请先连接设备");
                } else {
                    showAndHide(binding.llBtnLeftNear, binding.llBtnLeftFar, binding.llBtnRightFar, binding.llBtnRightNear);
                }
            }
        });
        binding.setOnLlRightNearClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (!leProxy.isConnected(deviceAddress)) {
                    ToastUtil.show("请先连接设备");
                } else {
                    showAndHide(binding.llBtnRightNear, binding.llBtnLeftFar, binding.llBtnRightFar, binding.llBtnLeftNear);
                }
            }
        });

        binding.setOnResetLeftFarClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Clearing to empty strings makes saveSportsPlace reject the form until this
                // corner is read again.
                lonLeftFar = "";
                latLeftFar = "";
                binding.tvLeftFarLon.setText("");
                binding.tvLeftFarLat.setText("");
            }
        });
        binding.setOnResetRightFarClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                lonRightFar = "";
                latRightFar = "";
                binding.tvRightFarLog.setText("");
                binding.tvRightFarLat.setText("");
            }
        });
        binding.setOnResetLeftNearClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                lonLeftNear = "";
                latLeftNear = "";
                binding.tvLeftNearLog.setText("");
                binding.tvLeftNearLat.setText("");
            }
        });
        binding.setOnResetRightNearClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                lonRightNear = "";
                latRightNear = "";
                binding.tvRightNearLon.setText("");
                binding.tvRightNearLat.setText("");
            }
        });

        binding.setOnSureLeftFarClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Index chooses which corner the next GPS reply fills in: 1 left far, 2 right far,
                // 3 left near, 4 right near. The reply is asynchronous, so pressing another corner
                // first sends the pending reply to the newer corner.
                index = 1;
                sendData(BleConstantUtil.mlQueryGpsLonAndLat);
            }
        });
        binding.setOnSureRightFarClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                index = 2;
                sendData(BleConstantUtil.mlQueryGpsLonAndLat);
            }
        });
        binding.setOnSureLeftNearClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                index = 3;
                sendData(BleConstantUtil.mlQueryGpsLonAndLat);
            }
        });
        binding.setOnSureRightNearClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                index = 4;
                sendData(BleConstantUtil.mlQueryGpsLonAndLat);
            }
        });

        binding.tvSportsPlace.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Request code 24 is the one onActivityResult checks for the selected sports
                // address.
                SearchSportsActivity.startActivityForResult(mActivity, 24);
            }
        });

        binding.setOnTvSaveClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                saveSportsPlace();
            }
        });
    }

    private String placeName;
    private String sportsPlace;

    /**
     * Checks stop at the first failure and show one toast: connection, name, address, grass type,
     * then the eight coordinates in corner order, and finally the shape check.
     */
    private void saveSportsPlace() {
        placeName = binding.etPlaceName.getText().toString();
        sportsPlace = binding.tvSportsPlace.getText().toString();
        if (!leProxy.isConnected(deviceAddress)) {
            ToastUtil.show("请先连接设备");
        } else if (TextUtils.isEmpty(placeName)) {
            ToastUtil.show("请输入场地名称");
        } else if (TextUtils.isEmpty(sportsPlace)) {
            ToastUtil.show("请选择地址");
        } else if (typePasture == 0) {
            ToastUtil.show("请选择草场类型");
        } else if (TextUtils.isEmpty(lonLeftFar)) {
            ToastUtil.show("左远经度不能为空");
        } else if (TextUtils.isEmpty(latLeftFar)) {
            ToastUtil.show("左远纬度不能为空");
        } else if (TextUtils.isEmpty(lonRightFar)) {
            ToastUtil.show("右远经度不能为空");
        } else if (TextUtils.isEmpty(latRightFar)) {
            ToastUtil.show("右远纬度不能为空");
        } else if (TextUtils.isEmpty(lonLeftNear)) {
            ToastUtil.show("左近经度不能为空");
        } else if (TextUtils.isEmpty(latLeftNear)) {
            ToastUtil.show("左近纬度不能为空");
        } else if (TextUtils.isEmpty(lonRightNear)) {
            ToastUtil.show("右近经度不能为空");
        } else if (TextUtils.isEmpty(latRightNear)) {
            ToastUtil.show("右近纬度不能为空");
        } else if (!DistanceUtils.algorithm(Double.valueOf(lonLeftFar), Double.valueOf(latLeftFar),
                Double.valueOf(lonRightFar), Double.valueOf(latRightFar), Double.valueOf(lonLeftNear),
                Double.valueOf(latLeftNear), Double.valueOf(lonRightNear), Double.valueOf(latRightNear))) {
            // The eight coordinates go to the shape check in corner order (left far, right far,
            // left near, right near), longitude before latitude for each corner.
            ToastUtil.show("4个定位点未能组成四边形，请检查各定位点");
        } else {
            // Coordinates are sent as the strings shown on screen; only type is sent as an int.
            Map<String, Object> map = new HashMap<>();
            map.put("name", placeName);
            map.put("place", sportsPlace);
            map.put("type", typePasture);
            map.put("leftFarLong", lonLeftFar);
            map.put("leftFarLat", latLeftFar);
            map.put("rightFarLong", lonRightFar);
            map.put("rightFarLat", latRightFar);
            map.put("leftNearLong", lonLeftNear);
            map.put("leftNearLat", latLeftNear);
            map.put("rightNearLong", lonRightNear);
            map.put("rightNearLat", latRightNear);
            HttpUtil.getDefault(UrlService.class).createSportsPlace(map).compose(Api.<Object>handlerResult())
                    .subscribe(new RequestCallBack<Object>(mActivity, true) {
                        @Override
                        public void onSuccess(Object o) {
                            // Only on success does the caller receive RESULT_OK and the screen
                            // close; on failure the form stays open with its values.
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                        }
                    });
        }

    }

    private int index;

    /**
     * The first layout is shown and the other three are set to GONE, so they take up no space.
     */
    private void showAndHide(LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, LinearLayout layout4) {
        layout1.setVisibility(View.VISIBLE);
        layout2.setVisibility(View.GONE);
        layout3.setVisibility(View.GONE);
        layout4.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 24 pairs with the SearchSportsActivity launch in init; the returned extra
        // "selectSports" is read as a SportsBean.
        if (resultCode == RESULT_OK && requestCode == 24) {
            SportsBean sportsBean = (SportsBean) data.getSerializableExtra("selectSports");
            sportPlaceDetail = sportsBean.getAddress();
            // 设置field可见
            binding.tvSportsPlace.setVisibility(View.VISIBLE);
            // 设置值
            if (StringUtil.isEmpty(sportPlaceDetail)) {
                binding.tvSportsPlace.setText("");
            } else {
                // The shown text joins the region with the detail address, and saveSportsPlace
                // later sends this combined text as place.
                binding.tvSportsPlace.setText(sportsBean.getProvinceCityArea() + StringUtil.getNullText(sportPlaceDetail));
            }
        }
        // Returning from the system location settings opened by setLocationService lands here with
        // code 2.
        if (requestCode == REQUEST_CODE_LOCATION_SETTINGS) {
            if (isGPSOPen(mActivity)) {

            }
        }
    }

    /**
     * An empty command is skipped; otherwise the hex string is converted to bytes and written
     * unencrypted to the same service and characteristic used for notifications.
     */
    private void sendData(String mlStr) {
        if (mlStr.length() > 0) {
            // Convert the hex command string to a byte array
            byte[] data = DataUtil.hexToByteArray(mlStr);
            leProxy.setEncrypt(false);
            leProxy.send(deviceAddress, UUID.fromString(BleConstantUtil.serUuid),
                    UUID.fromString(BleConstantUtil.charUuid), data);

        }
    }


    /**
     * Dispatches on the action strings added in makeFilter; a disconnect closes the screen after
     * asking LeProxy to drop the stored address.
     */
    private final BroadcastReceiver mLocalReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getStringExtra(".LeProxy.EXTRA_ADDRESS");
            final String action = intent.getAction();
            switch (action) {
                case ".LeProxy.ACTION_GATT_CONNECTED":
                    break;
                case ".LeProxy.ACTION_GATT_DISCONNECTED":
                    leProxy.disconnect(deviceAddress);
                    finish();
                    break;
                case ".LeProxy.ACTION_GATT_SERVICES_DISCOVERED":
                    // Opens the connected-status screen after service discovery unless the
                    // connection was started from the device list (jumpType 1).
                    if (jumpType != 1) {
                        BleConnectedOkActivity.startActivity(mActivity, 1);
                    }
                    break;
                case ".LeProxy.ACTION_DATA_AVAILABLE":
                    displayRxData(intent);
                    break;
                case ".LeProxy.ACTION_RSSI_AVAILABLE":
                    break;
            }
        }
    };

    /**
     * Matches only against the first connected device, so data from any other address yields null
     * and is ignored by displayRxData.
     */
    private LeDevice getDevice(String address) {
        if (connectedDevices != null && connectedDevices.size() > 0) {
            String deviceName = connectedDevices.get(0).getName();
            String deviceAddress = connectedDevices.get(0).getAddress();
            if (address.equals(deviceAddress)) {
                return new LeDevice(deviceName, deviceAddress);
            }
        }
        return null;
    }

    /**
     * Parses one notification from the device; only frames from the first connected device are
     * handled.
     */
    private void displayRxData(Intent intent) {
        String address = intent.getStringExtra(".LeProxy.EXTRA_ADDRESS");
        intent.getStringExtra(".LeProxy.EXTRA_UUID");
        byte[] data = intent.getByteArrayExtra(".LeProxy.EXTRA_DATA");
        LeDevice device = getDevice(address);
        if (device != null) {
            String dataStr = "";
            String defaultStr = DataUtil.byteArrayToHex(data);
            // The code treats defaultStr as hex byte pairs separated by spaces, so removing spaces
            // leaves two characters per byte.
            String defaultStrFormat = defaultStr.replaceAll(" ", "");
            String queryStr = ByteUtil.byteArrayToHex0x(data);
            queryStr.replaceAll(" ", ",");
            LogUtil.i(">>>>>>defaultStr=gps==" + defaultStr);
            // Forty hex characters is a 20-byte frame; frames of any other length are only logged.
            if (defaultStrFormat.length() == 40) {
                // Characters 6 to 8 of the spaceless string are the fourth byte; only the value 04
                // is parsed as coordinates.
                String typeStr = defaultStrFormat.substring(6, 8);
                if ("04".equals(typeStr)) {
                    String[] gpsInfo = defaultStr.split(" ");
                    if (gpsInfo != null) {
                        // A fifth byte of FF means the device has no fix yet, so a wait toast is
                        // shown and no corner is updated.
                        if ("FF".equals(gpsInfo[4])) {
                            ToastUtil.show("正在搜星，请稍后");
                        } else {

                            // Each coordinate is rebuilt from the hex pairs as text: two pairs
                            // before the dot and four after. For example, bytes 4 to 9 of 01 13 45
                            // 67 89 01 give "0113.45678901".
                            String longitude = gpsInfo[4] + gpsInfo[5] + "." + gpsInfo[6] + gpsInfo[7] + gpsInfo[8] + gpsInfo[9];
                            String latitude = gpsInfo[11] + gpsInfo[12] + "." + gpsInfo[13] + gpsInfo[14] + gpsInfo[15] + gpsInfo[16];
                            // Leading zeros are stripped, so "0113.45678901" becomes
                            // "113.45678901".
                            longitude = longitude.replaceAll("^(0+)", "");
                            latitude = latitude.replaceAll("^(0+)", "");
                            String eastOrWest = gpsInfo[10];
                            // A value of 01 in byte 10 makes the longitude negative; byte 17 does
                            // the same for the latitude.
                            if (TextUtils.equals("01", eastOrWest)) {
                                longitude = "-" + longitude;
                            }
                            String northOrSouth = gpsInfo[17];
                            if (TextUtils.equals("01", northOrSouth)) {
                                latitude = "-" + latitude;
                            }
                            dataStr += "\n" + "data: " + defaultStr + "-->经度：" + longitude + "-->纬度：" + latitude + '\n';
                            // Stores the pair under the corner chosen by index and shows it on
                            // screen.
                            getLonAndLat(longitude, latitude);
                        }
                    }
                }
                // The device's received text is set even when the frame is not a coordinate frame,
                // in which case it is the empty string.
                device.setRxData(dataStr);
            } else {
                LogUtil.i(TAG, "固件升级广播数据");
            }
        }
    }

    /**
     * Index values other than 1 to 4 (including the initial 0) drop the reading without changing
     * any corner.
     */
    private void getLonAndLat(String longitude, String latitude) {
        switch (index) {
            case 1:
                lonLeftFar = longitude;
                latLeftFar = latitude;
                binding.tvLeftFarLon.setText(lonLeftFar);
                binding.tvLeftFarLat.setText(latLeftFar);
                break;
            case 2:
                lonRightFar = longitude;
                latRightFar = latitude;
                binding.tvRightFarLog.setText(lonRightFar);
                binding.tvRightFarLat.setText(latRightFar);
                break;
            case 3:
                lonLeftNear = longitude;
                latLeftNear = latitude;
                binding.tvLeftNearLog.setText(lonLeftNear);
                binding.tvLeftNearLat.setText(latLeftNear);
                break;
            case 4:
                lonRightNear = longitude;
                latRightNear = latitude;
                binding.tvRightNearLon.setText(lonRightNear);
                binding.tvRightNearLat.setText(latRightNear);
                break;
        }
    }

    /**
     * These five actions match the cases handled in mLocalReceiver.
     */
    private IntentFilter makeFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(".LeProxy.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction(".LeProxy.ACTION_GATT_CONNECTED");
        intentFilter.addAction(".LeProxy.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction(".LeProxy.ACTION_RSSI_AVAILABLE");
        intentFilter.addAction(".LeProxy.ACTION_DATA_AVAILABLE");
        return intentFilter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initVar.
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mLocalReceiver);
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and a focused view has a window
        // token.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Reports only whether the GPS provider is enabled, not whether a fix is available.
     */
    public static final boolean isGPSOPen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
    }

    /**
     * 打开系统定位设置页面
     */
    private void setLocationService() {
        // Started with code 2 so onActivityResult can tell the return from settings apart from the
        // address search.
        Intent locationIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(locationIntent, REQUEST_CODE_LOCATION_SETTINGS);
    }
}
