/*
 * Base screen contract for loading, error and empty states, back navigation, and opening details
 * with a StockTakeCallback.
 */
package app.stocktake.view;

import app.stocktake.StockTakeCallback;

public interface StockTakeView {
    void showLoading();

    void hideLoading();

    void showError(String message);

    void showEmpty();

    void goBack();

    void showDetails(String stockTakeUid, String stockTakeNumber, StockTakeCallback callback, boolean isNewStockTake);
}
