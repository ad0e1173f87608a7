/*
 * Handles a failed purchase-order fetch. It hides progress, selects and focuses the reference
 * number field so the user can retype it, plays the error sound and offers Retry, which resumes
 * loadPurchaseOrders with the two stored lists.
 */
package com.obtevia.xilnex.module.receiving.presentation.view.activity;

import androidx.appcompat.app.AlertDialog;

import net.rentarex.VolleyConfig;
import app.res.StringResources;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

class PurchaseOrderErrorListener implements Response.ErrorListener {

    final ReceivingSessionCreateByDocumentActivity activity;
    /**
     * The activity removes each id only after its order has loaded, so this shared list holds the
     * failed id first and a retry resumes there.
     */
    final ArrayList ids;
    final ArrayList orders;

    PurchaseOrderErrorListener(ReceivingSessionCreateByDocumentActivity activity, ArrayList ids, ArrayList orders) {
        this.activity = activity;
        this.ids = ids;
        this.orders = orders;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideProgress();

        activity.referNoInput.selectAll();
        activity.referNoInput.requestFocus();
        activity.feedbackPlayer.playError();

        new AlertDialog.Builder(activity)
                .setMessage(VolleyConfig.getErrorMessage(activity, error))
                .setPositiveButton(StringResources.general_retry, new PurchaseOrderRetryClickListener(this))
                .setNegativeButton(StringResources.general_dismiss, null)
                .setCancelable(true)
                .show();
    }
}
