/*
 * Volley error handler that hides the activity's progress dialog and then picks one of two dialogs
 * by error type. Timeouts and HTTP 409 responses get a fixed conflict message in a dialog that
 * cannot be cancelled, with its retry going through ConflictRetryListener. Other errors show
 * RequestHelper's message for that error, with a retry going through RetryListener and a dismiss
 * button.
 */
package com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.TimeoutError;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import net.rentarex.RequestHelper;
import com.obtevia.xilnex.minventory.R;

/**
 * Shows a retry dialog after a failed request and hands the retry back to the activity's
 * fetchCompulsoryFields with the same flag.
 */
class SaveErrorListener implements Response.ErrorListener {
    final ReceivedNoteSessionInfoActivity activity;
    final boolean flag;

    SaveErrorListener(ReceivedNoteSessionInfoActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Hidden first, so the progress dialog is gone before either error dialog appears.
        activity.hideProgressDialog();
        if (error instanceof TimeoutError
                || error.networkResponse != null && error.networkResponse.statusCode == 409) {
            AlertDialog.Builder conflictDialog = new AlertDialog.Builder(activity);
            conflictDialog.setMessage(R.string.volley_error_409_default);
            conflictDialog.setPositiveButton(R.string.com_obtevia_xilnex_module_receiving_retry, new ConflictRetryListener(this));
            conflictDialog.setCancelable(false);
            // Without cancel, back or an outside tap cannot close it; only the retry button does.
            conflictDialog.show();
        } else {
            AlertDialog.Builder fetchDialog = new AlertDialog.Builder(activity);
            fetchDialog.setMessage(RequestHelper.getErrorMessage(error));
            fetchDialog.setPositiveButton(R.string.com_obtevia_xilnex_module_receiving_retry, new RetryListener(this));
            // Dismiss passes no listener, so pressing it closes the dialog and makes no request.
            fetchDialog.setNegativeButton(R.string.com_obtevia_xilnex_module_receiving_dismiss, null);
            fetchDialog.show();
        }
    }
}
