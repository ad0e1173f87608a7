/*
 * Handles the Proceed tap of the cancel-remark dialog: it reads the remark from the field held by
 * its CancelDialogShowListener and shows an error on the field when the remark is blank. Otherwise
 * it submits the cancellation and closes the dialog.
 */
package app.stockrequest.actions;

import android.text.TextUtils;
import android.view.View;

import app.res2.StringRes;

import java.util.UUID;

class CancelDialogConfirmListener implements View.OnClickListener {

    final CancelDialogShowListener showListener;

    CancelDialogConfirmListener(CancelDialogShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void onClick(View view) {

        // Clearing first means an earlier error goes away once a remark has been entered.
        showListener.text.setError(null);

        if (showListener.text.getText() == null ||
                TextUtils.isEmpty(showListener.text.getText().toString().trim())) {

            showListener.text.setError(showListener.fragment.getString(StringRes.com_obtevia_xilnex_module_stockRequest_pleaseStateYourCancelRemark));
            return;
        }

        // A fresh UUID is the transaction id for this attempt; the untrimmed text is sent as the
        // remark, so surrounding spaces are kept.
        showListener.fragment.submitStockRequest(UUID.randomUUID().toString(), showListener.text.getText().toString());
        showListener.dialog.dismiss();

    }
}
