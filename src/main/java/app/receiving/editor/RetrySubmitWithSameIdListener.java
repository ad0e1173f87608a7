/*
 * Retry button of SubmitErrorListener's timeout or 409 dialog. It resubmits the stored session and
 * completed flag, reusing the failed request's id.
 */
package app.receiving.editor;

import android.content.DialogInterface;

class RetrySubmitWithSameIdListener implements DialogInterface.OnClickListener {
    final SubmitErrorListener owner;

    RetrySubmitWithSameIdListener(SubmitErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.fragment.submitReceiving(owner.requestId, owner.session, owner.completed);
    }
}
