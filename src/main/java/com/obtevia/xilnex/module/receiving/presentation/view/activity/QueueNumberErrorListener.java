/*
 * Handles a failed queue-number lookup. It hides progress, plays the error sound and shows the
 * Volley error message with Retry and Dismiss. Unlike the purchase-order and transfer-note
 * listeners, it leaves the reference field's selection and focus as they are.
 */
package com.obtevia.xilnex.module.receiving.presentation.view.activity;

import androidx.appcompat.app.AlertDialog;

import net.rentarex.VolleyConfig;
import app.res.StringResources;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class QueueNumberErrorListener implements Response.ErrorListener {

    final ReceivingSessionCreateByDocumentActivity activity;
    /**
     * Kept so that Retry can look up the same queue number again.
     */
    final long queueNumber;

    QueueNumberErrorListener(ReceivingSessionCreateByDocumentActivity activity, long queueNumber) {
        this.activity = activity;
        this.queueNumber = queueNumber;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideProgress();

        activity.feedbackPlayer.playError();

        new AlertDialog.Builder(activity)
                .setMessage(VolleyConfig.getErrorMessage(activity, error))
                .setPositiveButton(StringResources.general_retry, new QueueNumberRetryClickListener(this))
                .setNegativeButton(StringResources.general_dismiss, null)
                .setCancelable(true)
                .show();
    }
}
