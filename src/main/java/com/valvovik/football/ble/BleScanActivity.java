/*
 * Hosts the device scan screen. It sets a data-bound layout and a toolbar title, then places the
 * scan fragment in the container view, and that fragment does all scanning and connecting. The
 * lifecycle overrides here only call through to the base class.
 */
package com.valvovik.football.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.databinding.ActivityBleScanBinding;

public class BleScanActivity extends BaseActivity {

    ActivityBleScanBinding binding;
    private BluetoothAdapter bluetoothAdapter;
    BleScanFragment bleScanFragment;

    /**
     * Launches the screen with an explicit intent that carries no extras or flags, so callers are
     * expected to pass an activity context.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BleScanActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        // Sets the activity content and returns the binding in one call; mActivity comes from the
        // base class.
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_ble_scan);
        ToolBarUtil.getInstance(mActivity)
            .setTitle("我的设备")
            .build();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init() {
        // A fragment instance is added only when the container holds none yet. The activity only
        // keeps the reference and never starts or stops scans itself.
        bleScanFragment = (BleScanFragment) getSupportFragmentManager().findFragmentById(R.id.ll_container);
        if (bleScanFragment == null) {
            bleScanFragment = BleScanFragment.getInstant();
            getSupportFragmentManager().beginTransaction().add(R.id.ll_container, bleScanFragment).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
