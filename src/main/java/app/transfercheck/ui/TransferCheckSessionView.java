/*
 * Session screen contract: empty state, outlet name, date text, the session itself and its closed
 * state, plus an optional hook to hide messages.
 */
package app.transfercheck.ui;

import app.transfercheck.data.TransferItemCheckSession;

public interface TransferCheckSessionView extends TransferCheckView {
    void showEmptyState();
    void showOutletName(String outletName);
    void showDate(String dateString);
    void showSession(TransferItemCheckSession session);
    void showSessionClosed();

    default void hideMessage() {
    }
}
