/*
 * Turns detail-screen events into ordered call sequences on a TransferCheckSessionView. Each
 * private helper forwards to exactly one view method, and several helper names differ from the
 * view method they reach: showLoading calls showSessionClosed, showMessage calls showDate,
 * showSuccess calls showMessage and showWarning calls showOutletName. The public methods only
 * combine these helpers, so a change must follow the view calls rather than the helper names.
 */
package c.f.f.c.l.k.transfer.presenter;

import app.transfercheck.data.TransferItemCheckSession;
import app.transfercheck.ui.TransferCheckSessionView;

public class TransferDetailPresenter {

    private TransferCheckSessionView view;

    public TransferDetailPresenter(TransferCheckSessionView view) {
        this.view = view;
    }

    private void hideLoading() {
        view.hideProgress();
    }

    private void hideMessage() {
        view.hideMessage();
    }

    private void showLoading() {
        view.showSessionClosed();
    }

    private void showMessage(String message) {
        view.showDate(message);
    }

    private void displayItem(TransferItemCheckSession item) {
        view.showSession(item);
    }

    private void showFailure(String message, Exception error, MessageCallback retry, boolean retryOnError) {
        view.showError(message, error, retry, retryOnError);
    }

    private void showSuccess(String message) {
        view.showMessage(message);
    }

    private void showEmpty() {
        view.showEmptyState();
    }

    private void showWarning(String warning) {
        view.showOutletName(warning);
    }

    /**
     * Calls showSessionClosed and hideMessage before showError, so the error is the last thing the
     * view receives.
     */
    public void reportError(String message, Exception error, MessageCallback retry, boolean retryOnError) {
        showLoading();
        hideMessage();
        showFailure(message, error, retry, retryOnError);
    }

    public void onSaved(String message) {
        showMessage(message);
        hideMessage();
        hideLoading();
    }

    /**
     * The view ends with its progress hidden after showMessage.
     */
    public void onUpdated(String message) {
        showLoading();
        showSuccess(message);
        hideLoading();
    }

    public void onDeleted(TransferItemCheckSession item) {
        showEmpty();
        hideMessage();
        hideLoading();
    }

    public void onRemoved(String warning) {
        showWarning(warning);
    }

    public void onDisplayed(TransferItemCheckSession item) {
        displayItem(item);
    }
}
