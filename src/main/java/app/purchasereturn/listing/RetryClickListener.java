/*
 * Repeats the remote load using the fragment and dates held by the error listener that created it,
 * each time the error view is clicked.
 */
package app.purchasereturn.listing;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final RemoteErrorListener remoteErrorListener;

    RetryClickListener(RemoteErrorListener remoteErrorListener) {
        this.remoteErrorListener = remoteErrorListener;
    }

    @Override
    public void onClick(View v) {
        remoteErrorListener.fragment.loadRemoteReturns(remoteErrorListener.startDate, remoteErrorListener.endDate);
    }
}
