/*
 * Retry button of CompulsoryLoadErrorListener's general error dialog. Like the timeout retry, it
 * refetches the compulsory fields with the owner's submit flag.
 */
package app.receiving.editor;

import android.content.DialogInterface;

class RetryLoadDialogListener implements DialogInterface.OnClickListener {
    final CompulsoryLoadErrorListener owner;

    RetryLoadDialogListener(CompulsoryLoadErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.fragment.loadCompulsoryFields(owner.submit);
    }
}
