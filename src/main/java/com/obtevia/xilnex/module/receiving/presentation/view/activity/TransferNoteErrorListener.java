/*
 * Handles a failed transfer-note fetch. It hides progress, selects and focuses the reference field
 * so the user can correct it, plays the error sound and shows the Volley error message. Retry
 * reloads the same note through TransferNoteRetryClickListener.
 */
package com.obtevia.xilnex.module.receiving.presentation.view.activity;

import androidx.appcompat.app.AlertDialog;

import net.rentarex.VolleyConfig;
import app.res.StringResources;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TransferNoteErrorListener implements Response.ErrorListener {

    final ReceivingSessionCreateByDocumentActivity activity;
    /**
     * Id of the note whose fetch failed; Retry passes it back to loadTransferNote.
     */
    final long transferNoteId;

    TransferNoteErrorListener(ReceivingSessionCreateByDocumentActivity activity, long transferNoteId) {
        this.activity = activity;
        this.transferNoteId = transferNoteId;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideProgress();

        activity.referNoInput.selectAll();
        activity.referNoInput.requestFocus();
        activity.feedbackPlayer.playError();

        new AlertDialog.Builder(activity)
                .setMessage(VolleyConfig.getErrorMessage(activity, error))
                .setPositiveButton(StringResources.general_retry, new TransferNoteRetryClickListener(this))
                .setNegativeButton(StringResources.general_dismiss, null)
                .setCancelable(true)
                .show();
    }
}
