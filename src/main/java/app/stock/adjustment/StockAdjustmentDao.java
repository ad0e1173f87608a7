package app.stock.adjustment;

import app.core.logging.LogTags;

import com.obtevia.xilnex.module.stockadjustment.internal.StockAdjustmentRealmProvider;

import app.cache.session.Account;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Date;
import java.util.List;

/**
 * Holds one Realm for its whole life, given directly or opened for an account; callers must call
 * close when done.
 */
public class StockAdjustmentDao {
    static {
        LogTags.createTag("StockAdjustmentDao");
    }

    public StockAdjustmentDao(Account account) {
        this(StockAdjustmentRealmProvider.openRealm(account));
    }

    /**
     * If no session has this uid, the item is dropped silently, but the transaction is still begun
     * and ended.
     */
    public void addItem(String adjustmentId, StockAdjustmentItem item) {


        realm.beginTransaction();
        RealmQuery<StockAdjustmentSession> query = realm.d0(StockAdjustmentSession.class);
        query.p("uid", adjustmentId);


        StockAdjustmentSession session = query.z();

        if (session != null) {
            session.getLines().add(item);
        }

        realm.h();
    }

    public void deleteItem(String id) {
        realm.beginTransaction();
        RealmQuery<StockAdjustmentItem> query = realm.d0(StockAdjustmentItem.class);
        query.p("uid", id);
        RealmResults<StockAdjustmentItem> items = query.x();
        // An empty result skips the call on the results.
        if (items.size() > 0) {
            items.f();
        }
        realm.h();
    }
    public void deleteItemsByParentId(String parentId) {
        realm.beginTransaction();
        RealmQuery<StockAdjustmentItem> query = realm.d0(StockAdjustmentItem.class);
        query.p("parentId", parentId);
        RealmResults<StockAdjustmentItem> items = query.x();
        if (items.size() > 0) {
            items.f();
        }
        realm.h();
    }
    public void deleteSubItemsByParentId(String parentId) {
        realm.beginTransaction();
        RealmQuery<StockAdjustmentRecordItem> query = realm.d0(StockAdjustmentRecordItem.class);
        query.p("parentId", parentId);
        RealmResults<StockAdjustmentRecordItem> items = query.x();
        if (items.size() > 0) {
            items.f();
        }
        realm.h();
    }
    public void deleteAdjustment(String id) {
        realm.beginTransaction();
        RealmQuery<StockAdjustmentSession> query = realm.d0(StockAdjustmentSession.class);
        query.p("uid", id);
        RealmResults<StockAdjustmentSession> items = query.x();
        if (items.size() > 0) {
            items.f();
        }
        realm.h();
    }

    public void close() {
        // Closes only when the realm exists and v() reports false, so calling close twice does
        // nothing more.
        if (realm != null&& !realm.v()) {
            realm.close();
        }
    }

    public List<StockAdjustmentSession> findAdjustments(Date startDate, Date endDate, String outletId, int stockTakeType, boolean wastageMode) {

        RealmQuery<StockAdjustmentSession> query = realm.d0(StockAdjustmentSession.class);

        query.p("outletId", outletId);
        query.n("stockTakeType", stockTakeType);
        query.m("isWastageMode", wastageMode);


        // With both dates the two issueDateTime conditions are grouped; with one date only a
        // single condition on that date is used.
        if (startDate != null && endDate != null) {
            query.b(); // Here starts the AND condition group

            query.C("issueDateTime", startDate);
            query.J("issueDateTime", endDate);

            query.k(); // Here ends the AND condition group
        } else if (startDate != null) {
            query.r("issueDateTime", startDate);
        } else if (endDate != null) {
            query.r("issueDateTime", endDate);
        }


        RealmResults<StockAdjustmentSession> items = query.x();
        // Newest modifyDateTime comes first.
        List<StockAdjustmentSession> sessions = items.t("modifyDateTime", Sort.DESCENDING);
        return sessions;
    }


    private final Realm realm;

    public Realm getRealm() {
        return realm;
    }

    public StockAdjustmentSession findAdjustment(String id) {
        // A null id returns null without running a query.
        if (id == null) return null;
        RealmQuery<StockAdjustmentSession> query = realm.d0(StockAdjustmentSession.class);
        query.p("uid", id);
        return query.z();
    }

    public StockAdjustmentItem findItem(String id) {
        if (id == null) return null;
        RealmQuery<StockAdjustmentItem> query = realm.d0(StockAdjustmentItem.class);
        query.p("uid", id);
        return query.z();
    }

    public void saveItem(StockAdjustmentItem item) {

        realm.beginTransaction();
        realm.Z(item);
        realm.h();
    }

    public void saveAdjustment(StockAdjustmentSession adjustment) {

        realm.beginTransaction();
        realm.Z(adjustment);
        realm.h();
    }


    /**
     * Same as deleteItem, kept under a second name.
     */
    public void removeItem(String id) {
        deleteItem(id);
    }

    /**
     * Deletes record items, then items, then the session, each in its own transaction, so a
     * failure midway keeps the earlier deletions.
     */
    public void deleteAllByParentId(String id) {

        deleteSubItemsByParentId(id);
        deleteItemsByParentId(id);
        deleteAdjustment(id);
    }

    public StockAdjustmentDao(Realm realm) {
        this.realm = realm;
    }
}
