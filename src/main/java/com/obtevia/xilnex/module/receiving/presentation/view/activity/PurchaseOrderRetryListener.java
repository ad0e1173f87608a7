/*
 * Handles the retry button of the purchase-order error dialog. It hides the progress bar and runs
 * the purchase-order fetch again with the ids the failed request used.
 */
package com.obtevia.xilnex.module.receiving.presentation.view.activity;

import android.view.View;

class PurchaseOrderRetryListener implements android.content.DialogInterface.OnClickListener {

    final PurchaseOrderLoadErrorListener purchaseOrderLoadErrorListener;

    PurchaseOrderRetryListener(PurchaseOrderLoadErrorListener listener) {
        this.purchaseOrderLoadErrorListener = listener;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        purchaseOrderLoadErrorListener.activity.progressBar.setVisibility(View.GONE);
        // loadPurchaseOrderItems shows the bar again itself before sending the new request.
        purchaseOrderLoadErrorListener.activity.loadPurchaseOrderItems(purchaseOrderLoadErrorListener.purchaseOrderIds);
    }
}
