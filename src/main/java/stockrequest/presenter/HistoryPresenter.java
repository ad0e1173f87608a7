/*
 * Links history results to a PageLoadListener view and a HistoryAdapter. New histories go into the
 * adapter, and view callbacks fire in fixed sequences for content, errors and failures.
 */
package stockrequest.presenter;

import stockrequest.model.StockRequest;
import app.cache.listener.PageLoadListener;
import java.util.List;
import stockrequest.adapter.HistoryAdapter;

public class HistoryPresenter {
    private final PageLoadListener view;
    private final HistoryAdapter adapter;

    public HistoryPresenter(PageLoadListener view, HistoryAdapter adapter) {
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
     * The adapter is updated even for a null or empty list, which clears it. The view callbacks
     * run only when at least one history is present, so an empty result leaves the view state as
     * it was.
     */
    public void showHistory(List<StockRequest> histories) {
        adapter.updateItems(histories);

        if (histories != null && histories.size() > 0) {
            showContent();
            hideProgress();
            hideEmptyView();
        }
    }

}
