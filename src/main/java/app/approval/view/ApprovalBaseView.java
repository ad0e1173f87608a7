/*
 * Callbacks a screen offers for showing loading, messages, content or an empty state, and for
 * submitting an approval action.
 */
package app.approval.view;

import app.approval.controller.SearchListener;

public interface ApprovalBaseView {
    void showLoading();
    void hideLoading ();
    void showMessage(String message);
    void showContent ();
    void showEmptyState ();
    void submitApproval (String username, String action, SearchListener
            searchListener, boolean showProgress);
}
