/*
 * Lets the user pick a Bluetooth LE device, either a saved one or one found by a short scan, and
 * connect to it. Tapping scan checks Bluetooth LE support, then either offers the Bluetooth
 * settings or starts a 1.5 s scan whose results fill the nearby list and slide its panel in.
 * Choosing a row in either list stops the scan, asks LeProxy to connect and disables clicks in
 * both lists. The receiver then rebuilds the lists on a disconnect, error or timeout, and opens
 * the success screen once services are discovered. It also catches system Bluetooth state changes
 * and starts a scan when the adapter turns on.
 */
package com.valvovik.football.ble.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.ble.adapter.BleDeviceAdapter;
import com.valvovik.football.ble.adapter.MyDeviceAdapter;
import com.valvovik.football.ble.bean.LeDevice;
import com.valvovik.football.ble.bean.MyDevice;
import com.valvovik.football.ble.util.LeProxy;
import com.valvovik.football.databinding.ActivityMyDeviceBinding;
import com.valvovik.football.util.DialogHelper;
import com.valvovik.football.util.LocalDataUtils;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.RecycleViewDivider;

import java.util.List;

public class MyDeviceActivity extends BaseActivity {

    private static final int REQUEST_ENABLE_BT = 2;
    /**
     * Request code for the location settings screen opened by setLocationService; onActivityResult
     * matches on it.
     */
    private static final int REQUEST_CODE_LOCATION_SETTINGS = 2;
    private ActivityMyDeviceBinding binding;
    private Animation rotateAnim;
    private Animation pushUpIn;
    private Animation pushUpOut;
    private BleDeviceAdapter adapter;
    /**
     * Stays null while no saved devices exist, so every use of it checks for null first.
     */
    private MyDeviceAdapter myDeviceAdapter;
    private LeProxy leProxy;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Created with the activity on the main thread, so the scan timeout it posts runs there too.
     */
    private Handler handler = new Handler();
    /**
     * Address of the device most recently chosen in either list.
     */
    private String deviceAddress;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyDeviceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        // Every later method reaches its views through binding, so this must run before them.
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_my_device);
        ToolBarUtil.getInstance(mActivity).setTitle("我的设备").build();
    }

    @Override
    protected void init() {
        leProxy = LeProxy.getInstance();
        // Can be null on a phone without Bluetooth. A scan tap replaces it through checkBleFeature
        // before reading it.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //注册一个广播接收器用于接收 蓝牙链接和断开连接相关事件
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(receiver, makeFilter());
        //监听蓝牙的打开状态 (the system sends it as a broadcast of its own, not a local one)
        registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        // The ring spins from the scan tap until the first scan result arrives.
        rotateAnim = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_anim); //加载动画
        LinearInterpolator lir = new LinearInterpolator();
        rotateAnim.setInterpolator(lir);//设定动画播放速度
        pushUpIn = AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in);
        pushUpOut = AnimationUtils.loadAnimation(mActivity, R.anim.push_up_out);
        binding.setOnScanClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // checkBleFeature also reloads bluetoothAdapter from BluetoothManager before
                // isEnabled() is read. On a phone without Bluetooth LE or without an adapter it
                // closes this screen instead, and the scan goes no further.
                checkBleFeature(); //检测手机蓝牙功能
                // isFinishing() is the only sign that checkBleFeature failed. Without it, a null
                // adapter would be read on the next line.
                if (isFinishing()) {
                    return;
                }
                if (!bluetoothAdapter.isEnabled()) { //未打开蓝牙
                    showSettingBleDialog(); //弹窗提示用户打开蓝牙
                } else {
                    binding.ivBleConnectStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_ble_connect));
                    if (rotateAnim != null) {
                        binding.ivScanRing.startAnimation(rotateAnim); //开始动画
                    } else {
                        binding.ivScanRing.setAnimation(rotateAnim);
                        binding.ivScanRing.startAnimation(rotateAnim); //开始动画
                    }
                    // Does nothing if a scan is already running, so repeated taps never stack
                    // timeouts.
                    scanBleDevice(true);
                }
            }
        });
    }

    /**
     * These action strings must match the ones LeProxy sends. The receiver is registered for them
     * through LocalBroadcastManager.
     */
    private IntentFilter makeFilter() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(".LeProxy.ACTION_GATT_CONNECTED");
        filter.addAction(".LeProxy.ACTION_GATT_DISCONNECTED");
        filter.addAction(".LeProxy.ACTION_CONNECT_ERROR");
        filter.addAction(".LeProxy.ACTION_CONNECT_TIMEOUT");
        filter.addAction(".LeProxy.ACTION_GATT_SERVICES_DISCOVERED");
        return filter;
    }

    @Override
    protected void initData() {
        // Saved devices are built before nearby ones; refreshDevice rebuilds them in the same
        // order.
        initMyDevice();
        initDeviceList();
    }

    private void initDeviceList() {
        // A new adapter is made on each call, so a refresh drops earlier scan results and the
        // disabled state of the old rows.
        adapter = new BleDeviceAdapter(mActivity, new BleDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(LeDevice device, int position) {
                // Stopping the scan first means no more scan results are added while the
                // connection is made.
                scanBleDevice(false);
                leProxy.connect(device.getAddress(), false);
                deviceAddress = device.getAddress();
                adapter.setCurrentPosition(position);
                adapter.setClick(true);
                // Both lists stay unclickable until SERVICES_DISCOVERED enables them again, or a
                // refresh replaces the adapters.
                if (myDeviceAdapter != null) {
                    myDeviceAdapter.disableAll(); //禁用点击事件
                }
                if (adapter != null) {
                    adapter.disableAll(); //禁用点击事件
                }
            }
        });
        binding.rvDeviceData.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvDeviceData.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL,
                1, getResources().getColor(R.color.color_1F334C)));
        binding.rvDeviceData.setAdapter(adapter);
    }

    private void initMyDevice() {
        // A null or empty result hides the section and leaves myDeviceAdapter as it was.
        List<MyDevice> list = LocalDataUtils.getMyBleDevices();
        if (list != null && list.size() > 0) {
            binding.llMyDevice.setVisibility(View.VISIBLE); //有我的设备
            myDeviceAdapter = new MyDeviceAdapter(mActivity, new MyDeviceAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(MyDevice device, int position) {
                    scanBleDevice(false);
                    leProxy.connect(device.getAddress(), false);
                    deviceAddress = device.getAddress();
                    myDeviceAdapter.setCurrentPosition(position);
                    myDeviceAdapter.setClick(true);
                    if (adapter != null) {
                        adapter.disableAll(); //禁用点击事件
                    }
                    if (myDeviceAdapter != null) {
                        myDeviceAdapter.disableAll(); //禁用点击事件
                    }
                }
            });
            // Fills the new adapter with the stored list.
            myDeviceAdapter.clearDevice();
            myDeviceAdapter.addList(list);
            binding.rvMyDevice.setLayoutManager(new LinearLayoutManager(mActivity));
            binding.rvMyDevice.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL,
                    1, getResources().getColor(R.color.color_1F334C)));
            binding.rvMyDevice.setAdapter(myDeviceAdapter);
        } else {

            binding.llMyDevice.setVisibility(View.GONE);
        }
    }

    /**
     * Each failure shows a toast and finishes the screen. Callers must check isFinishing()
     * afterwards, because this returns nothing.
     */
    private void checkBleFeature() {
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            ToastUtil.show("蓝牙不支持");
            finish();
            return;
        }
        final BluetoothManager bluetoothManager =
                (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // On success this adapter replaces the one from getDefaultAdapter() for later scans.
        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            ToastUtil.show("蓝牙错误，不支持");
            finish();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * 提示用户去打开蓝牙
     */
    private void showSettingBleDialog() {
        // Only the confirm button gets a listener here. If the user turns Bluetooth on in
        // settings, ACTION_STATE_CHANGED reaches the receiver, which stays registered until
        // onDestroy, and a scan starts.
        DialogHelper.showSureOrCancelDialog(mActivity, "提示", "设备连接需使用蓝牙，请打开蓝牙~",
                "前往设置", "我再想想", new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        Intent intent = new Intent();
                        // Same action string as Settings.ACTION_BLUETOOTH_SETTINGS.
                        intent.setAction("android.settings.BLUETOOTH_SETTINGS");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
    }

    /**
     * 关闭指定地址设备的gatt
     */
    public synchronized void close(String deviceAddress) {
        // If LeProxy holds no GATT for the address, nothing happens. A null address goes straight
        // to LeProxy.
        if (leProxy.getBluetoothGatt(deviceAddress) != null) {
            leProxy.getBluetoothGatt(deviceAddress).close();
        }
    }

    /**
     * BroadcastReceiver for receiving the GATT communication status
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Read for every action, but used only when a device disconnects.
            String address = intent.getStringExtra(".LeProxy.EXTRA_ADDRESS");
            switch (intent.getAction()) {
                // Nothing to do yet. The screen waits for service discovery before it counts the
                // connection as ready.
                case ".LeProxy.ACTION_GATT_CONNECTED":
                    break;
                case ".LeProxy.ACTION_GATT_DISCONNECTED":
                    // Closes the GATT before the lists are rebuilt.
                    close(address);
                    refreshDevice(); //刷新界面，获取本地最新Devices  并初始化我的设备和附近设备
                    break;
                case ".LeProxy.ACTION_CONNECT_ERROR":
                    refreshDevice(); //刷新界面，获取本地最新Devices  并初始化我的设备和附近设备
                    break;
                case ".LeProxy.ACTION_CONNECT_TIMEOUT":
                    refreshDevice(); //刷新界面，获取本地最新Devices  并初始化我的设备和附近设备
                    break;
                // Clicks are enabled again before this screen hands over to BleConnectedOkActivity
                // and finishes.
                case ".LeProxy.ACTION_GATT_SERVICES_DISCOVERED":
                    if (adapter != null) {
                        adapter.enableAll(); //开启点击事件
                    }
                    if (myDeviceAdapter != null) {
                        myDeviceAdapter.enableAll(); //开启点击事件
                    }
                    BleConnectedOkActivity.startActivity(mActivity, 1);
                    finish(); //关闭当前界面
                    break;
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing extra reads as STATE_OFF, which is ignored.
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_TURNING_ON:
                            break;
                        case BluetoothAdapter.STATE_ON:
                            // Uses whichever adapter is stored in bluetoothAdapter at that moment.
                            scanBleDevice(true); //开始搜索设备
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * Puts the screen back to how it was before the scan, with fresh lists and the nearby panel
     * hidden.
     */
    private void refreshDevice() {
        initMyDevice();
        initDeviceList();
        binding.llLayoutDevice.setVisibility(View.GONE);
        if (pushUpIn != null) {
            // After pushUpIn has played once, hasStarted() stays true. Loading a fresh copy resets
            // it, so the next scan result slides the panel in again.
            if (pushUpIn.hasStarted()) {
                binding.llLayoutDevice.clearAnimation();
                pushUpIn = null;
                pushUpIn = AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in);
            }
        }
    }

    /**
     * True from the start of a scan until scanBleDevice(false) runs, whether by timeout, row tap
     * or onPause.
     */
    private boolean isScanning;

    /**
     * Timeout that ends a scan 1500 ms after it starts.
     */
    private final Runnable scanRunnable = new Runnable() {
        public void run() {
            scanBleDevice(false);
        }
    };

    /**
     * Starts or stops a Bluetooth LE scan. Starting does nothing while a scan is running, so only
     * one scan and one pending timeout exist at a time. Each new scan first empties the nearby
     * list. Stopping always stops the scan, cancels the timeout and clears the flag, even when no
     * scan is running (a phone without a Bluetooth adapter has none to stop).
     */
    public void scanBleDevice(boolean enable) {
        if (enable) {
            if (bluetoothAdapter.isEnabled()) {
                if (!isScanning) {
                    isScanning = true;
                    // Each new scan starts with an empty nearby list.
                    adapter.clearDevice(); //清除扫描到之前的数据
                    // A scan started at time t stops at t + 1.5 s unless a row tap or onPause
                    // stops it sooner.
                    handler.postDelayed(scanRunnable, 1500); //设置扫描时间
                    bluetoothAdapter.startLeScan(leScanCallback);
                }
            } else {
                ToastUtil.show("蓝牙已关闭");
            }
        } else {
            // The timeout and flag are still cleared when there is no adapter.
            if (bluetoothAdapter != null) {
                bluetoothAdapter.stopLeScan(leScanCallback);
            }
            handler.removeCallbacks(scanRunnable); //移除定时
            isScanning = false;
        }
    }

    private BluetoothAdapter.LeScanCallback leScanCallback =
            new BluetoothAdapter.LeScanCallback() {

                @Override
                public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
                    // The callback touches views and the list adapter, so the work is moved onto
                    // the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LeDevice bleDevice = new LeDevice(device.getName(), device.getAddress(), rssi, scanRecord);
                            if (bleDevice != null) {
                                // The first result stops the ring spin.
                                if (rotateAnim != null) {
                                    if (rotateAnim.hasStarted()) {
                                        binding.ivScanRing.clearAnimation();
                                    }
                                }
                                if (pushUpIn != null) {
                                    // Only the first result after a reset plays the slide-in.
                                    // Later results just add rows.
                                    if (!pushUpIn.hasStarted()) {
                                        binding.llLayoutDevice.setVisibility(View.VISIBLE);
                                        binding.llLayoutDevice.startAnimation(pushUpIn);
                                    }
                                }
                                adapter.addDevice(bleDevice);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            };

    @Override
    public void onPause() {
        super.onPause();
        // A scan and its timeout never outlive the visible screen.
        scanBleDevice(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in init, one local and one system-wide.
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(receiver);
        unregisterReceiver(receiver);
        // Clears any animation that has started so nothing keeps running on the views.
        if (rotateAnim != null) {
            if (rotateAnim.hasStarted()) {
                binding.ivScanRing.clearAnimation();
            }
        }
        if (pushUpIn != null) {
            if (pushUpIn.hasStarted()) {
                binding.llLayoutDevice.clearAnimation();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 0 is Activity.RESULT_CANCELED, and it closes this screen.
        if (requestCode == REQUEST_CODE_LOCATION_SETTINGS && resultCode == 0) {
            finish();
        } else {
            if (requestCode == REQUEST_CODE_LOCATION_SETTINGS && BleManageActivity.isGPSOPen(mActivity)) {
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Opens the system location settings. The result comes back through onActivityResult with
     * REQUEST_CODE_LOCATION_SETTINGS.
     */
    private void setLocationService() {
        Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(locationIntent, REQUEST_CODE_LOCATION_SETTINGS);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a spin that has already started is restarted after the configuration change.
        if (rotateAnim != null && binding.ivScanRing != null && rotateAnim.hasStarted()) {//判断动画是否在执行就再次执行此动画
            binding.ivScanRing.clearAnimation();//清除动画
            binding.ivScanRing.startAnimation(rotateAnim);
        }
    }
}
