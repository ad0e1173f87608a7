package app.stock.item;

import app.item.BaseItem;

/**
 * Common view over every item kind that createItem builds.
 */
public interface Item extends BaseItem {


    /**
     * @return display name of the item
     */
    String getDisplayName();

    /**
     * @return the key the item was created with
     */
    String getStockKey();
}
