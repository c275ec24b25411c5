/*
 * Serves as the hub screen for a saved Bluetooth LE device and, when Bluetooth is on and an
 * address is stored, reconnects to it automatically. It binds BleService, hands the binder to the
 * LeProxy singleton and listens for LeProxy local broadcasts. The type field steers the flow: a
 * reconnect sets it to 1, so service discovery enables notifications and sends a file query. The
 * 40-character replies are collected in indexList until a complete set arrives, and an unfinished
 * entry opens a dialog that sets type to 2. Any menu click sets type to 0, after which incoming
 * data is no longer parsed.
 */
package com.valvovik.football.ble.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.LocationManager;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.ixreno.api.DataUtil;
import com.ixreno.ble.BleService;
import com.cjt2325.cameralibrary.util.LogUtil;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.SpUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.ble.bean.LeDevice;
import com.valvovik.football.ble.util.BleConstantUtil;
import com.valvovik.football.ble.util.LeProxy;
import com.valvovik.football.databinding.ActivityBleManageBinding;
import com.valvovik.football.util.DialogHelper;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BleManageActivity extends BaseActivity {
    private static final String TAG = "BleManageActivity";
    /**
     * Created in initVar; initData attaches the click handlers through it.
     */
    ActivityBleManageBinding binding;
    /**
     * Target address for connect, enableNotification and send, and the only address getDevice
     * accepts; it is re-read from preferences in init and on the my-device click.
     */
    private String deviceAddress = "";//当前的设备的address 从sharedPreferences获取
    private String deviceName = "";//当前设备的名字
    /**
     * Matched in onActivityResult to recognise the return from the location settings screen.
     */
    private static final int REQUEST_CODE_LOCATION_SETTINGS = 2;
    private BluetoothAdapter bluetoothAdapter;
    private LeProxy leProxy;//蓝牙
    /**
     * Set to 1 only after leProxy.connect returns without throwing, and both broadcast handling
     * and displayRxData act only while it is 1.
     */
    private int type; //0,手动进入，1自动重连后查询运动索引，2已提示未结束的运动
    /**
     * A full 40-character index entry, so the substring(8, 20) used in the dialog click is always
     * in range.
     */
    private String sportIndex;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BleManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        // The data binding call also sets the activity's content view.
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_ble_manage);
        ToolBarUtil.getInstance(mActivity).setTitle("智能设备").build();
        //绑定蓝牙服务并注册广播
        leProxy = LeProxy.getInstance();
        // BIND_AUTO_CREATE starts BleService if needed; the binder reaches LeProxy later, in
        // onServiceConnected.
        bindService(new Intent(mActivity, BleService.class), connection, BIND_AUTO_CREATE);
        // Paired with the unregisterReceiver call in onDestroy; only the actions from makeFilter
        // are delivered.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(localReceiver, makeFilter());
    }

    @Override
    protected void init() {
        binding.tvInstructions.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ShowWebActivity.show(mActivity, UrlService.DeviceInstructions, "使用说明");
            }
        });
        // An empty saved address skips the automatic reconnect below.
        deviceAddress = SpUtil.getStringData(BleConstantUtil.SP_BLE_DEVICE_MAC);
        deviceName = SpUtil.getStringData(BleConstantUtil.SP_BLE_DEVICE_NAME);

        //是否获取到该蓝牙设备相关信息  然后自动重连
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // May replace the default adapter with the one from BluetoothManager, so the null check
        // comes after it.
        checkBleFeature(); //检查设备是否支持蓝牙低能耗
        if (bluetoothAdapter == null) {
            return;
        }
        // With Bluetooth off, only the settings dialog is shown and no reconnect is scheduled.
        if (!bluetoothAdapter.isEnabled()) {
            showSettingBleDialog();
        } else {
            if (!TextUtils.isEmpty(deviceAddress)) {
                // Binding is asynchronous, so the 2000 ms delay gives onServiceConnected time to
                // pass the binder to LeProxy before connect runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            leProxy.connect(deviceAddress, false);
                            // If connect throws, type is left unchanged and the exception is only
                            // printed.
                            type = 1;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 2000);
            }
        }

    }

    private void showSettingBleDialog() {
        DialogHelper.showSureOrCancelDialog(mActivity, "提示", "设备连接需使用蓝牙，请打开蓝牙~", "前往设置", "我再想想", new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
                // NEW_TASK starts the system Bluetooth settings screen in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    private void showNotEndSportDialog() {
        // Set before the dialog appears, so later notifications and service discoveries are no
        // longer treated as the reconnect query.
        type = 2;
        DialogHelper.showSureOrCancelDialog(mActivity, "检测到您有 一个未结束的运动", "进入查看", "稍后再去", new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The command is a fixed prefix, then characters 8 to 19 of the stored entry (12
                // hex digits), then 20 zeros, then the user id.
                String startSportIndex = "7F7E1106" + sportIndex.substring(8, 20) + "00000000000000000000" + UserInfo.user.getId();
                SportsRunningActivity.startActivity(mActivity, startSportIndex);
            }
        });
    }


    @Override
    protected void initData() {
        binding.setOnLlMyDeviceClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Each menu click resets type to 0, which stops the reconnect query handling in
                // the receiver and in displayRxData.
                type = 0;
                // Re-reading preferences picks up any device saved after init ran.
                deviceAddress = SpUtil.getStringData(BleConstantUtil.SP_BLE_DEVICE_MAC);
                deviceName = SpUtil.getStringData(BleConstantUtil.SP_BLE_DEVICE_NAME);
                // A connected device opens BleConnectedOkActivity with 1; otherwise
                // MyDeviceActivity opens for choosing a device.
                if (leProxy.isConnected(deviceAddress)) {  //连接上了蓝牙设备
                    BleConnectedOkActivity.startActivity(mActivity, 1);
                } else {
                    MyDeviceActivity.startActivity(mActivity);
                }
            }
        });
        //运动档案
        binding.setOnLlSportsClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                type = 0;
                SportsPersonActivity.startActivity(mActivity);
            }
        });
        //运动数据
        binding.setOnLlSportsDataClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                type = 0;
                SportsDataActivity.startActivity(mActivity);
            }
        });
        //运动场地
        binding.setOnLlSportsPlaceClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                type = 0;
                SportsPlaceActivity.startActivity(mActivity,1);
            }
        });
        //身体档案
        binding.setOnLlBodyFileClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                type = 0;
                BodyRecordActivity.startActivity(mActivity);
            }
        });

    }

    /**
     * 蓝牙广播过滤
     */
    private IntentFilter makeFilter() {
        // These action strings must match the switch labels in localReceiver exactly.
        IntentFilter filter = new IntentFilter();
        filter.addAction(".LeProxy.ACTION_GATT_CONNECTED");
        filter.addAction(".LeProxy.ACTION_GATT_DISCONNECTED");
        filter.addAction(".LeProxy.ACTION_CONNECT_ERROR");
        filter.addAction(".LeProxy.ACTION_CONNECT_TIMEOUT");
        filter.addAction(".LeProxy.ACTION_GATT_SERVICES_DISCOVERED");
        filter.addAction(".LeProxy.ACTION_DATA_AVAILABLE");
        return filter;
    }

    private final BroadcastReceiver localReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String address = intent.getStringExtra(".LeProxy.EXTRA_ADDRESS");
            switch (intent.getAction()) {
                case ".LeProxy.ACTION_GATT_CONNECTED":
                    break;
                case ".LeProxy.ACTION_GATT_DISCONNECTED":
                    // LeProxy is told to disconnect the address from the broadcast before the
                    // toast is shown.
                    leProxy.disconnect(address);
                    ToastUtil.show("断开连接 " + address);
                    break;
                case ".LeProxy.ACTION_CONNECT_ERROR":
                    break;
                case ".LeProxy.ACTION_CONNECT_TIMEOUT":
                    ToastUtil.show("连接超时" + address);
                    break;
                case ".LeProxy.ACTION_GATT_SERVICES_DISCOVERED":
                    // Only an automatic reconnect (type 1) starts the index query; a manual
                    // connection just shows the toast.
                    if (type == 1) {
                        // Notifications are enabled on the saved deviceAddress, not on the address
                        // carried by the broadcast.
                        leProxy.enableNotification(deviceAddress, UUID.fromString(BleConstantUtil.serUuid), UUID.fromString(BleConstantUtil.charUuid));
                        // Clearing first keeps entries from an earlier query out of the
                        // completeness check and the scan.
                        indexList.clear();
                        // The query command is sent 1500 ms after notifications are enabled.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //查询运动数据索引
                                sendData(BleConstantUtil.mlQueryFile);

                            }
                        }, 1500);
                    } else if (type == 2) {
                    }
                    // Shown on every service discovery, whatever the value of type.
                    ToastUtil.show("连接成功" + address);
                    break;
                case ".LeProxy.ACTION_DATA_AVAILABLE":
                    displayRxData(intent);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Holds space-free 40-character index replies in arrival order and is cleared only when
     * services are discovered with type 1.
     */
    private ArrayList<String> indexList = new ArrayList<>();

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // LeProxy's connect and send go through this binder, so calls made before this point
            // have no service to use.
            LeProxy.getInstance().setBleService(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            ToastUtil.show("onServiceDisconnected");
        }
    };

    private void sendData(String mlStr) {
        // An empty command sends nothing.
        if (mlStr.length() > 0) {
            byte[] data = DataUtil.hexToByteArray(mlStr);
            // Encryption is switched off on the shared LeProxy singleton, and the setting stays in
            // place for later sends by any caller.
            leProxy.setEncrypt(false);
            leProxy.send(deviceAddress, UUID.fromString(BleConstantUtil.serUuid), UUID.fromString(BleConstantUtil.charUuid), data);
        }
    }

    /**
     * 通知数据接收事件
     */
    private void displayRxData(Intent intent) {
        String address = intent.getStringExtra(".LeProxy.EXTRA_ADDRESS");
        intent.getStringExtra(".LeProxy.EXTRA_UUID");
        byte[] data = intent.getByteArrayExtra(".LeProxy.EXTRA_DATA");
        // Returns null unless the broadcast address equals deviceAddress, so data from other
        // devices is dropped.
        LeDevice device = getDevice(address);
        if (device != null) {
            if (type == 1) {
                String dataStr = "";
                String defaultStr = DataUtil.byteArrayToHex(data);
                // byteArrayToHex output has its spaces removed; 40 hex characters means a 20-byte
                // packet.
                String defaultStrFormat = defaultStr.replaceAll(" ", "");
                if (defaultStrFormat.length() == 40) {
                    // Characters 6 and 7 hold the fourth byte; only packets where it is "00" are
                    // handled as index entries.
                    String typeStr = defaultStrFormat.substring(6, 8);
                    dataStr += "\ndataend: " + defaultStr + "\n";
                    if ("00".equals(typeStr)) {//数据类型
                        String hfStr = defaultStrFormat.substring(8, 10);//sx头尾
                        // Packets whose fifth byte (characters 8 and 9) is "04" are not stored.
                        if (!"04".equals(hfStr)) {
                            indexList.add(defaultStrFormat);
                            dataStr += "\ndata: " + defaultStr + "\n";
                            // Characters 4 and 5 hold the third byte, and the scan runs only when
                            // its two hex digits match: "33" starts the scan, while "13" logs that
                            // the index is incomplete and waits for more packets.
                            String sizeStr = defaultStrFormat.substring(4, 6);
                            if (TextUtils.equals(sizeStr.substring(0, 1), sizeStr.substring(1, sizeStr.length()))) {
                                // The scan runs from the newest entry to the oldest.
                                for (int i = indexList.size() - 1; i >= 0; i--) {
                                    // Characters 20-21 are the eleventh byte of each stored index.
                                    // "00" marks a sport that has not ended. sportIndex holds the
                                    // last matching entry, and only one dialog is shown.
                                    String isComplete = indexList.get(i).substring(20, 22);
                                    if (TextUtils.equals("00", isComplete)) {
                                        sportIndex = indexList.get(i);
                                        showNotEndSportDialog();
                                        break;
                                    }
                                }
                            } else {
                                LogUtil.i("文件查询返回的运动数据索引不完整！");
                            }
                            LogUtil.i(">>>>>dp>data:bleManage>queryFileIndex=" + defaultStr + "\n");
                        }
                    }
                    device.setRxData(dataStr);
                } else {
                    // Notifications of any other length are only logged.
                    LogUtil.i(TAG,"固件升级广播数据");
                }
            }
        }
    }

    private LeDevice getDevice(String address) {
        // Builds a new LeDevice on each call from the saved name and address; the comparison is
        // exact and case-sensitive.
        return address.equals(deviceAddress) ? new LeDevice(deviceName, deviceAddress) : null;
    }

    /**
     * 检查设备是否支持蓝牙低能耗
     */
    private void checkBleFeature() {
        //首先保证设备具有蓝牙功能
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            // Without the BLE feature, the adapter from getDefaultAdapter is kept and only a toast
            // is shown.
            ToastUtil.show("蓝牙不支持");

        } else {
            // Initializes a Bluetooth adapter.  For API level 18 and above, get a reference to
            // BluetoothAdapter through BluetoothManager.
            final BluetoothManager bluetoothManager =
                    (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager.getAdapter();

            // Checks if Bluetooth is supported on the device.
            if (bluetoothAdapter == null) {
                ToastUtil.show("蓝牙错误，不支持");
                return;
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * 判断GPS是否开启
     *
     * @param context 上下文
     */
    public static final boolean isGPSOPen(final Context context) {
        // Checks only the GPS provider, so network-based location being on still gives false.
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gps) {
            return true;
        }
        return false;
    }

    /**
     * 打开系统定位设置页面
     */
    private void setLocationService() {
        Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The result is sent to onActivityResult with request code 2.
        startActivityForResult(locationIntent, REQUEST_CODE_LOCATION_SETTINGS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This request code is handled here and not passed to super; every other code goes to the
        // base class.
        if (requestCode == REQUEST_CODE_LOCATION_SETTINGS) {
            if (isGPSOPen(mActivity)) {
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in initVar, so no broadcasts or service callbacks reach
        // this destroyed activity.
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(localReceiver);
        unbindService(connection);
    }
}
