package com.obtevia.xilnex.module.receiving.presentation.view.activity;

/**
 * Close button for a failed purchase order load. The report needs the orders of a purchase order
 * receiving, so the screen is closed.
 */
class PurchaseOrderLoadCloseListener implements android.content.DialogInterface.OnClickListener {

    final PurchaseOrderLoadErrorListener purchaseOrderLoadErrorListener;

    PurchaseOrderLoadCloseListener(PurchaseOrderLoadErrorListener listener) {
        this.purchaseOrderLoadErrorListener = listener;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        purchaseOrderLoadErrorListener.activity.finish();
    }
}
