/*
 * Wraps a product whose resolved stock type is RECIPE as a BaseItem. The create factory rejects
 * any other stock type with an IllegalStateException naming the record id.
 */
package app.stock.item;

import app.item.StockType;
import app.inventory.model.ProductPrice;

public class RecipeItem extends BaseItem {
    protected RecipeItem(ItemSession session, ProductPrice item, String barcode) {
        super(session, item, barcode);
    }

    static RecipeItem create(ItemSession session, ProductPrice item, String barcode) {
        if (ItemResultUtil.resolveStockType(item) != StockType.RECIPE)
            throw new IllegalStateException(String.format(
                    "Cannot create instance '%s' due to its stockType",
                    item.getRecordId()
            ));
        return new RecipeItem(session, item, barcode);
    }
}
