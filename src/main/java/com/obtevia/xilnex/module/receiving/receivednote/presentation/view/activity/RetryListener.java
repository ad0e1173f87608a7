/*
 * Dialog button handler that calls the activity's fetchCompulsoryFields again with the flag stored
 * on the SaveErrorListener it was built from.
 */
package com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity;

import android.content.DialogInterface;

class RetryListener implements DialogInterface.OnClickListener {
    final SaveErrorListener listener;

    RetryListener(SaveErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.activity.fetchCompulsoryFields(listener.flag);
    }
}
