/*
 * Handles a failed remote load for one date range: it hides the spinner and list, shows the error
 * text from RequestHelper, and makes the error view retry that same range when clicked. Each
 * failure installs a new click listener in place of the previous one.
 */
package app.purchasereturn.listing;

import android.view.View;

import net.rentarex.RequestHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Date;

class RemoteErrorListener implements Response.ErrorListener {

    final PurchaseReturnRemoteListFragment fragment;
    final Date startDate;
    final Date endDate;

    RemoteErrorListener(PurchaseReturnRemoteListFragment fragment, Date startDate, Date endDate) {
        this.fragment = fragment;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.loadingIndicator.setVisibility(View.GONE);
        fragment.errorView.setVisibility(View.VISIBLE);
        fragment.errorView.setErrorDescription(RequestHelper.getErrorMessage(error));
        fragment.errorView.setOnClickListener(new RetryClickListener(this));
        fragment.recyclerView.setVisibility(View.GONE);
    }
}
