/*
 * Full-screen barcode scan screen built on the zxing-embedded capture view. CaptureManager is set
 * up from the launching intent and saved state, and decoding starts at once. Each lifecycle call
 * is forwarded to it, so scanning pauses, resumes, saves state and stops with the activity.
 */
package com.obtevia.xilnex.module.receiving.presentation.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.obtevia.xilnex.minventory.R;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ReceivingSessionBarcodeScannerActivity extends ReceivingBaseActivity {

    private DecoratedBarcodeView barcodeView;
    private CaptureManager barcodeCapture;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_obtevia_xilnex_module_receiving_activity_receiving_barcode_scanner);
        barcodeView = (DecoratedBarcodeView) findViewById(R.id.vZxingBarcodeScanner);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The manager needs the view found after setContentView, so it is built after the layout;
        // decode() starts scanning right away.
        barcodeCapture = new CaptureManager(this, barcodeView);
        barcodeCapture.initializeFromIntent(getIntent(), savedInstanceState);
        barcodeCapture.decode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        barcodeCapture.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys go to the scanner view first; only keys it does not consume reach the default
        // handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeCapture.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        barcodeCapture.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        barcodeCapture.onSaveInstanceState(outState);
    }

}
