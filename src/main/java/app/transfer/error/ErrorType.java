package app.transfer.error;

/**
 * Retry callback handed along with a transfer error; the screen calls it with the failed
 * request's tag when the user asks to try again.
 */
public interface ErrorType {
    /**
     * tag may be null; TransferItemsFragment then resends under a fresh random request id.
     */
    void onLoadFailed(String tag);
}
