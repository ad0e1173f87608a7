/*
 * Hosts a full-screen barcode scan for the transfer item check flow. Camera handling, decoding and
 * result delivery are delegated to a ZXing embedded CaptureManager bound to the layout's
 * DecoratedBarcodeView. onCreate wires up the manager and starts decoding. Each later lifecycle
 * callback forwards to the manager after the superclass runs, so the camera is released on pause
 * and destroy and reopened on resume.
 */
package com.obtevia.xilnex.module.transferitemcheck.presentation.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.obtevia.xilnex.minventory.R;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class TransferItemCheckBarcodeScannerActivity extends TransferItemCheckBaseActivity {


    private DecoratedBarcodeView barcodeView;

    private CaptureManager captureManager;

    @Override
    public boolean onSupportNavigateUp() {
         // Up in the action bar behaves like the system back button rather than navigating to a
         // parent activity.
         onBackPressed();
         return true;
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_obtevia_xilnex_module_transferitemcheck_activity_transfer_item_check_barcode_scanner);
        this.barcodeView = findViewById(R.id.vZxingBarcodeScanner);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        this.captureManager = new CaptureManager(this, this.barcodeView);
        // Scan options from the launching intent and any saved state are applied before decode()
        // starts the scan.
        this.captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        this.captureManager.decode();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.captureManager.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view sees each key first; only keys it does not consume reach the default
        // activity handling.
        return this.barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
        this.captureManager.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        this.captureManager.onResume();
    }


    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        this.captureManager.onSaveInstanceState(outState);
    }


}
