/*
 * Shows the status of the first Bluetooth LE device reported as connected, saves it as a known
 * device, and asks it for battery level and firmware version. init reads the device from LeProxy,
 * turns on notifications and registers a local receiver. initData sends the power query after 1.5
 * s and the version query after 2.5 s. Replies arrive as ACTION_DATA_AVAILABLE broadcasts, which
 * displayRxData parses into the battery views or into hardwareType and hardwareVersion. A version
 * reply triggers checkVersion, whose server answer sets the shared hardware field and decides
 * whether the upgrade row is enabled, while a GATT disconnect broadcast closes the connection and
 * finishes the screen.
 */
package com.valvovik.football.ble.ui;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.ixreno.api.DataUtil;
import com.cjt2325.cameralibrary.util.LogUtil;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.dialog.DialogUtil;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.SpUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.ble.bean.HardwareVerBean;
import com.valvovik.football.ble.bean.LeDevice;
import com.valvovik.football.ble.bean.MyDevice;
import com.valvovik.football.ble.util.BleConstantUtil;
import com.valvovik.football.ble.util.ByteUtil;
import com.valvovik.football.ble.util.LeProxy;
import com.valvovik.football.databinding.ActivityBleConnectedOkBinding;
import com.valvovik.football.util.DialogHelper;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.LocalDataUtils;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class BleConnectedOkActivity extends BaseActivity {

    private static final String TAG = "BleConnectedOkActivity";
    /**
     * Name and address of the first connected device, read once in init; the notification setup,
     * every send, the upgrade launch and the disconnect all use this address.
     */
    private String deviceName;
    private String deviceAddress;
    /**
     * Snapshot taken in init and never refreshed; getDevice matches incoming data only against its
     * first entry.
     */
    private List<BluetoothDevice> connectedDevices;
    private LeProxy leProxy;
    private ActivityBleConnectedOkBinding binding;
    /**
     * Set only by a successful checkVersion answer; while it is null, taps on the upgrade row do
     * nothing.
     */
    private HardwareVerBean hardware;
    /**
     * A value of 1 gives plain back navigation; 0, the default when the extra is absent, makes
     * back open the device management screen.
     */
    private int jumpType;
    /**
     * Both start empty and are filled from a version reply packet; checkVersion sends hardwareType
     * to the server and compareVersion parses hardwareVersion.
     */
    private String hardwareType = "";
    private String hardwareVersion = "";

    /**
     * Starts the screen without the extra, so jumpType reads as 0.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BleConnectedOkActivity.class);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, int jumpType) {
        Intent intent = new Intent(context, BleConnectedOkActivity.class);
        intent.putExtra("jumpType", jumpType);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_ble_connected_ok);
        ToolBarUtil.getInstance(mActivity).setTitle("我的设备").build();
        jumpType = getIntent().getIntExtra("jumpType", 0);
    }

    @Override
    protected void init() {
        leProxy = LeProxy.getInstance();
        connectedDevices = leProxy.getConnectedDevices();
        // Only the first connected device is used; with none, name and address stay null and the
        // two text views keep their layout text.
        if (connectedDevices != null && connectedDevices.size() > 0) {
            deviceName = connectedDevices.get(0).getName();
            deviceAddress = connectedDevices.get(0).getAddress();
            if (!TextUtils.isEmpty(deviceName)) {
                binding.tvDeviceName.setText(deviceName);
            }
            if (!TextUtils.isEmpty(deviceAddress)) {
                binding.tvDeviceAddress.setText(deviceAddress);
            }
        }
        //存储已连接的设备
        if (!TextUtils.isEmpty(deviceAddress) && !TextUtils.isEmpty(deviceName)) {
            SpUtil.setData(BleConstantUtil.SP_BLE_DEVICE_MAC, deviceAddress);
            SpUtil.setData(BleConstantUtil.SP_BLE_DEVICE_NAME, deviceName);
            MyDevice myDevice = new MyDevice(deviceAddress, deviceName);
            LocalDataUtils.saveMyBleDevices(myDevice);
        }
        // Notifications on this service and characteristic deliver the device's replies as
        // ACTION_DATA_AVAILABLE broadcasts, which displayRxData handles.
        leProxy.enableNotification(deviceAddress, UUID.fromString(BleConstantUtil.serUuid),
                UUID.fromString(BleConstantUtil.charUuid));
        // Paired with the unregister in onDestroy.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mLocalReceiver, makeFilter());

        binding.rlUpgrade.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // hardware is set only after a version reply and a successful server check, so
                // earlier taps are ignored.
                if (hardware != null) {
                    BleOadUpgradeActivity.startActivity(mActivity,
                            hardware,
                            hardwareType,
                            hardwareVersion,
                            deviceAddress);
                }
            }
        });
        //同步数据
        binding.setOnTvSyncDataClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                SportsDataActivity.startActivity(mActivity);
            }
        });
        //断开连接
        binding.setOnTvDisconnectClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showDisconnectDialog();
            }
        });
    }

    /**
     * Confirming only asks LeProxy to disconnect; the screen closes when the
     * ACTION_GATT_DISCONNECTED broadcast reaches mLocalReceiver.
     */
    private void showDisconnectDialog() {
        DialogHelper.showSureOrCancelDialog(mActivity, "确定要断开吗？", "确定", "取消",
                new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        leProxy.disconnect(deviceAddress);
                    }
                });
    }

    @Override
    protected void initData() {
        // The loading dialog is dismissed by a checkVersion callback, by a disconnect, by a
        // connection error or by a connect timeout. If no version reply ever arrives, it stays up.
        DialogUtil.showLoading(mActivity);
        // Both queries are delayed from this call and run on the main thread, the power query
        // first and the version query one second later; both go through sendData to the same
        // characteristic.
        Observable.timer(1500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        sendData(BleConstantUtil.mlQueryPower);
                    }
                });

        Observable.timer(2500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        sendData(BleConstantUtil.mlQueryHardwareVersion);
                    }
                });

    }

    /**
     * Asks the server for the newest firmware for hardwareType and compares it with
     * hardwareVersion from the device; every callback cancels the loading dialog shown in
     * initData.
     */
    private void checkVersion() {
        HttpUtil.getDefault(UrlService.class).upgradeHardware(hardwareType)
                .compose(Api.<HardwareVerBean>handlerResult())
                .subscribe(new RequestCallBack<HardwareVerBean>(mActivity) {
                    @Override
                    public void onSuccess(HardwareVerBean hardwareVerBean) {
                        DialogUtil.cancel();
                        // A null answer cancels the dialog but leaves the upgrade views as they
                        // were.
                        if (hardwareVerBean != null) {
                            hardware = hardwareVerBean;
                            if (!TextUtils.isEmpty(hardwareVerBean.getVersion())) {

                                //比较版本号
                                // The upgrade row is enabled only when the server version is
                                // strictly greater; an equal version counts as up to date.
                                if (compareVersion(hardwareVerBean.getVersion(), hardwareVersion) > 0) {
                                    binding.ivNew.setVisibility(View.VISIBLE);
                                    binding.ivArrow.setVisibility(View.VISIBLE);
                                    binding.rlUpgrade.setEnabled(true);
                                } else {
                                    ToastUtil.show("已经是最新版本");
                                    binding.ivNew.setVisibility(View.GONE);
                                    binding.ivArrow.setVisibility(View.INVISIBLE);
                                    binding.rlUpgrade.setEnabled(false);
                                }
                            } else {
                                // The server gave no version to compare, so the upgrade row is
                                // hidden and disabled.
                                binding.ivNew.setVisibility(View.GONE);
                                binding.ivArrow.setVisibility(View.INVISIBLE);
                                binding.rlUpgrade.setEnabled(false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        DialogUtil.cancel();
                        // A failed request gives the same result as having no newer version: the
                        // row is hidden and disabled.
                        binding.ivNew.setVisibility(View.GONE);
                        binding.ivArrow.setVisibility(View.INVISIBLE);
                        binding.rlUpgrade.setEnabled(false);
                    }
                });
    }

    /**
     * Compares dot-separated integer versions part by part, treating missing parts of the shorter
     * one as 0. It returns 1 if a is newer, -1 if b is newer and 0 if they are equal. Example:
     * "1.2.10" against "1.2.9" first differs at the third part, 10 > 9, so 1; "1.2" against
     * "1.2.0" gives 0. Every part must parse as an int, otherwise Integer.parseInt throws
     * NumberFormatException; an empty input string also throws.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p > q ? 1 : -1;
            }
        }
        return 0;
    }

    /**
     * An empty command string sends nothing. Otherwise the hex command becomes bytes and is
     * written to the same service and characteristic that notifications were enabled on.
     */
    private void sendData(String mlStr) {
        if (mlStr.length() > 0) {
            byte[] data = DataUtil.hexToByteArray(mlStr);
            // Encryption is switched off on the proxy before every write, so these queries always
            // go out unencrypted.
            leProxy.setEncrypt(false);
            leProxy.send(deviceAddress, UUID.fromString(BleConstantUtil.serUuid),
                    UUID.fromString(BleConstantUtil.charUuid), data);
        }
    }

    /**
     * Returns a new LeDevice only when address matches the first device from the init snapshot;
     * any other address gives null, and displayRxData then ignores the data.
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
     * Closes the GATT client for the address if the proxy still holds one; synchronized on this
     * activity.
     */
    public synchronized void close(String address) {
        if (leProxy.getBluetoothGatt(address) != null) {
            leProxy.getBluetoothGatt(address).close();
        }
    }

    /**
     * Parses a notification payload. After the hex conversion and removal of spaces, only
     * 40-character payloads are handled, and hex characters 6 to 8 select the type. Type "03"
     * carries the device number at 8 to 10 and three version parts at 10 to 16; type "02" carries
     * the battery level at 8 to 10.
     */
    private void displayRxData(Intent intent) {
        String address = intent.getStringExtra(".LeProxy.EXTRA_ADDRESS");
        intent.getStringExtra(".LeProxy.EXTRA_UUID");
        byte[] data = intent.getByteArrayExtra(".LeProxy.EXTRA_DATA");
        LeDevice device = getDevice(address);
        if (device != null) {
            String dataStr = "";
            String appendStr = "";
            String defaultStr = DataUtil.byteArrayToHex(data);
            String defaultStrFormat = defaultStr.replaceAll(" ", "");
            String queryStr = ByteUtil.byteArrayToHex0x(data);
            queryStr.replaceAll(" ", ",");

            // Payloads of any other length are only logged.
            if (defaultStrFormat.length() == 40) {
                String typeStr = defaultStrFormat.substring(6, 8);
                if ("03".equals(typeStr)) {
                    String index = defaultStrFormat.substring(8, 10);
                    String verHigh = defaultStrFormat.substring(10, 12);
                    String verMid = defaultStrFormat.substring(12, 14);
                    String verLow = defaultStrFormat.substring(14, 16);
                    dataStr = dataStr + "\ndata: " + defaultStr + "-->设备号："
                            + ByteUtil.getHexToTen(index)
                            + "-->固件版本：" + ByteUtil.getHexToTen(verHigh)
                            + "." + ByteUtil.getHexToTen(verMid)
                            + "." + ByteUtil.getHexToTen(verLow) + '\n';
                    appendStr =
                            "\ndata: " + defaultStr + "-->设备号：" + ByteUtil.getHexToTen(index)
                                    + "-->固件版本：" + ByteUtil.getHexToTen(verHigh)
                                    + "." + ByteUtil.getHexToTen(verMid)
                                    + "." + ByteUtil.getHexToTen(verLow) + '\n';
                    // These must be set before checkVersion runs, since the request and the later
                    // comparison read them.
                    hardwareType = ByteUtil.getHexToTen(index);
                    hardwareVersion = ByteUtil.getHexToTen(verHigh)
                            + "." + ByteUtil.getHexToTen(verMid)
                            + "." + ByteUtil.getHexToTen(verLow);
                    binding.tvVersionNum.setText("v" + hardwareVersion);
                    // Each "03" reply starts a new server check, so repeated version replies
                    // repeat the request.
                    checkVersion();
                } else if ("02".equals(typeStr)) {
                    String power = defaultStrFormat.substring(8, 10);
                    defaultStrFormat.substring(10, 12);
                    dataStr = dataStr + "\ndata: " + defaultStr + "-->电量："
                            + ByteUtil.getHexToTen(power)
                            + "%" + '\n';
                    appendStr = "\ndata: " + defaultStr + "-->电量："
                            + ByteUtil.getHexToTen(power)
                            + "%" + '\n';

                    // The same converted level feeds the progress circle as a float, the battery
                    // view as an int and the text view; a non-numeric result from getHexToTen
                    // would make the parse calls throw.
                    binding.pbCircle.setProgress(Float.parseFloat(ByteUtil.getHexToTen(power)));
                    binding.batteryView.setPower(Integer.parseInt(ByteUtil.getHexToTen(power)));
                    binding.tvPower.setText(ByteUtil.getHexToTen(power) + "%");
                }
                device.setRxData(dataStr);
                LogUtil.i(">>>>>>appendStr=" + appendStr);
            } else {
                LogUtil.i(TAG, "固件升级广播数据");
            }
        }
    }

    /**
     * Action strings must match those LeProxy broadcasts; the RSSI action is registered but the
     * receiver does nothing with it.
     */
    private IntentFilter makeFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(".LeProxy.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction(".LeProxy.ACTION_RSSI_AVAILABLE");
        intentFilter.addAction(".LeProxy.ACTION_DATA_AVAILABLE");
        intentFilter.addAction(".LeProxy.ACTION_CONNECT_TIMEOUT");
        intentFilter.addAction(".LeProxy.ACTION_CONNECT_ERROR");
        return intentFilter;
    }

    private final BroadcastReceiver mLocalReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            String address = intent.getStringExtra(".LeProxy.EXTRA_ADDRESS");
            switch (action) {
                case ".LeProxy.ACTION_RSSI_AVAILABLE":
                    break;
                // Cancels any loading dialog, closes the GATT client for the broadcast address and
                // finishes the screen, without checking that the address is this device's.
                case ".LeProxy.ACTION_GATT_DISCONNECTED":
                    DialogUtil.cancel();
                    close(address);
                    finish();
                    break;
                // Errors and timeouts only dismiss the loading dialog and show a toast; the screen
                // stays open.
                case ".LeProxy.ACTION_CONNECT_ERROR":
                    ToastUtil.show("连接错误 " + address + "请重新连接");
                    DialogUtil.cancel();
                    break;
                case ".LeProxy.ACTION_CONNECT_TIMEOUT":
                    ToastUtil.show("连接超时" + address);
                    DialogUtil.cancel();
                    break;

                // Data from any address arrives here; displayRxData drops it unless getDevice
                // matches the address.
                case ".LeProxy.ACTION_DATA_AVAILABLE":
                    displayRxData(intent);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mLocalReceiver);
    }

    @Override
    public void onBackPressed() {
        // With any other value the back key opens the device management screen and skips super, so
        // this activity is not finished here.
        if(jumpType == 1){
            super.onBackPressed();
        }else {
            BleManageActivity.startActivity(mActivity);
        }
    }

}
