package com.obtevia.xilnex.module.stockadjustment.presentation.view.activity;

import com.obtevia.xilnex.module.transferitemcheck.presentation.view.activity.TransferItemCheckBarcodeScannerActivity;

/**
 * The camera scanner of the stock adjustment item list: the one scanner screen of the transfer item check, under the
 * name this module starts; its result goes back to the host through the scanner's own result
 * (IntentIntegrator).
 */
public class StockAdjustmentBarcodeScannerActivity extends TransferItemCheckBarcodeScannerActivity {
}
