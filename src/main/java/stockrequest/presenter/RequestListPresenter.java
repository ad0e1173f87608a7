/*
 * Feeds stock request lists into a StockRequestAdapter and drives a PageLoadListener view through
 * fixed callback sequences for content, errors and failures.
 */
package stockrequest.presenter;

import app.stockrequest.mapper.reverse.ApprovalReverseMapper;
import stockrequest.model.StockRequest;
import app.cache.listener.PageLoadListener;
import java.util.List;
import stockrequest.adapter.StockRequestAdapter;

public class RequestListPresenter {
    private PageLoadListener view;
    private StockRequestAdapter adapter;

    public RequestListPresenter(PageLoadListener view, ApprovalReverseMapper mapper, StockRequestAdapter adapter) {
        this.view = view;
        this.adapter = adapter;
    }

    private void hideEmptyView() {
        view.onDone();
    }

    private void hideProgress() {
        view.onFinish();
    }

    private void showProgress() {
        view.onCancel();
    }

    private void displayErrorDialog(String msg, Exception err, MessageCallback cb, boolean btnSkip) {
        view.onError(msg, err, cb, btnSkip);
    }

    private void displayError(String msg) {
        view.onLoad(msg);
    }

    private void showContent() {
        view.onReady();
    }

    /**
     * onCancel and onFinish reach the view before onError.
     */
    public void onFailure(String msg, Exception err, MessageCallback callback, boolean btnSkip) {
        showProgress();
        hideProgress();
        displayErrorDialog(msg, err, callback, btnSkip);
    }

    public void showError(String err) {
        showProgress();
        displayError(err);
        hideEmptyView();
    }

    /**
     * A null or empty list still clears the adapter, but onReady, onFinish and onDone fire only
     * for a non-empty list. For example, a list of one request fires all three.
     */
    public void showRequests(List<StockRequest> requests) {
        adapter.updateItems(requests);

        if (requests != null && requests.size() > 0) {
            showContent();
            hideProgress();
            hideEmptyView();
        }
    }
}
