/*
 * Turns UI events into calls on an `ApprovalEditView`, which is the only state it holds. Each
 * public method reaches the view through one or more private helpers, and the view methods called
 * do not always match the helper names.
 */
package app.approval.controller;

import app.approval.data.ApprovalEntity;
import app.approval.view.ApprovalEditView;

public class ApprovalController {
    private final ApprovalEditView presenter;

    public ApprovalController(ApprovalEditView view) {
        presenter = view;
    }

    public void reload() {
        resetData();
    }

    public void onApprovalLoaded(final ApprovalEntity item) {

        // Calls the view's `showEmptyState`, then `hideLoading`, then `showLoading`, in that
        // order.
        showProgress();

        hideContent ();
        hideProgress ();
    }

    public void applyFilters(String status, String type, SearchListener listener, boolean value) {

        // Calls the view's `showContent` and then `hideLoading` before passing every argument
        // unchanged to `submitApproval`.
        showContent();
        hideContent();
        applyFilter (status, type, listener, value);
    }

    public void onLoadFailed(String message) {
        showContent();
        showError(message);
        hideProgress ();
    }

    public void search(String keyword) {
        // Hands the keyword to the view's `showError`.
        searchText (keyword);
    }

    public void onRetry() {
        reloadData();
    }

    public void onSelect(ApprovalEntity item) {
        selectApproval(item);
    }

    private void hideProgress() {
        presenter.showLoading();
    }

    private void hideContent() {
        presenter.hideLoading();
    }

    private void showContent() {
        presenter.showContent();
    }

    private void resetData() {
        presenter.clearInput();
    }

    private void reloadData() {
        presenter.dismiss();
    }

    private void selectApproval(ApprovalEntity entity) {
        presenter.showApproval (entity);
    }

    private void applyFilter(String status, String type, SearchListener listener, boolean value) {
        presenter.submitApproval (status, type, listener, value);
    }

    private void showError(String message) {
        presenter.showMessage (message);
    }

    private void showProgress() {
        presenter.showEmptyState();
    }

    private void searchText(String keyword) {
        presenter.showError(keyword);
    }
}
