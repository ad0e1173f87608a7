/*
 * Defines what a stock-take item presenter offers: bind a stock-take, find a matching item line,
 * add an item to it, and release its resources.
 */
package app.stocktake.item.presenter;

import app.group.SalesOrder;
import app.group.SampleGroup;
import app.item.WeightedItemDetails;
import app.session.result.Result;

public interface StockTakeItemContract {
    void dispose();

    void setView(SalesOrder stockTake);

    SampleGroup findExistingItem(WeightedItemDetails itemDetails, boolean enforceStockControl);

    SalesOrder getView();

    Result addItem(WeightedItemDetails itemDetails, boolean enforceStockControl);
}
