/*
 * Searches stock requests by date range and sender and recipient contacts, and reports the outcome
 * to a RequestListPresenter view through anonymous Volley listeners. search shows a loading
 * message, cancels earlier requests queued under this presenter's tag, and passes contact names to
 * the repository. Returned app.stock.model.StockRequest items are mapped into
 * stockrequest.model.StockRequest models for showRequests. Empty results and Volley errors both
 * become SearchException failures. cancel clears the view, so search must not be called
 * afterwards.
 */
package app.search.presenter;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import net.rentarex.ApiRequestQueue;
import net.rentarex.VolleyConfig;
import app.api.v2.StockRequestApi;
import app.cache.model.Contact;
import app.stock.model.StockRequest;
import app.stockrequest.mapper.reverse.ApprovalReverseMapper;
import app.res2.StringRes;
import app.stock.error.SearchException;
import app.session.Session;
import stockrequest.presenter.MessageCallback;
import stockrequest.presenter.RequestListPresenter;

import java.util.Date;
import java.util.List;

public class SearchPresenter {

    // Tag under which this presenter's requests are queued, so they can be cancelled
    private String requestTag = this + "tg.gt.sk.rt.lt";
    private StockRequestApi repository;
    private final ApprovalReverseMapper mapper;
    /**
     * Not final because cancel sets it to null; search and both listeners dereference it.
     */
    private RequestListPresenter view;

    public SearchPresenter(StockRequestApi repository, ApprovalReverseMapper mapper, RequestListPresenter view) {
        this.repository = repository;
        this.mapper = mapper;
        this.view = view;
    }

    public void cancel() {
        ApiRequestQueue.getInstance().cancelAll(requestTag);
        view = null;
    }

    public void search(Date startDate, Date endDate, Contact from, Contact to, MessageCallback callback) {

        view.showError(Session.getContext().getString(StringRes.general_loading));
        // Cancels any previous search still queued under the same tag before this one is issued.
        ApiRequestQueue.getInstance().cancelAll(requestTag);

        // A null contact or one with an empty name yields null, not an empty string; for example,
        // a Contact named "" sends null.
        String fromContact = null;
        if (from != null && !TextUtils.isEmpty(from.getName())) {
            fromContact = from.getName();
        }


        String toContact = null;
        if (to != null && !TextUtils.isEmpty(to.getName())) {
            toContact = to.getName();
        }

        repository.queryStockRequests(fromContact, toContact, startDate, endDate, new Response.Listener<List<StockRequest>>() {

            @Override
            public void onResponse(List<StockRequest> response) {
                // Both null and an empty list count as no results, so showRequests is not called
                // in that case.
                if (response == null || response.size() == 0) {
                    Exception error = new SearchException(Session.getContext().getString(StringRes.search_noResult));
                    view.onFailure(null, error, callback, true);
                    return;
                }

                // Converts between the two StockRequest types: the API item list goes into
                // view-level models.
                List<stockrequest.model.StockRequest> models = mapper.toModelList(response);
                view.showRequests(models);
            }


        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The message comes from the Volley error, with the session context used to
                // resolve text. The view receives the failure first and then showRequests(null).
                String message = VolleyConfig.getErrorMessage(Session.getContext(), error);
                Exception searchError = new SearchException(message);
                view.onFailure(null, searchError, callback, true);
                view.showRequests(null);
            }
        }, requestTag, true);
    }
}
