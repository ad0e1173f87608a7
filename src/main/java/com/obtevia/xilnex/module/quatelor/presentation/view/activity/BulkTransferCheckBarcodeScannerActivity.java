package com.obtevia.xilnex.module.quatelor.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.module.transferitemcheck.presentation.view.activity.TransferItemCheckBarcodeScannerActivity;

import java.util.List;

/**
 * The camera scanner of the bulk transfer receive list: the transfer item check's scanner screen,
 * except that it keeps scanning and hands each code to the item list through the local broadcast
 * "bt.an.re.rt.sn.be" (extra "bt.an.re.rt.sn.be.rt").
 */
public class BulkTransferCheckBarcodeScannerActivity extends TransferItemCheckBarcodeScannerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DecoratedBarcodeView) findViewById(R.id.vZxingBarcodeScanner)).decodeContinuous(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                Intent scanned = new Intent("bt.an.re.rt.sn.be");
                scanned.putExtra("bt.an.re.rt.sn.be.rt", result.getText());
                LocalBroadcastManager.getInstance(BulkTransferCheckBarcodeScannerActivity.this).sendBroadcast(scanned);
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {
            }
        });
    }
}
