/*
 * Stores one receipt line as a Realm model and maps it onto the item interfaces it implements.
 * createEntry builds a managed line: it copies a fresh object into the Realm, then fills that copy
 * from one ItemDetails through the copyFrom* methods and applyStorageType. Several interface
 * getters return the field that one of those copy methods writes, so getLine1 returns what
 * copyFromDetails put in sku and getName returns what copyFromTaxInfo put in unit. The uid field
 * links the line to a Receipt by its uuid, and getReceiptCount follows that link with a query.
 */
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
import io.realm.app_group_ReceiptEntryRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

/**
 * Realm model for one line of a receipt. Every public accessor goes through the realmGet$/realmSet$ getter
 * and setter pairs at the bottom, not the fields directly, so a managed proxy subclass can take
 * over the reads and writes.
 */
public class ReceiptEntry implements RealmModel, FullItem, Item, app_group_ReceiptEntryRealmProxyInterface {
    /**
     * As this is the primary key, copyToRealm fails if another entry already holds the same value,
     * and createEntry avoids that with a random UUID.
     */
    @PrimaryKey
    private String uuid;
    private long localId;
    /** The uuid of the segment (Receipt) the entry belongs to. */
    private String uid;
    /**
     * Receipt's sum methods add this up through getAmountDisplay.
     */
    private double amount;
    private Date timestamp;
    private long itemId;
    /**
     * Holds StockType.getId() of the item type, written by copyFromProductLine or assignKind;
     * getItemType turns it back through StockType.getEnum.
     */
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
    /**
     * applyStorageType sets this to -1, 0 or the item's getId2(), and getId2 returns it.
     */
    private long revision;
    /**
     * Written by applyStorageType: the title upper-cased when the receipt count is 1, or as given
     * when it is 0. getTitle returns it.
     */
    private String group;
    private String owner;
    /**
     * Receipt's sum methods split amounts by this value, with separate totals for 1 and for 0.
     */
    private int quantity;
    private String extra;

public ReceiptEntry(long localId) {
        // The context is injected before any setter runs, so that when this is a proxy the value
        // passed to realmSet$localId is written through the proxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$localId(localId);
}

/**
 * Builds a new entry for the receipt whose uid is receiptUid, then fills it from itemDetails. Quantity
 * starts at 0.
 */
public static ReceiptEntry createEntry(Realm realm, String receiptUid, ItemDetails itemDetails) {
        ReceiptEntry receiptEntry = new ReceiptEntry();
        // uuid and uid are set before the realm.copyToRealm call and everything else after it; the fill
        // steps below then act on the returned object, not on the local one.
        receiptEntry.realmSet$uuid(UUID.randomUUID().toString());
        receiptEntry.realmSet$uid(receiptUid);
        receiptEntry.assignQuantity(0);
        // copyToRealm returns the managed copy and must run inside a write transaction. Later
        // steps change only that copy, not the local receiptEntry.
        ReceiptEntry receiptEntry2 = realm.copyToRealm(receiptEntry);
        // Each copy step reads the same itemDetails through a different interface that ItemDetails
        // implements.
        receiptEntry2.copyFromProductLine(itemDetails);
        receiptEntry2.copyFromTaxInfo(itemDetails);
        receiptEntry2.copyFromDetails(itemDetails);
        receiptEntry2.copyFromSource(itemDetails);
        // applyStorageType looks up the receipt by uid, so it needs the uid set above and an
        // object attached to a Realm.
        receiptEntry2.applyStorageType(itemDetails);
        // The timestamp is set last, after every other field is filled.
        receiptEntry2.updateTimestamp(new Date());
        return receiptEntry2;
}

public void updateTimestamp(Date date) {
        realmSet$timestamp(date);
}

/**
 * Deletes this entry from its Realm, so the object must be managed and a write transaction open.
 */
public void persist() {
        RealmObject.deleteFromRealm(this);
}

@Override
public String getShortName() {
        return realmGet$subtitle();
}

@Override
public String getFullName() {
        return realmGet$title();
}

@Override
public String getDescription() {
        return realmGet$category();
}

/**
 * Returns sku, which copyFromDetails fills from Address.getLine1().
 */
@Override
public String getLine1() {
        return realmGet$sku();
}

@Override
public String getZip() {
        return realmGet$label();
}

@Override
public String getNote() {
        return realmGet$note();
}

@Override
public Date getDate2() {
        return realmGet$dueDate();
}

/**
 * Returns tag, which copyFromTaxInfo fills from ItemLabels.getCode(); getTag below returns code
 * instead.
 */
@Override
public String getCode() {
        return realmGet$tag();
}

public int getQuantityDisplay() {
        return realmGet$quantity();
}

public long getLocalIdDisplay() {
        return realmGet$localId();
}

/**
 * Returns owner, which applyStorageType writes from the item's getCode2().
 */
@Override
public String getCode2() {
        return realmGet$owner();
}

public double getAmountDisplay() {
        return realmGet$amount();
}

@Override
public String getTag() {
        return realmGet$code();
}

/**
 * Finds the Receipt whose uuid equals this entry's uid in the entry's own Realm and returns its
 * getCountOrZero, so a negative count reads as 0. It needs a managed entry and a matching receipt.
 */
public int getReceiptCount() {
        RealmQuery query = RealmObject.getRealm(this).where(Receipt.class);
        query.equalTo("uuid", realmGet$uid());
        return ((Receipt) query.findFirst()).getCountOrZero();
}

public String getUuidDisplay() {
        return realmGet$uuid();
}

public Date getTimestampDisplay() {
        return realmGet$timestamp();
}

public void assignTag(String value) {
        realmSet$tag(value);
}

/**
 * Copies the tag, label and date of datedEntry into code, comment and dueDate, and a null argument
 * clears all three. getTag, getLabel and getDate2 read them back.
 */
public void copyFromSource(DatedEntry datedEntry) {
        if (datedEntry == null) {
            realmSet$code(null);
            realmSet$comment(null);
            realmSet$dueDate(null);
            return;
        }
        realmSet$code(datedEntry.getTag());
        realmSet$comment(datedEntry.getLabel());
        realmSet$dueDate(datedEntry.getDate2());
}

@Override
public long getItemId() {
        return realmGet$itemId();
}

public void assignQuantity(int value) {
        realmSet$quantity(value);
}

@Override
public boolean isBatch() {
        return realmGet$selected();
}

public void assignSubtitle(String value) {
        realmSet$subtitle(value);
}

public void assignItemId(long value) {
        realmSet$itemId(value);
}

/**
 * Turns the stored int back into a StockType through StockType.getEnum.
 */
@Override
public StockType getItemType() {
        return StockType.getEnum(realmGet$kind());
}

/**
 * Copies the item id, the type as its int id, the names, description and note, and the batch flag
 * into selected. baseItem must not be null, since it has no null branch.
 */
public void copyFromProductLine(BaseItem baseItem) {
        realmSet$itemId(baseItem.getItemId());
        realmSet$kind(baseItem.getItemType().getId());
        realmSet$title(baseItem.getFullName());
        realmSet$subtitle(baseItem.getShortName());
        realmSet$category(baseItem.getDescription());
        realmSet$note(baseItem.getNote());
        realmSet$selected(baseItem.isBatch());
}

@Override
public String getLabel() {
        return realmGet$comment();
}

public void assignTitle(String value) {
        realmSet$title(value);
}

public void assignSku(String value) {
        realmSet$sku(value);
}

public void copyFromDetails(Address address) {
        if (address == null) {
            realmSet$sku(null);
            realmSet$barcode(null);
            realmSet$label(null);
            return;
        }
        realmSet$sku(address.getLine1());
        realmSet$barcode(address.getCity());
        realmSet$label(address.getZip());
}

public void assignBarcode(String value) {
        realmSet$barcode(value);
}

public void assignLabel(String value) {
        realmSet$label(value);
}

public void assignAmount(double d) {
        realmSet$amount(d);
}

/**
 * Copies the name and code of itemLabels into unit and tag, and a null argument clears both.
 * getName and getCode read them back.
 */
public void copyFromTaxInfo(ItemLabels itemLabels) {
        if (itemLabels == null) {
            realmSet$unit(null);
            realmSet$tag(null);
            return;
        }
        realmSet$unit(itemLabels.getName());
        realmSet$tag(itemLabels.getCode());
}

public void assignUnit(String value) {
        realmSet$unit(value);
}

@Override
public String getCity() {
        return realmGet$barcode();
}

@Override
public String getTitle() {
        return realmGet$group();
}

@Override
public String getName() {
        return realmGet$unit();
}

/**
 * Returns revision, so after applyStorageType this is -1, 0 or the source item's getId2().
 */
@Override
public long getId2() {
        return realmGet$revision();
}

public void assignKind(StockType stockType) {
        realmSet$kind(stockType.getId());
}

/**
 * Makes the same choice as Receipt.applyStorageType, but it takes the count from getReceiptCount
 * and writes the title into group. Count 0 with item id 7 titled "Pallet" stores 7 and "Pallet",
 * while count 1 with the title "pallet" stores -1 and "PALLET". Under count 0, a null item or an
 * id of 0 or less clears revision, group and owner. A count of 2 throws IllegalStateException.
 */
public void applyStorageType(Item item) {
        int receiptCount = getReceiptCount();
        if (receiptCount != 0) {
            if (receiptCount != 1) {
                throw new IllegalStateException("Unsupported storage type");
            }
            if (item != null && item.getTitle() != null && !item.getTitle().trim().isEmpty()) {
                realmSet$revision(-1);
                // toUpperCase() with no argument uses the default locale.
                realmSet$group(item.getTitle().toUpperCase());
                realmSet$owner(item.getCode2());
                return;
            }
            realmSet$revision(0);
            realmSet$group(null);
            realmSet$owner(null);
        } else if (item == null || item.getId2() <= 0) {
            realmSet$revision(0);
            realmSet$group(null);
            realmSet$owner(null);
        } else {
            realmSet$revision(item.getId2());
            realmSet$group(item.getTitle());
            realmSet$owner(item.getCode2());
        }
}

public void assignGroup(String value) {
        realmSet$group(value);
}

/**
 * No-argument constructor used by Realm and by createEntry; on a proxy it only injects the object
 * context.
 */
@Deprecated
public ReceiptEntry() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
}

