/*
 * Callbacks for a list of returns: loading, error and empty states, refresh, and opening a return
 * by uid.
 */
package app.purchasereturn.view;

import c.f.f.c.e.k.actions.TextCallback;

public interface ReturnListView {
    void showLoading();
    void hideLoading();
    void showError(String message);
    void showEmptyState();
    void refreshList();
    void openReturn(String uid, String nextReturnNo,
                    TextCallback callback, boolean b);
}
