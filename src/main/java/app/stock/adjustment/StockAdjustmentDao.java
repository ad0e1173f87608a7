/*
 * Wraps one Realm instance to read, write and delete stock adjustment sessions, their items and
 * their record items. Each write runs in its own begin/commit transaction on that shared realm.
 * Reads query the realm directly and return objects managed by it. deleteAllByParentId chains
 * three deletes in a set order, and several public methods only forward to others under another
 * name.
 */
package app.stock.adjustment;

import app.common.LogTags;

import com.obtevia.xilnex.module.stockadjustment.internal.StockAdjustmentRealmProvider;

import app.cache.session.Account;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Date;
import java.util.List;

public class StockAdjustmentDao {
    static {
        // Runs once, when the class is first loaded, before any instance exists.
        LogTags.tag("StockAdjustmentDao");
    }

    public StockAdjustmentDao(Account account) {
        // Opens the account's realm through the provider; this DAO then holds it until close().
        this(StockAdjustmentRealmProvider.openRealm(account));
    }

    public void addItem(String adjustmentId, StockAdjustmentItem item) {


        // The lookup runs inside the transaction. If no session matches adjustmentId, the commit
        // changes nothing and the item is not stored.
        realm.beginTransaction();
        RealmQuery<StockAdjustmentSession> query = realm.where(StockAdjustmentSession.class);
        query.equalTo("sessionCode", adjustmentId);


        StockAdjustmentSession session = query.findFirst();

        if (session != null) {
            session.getLines().add(item);
        }

        realm.commitTransaction();
    }

    public void deleteItem(String id) {
        realm.beginTransaction();
        RealmQuery<StockAdjustmentItem> query = realm.where(StockAdjustmentItem.class);
        // Every item whose itemCode equals id is removed, not just the first. No match leaves the
        // store unchanged.
        query.equalTo("itemCode", id);
        RealmResults<StockAdjustmentItem> items = query.findAll();
        if (items.size() > 0) {
            items.deleteAllFromRealm();
        }
        realm.commitTransaction();
    }
    public void deleteItemsByParentId(String parentId) {
        realm.beginTransaction();
        RealmQuery<StockAdjustmentItem> query = realm.where(StockAdjustmentItem.class);
        // Items are tied to the parent through their category field.
        query.equalTo("category", parentId);
        RealmResults<StockAdjustmentItem> items = query.findAll();
        if (items.size() > 0) {
            items.deleteAllFromRealm();
        }
        realm.commitTransaction();
    }
    public void deleteSubItemsByParentId(String parentId) {
        realm.beginTransaction();
        RealmQuery<StockAdjustmentRecordItem> query = realm.where(StockAdjustmentRecordItem.class);
        // Record items are tied to the parent through their sessionId field.
        query.equalTo("sessionId", parentId);
        RealmResults<StockAdjustmentRecordItem> items = query.findAll();
        if (items.size() > 0) {
            items.deleteAllFromRealm();
        }
        realm.commitTransaction();
    }
    public void deleteAdjustment(String id) {
        realm.beginTransaction();
        RealmQuery<StockAdjustmentSession> query = realm.where(StockAdjustmentSession.class);
        query.equalTo("sessionCode", id);
        RealmResults<StockAdjustmentSession> items = query.findAll();
        if (items.size() > 0) {
            items.deleteAllFromRealm();
        }
        realm.commitTransaction();
    }

    public void close() {
        // Closes only when the realm exists and isClosed() reports false, so calling close twice does
        // nothing more.
        if (realm != null&& !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * Both date bounds are inclusive, so a session whose lastSyncAt equals endDate is still
     * returned. Null dates drop that side of the range.
     */
    public List<StockAdjustmentSession> findAdjustments(Date startDate, Date endDate, String outletId, int stockTakeType, boolean wastageMode) {

        RealmQuery<StockAdjustmentSession> query = realm.where(StockAdjustmentSession.class);

        // All three equality filters must hold: outletId against approvedBy, stockTakeType against
        // pageCount and wastageMode against posted.
        query.equalTo("approvedBy", outletId);
        query.equalTo("pageCount", stockTakeType);
        query.equalTo("posted", wastageMode);


        // With both dates the two issueDateTime conditions are grouped; with one date the range is
        // open at the other end.
        if (startDate != null && endDate != null) {
            query.beginGroup(); // Here starts the AND condition group

            query.greaterThanOrEqualTo("lastSyncAt", startDate);
            query.lessThanOrEqualTo("lastSyncAt", endDate);

            query.endGroup(); // Here ends the AND condition group
        } else if (startDate != null) {
            query.greaterThanOrEqualTo("lastSyncAt", startDate);
        } else if (endDate != null) {
            query.lessThanOrEqualTo("lastSyncAt", endDate);
        }


        // The results belong to this DAO's realm and cannot be read after close().
        RealmResults<StockAdjustmentSession> items = query.findAll();
        // sort returns a new result ordered by exportedAt descending, so the latest export comes
        // first.
        List<StockAdjustmentSession> sessions = items.sort("exportedAt", Sort.DESCENDING);
        return sessions;
    }


    /**
     * Shared by every method; it is set once by a constructor and released by close().
     */
    private final Realm realm;

    public Realm getRealm() {
        return realm;
    }

    public StockAdjustmentSession findAdjustment(String id) {
        // A null id returns null without querying.
        if (id == null) return null;
        RealmQuery<StockAdjustmentSession> query = realm.where(StockAdjustmentSession.class);
        query.equalTo("sessionCode", id);
        return query.findFirst();
    }

    public StockAdjustmentItem findItem(String id) {
        if (id == null) return null;
        RealmQuery<StockAdjustmentItem> query = realm.where(StockAdjustmentItem.class);
        query.equalTo("itemCode", id);
        return query.findFirst();
    }

    public void saveItem(StockAdjustmentItem item) {

        realm.beginTransaction();
        // insertOrUpdate replaces a stored row with the same primary key instead of adding a
        // second one.
        realm.insertOrUpdate(item);
        realm.commitTransaction();
    }

    public void saveAdjustment(StockAdjustmentSession adjustment) {

        realm.beginTransaction();
        realm.insertOrUpdate(adjustment);
        realm.commitTransaction();
    }


    public void removeItem(String id) {
        deleteItem(id);
    }

    public void deleteAllByParentId(String id) {

        // Children are deleted before the session, each step in its own transaction. If a later
        // step fails, earlier deletions stay committed.
        deleteSubItemsByParentId(id);
        deleteItemsByParentId(id);
        deleteAdjustment(id);
    }

    /** The presenter's name for {@link #getRealm()}. */
    public Realm getDatabase() {
        return realm;
    }

    /** The info pages' name for {@link #findAdjustment(String)}. */
    public StockAdjustmentSession findById(String id) {
        return findAdjustment(id);
    }

    /** The info pages' name for {@link #findAdjustment(String)}. */
    public StockAdjustmentSession getSession(String id) {
        return findAdjustment(id);
    }

    /** Deletes a kept draft: its record items, its items and the session. */
    public void removeAdjustment(String id) {
        deleteAllByParentId(id);
    }

    /**
     * Takes a realm that is already open; close() on this DAO closes it too.
     */
    public StockAdjustmentDao(Realm realm) {
        this.realm = realm;
    }
}
