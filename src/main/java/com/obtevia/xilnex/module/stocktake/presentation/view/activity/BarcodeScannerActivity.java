package com.obtevia.xilnex.module.stocktake.presentation.view.activity;

import com.obtevia.xilnex.module.quatelor.presentation.view.activity.BulkTransferCheckBarcodeScannerActivity;

/**
 * The camera scanner of the stock take item list, under the name the list starts: it keeps
 * scanning and hands each code to the list through the local broadcast "bt.an.re.rt.sn.be", the
 * one the list listens to.
 */
public class BarcodeScannerActivity extends BulkTransferCheckBarcodeScannerActivity {
}
