package com.obtevia.xilnex.module.receiving.presentation.view.activity;

/**
 * Close button for a failed receiving load. The report cannot show without the receiving, so the
 * screen is closed.
 */
class ReceivingLoadCloseListener implements android.content.DialogInterface.OnClickListener {

    final ReceivingLoadErrorListener loadErrorListener;

    ReceivingLoadCloseListener(ReceivingLoadErrorListener listener) {
        this.loadErrorListener = listener;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        loadErrorListener.activity.finish();
    }
}
