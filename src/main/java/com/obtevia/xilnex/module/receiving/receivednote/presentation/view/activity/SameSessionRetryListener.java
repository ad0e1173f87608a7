/*
 * Dialog button handler that resends createReceiving with the sessionUid, session and flag
 * captured by the RetryErrorListener, so the retry reuses the failed attempt's id.
 */
package com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity;

import android.content.DialogInterface;

class SameSessionRetryListener implements DialogInterface.OnClickListener {
    final RetryErrorListener listener;

    SameSessionRetryListener(RetryErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.activity.createReceiving(listener.sessionUid, listener.session, listener.flag);
    }
}
