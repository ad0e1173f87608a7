/*
 * Retry handler for the reference-search error dialog. It calls loadPurchaseOrderByReference again
 * with the reference held by its error listener, which opens a fresh progress dialog and a new
 * request.
 */
package com.obtevia.xilnex.module.receiving.presentation.view.activity;

import android.content.DialogInterface;

class PoReferenceRetryClickListener implements DialogInterface.OnClickListener {

    final PoReferenceErrorListener errorListener;

    PoReferenceRetryClickListener(PoReferenceErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        errorListener.activity.loadPurchaseOrderByReference(errorListener.poReferenceNo);
    }
}
