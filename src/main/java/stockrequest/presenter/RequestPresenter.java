/*
 * Turns presenter actions for a single stock request into WriteListener callbacks, with no state
 * besides the view. The detail, error and failure paths each fire several callbacks in a fixed
 * order. Message and request display pass their argument straight through.
 */
package stockrequest.presenter;

import app.stockrequest.mapper.reverse.ApprovalReverseMapper;
import stockrequest.model.StockRequest;
import app.cache.listener.WriteListener;

public class RequestPresenter {
    private WriteListener view;

    public RequestPresenter(WriteListener view, ApprovalReverseMapper mapper) {
        this.view = view;
    }

    private void hideEmptyView() {
        view.onDone();
    }

    private void hideProgress() {
        view.onFinish();
    }

    private void showProgress() {
        view.onFlush();
    }

    private void displayRequest(StockRequest history) {
        view.onComplete(history);
    }

    private void displayErrorDialog(String msg, Exception err, MessageCallback cb, boolean btnSkip) {
        view.onError(msg, err, cb, btnSkip);
    }

    private void displayError(String msg) {
        view.onLoad(msg);
    }

    private void displayMessage(String msg) {
        view.onEntry(msg);
    }

    private void showSummary() {
        view.onClear();
    }

    /**
     * onFlush and onFinish reach the view before onError, so the error dialog is raised last.
     */
    public void onFailure(String msg, Exception err, MessageCallback callback, boolean btnSkip) {
        showProgress();
        hideProgress();
        displayErrorDialog(msg, err, callback, btnSkip);
    }

    /**
     * The message goes to onLoad, between onFlush and onDone.
     */
    public void showError(String err) {
        showProgress();
        displayError(err);
        hideEmptyView();
    }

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
