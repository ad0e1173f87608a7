/*
 * Base view contract shared by check screens: progress, plain messages, and errors with a callback
 * and optional retry button.
 */
package app.transfercheck.ui;

import c.f.f.c.l.k.transfer.presenter.MessageCallback;

public interface TransferCheckView {
    void showProgress();

    void hideProgress();

    void showMessage(String message);

    void showError(String message, Exception e, MessageCallback callback, boolean showRetryButton);
}
