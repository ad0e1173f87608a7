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
import io.realm.z0;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

/**
 * A counted line in a receive session; the type label "Pack Label" marks a pack entry, and any
 * other value marks an item code entry.
 */
public class ReceiveItem implements RealmModel, FullItem, z0 {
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
     * Sets the uid and reference before K() stores the object; every later setter acts on the
     * object K() returns, not on the local copy.
     */
    public static ReceiveItem create(Realm realm, String countedUid, ItemDetails itemDetails, boolean trackByLabel, String labelName) {
        ReceiveItem item = new ReceiveItem();
        item.c(UUID.randomUUID().toString());
        item.R(countedUid);

        item = realm.copyToRealm(item);
        item.setBaseItem(itemDetails);
        item.setItemLabels(itemDetails);
        item.setAddress(itemDetails);
        item.setDatedEntry(itemDetails);
        item.setStockTypeId(itemDetails.getItemType().getId());
        // The type label text is what ReceiveSession matches on, ignoring case, to split pack
        // items from item code entries.
        item.setTypeLabelText(trackByLabel ? "Pack Label" : "Item Code");
        // Pack entries show the label name as their value; item code entries show the short name.
        item.setValueText(trackByLabel ? labelName : itemDetails.getShortName());
        item.initCreateDate(new Date());
        item.initUpdateDate(new Date());

        return item;
    }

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
         * The builder stamps a create date, but build() does not pass it; the constructor sets its
         * own date.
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
        public Builder quantity(double quantity) { this.price = quantity; return this; }
        public Builder scanCode(String scanCode) { this.value = scanCode; return this; }
        public Builder serialNo(String serialNo) { this.name = serialNo; return this; }
        public Builder sessionId(long sessionId) { this.quantity = sessionId; return this; }

