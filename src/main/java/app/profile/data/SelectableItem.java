/*
 * Parcelable item record that exposes its stored fields under two sets of names: FullItem-style
 * getters such as getShortName, getLine1 and getTag, and item-selection names such as getUuid,
 * getQuantity and getCategory, each mapped onto one field. Instances are made through
 * SelectableItemBuilder. Its fromItemSummary, fromAddressInfo and fromBrandInfo read another
 * object through those same getter names, and each fills the field that the matching getter here
 * returns (for example, getShortName is read into barcode, and barcode is what getShortName
 * returns). writeToParcel and the Parcel constructor carry all 27 fields in one fixed order, so
 * the item can travel inside a Bundle or Intent.
 */
package app.profile.data;

import app.item.WeightedItemDetails;

import android.os.Parcel;
import android.os.Parcelable;

import app.item.Address;
import app.item.BaseItem;
import app.item.FullItem;
import app.item.ItemLabels;
import app.item.StockType;

import java.util.Date;

public class SelectableItem implements FullItem, Parcelable {
    private String code;
    private long parentId;
    private String name;
    /**
     * Boxed so it can be null; the item selection reads it as the counted quantity through
     * getQuantity.
     */
    private Double price;
    private Date receivedDate;
    private long itemId;
    /**
     * Numeric id of a StockType: getItemType turns it back into the enum, and fromItemSummary
     * stores getItemType().getId().
     */
    private int type;
    private String categoryName;
    private String barcode;
    private String description;
    private String uom;
    /**
     * Exposed as isBatch and parcelled as one byte, 1 for true and 0 for false.
     */
    private boolean active;
    private String imageUrl;
    private String notes;
    private Date updatedDate;
    private String supplierName;
    private String supplierCode;
    private String supplierAddress;
    private String brandName;
    private String brandCode;
    private String unit;
    private String brand;
    private String color;
    private String size;
    private String remarks;
    /**
     * subDepartment and reference are not constructor parameters; only build() and the Parcel
     * constructor set them.
     */
    private String subDepartment;
    private String reference;

    /**
     * Takes 25 of the 27 fields; build() fills subDepartment and reference afterwards, so an
     * instance made directly with this constructor has both null.
     */
    public SelectableItem(String code, long parentId, String name, Double price, Date receivedDate, long itemId, int type, String categoryName, String barcode, String description, String uom, boolean active, String imageUrl, String notes, Date updatedDate, String supplierName, String supplierCode, String supplierAddress, String brandName, String brandCode, String unit, String brand, String color, String size, String remarks) {
        this.code = code;
        this.parentId = parentId;
        this.name = name;
        this.price = price;
        this.receivedDate = receivedDate;
        this.itemId = itemId;
        this.type = type;
        this.categoryName = categoryName;
        this.barcode = barcode;
        this.description = description;
        this.uom = uom;
        this.active = active;
        this.imageUrl = imageUrl;
        this.notes = notes;
        this.updatedDate = updatedDate;
        this.supplierName = supplierName;
        this.supplierCode = supplierCode;
        this.supplierAddress = supplierAddress;
        this.brandName = brandName;
        this.brandCode = brandCode;
        this.unit = unit;
        this.brand = brand;
        this.color = color;
        this.size = size;
        this.remarks = remarks;
    }

    /**
     * Returns barcode; fromItemSummary copies another item's short name into this same field.
     */
    public String getShortName() {
        return this.barcode;
    }

