/*
 * Stores one receipt as a Realm model: plain fields, a list of ReceiptEntry lines, a list of long
 * ids and a list of StockTakeItem references. Every public accessor reads or writes through the
 * realmGet$/realmSet$ pairs at the bottom, not the fields, so a managed proxy subclass can send
 * those calls to the database. The sum methods walk the entries list and add up getAmountDisplay,
 * split by each entry's getQuantityDisplay. applyStorageType fills the owner fields from an Item
 * according to count. ReceiptEntry.applyStorageType reads the same count through a query on uuid.
 */
package app.group;

import app.item.Item;
import app.common.LogTags;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_group_ReceiptRealmProxyInterface;

import java.util.Date;
import java.util.Iterator;
import java.util.UUID;

public class Receipt implements RealmModel, app_group_ReceiptRealmProxyInterface {
    
    /**
     * Set only by applyStorageType. It is -1 when count is 1 and the item has a non-blank title,
     * item.getId2() when count is 0 and that id is above 0, and 0 otherwise.
     */
    private long revision;
    private long localId;
    private String owner;
    private String ownerLabel;
    /**
     * May hold any int. getCountOrZero raises negatives to 0, and applyStorageType accepts only 0
     * and 1 after that step.
     */
    private int count;
    private String note;
    private String tag;
    private String name;
    private String code;
    private String label;
    private String uuid;
    private Date date;
    /**
     * The full constructor starts this as an empty list, and the sum methods and
     * persistWithEntries read it.
     */
    private RealmList<ReceiptEntry> entries;
    private RealmList<Long> ids;
    private RealmList<StockTakeItem> itemRefs;

    static {
        LogTags.tag("ReceivingSession");
    }

    /**
     * Realm builds instances through a public no-argument constructor. On a proxy, the object
     * context is injected before anything else runs.
     */
    @Deprecated
    public Receipt() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getRevisionValue(){
        return realmGet$revision();
    }

    /**
     * Returns ownerLabel, which applyStorageType fills from item.getTitle().
     */
    public String getOwnerText() {
        return realmGet$ownerLabel();
    }

    /**
     * Returns owner, which applyStorageType fills from item.getCode2().
     */
    public String getOwnerLabelText() {
        return realmGet$owner();
    }

    /**
     * Raises the stored count to at least 0, so -3 reads as 0 while 0, 1 and 2 come back
     * unchanged.
     */
    public int getCountOrZero() {
        if (realmGet$count() < 0) {
            return 0;
        }
        return realmGet$count();
    }
    /**
     * Adds getAmountDisplay of each entry whose getQuantityDisplay is exactly 1, so quantities of
     * 2 or more are left out. For amounts 4.5 (quantity 1), 2.0 (quantity 0) and 3.0 (quantity 1)
     * the result is 7.5, and an empty list gives 0.0.
     */
    public double sumKindOneAmounts() {
        double total = 0.0;
        Iterator it = realmGet$entries().iterator();
        while (it.hasNext()) {
            ReceiptEntry receiptEntry = (ReceiptEntry) it.next();
            if (receiptEntry.getQuantityDisplay() == 1) {
                total += receiptEntry.getAmountDisplay();
            }
        }
        return total;
    }

    /**
     * Same walk as sumKindOneAmounts, but it keeps entries with quantity 0; with the amounts above
     * it returns 2.0.
     */
    public double sumKindZeroAmounts() {
        double total = 0.0;
        Iterator it = realmGet$entries().iterator();
        while (it.hasNext()) {
            ReceiptEntry receiptEntry = (ReceiptEntry) it.next();
            if (receiptEntry.getQuantityDisplay() == 0) {
                total += receiptEntry.getAmountDisplay();
            }
        }
        return total;
    }

    /**
     * Adds every entry's amount whatever its quantity, so with the amounts above it returns 9.5.
     */
    public double sumAllAmounts() {
        double total = 0.0;
        Iterator it = realmGet$entries().iterator();
        while (it.hasNext()) {
            total += ((ReceiptEntry) it.next()).getAmountDisplay();
        }
        return total;
    }

    public String getUuidValue() {
        return realmGet$uuid();
    }

    public void assignItemRefs(RealmList<StockTakeItem> list) {
        realmSet$itemRefs(list);
    }

    public void assignCode(String value) {
        realmSet$code(value);
    }

    public void assignDate(Date date) {
        realmSet$date(date);
    }

    public void assignNote(String value) {
        realmSet$note(value);
    }

    public void assignIds(RealmList<Long> list) {
        realmSet$ids(list);
    }

    public void assignTag(String value) {
        realmSet$tag(value);
    }

    public void assignLabel(String value) {
        realmSet$label(value);
    }

    public void assignEntries(RealmList<ReceiptEntry> list) {
        realmSet$entries(list);
    }

