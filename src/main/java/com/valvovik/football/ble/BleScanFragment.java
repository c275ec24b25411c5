/*
 * Scans for Bluetooth LE devices while the screen is visible and lists them, above a second list
 * built from the device name and MAC saved in preferences. onResume rebuilds both lists and then
 * starts a scan, and onPause stops it. A runnable posted on handler stops the scan 2 seconds after
 * it starts, and a receiver registered in onCreate restarts it when the adapter turns on. Scan
 * reports are moved to the UI thread and filtered by BleDeviceAdapter. Tapping a row stops
 * scanning and asks LeProxy to connect.
 */
package com.valvovik.football.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.util.SpUtil;
import com.example.skn.framework.util.ToastUtil;
import com.valvovik.football.R;
import com.valvovik.football.ble.adapter.BleDeviceAdapter;
import com.valvovik.football.ble.bean.LeDevice;
import com.valvovik.football.ble.util.BleConstantUtil;
import com.valvovik.football.ble.util.LeProxy;
import com.valvovik.football.databinding.FragmentBleScanBinding;
import com.valvovik.football.view.RecycleViewDivider;

public class BleScanFragment extends BaseFragment {

    FragmentBleScanBinding binding;
    private BluetoothAdapter bluetoothAdapter;
    private LeProxy leProxy;
    /**
     * Address of the last device a connect was requested for, from either list. It is null until
     * the first tap, and the saved-device list passes it to disconnect.
     */
    private String deviceMac;
    private BleDeviceAdapter adapter, myDeviceAdapter;
    /**
     * True from startLeScan until the next stop. It keeps a second enable call from clearing the
     * list and starting a parallel scan.
     */
    private boolean isScanning;
    private LinearLayoutManager linearLayoutManager, myDeviceLinearLayoutManager;
    private Handler handler = new Handler();
    public static BleScanFragment getInstant() {
        return new BleScanFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        leProxy = LeProxy.getInstance();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //注册广播，检测蓝牙状态
        getActivity().registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ble_scan, container, false);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // initView must run first because it creates adapter, which scanBleDevice(true) clears.
        // Each resume builds new adapters and adds another item decoration to both lists.
        initView();
        scanBleDevice(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the scan and cancels the pending timeout, so scanning happens only while the
        // fragment is resumed.
        scanBleDevice(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }


    private void initView() {
        initMyDevice();
        initDeviceList();
    }


    private void initDeviceList() {
        //初始化适配器
        adapter = new BleDeviceAdapter(mActivity, new BleDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(LeDevice device, int position) {
                scanBleDevice(false);
                leProxy.connect(device.getAddress(), false);
                deviceMac = device.getAddress();
            }
        });

        linearLayoutManager = new LinearLayoutManager(mActivity);
        binding.rvDeviceData.setLayoutManager(linearLayoutManager);
        binding.rvDeviceData.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_1F334C)));
        binding.rvDeviceData.setAdapter(adapter);
    }

    private void initMyDevice() {

        String deviceAddress = SpUtil.getStringData(BleConstantUtil.SP_BLE_DEVICE_MAC);
        String deviceName = SpUtil.getStringData(BleConstantUtil.SP_BLE_DEVICE_NAME);

        LeDevice leDevice = new LeDevice(deviceName, deviceAddress);
        if (leDevice != null) {
            binding.llMyDevice.setVisibility(View.VISIBLE);
            myDeviceAdapter = new BleDeviceAdapter(mActivity, new BleDeviceAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(LeDevice device, int position) {
                    // Disconnects the address this fragment last connected to, which is null when
                    // nothing was tapped yet, before connecting to the saved device.
                    leProxy.disconnect(deviceMac);
                    scanBleDevice(false);
                    leProxy.connect(device.getAddress(), false);
                    deviceMac = device.getAddress();
                }
            });
            // addDevice applies the same empty-name and WATER-prefix filter as scan results. A
            // saved name that fails it leaves this list empty while the section stays visible.
            myDeviceAdapter.addDevice(leDevice);
            myDeviceAdapter.notifyDataSetChanged();

            myDeviceLinearLayoutManager = new LinearLayoutManager(mActivity);
            binding.rvMyDevice.setLayoutManager(myDeviceLinearLayoutManager);
            binding.rvMyDevice.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.color_1F334C)));
            binding.rvMyDevice.setAdapter(myDeviceAdapter);
        } else {
            binding.llMyDevice.setVisibility(View.GONE);
        }
    }

    /**
     * 扫描蓝牙设备
     */
    public void scanBleDevice(boolean enable) {
        // Enable starts a scan only when the adapter is on and no scan is running. For example, a
        // call at time 0 clears old results, and the posted runnable stops the scan at 2000 ms.
        // Disable runs even when no scan is active.
        if (enable) {
            if (bluetoothAdapter.isEnabled()) {
                if (!isScanning) {
                    isScanning = true;
                    adapter.clearDevice();
                    handler.postDelayed(scanRunnable, 2000L);
                    bluetoothAdapter.startLeScan(leScanCallback);
                }
            } else {
                // Neither a scan nor the flag changes here; the state receiver starts the scan
                // once the adapter reports STATE_ON.
                ToastUtil.show("蓝牙已关闭");
            }
        } else {
            bluetoothAdapter.stopLeScan(leScanCallback);
            handler.removeCallbacks(scanRunnable);
            isScanning = false;
        }
    }

    private final Runnable scanRunnable = new Runnable() {
        @Override
        public void run() {
            scanBleDevice(false);
        }
    };


    private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
            // The callback arrives on a Bluetooth binder thread, so list changes are posted to the
            // UI thread, where RecyclerView updates must happen.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LeDevice bleDevice = new LeDevice(device.getName(), device.getAddress(), rssi, scanRecord);
                    // list.contains drops repeated reports of one device, so deduplication relies
                    // on LeDevice equality.
                    adapter.addDevice(bleDevice);

                    adapter.notifyDataSetChanged();
                }
            });
        }
    };


    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                // An intent without the extra counts as STATE_OFF. Only STATE_ON is handled; every
                // other state, STATE_OFF included, is ignored.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
                switch (state) {
                    case BluetoothAdapter.STATE_ON:
                        scanBleDevice(true);
                        break;
                }
            }
        }
    };

}
