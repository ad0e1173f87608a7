/*
 * Reloads the fragment's segment list for the date range stored in its `SegmentErrorListener` when
 * the error view is tapped.
 */
package app.stocktake.fragment;

import android.view.View;

/**
 * Holds a reference to the listener that failed, so a retry reuses exactly the same fragment and
 * start/end dates as the request that errored.
 */
class RetryClickListener implements View.OnClickListener {
    final SegmentErrorListener errorListener;

    RetryClickListener(SegmentErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onClick(View v) {
        errorListener.fragment.loadSegments(errorListener.startDate, errorListener.endDate);
    }
}
