/*
 * Holds the fragment, dialog and remark field for the cancel dialog, and once the dialog is shown
 * puts CancelDialogConfirmListener on its positive button.
 */
package app.stockrequest.actions;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import com.google.android.material.textfield.TextInputEditText;

class CancelDialogShowListener implements DialogInterface.OnShowListener {

    final StockRequestActionFragment fragment;
    final AlertDialog dialog;
    final TextInputEditText text;

    CancelDialogShowListener(StockRequestActionFragment fragment, AlertDialog dialog, TextInputEditText text) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.text = text;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {

        // Done in onShow because getButton can return null before the dialog is shown; replacing
        // the listener stops the default auto-dismiss, so a blank remark keeps the dialog open.
        Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        b.setOnClickListener(new CancelDialogConfirmListener(this));
    }

}
