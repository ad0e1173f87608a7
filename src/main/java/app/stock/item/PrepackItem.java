/*
 * Wraps a stock record of type PREPACK with the base behaviour unchanged.
 */
package app.stock.item;

import app.item.StockType;
import app.inventory.model.ProductPrice;

/**
 * Item with stock type of {@link StockType#PREPACK}
 */
public class PrepackItem extends BaseItem {

    protected PrepackItem(ItemSession session, ProductPrice stockRecord, String stockKey) {
        super(session, stockRecord, stockKey);
    }

    static PrepackItem createPrepackItem(ItemSession session,
                                         ProductPrice stockRecord, String stockKey) {
        // Guards the type before construction: a record resolving to anything other than PREPACK
        // raises IllegalStateException naming its record id.
        if (ItemResultUtil.resolveStockType(stockRecord) != StockType.PREPACK) {
            throw new IllegalStateException(String.format("Cannot create instance '%s' due to its stockType",
                    stockRecord.getRecordId()));
        }
        return new PrepackItem(session, stockRecord, stockKey);
    }
}
