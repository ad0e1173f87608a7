package app.transfer.exception;

/**
 * A transfer request that failed, carrying the message the screen shows.
 */
public class TransferException extends Exception {
    /**
     * Also used to carry plain notices, such as the loader's no-results text, not only failures.
     */
    public TransferException(String message) {
        super(message);
    }
}
