package app.stocktake.segment2;

import c.a.a.p;
import c.a.a.u;
import net.rentarex.RequestHelper;

/**
 * On a by-ID request failure, shows the error and arms retry with the same ID.
 */
class SegmentIdErrorListener implements p.a_2 {
    final StockTakeSegmentImportDialog dialog;
    final long segmentId;
    SegmentIdErrorListener(StockTakeSegmentImportDialog dialog, long segmentId) {
        this.dialog = dialog;
        this.segmentId = segmentId;
    }
    @Override
    public void a(u error) {
        dialog.loadingProgressBar.a();
        dialog.errorRetryView.setErrorDescription(RequestHelper.getErrorMessage(error));
        // Retry replaces any earlier click listener on the error view.
        dialog.errorRetryView.setOnClickListener(new SegmentIdRetryListener(SegmentIdErrorListener.this));
    }
}
