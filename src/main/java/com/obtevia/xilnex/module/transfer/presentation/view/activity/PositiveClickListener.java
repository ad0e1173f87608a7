package com.obtevia.xilnex.module.transfer.presentation.view.activity;

import android.view.View;

class PositiveClickListener implements View.OnClickListener {

    final DialogShowListener listener;

    PositiveClickListener(DialogShowListener listener) {
        this.listener = listener;
    }

    /**
     * Blank input is ignored. The input type only allows digits; an id too long for a long is
     * ignored too.
     */
    public void onClick(View v) {
        listener.input.clearFocus();

        if (listener.input.getText().toString().trim().length() != 0) {
            long id;
            try {
                id = Long.parseLong(listener.input.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            listener.activity.loadTransferNote(id);
        }
    }
}
