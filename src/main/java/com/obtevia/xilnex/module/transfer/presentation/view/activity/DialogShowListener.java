/*
 * Once the search dialog is on screen, attaches a PositiveClickListener to its positive button and
 * passes this listener along, so the click handler can reach the activity and the id field.
 */
package com.obtevia.xilnex.module.transfer.presentation.view.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

class DialogShowListener implements DialogInterface.OnShowListener {

    final TransferRequestActivity activity;
    final EditText input;

    DialogShowListener(TransferRequestActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    public void onShow(DialogInterface dialog) {
        activity.alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new PositiveClickListener(this));
    }
}
