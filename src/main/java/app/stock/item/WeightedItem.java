/*
 * Wraps a product whose resolved stock type is WEIGHTED as a BaseItem. The create factory checks
 * that type and throws an IllegalStateException naming the record id otherwise.
 */
package app.stock.item;

import app.item.StockType;
import app.inventory.model.ProductPrice;

public class WeightedItem extends BaseItem {
    protected WeightedItem(ItemSession session, ProductPrice item, String barcode) {
        super(session, item, barcode);
    }

    static WeightedItem create(ItemSession session, ProductPrice item, String barcode) {
        if (ItemResultUtil.resolveStockType(item) != StockType.WEIGHTED)
            throw new IllegalStateException(String.format(
                    "Cannot create instance '%s' due to its stockType",
                    item.getRecordId()
            ));
        return new WeightedItem(session, item, barcode);
    }
}