    /**
     * Chooses the owner values by getCountOrZero, so a negative count takes the count-0 path. For
     * count 0, an item with getId2() above 0 gives its id, title and code, and a null item or an
     * id of 0 or less clears all three. Any count other than 0 or 1 throws IllegalStateException.
     * Example: count 0 and item id 42 titled "Shelf" give revision 42 and ownerLabel "Shelf".
     */
    public void applyStorageType(Item item) {
        int countOrZero = getCountOrZero();
        if (countOrZero != 0) {
            if (countOrZero != 1) {
                throw new IllegalStateException("Unsupported storage type");
            }
            // Because of trim(), a title of only spaces counts as blank, so "  " takes the
            // clearing path below.
            if (item != null && item.getTitle() != null && !item.getTitle().trim().isEmpty()) {
                realmSet$revision(-1);
                realmSet$ownerLabel(item.getTitle());
                realmSet$owner(item.getCode2());
                return;
            }
            realmSet$revision(0);
            realmSet$ownerLabel(null);
            realmSet$owner(null);
        } else if (item == null || item.getId2() <= 0) {
            realmSet$revision(0);
            realmSet$ownerLabel(null);
            realmSet$owner(null);
        } else {
            realmSet$revision(item.getId2());
            realmSet$ownerLabel(item.getTitle());
            realmSet$owner(item.getCode2());
        }
    }
    /**
     * Deletes every entry in the list from the Realm first, then this receipt, and both calls need
     * a managed object inside a write transaction. Once the receipt is deleted, its entries list
     * can no longer be read through this object.
     */
    public void persistWithEntries() {
        realmGet$entries().deleteAllFromRealm();
        RealmObject.deleteFromRealm(this);
    }
    public long getLocalIdValue() {
        return realmGet$localId();
    }
    public RealmList<StockTakeItem> getItemRefsValue() {
        return realmGet$itemRefs();
    }
    public String getCodeValue() {
        return realmGet$code();
    }
    public Date getDateValue() {
        return realmGet$date();
    }
    public String getNameValue() {
        return realmGet$name();
    }
    public String getNoteValue() {
        return realmGet$note();
    }
    public String getTagValue() {
        return realmGet$tag();
    }
    public String getLabelValue() {
        return realmGet$label();
    }
    public RealmList<Long> getIdsValue() {
        return realmGet$ids();
    }
    public RealmList<ReceiptEntry> getEntriesValue() {
        return realmGet$entries();
    }
    /**
     * Sets only a fresh random uuid and the given localId; name, date and the three lists are not
     * touched here.
     */
    public Receipt(long localId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$uuid(UUID.randomUUID().toString());
        realmSet$localId(localId);
    }
    /**
     * Gives the receipt a random uuid, stores the given scalar values and starts entries, ids and
     * itemRefs as empty lists.
     */
    public Receipt(int count,
                String name,
                String note,
                String code, Date date, String tag, RealmList<ReceiptEntry> receiptEntries) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$uuid(UUID.randomUUID().toString());
        realmSet$count(count);
        realmSet$name(name);
        realmSet$note(note);
        realmSet$code(code);
        realmSet$date(date);
        realmSet$tag(tag);
        realmSet$entries(new RealmList<>());
        realmSet$ids(new RealmList<>());
        realmSet$itemRefs(new RealmList<>());
    }

    /**
     * On an unmanaged object these pairs read and write the fields; a Realm proxy subclass
     * overrides them to use the database.
     */
    @Override
    public void realmSet$label(String value) {
        this.label = value;
    }

    @Override
    public void realmSet$revision(long value) {
        this.revision = value;
    }

    @Override
    public void realmSet$owner(String value) {
        this.owner = value;
    }

    @Override
    public long realmGet$revision() {
        return this.revision;
    }

    @Override
    public void realmSet$ids(RealmList list) {
        this.ids = list;
    }

    @Override
    public void realmSet$ownerLabel(String value) {
        this.ownerLabel = value;
    }

    @Override
    public String realmGet$owner() {
        return this.owner;
    }

    @Override
    public String realmGet$ownerLabel() {
        return this.ownerLabel;
    }

    @Override
    public int realmGet$count() {
        return this.count;
    }

    @Override
    public RealmList realmGet$entries() {
        return this.entries;
    }

    @Override
    public void realmSet$date(Date date) {
        this.date = date;
    }

    @Override
    public void realmSet$entries(RealmList list) {
        this.entries = list;
    }

    @Override
    public Date realmGet$date() {
        return this.date;
    }

    @Override
    public long realmGet$localId() {
        return this.localId;
    }

    @Override
    public void realmSet$localId(long value) {
        this.localId = value;
    }

    @Override
    public void realmSet$uuid(String value) {
        this.uuid = value;
    }

    @Override
    public String realmGet$uuid() {
        return this.uuid;
    }

    @Override
    public void realmSet$code(String value) {
        this.code = value;
    }

    @Override
    public String realmGet$code() {
        return this.code;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public RealmList realmGet$ids() {
        return this.ids;
    }

    @Override
    public void realmSet$note(String value) {
        this.note = value;
    }

    @Override
    public void realmSet$tag(String value) {
        this.tag = value;
    }

    @Override
    public String realmGet$note() {
        return this.note;
    }

    @Override
    public String realmGet$tag() {
        return this.tag;
    }

    @Override
    public String realmGet$label() {
        return this.label;
    }

    @Override
    public void realmSet$count(int value) {
        this.count = value;
    }

    @Override
    public RealmList realmGet$itemRefs() {
        return this.itemRefs;
    }

    @Override
    public void realmSet$itemRefs(RealmList list) {
        this.itemRefs = list;
    }
}
