package app.group;

import app.item.Item;
import app.common.LogTags;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.v3;

import java.util.Date;
import java.util.Iterator;
import java.util.UUID;

/**
 * Realm model for a receipt. Its count field decides how applyStorageType treats the item link,
 * and its entries hold the ReceiptEntry lines.
 */
public class Receipt implements RealmModel, v3 {
    
    private long revision;
    private long localId;
    private String owner;
    private String ownerLabel;
    private int count;
    private String note;
    private String tag;
    private String name;
    private String code;
    private String label;
    private String uuid;
    private Date date;
    private RealmList<ReceiptEntry> entries;
    private RealmList<Long> ids;
    private RealmList<StockTakeItem> itemRefs;

    static {
        // Runs once when the class loads, before any Receipt is created.
        LogTags.tag("ReceivingSession");
    }

    @Deprecated
    public Receipt() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getRevisionValue(){
        return E();
    }

    public String getOwnerText() {
        return J();
    }

    public String getOwnerLabelText() {
        return I();
    }

    /**
     * A negative stored count is treated as 0, so callers always get a value of 0 or more.
     */
    public int getCountOrZero() {
        if (N() < 0) {
            return 0;
        }
        return N();
    }
    /**
     * Sums amounts only over entries whose quantity is exactly 1. For example, quantities 1, 0 and
     * 1 with amounts 2.5, 4 and 1 give 3.5.
     */
    public double sumKindOneAmounts() {
        double d = 0.0;
        Iterator it = O().iterator();
        while (it.hasNext()) {
            ReceiptEntry receiptEntry = (ReceiptEntry) it.next();
            if (receiptEntry.getQuantityDisplay() == 1) {
                d += receiptEntry.getAmountDisplay();
            }
        }
        return d;
    }

    /**
     * Sums amounts only over entries whose quantity is exactly 0. Entries with other quantities
     * are left out of both filtered sums but are included in sumAllAmounts.
     */
    public double sumKindZeroAmounts() {
        double d = 0.0;
        Iterator it = O().iterator();
        while (it.hasNext()) {
            ReceiptEntry receiptEntry = (ReceiptEntry) it.next();
            if (receiptEntry.getQuantityDisplay() == 0) {
                d += receiptEntry.getAmountDisplay();
            }
        }
        return d;
    }

    /**
     * Returns 0.0 when there are no entries. This and the sums above need the entries list to be
     * non-null.
     */
    public double sumAllAmounts() {
        double d = 0.0;
        Iterator it = O().iterator();
        while (it.hasNext()) {
            d += ((ReceiptEntry) it.next()).getAmountDisplay();
        }
        return d;
    }

    public String getUuidValue() {
        return d();
    }

    public void assignItemRefs(RealmList<StockTakeItem> list) {
        x(list);
    }

    public void assignCode(String str) {
        e(str);
    }

    public void assignDate(Date date) {
        P(date);
    }

    public void assignNote(String str) {
        n0(str);
    }

    public void assignIds(RealmList<Long> list) {
        G(list);
    }

    public void assignTag(String str) {
        o(str);
    }

    public void assignLabel(String str) {
        B(str);
    }

    public void assignEntries(RealmList<ReceiptEntry> list) {
        Q(list);
    }

    /**
     * Same rules as ReceiptEntry.applyStorageType, except that the title is stored with its case
     * unchanged. A count above 1 throws.
     */
    public void applyStorageType(Item item) {
        int countOrZero = getCountOrZero();
        if (countOrZero != 0) {
            if (countOrZero != 1) {
                throw new IllegalStateException("Unsupported storage type");
            }
            if (item != null && item.getTitle() != null && !item.getTitle().trim().isEmpty()) {
                C(-1);
                H(item.getTitle());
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
    /**
     * The entries list is handled first, before the receipt itself is removed from the Realm.
     */
    public void persistWithEntries() {
        O().deleteAllFromRealm();
        RealmObject.deleteFromRealm(this);
    }
    public long getLocalIdValue() {
        return a();
    }
    public RealmList<StockTakeItem> getItemRefsValue() {
        return v();
    }
    public String getCodeValue() {
        return f();
    }
    public Date getDateValue() {
        return R();
    }
    public String getNameValue() {
        return g();
    }
    public String getNoteValue() {
        return p0();
    }
    public String getTagValue() {
        return q();
    }
    public String getLabelValue() {
        return s();
    }
    public RealmList<Long> getIdsValue() {
        return k();
    }
    public RealmList<ReceiptEntry> getEntriesValue() {
        return O();
    }
    /**
     * Gets a fresh random uuid but leaves the lists unset, so the sum methods cannot be used until
     * assignEntries is called.
     */
    public Receipt(long j) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        c(UUID.randomUUID().toString());
        b(j);
    }
    /**
     * The lists start empty rather than null. receiptEntries is not used; entries always starts as
     * a new empty list. The local id is left at 0.
     */
    public Receipt(int i,
                String str,
                String str2,
                String str3, Date date, String str4, RealmList<ReceiptEntry> receiptEntries) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        c(UUID.randomUUID().toString());
        u(i);
        h(str);
        n0(str2);
        e(str3);
        P(date);
        o(str4);
        Q(new RealmList<>());
        G(new RealmList<>());
        x(new RealmList<>());
    }

    @Override
    public void B(String str) {
        this.label = str;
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
        return this.revision;
    }

    @Override
    public void G(RealmList list) {
        this.ids = list;
    }

    @Override
    public void H(String str) {
        this.ownerLabel = str;
    }

    @Override
    public String I() {
        return this.owner;
    }

    @Override
    public String J() {
        return this.ownerLabel;
    }

    @Override
    public int N() {
        return this.count;
    }

    @Override
    public RealmList O() {
        return this.entries;
    }

    @Override
    public void P(Date date) {
        this.date = date;
    }

    @Override
    public void Q(RealmList list) {
        this.entries = list;
    }

    @Override
    public Date R() {
        return this.date;
    }

    @Override
    public long a() {
        return this.localId;
    }

    @Override
    public void b(long j) {
        this.localId = j;
    }

    @Override
    public void c(String str) {
        this.uuid = str;
    }

    @Override
    public String d() {
        return this.uuid;
    }

    @Override
    public void e(String str) {
        this.code = str;
    }

    @Override
    public String f() {
        return this.code;
    }

    @Override
    public String g() {
        return this.name;
    }

    @Override
    public void h(String str) {
        this.name = str;
    }

    @Override
    public RealmList k() {
        return this.ids;
    }

    @Override
    public void n0(String str) {
        this.note = str;
    }

    @Override
    public void o(String str) {
        this.tag = str;
    }

    @Override
    public String p0() {
        return this.note;
    }

    @Override
    public String q() {
        return this.tag;
    }

    @Override
    public String s() {
        return this.label;
    }

    @Override
    public void u(int i) {
        this.count = i;
    }

    @Override
    public RealmList v() {
        return this.itemRefs;
    }

    @Override
    public void x(RealmList list) {
        this.itemRefs = list;
    }
}