    /**
     * Returns categoryName, which fromItemSummary and setFullName fill.
     */
    public String getFullName() {
        return this.categoryName;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Supplier name under the address names, as are getZip (supplierAddress) and getCity
     * (supplierCode); fromAddressInfo reads the same three names.
     */
    public String getLine1() {
        return this.supplierName;
    }

    public String getZip() {
        return this.supplierAddress;
    }

    /**
     * Returns the uom field, which on the builder is set only by fromItemSummary.
     */
    public String getNote() {
        return uom;
    }

    public Date getUpdatedDate() {
        return this.updatedDate;
    }

    /**
     * Returns brandCode, not code; the item's own code is read through getItemCode, getUuid or
     * getCode3.
     */
    public String getCode() {
        return this.brandCode;
    }


    /**
     * Returns notes, which withNotes, setTag and setPriceDetails all write.
     */
    @Override
    public String getTag() {
        return this.notes;
    }

    public String getUnit() {
        return this.unit;
    }

    public String getBrand() {
        return this.brand;
    }

    public String getColor() {
        return this.color;
    }

    public String getSize() {
        return this.size;
    }

    public long getParentId() {
        return this.parentId;
    }

    public Double getPrice() {
        return this.price;
    }

    /**
     * Returns name, while getName returns brandName; the builder keeps the same split with
     * withName and setName.
     */
    public String getItemName() {
        return this.name;
    }

    @Override
    public long getItemId() {
        return this.itemId;
    }

    public String getItemCode() {
        return this.code;
    }

    /**
     * Backed by active, so withActive and setBatch set the same value.
     */
    @Override
    public boolean isBatch() {
        return this.active;
    }

    public String getRemarks() {
        return this.remarks;
    }

    /**
     * The only setter on the item itself; every other field is fixed once the item is built or
     * unparcelled.
     */
    public void setPrice(Double price) {
        this.price = price;
    }

    public StockType getItemType(){
        return StockType.getEnum(type);
    }

    /**
     * Returns imageUrl, which withImageUrl, setLabel and setPriceDetails write.
     */
    public String getLabel(){ return this.imageUrl; }

    // Under the names the item selection uses: the row's uuid is its code, its counted quantity
    // the price; the groups are brand, category (colour field), sub-category (size) and
    // department (unit).

    public String getUuid() { return this.code; }

    public String getCode3() { return this.code; }

    public Double getQuantity() { return this.price; }

    public String getCategory() { return this.color; }

    public String getSubCategory() { return this.size; }

    public String getDepartment() { return this.unit; }

    public String getSubDepartment() { return this.subDepartment; }

    public String getReference() { return this.reference; }

    public String getRemark() { return this.remarks; }

    /**
     * Returns receivedDate, which is written by withReceivedDate, setDate2 and setPriceDetails.
     */
    @Override
    public Date getDate2() { return this.receivedDate; }

    public String getCity(){ return this.supplierCode; }

    public String getName(){ return this.brandName; }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in SelectableItem(Parcel) field for
        // field; moving one line on only one side shifts every later value into the wrong field.
        dest.writeString(this.code);
        dest.writeLong(this.parentId);
        dest.writeString(this.name);
        // writeValue keeps price boxed, so a built item with no withPrice call parcels with a
        // null price.
        dest.writeValue(this.price);
        // writeSerializable accepts a null Date, and readSerializable hands it back as null.
        dest.writeSerializable(this.receivedDate);
        dest.writeLong(this.itemId);
        dest.writeInt(this.type);
        dest.writeString(this.categoryName);
        dest.writeString(this.barcode);
        dest.writeString(this.description);
        dest.writeString(this.uom);
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeString(this.imageUrl);
        dest.writeString(this.notes);
        dest.writeSerializable(this.updatedDate);
        dest.writeString(this.supplierName);
        dest.writeString(this.supplierCode);
        dest.writeString(this.supplierAddress);
        dest.writeString(this.brandName);
        dest.writeString(this.brandCode);
        dest.writeString(this.unit);
        dest.writeString(this.brand);
        dest.writeString(this.color);
        dest.writeString(this.size);
        dest.writeString(this.remarks);
        // subDepartment and reference go last, matching the last two reads in the Parcel
        // constructor.
        dest.writeString(this.subDepartment);
        dest.writeString(this.reference);
    }

    /**
     * Rebuilds an item from a parcel in the exact order writeToParcel used; CREATOR calls it.
     */
    protected SelectableItem(Parcel in) {
        this.code = in.readString();
        this.parentId = in.readLong();
        this.name = in.readString();
        // Read back as a boxed value, so a null price stays null after the round trip.
        this.price = (Double) in.readValue(Double.class.getClassLoader());
        this.receivedDate = (Date) in.readSerializable();
        this.itemId = in.readLong();
        this.type = in.readInt();
        this.categoryName = in.readString();
        this.barcode = in.readString();
        this.description = in.readString();
        this.uom = in.readString();
        // Any non-zero byte reads as true, so the 1 or 0 written for active round-trips.
        this.active = in.readByte() != 0;
        this.imageUrl = in.readString();
        this.notes = in.readString();
        this.updatedDate = (Date) in.readSerializable();
        this.supplierName = in.readString();
        this.supplierCode = in.readString();
        this.supplierAddress = in.readString();
        this.brandName = in.readString();
        this.brandCode = in.readString();
        this.unit = in.readString();
        this.brand = in.readString();
        this.color = in.readString();
        this.size = in.readString();
        this.remarks = in.readString();
        this.subDepartment = in.readString();
        this.reference = in.readString();
    }

    /**
     * Needed by Parcelable readers such as Bundle.getParcelable to build single instances and
     * arrays of this type.
     */
    public static final Creator<SelectableItem> CREATOR = new Creator<SelectableItem>() {
        @Override
        public SelectableItem createFromParcel(Parcel source) {
            return new SelectableItem(source);
        }

        @Override
        public SelectableItem[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the caller fills.
            return new SelectableItem[size];
        }
    };

