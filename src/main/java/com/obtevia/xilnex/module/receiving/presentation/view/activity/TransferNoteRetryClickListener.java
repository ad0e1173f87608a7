/*
 * Retry handler for a failed transfer-note fetch. It calls loadTransferNote again with the id
 * stored in the error listener, which starts a new request and progress dialog.
 */
package com.obtevia.xilnex.module.receiving.presentation.view.activity;

import android.content.DialogInterface;

class TransferNoteRetryClickListener implements DialogInterface.OnClickListener {

    final TransferNoteErrorListener errorListener;

    TransferNoteRetryClickListener(TransferNoteErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        errorListener.activity.loadTransferNote(errorListener.transferNoteId);
    }
}
