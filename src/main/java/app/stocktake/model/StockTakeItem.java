/*
 * Holds one stock-take line: session and record ids, count date, price, item identity, supplier,
 * storage-location and batch details, all set through a positional constructor. It implements
 * FullItem and Item by returning its fields through those interfaces' accessors, so code written
 * for generic items can read it. StockTakeItemBuilder gathers values from a BaseItem, an Address,
 * ItemLabels and single setters, then build() hands them to the constructor by position.
 * setStorage, on the item or the builder, copies a storage Item's id, title and code according to
 * the physical quantity type, which must be 0 or 1.
 */
package app.stocktake.model;

import app.item.Address;
import app.item.BaseItem;
import app.item.FullItem;
import app.item.Item;
import app.item.ItemLabels;
import app.item.StockType;

import java.util.Date;

/**
 * Only unitPrice and the four storage fields can change after construction, through setUnitPrice
 * and setStorage; every other field keeps its constructor value.
 */
public class StockTakeItem implements FullItem, Item {
    private String sessionId;
    private long itemRecordId;
    private String itemName;
    /**
     * Boxed so a price can be absent; getUnitPrice may return null, and setUnitPrice(null) clears
     * it.
     */
    private Double unitPrice;
    private Date countDate;
    private long itemId;
    private int typeCode;
    private String itemCode;
    private String alternateCode;
    private String uom;
    private String alternateLookup;
    /**
     * Exposed through isBatch().
     */
    private boolean restricted;
    private String categoryName;
    private String storageName;
    /**
     * Holds a Date, returned by getDate2 and filled by the builder's setCountDate2.
     */
    private Date supplierCode;
    private String supplierName;
    private String brand;
    private String model;
    private String remarks;
    private String pricingGroup;
    private String barcode;
    private String lotNumber;
    private String expiryText;
    private String serialNumber;
    /**
     * setStorage leaves this as 0 for no storage, a positive id under type 0, or -1 for a storage
     * known only by its title under type 1.
     */
    private long storageId;
    /**
     * Storage title; upper-cased when set under type 1.
     */
    private String storageCode;
    private String storageType;
    /**
     * setStorage accepts only 0 or 1 here, but the constructor stores any int unchecked.
     */
    private int physicalQtyType;
    private int decimalPoint;
    private String batchNote;

    /**
     * Assigns every argument unchanged with no checks, so nulls and any type code pass straight
     * through.
     */
    public StockTakeItem(String sessionId,
                         long itemRecordId,
                         String itemName,
                         Double unitPrice, Date countDate,
                         long itemId,
                         int typeCode,
                         String itemCode,
                         String alternateCode,
                         String uom,
                         String alternateLookup,
                         boolean restricted,
                         String categoryName,
                         String storageName,
                         Date supplierCode,
                         String supplierName,
                         String brand,
                         String model,
                         String remarks,
                         String pricingGroup,
                         String barcode,
                         String lotNumber,
                         String expiryText,
                         String serialNumber,
                         long storageId,
                         String storageCode,
                         String storageType,
                         int physicalQtyType,
                         int decimalPoint,
                         String batchNote) {
        this.sessionId = sessionId;
        this.itemRecordId = itemRecordId;
        this.itemName = itemName;
        this.unitPrice = unitPrice;
        this.countDate = countDate;
        this.itemId = itemId;
        this.typeCode = typeCode;
        this.itemCode = itemCode;
        this.alternateCode = alternateCode;
        this.uom = uom;
        this.alternateLookup = alternateLookup;
        this.restricted = restricted;
        this.categoryName = categoryName;
        this.storageName = storageName;
        this.supplierCode = supplierCode;
        this.supplierName = supplierName;
        this.brand = brand;
        this.model = model;
        this.remarks = remarks;
        this.pricingGroup = pricingGroup;
        this.barcode = barcode;
        this.lotNumber = lotNumber;
        this.expiryText = expiryText;
        this.serialNumber = serialNumber;
        this.storageId = storageId;
        this.storageCode = storageCode;
        this.storageType = storageType;
        this.physicalQtyType = physicalQtyType;
        this.decimalPoint = decimalPoint;
        this.batchNote = batchNote;
    }

    @Override
    public String getShortName() {
        return alternateCode;
    }

    @Override
    public String getFullName() {
        return itemCode;
    }

    @Override
    public String getDescription() {
        return uom;
    }

