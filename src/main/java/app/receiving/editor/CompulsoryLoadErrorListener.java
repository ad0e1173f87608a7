/*
 * Handles a failed compulsory-field fetch started by loadCompulsoryFields. It first dismisses the
 * fetch's progress message, then shows a dialog whose retry button calls loadCompulsoryFields
 * again with the same submit flag.
 */
package app.receiving.editor;

import androidx.appcompat.app.AlertDialog;

import app.res.StringResources;
import net.rentarex.RequestHelper;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

class CompulsoryLoadErrorListener implements Response.ErrorListener {
    final ReceivingSessionActionFragment fragment;
    /**
     * submit is the completed flag of the save or confirm that started the fetch. The retry
     * listeners pass it back, so a retried confirm stays a confirm.
     */
    final boolean submit;

    CompulsoryLoadErrorListener(ReceivingSessionActionFragment fragment, boolean submit) {
        this.fragment = fragment;
        this.submit = submit;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.onSubmit();
        // Timeouts and HTTP 409 get a generic message in a dialog that cannot be cancelled and
        // offers only retry. Any other error shows the server's error text with retry and dismiss.
        if (error instanceof TimeoutError
                || (null != error.networkResponse && 409 == error.networkResponse.statusCode)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
            builder.setMessage(StringResources.volley_error_409_default);
            builder.setPositiveButton(StringResources.com_obtevia_xilnex_module_receiving_retry, new RetryLoadClickListener(CompulsoryLoadErrorListener.this));
            builder.setCancelable(false);
            builder.show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
            builder.setMessage(RequestHelper.getErrorMessage(error));
            builder.setPositiveButton(StringResources.com_obtevia_xilnex_module_receiving_retry, new RetryLoadDialogListener(CompulsoryLoadErrorListener.this));
            builder.setNegativeButton(StringResources.com_obtevia_xilnex_module_receiving_dismiss, null);
            builder.show();
        }
    }
}
