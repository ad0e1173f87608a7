/*
 * Queries ItemSummary rows in a Realm kept for the repository's lifetime and reaches StockBalance
 * lists through them. The outlet queries share one pattern: optional active filters, then a name
 * filter picked by whether the outlet is null, blank or a value, then a descending sort on name.
 * close releases the Realm, and deleteMarked must run inside the caller's write transaction.
 */
package app.inventory.model;

import android.text.TextUtils;
import android.util.Log;

import app.cache.session.Account;
import app.common.LogTags;
import com.obtevia.xilnex.module.item.internal.RealmItemProvider;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.Sort;
import io.realm.RealmResults;

import java.util.List;

public class StockRepository {
    private final io.realm.Realm realm;

    public StockRepository(Account account) {
        this(RealmItemProvider.getRealm(account));
    }

    public StockRepository(Realm realm) {
        this.realm = realm;
    }

    /**
     * Deletes every ItemSummary whose active flag is true, logging the matched count first.
     */
    public void deleteMarked() {
        RealmQuery<ItemSummary> query = realm.where(ItemSummary.class);
        query.equalTo("active", true);
        RealmResults<ItemSummary> deleted = query.findAll();
        Log.d(LogTags.tag("cleanupWithoutBeginCommitTransaction"), deleted.size() + " stock(s) deleted");
        deleted.deleteAllFromRealm();
    }

    public void close() {
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * outletId must not be null, because replace is called on it. Only spaces are stripped, so "
     * " counts as blank but a tab does not. A blank outlet keeps only rows with an empty name and
     * ignores includeNoOutlet. Otherwise rows whose name equals outletId are kept, plus empty
     * names when includeNoOutlet is set.
     */
    public RealmResults<ItemSummary> queryFiltered(String outletId, boolean activeOnly, boolean includeNoOutlet, boolean showNonZero, boolean uniqueByItemAndOutlet, boolean asyncResult) {
        RealmQuery<ItemSummary> q = realm.where(ItemSummary.class);
        if (uniqueByItemAndOutlet) {
            q.distinct("outletId", "name");
        }
        if (activeOnly) {
            q.equalTo("reviewNeeded", true);
            q.equalTo("linkedItems.disable", false);
        }
        // Keeps a row when any of averageCost, onHandQuantity or restrictedQuantity is non-zero;
        // the group stops these ORs from binding to the other conditions.
        if (showNonZero) {
            q.beginGroup();
            q.notEqualTo("averageCost", 0.0D);
            q.or();
            q.notEqualTo("onHandQuantity", 0.0D);
            q.or();
            q.notEqualTo("restrictedQuantity", 0.0D);
            q.endGroup();
        }
        if (TextUtils.isEmpty(outletId.replace(" ", ""))) {
            q.isEmpty("name");
            q.sort("name", Sort.DESCENDING);
            // asyncResult picks findAllAsync, whose results load in the background and stay empty
            // until loaded, over findAll.
            return asyncResult ? q.findAllAsync() : q.findAll();
        }
        q.beginGroup();
        q.equalTo("name", outletId);
        if (includeNoOutlet) {
            q.or();
            q.isEmpty("name");
        }
        q.endGroup();
        q.sort("name", Sort.DESCENDING);
        return asyncResult ? q.findAllAsync() : q.findAll();
    }

    /**
     * The itemId argument is compared with the outletId field. A null outletId keeps rows whose
     * name is null, plus empty names when includeNoOutlet is set; a blank one keeps only empty
     * names.
     */
    public RealmResults<ItemSummary> queryByItemAndOutlet(long itemId, String outletId, boolean includeNoOutlet, boolean activeOnly) {
        RealmQuery<ItemSummary> q = realm.where(ItemSummary.class);
        q.equalTo("outletId", itemId);
        if (activeOnly) {
            q.equalTo("reviewNeeded", true);
            q.equalTo("linkedItems.disable", false);
        }
        if (outletId == null) {
            q.beginGroup();
            q.isNull("name");
            if (includeNoOutlet) {
                q.or();
                q.isEmpty("name");
            }
            q.endGroup();
            q.sort("name", Sort.DESCENDING);
            return q.findAll();
        }
        if (TextUtils.isEmpty(outletId.replace(" ", ""))) {
            q.isEmpty("name");
            q.sort("name", Sort.DESCENDING);
            return q.findAll();
        }
        q.beginGroup();
        q.equalTo("name", outletId);
        if (includeNoOutlet) {
            q.or();
            q.isEmpty("name");
        }
        q.endGroup();
        q.sort("name", Sort.DESCENDING);
        return q.findAll();
    }

    /**
     * Same filters as queryByItemAndOutlet but returns the first row or null. With outlet "A" and
     * includeNoOutlet set, a row named "A" sorts above one with an empty name under the descending
     * sort, so it is the one returned.
     */
    public ItemSummary findByItemAndOutlet(long itemId, String outletId, boolean includeNoOutlet, boolean activeOnly) {
        RealmQuery<ItemSummary> q = realm.where(ItemSummary.class);
        q.equalTo("outletId", itemId);
        if (activeOnly) {
            q.equalTo("reviewNeeded", true);
            q.equalTo("linkedItems.disable", false);
        }
        if (outletId == null) {
            q.beginGroup();
            q.isNull("name");
            if (includeNoOutlet) {
                q.or();
                q.isEmpty("name");
            }
            q.endGroup();
            q.sort("name", Sort.DESCENDING);
            return q.findFirst();
        }
        if (TextUtils.isEmpty(outletId.replace(" ", ""))) {
            q.isEmpty("name");
            q.sort("name", Sort.DESCENDING);
            return q.findFirst();
        }
        q.beginGroup();
        q.equalTo("name", outletId);
        if (includeNoOutlet) {
            q.or();
            q.isEmpty("name");
        }
        q.endGroup();
        q.sort("name", Sort.DESCENDING);
        return q.findFirst();
    }

    /**
     * Returns every ItemSummary whose linkedItems list is empty.
     */
    public List<ItemSummary> findWithParents() {
        RealmQuery<ItemSummary> q = realm.where(ItemSummary.class);
        q.isEmpty("linkedItems");
        return q.findAll();
    }

    /**
     * Uses the first summary with this itemId and returns its ensureLots() result. When none
     * exists, it returns a new unmanaged empty RealmList instead of null.
     */
    public RealmList<StockBalance> findBalances(long itemId) {
        RealmQuery<ItemSummary> q = realm.where(ItemSummary.class);
        q.equalTo("itemId", itemId);
        ItemSummary item = q.findFirst();
        return item != null ? item.ensureLots() : new RealmList<>();
    }
}
