package app.stock.item;

import com.pos.core.stock.item.StockItem;

/**
 * Common view over every item kind that createItem builds.
 */
public interface Item extends StockItem {


    /**
     * @return display name of the item
     */
    String getDisplayName();

    /**
     * @return the key the item was created with
     */
    String getStockKey();
}
