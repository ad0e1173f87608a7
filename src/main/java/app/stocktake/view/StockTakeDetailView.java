/*
 * Extends StockTakeView with showing a message and one Receipt.
 */
package app.stocktake.view;

import app.group.Receipt;

public interface StockTakeDetailView extends StockTakeView {
    void showMessage(String message);

    void showStockTake(Receipt stockTake);
}
