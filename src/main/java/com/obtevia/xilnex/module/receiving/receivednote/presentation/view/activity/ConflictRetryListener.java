/*
 * Dialog button handler that retries by calling the activity's fetchCompulsoryFields with the flag
 * held by the SaveErrorListener that built it; the dialog and button index are ignored.
 */
package com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity;

import android.content.DialogInterface;

class ConflictRetryListener implements DialogInterface.OnClickListener {
    final SaveErrorListener listener;

    ConflictRetryListener(SaveErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.activity.fetchCompulsoryFields(listener.flag);
    }
}
