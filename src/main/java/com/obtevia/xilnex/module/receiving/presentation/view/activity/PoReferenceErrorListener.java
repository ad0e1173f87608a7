/*
 * Handles a failed purchase-order reference search for the activity. It closes the progress
 * dialog, plays the error sound and shows the Volley error text with Retry and Dismiss buttons.
 * Retry runs the same search again through PoReferenceRetryClickListener.
 */
package com.obtevia.xilnex.module.receiving.presentation.view.activity;

import androidx.appcompat.app.AlertDialog;

import net.rentarex.VolleyConfig;
import app.res.StringResources;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PoReferenceErrorListener implements Response.ErrorListener {

    final ReceivingSessionCreateByDocumentActivity activity;
    /**
     * The reference text exactly as it was searched, so a retry repeats the same query rather than
     * whatever the field holds by then.
     */
    final String poReferenceNo;

    PoReferenceErrorListener(ReceivingSessionCreateByDocumentActivity activity, String poReferenceNo) {
        this.activity = activity;
        this.poReferenceNo = poReferenceNo;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideProgress();
        activity.feedbackPlayer.playError();

        new AlertDialog.Builder(activity)
                .setMessage(VolleyConfig.getErrorMessage(activity, error))
                .setPositiveButton(StringResources.general_retry, new PoReferenceRetryClickListener(this))
                .setNegativeButton(StringResources.general_dismiss, null)
                .setCancelable(true)
                .show();
    }
}
