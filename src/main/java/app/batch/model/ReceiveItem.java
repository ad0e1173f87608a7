/*
 * Stores one received stock line as a Realm object keyed by a uid string, and exposes it as a
 * FullItem. A line is made in one of three ways. The static create copies a new line into an open
 * Realm and then fills it from ItemDetails. The ItemDetails constructor fills an unmanaged line in
 * the same way. The Builder passes its fields to the full constructor. Many columns are read and
 * written under a second name, so one column often has several getters and setters. ReceiveSession
 * tests the typeLabel column for "Pack Label" to split and total its lines.
 */
package app.batch.model;

import app.common.LogTags;
import app.item.Address;
import app.item.BaseItem;
import app.item.DatedEntry;
import app.item.FullItem;
import app.item.ItemDetails;
import app.item.ItemLabels;
import app.item.StockType;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.app_batch_model_ReceiveItemRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

public class ReceiveItem implements RealmModel, FullItem, app_batch_model_ReceiveItemRealmProxyInterface {
    /**
     * The primary key. create and the ItemDetails constructor fill it with a random UUID string,
     * while the Builder and the full constructor take whatever uid the caller gives.
     */
    @PrimaryKey
    private String uid;
    private Long id;
    private long itemId;
    private int stockType;
    private long quantity;
    private String fullName;
    private String shortName;
    private String description;
    private String note;
    private boolean packLabel;
    private String label;
    private Date date;
    private String tag;
    private String line1;
    private String city;
    private String zip;
    private String name;
    private String code;
    private Long labelId;
    private String serialNumber;
    private String serialLabel;
    private double price;
    private String value;
    private String typeLabel;
    private String reference;
    private Date createDate;
    private Date updateDate;

    static {
        LogTags.tag("QuateLorItem");
    }

    public ReceiveItem() {
    }

    /**
     * Sets the uid and reference before copyToRealm stores the object; every later setter acts on the
     * object copyToRealm returns, not on the local copy.
     */
    public static ReceiveItem create(Realm realm, String countedUid, ItemDetails itemDetails, boolean trackByLabel, String labelName) {
        // Realm's copyToRealm only works inside a write transaction, so the caller must have begun
        // one on this realm before calling create.
        ReceiveItem item = new ReceiveItem();
        // The primary key has to be set before the copy, because Realm reads it when it inserts
        // the object. A second create never reuses a key, since each call draws a new UUID.
        item.realmSet$uid(UUID.randomUUID().toString());
        item.realmSet$reference(countedUid);

        // From here on, item is the managed copy, so each setter below writes straight into the
        // database within the caller's transaction.
        item = realm.copyToRealm(item);
        // itemDetails is used as a BaseItem, ItemLabels, Address and DatedEntry in turn.
        // setBaseItem has no null branch, so itemDetails must not be null.
        item.setBaseItem(itemDetails);
        item.setItemLabels(itemDetails);
        item.setAddress(itemDetails);
        item.setDatedEntry(itemDetails);
        // itemDetails.getItemType() must be non-null here, or this line throws before the type
        // label and value are written.
        item.setStockTypeId(itemDetails.getItemType().getId());
        // The "Pack Label" text is the marker that ReceiveSession.getNonPackItems, getPackItems
        // and getPackLabelTotal compare against, ignoring case.
        item.setTypeLabelText(trackByLabel ? "Pack Label" : "Item Code");
        // With trackByLabel the value column holds the given label name. Otherwise it holds the
        // item's short name. getScanCode and getPackLabel both read this column.
        item.setValueText(trackByLabel ? labelName : itemDetails.getShortName());
        // Two separate Date objects are made, so the create and update times can differ by the
        // time between the two calls.
        item.initCreateDate(new Date());
        item.initUpdateDate(new Date());

        return item;
    }

    /**
     * Collects values for the full constructor. Most setters write the field that matches their
     * name, and the aliases further down write the same fields under the names the mappers use.
     */
    public static class Builder {
        private String uid;
        private Long id;
        private long itemId;
        private int stockType;
        private long quantity;
        private String fullName;
        private String shortName;
        private String description;
        private String note;
        private boolean packLabel;
        private String label;
        private Date date;
        private String tag;
        private String line1;
        private String city;
        private String zip;
        private String name;
        private String code;
        private Long labelId;
        private String serialNumber;
        private String serialLabel;
        private double price;
        private String value;
        private String typeLabel;
        private String reference;