    // Builder class
    public static class SelectableItemBuilder {
        /**
         * These fields mirror SelectableItem one for one. Each stays at its Java default (null, 0
         * or false) until a with, set or from method assigns it, and build() copies whatever is
         * present at that moment.
         */
        private String code;
        private long parentId;
        private String name;
        private Double price;
        private Date receivedDate;
        private long itemId;
        private int type;
        private String categoryName;
        private String barcode;
        private String description;
        private String uom;
        private boolean active;
        private String imageUrl;
        private String notes;
        private Date updatedDate;
        private String supplierName;
        private String supplierCode;
        private String supplierAddress;
        private String brandName;
        private String brandCode;
        private String unit;
        private String brand;
        private String color;
        private String size;
        private String remarks;
        private String subDepartment;
        private String reference;

        /**
         * code is the only value required up front; a null code is stored as given.
         */
        public SelectableItemBuilder(String code) {
            this.code = code;
        }

        public SelectableItemBuilder withParentId(long parentId) {
            this.parentId = parentId;
            return this;
        }

        public SelectableItemBuilder withBarcode(String barcode) {
            this.barcode = barcode;
            return this;
        }

        public SelectableItemBuilder withItemId(long itemId) {
            this.itemId = itemId;
            return this;
        }

        /**
         * Copies seven fields from another item. fullItem must be non-null, and getItemType() is
         * called on it and then dereferenced for getId().
         */
        public SelectableItemBuilder fromItemSummary(BaseItem fullItem) {
            this.itemId = fullItem.getItemId();
            this.type = fullItem.getItemType().getId();
            this.categoryName = fullItem.getFullName();
            this.barcode = fullItem.getShortName();
            this.description = fullItem.getDescription();
            this.uom = fullItem.getNote();
            this.active = fullItem.isBatch();
            return this;
        }

        public SelectableItemBuilder withType(int type) {
            this.type = type;
            return this;
        }

        public SelectableItemBuilder withCategoryName(String categoryName) {
            this.categoryName = categoryName;
            return this;
        }

        public SelectableItemBuilder withDescription(String description) {
            this.description = description;
            return this;
        }

        public SelectableItemBuilder withSupplierName(String supplierName) {
            this.supplierName = supplierName;
            return this;
        }

        public SelectableItemBuilder fromAddressInfo(Address address) {
            if (address == null) {
                this.supplierName = null;
                this.supplierCode = null;
                this.supplierAddress = null;
            } else {
                this.supplierName = address.getLine1();
                this.supplierCode = address.getCity();
                this.supplierAddress = address.getZip();
            }

            return this;
        }

        public SelectableItemBuilder withSupplierCode(String supplierCode) {
            this.supplierCode = supplierCode;
            return this;
        }

        public SelectableItemBuilder withSupplierAddress(String supplierAddress) {
            this.supplierAddress = supplierAddress;
            return this;
        }

        /**
         * price stays null unless this method or setPriceOverride is called.
         */
        public SelectableItemBuilder withPrice(Double price) {
            this.price = price;
            return this;
        }

        /**
         * Follows the same pattern for brand: null clears brandName and brandCode, otherwise
         * getName and getCode fill them.
         */
        public SelectableItemBuilder fromBrandInfo(ItemLabels brandInfo) {
            if (brandInfo == null) {
                this.brandName = null;
                this.brandCode = null;
            } else {
                this.brandName = brandInfo.getName();
                this.brandCode = brandInfo.getCode();
            }
            return this;
        }

        public SelectableItemBuilder withBrandName(String brandName) {
            this.brandName = brandName;
            return this;
        }

        public SelectableItemBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public SelectableItemBuilder withReceivedDate(Date receivedDate) {
            this.receivedDate = receivedDate;
            return this;
        }

        public SelectableItemBuilder withRemarks(String remarks) {
            this.remarks = remarks;
            return this;
        }

        public SelectableItemBuilder withUpdatedDate(Date updatedDate) {
            this.updatedDate = updatedDate;
            return this;
        }

        public SelectableItemBuilder withActive(boolean active) {
            this.active = active;
            return this;
        }

        public SelectableItemBuilder withBrandCode(String brandCode) {
            this.brandCode = brandCode;
            return this;
        }

        public SelectableItemBuilder withImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public SelectableItemBuilder withNotes(String notes) {
            this.notes = notes;
            return this;
        }

        public SelectableItemBuilder withUnit(String unit) {
            this.unit = unit;
            return this;
        }

