package com.obtevia.xilnex.module.receiving.presentation.view.activity;

import androidx.appcompat.app.AlertDialog;

import app.base.pos.common.ui.ErrorMessages;
import app.res.StringResources;

import c.a.a.p;
import c.a.a.u;

/**
 * Handles a network failure during the PO reference search. It offers a retry and leaves the input
 * fields as they are.
 */
class PoReferenceErrorListener implements p.a_2 {

    final ReceivingSessionCreateByDocumentActivity activity;
    final String poReferenceNo;

    PoReferenceErrorListener(ReceivingSessionCreateByDocumentActivity activity, String poReferenceNo) {
        this.activity = activity;
        this.poReferenceNo = poReferenceNo;
    }

    @Override
    public void a(u error) {
        activity.hideProgress();
        activity.feedbackPlayer.playError();

        new AlertDialog.Builder(activity)
                .h(ErrorMessages.from(activity, error))
                .q(StringResources.general_retry, new PoReferenceRetryClickListener(this))
                .j(StringResources.general_dismiss, null)
                .d(true)
                .x();
    }
}
