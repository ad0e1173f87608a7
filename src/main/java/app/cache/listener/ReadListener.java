/*
 * Adds item, empty, retry and StockRequest result callbacks to the base set.
 */
package app.cache.listener;

import stockrequest.model.StockRequest;

public interface ReadListener extends LoadListener {
    void onItem(String message);
    void onEmpty();
    void onRetry();
    void onResult(StockRequest result);
}
