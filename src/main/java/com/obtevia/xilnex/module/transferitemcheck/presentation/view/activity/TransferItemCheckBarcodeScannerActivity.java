package com.obtevia.xilnex.module.transferitemcheck.presentation.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import app.resources4.LayoutIds;
import app.resources4.ResourceIds;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Screen that hosts the barcode scanner view and hands its lifecycle events to a CaptureManager,
 * which owns the camera and decode session.
 */
public class TransferItemCheckBarcodeScannerActivity extends TransferItemCheckBaseActivity {


    private DecoratedBarcodeView barcodeView;

    private CaptureManager captureManager;

    @Override
    public boolean V0() {
         onBackPressed();
         return true;
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.com_obtevia_xilnex_module_transferitemcheck_activity_transfer_item_check_barcode_scanner);
        // The layout must contain this view; every later step assumes it is non-null.
        this.barcodeView = findViewById(ResourceIds.vZxingBarcodeScanner);

        if (Q0() != null) {
            Q0().t(true);
        }

        // The manager is created only after the barcode view exists, since it drives that view.
        this.captureManager = new CaptureManager(this, this.barcodeView);
        this.captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        this.captureManager.h();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager is released here after the activity is torn down, so the scanner does not
        // outlive the screen.
        this.captureManager.n();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys the barcode view consumes are not passed to the activity.
        return this.barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
        this.captureManager.o();
    }


    @Override
    protected void onResume() {
        super.onResume();
        this.captureManager.q();
    }


    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the manager keep its scan state across recreation, which initializeFromIntent reads
        // back from the saved bundle.
        this.captureManager.onSaveInstanceState(outState);
    }


}
