/*
 * Retry handler for a failed queue lookup. It calls loadQueueNumber again with the number stored
 * in the error listener.
 */
package com.obtevia.xilnex.module.receiving.presentation.view.activity;

import android.content.DialogInterface;

class QueueNumberRetryClickListener implements DialogInterface.OnClickListener {

    final QueueNumberErrorListener errorListener;

    QueueNumberRetryClickListener(QueueNumberErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        errorListener.activity.loadQueueNumber(errorListener.queueNumber);
    }
}
