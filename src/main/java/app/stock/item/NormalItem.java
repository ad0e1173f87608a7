/*
 * Wraps a stock record of type NORMAL and adds nothing beyond the base behaviour.
 */
package app.stock.item;

import app.item.StockType;
import app.inventory.model.ProductPrice;

/**
 * Item with stock type of {@link StockType#NORMAL}
 */
public class NormalItem extends BaseItem {

    protected NormalItem(ItemSession session, ProductPrice stockRecord, String stockKey) {
        super(session, stockRecord, stockKey);
    }

    static NormalItem createNormalItem(ItemSession session,
                                       ProductPrice stockRecord, String stockKey) {
        // A record of any other type, or one with no type text, raises IllegalStateException with
        // its record id.
        if (ItemResultUtil.resolveStockType(stockRecord) != StockType.NORMAL) {
            throw new IllegalStateException(String.format("Cannot create instance '%s' due to its stockType",
                    stockRecord.getRecordId()));
        }
        return new NormalItem(session, stockRecord, stockKey);
    }
}
