/*
 * Hosts a ZXing embedded camera scanner. CaptureManager must receive each lifecycle event
 * forwarded from the activity (resume, pause, state save and destroy), and decode starts a scan
 * once the capture manager is set up in onCreate.
 */
package com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.obtevia.xilnex.minventory.R;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ReceivedNoteSessionBarcodeScannerActivity extends BasePresenterActivity {

    private CaptureManager captureManager;
    private DecoratedBarcodeView barcodeView;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.com_obtevia_xilnex_module_receiving_activity_received_note_barcode_scanner);

        this.barcodeView = (DecoratedBarcodeView) findViewById(R.id.vZxingBarcodeScanner);

        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        this.captureManager = new CaptureManager(this, this.barcodeView);
        // Reads scan options from the launching Intent and restores any saved scanner state.
        this.captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        this.captureManager.decode();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the camera and scanner resources held by the capture manager.
        this.captureManager.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events go to the barcode view first; only keys it does not handle reach the default
        // handling.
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.captureManager.onSaveInstanceState(outState);
    }
}