@Override
public String realmGet$uid() {
        return uid;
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
        return revision;
}

@Override
public String realmGet$category() {
        return category;
}

@Override
public String realmGet$title() {
        return title;
}

@Override
public void realmSet$group(String value) {
        this.group = value;
}

@Override
public String realmGet$owner() {
        return owner;
}

@Override
public String realmGet$group() {
        return group;
}

@Override
public void realmSet$title(String value) {
        this.title = value;
}

@Override
public String realmGet$note() {
        return note;
}

@Override
public void realmSet$note(String value) {
        this.note = value;
}

@Override
public void realmSet$selected(boolean value) {
        this.selected = value;
}

@Override
public boolean realmGet$selected() {
        return selected;
}

@Override
public void realmSet$dueDate(Date date) {
        this.dueDate = date;
}

@Override
public String realmGet$tag() {
        return tag;
}

@Override
public long realmGet$localId() {
        return localId;
}

@Override
public void realmSet$unit(String value) {
        this.unit = value;
}

@Override
public void realmSet$localId(long value) {
        this.localId = value;
}

@Override
public void realmSet$comment(String value) {
        this.comment = value;
}

@Override
public void realmSet$uuid(String value) {
        this.uuid = value;
}

@Override
public Date realmGet$dueDate() {
        return dueDate;
}

