/*
 * Presents one variant of a matrix item: the stock record is the parent's, while the AddressedItem
 * getters read the variant's own ItemRecord.
 */
package app.stock.item;

import app.item.AddressedItem;
import app.item.StockType;
import app.inventory.model.ItemRecord;
import app.inventory.model.ProductPrice;

/**
 * One variant of a matrix item, backed by its own {@link ItemRecord}.
 */
public class MatrixVariantItem extends BaseItem implements AddressedItem {

    /**
     * Both creation paths, createItem and MatrixItem's variant loading, pass a non-null record;
     * the getters below use it without a null check.
     */
    private final ItemRecord itemRecord;

    protected MatrixVariantItem(ItemSession session, ProductPrice stockRecord,
                                ItemRecord itemRecord, String stockKey) {
        super(session, stockRecord, stockKey);
        this.itemRecord = itemRecord;
    }

    static MatrixVariantItem createMatrixVariant(ItemSession session,
                                                 ProductPrice stockRecord, ItemRecord matrixChild, String stockKey) {
        // Checks the parent record's type, so a variant is accepted only under a MATRIX record.
        if (ItemResultUtil.resolveStockType(stockRecord) != StockType.MATRIX) {
            throw new IllegalStateException(String.format("Cannot create instance '%s' due to its stockType",
                    stockRecord.getRecordId()));
        }
        return new MatrixVariantItem(session, stockRecord, matrixChild, stockKey);
    }

    /**
     * @return the name of the variant record
     */
    @Override
    public String getLine1() {
        return itemRecord.getName();
    }

    /**
     * @return the image url of the variant record
     */
    @Override
    public String getZip() {
        return itemRecord.getImageUrl();
    }

    @Override
    public StockType getItemType() {
        // Fixed to MATRIX, the same type its parent reports.
        return StockType.MATRIX;
    }

    @Override
    public String getCity() {
        return itemRecord.getDescription();
    }
}
