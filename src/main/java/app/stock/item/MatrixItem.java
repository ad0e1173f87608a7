/*
 * Represents a matrix-type stock record and builds its variants on demand from the ItemRecord rows
 * that point back to it.
 */
package app.stock.item;

import app.cache.model.Contact;
import app.item.StockType;
import app.inventory.model.ItemRecord;
import app.inventory.model.ProductPrice;

import java.util.ArrayList;
import java.util.List;

/**
 * Item with stock type of {@link StockType#MATRIX}; its variants are loaded as {@link MatrixVariantItem}.
 */
public class MatrixItem extends BaseItem {

    protected MatrixItem(ItemSession session, ProductPrice stockRecord, String stockKey) {
        super(session, stockRecord, stockKey);
    }

    private List<MatrixVariantItem> loadVariants(Contact contact) {
        var variantParts = new ArrayList<MatrixVariantItem>();

        // Variants are ItemRecord rows whose remoteId equals this item's id; when the session has
        // a listener contact, only rows whose code equals that contact's id are kept.
        var matrixResults = getRealmInstance().where(ItemRecord.class);
        matrixResults.equalTo("remoteId", getItemId());

        if (contact != null) {
            matrixResults.equalTo("code", contact.getId());
        }

        var matrixResultsForBusiness = matrixResults.findAll();

        // Each variant shares the parent's stock record and is created with a null stock key; no
        // matching rows give an empty list.
        for (ItemRecord result : matrixResultsForBusiness) {
            // Add all the variant parts
            variantParts.add(MatrixVariantItem.createMatrixVariant(getSession(),
                    getStockRecord(), result, null));
        }
        return variantParts;
    }

    public static MatrixItem createMatrixItem(ItemSession session,
                                              ProductPrice stockRecord, String stockKey) {
        if (ItemResultUtil.resolveStockType(stockRecord) != StockType.MATRIX) {
            throw new IllegalStateException(String.format("Cannot create instance '%s' due to its stockType",
                    stockRecord.getRecordId()));
        }
        return new MatrixItem(session, stockRecord, stockKey);
    }

    public List<MatrixVariantItem> getVariants() {
        // Runs the query again on every call, using the session's current listener.
        return loadVariants(getSession().getListener());
    }

    @Override
    public StockType getItemType() {
        // Fixed to MATRIX, so unlike the base getter it does not fall back to UNKNOWN for an
        // invalid record.
        return StockType.MATRIX;
    }
}
