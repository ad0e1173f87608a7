package app.inventory.model;

import android.text.TextUtils;
import android.util.Log;

import app.cache.session.Account;
import app.logging.LogTags;
import com.obtevia.xilnex.module.item.internal.RealmItemProvider;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.Sort;
import io.realm.l0;

import java.util.List;

/**
 * Repository over ItemSummary records. Every query runs on the Realm passed in or obtained for the
 * account.
 */
public class StockRepository {
    private final io.realm.Realm realm;

    /**
     * Takes the Realm from RealmItemProvider for this account. Callers must call close() when they
     * are done.
     */
    public StockRepository(Account account) {
        this(RealmItemProvider.getRealm(account));
    }

    public StockRepository(Realm realm) {
        this.realm = realm;
    }

    /**
     * The log tag says this runs without opening a transaction itself. The caller has to supply
     * the surrounding write transaction.
     */
    public void deleteMarked() {
        RealmQuery<ItemSummary> query = realm.where(ItemSummary.class);
        query.m("deleted", true);
        l0<ItemSummary> deleted = query.x();
        Log.d(LogTags.tag("cleanupWithoutBeginCommitTransaction"), deleted.size() + " stock(s) deleted");
        deleted.f();
    }

    /**
     * Guards against a null realm, which the Realm constructor accepts without checking.
     */
    public void close() {
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * outletId must not be null, because replace() is called on it. When it is blank or only
     * spaces, the query matches rows whose outletId is given to F rather than a single outlet.
     */
    public l0<ItemSummary> queryFiltered(String outletId, boolean activeOnly, boolean includeNoOutlet, boolean showNonZero, boolean uniqueByItemAndOutlet, boolean asyncResult) {
        RealmQuery<ItemSummary> q = realm.where(ItemSummary.class);
        if (uniqueByItemAndOutlet) {
            q.j("itemId", "outletId");
        }
        if (activeOnly) {
            q.m("isActive", true);
            q.m("parents.disable", false);
        }
        // The three quantity conditions are grouped, so the other filters apply to the group as a
        // whole and not just to its last term.
        if (showNonZero) {
            q.b();
            q.L("availableQuantity", 0.0D);
            q.O();
            q.L("onHandQuantity", 0.0D);
            q.O();
            q.L("restrictedQuantity", 0.0D);
            q.k();
        }
        // " " counts as blank here, but a tab does not, since only spaces are removed.
        if (TextUtils.isEmpty(outletId.replace(" ", ""))) {
            q.F("outletId");
            q.Q("outletId", Sort.DESCENDING);
            return asyncResult ? q.y() : q.x();
        }
        // The outlet match, and optionally the no-outlet alternative, sit in their own group. That
        // keeps the itemId and active filters applied to both alternatives.
        q.b();
        q.p("outletId", outletId);
        if (includeNoOutlet) {
            q.O();
            q.F("outletId");
        }
        q.k();
        q.Q("outletId", Sort.DESCENDING);
        return asyncResult ? q.y() : q.x();
    }

    /**
     * Same branching as queryFiltered, except that a null outletId takes its own branch instead of
     * failing.
     */
    public l0<ItemSummary> queryByItemAndOutlet(long itemId, String outletId, boolean includeNoOutlet, boolean activeOnly) {
        RealmQuery<ItemSummary> q = realm.where(ItemSummary.class);
        q.o("itemId", itemId);
        if (activeOnly) {
            q.m("isActive", true);
            q.m("parents.disable", false);
        }
        // null outletId: rows are matched with H on outletId, plus the F rows when includeNoOutlet
        // is true.
        if (outletId == null) {
            q.b();
            q.H("outletId");
            if (includeNoOutlet) {
                q.O();
                q.F("outletId");
            }
            q.k();
            q.Q("outletId", Sort.DESCENDING);
            return q.x();
        }
        if (TextUtils.isEmpty(outletId.replace(" ", ""))) {
            q.F("outletId");
            q.Q("outletId", Sort.DESCENDING);
            return q.x();
        }
        q.b();
        q.p("outletId", outletId);
        if (includeNoOutlet) {
            q.O();
            q.F("outletId");
        }
        q.k();
        q.Q("outletId", Sort.DESCENDING);
        return q.x();
    }

    /**
     * Single-row form of queryByItemAndOutlet. It runs the same filters and the same descending
     * outletId sort, then takes the first match.
     */
    public ItemSummary findByItemAndOutlet(long itemId, String outletId, boolean includeNoOutlet, boolean activeOnly) {
        RealmQuery<ItemSummary> q = realm.where(ItemSummary.class);
        q.o("itemId", itemId);
        if (activeOnly) {
            q.m("isActive", true);
            q.m("parents.disable", false);
        }
        if (outletId == null) {
            q.b();
            q.H("outletId");
            if (includeNoOutlet) {
                q.O();
                q.F("outletId");
            }
            q.k();
            q.Q("outletId", Sort.DESCENDING);
            return (ItemSummary) q.z();
        }
        if (TextUtils.isEmpty(outletId.replace(" ", ""))) {
            q.F("outletId");
            q.Q("outletId", Sort.DESCENDING);
            return (ItemSummary) q.z();
        }
        q.b();
        q.p("outletId", outletId);
        if (includeNoOutlet) {
            q.O();
            q.F("outletId");
        }
        q.k();
        q.Q("outletId", Sort.DESCENDING);
        return (ItemSummary) q.z();
    }

    public List<ItemSummary> findWithParents() {
        RealmQuery<ItemSummary> q = realm.where(ItemSummary.class);
        q.F("parents");
        return q.x();
    }

    /**
     * Returns an empty, unmanaged list when no ItemSummary has this id, so callers never receive
     * null.
     */
    public RealmList<StockBalance> findBalances(long itemId) {
        RealmQuery<ItemSummary> q = realm.where(ItemSummary.class);
        q.o("id", itemId);
        ItemSummary item = (ItemSummary) q.z();
        return item != null ? item.ensureLots() : new RealmList<>();
    }
}