        private Date createDate;

        /**
         * Only the uid is required. Unset numbers stay 0 and unset objects stay null.
         */
        public Builder(String uid) {
            this.uid = uid;
            this.createDate = new Date();
        }

        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        public Builder itemId(long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder stockType(int stockType) {
            this.stockType = stockType;
            return this;
        }

        public Builder quantity(long quantity) {
            this.quantity = quantity;
            return this;
        }

        public Builder fullName(String fullName) {
            this.fullName = fullName;
            return this;
        }

        public Builder shortName(String shortName) {
            this.shortName = shortName;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder note(String note) {
            this.note = note;
            return this;
        }

        public Builder packLabel(boolean packLabel) {
            this.packLabel = packLabel;
            return this;
        }

        public Builder label(String label) {
            this.typeLabel = label;
            return this;
        }

        public Builder date(Date date) {
            this.date = date;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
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

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder code(String code) {
            this.code = code;
            return this;
        }

        public Builder labelId(Long labelId) {
            this.labelId = labelId;
            return this;
        }

        public Builder serialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
            return this;
        }

        public Builder serialLabel(String serialLabel) {
            this.serialLabel = serialLabel;
            return this;
        }

        public Builder price(double price) {
            this.price = price;
            return this;
        }

        public Builder value(String value) {
            this.value = value;
            return this;
        }

        public Builder typeLabel(String typeLabel) {
            this.typeLabel = typeLabel;
            return this;
        }

        public Builder reference(String reference) {
            this.reference = reference;
            return this;
        }

        // The names ItemMapper builds with; each sets the field that holds that column (io.realm.y0).
        public Builder alternateLookup(String alternateLookup) { this.note = alternateLookup; return this; }
        public Builder altSerialNo(String altSerialNo) { this.code = altSerialNo; return this; }
        public Builder batchControl(boolean batchControl) { this.packLabel = batchControl; return this; }
        public Builder expiryDate(Date expiryDate) { this.date = expiryDate; return this; }
        public Builder batchNo(String batchNo) { this.label = batchNo; return this; }
        public Builder batchOutletId(String batchOutletId) { this.tag = batchOutletId; return this; }
        public Builder cellId(Long cellId) { this.labelId = cellId; return this; }
        public Builder cellOutletId(String cellOutletId) { this.serialLabel = cellOutletId; return this; }
        public Builder unit(String unit) { this.serialNumber = unit; return this; }
        public Builder recordId(Long recordId) { this.id = recordId; return this; }
        public Builder itemCode(String itemCode) { this.shortName = itemCode; return this; }
        public Builder itemName(String itemName) { this.fullName = itemName; return this; }
        public Builder itemType(String itemType) { this.description = itemType; return this; }
        public Builder matrixBarcode(String matrixBarcode) { this.line1 = matrixBarcode; return this; }
        public Builder matrixX(String matrixX) { this.city = matrixX; return this; }
        public Builder matrixY(String matrixY) { this.zip = matrixY; return this; }
        public Builder sessionUid(String sessionUid) { this.reference = sessionUid; return this; }
        /**
         * This overload and quantity(long) write different fields: quantity(5) picks the long
         * version and fills the quantity field (the session id), while quantity(5.0) fills price,
         * which getQuantity reads.
         */
        public Builder quantity(double quantity) { this.price = quantity; return this; }
        public Builder scanCode(String scanCode) { this.value = scanCode; return this; }
        public Builder serialNo(String serialNo) { this.name = serialNo; return this; }
        /**
         * Writes the same field as quantity(long), so whichever of the two is called last wins.
         */
        public Builder sessionId(long sessionId) { this.quantity = sessionId; return this; }

        /**
         * Hands every collected field to the full constructor, which stamps its own create and
         * update dates.
         */
        public ReceiveItem build() {
            return new ReceiveItem(uid, id, quantity, itemId, stockType, fullName, shortName, description,
                    note, packLabel, label, tag, date, line1, city, zip, name, code, labelId, serialNumber,
                    serialLabel, price, value, typeLabel, reference);
        }
    }

    /**
     * Builds an unmanaged line from the same inputs as create, using the same steps in a slightly
     * different order. Nothing is stored until the caller copies or inserts the object into a
     * Realm.
     */
    public ReceiveItem(ItemDetails itemDetails, String countedUid, boolean trackByLabel, String labelName) {
        realmSet$uid(UUID.randomUUID().toString());
        setBaseItem(itemDetails);
        setItemLabels(itemDetails);
        setAddress(itemDetails);
        setDatedEntry(itemDetails);
        setStockTypeId(itemDetails.getItemType().getId());
        setTypeLabelText(trackByLabel ? "Pack Label" : "Item Code");
        setValueText(trackByLabel ? labelName : itemDetails.getShortName());
        setReferenceText(countedUid);
        initCreateDate(new Date());
        initUpdateDate(new Date());
    }

    /**
     * Writes each argument to its column through the realmSet$ calls. The create date is the
     * moment of construction, and the update date reuses the same Date object.
     */
    public ReceiveItem(String uid, Long id, long quantity, long itemId, int stockType, String fullName, String shortName, String description, String note,
                       boolean packLabel, String label, String tag, Date date, String line1, String city, String zip, String name, String code, Long labelId,
                       String serialNumber, String serialLabel, double price, String value, String typeLabel, String reference) {
        this.realmSet$uid(uid);
        this.realmSet$id(id);
        this.realmSet$quantity(quantity);
        this.realmSet$itemId(itemId);
        this.realmSet$stockType(stockType);
        this.realmSet$fullName(fullName);
        this.realmSet$shortName(shortName);
        this.realmSet$description(description);
        this.realmSet$note(note);
        this.realmSet$packLabel(packLabel);
        this.realmSet$label(label);
        this.realmSet$tag(tag);
        this.realmSet$date(date);
        this.realmSet$line1(line1);
        this.realmSet$city(city);
        this.realmSet$zip(zip);
        this.realmSet$name(name);
        this.realmSet$code(code);
        this.realmSet$labelId(labelId);
        this.realmSet$serialNumber(serialNumber);
        this.realmSet$serialLabel(serialLabel);
        this.realmSet$price(price);
        this.realmSet$value(value);
        this.realmSet$typeLabel(typeLabel);
        this.realmSet$createDate(new Date());
        this.realmSet$updateDate(realmGet$createDate());
        this.realmSet$reference(reference);
    }

    public void initCreateDate(Date date) {
        realmSet$createDate(date);
    }

    public void initUpdateDate(Date date) {
        realmSet$updateDate(date);
    }

    public void setReferenceText(String uid) {
        realmSet$reference(uid);
    }

    /**
     * A null argument clears both name and code rather than leaving older values in place.
     */
    public void setItemLabels(ItemLabels itemLabels) {
        if (itemLabels == null) {
            realmSet$name(null);
            realmSet$code(null);
        } else {
            realmSet$name(itemLabels.getName());
            realmSet$code(itemLabels.getCode());
        }
    }

    /**
     * A null address clears line1, city and zip together.
     */
    public void setAddress(Address address) {
        if (address == null) {
            realmSet$line1(null);
            realmSet$city(null);
            realmSet$zip(null);
        } else {
            realmSet$line1(address.getLine1());
            realmSet$city(address.getCity());
            realmSet$zip(address.getZip());
        }
    }

    /**
     * The value of getDate2 is stored in the date column, and getDate2 below reads it back. A null
     * argument clears label, date and tag.
     */
    public void setDatedEntry(DatedEntry datedEntry) {
        if (datedEntry == null) {
            realmSet$label(null);
            realmSet$date(null);
            realmSet$tag(null);
        } else {
            realmSet$label(datedEntry.getLabel());
            realmSet$date(datedEntry.getDate2());
            realmSet$tag(datedEntry.getTag());
        }
    }

    /**
     * Unlike the other grouped setters, this one has no null branch, so a null baseItem throws a
     * NullPointerException.
     */
    public void setBaseItem(BaseItem baseItem) {
        realmSet$itemId(baseItem.getItemId());
        realmSet$shortName(baseItem.getShortName());
        realmSet$fullName(baseItem.getFullName());
        realmSet$note(baseItem.getNote());
    }

    /**
     * Writes the same typeLabel column as setScanType. Text equal to "Pack Label", ignoring case,
     * moves the line into the session's pack totals.
     */
    public void setTypeLabelText(String label) {
        realmSet$typeLabel(label);
    }

    public String getTypeLabel() {
        return realmGet$typeLabel();
    }

    /**
     * getQuantity, getPrice, setQuantity and setPriceValue all share the price column, so setting
     * either name changes what both getters return.
     */
    public double getQuantity() {
        return realmGet$price();
    }

    // The names the bulk transfer screens, presenter and mappers use, over the fields that hold
    // those columns (io.realm.y0): realmGet$price() = quantity, realmGet$value() = scanCode, realmGet$typeLabel() = scanType, realmGet$quantity() = sessionId,
    // realmGet$labelId() = cellId, realmGet$serialNumber() = cellUnit, realmGet$serialLabel() = cellOutletId; the uid is the line's key.
    public String getId() {
        // Both getId and getItemKey return the uid string, not the numeric id. The numeric id is
        // read through getRecordId or getIdValue.
        return realmGet$uid();
    }

    public String getItemKey() {
        return realmGet$uid();
    }

    public String getItemCode() {
        return realmGet$shortName();
    }

    public String getItemName() {
        return realmGet$fullName();
    }

    public String getScanCode() {
        return realmGet$value();
    }

    /**
     * Reads the same value column as getScanCode and getValue. After create with trackByLabel it
     * holds the label name.
     */
    public String getPackLabel() {
        return realmGet$value();
    }

    /**
     * getLabelText, getType, getReceiveType and getTypeLabel all return the typeLabel column.
     */
    public String getLabelText() {
        return realmGet$typeLabel();
    }

    public String getType() {
        return realmGet$typeLabel();
    }

    public String getReceiveType() {
        return realmGet$typeLabel();
    }

    /**
     * Writes the value column (the scan code), not the short name. So getItemCode, which reads
     * shortName, does not change, but getScanCode does.
     */
    public void setItemCode(String scanCode) {
        realmSet$value(scanCode);
    }

    public void setScanType(String scanType) {
        realmSet$typeLabel(scanType);
    }

    public void setQuantity(double quantity) {
        realmSet$price(quantity);
    }

    /**
     * Sets only the update date. The create date stays as first stamped.
     */
    public void setLastModified(Date date) {
        realmSet$updateDate(date);
    }

    public long getSessionId() {
        return realmGet$quantity();
    }

    /**
     * Returns the labelId column, which the builder's cellId alias fills. The result is null when
     * no cell was set.
     */
    public Long buildResult() {
        return realmGet$labelId();
    }

    public String getUnit() {
        return realmGet$serialNumber();
    }

    public String getCellOutletId() {
        return realmGet$serialLabel();
    }

    public Long getRecordId() {
        return realmGet$id();
    }

    @Override
    public String getShortName() {
        return realmGet$shortName();
    }

    public String getUid() {
        return realmGet$uid();
    }

    @Override
    public long getItemId() {
        return realmGet$itemId();
    }

    /**
     * Reads the packLabel column, which the builder fills through packLabel or batchControl.
     */
    @Override
    public boolean isBatch() {
        return realmGet$packLabel();
    }

    /**
     * Turns the stored int into a StockType through StockType.getEnum. The int comes from
     * setStockTypeId or the builder's stockType.
     */
    @Override
    public StockType getItemType() {
        return StockType.getEnum(realmGet$stockType());
    }

    @Override
    public String getFullName() {
        return realmGet$fullName();
    }

    @Override
    public String getDescription() {
        return realmGet$description();
    }

    @Override
    public String getLine1() {
        return realmGet$line1();
    }

    @Override
    public String getZip() {
        return realmGet$zip();
    }

    @Override
    public String getNote() {
        return realmGet$note();
    }

    @Override
    public Date getDate2() {
        return realmGet$date();
    }

    @Override
    public String getCode() {
        return realmGet$code();
    }

    @Override
    public String getTag() {
        return realmGet$tag();
    }

    @Override
    public String getLabel() {
        return realmGet$label();
    }

    @Override
    public String getCity() {
        return realmGet$city();
    }

    @Override
    public String getName() {
        return realmGet$name();
    }

    public void setValueText(String valueText) {
        realmSet$value(valueText);
    }

    public void setStockTypeId(int stockTypeId) {
        realmSet$stockType(stockTypeId);
    }

    public void setPriceValue(double price) {
        realmSet$price(price);
    }

    public String getValue() {
        return realmGet$value();
    }

    public Long getLabelId() {
        return realmGet$labelId();
    }

    public String getSerialLabel() {
        return realmGet$serialLabel();
    }

    public String getSerialNumber() {
        return realmGet$serialNumber();
    }

    public Long getIdValue() {
        return realmGet$id();
    }

    public double getPrice() {
        return realmGet$price();
    }

    // Realm field accessors

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public String realmGet$fullName() {
        return this.fullName;
    }

    @Override
    public void realmSet$createDate(Date createDate) {
        this.createDate = createDate;
    }

    @Override
    public Date realmGet$updateDate() {
        return this.updateDate;
    }

    @Override
    public void realmSet$fullName(String fullName) {
        this.fullName = fullName;
    }

    @Override
    public String realmGet$note() {
        return this.note;
    }

    @Override
    public Date realmGet$createDate() {
        return this.createDate;
    }

    @Override
    public void realmSet$id(Long id) {
        this.id = id;
    }

    @Override
    public void realmSet$note(String note) {
        this.note = note;
    }

    @Override
    public String realmGet$reference() {
        return this.reference;
    }

    @Override
    public void realmSet$reference(String reference) {
        this.reference = reference;
    }

    @Override
    public void realmSet$packLabel(boolean packLabel) {
        this.packLabel = packLabel;
    }

    @Override
    public long realmGet$quantity() {
        return this.quantity;
    }

    @Override
    public boolean realmGet$packLabel() {
        return this.packLabel;
    }

    @Override
    public void realmSet$date(Date date) {
        this.date = date;
    }

    @Override
    public void realmSet$quantity(long quantity) {
        this.quantity = quantity;
    }

    @Override
    public String realmGet$code() {
        return this.code;
    }

    @Override
    public Long realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
    }

