/*
 * Retry button of CompulsoryLoadErrorListener's timeout or 409 dialog. It restarts the
 * compulsory-field fetch with the owner's fragment and submit flag.
 */
package app.receiving.editor;

import android.content.DialogInterface;

class RetryLoadClickListener implements DialogInterface.OnClickListener {
    final CompulsoryLoadErrorListener owner;

    RetryLoadClickListener(CompulsoryLoadErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.fragment.loadCompulsoryFields(owner.submit);
    }
}
