/*
 * Standalone contract, not extending StockTakeView, for rendering a Receipt summary.
 */
package app.stocktake.view;

import app.group.Receipt;

public interface StockTakeSummaryView {
    void showSummary(Receipt stockTake);
}
