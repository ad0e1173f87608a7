/*
 * Wires the edit dialog's Update and Remove buttons and its alternate serial field once the
 * AlertDialog is shown, reading all state from the ReceivingSerialEditDialog fragment passed in.
 * Update collects the item's id, code, name and batch label plus the entered serial, remark,
 * expiry date and quantity, hands them to the fragment's listener and dismisses; Remove reports
 * only the session id, item id and uid. Enter or IME Done in the serial field moves focus to the
 * batch number when it is shown, or else clicks Update.
 */
package app.receiving.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.obtevia.xilnex.minventory.R;

import androidx.appcompat.app.AlertDialog;

import java.util.Date;

// Attaches the button and enter-key handlers once the dialog is shown.
class DialogShowListener implements DialogInterface.OnShowListener {

    final AlertDialog alertDialog;
    final ReceivingSerialEditDialog dialog;
    /**
     * Set only in onShow, so handleEnterKey must not run before the dialog is shown.
     */
    private Button positiveButton;

    DialogShowListener(ReceivingSerialEditDialog dialog, AlertDialog alertDialog) {
        this.dialog = dialog;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {

        positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // Replacing the button's click listener stops the AlertDialog from dismissing on its own,
        // hence the explicit dismiss calls below.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Empty when the stored id is zero or negative, otherwise its decimal text, e.g.
                // 42 becomes "42".
                String itemId = "";
                if (dialog.itemInfo.getItemId() > 0)
                    itemId = String.valueOf(dialog.itemInfo.getItemId());

                String itemCode = dialog.itemInfo.getShortName();
                double itemQty = dialog.quantitySelector.getCurrentValue();
                String itemName = dialog.itemInfo.getName();
                String batch = dialog.itemInfo.getLabel();
                String altSerialNo = dialog.altSerialNoEdit.getText().toString();
                String remark = dialog.batchRemarkEdit.getText().toString();
                Date expiryDate = dialog.batchExpiryDate;
                // The fragment clears its listener in onDestroyView; with no listener the values
                // are dropped but the dialog still closes.
                if (dialog.listener != null)
                    dialog.listener.onUpdate(dialog.sessionId, dialog.itemId, dialog.itemUid, itemId, itemCode, itemQty, itemName, altSerialNo, dialog.hasBatch, batch, expiryDate, remark);

                dialog.dismiss();
            }
        });

        Button btnRemove = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.listener != null)
                    dialog.listener.onRemove(dialog.sessionId, dialog.itemId, dialog.itemUid);

                dialog.dismiss();
            }
        });

        dialog.altSerialNoEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    handleEnterKey(dialog.altSerialNoEdit);
                    return true;
                }
                return false;
            }
        });

        dialog.altSerialNoEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    handleEnterKey(dialog.altSerialNoEdit);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Only the alternate serial field is handled; any other view is ignored.
     */
    final void handleEnterKey(View view) {
        if (view.getId() == R.id.vAltSerialNo) {
            if (dialog.batchNoTxt.isShown()) {
                dialog.batchNoTxt.requestFocus();
            } else {
                positiveButton.performClick();
            }
        }
    }

}
