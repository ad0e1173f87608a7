package app.stocktake.fragment2;

import app.group.SalesOrder;

/**
 * Navigation callbacks for switching tabs and opening a stock take.
 */
public interface StockTakeNavigator {
    void switchTab(String tabName, boolean fromScanner);

    void openStockTake(SalesOrder salesOrder);
}
