/*
 * Holds one line of a transfer check as a Realm object keyed by uid, with parentUid naming the
 * session it belongs to. Lines are made through the nested Builder, which offers two families of
 * setters. Several setters are aliases that write the same field, and build() hands the collected
 * values to the long constructor, then sets note and date2 directly. The getters serve the
 * FullItem interface, and some return a field under another name, such as getMatrixCode reading
 * line1, so the field each one reads is noted below.
 */
package app.transfercheck.data;

import app.common.LogTags;
import app.item.FullItem;
import app.item.StockType;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class TransferItemCheckItem implements RealmModel, FullItem {
    private static final String TAG = LogTags.tag("TransferItemCheckItem");

    /**
     * DAO lookups and insertOrUpdate match on this key, so two lines saved with the same uid end
     * up as one row.
     */
    @PrimaryKey
    private String uid;
    /**
     * Holds the owning session's uid. The DAO's deleteItemsByParent removes every line whose
     * parentUid equals that uid.
     */
    private String parentUid;
    private String code;
    /**
     * Kept as given and possibly null; the constructor stamps only modifiedAt itself.
     */
    private Date createdAt;
    private String label;
    private String tag;
    private Date modifiedAt;
    private String reference;
    private String operatorName;
    private String outletName;
    private String deviceName;
    private String customerName;
    private String barcode;
    private String brand;
    private String category;
    private String supplier;
    private String sku;
    private String unit;
    private String colour;
    private String size;
    private String season;
    private String material;
    private long version;

    /**
     * Read back through isBatch; Builder.setBatch and Builder.checked both write it.
     */
    private boolean checked;
    private boolean discrepant;
    private String comment;

    private String shortName;
    /**
     * Read through getItemId; Builder.setRecordId, setItemId and recordId all write it.
     */
    private long recordId;
    private String fullName;
    private String description;
    private String line1;
    private String city;
    private String zip;
    /**
     * Set only by the constructor, to the same Date as modifiedAt; no setter here changes it.
     */
    private Date modifiedDate;
    private String extraText;
    /**
     * The session's getTotalQuantity sums this field, so a line with 2.5 adds 2.5 to its session's
     * total.
     */
    private double quantity;
    private String name;
    /**
     * getItemType passes this code to StockType.getEnum; it stays 0 when no Builder setter writes
     * it.
     */
    private int checkType;
    /**
     * Boxed, so it can be null. getPrice and getCost both return it, and setPrice and setCost both
     * write it.
     */
    private Double price;
    private String note;
    private Date date2;
    private boolean returnable;
    private String alternateLookup;
    private String customField1, customField2, customField3, customField4, customField5, customField6, customField7, customField8,
            customField9, customField10, customField11, customField12, customField13, customField14, customField15;

    /**
     * Realm needs a public no-argument constructor to create objects when it reads rows.
     */
    public TransferItemCheckItem() {
    }

    /**
     * The arguments are positional and most are Strings, so swapping two of them still compiles.
     * Builder.build passes them in exactly this order.
     */
    public TransferItemCheckItem(String uid, String parentUid, String code, Date createdAt, String label, String tag,
                                 String reference, String operatorName, String outletName, String deviceName, String customerName,
                                 String barcode, String brand, String category, String supplier, String sku, String unit, String colour,
                                 String size, String season, String material, long version, boolean checked, boolean discrepant, String comment,
                                 String shortName, long recordId, String fullName, String description, String line1, String city, String zip,
                                 String extraText, double quantity, String name, int checkType, Double price) {
        this.uid = uid;
        this.parentUid = parentUid;
        this.code = code;
        this.createdAt = createdAt;
        this.label = label;
        this.tag = tag;
        // Stamped with the time of construction rather than taken as an argument, so a modifiedAt
        // set on the Builder does not reach the item.
        modifiedAt = new Date();
        this.reference = reference;
        this.operatorName = operatorName;
        this.outletName = outletName;
        this.deviceName = deviceName;
        this.customerName = customerName;
        this.barcode = barcode;
        this.brand = brand;
        this.category = category;
        this.supplier = supplier;
        this.sku = sku;
        this.unit = unit;
        this.colour = colour;
        this.size = size;
        this.season = season;
        this.material = material;
        this.version = version;
        this.checked = checked;
        this.discrepant = discrepant;
        this.comment = comment;
        this.shortName = shortName;
        this.recordId = recordId;
        this.fullName = fullName;
        this.description = description;
        this.line1 = line1;
        this.city = city;
        this.zip = zip;
        // Reads modifiedAt after it is stamped above, so both fields refer to the same Date
        // object; moving this line earlier would leave modifiedDate null.
        this.modifiedDate = getModifiedAt();
        this.extraText = extraText;
        this.quantity = quantity;
        this.name = name;
        this.checkType = checkType;
        this.price = price;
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
    public String getCity() {
        return city;
    }

    @Override
    public String getZip() {
        return zip;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getParentUid() {
        return parentUid;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public Date getModifiedAt() {
        return modifiedAt;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getBrand() {
        return brand;
    }

    public String getCategory() {
        return category;
    }

    public String getSupplier() {
        return supplier;
    }

    public String getOutletName() {
        return outletName;
    }

    @Override
    public String getLine1() {
        return line1;
    }

    public String getReference() {
        return reference;
    }

    @Override
    public String getCode() {
        return code;
    }

    public String getSku() {
        return sku;
    }

    public String getUnit() {
        return unit;
    }

    public String getSize() {
        return size;
    }

    public String getSeason() {
        return season;
    }

    public String getMaterial() {
        return material;
    }

    public String getColour() {
        return colour;
    }

    public Double getPrice() {
        return price;
    }

    @Override
    public long getItemId() {
        return recordId;
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public String getExtraText() {
        return extraText;
    }

    public double getQuantity() {
        return quantity;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getCustomerName() {
        return customerName;
    }

    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * Converts the stored checkType through StockType.getEnum on each call, so the result follows
     * any later change to checkType.
     */
    @Override
    public StockType getItemType() {
        return StockType.getEnum(checkType);
    }

    @Override
    public boolean isBatch() {
        return checked;
    }

    public String getUid() {
        return uid;
    }

    public String getComment() {
        return comment;
    }

    public boolean isDiscrepant() {
        return discrepant;
    }

    /**
     * On a line read through the DAO, this write needs an open write transaction. On an unmanaged
     * line it changes nothing stored until saveItem is called.
     */
    public void setQuantity(double qty) {
        this.quantity = qty;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    /**
     * note and date2 reach the item only through Builder.build, which copies them after the
     * constructor runs.
     */
    @Override
    public String getNote() {
        return note;
    }

    @Override
    public Date getDate2() {
        return date2;
    }

    /** The list rows key on it: a row's quantity is summed over the lines with this uid. */
    public String getItemName() {
        return uid;
    }

    /** The line's cost is its price. */
    public Double getCost() {
        return price;
    }

    /**
     * Writes the same field as setPrice, so whichever of the two runs last wins.
     */
    public void setCost(Double cost) {
        this.price = cost;
    }

    public boolean isReturnable() {
        return returnable;
    }

    public String getAlternateLookup() {
        return alternateLookup;
    }

    /**
     * Returns the line1 field, which Builder.setLine1 and line1 write and getLine1 also returns.
     */
    public String getMatrixCode() {
        return line1;
    }

    /**
     * Returns the name field, the same value getName returns.
     */
    public String getSerialNumber() {
        return name;
    }

    public String getCustomField1() { return customField1; }
    public String getCustomField2() { return customField2; }
    public String getCustomField3() { return customField3; }
    public String getCustomField4() { return customField4; }
    public String getCustomField5() { return customField5; }
    public String getCustomField6() { return customField6; }
    public String getCustomField7() { return customField7; }
    public String getCustomField8() { return customField8; }
    public String getCustomField9() { return customField9; }
    public String getCustomField10() { return customField10; }
    public String getCustomField11() { return customField11; }
    public String getCustomField12() { return customField12; }
    public String getCustomField13() { return customField13; }
    public String getCustomField14() { return customField14; }
    public String getCustomField15() { return customField15; }

    /**
     * Collects a line's values until build(); uid comes only through the constructor. Where two
     * setters write one field, the later call wins: setCode("A") then code("B") leaves code "B".
     */
    public static class Builder {
        private String uid;
        private String parentUid;
        private String code;
        private Date createdAt;
        private String label;
        private String tag;
        private Date modifiedAt;
        private String reference;
        private String operatorName;
        private String outletName;
        private String deviceName;
        private String customerName;
        private String barcode;
        private String brand;
        private String category;
        private String supplier;
        private String sku;
        private String unit;
        private String colour;
        private String size;
        private String season;
        private String material;
        private long version;

        private boolean checked;
        private boolean discrepant;
        private String comment;

        private String shortName;
        private long recordId;
        private String fullName;
        private String description;
        private String line1;
        private String city;
        private String zip;
        private String extraText;
        private double quantity;
        private String name;
        private int checkType;
        private Double price;

        public Builder(String uid) {
            this.uid = uid;
            this.modifiedAt = new Date();
        }

        /**
         * build() copies these two into the item directly, as the constructor takes neither.
         */
        private String note;
        private Date date2;

        /**
         * Each call makes a new item from the current values, so one Builder can yield several
         * lines that differ only in what was set between calls.
         */
        public TransferItemCheckItem build() {
            TransferItemCheckItem item = new TransferItemCheckItem(this.uid, this.parentUid, this.code, this.createdAt, this.label, this.tag, this.reference,
                    this.operatorName, this.outletName, this.deviceName, this.customerName, this.barcode, this.brand, this.category, this.supplier,
                    this.sku, this.unit, this.colour, this.size, this.season, this.material, this.version, this.checked, this.discrepant, this.comment,
                    this.shortName, this.recordId, this.fullName, this.description, this.line1, this.city, this.zip,
                    this.extraText, this.quantity, this.name, this.checkType, this.price);
            item.note = this.note;
            item.date2 = this.date2;
            return item;
        }

        public Builder setNote(String v) {
            this.note = v;
            return this;
        }

        public Builder setCode(String v) {
            this.code = v;
            return this;
        }

        /**
         * Writes checked, which the item reports through isBatch.
         */
        public Builder setBatch(boolean v) {
            this.checked = v;
            return this;
        }

        public Builder setDate2(Date v) {
            this.date2 = v;
            return this;
        }

        public Builder setLabel(String v) {
            this.label = v;
            return this;
        }

        public Builder setTag(String v) {
            this.tag = v;
            return this;
        }

        public Builder setCreatedAt(Date v) {
            this.createdAt = v;
            return this;
        }

        public Builder setRecordId(long v) {
            this.recordId = v;
            return this;
        }

        public Builder setItemId(long v) {
            this.recordId = v;
            return this;
        }

        public Builder setShortName(String v) {
            this.shortName = v;
            return this;
        }

        public Builder setFullName(String v) {
            this.fullName = v;
            return this;
        }

        public Builder setDescription(String v) {
            this.description = v;
            return this;
        }

        /**
         * Writes sku, returned by getSku, the same field as sku(String).
         */
        public Builder setProductCode(String v) {
            this.sku = v;
            return this;
        }

        public Builder setCategory(String v) {
            this.category = v;
            return this;
        }

        public Builder setBrand(String v) {
            this.brand = v;
            return this;
        }

        /**
         * Writes unit, returned by getUnit.
         */
        public Builder setUnitName(String v) {
            this.unit = v;
            return this;
        }

        /**
         * Writes barcode, not code; getBarcode returns it.
         */
        public Builder setItemCode(String v) {
            this.barcode = v;
            return this;
        }

        /**
         * Writes comment, returned by getComment.
         */
        public Builder setRemark(String v) {
            this.comment = v;
            return this;
        }

        public Builder setLine1(String v) {
            this.line1 = v;
            return this;
        }

        public Builder setCity(String v) {
            this.city = v;
            return this;
        }

        public Builder setZip(String v) {
            this.zip = v;
            return this;
        }

        public Builder setModifiedAt(Date v) {
            this.modifiedAt = v;
            return this;
        }

        /**
         * Writes parentUid, the session link that deleteItemsByParent matches, just as
         * parentUid(String) does.
         */
        public Builder setTransferNoteRef(String v) {
            this.parentUid = v;
            return this;
        }

        public Builder setQuantity(double v) {
            this.quantity = v;
            return this;
        }

        public Builder setName(String v) {
            this.name = v;
            return this;
        }

        /**
         * Writes checkType, which getItemType converts through StockType.
         */
        public Builder setItemTypeId(int v) {
            this.checkType = v;
            return this;
        }

        /**
         * Writes price, as price(Double) does; the item's getCost and getPrice both read it.
         */
        public Builder setCost(Double v) {
            this.price = v;
            return this;
        }

        // The check line keeps no copy of these catalogue texts; the setters take them and store nothing.
        public Builder setTypeName(String v) {
            return this;
        }

        public Builder setProductDescription(String v) {
            return this;
        }

        public Builder setProductName(String v) {
            return this;
        }

        public Builder setImageUrl(String v) {
            return this;
        }

        public Builder setProductLabel(String v) {
            return this;
        }

        public Builder setSubCategory(String v) {
            return this;
        }

        public Builder setProductNote(String v) {
            return this;
        }

        public Builder setTitle(String v) {
            return this;
        }

        public Builder setSummary(String v) {
            return this;
        }

        public Builder setSubtitle(String v) {
            return this;
        }

        /**
         * Also stores nothing; the flag is dropped.
         */
        public Builder setPromoted(boolean v) {
            return this;
        }


        public Builder parentUid(String parentUid) {
            this.parentUid = parentUid;
            return this;
        }

        public Builder code(String code) {
            this.code = code;
            return this;
        }

        public Builder checked(boolean checked) {
            this.checked = checked;
            return this;
        }

        public Builder createdAt(Date createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        public Builder label(String label) {
            this.label = label;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder modifiedAt(Date modifiedAt) {
            this.modifiedAt = modifiedAt;
            return this;
        }

        public Builder reference(String reference) {
            this.reference = reference;
            return this;
        }

        public Builder sku(String sku) {
            this.sku = sku;
            return this;
        }

        public Builder unit(String unit) {
            this.unit = unit;
            return this;
        }

        public Builder colour(String colour) {
            this.colour = colour;
            return this;
        }

        public Builder size(String size) {
            this.size = size;
            return this;
        }

        public Builder season(String season) {
            this.season = season;
            return this;
        }

        public Builder material(String material) {
            this.material = material;
            return this;
        }

        public Builder operatorName(String operatorName) {
            this.operatorName = operatorName;
            return this;
        }

        public Builder outletName(String outletName) {
            this.outletName = outletName;
            return this;
        }

        public Builder deviceName(String deviceName) {
            this.deviceName = deviceName;
            return this;
        }

        public Builder customerName(String customerName) {
            this.customerName = customerName;
            return this;
        }

        public Builder barcode(String barcode) {
            this.barcode = barcode;
            return this;
        }

        public Builder brand(String brand) {
            this.brand = brand;
            return this;
        }

        public Builder category(String category) {
            this.category = category;
            return this;
        }

        public Builder supplier(String supplier) {
            this.supplier = supplier;
            return this;
        }

        /**
         * Passed through the constructor and returned by getVersion; it defaults to 0.
         */
        public Builder version(long version) {
            this.version = version;
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder shortName(String shortName) {
            this.shortName = shortName;
            return this;
        }

        public Builder recordId(long recordId) {
            this.recordId = recordId;
            return this;
        }

        public Builder fullName(String fullName) {
            this.fullName = fullName;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder line1(String line1) {
            this.line1 = line1;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder zip(String zip) {
            this.zip = zip;
            return this;
        }

        // has no effect; the item's constructor sets this date itself
        public Builder modifiedDate(Date modifiedDate) {
            return this;
        }

        public Builder extraText(String extraText) {
            this.extraText = extraText;
            return this;
        }

        public Builder quantity(double quantity) {
            this.quantity = quantity;
            return this;
        }

        /**
         * Sets the flag that the item's isDiscrepant returns.
         */
        public Builder discrepant(boolean discrepant) {
            this.discrepant = discrepant;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder checkType(int checkType) {
            this.checkType = checkType;
            return this;
        }

        public Builder price(Double price) {
            this.price = price;
            return this;
        }
    }

    /**
     * Returns the version given to the constructor; no method here changes it afterwards.
     */
    public long getVersion() {
        return version;
    }
}
