/*
 * Retry handler for a failed purchase-order fetch. It passes the error listener's id list and
 * collected orders back to loadPurchaseOrders, so loading restarts at the id that failed.
 */
package com.obtevia.xilnex.module.receiving.presentation.view.activity;

import android.content.DialogInterface;

class PurchaseOrderRetryClickListener implements DialogInterface.OnClickListener {

    final PurchaseOrderErrorListener errorListener;

    PurchaseOrderRetryClickListener(PurchaseOrderErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        errorListener.activity.loadPurchaseOrders(errorListener.ids, errorListener.orders);
    }
}