@Override
public String realmGet$uuid() {
        return uuid;
}

@Override
public void realmSet$tag(String value) {
        this.tag = value;
}

@Override
public void realmSet$itemId(long value) {
        this.itemId = value;
}

@Override
public String realmGet$comment() {
        return comment;
}

@Override
public long realmGet$itemId() {
        return itemId;
}

@Override
public String realmGet$unit() {
        return unit;
}

@Override
public String realmGet$subtitle() {
        return subtitle;
}

@Override
public void realmSet$subtitle(String value) {
        this.subtitle = value;
}

@Override
public void realmSet$barcode(String value) {
        this.barcode = value;
}

@Override
public String realmGet$sku() {
        return sku;
}

@Override
public void realmSet$sku(String value) {
        this.sku = value;
}

@Override
public void realmSet$amount(double d) {
        this.amount = d;
}

@Override
public void realmSet$label(String value) {
        this.label = value;
}

@Override
public double realmGet$amount() {
        return amount;
}

@Override
public void realmSet$timestamp(Date date) {
        this.timestamp = date;
}

@Override
public int realmGet$quantity() {
        return quantity;
}

@Override
public String realmGet$barcode() {
        return barcode;
}

@Override
public void realmSet$quantity(int value) {
        this.quantity = value;
}

@Override
public String realmGet$label() {
        return label;
}

@Override
public Date realmGet$timestamp() {
        return timestamp;
}

@Override
public void realmSet$extra(String value) {
        this.extra = value;
}

@Override
public void realmSet$code(String value) {
        this.code = value;
}

@Override
public int realmGet$kind() {
        return kind;
}

@Override
public String realmGet$code() {
        return code;
}

@Override
public void realmSet$kind(int value) {
        this.kind = value;
}

/**
 * The uid is written by createEntry before copyToRealm; this class has no other setter for it.
 */
@Override
public void realmSet$uid(String value) {
        this.uid = value;
}

@Override
public String realmGet$extra() {
        return extra;
}

@Override
public void realmSet$category(String value) {
        this.category = value;
}

}
