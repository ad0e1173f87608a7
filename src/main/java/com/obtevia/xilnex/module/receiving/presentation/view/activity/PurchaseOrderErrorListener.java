package com.obtevia.xilnex.module.receiving.presentation.view.activity;

import androidx.appcompat.app.AlertDialog;

import app.base.pos.common.ui.ErrorMessages;
import app.res.StringResources;

import c.a.a.p;
import c.a.a.u;

import java.util.ArrayList;

/**
 * Handles network failure while fetching a purchase order. It shows the error with a retry that
 * resumes from the same unfetched id.
 */
class PurchaseOrderErrorListener implements p.a_2 {

    final ReceivingSessionCreateByDocumentActivity activity;
    final ArrayList ids;
    final ArrayList orders;

    PurchaseOrderErrorListener(ReceivingSessionCreateByDocumentActivity activity, ArrayList ids, ArrayList orders) {
        this.activity = activity;
        this.ids = ids;
        this.orders = orders;
    }

    @Override
    public void a(u error) {
        activity.hideProgress();

        activity.referNoInput.selectAll();
        activity.referNoInput.requestFocus();
        activity.feedbackPlayer.playError();

        new AlertDialog.Builder(activity)
                .h(ErrorMessages.from(activity, error))
                .q(StringResources.general_retry, new PurchaseOrderRetryClickListener(this))
                .j(StringResources.general_dismiss, null)
                .d(true)
                .x();
    }
}
