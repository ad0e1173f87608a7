package com.obtevia.xilnex.module.receiving.presentation.view.activity;

import androidx.appcompat.app.AlertDialog;

import app.base.pos.common.ui.ErrorMessages;
import app.res.StringResources;

import c.a.a.p;
import c.a.a.u;

/**
 * Handles a network failure during queue lookup. Unlike the other listeners, it leaves the
 * reference field's focus and selection unchanged.
 */
class QueueNumberErrorListener implements p.a_2 {

    final ReceivingSessionCreateByDocumentActivity activity;
    final long queueNumber;

    QueueNumberErrorListener(ReceivingSessionCreateByDocumentActivity activity, long queueNumber) {
        this.activity = activity;
        this.queueNumber = queueNumber;
    }

    @Override
    public void a(u error) {
        activity.hideProgress();

        activity.feedbackPlayer.playError();

        new AlertDialog.Builder(activity)
                .h(ErrorMessages.from(activity, error))
                .q(StringResources.general_retry, new QueueNumberRetryClickListener(this))
                .j(StringResources.general_dismiss, null)
                .d(true)
                .x();
    }
}
