package com.obtevia.xilnex.module.receiving.presentation.view.activity;

import androidx.appcompat.app.AlertDialog;

import app.base.pos.common.ui.ErrorMessages;
import app.res.StringResources;

import c.a.a.p;
import c.a.a.u;

/**
 * Handles a network failure when fetching a transfer note. It selects the reference field so the
 * user can re-enter it, then offers a retry.
 */
class TransferNoteErrorListener implements p.a_2 {

    final ReceivingSessionCreateByDocumentActivity activity;
    final long transferNoteId;

    TransferNoteErrorListener(ReceivingSessionCreateByDocumentActivity activity, long transferNoteId) {
        this.activity = activity;
        this.transferNoteId = transferNoteId;
    }

    @Override
    public void a(u error) {
        activity.hideProgress();

        activity.referNoInput.selectAll();
        activity.referNoInput.requestFocus();
        activity.feedbackPlayer.playError();

        new AlertDialog.Builder(activity)
                .h(ErrorMessages.from(activity, error))
                .q(StringResources.general_retry, new TransferNoteRetryClickListener(this))
                .j(StringResources.general_dismiss, null)
                .d(true)
                .x();
    }
}
