/*
 * Handles a failed segment-list request by hiding the progress bar and the list and showing the
 * fragment's error view with the request's error message. It keeps the fragment and the date range
 * of that request, so the error view's tap handler can repeat the same load.
 */
package app.stocktake.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import net.rentarex.RequestHelper;

import java.util.Date;

class SegmentErrorListener implements Response.ErrorListener {
    final StockTakeSegmentListingFragment2 fragment;
    final Date startDate;
    final Date endDate;

    SegmentErrorListener(StockTakeSegmentListingFragment2 fragment, Date startDate, Date endDate) {
        this.fragment = fragment;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.loadingBar.setVisibility(View.GONE);
        fragment.errorView.setVisibility(View.VISIBLE);
        fragment.errorView.setErrorDescription(RequestHelper.getErrorMessage(error));
        // Each failure installs a new retry handler bound to this request's dates, replacing any
        // handler from an earlier failure.
        fragment.errorView.setOnClickListener(new RetryClickListener(this));
        fragment.recyclerView.setVisibility(View.GONE);
    }
}