    @Override
    public String getLine1() {
        return supplierName;
    }

    @Override
    public String getZip() {
        return model;
    }

    @Override
    public String getNote() {
        return alternateLookup;
    }

    @Override
    public Date getDate2() {
        return supplierCode;
    }

    @Override
    public String getCode() {
        return pricingGroup;
    }

    /**
     * getCode2 here and getId2 and getTitle below read the three fields setStorage writes, so one
     * StockTakeItem can itself be passed as the storage argument to another item's setStorage.
     */
    @Override
    public String getCode2() {
        return storageType;
    }

    @Override
    public String getTag() {
        return storageName;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getLotNumber() {
        return lotNumber;
    }

    public String getExpiryText() {
        return expiryText;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    @Override
    public long getItemId() {
        return itemId;
    }

    public int getDecimalPoint() {
        return decimalPoint;
    }

    @Override
    public boolean isBatch() {
        return restricted;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public String getItemName() {
        return itemName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getItemRecordId() {
        return itemRecordId;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public Date getCountDate() {
        return countDate;
    }

    // Type 0 keeps a positive storage id, type 1 keeps the upper-cased storage title with id -1.
    public void setStorage(Item storage, int physicalQtyType) {
        // Stored before the type is checked: with type 2 this field becomes 2, the exception is
        // thrown, and the storage fields keep their previous values.
        this.physicalQtyType = physicalQtyType;
        if (physicalQtyType == 0) {
            // A null storage or an id of 0 or less clears all three fields instead of keeping old
            // ones.
            if (storage != null && storage.getId2() > 0L) {
                this.storageId = storage.getId2();
                this.storageCode = storage.getTitle();
                this.storageType = storage.getCode2();
            } else {
                this.storageId = 0L;
                this.storageCode = null;
                this.storageType = null;
            }
            // Returns so a type-0 call never reaches the type-1 check below.
            return;
        }
        if (1 != physicalQtyType) {
            throw new IllegalStateException("Unsupported storage type");
        }
        // Only a non-blank title counts; a title of " ab " passes the trimmed check but is stored
        // untrimmed as " AB ".
        if (storage != null && storage.getTitle() != null && !storage.getTitle().trim().isEmpty()) {
            // -1 marks a title-only storage; the source's own getId2() value is ignored under this
            // type.
            this.storageId = -1L;
            this.storageCode = storage.getTitle().toUpperCase();
            this.storageType = storage.getCode2();
        } else {
            // A missing or blank title clears storage just as type 0 does with no id.
            this.storageId = 0L;
            this.storageCode = null;
            this.storageType = null;
        }
    }

    /**
     * Collects values for a StockTakeItem; each setter returns this for chaining, and any field
     * never set keeps its Java default (null, 0 or false) when build() runs. Many builder fields
     * feed an item field of another name, so the comments below say which item accessor each
     * setter ends up filling.
     */
    public static class StockTakeItemBuilder {
        private String sessionId;
        private long itemRecordId;
        private String itemName;
        private Double unitPrice;
        private Date countDate;

        private long itemId;
        private int typeCode;
        private String itemCode;
        private String alternateCode;
        private String uom;
        private String alternateLookup;
        private boolean restricted;

        private String categoryName;
        private String storageName;
        private Date supplierCode;
        private String supplierName;
        private String brand;
        private String model;
        private String remarks;
        private String pricingGroup;
        private String barcode;
        private String lotNumber;
        private String expiryText;
        private String serialNumber;
        /**
         * These five fields go, in this order, to the item's storageId, storageCode, storageType,
         * physicalQtyType and decimalPoint in build().
         */
        private long storageAmount;
        private String storageId;
        private String storageCode;
        private int storageType;
        private int physicalQtyType;
        private String batchNote;

        /**
         * The session id is fixed here; setSessionId fills the item name instead.
         */
        public StockTakeItemBuilder(String sessionId) {
            this.sessionId = sessionId;
        }

        /**
         * Becomes typeCode, read back through getItemType().
         */
        public StockTakeItemBuilder setItemType(int itemType) {
            this.typeCode = itemType;
            return this;
        }

        /**
         * Becomes the item's storageId, read by getId2().
         */
        public StockTakeItemBuilder setStorageAmount(long storageAmount) {
            this.storageAmount = storageAmount;
            return this;
        }

        // Type 0 keeps a positive storage id, type 1 keeps the upper-cased storage title with id -1.
        public StockTakeItemBuilder setStorage(Item storage, int physicalQtyType) {
            // Ends up as the item's physicalQtyType, the same field setPhysicalQtyType writes, so
            // whichever runs last wins.
            this.storageType = physicalQtyType;
            if (physicalQtyType == 0) {
                // Same branches as StockTakeItem.setStorage, with the id, title and code landing
                // in what the item returns from getId2, getTitle and getCode2.
                if (storage != null && storage.getId2() > 0L) {
                    this.storageAmount = storage.getId2();
                    this.storageId = storage.getTitle();
                    this.storageCode = storage.getCode2();
                } else {
                    this.storageAmount = 0L;
                    this.storageId = null;
                    this.storageCode = null;
                }
                return this;
            }
            if (1 != physicalQtyType) {
                // As on the item, the type is already stored when this throws, so the builder
                // keeps the unsupported type.
                throw new IllegalStateException("Unsupported storage type");
            }
            if (storage != null && storage.getTitle() != null && !storage.getTitle().trim().isEmpty()) {
                this.storageAmount = -1L;
                this.storageId = storage.getTitle().toUpperCase();
                this.storageCode = storage.getCode2();
            } else {
                this.storageAmount = 0L;
                this.storageId = null;
                this.storageCode = null;
            }
            return this;
        }

        /**
         * Fills what the item returns from getTitle().
         */
        public StockTakeItemBuilder setStorageCode(String storageCode) {
            this.storageId = storageCode;
            return this;
        }

        /**
         * Fills what the item returns from getCode2().
         */
        public StockTakeItemBuilder setStorageName(String storageName) {
            this.storageCode = storageName;
            return this;
        }

        /**
         * Fills what the item returns from getPhysicalQtyType().
         */
        public StockTakeItemBuilder setPhysicalQtyType(int physicalQtyType) {
            this.storageType = physicalQtyType;
            return this;
        }

        public StockTakeItemBuilder setBatchNote(String batchNote) {
            this.batchNote = batchNote;
            return this;
        }

        public StockTakeItemBuilder setCountDate(Date countDate) {
            this.countDate = countDate;
            return this;
        }

        /**
         * Builds a fresh item from the current values on each call and does not reset the builder,
         * so it can be called again after further setters.
         */
        public StockTakeItem build() {
            return new StockTakeItem(
                    sessionId,
                    itemRecordId,
                    itemName,
                    unitPrice,
                    countDate,
                    itemId,
                    typeCode,
                    itemCode,
                    alternateCode,
                    uom,
                    alternateLookup,
                    restricted,
                    categoryName,
                    storageName,
                    supplierCode,
                    supplierName,
                    brand,
                    model,
                    remarks,
                    pricingGroup,
                    barcode,
                    lotNumber,
                    expiryText,
                    serialNumber,
                    storageAmount,
                    storageId,
                    storageCode,
                    storageType,
                    physicalQtyType,
                    batchNote
            );
        }

        /**
         * Fills what the item returns from getNote(); fromLine writes the same field, so the later
         * call wins.
         */
        public StockTakeItemBuilder setUom(String uom) {
            this.alternateLookup = uom;
            return this;
        }

        public StockTakeItemBuilder setPricingGroup(String pricingGroup) {
            this.pricingGroup = pricingGroup;
            return this;
        }

        public StockTakeItemBuilder setRestricted(boolean restricted) {
            this.restricted = restricted;
            return this;
        }

        /**
         * Fills the Date the item returns from getDate2().
         */
        public StockTakeItemBuilder setCountDate2(Date countDate2) {
            this.supplierCode = countDate2;
            return this;
        }

        public StockTakeItemBuilder setCategoryName(String categoryName) {
            this.categoryName = categoryName;
            return this;
        }

        /**
         * Fills what the item returns from getTag().
         */
        public StockTakeItemBuilder setSupplierCode(String supplierCode) {
            this.storageName = supplierCode;
            return this;
        }

        /**
         * Fills what the item returns from getBarcode().
         */
        public StockTakeItemBuilder setBrand(String brand) {
            this.barcode = brand;
            return this;
        }

        /**
         * Fills what the item returns from getLotNumber().
         */
        public StockTakeItemBuilder setModel(String model) {
            this.lotNumber = model;
            return this;
        }

        /**
         * Fills what the item returns from getExpiryText().
         */
        public StockTakeItemBuilder setBarcode(String barcode) {
            this.expiryText = barcode;
            return this;
        }

        /**
         * Fills what the item returns from getSerialNumber().
         */
        public StockTakeItemBuilder setLotNumber(String lotNumber) {
            this.serialNumber = lotNumber;
            return this;
        }

        public StockTakeItemBuilder setRecordId(long recordId) {
            this.itemRecordId = recordId;
            return this;
        }

        /**
         * Fills what the item returns from getShortName().
         */
        public StockTakeItemBuilder setItemCode(String itemCode) {
            this.alternateCode = itemCode;
            return this;
        }

        public StockTakeItemBuilder setItemId(long itemId) {
            this.itemId = itemId;
            return this;
        }

        /**
         * Overwrites seven fields, including itemCode, alternateCode, uom and restricted, so call
         * it before any setter meant to override one of them; each value returns through the
         * accessor it came from, so line.getShortName() comes back from getShortName(). A null
         * line throws NullPointerException.
         */
        public StockTakeItemBuilder fromLine(BaseItem line) {
            this.itemId = line.getItemId();
            this.typeCode = line.getItemType().getId();
            this.itemCode = line.getFullName();
            this.alternateCode = line.getShortName();
            this.uom = line.getDescription();
            this.alternateLookup = line.getNote();
            this.restricted = line.isBatch();
            return this;
        }

        /**
         * Fills what the item returns from getFullName().
         */
        public StockTakeItemBuilder setItemCodeAlt(String itemCode) {
            this.itemCode = itemCode;
            return this;
        }

        /**
         * Fills what the item returns from getDescription().
         */
        public StockTakeItemBuilder setAlternateCode(String alternateCode) {
            this.uom = alternateCode;
            return this;
        }

        public StockTakeItemBuilder setSupplierName(String supplierName) {
            this.supplierName = supplierName;
            return this;
        }

        /**
         * A null Address clears all three fields, also erasing earlier setSupplierName,
         * setExpiryText and setSerialNumber values.
         */
        public StockTakeItemBuilder fromDetails(Address info) {
            if (info == null) {
                this.supplierName = null;
                this.brand = null;
                this.model = null;
            } else {
                this.supplierName = info.getLine1();
                this.brand = info.getCity();
                this.model = info.getZip();
            }
            return this;
        }

        /**
         * Fills what the item returns from getCity().
         */
        public StockTakeItemBuilder setExpiryText(String expiryText) {
            this.brand = expiryText;
            return this;
        }

        /**
         * Fills what the item returns from getZip().
         */
        public StockTakeItemBuilder setSerialNumber(String serialNumber) {
            this.model = serialNumber;
            return this;
        }

        public StockTakeItemBuilder setUnitPrice(Double unitPrice) {
            this.unitPrice = unitPrice;
            return this;
        }

        /**
         * A null argument clears both fields, undoing earlier setRemarks and setPricingGroup
         * calls.
         */
        public StockTakeItemBuilder fromStorage(ItemLabels storage) {
            if (storage == null) {
                this.remarks = null;
                this.pricingGroup = null;
            } else {
                this.remarks = storage.getName();
                this.pricingGroup = storage.getCode();
            }
            return this;
        }

        public StockTakeItemBuilder setRemarks(String remarks) {
            this.remarks = remarks;
            return this;
        }

        /**
         * Fills what the item returns from getItemName(); the session id itself is set only by the
         * constructor.
         */
        public StockTakeItemBuilder setSessionId(String sessionId) {
            this.itemName = sessionId;
            return this;
        }

        /**
         * Fills what the item returns from getDecimalPoint().
         */
        public StockTakeItemBuilder setDecimalPoint(int decimalPoint) {
            this.physicalQtyType = decimalPoint;
            return this;
        }
    }

    @Override
    public StockType getItemType() {
        // Converted on every call rather than stored.
        return StockType.getEnum(typeCode);
    }

    public String getBatchNote() {
        return batchNote;
    }

    public int getPhysicalQtyType() {
        return physicalQtyType;
    }

    /**
     * 0, a positive id or -1, as set by setStorage.
     */
    @Override
    public long getId2() {
        return storageId;
    }

    @Override
    public String getTitle() {
        return storageCode;
    }

    @Override
    public String getName() {
        return remarks;
    }

    @Override
    public String getCity() {
        return brand;
    }

    @Override
    public String getLabel() {
        return categoryName;
    }
}
