/*
 * Retry button of SubmitErrorListener's general error dialog. It resubmits the stored session and
 * completed flag under a freshly generated request id instead of the failed one.
 */
package app.receiving.editor;

import android.content.DialogInterface;

import java.util.UUID;

class RetrySubmitWithNewIdListener implements DialogInterface.OnClickListener {
    final SubmitErrorListener owner;

    RetrySubmitWithNewIdListener(SubmitErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.fragment.submitReceiving(UUID.randomUUID().toString(), owner.session, owner.completed);
    }
}
