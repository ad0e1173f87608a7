/*
 * Extends StockTakeView with showing one SalesOrder and a warning text.
 */
package app.stocktake.view;

import app.group.SalesOrder;

public interface StockTakeEditView extends StockTakeView {
    void showStockTakeItem(SalesOrder stockTakeItem);

    void showWarning(String warning);
}
