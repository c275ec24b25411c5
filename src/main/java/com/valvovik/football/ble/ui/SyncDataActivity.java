/*
 * Pulls one recorded sport session from the connected BLE device and uploads it to the server,
 * driven by the fields type and commandType. A power query goes out shortly after start. The sync
 * button then sends a file-index query (type 2), and the replies reach displayRxData through the
 * local broadcast receiver. When the device's index entry matching the session is complete,
 * sendSyncData requests that file (type 1), each 20-byte reply frame is queued in dataList, and
 * the handler draws progress. Once every frame has arrived, the handler filters and pairs the
 * frames, and postSportsData uploads them in chunks of 400, one request at a time.
 */
package com.valvovik.football.ble.ui;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.ixreno.api.DataUtil;
import com.cjt2325.cameralibrary.util.LogUtil;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.dialog.DialogUtil;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.JsonUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.ble.bean.GoSportsBean;
import com.valvovik.football.ble.bean.LeDevice;
import com.valvovik.football.ble.util.BleConstantUtil;
import com.valvovik.football.ble.util.ByteUtil;
import com.valvovik.football.ble.util.CrcUtils;
import com.valvovik.football.ble.util.LeProxy;
import com.valvovik.football.databinding.ActivitySyncDataBinding;
import com.valvovik.football.util.DialogHelper;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * 同步数据
 */
public class SyncDataActivity extends BaseActivity {

    private static final String TAG = "SyncDataActivity";
    private ActivitySyncDataBinding binding;
    private LeProxy leProxy;
    private String deviceAddress = "";
    private String deviceName = "";
    private List<BluetoothDevice> connectedDevices;
    /**
     * Count of data frames received in the current transfer; sendSyncData resets it, and the
     * handler compares it against fileSize.
     */
    private int frameNum = 0;
    private int index = 0;
    /**
     * Number of frames expected for the current file, decoded from the index entry and doubled in
     * sendSyncData.
     */
    private int fileSize = 0;
    /**
     * Hex characters 6–8 (byte 3) of the last command sent; displayRxData uses it to choose the
     * reply parser: "00" for index or file frames, "02" for power.
     */
    private String commandType = "";
    /**
     * Raw data frames in "0x7F,0x7E,..." form, in arrival order; fliterDataList later removes
     * entries from it in place.
     */
    private List<String> dataList = new ArrayList<>();
    private GoSportsBean goSportsBean;
    private String hasSizeSportIndex;
    private int currentPower;
    private String isCharge;
    private String startSportId;
    /**
     * While true, the back button is blocked; it is set during sync and upload progress and
     * cleared on completion, failure or an aborted transfer.
     */
    private boolean isProgressing;
    /**
     * Built from the index entry's date-time fields in sendSyncData and used as the file name by
     * saveFile.
     */
    private String fileName;
    /**
     * The session's data index from the bean; its characters 8–20 are matched against the device's
     * index entries.
     */
    private String sportIndex;
    /**
     * Index entries collected from the file-query replies; each sync click clears it.
     */
    private ArrayList<String> indexList = new ArrayList<>();
    /**
     * Reply mode while commandType is "00": 2 collects index entries, 1 receives file frames, and
     * 0 (set after a malformed frame) ignores both.
     */
    private int type = 0;

    public static void startActivity(Context context, GoSportsBean goSportsBean) {
        Intent intent = new Intent(context, SyncDataActivity.class);
        intent.putExtra("goSportsBean", goSportsBean);
        context.startActivity(intent);
    }

