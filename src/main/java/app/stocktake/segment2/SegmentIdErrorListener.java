/*
 * Handles a failed single-segment request from the import dialog. It hides the progress bar, shows
 * the error message, and lets a click on the error view repeat the lookup for the same segment ID.
 */
package app.stocktake.segment2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import net.rentarex.RequestHelper;

class SegmentIdErrorListener implements Response.ErrorListener {
    final StockTakeSegmentImportDialog dialog;
    final long segmentId;
    SegmentIdErrorListener(StockTakeSegmentImportDialog dialog, long segmentId) {
        this.dialog = dialog;
        this.segmentId = segmentId;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.loadingProgressBar.hide();
        dialog.errorRetryView.setErrorDescription(RequestHelper.getErrorMessage(error));
        // The retry listener reads dialog and segmentId from this instance.
        dialog.errorRetryView.setOnClickListener(new SegmentIdRetryListener(SegmentIdErrorListener.this));
    }
}
