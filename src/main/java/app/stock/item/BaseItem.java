/*
 * Shared base for the item kinds built by ItemResultUtil, keeping the session, the ProductPrice
 * record and the key each item was created with. Every record read goes through getStockRecord,
 * which throws SdkException once the record's Realm is closed, and each getter falls back to a
 * placeholder text, -1, false or UNKNOWN when the record is no longer valid.
 */
package app.stock.item;

import app.session.result.SdkException;
import app.item.SimpleDatedEntry;
import app.item.StockType;
import app.inventory.model.ProductPrice;

import io.realm.Realm;
import io.realm.RealmObject;

/**
 * Common base class for all item kinds.
 * <p/>
 * Binds the item to a session and checks that the record's Realm is still open on access.
 */
public abstract class BaseItem implements Item {

    private final ItemSession session;
    private final ProductPrice stockRecord;
    private final String stockKey;
    private SimpleDatedEntry catalog;

    protected BaseItem(ItemSession session, ProductPrice stockRecord, String stockKey) {
        this.session = session;
        this.stockRecord = stockRecord;
        this.stockKey = stockKey;
    }

    /**
     * Only a valid record whose Realm is closed throws; an invalid record is returned unchanged
     * for the getters' own isValid checks.
     */
    protected static ProductPrice requireOpenRecord(ProductPrice stockRecord) {
        if (RealmObject.isValid(stockRecord) && RealmObject.getRealm(stockRecord).isClosed()) {
            throw new SdkException("Realm instance was closed");
        }
        return stockRecord;
    }

    @Override
    public String getShortName() {
        // The display getters read differently named fields: short name from external id, display
        // name from barcode, note from group name.
        return RealmObject.isValid(getStockRecord()) ?
                getStockRecord().getExternalId() : "-ITEM DELETED-";
    }

    @Override
    public String getFullName() {
        return RealmObject.isValid(getStockRecord()) ?
                getStockRecord().getName() : "-ITEM DELETED-";
    }

    @Override
    public String getDescription() {
        return RealmObject.isValid(getStockRecord()) ?
                getStockRecord().getDescription() : "-ITEM DELETED-";
    }

    @Override
    public String getDisplayName() {
        return RealmObject.isValid(getStockRecord()) ?
                getStockRecord().getBarcode() : "-ITEM DELETED-";
    }

    @Override
    public String getNote() {
        return RealmObject.isValid(getStockRecord()) ?
                getStockRecord().getGroupName() : "-ITEM DELETED-";
    }

    @Override
    public String getStockKey() {
        return stockKey;
    }

    /**
     * Null unless a subclass calls setCatalog.
     */
    public SimpleDatedEntry getCatalog() {
        return catalog;
    }

    final ItemSession getSession() {
        return session;
    }

    /**
     * Subclasses query through this Realm, so their lookups see the same Realm as the record.
     */
    final Realm getRealmInstance() {
        return RealmObject.getRealm(getStockRecord());
    }

    final ProductPrice getStockRecord() {
        return requireOpenRecord(stockRecord);
    }

    protected void setCatalog(SimpleDatedEntry catalog) {
        this.catalog = catalog;
    }

    @Override
    public long getItemId() {
        return RealmObject.isValid(getStockRecord()) ?
                getStockRecord().getRecordId() : -1;
    }

    @Override
    public boolean isBatch() {
        // A batch is an approved record; an invalid record counts as not a batch.
        return RealmObject.isValid(getStockRecord()) &&
                getStockRecord().isApproved();
    }

    @Override
    public StockType getItemType() {
        return RealmObject.isValid(getStockRecord()) ?
                ItemResultUtil.resolveStockType(getStockRecord()) : StockType.UNKNOWN;
    }
}
