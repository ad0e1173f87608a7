/*
 * Declares every callback of the transfer screens as a default method with an empty body, so an
 * implementer overrides only the ones it reacts to, and the rest do nothing when called. Many
 * callbacks overlap in meaning, but a call reaches an implementer only under the exact name it
 * overrode; overriding a near synonym compiles but receives nothing.
 */
package app.transfer.view;

import app.transfer.error.ErrorType;
import app.transfer.model.TransferNote;

/**
 * The transfer screens' view contract. Each screen (and tab) names the callbacks it cares about in
 * its own words, so every callback here is optional; ShipmentController turns the presenter's
 * events into the names the three transfer activities implement.
 */
public interface TransferItemsView {
    /**
     * displayTransferNote, showNote, showTransferNote, onTransferNoteLoaded and the other note
     * callbacks are separate methods, and calling one never triggers another.
     */
    default void displayTransferNote(TransferNote note) {
    }

    default void hideLoading() {
    }

    default void hideProgress() {
    }

    default void onCancelled() {
    }

    default void onClose() {
    }

    default void onDetailLoaded() {
    }

    default void onDismiss() {
    }

    default void onDismissed() {
    }

    default void onEmpty() {
    }

    /**
     * The one-argument onError carries only a message; the four-argument overload below is a
     * separate method.
     */
    default void onError(String message) {
    }

    /**
     * Six callbacks share this signature: onError, onErrorOccurred, onLoadError, onLoadFailed,
     * onRequestFailed and showError. Each takes a tag, the exception whose message is shown, a
     * retry callback that may be null, and a canCancel flag.
     */
    default void onError(String tag, Exception e, ErrorType retry, boolean canCancel) {
    }

    default void onErrorMessage(String message) {
    }

    default void onErrorOccurred(String tag, Exception e, ErrorType retry, boolean canCancel) {
    }

    default void onErrorShown(String message) {
    }

    default void onFragmentMessage(String message) {
    }

    default void onHidden() {
    }

    default void onHideLoading() {
    }

    default void onInfoMessage(String message) {
    }

    default void onInfoShown(String message) {
    }

    default void onItemsChanged() {
    }

    default void onListEmpty() {
    }

    default void onLoadError(String tag, Exception e, ErrorType retry, boolean canCancel) {
    }

    default void onLoadFailed(String tag, Exception e, ErrorType retry, boolean canCancel) {
    }

    default void onMessage(String message) {
    }

    default void onMessageDismissed(String tag) {
    }

    default void onNoteChanged(TransferNote note) {
    }

    default void onNoteSelected(String action) {
    }

    default void onNoteUpdated(TransferNote note) {
    }

    default void onNotice(String message) {
    }

    default void onProgressDismissed() {
    }

    default void onProgressMessage(String message) {
    }

    default void onRefresh() {
    }

    default void onRefreshFinished() {
    }

    default void onRefreshRequested() {
    }

    default void onRequestCompleted() {
    }

    default void onRequestFailed(String tag, Exception e, ErrorType retry, boolean canCancel) {
    }

    default void onReset() {
    }

    default void onRetry() {
    }

    /**
     * An overload of the no-argument onRetry that receives the note; implementing one does not
     * implement the other.
     */
    default void onRetry(TransferNote note) {
    }

    default void onRetryCancelled(String tag) {
    }

    default void onShowLoading(String message) {
    }

    default void onSubmitRequested() {
    }

    default void onSuccess(String message) {
    }

    default void onTransferNoteLoaded(TransferNote note) {
    }

    default void onTransferNoteSaved(TransferNote note) {
    }

    default void onTransferNoteUpdated(TransferNote note) {
    }

    default void onTransferSaved(TransferNote note) {
    }

    default void onWarning(String message) {
    }

    /**
     * refresh, refreshView, refreshTransferView and refreshOptionsMenu are distinct methods, so a
     * redraw request must use the name the screen overrides.
     */
    default void refresh() {
    }

    default void refreshOptionsMenu() {
    }

    default void refreshTransferView() {
    }

    default void refreshView() {
    }

    default void setStatus(String message, boolean isPositive) {
    }

    default void showClosePrompt(String message) {
    }

    default void showError(String tag, Exception e, ErrorType retry, boolean canCancel) {
    }

    default void showLoading(String message) {
    }

    default void showMessage(String message) {
    }

    default void showNote(TransferNote note) {
    }

    default void showProgress(String message) {
    }

    default void showToast(String message) {
    }

    default void showTransferNote(TransferNote note) {
    }
}
