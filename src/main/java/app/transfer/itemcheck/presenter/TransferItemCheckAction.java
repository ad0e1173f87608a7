package app.transfer.itemcheck.presenter;

/**
 * The request of a transfer item check that failed (TransferItemCheckItemView.onRequestFailed):
 * saving the check or submitting it.
 */
public enum TransferItemCheckAction {
    /**
     * Lets onRequestFailed say which request to repeat when retry is true.
     */
    SAVE,
    SUBMIT
}