        public SelectableItemBuilder withBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public SelectableItemBuilder withColor(String color) {
            this.color = color;
            return this;
        }

        public SelectableItemBuilder withSize(String size) {
            this.size = size;
            return this;
        }

        /**
         * Each call builds a new item from the current builder state, so one builder can produce
         * several items.
         */
        // Under the names the item selection uses (see the getters of the same names).

        public SelectableItemBuilder setItemDetails(WeightedItemDetails details) { return fromItemSummary(details); }

        /**
         * Passes details on to fromBrandInfo, so a null details clears brandName and brandCode.
         * WeightedItemDetails must therefore be usable as ItemLabels as well as the BaseItem and
         * Address that the neighbouring methods take.
         */
        public SelectableItemBuilder setStockDetails(WeightedItemDetails details) { return fromBrandInfo(details); }

        /**
         * Reads the label, tag and second date before fromAddressInfo's null check, so details
         * must not be null here, unlike in fromAddressInfo; the three supplier fields are then
         * taken from the same object.
         */
        public SelectableItemBuilder setPriceDetails(WeightedItemDetails details) {
            this.imageUrl = details.getLabel();
            this.notes = details.getTag();
            this.receivedDate = details.getDate2();
            return fromAddressInfo(details);
        }

        public SelectableItemBuilder setBrand(String brand) { this.brand = brand; return this; }

        /**
         * The category is stored in color, so withColor and setCategory overwrite each other.
         */
        public SelectableItemBuilder setCategory(String category) { this.color = category; return this; }

        public SelectableItemBuilder setSubCategory(String subCategory) { this.size = subCategory; return this; }

        /**
         * Department shares the unit field with withUnit; whichever call runs later wins.
         */
        public SelectableItemBuilder setDepartment(String department) { this.unit = department; return this; }

        public SelectableItemBuilder setSubDepartment(String subDepartment) { this.subDepartment = subDepartment; return this; }

        public SelectableItemBuilder setReference(String reference) { this.reference = reference; return this; }

        /**
         * Writes updatedDate, the value getUpdatedDate returns.
         */
        public SelectableItemBuilder setTimestamp(Date timestamp) { this.updatedDate = timestamp; return this; }

        /**
         * Sets brandCode to match getCode; the item's own code comes only from the builder
         * constructor.
         */
        public SelectableItemBuilder setCode(String code) { this.brandCode = code; return this; }

        public SelectableItemBuilder setBatch(boolean batch) { this.active = batch; return this; }

        public SelectableItemBuilder setDate2(Date date) { this.receivedDate = date; return this; }

        public SelectableItemBuilder setLabel(String label) { this.imageUrl = label; return this; }

        public SelectableItemBuilder setTag(String tag) { this.notes = tag; return this; }

        public SelectableItemBuilder setShortName(String shortName) { this.barcode = shortName; return this; }

        public SelectableItemBuilder setItemId(long itemId) { this.itemId = itemId; return this; }

        public SelectableItemBuilder setFullName(String fullName) { this.categoryName = fullName; return this; }

        public SelectableItemBuilder setDescription(String description) { this.description = description; return this; }

        public SelectableItemBuilder setLine1(String line1) { this.supplierName = line1; return this; }

        public SelectableItemBuilder setCity(String city) { this.supplierCode = city; return this; }

        public SelectableItemBuilder setZip(String zip) { this.supplierAddress = zip; return this; }

        /**
         * Uses the same field as withPrice; whichever call runs last wins.
         */
        public SelectableItemBuilder setPriceOverride(Double price) { this.price = price; return this; }

        /**
         * Sets brandName to match getName; the item's name field is set only by withName.
         */
        public SelectableItemBuilder setName(String name) { this.brandName = name; return this; }

        public SelectableItemBuilder setRemark(String remark) { this.remarks = remark; return this; }

        /**
         * Stores a raw StockType id, which getItemType later converts with StockType.getEnum.
         */
        public SelectableItemBuilder setItemTypeId(int type) { this.type = type; return this; }

        /**
         * Passes the 25 constructor fields, then assigns subDepartment and reference directly
         * because the constructor has no parameters for them; the builder itself is left
         * unchanged.
         */
        public SelectableItem build() {
            SelectableItem item = new SelectableItem(code, parentId, name, price, receivedDate, itemId, type, categoryName, barcode, description, uom, active, imageUrl, notes, updatedDate, supplierName, supplierCode, supplierAddress, brandName, brandCode, unit, brand, color, size, remarks);
            item.subDepartment = subDepartment;
            item.reference = reference;
            return item;
        }
    }

}
