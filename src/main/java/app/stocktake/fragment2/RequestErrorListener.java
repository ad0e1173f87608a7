/*
 * Handles a failed remote stock take listing request by swapping the progress bar and list for an
 * error view, whose click repeats the same request through RetryClickListener.
 */
package app.stocktake.fragment2;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import net.rentarex.RequestHelper;

import java.util.Date;

class RequestErrorListener implements Response.ErrorListener {
    final StockTakeRemoteFilterFragment fragment;
    /**
     * The already widened range of the failed request, kept so that a retry asks for exactly the
     * same period.
     */
    final Date fromDate, toDate;

    RequestErrorListener(StockTakeRemoteFilterFragment fragment, Date fromDate, Date toDate) {
        this.fragment = fragment;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.loadingProgress.hide();
        fragment.errorRetryView.setVisibility(View.VISIBLE);
        fragment.errorRetryView.setErrorDescription(RequestHelper.getErrorMessage(error));
        fragment.errorRetryView.setOnClickListener(new RetryClickListener(this));
        fragment.recyclerView.setVisibility(View.GONE);
    }
}
