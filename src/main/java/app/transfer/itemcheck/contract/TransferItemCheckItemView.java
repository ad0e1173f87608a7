package app.transfer.itemcheck.contract;

import app.transfer.itemcheck.presenter.TransferItemCheckAction;
import app.transfercheck.data.TransferItemCheckSession;

/**
 * What the item list of a transfer item check shows: progress, the event log, the check's items
 * and the outcome of saving and submitting it.
 */
public interface TransferItemCheckItemView {
    void refresh();

    void hideProgress();

    void showProgress(String message);

    void showEventMessage(String message, boolean positive);

    void onTransferItemCheckChanged(TransferItemCheckSession transferItemCheck);

    void onSaveStarted();

    void onSaveCompleted();

    void onSaveFailed(String message);

    void onSubmitFailed(String message);

    /**
     * action names the request that failed. retry says whether to offer repeating it.
     */
    void onRequestFailed(String message, Exception exception, TransferItemCheckAction action, boolean retry);

    void onStatusChanged(String status);

    void onTransferItemCheckSaved(TransferItemCheckSession transferItemCheck);
}
