/*
 * Handles a failed remote segment fetch for StockTakeSegmentRemoteListFragment. It hides the
 * spinner and the list, shows the error view with the request's error message, and sets that view
 * so a tap runs the same date range again through RemoteRetryClickListener.
 */
package app.stocktake.fragment2;

import android.view.View;

import java.util.Date;

import net.rentarex.RequestHelper;

class RemoteErrorCallback implements com.android.volley.Response.ErrorListener {

    final StockTakeSegmentRemoteListFragment fragment;
    /**
     * The failed range is kept here so that a retry asks again for exactly these dates.
     */
    final Date startDate;
    final Date endDate;

    RemoteErrorCallback(StockTakeSegmentRemoteListFragment fragment, Date startDate, Date endDate) {
        this.fragment = fragment;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        fragment.loadingIndicator.setVisibility(View.GONE);
        fragment.errorRetryView.setVisibility(View.VISIBLE);
        fragment.errorRetryView.setErrorDescription(RequestHelper.getErrorMessage(error));
        fragment.errorRetryView.setOnClickListener(new RemoteRetryClickListener(this));
        fragment.recyclerView.setVisibility(View.GONE);
    }
}
