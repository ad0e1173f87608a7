package app.transfer.view;

import app.transfer.error.ErrorType;

/**
 * The transfer history screens, as the note loader drives them.
 */
public interface TransferNoteHistoryView {
    void showError(String tag, Exception exception, ErrorType retry, boolean isNetworkError);

    /** The request history screen names this hideError. */
    default void clearError() {
        hideError();
    }

    default void hideError() {
    }

    void showLoading(String message);

    void hideLoading();

    void showList();

    void hideList();
}
