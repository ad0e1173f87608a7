/*
 * Wraps a stock record whose type is BUNDLE, overriding the base so it never reports a catalog or
 * a batch.
 */
package app.stock.item;

import app.item.SimpleDatedEntry;
import app.item.StockType;
import app.inventory.model.ProductPrice;

/**
 * Item with stock type of {@link StockType#BUNDLE}.
 */
public class BundleItem extends BaseItem {

    protected BundleItem(ItemSession session, ProductPrice stockRecord,
                         String stockKey) {
        super(session, stockRecord, stockKey);
    }

    static BundleItem createBundleItem(ItemSession session,
                                       ProductPrice stockRecord, String stockKey) {
        // Rejects any record whose type text does not resolve to BUNDLE, putting its record id in
        // the IllegalStateException message.
        if (ItemResultUtil.resolveStockType(stockRecord) != StockType.BUNDLE) {
            throw new IllegalStateException(String.format("Cannot create instance '%s' due to its stockType",
                    stockRecord.getRecordId()));
        }
        return new BundleItem(session, stockRecord,stockKey);
    }

    @Override
    public SimpleDatedEntry getCatalog() {
        // Bundles have no catalog
        return null;
    }

    @Override
    public boolean isBatch() {
        // Bundles are never batches
        return false;
    }
}
