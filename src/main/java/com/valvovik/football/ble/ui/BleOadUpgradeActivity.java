/*
 * Downloads a firmware image for a BLE device and writes it over the air through OADProxy, showing
 * download and install progress. A tap on the upgrade button checks that the device's GATT exposes
 * the TI OAD service and that storage permissions are held, then DownFileUtil downloads the file.
 * Its callbacks post codes 0, 1 and 2 to downHandler, and code 0 calls installBinFile to prepare
 * the proxy. The OADListener callbacks pack byte counts into Bundles for MyHandler, which starts
 * programming once the proxy is prepared and redraws progress. mFilePath links the download step
 * to the install step, back presses are refused while programming, and onDestroy releases the
 * proxy and the receiver.
 */
package com.valvovik.football.ble.ui;

import android.Manifest;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.ixreno.ble.oad.OADListener;
import com.ixreno.ble.oad.OADProxy;
import com.ixreno.ble.oad.OADStatus;
import com.ixreno.ble.oad.OADType;
import com.ixreno.gatt.GattAttributes;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.ble.bean.HardwareVerBean;
import com.valvovik.football.ble.util.DownFileUtil;
import com.valvovik.football.ble.util.DownloadFileListener;
import com.valvovik.football.ble.util.LeProxy;
import com.valvovik.football.databinding.ActivityBleOadUpgradeBinding;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.lang.ref.WeakReference;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

public class BleOadUpgradeActivity extends BaseActivity implements OADListener {

    /**
     * Bundle keys used only inside this class, to carry OAD byte counts and elapsed time from the
     * listener callbacks to MyHandler via handleMessage and displayData.
     */
    private static final String EXTRA_IMAGE_TYPE = "extra_image_type";
    private static final String EXTRA_I_BYTES = "extra_i_bytes";
    private static final String EXTRA_N_BYTES = "extra_n_bytes";
    private static final String EXTRA_MILLISECONDS = "extra_milliseconds";

    private static final int REQ_FILE_PATH = 1;

    /**
     * Message codes for mHandler only; downHandler is a separate handler with its own plain codes
     * 0, 1 and 2, so the two sets never meet.
     */
    private static final int MSG_OAD_IMAGE_TYPE = 0x08;
    private static final int MSG_OAD_PREPARED = 0x09;
    private static final int MSG_OAD_PROGRESS_CHANGED = 10;
    private static final int MSG_OAD_INTERRUPT = 11;
    private static final int MSG_OAD_FINISH = 12;
    private static final int MSG_OAD_STATUS = 13;

    private final String TAG = BleOadUpgradeActivity.class.getSimpleName();
    private ActivityBleOadUpgradeBinding binding;
    private HardwareVerBean hardware;
    private String hardwareType = ""; //硬件类型
    private String hardwareVersion = ""; //硬件版本
    private String deviceAddress = ""; //设备地址
    private LeProxy leProxy;
    private OADProxy mOADProxy;
    private String mFilePath;
    /**
     * Passed to startProgramming when the proxy reports it is prepared; its unit is whatever
     * OADProxy defines.
     */
    private int mSendInterval = 30;
    /**
     * A single holder that every displayData call overwrites, so it always reflects the most
     * recent OAD callback.
     */
    private final ProgressInfo mProgressInfo = new ProgressInfo();

    /**
     * initVar reads these four extras back under the same keys, and hardware is read with
     * getSerializableExtra.
     */
    public static void startActivity(Context context, HardwareVerBean hardware, String hardwareType, String hardwareVersion, String deviceAddress) {
        Intent intent = new Intent(context, BleOadUpgradeActivity.class);
        intent.putExtra("hardware", hardware);
        intent.putExtra("hardwareType", hardwareType);
        intent.putExtra("hardwareVersion", hardwareVersion);
        intent.putExtra("deviceAddress", deviceAddress);
        context.startActivity(intent);
    }


