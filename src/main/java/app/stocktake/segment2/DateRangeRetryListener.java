/*
 * Retries a failed date-range load by calling the dialog's loadSegmentsByDate again with the dates
 * kept by the error listener.
 */
package app.stocktake.segment2;

import android.view.View;

class DateRangeRetryListener implements View.OnClickListener {

    DateRangeErrorListener errorListener;

    DateRangeRetryListener(DateRangeErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onClick(View v) {
        errorListener.dialog.loadSegmentsByDate(errorListener.startDate, errorListener.endDate);
    }
}
