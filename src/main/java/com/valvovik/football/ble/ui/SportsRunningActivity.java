/*
 * Ends a sport session already running on a Bluetooth LE band. initData fetches the session from
 * the server, including the band's MAC. The end button either reconnects the band or, once its
 * address matches that MAC, sends the band the query command mlQueryFile. Band packets reach a
 * local broadcast receiver registered in initVar and removed in onDestroy. displayRxData collects
 * the index packets in indexList, sends mlEndSport when the packet matching startSportIndex
 * appears, and on the final reply offers to sync or view data.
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
import com.valvovik.football.ble.bean.GoSportsBean;
import com.valvovik.football.ble.bean.LeDevice;
import com.valvovik.football.ble.util.BleConstantUtil;
import com.valvovik.football.ble.util.LeProxy;
import com.valvovik.football.databinding.ActivitySportsRunningBinding;
import com.valvovik.football.util.DialogHelper;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SportsRunningActivity extends BaseActivity {

    private ActivitySportsRunningBinding binding;

    /**
     * deviceAddress is the target of every send and connect; it starts empty and is set only from
     * the first connected device or, as a fallback, from equipmentMac.
     */
    private String deviceName = "";
    private String deviceAddress = "";
    private String TAG = SportsRunningActivity.class.getSimpleName();
    private List<BluetoothDevice> connectedDevices;
    private LeProxy leProxy;
    /**
     * startSportIndex comes from the Intent and its characters 8 to 19 are compared with band
     * packets; hasSizeSportIndex keeps the matching packet for logging.
     */
    private String startSportIndex, hasSizeSportIndex;
    private GoSportsBean goSportsBean;
    /**
     * Holds every stored 20-byte index packet from the current query; it is cleared before each
     * new query so answers from earlier queries are not mixed in.
     */
    private ArrayList<String> indexList = new ArrayList<>();
    /**
     * Band MAC recorded on the server for this session; it stays empty until initData's request
     * succeeds.
     */
    private String equipmentMac = "";

    public static void startActivity(Context mActivity, String sportsIndex) {
        Intent intent = new Intent(mActivity, SportsRunningActivity.class);
        intent.putExtra("startSportIndex", sportsIndex);
        mActivity.startActivity(intent);
    }

    @Override
    protected void initVar() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_sports_running);
        ToolBarUtil.getInstance(mActivity).setTitle("运动").build();
        leProxy = LeProxy.getInstance();
        connectedDevices = leProxy.getConnectedDevices();
        // Only the first connected device is used. With none, deviceAddress stays "" until the end
        // button sets it to the band recorded on the server.
        if (connectedDevices != null && connectedDevices.size() > 0) {
            deviceName = connectedDevices.get(0).getName();
            deviceAddress = connectedDevices.get(0).getAddress();
        }
        // Notification is enabled on the same service and characteristic that sendData writes to,
        // so band replies can reach the receiver; with no connected device the address here is
        // empty.
        leProxy.enableNotification(deviceAddress, UUID.fromString(BleConstantUtil.serUuid),
                UUID.fromString(BleConstantUtil.charUuid));
        // Registered here and unregistered in onDestroy; it must be in place before any connect or
        // send so that no reply is missed.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(sportsRunningReceiver, makeFilter());
        // Must hold at least 20 characters, because displayRxData takes substring(8, 20) of it.
        startSportIndex = getIntent().getStringExtra("startSportIndex");


    }

    @Override
    protected void init() {
        binding.setOnTvEndSportsClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A connect started here that reaches SERVICES_DISCOVERED makes the receiver call
                // stopTheSport itself, so the user does not tap again.
                if (!leProxy.isConnected(deviceAddress)) {
                    ToastUtil.show("设备未连接，请连接设备");
                    // With no connected band the server's MAC is used; if that is still empty too,
                    // the connect target stays empty.
                    if (TextUtils.isEmpty(deviceAddress)) {
                        deviceAddress = equipmentMac;
                    }
                    leProxy.connect(deviceAddress, false);
                } else {
                    stopTheSport();
                }

            }
        });
    }

    /**
     * 结束本次运动，
     */
    private void stopTheSport() {
        // Refuses to end unless the band in use is the one recorded for this session, e.g. a
        // different band's address, or equipmentMac still empty because initData has not returned.
        if (!TextUtils.equals(deviceAddress, equipmentMac)) {
            ToastUtil.show("设备不匹配，请匹配连接设备后再重试！");
            return;
        }
        DialogHelper.showSureOrCancelDialog(mActivity, "结束运动", "确定结束本次运动吗？", "确定", "继续运动", new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Clearing first means the group check in displayRxData only sees packets
                // answering this query.
                indexList.clear();
                sendData(BleConstantUtil.mlQueryFile);
            }
        });
    }

    /**
     * 发送数据
     *
     * @param mlStr 要发送的数据
     */
    private void sendData(String mlStr) {
        // An empty command sends nothing; otherwise the hex text becomes bytes and is written
        // unencrypted to the characteristic that notifications come from.
        if (mlStr.length() > 0) {
            byte[] data = DataUtil.hexToByteArray(mlStr);
            leProxy.setEncrypt(false);
            leProxy.send(deviceAddress, UUID.fromString(BleConstantUtil.serUuid),
                    UUID.fromString(BleConstantUtil.charUuid), data);
        }
    }

    /**
     * 根据address获取对应的设备
     *
     * @param address mac地址
     * @return 蓝牙连接设备信息
     */
    private LeDevice getDevice(String address) {
        // Only the first connected device is checked, so packets from any other address get null
        // and displayRxData ignores them.
        if (connectedDevices != null && connectedDevices.size() > 0) {

            String deviceName = connectedDevices.get(0).getName();
            String deviceAddress = connectedDevices.get(0).getAddress();
            if (address.equals(deviceAddress)) {
                return new LeDevice(deviceName, deviceAddress);
            }
        }
        return null;
    }

    private void displayRxData(Intent intent) {
        String address = intent.getStringExtra(".LeProxy.EXTRA_ADDRESS");
        String uuid = intent.getStringExtra(".LeProxy.EXTRA_UUID");
        byte[] data = intent.getByteArrayExtra(".LeProxy.EXTRA_DATA");
        LeDevice device = getDevice(address);
        if (device != null) {
            String dataStr = "";
            // This takes characters 8 and 9 of "7F7E110602000000", so mlStr is always "02" and the
            // check on it below always passes.
            String mlStr = ("7F7E110602" + "000000").substring(8, 10);
            String defaultStr = DataUtil.byteArrayToHex(data);
            String defaultStrFormat = defaultStr.replaceAll(" ", "");

            // Only 40 hex characters, i.e. 20-byte packets, are parsed; packets of any other
            // length are only logged.
            if (defaultStrFormat.length() == 40) {
                //数据的类型
                String subType = defaultStrFormat.substring(6, 8);
                dataStr += "\ndataend: " + defaultStr + "\n";
                // The 4th byte (characters 6 and 7) selects the packet kind: "00" for index
                // packets from the query, "06" for the reply logged as endSport.
                if ("00".equals(subType)) {
                    String hfStr = defaultStrFormat.substring(8, 10);
                    // Index packets whose 5th byte is "04" are neither stored nor checked.
                    if (!"04".equals(hfStr)) {
                        //将数据存入集合中
                        indexList.add(defaultStrFormat);
                        dataStr += "\ndata: " + defaultStr + "\n";
                        //运动数据组数信息
                        String groupStr = defaultStrFormat.substring(4, 6);
                        LogUtil.i(">>>>>dp>data:queryFileIndex=" + defaultStr + "\n");

                        // The two hex digits of the 3rd byte must be equal, e.g. "33" passes and
                        // "13" does not; only then is the collected set scanned, otherwise it is
                        // logged as incomplete.
                        if (TextUtils.equals(groupStr.substring(0, 1), groupStr.substring(1, groupStr.length()))) {
                            List<String> isStr = new ArrayList<>();
                            for (int i = 0; i < indexList.size(); i++) {
                                String timeStr = indexList.get(i).substring(20, 22);
                                isStr.add(timeStr);
                            }
                            // Byte 11 (characters 20 and 21) of each stored packet is compared
                            // with "00"; if no packet has it, mlEndSport is not sent and the
                            // finish dialog shows at once.
                            if (!isStr.contains("00")) {
                                endThisSport();
                                return;
                            }

                            for (int j = 0; j < indexList.size(); j++) {
                                String isComplete = indexList.get(j).substring(20, 22);
                                if (TextUtils.equals("00", isComplete)) {
                                    // A packet matches when its characters 8 to 19 equal those of
                                    // startSportIndex; each match posts its own send of mlEndSport
                                    // one second later on a Handler for the current thread's
                                    // looper.
                                    String datetime1 = startSportIndex.substring(8, 20);
                                    String datetime2 = indexList.get(j).substring(8, 20);
                                    if (TextUtils.equals(datetime1, datetime2)) {
                                        hasSizeSportIndex = indexList.get(j);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                LogUtil.i(">>>>>dp>lastIndex>" + hasSizeSportIndex);
                                                sendData(BleConstantUtil.mlEndSport);
                                            }
                                        }, 1000);
                                    }
                                }
                            }
                        } else {
                            LogUtil.i("文件查询返回的运动数据索引不完整！");
                        }
                    }

                } else if ("06".equals(subType)) {
                    if ("02".equals(mlStr)) {
                        String isOk = defaultStrFormat.substring(8, 10);
                        LogUtil.i(">>>>>dp>data:endSport=" + defaultStr);
                        // In the end reply only "03" in the 5th byte opens the finish dialog; any
                        // other value is only logged.
                        if (TextUtils.equals("03", isOk)) {
                            endThisSport();
                        }
                    }
                }
                device.setRxData(dataStr);
            } else {
                LogUtil.i(TAG, "固件升级广播数据");
            }
        }
    }

    private IntentFilter makeFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(".LeProxy.ACTION_GATT_CONNECTED");
        intentFilter.addAction(".LeProxy.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction(".LeProxy.ACTION_CONNECT_ERROR");
        intentFilter.addAction(".LeProxy.ACTION_CONNECT_TIMEOUT");
        intentFilter.addAction(".LeProxy.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction(".LeProxy.ACTION_RSSI_AVAILABLE");
        intentFilter.addAction(".LeProxy.ACTION_DATA_AVAILABLE");
        return intentFilter;
    }

    private final BroadcastReceiver sportsRunningReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            final String address = intent.getStringExtra(".LeProxy.EXTRA_ADDRESS");
            final String action = intent.getAction();

            // Only the actions added in makeFilter reach this receiver, so action is never null
            // here.
            switch (action) {
                case ".LeProxy.ACTION_GATT_DISCONNECTED":
                    // Disconnects the session's band address, not the address carried in the
                    // broadcast.
                    leProxy.disconnect(deviceAddress);
                    break;
                case ".LeProxy.ACTION_CONNECT_ERROR":
                    ToastUtil.show("设备未连接，请将设备靠近手机");
                    break;
                case ".LeProxy.ACTION_CONNECT_TIMEOUT":
                    ToastUtil.show("设备未连接，请将设备靠近手机");
                    break;
                case ".LeProxy.ACTION_GATT_SERVICES_DISCOVERED":
                    // Refreshes the list that getDevice checks and re-enables notification on the
                    // new link, then goes straight to stopTheSport, which still compares the
                    // address with equipmentMac.
                    connectedDevices = leProxy.getConnectedDevices();
                    leProxy.enableNotification(deviceAddress, UUID.fromString(BleConstantUtil.serUuid),
                            UUID.fromString(BleConstantUtil.charUuid));
                    stopTheSport();
                    break;
                case ".LeProxy.ACTION_GATT_CONNECTED":
                case ".LeProxy.ACTION_RSSI_AVAILABLE":
                    break;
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
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(sportsRunningReceiver);
    }

    //弹出一次运动结束弹窗,显示运动数据，运动报告
    private void endThisSport() {
        // Both buttons close this screen: confirm opens SyncDataActivity with the server's session
        // bean, which is still null if initData failed, and cancel opens SportsDataActivity.
        DialogHelper.showSureOrCancelDialog(mActivity, "太棒啦！完成一次运动~", "立马上传数据,查看运动报告！",
                "同步运动数据", "以后同步", new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        SyncDataActivity.startActivity(mActivity, goSportsBean);
                        finish();
                    }
                }, new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        SportsDataActivity.startActivity(mActivity);
                        finish();
                    }
                });
    }

    @Override
    protected void initData() {
        LogUtil.i(">>>>>去后台查询未完成运动信息的索引>" + startSportIndex);
        // The server lookup by startSportIndex supplies the labels and equipmentMac; until it
        // succeeds, stopTheSport rejects any band with a non-empty address.
        HttpUtil.getDefault(UrlService.class)
                .getSportsRunningData(startSportIndex)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<GoSportsBean>(mActivity, true) {
                    @Override
                    public void onSuccess(GoSportsBean goSportsBean) {
                        //拿到本次运动信息
                        if (goSportsBean != null) {
                            binding.tvTime.setText(goSportsBean.getCreateTime());
                            // Types 1 and 2 map to the indoor and outdoor labels; any other value
                            // keeps the layout text.
                            if (goSportsBean.getType() == 1) {
                                binding.tvSportsEnvironment.setText("室内");
                            } else if (goSportsBean.getType() == 2) {
                                binding.tvSportsEnvironment.setText("室外");
                            }
                            binding.tvSportsPlace.setText(goSportsBean.getPlaceName());
                            binding.tvMyDevice.setText(goSportsBean.getEquipmentName());
                            equipmentMac = goSportsBean.getEquipmentId();
                            // The parameter shadows the field, so the outer instance must be named
                            // to store the bean for endThisSport.
                            SportsRunningActivity.this.goSportsBean = goSportsBean;
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // On failure equipmentMac stays empty, so the device check in stopTheSport
                        // fails for any band with a real address.
                        ToastUtil.show("未完成的运动信息获取失败，请核实或者重启设备停止运动");
                    }
                });
    }

}
