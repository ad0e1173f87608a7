/*
 * Adds entry, clear, flush and StockRequest completion callbacks to the base set.
 */
package app.cache.listener;

import stockrequest.model.StockRequest;

public interface WriteListener extends LoadListener{
    void onEntry(String message);
    void onClear();
    void onFlush();
    void onComplete(StockRequest stockRequest);
}
