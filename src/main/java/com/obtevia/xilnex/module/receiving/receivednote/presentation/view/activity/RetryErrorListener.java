/*
 * Volley error handler whose retries go back through the activity's createReceiving; it hides the
 * progress dialog and offers a retry that depends on the failure. Timeouts and HTTP 409 responses
 * show a dialog that cannot be cancelled, whose button goes through SameSessionRetryListener and
 * resends with the stored sessionUid. Any other error shows RequestHelper's message, a retry
 * through NewSessionRetryListener, which makes a fresh UUID, and a dismiss button. The fields are
 * package-visible so those two listeners can read them.
 */
package com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.TimeoutError;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import net.rentarex.RequestHelper;
import com.obtevia.xilnex.minventory.R;
import app.receiving.model.ReceivingSession;

class RetryErrorListener implements Response.ErrorListener {
    final ReceivedNoteSessionInfoActivity activity;
    /**
     * Id of the attempt that failed; only the timeout and 409 path sends it again.
     */
    final String sessionUid;
    final ReceivingSession session;
    final boolean flag;

    RetryErrorListener(ReceivedNoteSessionInfoActivity activity, String sessionUid, ReceivingSession session, boolean flag) {
        this.activity = activity;
        this.sessionUid = sessionUid;
        this.session = session;
        this.flag = flag;
    }

    // a conflict retries with the same session id, any other error with a new one
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideProgressDialog();
        // A timeout is grouped with a 409, so both resend under the same id; the null check covers
        // other errors that arrive without a network response.
        if (error instanceof TimeoutError
                || error.networkResponse != null && error.networkResponse.statusCode == 409) {
            AlertDialog.Builder conflictDialog = new AlertDialog.Builder(activity);
            conflictDialog.setMessage(R.string.volley_error_409_default);
            conflictDialog.setPositiveButton(R.string.com_obtevia_xilnex_module_receiving_retry, new SameSessionRetryListener(this));
            // Not cancelable, so the retry button is the only way to close this dialog.
            conflictDialog.setCancelable(false);
            conflictDialog.show();
        } else {
            AlertDialog.Builder fetchDialog = new AlertDialog.Builder(activity);
            fetchDialog.setMessage(RequestHelper.getErrorMessage(error));
            fetchDialog.setPositiveButton(R.string.com_obtevia_xilnex_module_receiving_retry, new NewSessionRetryListener(this));
            // Dismiss has no listener, so it only closes the dialog and nothing is resent.
            fetchDialog.setNegativeButton(R.string.com_obtevia_xilnex_module_receiving_dismiss, null);
            fetchDialog.show();
        }
    }
}
