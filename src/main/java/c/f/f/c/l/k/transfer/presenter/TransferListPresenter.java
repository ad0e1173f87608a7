/*
 * Drives the session list screen. showItems pushes a list into the TransferListAdapter and updates
 * a TransferCheckItemView, and reportError switches that view into its error state. The helper
 * names differ from the view methods they call: hideContent calls showSaveFailure and
 * showEmptyState calls showSaveSuccess.
 */
package c.f.f.c.l.k.transfer.presenter;

import app.transfercheck.data.TransferItemCheckSession;
import c.f.f.c.l.k.transfer.ui.TransferListAdapter;
import app.transfercheck.ui.TransferCheckItemView;
import app.menu.mapper.MapperStub;

import io.realm.RealmList;

public class TransferListPresenter {
    private TransferCheckItemView view;
    private TransferListAdapter listAdapter;

    public TransferListPresenter(TransferCheckItemView view, MapperStub mapper, TransferListAdapter listAdapter) {
        this.view = view;
        this.listAdapter = listAdapter;
    }

    private void hideLoading() {
        view.hideProgress();
    }

    private void hideEmptyState() {
        view.hideEmptyState();
    }

    private void hideContent() {
        view.showSaveFailure();
    }

    private void showError(String message, Exception error, MessageCallback retry, boolean retryOnError) {
        view.showError(message, error, retry, retryOnError);
    }

    private void showEmptyState() {
        view.showSaveSuccess();
    }

    /**
     * showSaveFailure and hideEmptyState run before showError, so the error state is applied last.
     */
    public void reportError(String message, Exception error, MessageCallback retry, boolean retryOnError) {
        hideContent();
        hideEmptyState();
        showError(message, error, retry, retryOnError);
    }

    /**
     * The adapter is always updated, even with null or an empty list, and the list is shown and
     * loading hidden for every list (showEmptyState shows the list through showSaveSuccess).
     */
    public void showItems(RealmList<TransferItemCheckSession> transferSessions) {
        listAdapter.updateTransfers(transferSessions);
        showEmptyState();
        hideLoading();
        // hideEmptyState runs only for a non-null list with at least one entry; for null or an
        // empty list it is not called.
        if (transferSessions != null && transferSessions.size() > 0) {
            hideEmptyState();
        }
    }
}
