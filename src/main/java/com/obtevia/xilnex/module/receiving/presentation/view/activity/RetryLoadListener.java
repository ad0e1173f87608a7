/*
 * Handles the retry button of the receipt-load error dialog. It hides the progress bar, then calls
 * loadReceiving with the same id, which shows the bar again and cancels any pending receipt
 * request.
 */
package com.obtevia.xilnex.module.receiving.presentation.view.activity;

import android.view.View;

class RetryLoadListener implements android.content.DialogInterface.OnClickListener {

    final ReceivingLoadErrorListener loadErrorListener;

    RetryLoadListener(ReceivingLoadErrorListener listener)
    {
        this.loadErrorListener = listener;
    }


    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {

        loadErrorListener.activity.progressBar.setVisibility(View.GONE);

        loadErrorListener.activity.loadReceiving(loadErrorListener.receivingId );
    }
}
