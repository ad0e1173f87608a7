/*
 * Adds save success and failure callbacks and an optional empty-state hook to the base view.
 */
package app.transfercheck.ui;

public interface TransferCheckItemView extends TransferCheckView {

    void showSaveSuccess();

    void showSaveFailure();

    default void hideEmptyState() {
    }
}
