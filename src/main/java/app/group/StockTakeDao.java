/*
 * Wraps one Realm instance and runs lookups, filtered queries and transactional writes on it for
 * Receipt and SalesOrder objects. The realm is either opened from an Account through RealmProvider
 * or passed in, and every method shares it. Use the dao on the thread that opened the realm, and
 * call close() only after the last use of any object or results it returned.
 */
package app.group;

import android.text.TextUtils;

import app.common.LogTags;
import app.cache.session.Account;
import com.obtevia.xilnex.module.stocktake.internal.RealmProvider;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Date;

public class StockTakeDao {

    /**
     * Shared by all queries and writes; close() closes it even when the caller passed it in.
     */
    private final Realm realm;

    static {
        LogTags.tag("StockTakeDao");
    }

    public StockTakeDao(Account account) {
        this(RealmProvider.openRealm(account));
    }

    public StockTakeDao(Realm realm) {
        this.realm = realm;
    }

    public void close() {
        if (null != realm) {
            realm.close();
        }
    }

    public Realm getRealm() {
        return realm;
    }

    /**
     * A null uid returns null without querying; otherwise this is the first Receipt whose uuid
     * field equals uid, or null when none matches.
     */
    public Receipt findStockTake(String uid) {
        if (null == uid) {
            return null;
        }

        RealmQuery<Receipt> query = realm.where(Receipt.class);
        query.equalTo("uuid", uid);

        return query.findFirst();
    }

    public SalesOrder findStockTakeItem(String uid) {
        if (null == uid) {
            return null;
        }

        RealmQuery<SalesOrder> query = realm.where(SalesOrder.class);
        query.equalTo("uuid", uid);

        return query.findFirst();
    }

    /**
     * Each non-null or non-empty filter is added after and(), so the filters combine; with all three
     * absent, every Receipt is returned.
     */
    public RealmResults<Receipt> queryStockTakes(Date fromDate, Date toDate, final String query) {
        RealmQuery<Receipt> realmQuery = realm.where(Receipt.class);

        if (null != fromDate) {
            realmQuery.and();
            // Both date bounds are inclusive, so a fromDate equal to toDate matches Receipts dated
            // exactly that instant.
            realmQuery.greaterThanOrEqualTo("date", fromDate);
        }

        if (null != toDate) {
            realmQuery.and();
            realmQuery.lessThanOrEqualTo("date", toDate);
        }

        // TextUtils.isEmpty treats null and empty text alike, so either one skips this filter; any
        // other text must equal note exactly.
        if (!TextUtils.isEmpty(query)) {
            realmQuery.and();
            realmQuery.equalTo("note", query);
        }

        return realmQuery.findAll();
    }

    /**
     * Same filter scheme as queryStockTakes, but the bounds apply to orderDate and the text is
     * matched against outletId.
     */
    public RealmResults<SalesOrder> queryStockTakeItems(Date fromDate, Date toDate, final String query) {
        RealmQuery<SalesOrder> realmQuery = realm.where(SalesOrder.class);

        if (null != fromDate) {
            realmQuery.and();
            realmQuery.greaterThanOrEqualTo("orderDate", fromDate);
        }

        if (null != toDate) {
            realmQuery.and();
            realmQuery.lessThanOrEqualTo("orderDate", toDate);
        }

        if (!TextUtils.isEmpty(query)) {
            realmQuery.and();
            realmQuery.equalTo("outletId", query);
        }

        return realmQuery.findAll();
    }

    public void saveStockTake(final Receipt receipt) {
        // Realm accepts writes only inside a transaction, so insertOrUpdate is wrapped by begin
        // and commit.
        realm.beginTransaction();
        realm.insertOrUpdate(receipt);
        realm.commitTransaction();
    }

    public void saveStockTakeItem(final SalesOrder stockTakeItem) {
        realm.beginTransaction();
        realm.insertOrUpdate(stockTakeItem);
        realm.commitTransaction();
    }

    public void deleteStockTake(String uid) {
        // The lookup runs inside the open transaction, so the found object is changed within the
        // same write.
        realm.beginTransaction();
        Receipt stockTake = findStockTake(uid);
        if (null != stockTake) {
            stockTake.persistWithEntries();
        }
        realm.commitTransaction();
    }

    public void deleteStockTakeItem(String uid) {
        realm.beginTransaction();
        SalesOrder stockTakeItem = findStockTakeItem(uid);
        if (null != stockTakeItem) {
            stockTakeItem.clearLines();
        }
        realm.commitTransaction();
    }
}
