/*
 * Screen for starting a personal sports session on the first connected BLE device: it sends hex
 * commands through the shared LeProxy and handles the device's replies, which arrive as local
 * broadcasts. Tapping start builds two strings from the current time, clears the collected index
 * frames and sends only a file query. displayRxData then parses each 40-hex-character reply. Once
 * the index list counts as complete, an entry whose completion byte is "00" opens a resume dialog;
 * otherwise the start command goes out a second later. The device's acknowledgement of that
 * command posts the session to the server, then opens the running screen. The receiver is
 * registered in initVar and unregistered in onDestroy.
 */
package com.valvovik.football.ble.ui;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.ixreno.api.DataUtil;
import com.cjt2325.cameralibrary.util.LogUtil;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.ble.bean.LeDevice;
import com.valvovik.football.ble.bean.SportsPlaceBean;
import com.valvovik.football.ble.util.BleConstantUtil;
import com.valvovik.football.ble.util.LeProxy;
import com.valvovik.football.databinding.ActivitySportsPersonBinding;
import com.valvovik.football.util.DialogHelper;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.TimeFormat;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 个人运动页面
 */
public class SportsPersonActivity extends BaseActivity {

    private static final String TAG = "SportsPersonActivity";
    private ActivitySportsPersonBinding binding;
    /**
     * Name and address of the first device in LeProxy's connected list, refreshed in onResume;
     * they start empty, and the address is used by every send and by the match in getDevice.
     */
    private String deviceName = "";
    private String deviceAddress = "";
    private LeProxy leProxy;
    /**
     * Snapshot taken in onResume; getDevice only ever compares against its first entry.
     */
    private List<BluetoothDevice> connectedDevices;
    /**
     * Set to 1 after the user leaves for MyDeviceActivity from here; from then on a
     * services-discovered broadcast no longer opens BleConnectedOkActivity, and nothing resets it.
     */
    private int jumpType;
    /**
     * Start command for the device, rebuilt on each start tap; its characters 8-10 are "01", which
     * displayRxData checks before treating a "06" reply as a start acknowledgement.
     */
    private String mlStartSport;
    /**
     * Index sent to the server as dataIndex and handed to SportsRunningActivity; it carries the
     * same time digits as mlStartSport, followed by the user id.
     */
    private String startSportIndex;
    private String sportStartTime;
    private String sportsPlace;
    private String sportsPlaceId;
    /**
     * Space-free index frames collected from one file query, in arrival order.
     */
    private ArrayList<String> indexList = new ArrayList<>();
    /**
     * Frame found with completion byte "00", kept so the dialog's confirm action can rebuild an
     * index from it.
     */
    private String notEndSportIndex;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SportsPersonActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_sports_person);
        ToolBarUtil.getInstance(mActivity).setTitle("运动").build();
        leProxy = LeProxy.getInstance();
        // The receiver stays registered until onDestroy, so device replies are handled for the
        // activity's whole life, including while other screens are on top.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(sportsStartReceiver,
            makeFilter());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init() {
        binding.setOnLlMyDeviceClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // When the held address is still connected, the connected screen opens directly;
                // otherwise jumpType is set first so that the later services-discovered broadcast
                // does not also open that screen.
                if (leProxy.isConnected(deviceAddress)) {
                    BleConnectedOkActivity.startActivity(mActivity, 1);
                } else {
                    jumpType = 1;
                    MyDeviceActivity.startActivity(mActivity);
                }
            }
        });

        binding.setOnLlSportsPlaceClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Request code 80 is the one onActivityResult reads the chosen place for.
                SportsPlaceActivity.startActivityForResult(mActivity, 80);
            }
        });

        binding.setOnTvStartSportsClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (!leProxy.isConnected(deviceAddress)) {
                    ToastUtil.show("请先连接设备");
                } else {
                    // If the time string has 14 characters, dropping the first two leaves 12, so
                    // mlStartSport is 10 + 12 + 18 = 40 hex characters, the 20-byte length
                    // displayRxData expects of frames.
                    sportStartTime = TimeFormat.getNowDataTime();
                    mlStartSport = "7F7E110601"
                        + sportStartTime.substring(2, sportStartTime.length())
                        + "000000000000000000";
                    // Built as 8 + 12 + 20 characters plus the user id; it goes to the server and
                    // the next screen, never to the device.
                    startSportIndex = "7F7E1106"
                        + sportStartTime.substring(2, sportStartTime.length())
                        + "00000000000000000000"
                        + UserInfo.user.getId();
                    // Cleared so frames from an earlier query cannot count toward completeness or
                    // the unfinished-session check.
                    indexList.clear();
                    // Only the query is sent here; the start command follows from displayRxData
                    // once the replies are processed.
                    sendData(BleConstantUtil.mlQueryFile);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so a connection made on the device screens is picked up; with
        // nothing connected only the label is cleared, and deviceName and deviceAddress keep their
        // old values.
        connectedDevices = leProxy.getConnectedDevices();
        if (connectedDevices != null && connectedDevices.size() > 0) {
            deviceName = connectedDevices.get(0).getName();
            deviceAddress = connectedDevices.get(0).getAddress();
            binding.tvMyEquipment.setText(deviceName);
        } else {
            binding.tvMyEquipment.setText("");
        }
        // Uses the same service and characteristic UUIDs as sendData, for whatever address is held
        // at this point.
        leProxy.enableNotification(deviceAddress, UUID.fromString(BleConstantUtil.serUuid),
            UUID.fromString(BleConstantUtil.charUuid));
    }

    private void sendData(String mlStr) {
        // An empty string sends nothing; otherwise the hex is converted to bytes and written with
        // encryption turned off on the shared LeProxy just before the send.
        if (mlStr.length() > 0) {
            byte[] data = DataUtil.hexToByteArray(mlStr);
            leProxy.setEncrypt(false);
            leProxy.send(deviceAddress, UUID.fromString(BleConstantUtil.serUuid),
                UUID.fromString(BleConstantUtil.charUuid), data);
        }
    }

    /**
     * 获取设备
     */
    private LeDevice getDevice(String address) {
        // Only the first connected device can match; any other address, or an empty list, returns
        // null, and displayRxData then drops the frame.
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
     * 显示接收到的数据
     */
    private void displayRxData(Intent intent) {
        String address = intent.getStringExtra(".LeProxy.EXTRA_ADDRESS");
        intent.getStringExtra(".LeProxy.EXTRA_UUID");
        byte[] data = intent.getByteArrayExtra(".LeProxy.EXTRA_DATA");
        LeDevice device = getDevice(address);
        if (device != null) {
            String dataStr = "";
            String defaultStr = DataUtil.byteArrayToHex(data);
            // The spaced hex form goes to the logs and the rx text, while the offset checks use
            // this space-free copy.
            String defaultStrFormat = defaultStr.replaceAll(" ", "");
            // Only 20-byte frames (40 hex digits) are parsed; any other length is only logged.
            if (defaultStrFormat.length() == 40) {
                // Characters 6-8, the fourth byte, choose the branch.
                String typeStr = defaultStrFormat.substring(6, 8);
                dataStr += "\ndata: " + defaultStr + '\n';
                if ("06".equals(typeStr)) {
                    String mlType = mlStartSport.substring(8, 10);
                    if ("01".equals(mlType)) {
                        String replyCode = defaultStrFormat.substring(8, 10);
                        LogUtil.i(">>>>>dp>data:startSport=" + defaultStr);
                        // Only reply byte "03" posts the start to the server; other replies to the
                        // start command do nothing here.
                        if (TextUtils.equals("03", replyCode)) {
                            saveStartSportData();
                        }
                    }
                } else if ("00".equals(typeStr)) {
                    String hfStr = defaultStrFormat.substring(8, 10);
                    // Reply byte "04" skips the index check and sends the start command after one
                    // second.
                    if ("04".equals(hfStr)) {
                        // The receiver runs on the main thread, so this Handler and its delayed
                        // send use the main looper.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LogUtil.i(">>>>>dp>开始运动给硬件的指令：startSport=" + mlStartSport);
                                LogUtil.i(">>>>>dp>开始运动传给后台的指令startSportIndex=" + startSportIndex);
                                sendData(mlStartSport);
                            }
                        }, 1000);
                    } else {
                        //查询运动数据索引
                        indexList.add(defaultStrFormat);
                        dataStr += "\ndata: " + defaultStr + '\n';
                        // The third byte decides completeness: equal hex digits such as "22" make
                        // the list complete and start the scan, while "12" only logs and waits for
                        // more frames.
                        String sizeStr = defaultStrFormat.substring(4, 6);
                        if (TextUtils.equals(sizeStr.substring(0, 1), sizeStr.substring(1, sizeStr.length()))) {
                            for (int i = 0; i < indexList.size(); i++) {
                                // Characters 20-22 are the eleventh byte of each stored frame; the
                                // first frame with "00" there stops the scan and shows the dialog
                                // instead of starting.
                                String isComplete = indexList.get(i).substring(20, 22);
                                if (TextUtils.equals("00", isComplete)) {

                                    //未结束的运动
                                    notEndSportIndex = indexList.get(i);
                                    showNotEndSportDialog();
                                    return;
                                }
                            }

                            // No unfinished entry was found, so the start command goes out one
                            // second later.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtil.i(">>>>>dp>开始运动给硬件的指令：startSport=" + mlStartSport);
                                    LogUtil.i(">>>>>dp>开始运动传给后台的指令startSportIndex=" + startSportIndex);
                                    sendData(mlStartSport);
                                }
                            }, 1000);
                        } else {
                            LogUtil.i("文件查询返回的运动数据索引不完整！");
                        }
                    }
                    LogUtil.i(">>>>>dp>SportsPerson>queryFileIndex=" + defaultStr + '\n');
                }
                device.setRxData(dataStr);
            } else {
                LogUtil.i(TAG, "固件升级广播数据");
            }

        }
    }

    /**
     * 显示未结束的运动对话框
     */
    private void showNotEndSportDialog() {
        DialogHelper.showSureOrCancelDialog(mActivity, "检测到您有 一个未结束的运动", "进入查看",
            "稍后再去", new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // This local shadows the field, which stays unchanged. Characters 8-20 of the
                    // stored frame take the place the time digits hold in a freshly built index.
                    String startSportIndex = "7F7E1106"
                        + notEndSportIndex.substring(8, 20)
                        + "00000000000000000000"
                        + UserInfo.user.getId();
                    SportsRunningActivity.startActivity(mActivity, startSportIndex);
                    finish();
                }
            });
    }

    /**
     * 保存开始运动数据
     */
    private void saveStartSportData() {
        // Name and address must both be non-empty; each missing value has its own toast, and
        // nothing is posted.
        if (TextUtils.isEmpty(deviceName)) {
            ToastUtil.show("我的设备不能为空，请开启蓝牙连接设备");
        } else if (TextUtils.isEmpty(deviceAddress)) {
            ToastUtil.show("我的设备id不能为空，请开启蓝牙连接设备");
        } else {
            Map<String, Object> map = new HashMap<>();
            // type is always 2, and placeId is included only when a place has been chosen.
            map.put("type", 2);
            if (!TextUtils.isEmpty(sportsPlaceId)) {
                map.put("placeId", sportsPlaceId);
            }
            map.put("equipmentId", deviceAddress);
            map.put("equipmentName", deviceName);
            map.put("dataIndex", startSportIndex);
            HttpUtil.getDefault(UrlService.class).startSport(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<Object>(mActivity, true) {

                    @Override
                    public void onSuccess(Object response) {
                        // On success the running screen gets the same index that was posted, and
                        // this screen closes; onFailure does nothing, so the user stays here.
                        SportsRunningActivity.startActivity(mActivity, startSportIndex);
                        finish();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {

                    }
                });
        }
    }

    private IntentFilter makeFilter() {
        final IntentFilter filter = new IntentFilter();
        // Connected and RSSI actions are registered too, but the receiver's switch has no case for
        // them.
        filter.addAction(".LeProxy.ACTION_GATT_DISCONNECTED");
        filter.addAction(".LeProxy.ACTION_GATT_CONNECTED");
        filter.addAction(".LeProxy.ACTION_GATT_SERVICES_DISCOVERED");
        filter.addAction(".LeProxy.ACTION_RSSI_AVAILABLE");
        filter.addAction(".LeProxy.ACTION_DATA_AVAILABLE");
        return filter;
    }

    private final BroadcastReceiver sportsStartReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getStringExtra(".LeProxy.EXTRA_ADDRESS");
            final String action = intent.getAction();
            switch (action) {
                case ".LeProxy.ACTION_GATT_DISCONNECTED":
                    //断开连接
                    leProxy.disconnect(deviceAddress);
                    finish();
                    break;
                case ".LeProxy.ACTION_GATT_SERVICES_DISCOVERED":
                    // A services-discovered broadcast opens the connected screen unless the user
                    // left for MyDeviceActivity from here.
                    if (jumpType != 1) {
                        BleConnectedOkActivity.startActivity(mActivity, 1);
                    }
                    break;
                case ".LeProxy.ACTION_DATA_AVAILABLE":
                    //显示接收到的数据
                    displayRxData(intent);
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(sportsStartReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 80 is handled; the place id is stored as a string, and the
        // label changes only when the name is non-empty.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 80:
                    SportsPlaceBean bean = (SportsPlaceBean) data.getSerializableExtra("sportsPlaceBean");
                    sportsPlaceId = String.valueOf(bean.getId());
                    sportsPlace = bean.getName();
                    if (!TextUtils.isEmpty(sportsPlace)) {
                        binding.tvSportsPlace.setText(sportsPlace);
                    }
                    break;
            }
        }
    }

}