        public ReceiveItem build() {
            return new ReceiveItem(uid, id, quantity, itemId, stockType, fullName, shortName, description,
                    note, packLabel, label, tag, date, line1, city, zip, name, code, labelId, serialNumber,
                    serialLabel, price, value, typeLabel, reference);
        }
    }

    /**
     * Builds an unmanaged item with a fresh random uid. It sets the same fields as create() but
     * does not store anything in Realm.
     */
    public ReceiveItem(ItemDetails itemDetails, String countedUid, boolean trackByLabel, String labelName) {
        c(UUID.randomUUID().toString());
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
     * Create and update dates are set here to the same instant. The builder's date is not used,
     * and the update date copies the create date.
     */
    public ReceiveItem(String uid, Long id, long quantity, long itemId, int stockType, String fullName, String shortName, String description, String note,
                       boolean packLabel, String label, String tag, Date date, String line1, String city, String zip, String name, String code, Long labelId,
                       String serialNumber, String serialLabel, double price, String value, String typeLabel, String reference) {
        this.c(uid);
        this.O(id);
        this.W(quantity);
        this.e(itemId);
        this.w(stockType);
        this.K(fullName);
        this.h(shortName);
        this.z(description);
        this.P(note);
        this.S(packLabel);
        this.b0(label);
        this.t(tag);
        this.V(date);
        this.k(line1);
        this.i(city);
        this.m(zip);
        this.a0(name);
        this.d0(code);
        this.p0(labelId);
        this.m0(serialNumber);
        this.n0(serialLabel);
        this.l(price);
        this.i0(value);
        this.j0(typeLabel);
        this.H(new Date());
        this.x(N());
        this.R(reference);
    }

    public void initCreateDate(Date date) {
        H(date);
    }

    public void initUpdateDate(Date date) {
        x(date);
    }

    public void setReferenceText(String uid) {
        R(uid);
    }

    /**
     * A null source clears name and code rather than keeping their old values.
     */
    public void setItemLabels(ItemLabels itemLabels) {
        if (itemLabels == null) {
            a0(null);
            d0(null);
        } else {
            a0(itemLabels.getName());
            d0(itemLabels.getCode());
        }
    }

    /**
     * A null address clears all three address fields.
     */
    public void setAddress(Address address) {
        if (address == null) {
            k(null);
            i(null);
            m(null);
        } else {
            k(address.getLine1());
            i(address.getCity());
            m(address.getZip());
        }
    }

    /**
     * A null entry clears label, date and tag together.
     */
    public void setDatedEntry(DatedEntry datedEntry) {
        if (datedEntry == null) {
            b0(null);
            V(null);
            t(null);
        } else {
            b0(datedEntry.getLabel());
            V(datedEntry.getDate2());
            t(datedEntry.getTag());
        }
    }

    /**
     * Unlike the other setters, this has no null check, so baseItem must not be null.
     */
    public void setBaseItem(BaseItem baseItem) {
        e(baseItem.getItemId());
        h(baseItem.getShortName());
        K(baseItem.getFullName());
        P(baseItem.getNote());
    }

    public void setTypeLabelText(String label) {
        j0(label);
    }

    public String getTypeLabel() {
        return g0();
    }

    public double getQuantity() {
        return n();
    }

    // The names the bulk transfer screens, presenter and mappers use, over the fields that hold
    // those columns (io.realm.y0): n() = quantity, l0() = scanCode, g0() = scanType, T() = sessionId,
    // o0() = cellId, h0() = cellUnit, k0() = cellOutletId; the uid is the line's key.
    public String getId() {
        return d();
    }

    public String getItemKey() {
        return d();
    }

    public String getItemCode() {
        return g();
    }

    public String getItemName() {
        return G();
    }

    public String getScanCode() {
        return l0();
    }

    public String getPackLabel() {
        return l0();
    }

    public String getLabelText() {
        return g0();
    }

    public String getType() {
        return g0();
    }

    public String getReceiveType() {
        return g0();
    }

    public void setItemCode(String scanCode) {
        i0(scanCode);
    }

    public void setScanType(String scanType) {
        j0(scanType);
    }

    public void setQuantity(double quantity) {
        l(quantity);
    }

    public void setLastModified(Date date) {
        x(date);
    }

    public long getSessionId() {
        return T();
    }

    public Long buildResult() {
        return o0();
    }

    public String getUnit() {
        return h0();
    }

    public String getCellOutletId() {
        return k0();
    }

    public Long getRecordId() {
        return a();
    }

    @Override
    public String getShortName() {
        return g();
    }

    public String getUid() {
        return d();
    }

    @Override
    public long getItemId() {
        return f();
    }

    /**
     * Returns the pack label flag, which the constructor sets; create() and the ItemDetails
     * constructor leave it false.
     */
    @Override
    public boolean isBatch() {
        return U();
    }

    @Override
    public StockType getItemType() {
        return StockType.getEnum(u());
    }

    @Override
    public String getFullName() {
        return G();
    }

    @Override
    public String getDescription() {
        return F();
    }

    @Override
    public String getLine1() {
        return j();
    }

    @Override
    public String getZip() {
        return r();
    }

    @Override
    public String getNote() {
        return L();
    }

    @Override
    public Date getDate2() {
        return c0();
    }

    @Override
    public String getCode() {
        return Z();
    }

    @Override
    public String getTag() {
        return v();
    }

    @Override
    public String getLabel() {
        return e0();
    }

    @Override
    public String getCity() {
        return p();
    }

    @Override
    public String getName() {
        return f0();
    }

    public void setValueText(String valueText) {
        i0(valueText);
    }

    public void setStockTypeId(int stockTypeId) {
        w(stockTypeId);
    }

    public void setPriceValue(double price) {
        l(price);
    }

    public String getValue() {
        return l0();
    }

    public Long getLabelId() {
        return o0();
    }

    public String getSerialLabel() {
        return k0();
    }

    public String getSerialNumber() {
        return h0();
    }

    public Long getIdValue() {
        return a();
    }

    public double getPrice() {
        return n();
    }

    // Realm field accessors

    @Override
    public String F() {
        return this.description;
    }

    @Override
    public String G() {
        return this.fullName;
    }

    @Override
    public void H(Date createDate) {
        this.createDate = createDate;
    }

    @Override
    public Date J() {
        return this.updateDate;
    }

    @Override
    public void K(String fullName) {
        this.fullName = fullName;
    }

    @Override
    public String L() {
        return this.note;
    }

    @Override
    public Date N() {
        return this.createDate;
    }

    @Override
    public void O(Long id) {
        this.id = id;
    }

    @Override
    public void P(String note) {
        this.note = note;
    }

    @Override
    public String Q() {
        return this.reference;
    }

    @Override
    public void R(String reference) {
        this.reference = reference;
    }

    @Override
    public void S(boolean packLabel) {
        this.packLabel = packLabel;
    }

    @Override
    public long T() {
        return this.quantity;
    }

    @Override
    public boolean U() {
        return this.packLabel;
    }

    @Override
    public void V(Date date) {
        this.date = date;
    }

    @Override
    public void W(long quantity) {
        this.quantity = quantity;
    }

    @Override
    public String Z() {
        return this.code;
    }

    @Override
    public Long a() {
        return this.id;
    }

    @Override
    public void a0(String name) {
        this.name = name;
    }

    @Override
    public void b0(String label) {
        this.label = label;
    }

    @Override
    public void c(String uid) {
        this.uid = uid;
    }

    @Override
    public Date c0() {
        return this.date;
    }

    @Override
    public String d() {
        return this.uid;
    }

    @Override
    public void d0(String code) {
        this.code = code;
    }

    @Override
    public void e(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public String e0() {
        return this.label;
    }

    @Override
    public long f() {
        return this.itemId;
    }

    @Override
    public String f0() {
        return this.name;
    }

    @Override
    public String g() {
        return this.shortName;
    }

    @Override
    public String g0() {
        return this.typeLabel;
    }

    @Override
    public void h(String shortName) {
        this.shortName = shortName;
    }

    @Override
    public String h0() {
        return this.serialNumber;
    }

    @Override
    public void i(String city) {
        this.city = city;
    }

    @Override
    public void i0(String value) {
        this.value = value;
    }

    @Override
    public String j() {
        return this.line1;
    }

    @Override
    public void j0(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    @Override
    public void k(String line1) {
        this.line1 = line1;
    }

    @Override
    public String k0() {
        return this.serialLabel;
    }

    @Override
    public void l(double price) {
        this.price = price;
    }

    @Override
    public String l0() {
        return this.value;
    }

    @Override
    public void m(String zip) {
        this.zip = zip;
    }

    @Override
    public void m0(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    @Override
    public double n() {
        return this.price;
    }

    @Override
    public void n0(String serialLabel) {
        this.serialLabel = serialLabel;
    }

    @Override
    public Long o0() {
        return this.labelId;
    }

    @Override
    public String p() {
        return this.city;
    }

    @Override
    public void p0(Long labelId) {
        this.labelId = labelId;
    }

    @Override
    public String r() {
        return this.zip;
    }

    @Override
    public void t(String tag) {
        this.tag = tag;
    }

    @Override
    public int u() {
        return this.stockType;
    }

    @Override
    public String v() {
        return this.tag;
    }

    @Override
    public void w(int stockType) {
        this.stockType = stockType;
    }

    @Override
    public void x(Date updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public void z(String description) {
        this.description = description;
    }
}
