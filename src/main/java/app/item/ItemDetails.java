/*
 * Flattens up to five sources into one object: the item, its serial, matrix address, batch and
 * storage location. Its plain fields answer every item interface it implements. Any source may be
 * null, and its fields then keep their defaults; only the storage part records whether it was
 * given. A FullItem can fill the first four parts by itself through the two-argument constructor.
 */
package app.item;

import java.util.Date;

/**
 * A resolved item: the item with the serial, matrix address, batch and storage chosen for it. The
 * values are copied, so an instance can be turned into JSON and back.
 */
public class ItemDetails implements FullItem, Item, AddressedItem {

    private long itemId;
    private StockType itemType;
    private String shortName, fullName, description, note;
    private boolean batch;
    private String serialName, serialCode;
    private String matrixCode, firstVariant, secondVariant;
    private String batchNumber, batchTag;
    private Date batchExpiry;
    private boolean storage;
    private long storageId;
    private String storageCode, storageTitle;

    /**
     * Values are read once here, so later changes to the sources do not reach this object.
     */
    public ItemDetails(BaseItem item, ItemLabels serial, Address matrix, DatedEntry batchEntry, Item storageItem) {
        if (item != null) {
            itemId = item.getItemId();
            itemType = item.getItemType();
            shortName = item.getShortName();
            fullName = item.getFullName();
            description = item.getDescription();
            note = item.getNote();
            batch = item.isBatch();
        }
        if (serial != null) {
            serialName = serial.getName();
            serialCode = serial.getCode();
        }
        if (matrix != null) {
            matrixCode = matrix.getLine1();
            firstVariant = matrix.getCity();
            secondVariant = matrix.getZip();
        }
        if (batchEntry != null) {
            batchNumber = batchEntry.getLabel();
            batchExpiry = batchEntry.getDate2();
            batchTag = batchEntry.getTag();
        }
        if (storageItem != null) {
            // Set only here, so it tells a chosen location apart from a location whose id happens
            // to be 0.
            storage = true;
            storageId = storageItem.getId2();
            storageCode = storageItem.getCode2();
            storageTitle = storageItem.getTitle();
        }
    }

    /**
     * An item that carries its own serial, matrix address and batch, with the storage chosen for it.
     */
    public ItemDetails(FullItem item, Item storageItem) {
        // The one item serves as base item, serial labels, matrix address and batch, and each is
        // read through its own interface.
        this(item, item, item, item, storageItem);
    }

    /**
     * True when a storage location was chosen.
     */
    public boolean hasPricing() {
        // Returns the storage flag, which is false when the constructor got no storage item.
        return storage;
    }

    @Override
    public long getItemId() {
        return itemId;
    }

    @Override
    public StockType getItemType() {
        return itemType;
    }

    @Override
    public String getShortName() {
        return shortName;
    }

    @Override
    public String getFullName() {
        return fullName;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getNote() {
        return note;
    }

    @Override
    public boolean isBatch() {
        return batch;
    }

    @Override
    public String getName() {
        return serialName;
    }

    @Override
    public String getCode() {
        return serialCode;
    }

    @Override
    public String getLine1() {
        return matrixCode;
    }

    @Override
    public String getCity() {
        return firstVariant;
    }

    @Override
    public String getZip() {
        return secondVariant;
    }

    @Override
    public String getLabel() {
        return batchNumber;
    }

    @Override
    public Date getDate2() {
        return batchExpiry;
    }

    @Override
    public String getTag() {
        return batchTag;
    }

    @Override
    public long getId2() {
        // Is 0 when no storage was chosen, so check hasPricing before relying on it.
        return storageId;
    }

    @Override
    public String getCode2() {
        return storageCode;
    }

    @Override
    public String getTitle() {
        return storageTitle;
    }
}