    public static void startActivityForResult(BaseActivity context, GoSportsBean goSportsBean, int requestCode) {
        Intent intent = new Intent(context, SyncDataActivity.class);
        intent.putExtra("goSportsBean", goSportsBean);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData() {
        // Sends the power query once, one second later; its reply is shown by the "02" branch of
        // displayRxData.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendData(BleConstantUtil.mlQueryPower);
            }
        }, 1000);
    }


    @Override
    protected void initVar() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_sync_data);
        ToolBarUtil.getInstance(mActivity).setTitle("同步数据").build();
        goSportsBean = (GoSportsBean) getIntent().getSerializableExtra("goSportsBean");
    }

    @Override
    protected void init() {
        leProxy = LeProxy.getInstance();
        connectedDevices = leProxy.getConnectedDevices();
        // Only the first connected device is used; its name and address are the ones every later
        // send and address check refers to.
        if (connectedDevices != null && connectedDevices.size() > 0) {
            deviceName = connectedDevices.get(0).getName();
            deviceAddress = connectedDevices.get(0).getAddress();
            binding.tvConnectStatus.setText("已连接");
        } else {
            binding.tvConnectStatus.setText("未连接");
        }
        // Enables notifications on the service and characteristic the commands are sent to, so the
        // device's replies arrive as ACTION_DATA_AVAILABLE broadcasts.
        leProxy.enableNotification(deviceAddress, UUID.fromString(BleConstantUtil.serUuid), UUID.fromString(BleConstantUtil.charUuid));
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(syncDataReceiver, makeFilter());

        if (goSportsBean != null) {
            binding.tvStartTime.setText(goSportsBean.getCreateTime());
            if (goSportsBean.getType() == 2) {
                binding.tvSportsEnvironment.setText("室外");
            } else if (goSportsBean.getType() == 1) {
                binding.tvSportsEnvironment.setText("室内");
            }
            binding.tvSportsPlace.setText(goSportsBean.getPlaceName());
            binding.tvDeviceName.setText(goSportsBean.getEquipmentName());
            binding.tvDeviceAddress.setText(goSportsBean.getEquipmentId());

            startSportId = String.valueOf(goSportsBean.getId());
            sportIndex = goSportsBean.getDataIndex();
        }

        binding.setOnTvSyncDataClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Syncing is allowed only when the connected device is the one the session was
                // recorded on, i.e. its address equals the bean's equipment id.
                if (!leProxy.isConnected(deviceAddress)) {
                    ToastUtil.show("请先连接设备");
                } else if (!TextUtils.equals(deviceAddress, goSportsBean.getEquipmentId())) {
                    ToastUtil.show("设备不匹配，请匹配连接设备再重试！");
                } else {
                    commandType = BleConstantUtil.mlQueryFile.substring(6, 8);
                    // Clearing indexList and switching to type 2 makes the query's replies be
                    // collected as fresh index entries.
                    indexList.clear();
                    type = 2;
                    sendData(BleConstantUtil.mlQueryFile);
                }
            }
        });

        binding.setOnTvLookReportClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                String url = UrlService.ShareSportReportUrl + startSportId;
                ShowSportReportActivity.show(mActivity, url, "个人运动报告", startSportId, true);
            }
        });
    }

    /**
     * commandType is taken from byte 3 of the command so its reply can be parsed. Notifications
     * are sent unencrypted, and an empty command sends nothing.
     */
    private void sendData(String mlStr) {
        if (mlStr.length() > 0) {
            commandType = mlStr.substring(6, 8);
            byte[] data = DataUtil.hexToByteArray(mlStr);
            leProxy.setEncrypt(false);
            leProxy.send(deviceAddress, UUID.fromString(BleConstantUtil.serUuid), UUID.fromString(BleConstantUtil.charUuid),
                    data);
        }
    }

    /**
     * mlStr is a 40-hex-character index entry. The request keeps its first two bytes, sets bytes
     * 2–3 to "1101", copies its six date-time bytes and pads with ten zero bytes, giving 4+4+12+20
     * = 40 hex characters. commandType comes from the entry's characters 6–8, which displayRxData
     * already required to be "00", so the file frames still land in the "00" branch.
     */
    private void sendSyncData(String mlStr) {
        dataList.clear();
        frameNum = 0;
        index = 0;
        if (mlStr.length() > 0) {
            commandType = mlStr.substring(6, 8);
            LogUtil.i(TAG, ">>>>>>>>>>mlStr>>>>>>" + mlStr);
            String command = mlStr.substring(0, 4) + "1101" + mlStr.substring(8, 20) +
                    "00000000000000000000";
            String year = mlStr.substring(8, 10);
            String month = mlStr.substring(10, 12);
            String day = mlStr.substring(12, 14);
            String hour = mlStr.substring(14, 16);
            String minute = mlStr.substring(16, 18);
            String second = mlStr.substring(18, 20);
            // Characters 22–28 hold a three-byte size. Doubling it gives the number of frames the
            // handler waits for, e.g. a decoded 100 means 200 frames.
            String hexFileSize = ByteUtil.getHexToTen(mlStr.substring(22, 28));
            fileSize = Integer.parseInt(hexFileSize);
            fileSize = fileSize * 2;
            // For a zero size no request is sent; only a toast is shown.
            if (fileSize == 0) {
                ToastUtil.show("运动数据为空，请重新开始运动！");
            } else {
                // The name follows the pattern water20YY.MM.DD-hh-mm-ss, taken from the six
                // date-time bytes.
                fileName = "water20" + year + "." + month + "." + day + "-" + hour + "-" + minute + "-" + second;
                LogUtil.i(TAG, ">>>>>>>>>>command>>>>>>" + command);
                byte[] data = DataUtil.hexToByteArray(command);
                leProxy.setEncrypt(false);
                leProxy.send(deviceAddress, UUID.fromString(BleConstantUtil.serUuid), UUID.fromString(BleConstantUtil.charUuid),
                        data);
            }
        }
    }


    /**
     * Runs on the main thread. what 1 carries frame progress during the transfer, and what 2
     * carries chunk progress during the upload, each as "current" and "max" in the bundle.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    int currentProgress = msg.getData().getInt("current");
                    int max = msg.getData().getInt("max");
                    binding.pbSync.setVisibility(View.VISIBLE);
                    binding.pbSync.setMax(max);
                    binding.pbSync.setProgress(currentProgress);
                    binding.tvStatue.setVisibility(View.VISIBLE);
                    // Integer percentage, e.g. frame 50 of 200 shows 25%.
                    binding.tvStatue.setText("同步数据中..." + currentProgress * 100 / max + "%");
                    binding.tvSyncData.setVisibility(View.GONE);
                    isProgressing = true;
                    // The last expected frame triggers filtering and the upload; frames that
                    // arrive after that are still counted but trigger it again.
                    if (currentProgress >= max) {
                        LogUtil.i(">>>>>>>>dataListSize()111>" + dataList.size());
                        fliterDataList(dataList);
                        LogUtil.i(">>>>>>>>dataListSize()222>" + dataList.size());
                        String sportsData = "";
                        if (dataList != null && dataList.size() > 1) {
                            // Frames are joined two at a time into one record, with records
                            // separated by "."; an odd trailing frame is left out. For example, 6
                            // frames give 3 records.
                            for (int i = 0; i + 1 < dataList.size(); i = i + 2) {
                                sportsData = sportsData + dataList.get(i) + dataList.get(i + 1) + ".";
                            }
                            // The trailing "." is cut off before the split, so no empty last
                            // record is produced.
                            String[] sports = sportsData.substring(0, sportsData.length() - 1).split("\\.");
                            binding.pbSync.setVisibility(View.GONE);
                            binding.pbPost.setVisibility(View.VISIBLE);
                            binding.tvStatue.setVisibility(View.VISIBLE);
                            postSportsData(sports, 400);
                        } else {
                            isProgressing = false;
                            ToastUtil.show("运动数据为空，请重新开始运动！");
                            binding.pbSync.setVisibility(View.GONE);
                            binding.tvStatue.setVisibility(View.GONE);
                            binding.tvSyncData.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 2:
                    int current = msg.getData().getInt("current");
                    int total = msg.getData().getInt("max");
                    binding.pbPost.setMax(total);
                    binding.pbPost.setProgress(current);
                    // Integer percentage of chunks uploaded, e.g. 1 of 3 shows 33%.
                    binding.tvStatue.setText("运动报告生成中..." + current * 100 / total + "%");
                    isProgressing = true;
                    if (current >= total) {
                        binding.tvStatue.setText("同步成功，已为您生成运动报告");
                        isProgressing = false;
                    }
                    break;
            }
        }
    };

    /**
     * Drops frames with a bad header or CRC, and "21"/"22" frames that lack their matching partner.
     */
    private void fliterDataList(List<String> dataList) {
        List<String> tempList = new ArrayList<>();
        tempList.clear();
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                String current = dataList.get(i);
                // Stripping "0x" and the commas turns a frame into 40 hex characters: header at
                // 0–4, marker at 4–6, CRC input at 8–38 (bytes 4–18), and the CRC byte last.
                String tempC = current.replaceAll("0x", "");
                tempC = tempC.replaceAll(",", "");
                String zStrC = tempC.substring(4, 6);

                String headStr = tempC.substring(0, 4);
                String crcStr = tempC.substring(8, 38);
                String footStr = tempC.substring(tempC.length() - 2, tempC.length());
                // The CRC8 is masked to unsigned, zero-padded and uppercased before comparison, so
                // 0x0A is compared as "0A".
                String crcOkStr = Integer.toHexString(CrcUtils.calcCrc8(ByteUtil.hex2byte(crcStr)) & 0xFF);
                if (crcOkStr.length() == 1) {
                    crcOkStr = "0" + crcOkStr;
                }
                // A frame with a wrong header or CRC is queued for removal whatever its marker.
                if (!"7F7E".equals(headStr) || !crcOkStr.toUpperCase().equals(footStr)) {
                    tempList.add(current);
                }
                if ("7F7E".equals(headStr) && crcOkStr.toUpperCase().equals(footStr) && "21".equals(zStrC)) {
                    // A valid "21" frame in last position is kept, because no partner is checked.
                    if (i != dataList.size() - 1) {
                        String next = dataList.get(i + 1);
                        String tempN = next.replaceAll("0x", "");
                        tempN = tempN.replaceAll(",", "");
                        if (!StringUtil.isEmpty(tempN)) {
                            String zStrN = tempN.substring(4, 6);
                            String headStrN = tempN.substring(0, 4);
                            String crcStrN = tempN.substring(8, 38);
                            String footStrN = tempN.substring(tempN.length() - 2, tempN.length());
                            String crcOkStrN = Integer.toHexString(CrcUtils.calcCrc8(ByteUtil.hex2byte(crcStrN)) & 0xFF);
                            if (crcOkStrN.length() == 1) {
                                crcOkStrN = "0" + crcOkStrN;
                            }
                            // A valid "21" frame is removed together with its next frame when that
                            // frame is not a valid "22".
                            if (!"7F7E".equals(headStrN) || !crcOkStrN.toUpperCase().equals(footStrN) || !"22".equals(zStrN)) {
                                tempList.add(current);
                                tempList.add(next);
                            }
                        }
                    }
                } else {
                    if ("7F7E".equals(headStr) && crcOkStr.toUpperCase().equals(footStr)) {
                        // A valid "22" frame is removed when the frame before it is not a valid
                        // "21"; a "22" at position 0 is kept.
                        if ("22".equals(zStrC) && i >= 1) {
                            String previous = dataList.get(i - 1);
                            String tempP = previous.replaceAll("0x", "");
                            tempP = tempP.replaceAll(",", "");

                            if (!StringUtil.isEmpty(tempP)) {
                                String zStrP = tempP.substring(4, 6);
                                String headStrP = tempP.substring(0, 4);
                                String crcStrP = tempP.substring(8, 38);
                                String footStrP = tempP.substring(tempP.length() - 2, tempP.length());
                                String crcOkStrP = Integer.toHexString(CrcUtils.calcCrc8(ByteUtil.hex2byte(crcStrP)) & 0xFF);
                                if (crcOkStrP.length() == 1) {
                                    crcOkStrP = "0" + crcOkStrP;
                                }
                                if (!"7F7E".equals(headStrP) || !crcOkStrP.toUpperCase().equals(footStrP) || !"21".equals(zStrP)) {
                                    tempList.add(current);
                                }
                            }
                        }
                    }
                }

            }
            LogUtil.i(">>>>>>>tempList>" + JsonUtil.toJson(tempList));
            LogUtil.i(">>>>>>>tempListSize>" + tempList.size());
            // removeAll drops every element equal to any queued frame, so an identical frame
            // string elsewhere in the list goes too. Duplicates in tempList do no harm.
            dataList.removeAll(tempList);
        }
    }

    private void displayRxData(Intent intent) {
        final String address = intent.getStringExtra(".LeProxy.EXTRA_ADDRESS");
        String uuid = intent.getStringExtra(".LeProxy.EXTRA_UUID");
        final byte[] data = intent.getByteArrayExtra(".LeProxy.EXTRA_DATA");
        // Frames from any address other than the connected device are ignored.
        LeDevice device = getDevice(address);
        if (device != null) {
            String dataStr = "";
            String defaultStr = DataUtil.byteArrayToHex(data);
            String defaultStrFormat = defaultStr.replaceAll(" ", "");
            String sportsStr = ByteUtil.byteArrayToHex0x(data);
            String sportsStrFormat = sportsStr.replaceAll(" ", ",");
            // Only complete 20-byte frames are parsed. Any other length aborts the sync, sets type
            // to 0 and brings back the sync button.
            if (defaultStrFormat.length() == 40) {
                if ("00".equals(commandType)) {
                    String typeStr = defaultStrFormat.substring(6, 8);
                    // In type 1, every frame is queued and counted, and progress frameNum of
                    // fileSize is posted to the handler.
                    if (type == 1) {
                        dataList.add(sportsStrFormat);
                        //数据同步
                        dataStr = dataStr + sportsStrFormat;
                        device.setRxData(dataStr);
                        frameNum++;
                        Message message = new Message();
                        message.what = 1;
                        Bundle bundle = new Bundle();
                        bundle.putInt("current", frameNum);
                        bundle.putInt("max", fileSize);
                        message.setData(bundle);
                        handler.sendMessage(message);
                        LogUtil.i(TAG, ">>>>>>>sportsStrFormat>" + sportsStrFormat + "\n" + ">frameNum>>" + frameNum);
                    } else if (type == 2) {
                        //查询文件
                        if ("00".equals(typeStr)) {
                            // Index replies whose byte 4 is "04" are neither collected nor
                            // processed.
                            String hfStr = defaultStrFormat.substring(8, 10);
                            if (!"04".equals(hfStr)) {
                                indexList.add(defaultStrFormat);
                                dataStr = dataStr + "\ndata: " + defaultStr + "\n";
                                String sizeStr = defaultStrFormat.substring(4, 6);
                                // The collected index is processed only on a frame whose byte 2
                                // has equal hex digits, e.g. "33"; other frames are just
                                // collected.
                                if (TextUtils.equals(sizeStr.substring(0, 1), sizeStr.substring(1, sizeStr.length()))) {
                                    // Characters 8–20 are the six date-time bytes, the same
                                    // positions as in the device's index entries.
                                    String datetime1 = sportIndex.substring(8, 20);
                                    List<String> timeList = new ArrayList<>();
                                    timeList.clear();
                                    for (int i = 0; i < indexList.size(); i++) {
                                        String timeStr = indexList.get(i).substring(8, 20);
                                        timeList.add(timeStr);
                                    }
                                    // If the session is not on the device, nothing is requested;
                                    // indexList keeps its entries until the next click.
                                    if (!timeList.contains(datetime1)) {
                                        ToastUtil.show("该运动已失效，无法同步数据");
                                        return;
                                    }
                                    // Every entry with the session's date-time is acted on, not
                                    // just the first one.
                                    for (int i = 0; i < indexList.size(); i++) {
                                        String datetime2 = indexList.get(i).substring(8, 20);
                                        if (TextUtils.equals(datetime1, datetime2)) {
                                            String isComplete = indexList.get(i).substring(20, 22);
                                            // "00" in characters 20–22 marks the session as
                                            // unfinished. The user is offered the running screen
                                            // instead of a sync.
                                            if (TextUtils.equals("00", isComplete)) {
                                                final int finalI = i;
                                                DialogHelper.showSureOrCancelDialog(mActivity, "检测到您有 一个未结束的运动", "进入查看", "稍后再去", new OnNoDoubleClickListener() {
                                                    @Override
                                                    public void onNoDoubleClick(View v) {
                                                        // The start command reuses the entry's date-time,
                                                        // pads it with ten zero bytes and appends the user
                                                        // id; the screen then closes.
                                                        String startSportIndex = "7F7E1106" + indexList.get(finalI).substring(8, 20) +
                                                                "00000000000000000000" + UserInfo.user.getId();
                                                        SportsRunningActivity.startActivity(mActivity, startSportIndex);
                                                        finish();
                                                    }
                                                });
                                            } else {
                                                hasSizeSportIndex = indexList.get(i);
                                                // type is set to 1 before sending, so the file
                                                // frames that follow go to the data branch.
                                                type = 1;
                                                sendSyncData(hasSizeSportIndex);
                                            }
                                        }
                                    }
                                } else {
                                    LogUtil.i("文件查询返回的运动数据索引不完整！");
                                }
                                LogUtil.i(TAG, ">>>>>dp>" + "SyncData:" + "queryFileIndex=" + defaultStr + "\n");
                            }
                        }
                    }
                } else if ("02".equals(commandType)) {
                    String typeStr = defaultStrFormat.substring(6, 8);
                    if ("02".equals(typeStr)) {
                        // Byte 4 is the battery percentage. Byte 5 equal to "01" shows charging;
                        // otherwise 15% or less adds a low-battery warning.
                        String power = defaultStrFormat.substring(8, 10);
                        isCharge = defaultStrFormat.substring(10, 12);
                        dataStr = dataStr + "\ndata: " + defaultStr + "-->电量：" + ByteUtil.getHexToTen
                                (power) + "%" + "\n";
                        currentPower = Integer.parseInt(ByteUtil.getHexToTen
                                (power));
                        if (TextUtils.equals("01", isCharge)) {
                            binding.tvPower.setText("充电中");
                        } else {
                            if (currentPower <= 15) {
                                binding.tvPower.setText(currentPower + "% 电量过低，请充电");
                            } else {
                                binding.tvPower.setText(currentPower + "%");
                            }
                        }
                    }
                }
            } else {
                ToastUtil.show("同步的数据包不完整，请重新同步！");
                isProgressing = false;
                type = 0;
                binding.tvStatue.setVisibility(View.GONE);
                binding.pbSync.setVisibility(View.GONE);
                binding.tvSyncData.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Splits the records into consecutive sublists of at most count, which are views onto the
     * array, and starts the upload with chunk 0.
     */
    private void postSportsData(String[] sports, int count) {

        List<String> sportList = Arrays.asList(sports);
        List<List<String>> list = new ArrayList<>();
        // Worked cases with count 400: 1000 records give 0–400, 400–800 and 800–1000; 800 records
        // give two full chunks; 150 records give a single chunk 0–150.
        if (sportList.size() % count != 0) {
            for (int i = 0; i < sportList.size() / count + 1; i++) {
                if (i * count + count < sportList.size()) {
                    list.add(sportList.subList(i * count, i * count + count));
                } else if (i * count + count > sportList.size()) {
                    list.add(sportList.subList(i * count, sportList.size()));
                } else if (sportList.size() < count) {
                    list.add(sportList.subList(0, sportList.size()));
                }
            }
        } else if (sportList.size() % count == 0) {
            for (int i = 0; i < sportList.size() / count; i++) {
                if (i * count + count <= sportList.size()) {
                    list.add(sportList.subList(i * count, i * count + count));
                } else if (i * count + count > sportList.size()) {
                    list.add(sportList.subList(i * count, sportList.size()));
                } else if (sportList.size() < count) {
                    list.add(sportList.subList(0, sportList.size()));
                }
            }
        }
        LogUtil.i(TAG, ">>>>>>>SSS>list>" + JsonUtil.toJson(list));
        postData(0, list);
    }

    /**
     * Uploads chunk j, then calls itself with j + 1 from the callback, so only one request is in
     * flight at a time. A failed chunk stops the upload and offers to send that chunk again. Each
     * call first posts progress j of list.size() to the handler.
     */
    private void postData(int j, List<List<String>> list) {
        Message message = new Message();
        message.what = 2;
        Bundle bundle = new Bundle();
        bundle.putInt("current", j);
        bundle.putInt("max", list.size());
        message.setData(bundle);
        handler.sendMessage(message);
        // j equal to list.size() means every chunk was accepted; the report button appears.
        if (j >= list.size()) {
            ToastUtil.show("运动报告已生成");
            isProgressing = false;
            binding.tvLookReport.setVisibility(View.VISIBLE);
        } else {
            String subSport = "";
            for (int k = 0; k < list.get(j).size(); k++) {
                subSport = subSport + list.get(j).get(k) + ".";
            }
            // The chunk's records are joined with "." and the trailing dot is removed; every chunk
            // is non-empty, so this cut is never out of range.
            subSport = subSport.substring(0, subSport.length() - 1);
            LogUtil.i(TAG, ">>>>>>>SSS>subSport>>j=" + j + ">subListSize=" + list.get(j).size() + ">>" + subSport);
            HttpUtil.getDefault(UrlService.class).saveSportsData(subSport, startSportId).compose(Api.handlerResult()).subscribe(new RequestCallBack<String>(mActivity) {
                @Override
                public void onSuccess(String s) {
                    LogUtil.i(TAG, ">>>>>>>SSS>上传成功>>" + j);
                    // The next chunk is requested only from the success callback, which keeps the
                    // upload in order.
                    postData(j + 1, list);
                }

                @Override
                public void onFailure(String errorCode, String msg) {
                    LogUtil.i(TAG, ">>>>>>>SSS>上传失败>>" + j);
                    isProgressing = false;
                    binding.tvStatue.setText("运动报告生成失败");
                    DialogHelper.showSureOrCancelDialog(mActivity, "运动报告生成失败，是否重试？", "重试", "取消", new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            // A retry resends the same chunk j; chunks already accepted are not
                            // sent again.
                            postData(j, list);
                        }
                    });
                }
            });
        }
    }

    /**
     * Returns a new LeDevice only for the connected address, otherwise null. setRxData therefore
     * affects only that short-lived object.
     */
    private LeDevice getDevice(String address) {
        LeDevice device = null;
        if (address.equals(deviceAddress)) {
            device = new LeDevice(deviceName, deviceAddress);
        }
        return device;
    }

    private IntentFilter makeFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(".LeProxy.ACTION_GATT_DISCONNECTED");
        filter.addAction(".LeProxy.ACTION_RSSI_AVAILABLE");
        filter.addAction(".LeProxy.ACTION_DATA_AVAILABLE");
        return filter;
    }

    private final BroadcastReceiver syncDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            String address = intent.getStringExtra(".LeProxy.EXTRA_ADDRESS");
            switch (intent.getAction()) {
                // A disconnect also closes the screen, which ends any transfer in progress.
                case ".LeProxy.ACTION_GATT_DISCONNECTED":
                    leProxy.disconnect(deviceAddress);
                    finish();
                    break;
                case ".LeProxy.ACTION_DATA_AVAILABLE":
                    displayRxData(intent);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in init, so broadcasts stop reaching a destroyed
        // activity.
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(syncDataReceiver);
    }

    @Override
    public void onBackPressed() {
        if (isProgressing) {
            ToastUtil.show("还差一点点就同步完了，稍等...");
        } else {
            // RESULT_OK is returned to a caller that used startActivityForResult.
            setResult(RESULT_OK);
            super.onBackPressed();
        }
    }

    /**
     * Shows a loading dialog, then two seconds later writes data to fileName.txt in the public
     * Downloads folder; fileName has to be set by sendSyncData first. An existing file is left
     * untouched, and the dialog is closed on every path, including an IOException.
     */
    private void saveFile(String data) {
        DialogUtil.showLoading(mActivity, "数据同步中，请稍后...");
        new android.os.Handler().postDelayed(new Runnable() {
            public void run() {
                File mDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                File filePath = new File(mDir, fileName + ".txt");
                if (filePath.exists()) {
                    DialogUtil.cancel();
                    LogUtil.i(TAG, "同名文件已存在！");
                } else {
                    if (!filePath.exists()) {
                        try {
                            filePath.createNewFile();
                            RandomAccessFile raf = null;
                            raf = new RandomAccessFile(filePath, "rw");
                            // The file was just created, so seeking to its length starts the write
                            // at offset 0.
                            raf.seek(filePath.length());
                            raf.write(data.getBytes());
                            raf.close();
                            DialogUtil.cancel();
                        } catch (IOException e) {
                            e.printStackTrace();
                            DialogUtil.cancel();
                        }
                    }
                }
            }
        }, 2000);
    }
}
