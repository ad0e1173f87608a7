/*
 * Forwards request display events to a ReadListener view, turning each presenter action into one
 * or more listener callbacks in a fixed order. It keeps no state besides the view, and each public
 * method's whole effect is the sequence of callbacks it makes.
 */
package stockrequest.presenter;

import stockrequest.model.StockRequest;
import app.cache.listener.ReadListener;

public class ApprovalPresenter {
    ReadListener view;

    public ApprovalPresenter(ReadListener view) {
        this.view = view;
    }

    private void hideEmptyView() {
        view.onDone();
    }

    private void hideProgress() {
        view.onFinish();
    }

    private void showProgress() {
        view.onRetry();
    }

    private void displayRequest(StockRequest history) {
        view.onResult(history);
    }

    private void displayErrorDialog(String msg, Exception err, MessageCallback cb, boolean btnSkip) {
        view.onError(msg, err, cb, btnSkip);
    }

    private void displayError(String msg) {
        view.onLoad(msg);
    }

    private void displayMessage(String msg) {
        view.onItem(msg);
    }

    private void showSummary() {
        view.onEmpty();
    }

    /**
     * The view receives onRetry and onFinish before onError, so its handling of those two runs
     * before the error dialog is raised.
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
     * Fires onEmpty, onFinish and onDone in that order.
     */
    public void showDetail(StockRequest history) {
        showSummary();
        hideProgress();
        hideEmptyView();
    }

    public void showMessage(String msg) {
        displayMessage(msg);
    }

    public void showRequest(StockRequest history) {
        displayRequest(history);
    }

}
