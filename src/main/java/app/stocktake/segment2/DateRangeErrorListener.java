/*
 * Handles a failed date-range segment request from the import dialog. It hides the dialog's
 * progress bar, shows the request's error message, and makes the error view retry the same start
 * and end dates when clicked.
 */
package app.stocktake.segment2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import net.rentarex.RequestHelper;

import java.util.Date;

class DateRangeErrorListener implements Response.ErrorListener {
    final StockTakeSegmentImportDialog dialog;
    final Date startDate;
    final Date endDate;
    DateRangeErrorListener(StockTakeSegmentImportDialog dialog, Date startDate, Date endDate) {
        this.dialog = dialog;
        this.startDate = startDate;
        this.endDate = endDate;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.loadingProgressBar.hide();
        dialog.errorRetryView.setErrorDescription(RequestHelper.getErrorMessage(error));
        // Each failure installs a fresh retry listener that reads this listener's dialog and
        // dates, replacing any earlier click handler on the view.
        dialog.errorRetryView.setOnClickListener(new DateRangeRetryListener(DateRangeErrorListener.this));
    }
}
