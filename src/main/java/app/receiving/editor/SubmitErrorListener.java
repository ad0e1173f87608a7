/*
 * Handles a failed goods-receive post from submitReceiving. It dismisses the creating progress and
 * shows a dialog whose retry calls submitReceiving again with the session and completed flag
 * captured here. Its two error paths differ mainly in which request id the retry uses.
 */
package app.receiving.editor;

import androidx.appcompat.app.AlertDialog;

import app.res.StringResources;
import app.receiving.model.ReceivingSession;
import net.rentarex.RequestHelper;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

class SubmitErrorListener implements Response.ErrorListener {
    final ReceivingSessionActionFragment fragment;
    /**
     * The failed request's id. Only the timeout or 409 retry reuses it.
     */
    final String requestId;
    final ReceivingSession session;
    final boolean completed;

    SubmitErrorListener(ReceivingSessionActionFragment fragment, String requestId, ReceivingSession session, boolean completed) {
        this.fragment = fragment;
        this.requestId = requestId;
        this.session = session;
        this.completed = completed;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.onSubmit();
        // On a timeout or HTTP 409, the only way out of the dialog is retry, which keeps the same
        // request id. Any other error shows the server's message, allows dismissing, and retries
        // under a new id.
        if (error instanceof TimeoutError
                || (null != error.networkResponse && 409 == error.networkResponse.statusCode)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
            builder.setMessage(StringResources.volley_error_409_default);
            builder.setPositiveButton(StringResources.com_obtevia_xilnex_module_receiving_retry, new RetrySubmitWithSameIdListener(SubmitErrorListener.this));
            builder.setCancelable(false);
            builder.show();
        } else {
            AlertDialog.Builder alertCheckTransfer = new AlertDialog.Builder(fragment.requireContext());
            alertCheckTransfer.setMessage(RequestHelper.getErrorMessage(error));
            alertCheckTransfer.setPositiveButton(StringResources.com_obtevia_xilnex_module_receiving_retry, new RetrySubmitWithNewIdListener(SubmitErrorListener.this));
            alertCheckTransfer.setNegativeButton(StringResources.com_obtevia_xilnex_module_receiving_dismiss, null);
            alertCheckTransfer.show();
        }
    }
}
