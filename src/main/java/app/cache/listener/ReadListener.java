package app.cache.listener;

import com.stock.app.core.module.request.model.StockRequest;

public interface ReadListener extends LoadListener {
    void onItem(String message);
    void onEmpty();
    void onRetry();
    /**
     * Delivers a single StockRequest once reading succeeds.
     */
    void onResult(StockRequest result);
}
