/*
 * On tap, calls loadSegmentsRemote on the owning fragment with the same start and end dates the
 * failed request used.
 */
package app.stocktake.fragment2;

import android.view.View;

class RemoteRetryClickListener implements View.OnClickListener {

    final RemoteErrorCallback callback;

    RemoteRetryClickListener(RemoteErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        this.callback.fragment.loadSegmentsRemote(callback.startDate, callback.endDate);
    }
}
