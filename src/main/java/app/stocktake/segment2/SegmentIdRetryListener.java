/*
 * Retries a failed segment lookup by calling the dialog's loadSegmentById again with the ID kept
 * by the error listener.
 */
package app.stocktake.segment2;

import android.view.View;

class SegmentIdRetryListener implements View.OnClickListener {
    final SegmentIdErrorListener errorListener;

    SegmentIdRetryListener(SegmentIdErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onClick(View v) {
        errorListener.dialog.loadSegmentById(errorListener.segmentId);
    }
}