    @Override
    public Date realmGet$date() {
        return this.date;
    }

    @Override
    public String realmGet$uid() {
        return this.uid;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$itemId(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public String realmGet$label() {
        return this.label;
    }

    @Override
    public long realmGet$itemId() {
        return this.itemId;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public String realmGet$shortName() {
        return this.shortName;
    }

    @Override
    public String realmGet$typeLabel() {
        return this.typeLabel;
    }

    @Override
    public void realmSet$shortName(String shortName) {
        this.shortName = shortName;
    }

    @Override
    public String realmGet$serialNumber() {
        return this.serialNumber;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }

    @Override
    public String realmGet$line1() {
        return this.line1;
    }

    @Override
    public void realmSet$typeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    @Override
    public void realmSet$line1(String line1) {
        this.line1 = line1;
    }

    @Override
    public String realmGet$serialLabel() {
        return this.serialLabel;
    }

    @Override
    public void realmSet$price(double price) {
        // The one price column behind getQuantity, getPrice, setQuantity and setPriceValue.
        this.price = price;
    }

    @Override
    public String realmGet$value() {
        return this.value;
    }

    @Override
    public void realmSet$zip(String zip) {
        this.zip = zip;
    }

    @Override
    public void realmSet$serialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    @Override
    public double realmGet$price() {
        return this.price;
    }

    @Override
    public void realmSet$serialLabel(String serialLabel) {
        this.serialLabel = serialLabel;
    }

    @Override
    public Long realmGet$labelId() {
        // Backs both getLabelId and buildResult.
        return this.labelId;
    }

    @Override
    public String realmGet$city() {
        return this.city;
    }

    @Override
    public void realmSet$labelId(Long labelId) {
        this.labelId = labelId;
    }

    @Override
    public String realmGet$zip() {
        return this.zip;
    }

    @Override
    public void realmSet$tag(String tag) {
        this.tag = tag;
    }

    @Override
    public int realmGet$stockType() {
        return this.stockType;
    }

    @Override
    public String realmGet$tag() {
        return this.tag;
    }

    @Override
    public void realmSet$stockType(int stockType) {
        // Keeps the raw int. Only getItemType converts it.
        this.stockType = stockType;
    }

    @Override
    public void realmSet$updateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }
}