    @Override
    protected void initVar() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_ble_oad_upgrade);
        ToolBarUtil.getInstance(mActivity).setTitle("更新").build();
        leProxy = LeProxy.getInstance();
        // The proxy is created with this activity as its OADListener, so its events arrive in
        // onPrepared, onProgressChanged, onFinished, onInterrupted and onStatusChange below.
        mOADProxy = leProxy.getOADProxy(this, OADType.cc2640_r2_oad);
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the screen.
        LocalBroadcastManager.getInstance(this).registerReceiver(mLocalReceiver, makeFilter());
        hardware = (HardwareVerBean) getIntent().getSerializableExtra("hardware");
        hardwareType = getIntent().getStringExtra("hardwareType");
        hardwareVersion = getIntent().getStringExtra("hardwareVersion");
        deviceAddress = getIntent().getStringExtra("deviceAddress");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init() {
        // Version and description are written only when non-empty; otherwise the layout's default
        // text stays.
        if (hardware != null){
            if (!TextUtils.isEmpty(hardware.getVersion()))
                binding.tvVersionNum.setText("v"+hardware.getVersion());
            if (!TextUtils.isEmpty(hardware.getDescription()))
                binding.tvDescribe.setText(hardware.getDescription());
        }

        binding.tvUpgrade.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Support is checked on every tap against LeProxy's current GATT object for
                // deviceAddress, not once when the screen opens.
                if (isOadSupported(deviceAddress)){
                    UpgradeHardware();
                } else {
                    ToastUtil.show("不支持OAD硬件更新，请检查后再试！");
                }
            }
        });
    }

    /**
     * Returns true only when LeProxy holds a GATT object for the address and that GATT has the TI
     * OAD service; a missing connection and a missing service both give false.
     */
    private boolean isOadSupported(String address) {
        boolean result = false;
        //判断并获取 GATT 对象
        BluetoothGatt mGatt = leProxy.getBluetoothGatt(address);
        if (mGatt != null) {
            //判断服务是否存在
            BluetoothGattService service = mGatt.getService(GattAttributes.TI_OAD_Service);
            if (service != null) {
                result = true;
            }
        }
        return result;
    }

    private void UpgradeHardware() {
        // When permissions are missing, only the request with code 100 is made, and the download
        // does not start in this call.
        if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //已获得权限
            saveBinFileAndUpgrade(hardware.getPath(), hardware.getVersion());
        } else {
            //请求权限
            EasyPermissions.requestPermissions(mActivity, "请同意读写文件的权限，否则无法保存更新文件", 100, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    //保存Bin文件后并进行升级操作
    private void saveBinFileAndUpgrade(String path, String version){
        // Switches the UI to download mode and hides the button, so it cannot be pressed again
        // until downHandler case 1 shows it.
        binding.tvStatue.setVisibility(View.VISIBLE);
        binding.pbDown.setVisibility(View.VISIBLE);
        binding.tvUpgrade.setVisibility(View.GONE);
        DownFileUtil downloadFileUtil = new DownFileUtil();
        // Each callback only posts to downHandler, so every view update runs on that handler's
        // thread.
        downloadFileUtil.downloadFile(path, version, new DownloadFileListener(){

            @Override
            public void onStart() {

            }

            @Override
            public void onProgressChange(long currentLength, long totalLength, int percent) {
                Bundle bundle = new Bundle();
                bundle.putLong("currentLength",currentLength);
                bundle.putLong("totalLength",totalLength);
                bundle.putInt("percent",percent);
                Message message = new Message();
                // Code 2 is download progress, and downHandler case 2 reads it back with the same
                // Bundle keys.
                message.what = 2;
                message.setData(bundle);
                downHandler.sendMessage(message);
            }

            @Override
            public void onFinish(String filePath) {
                // The path is stored before code 0 is posted, so installBinFile finds it when that
                // message runs.
                mFilePath = filePath;
                downHandler.sendEmptyMessage(0);
            }

            @Override
            public void onFailure(Throwable t) {
                // Code 1 only restores the idle UI; the error itself is not shown.
                downHandler.sendEmptyMessage(1);
            }
        });
    }

    private void installBinFile(){
        // Acts as a toggle: if a transfer is already running it is stopped instead of restarted.
        // Exceptions from prepare are printed, the upgrade button is shown again and the user is
        // told.
        if (mOADProxy.isProgramming()) {
            mOADProxy.stopProgramming();
        } else {
            try {
                if (mFilePath != null) {
                    // Success is reported through onPrepared, which leads MyHandler to call
                    // startProgramming.
                    mOADProxy.prepare(this.deviceAddress, mFilePath, false);
                } else {
                    // Without a path, only a toast is shown and nothing is posted to downHandler.
                    ToastUtil.show("无效镜像，请重试");
                }
            }catch (Exception e) {
                e.printStackTrace();
                ToastUtil.show("无效镜像，请重试");
                downHandler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * Codes: 0 means the download finished, 1 means the download failed or prepare threw, and 2
     * means download progress. Returning false also lets Handler.handleMessage run, and for a
     * plain Handler that does nothing.
     */
    private Handler downHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    binding.tvStatue.setText("");
                    binding.pbDown.setVisibility(View.GONE);
                    binding.pbUpgrade.setVisibility(View.VISIBLE);
                    installBinFile();
                    break;
                case 1:
                    binding.tvStatue.setVisibility(View.GONE);
                    binding.pbUpgrade.setVisibility(View.GONE);
                    binding.pbDown.setVisibility(View.GONE);
                    binding.tvUpgrade.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    Bundle bundle = msg.getData();
                    // The long lengths are cast to int because ProgressBar takes ints. For
                    // example, 40960 of 81920 bytes sets max to 81920 and progress to 40960, with
                    // the listener's percent of 50 shown as text.
                    int totalLength = (int) bundle.getLong("totalLength");
                    int currentLength = (int) bundle.getLong("currentLength");
                    int percent = bundle.getInt("percent");
                    binding.pbDown.setMax(totalLength);
                    binding.tvStatue.setText("下载中..."+ percent +"%");
                    binding.pbDown.setProgress(currentLength);
                    break;
            }
            return false;
        }
    });



    /**
     * Static and weakly referenced, so queued OAD messages do not keep the activity reachable;
     * messages that arrive after it has been collected are dropped.
     */
    private static class MyHandler extends Handler {

        final WeakReference<BleOadUpgradeActivity> weakReference;

        MyHandler(final BleOadUpgradeActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final BleOadUpgradeActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            Bundle data = msg.getData();
            switch (msg.what) {
                case MSG_OAD_PREPARED:
                    // Programming starts only after the proxy reports prepared, using
                    // mSendInterval.
                    activity.mOADProxy.startProgramming(activity.mSendInterval);
                    break;
                case MSG_OAD_PROGRESS_CHANGED:
                    activity.displayData(data);
                    break;
                // Both redraw progress from the Bundle's byte counts and time.
                case MSG_OAD_FINISH:
                case MSG_OAD_INTERRUPT:
                    activity.displayData(data);
                    break;
                case MSG_OAD_STATUS:
                    // Only status 0 changes the UI; other statuses are only logged in
                    // onStatusChange.
                    if (msg.arg1 == 0){
                        activity.binding.tvStatue.setVisibility(View.VISIBLE);
                        activity.binding.tvStatue.setText("更新成功,已经是最新版本!");
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Built in a field initializer with no explicit Looper, so it is tied to the thread that
     * constructs the activity, which is the main thread.
     */
    private final Handler mHandler = new MyHandler(this);


    /**
     * Byte counts and elapsed time from the most recent OAD callback.
     */
    private static class ProgressInfo {
        int iBytes;
        int nBytes;
        long milliseconds;
    }

    private void displayData(Bundle data) {
        mProgressInfo.iBytes = data.getInt(EXTRA_I_BYTES);
        mProgressInfo.nBytes = data.getInt(EXTRA_N_BYTES);
        mProgressInfo.milliseconds = data.getLong(EXTRA_MILLISECONDS);
        updateProgressUi();
    }

    /**
     * percent is iBytes*100/nBytes in integer division and stays 0 when nBytes is 0. For example,
     * 30720 of 122880 bytes gives 25, so the text reads 25% and the bar is set to 25.
     */
    private void updateProgressUi() {
        long second = mProgressInfo.milliseconds / 1000;
        int percent = 0;
        if (mProgressInfo.nBytes != 0) {
            percent = mProgressInfo.iBytes * 100 / mProgressInfo.nBytes;
        }
        String milliseconds = String.format(Locale.US, "%02d:%02d", second / 60, second % 60);
        String text = mProgressInfo.iBytes / 1024 + "KB/" + mProgressInfo.nBytes / 1024 + "KB";
        binding.tvStatue.setText("安装中..." + percent + "%");
        binding.pbUpgrade.setProgress(percent);
    }

    /**
     * Drops broadcasts whose address differs from this screen's device before switching on the
     * action.
     */
    private final BroadcastReceiver mLocalReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String address = intent.getStringExtra(".LeProxy.EXTRA_ADDRESS");
            if (!address.equals(deviceAddress)) {
                return;
            }
            switch (intent.getAction()) {
                case ".LeProxy.ACTION_GATT_CONNECTED":
                    break;
                case ".LeProxy.ACTION_GATT_DISCONNECTED":
                    break;
                case ".LeProxy.ACTION_MTU_CHANGED":
                    int mtu = intent.getIntExtra(".LeProxy.EXTRA_MTU", 23);
                    break;
                case ".LeProxy.ACTION_DATA_AVAILABLE":
                    break;
            }
        }

    };

    /**
     * These action strings must match the case labels in mLocalReceiver and the actions LeProxy
     * broadcasts.
     */
    private IntentFilter makeFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(".LeProxy.ACTION_GATT_CONNECTED");
        intentFilter.addAction(".LeProxy.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction(".LeProxy.ACTION_MTU_CHANGED");
        intentFilter.addAction(".LeProxy.ACTION_DATA_AVAILABLE");
        return intentFilter;
    }

    @Override
    public void onBackPressed() {
        // Back is refused while a transfer runs, which keeps this activity, the OAD listener,
        // alive until programming ends.
        if (mOADProxy.isProgramming()) {
            ToastUtil.show("还差一点点就更新完了，稍等...");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy()");
        // Releases the proxy obtained in initVar; the receiver registered there is removed two
        // lines below.
        mOADProxy.release();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mLocalReceiver);
    }

    @Override
    public void onPrepared(String s) {
        // This and the other listener callbacks only post to mHandler, so startProgramming and
        // view work run on its thread.
        mHandler.sendEmptyMessage(MSG_OAD_PREPARED);
    }

    @Override
    public void onFinished(String s, int nBytes, long milliseconds) {
        // Passing nBytes as both counts makes a finished transfer read as complete; for example,
        // 122880 of 122880 bytes gives 100%.
        handleMessage(MSG_OAD_FINISH, nBytes, nBytes, milliseconds);
    }

    @Override
    public void onInterrupted(String s, int iBytes, int nBytes, long milliseconds) {
        handleMessage(MSG_OAD_INTERRUPT, iBytes, nBytes, milliseconds);
    }

    @Override
    public void onProgressChanged(String s, int iBytes, int nBytes, long milliseconds) {
        handleMessage(MSG_OAD_PROGRESS_CHANGED, iBytes, nBytes, milliseconds);
    }

    @Override
    public void onBlockWrite(byte[] bytes) {

    }

    @Override
    public void onStatusChange(String address, int status) {
        // Status 0 is success; for any other code, OADStatus turns it into text for the log only.
        if (status == 0) {
            Log.i(TAG, "升级成功");
        } else {
            Log.e(TAG, "升级异常：" + OADStatus.getMessage(status));
        }
        Message message = new Message();
        message.what = MSG_OAD_STATUS;
        message.arg1 = status;
        mHandler.sendMessage(message);
    }

    /**
     * Packs the values under the EXTRA_ keys that displayData reads, then posts them to mHandler
     * under the given code.
     */
    private void handleMessage(int what, int iBytes, int nBytes, long milliseconds) {
        Bundle data = new Bundle();
        data.putInt(EXTRA_I_BYTES, iBytes);
        data.putInt(EXTRA_N_BYTES, nBytes);
        data.putLong(EXTRA_MILLISECONDS, milliseconds);
        Message message = new Message();
        message.what = what;
        message.setData(data);
        mHandler.sendMessage(message);
    }

}
