/*
 * Dialog button handler that retries receiving creation under a newly generated random UUID,
 * reusing the session and flag stored on the RetryErrorListener that built it.
 */
package com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity;

import android.content.DialogInterface;

import java.util.UUID;

class NewSessionRetryListener implements DialogInterface.OnClickListener {
    final RetryErrorListener listener;

    NewSessionRetryListener(RetryErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A new id on each press means this retry never reuses the sessionUid of the failed
        // attempt.
        listener.activity.createReceiving(UUID.randomUUID().toString(),
                listener.session,
                listener.flag);
    }
}
