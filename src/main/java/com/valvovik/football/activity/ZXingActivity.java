package com.valvovik.football.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.example.skn.framework.base.BaseActivity;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * The QR code scanner that HomeTeamFragment starts through IntentIntegrator: zxing-embedded's
 * CaptureManager on a DecoratedBarcodeView. The scanned text goes back in the scanner's result
 * intent, which the caller reads with IntentIntegrator.parseActivityResult.
 */
public class ZXingActivity extends BaseActivity {

    private CaptureManager capture;
    private DecoratedBarcodeView barcodeScannerView;
    private Bundle savedState;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Kept for initVar, since the base class hands its hooks no state.
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    /**
     * The caller decides whether the orientation is locked (IntentIntegrator's
     * setOrientationLocked); CaptureManager applies that.
     */
    @Override
    public boolean isScreenOrientationPortrait() {
        return false;
    }

    @Override
    protected void initVar() {
        barcodeScannerView = new DecoratedBarcodeView(mActivity);
        setContentView(barcodeScannerView);
    }

    @Override
    protected void init() {
        capture = new CaptureManager(mActivity, barcodeScannerView);
        capture.initializeFromIntent(getIntent(), savedState);
        barcodeScannerView.setStatusText("将二维码放入框内，即可自动扫描");
    }

    @Override
    protected void initData() {
        capture.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The camera permission is asked by CaptureManager itself.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
