package app.stocktake;

/**
 * Retry hook handed to the stock take views with an error: the view calls it back with the
 * document id (or null) when the user asks to try again.
 */
public interface StockTakeCallback {
    /**
     * id may be null, so implementations must handle a retry that names no document.
     */
    void onRetry(String id);
}
