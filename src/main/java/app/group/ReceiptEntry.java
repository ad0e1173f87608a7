package app.group;

import app.item.Address;
import app.item.BaseItem;
import app.item.DatedEntry;
import app.item.FullItem;
import app.item.Item;
import app.item.ItemDetails;
import app.item.ItemLabels;
import app.item.StockType;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.internal.RealmObjectProxy;
import io.realm.t3;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

/**
 * Realm model for one line of a receipt. Every public accessor goes through the short-named getter
 * and setter pairs at the bottom, not the fields directly, so a managed proxy subclass can take
 * over the reads and writes.
 */
public class ReceiptEntry implements RealmModel, FullItem, Item, t3 {
    @PrimaryKey
    private String uuid;
    private long localId;
    /** The uuid of the segment (Receipt) the entry belongs to. */
    private String uid;
    private double amount;
    private Date timestamp;
    private long itemId;
    private int kind;
    private String title;
    private String subtitle;
    private String category;
    private String note;
    private boolean selected;
    private String comment;
    private String code;
    private Date dueDate;
    private String sku;
    private String barcode;
    private String label;
    private String unit;
    private String tag;
    private long revision;
    private String group;
    private String owner;
    private int quantity;
    private String extra;

/**
 * Only sets the local id. The uuid, uid and other fields stay at their defaults until set.
 */
public ReceiptEntry(long j) {
        // The context is injected before any setter runs, so that when this is a proxy the value
        // passed to b() is written through the proxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        b(j);
}

/**
 * Builds a new entry for the receipt whose uid is str, then fills it from itemDetails. Quantity
 * starts at 0.
 */
public static ReceiptEntry createEntry(Realm realm, String str, ItemDetails itemDetails) {
        ReceiptEntry receiptEntry = new ReceiptEntry();
        // uuid and uid are set before the realm.K call and everything else after it; the fill
        // steps below then act on the returned object, not on the local one.
        receiptEntry.c(UUID.randomUUID().toString());
        receiptEntry.x(str);
        receiptEntry.assignQuantity(0);
        ReceiptEntry receiptEntry2 = (ReceiptEntry) realm.copyToRealm(receiptEntry);
        receiptEntry2.copyFromProductLine(itemDetails);
        receiptEntry2.copyFromTaxInfo(itemDetails);
        receiptEntry2.copyFromDetails(itemDetails);
        receiptEntry2.copyFromSource(itemDetails);
        // applyStorageType looks up the receipt by uid, so it needs the uid set at line 60 and an
        // object attached to a Realm.
        receiptEntry2.applyStorageType(itemDetails);
        // The timestamp is set last, so it records when filling finished.
        receiptEntry2.updateTimestamp(new Date());
        return receiptEntry2;
}

public void updateTimestamp(Date date) {
        n0(date);
}

public void persist() {
        RealmObject.deleteFromRealm(this);
}

@Override
public String getShortName() {
        return g();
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

public int getQuantityDisplay() {
        return o();
}

public long getLocalIdDisplay() {
        return a();
}

@Override
public String getCode2() {
        return I();
}

public double getAmountDisplay() {
        return n();
}

@Override
public String getTag() {
        return v();
}

/**
 * Reads count from the first Receipt whose uid equals this entry's uid. Negative counts are
 * reported as 0, as getCountOrZero does.
 */
public int getReceiptCount() {
        RealmQuery query = RealmObject.getRealm(this).where(Receipt.class);
        query.equalTo("uuid", A());
        return ((Receipt) query.findFirst()).getCountOrZero();
}

public String getUuidDisplay() {
        return d();
}

public Date getTimestampDisplay() {
        return r0();
}

public void assignTag(String str) {
        d0(str);
}

/**
 * A null source clears code, comment and due date instead of leaving the earlier values.
 */
public void copyFromSource(DatedEntry datedEntry) {
        if (datedEntry == null) {
            t(null);
            b0(null);
            V(null);
            return;
        }
        t(datedEntry.getTag());
        b0(datedEntry.getLabel());
        V(datedEntry.getDate2());
}

@Override
public long getItemId() {
        return f();
}

public void assignQuantity(int i) {
        q(i);
}

@Override
public boolean isBatch() {
        return U();
}

public void assignSubtitle(String str) {
        h(str);
}

public void assignItemId(long j) {
        e(j);
}

@Override
public StockType getItemType() {
        // The stored int kind is turned back into a StockType here; copyFromProductLine and
        // assignKind store getId() for it.
        return StockType.getEnum(u());
}

/**
 * Copies item id, kind, title, subtitle, category, note and the batch flag. baseItem must not be
 * null; unlike the other copyFrom methods there is no null branch.
 */
public void copyFromProductLine(BaseItem baseItem) {
        e(baseItem.getItemId());
        w(baseItem.getItemType().getId());
        K(baseItem.getFullName());
        h(baseItem.getShortName());
        z(baseItem.getDescription());
        P(baseItem.getNote());
        S(baseItem.isBatch());
}

@Override
public String getLabel() {
        return e0();
}

public void assignTitle(String str) {
        K(str);
}

public void assignSku(String str) {
        k(str);
}

/**
 * A null address clears sku, barcode and label. Note that assignBarcode and assignLabel write the
 * same fields as city and zip.
 */
public void copyFromDetails(Address address) {
        if (address == null) {
            k(null);
            i(null);
            m(null);
            return;
        }
        k(address.getLine1());
        i(address.getCity());
        m(address.getZip());
}

public void assignBarcode(String str) {
        i(str);
}

public void assignLabel(String str) {
        m(str);
}

public void assignAmount(double d) {
        l(d);
}

/**
 * A null value clears unit and tag. The tag written here is the same field that assignTag sets.
 */
public void copyFromTaxInfo(ItemLabels itemLabels) {
        if (itemLabels == null) {
            a0(null);
            d0(null);
            return;
        }
        a0(itemLabels.getName());
        d0(itemLabels.getCode());
}

public void assignUnit(String str) {
        a0(str);
}

@Override
public String getCity() {
        return p();
}

@Override
public String getTitle() {
        return J();
}

@Override
public String getName() {
        return f0();
}

@Override
public long getId2() {
        return E();
}

public void assignKind(StockType stockType) {
        w(stockType.getId());
}

/**
 * Sets revision, group and owner from the owning receipt's count: 0 links to item by id, 1 links
 * by title, and anything larger throws.
 */
public void applyStorageType(Item item) {
        int receiptCount = getReceiptCount();
        // With count 1 the revision is fixed at -1 and the title is upper-cased, so "box a" is
        // stored as "BOX A". Receipt.applyStorageType keeps the title's case.
        if (receiptCount != 0) {
            if (receiptCount != 1) {
                throw new IllegalStateException("Unsupported storage type");
            }
            // A title that is null, empty or only spaces clears all three fields, the same as
            // having no item.
            if (item != null && item.getTitle() != null && !item.getTitle().trim().isEmpty()) {
                C(-1);
                H(item.getTitle().toUpperCase());
                D(item.getCode2());
                return;
            }
            C(0);
            H(null);
            D(null);
        } else if (item == null || item.getId2() <= 0) {
            C(0);
            H(null);
            D(null);
        } else {
            C(item.getId2());
            H(item.getTitle());
            D(item.getCode2());
        }
}

public void assignGroup(String str) {
        H(str);
}

@Deprecated
public ReceiptEntry() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
}

@Override
public String A() {
        return uid;
}

@Override
public void C(long j) {
        this.revision = j;
}

@Override
public void D(String str) {
        this.owner = str;
}

@Override
public long E() {
        return revision;
}

@Override
public String F() {
        return category;
}

@Override
public String G() {
        return title;
}

@Override
public void H(String str) {
        this.group = str;
}

@Override
public String I() {
        return owner;
}

@Override
public String J() {
        return group;
}

@Override
public void K(String str) {
        this.title = str;
}

@Override
public String L() {
        return note;
}

@Override
public void P(String str) {
        this.note = str;
}

@Override
public void S(boolean z) {
        this.selected = z;
}

@Override
public boolean U() {
        return selected;
}

@Override
public void V(Date date) {
        this.dueDate = date;
}

@Override
public String Z() {
        return tag;
}

@Override
public long a() {
        return localId;
}

@Override
public void a0(String str) {
        this.unit = str;
}

@Override
public void b(long j) {
        this.localId = j;
}

@Override
public void b0(String str) {
        this.comment = str;
}

@Override
public void c(String str) {
        this.uuid = str;
}

@Override
public Date c0() {
        return dueDate;
}

@Override
public String d() {
        return uuid;
}

@Override
public void d0(String str) {
        this.tag = str;
}

@Override
public void e(long j) {
        this.itemId = j;
}

@Override
public String e0() {
        return comment;
}

@Override
public long f() {
        return itemId;
}

@Override
public String f0() {
        return unit;
}

@Override
public String g() {
        return subtitle;
}

@Override
public void h(String str) {
        this.subtitle = str;
}

@Override
public void i(String str) {
        this.barcode = str;
}

@Override
public String j() {
        return sku;
}

@Override
public void k(String str) {
        this.sku = str;
}

@Override
public void l(double d) {
        this.amount = d;
}

@Override
public void m(String str) {
        this.label = str;
}

@Override
public double n() {
        return amount;
}

@Override
public void n0(Date date) {
        this.timestamp = date;
}

@Override
public int o() {
        return quantity;
}

@Override
public String p() {
        return barcode;
}

@Override
public void q(int i) {
        this.quantity = i;
}

@Override
public String r() {
        return label;
}

@Override
public Date r0() {
        return timestamp;
}

@Override
public void s(String str) {
        this.extra = str;
}

@Override
public void t(String str) {
        this.code = str;
}

@Override
public int u() {
        return kind;
}

@Override
public String v() {
        return code;
}

@Override
public void w(int i) {
        this.kind = i;
}

@Override
public void x(String str) {
        this.uid = str;
}

@Override
public String y() {
        return extra;
}

@Override
public void z(String str) {
        this.category = str;
}

}
