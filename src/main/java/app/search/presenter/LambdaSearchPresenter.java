/*
 * Runs a stock request search by date range and sender and recipient contacts, and passes the
 * outcome to a HistoryPresenter view. search shows a loading message, cancels this presenter's
 * earlier queued requests, then queries the repository with lambda callbacks. Results are mapped
 * to model objects and shown; an empty result or a request error becomes a SearchException
 * failure. cancel drops pending requests and clears the view, so search must not be called after
 * it.
 */
package app.search.presenter;

import android.text.TextUtils;

import net.rentarex.ApiRequestQueue;
import net.rentarex.RequestHelper;
import app.api.v2.StockRequestApi;
import app.cache.model.Contact;
import app.stockrequest.mapper.reverse.ApprovalReverseMapper;
import app.res2.StringRes;
import app.stock.error.SearchException;
import app.session.Session;
import stockrequest.model.StockRequest;
import stockrequest.presenter.HistoryPresenter;
import stockrequest.presenter.MessageCallback;

import java.util.Date;
import java.util.List;

public class LambdaSearchPresenter {

    // Tag under which this presenter's requests are queued, so they can be cancelled
    private final String requestTag = this + "tg.gt.sk.rt.lt";
    private final StockRequestApi repository;
    private final ApprovalReverseMapper mapper;
    /**
     * Not final because cancel sets it to null; search and both callbacks dereference it.
     */
    private HistoryPresenter view;

    public LambdaSearchPresenter(StockRequestApi repository, ApprovalReverseMapper mapper, HistoryPresenter view) {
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
        // Cancels any earlier search still queued under the same tag before this one is issued.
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

        repository.queryStockRequests(fromContact, toContact, startDate, endDate, response -> {
            // Both null and an empty list count as no results, and showHistory is then not called.
            if (response == null || response.size() == 0) {
                Exception error = new SearchException(Session.getContext().getString(StringRes.search_noResult));
                view.onFailure(null, error, callback, true);
                return;
            }

            List<StockRequest> models = mapper.toModelList(response);
            view.showHistory(models);

        }, error -> {
            // On a request error, the view gets the failure first and then showHistory(null).
            String message = RequestHelper.getErrorMessage(error);
            Exception searchError = new SearchException(message);
            view.onFailure(null, searchError, callback, true);
            view.showHistory(null);
        }, requestTag, true);
    }
}
