package com.obtevia.xilnex.module.transfer.presentation.view.activity;

import android.view.View;

class PositiveClickListener implements View.OnClickListener {

    final DialogShowListener listener;

    PositiveClickListener(DialogShowListener listener) {
        this.listener = listener;
    }

    /**
     * Blank input is ignored. The input type only allows digits, but an id too long for a long
     * still makes parseLong throw.
     */
    public void onClick(View v) {
        listener.input.clearFocus();

        if (listener.input.getText().toString().trim().length() != 0) {
            listener.activity.loadTransferNote(Long.parseLong(listener.input.getText().toString()));
        }
    }
}
