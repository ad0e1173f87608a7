/*
 * Wraps one Realm instance from RealmItemProvider to query and purge LocationPrice rows. Lookups
 * go by itemId and outletId, findAll lists rows with no parents, and deleteFlagged removes rows
 * marked deleted. The DAO owns the Realm until close, after which returned live results can no
 * longer be read.
 */
package app.inventory.model;

import android.util.Log;

import app.cache.session.Account;
import app.common.LogTags;

import com.obtevia.xilnex.module.item.internal.RealmItemProvider;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class LocationPriceDao {

    private final Realm realm;

    public LocationPriceDao(final Account account) {
        this(RealmItemProvider.getRealm(account));
    }

    public LocationPriceDao(final Realm realm) {
        this.realm = realm;
    }

    /**
     * Opens no transaction itself, so it must run inside a write transaction the caller already
     * began. The count is logged before the rows are removed.
     */
    public void deleteFlagged() {
        RealmResults<LocationPrice> items = realm.where(LocationPrice.class)
                .equalTo("deleted", true)
                .findAll();

        Log.d(LogTags.tag("cleanup"), items.size() + " item location price(s) deleted");

        items.deleteAllFromRealm();
    }

    /**
     * Closes the Realm this DAO holds; objects and results obtained from it are invalid
     * afterwards.
     */
    public void close() {
        if (realm != null) realm.close();
    }

    /**
     * Both equality filters must hold. The method returns the first matching row, or null when the
     * item has no row for that outlet.
     */
    public LocationPrice findByItemAndOutlet(long itemId, String outletId) {
        return realm.where(LocationPrice.class)
                .equalTo("itemId", itemId)
                .equalTo("outletId", outletId)
                .findFirst();
    }

    // only entries that are not linked from any parent
    public List<LocationPrice> findAll() {
        return realm.where(LocationPrice.class)
                .isEmpty("parents")
                .findAll();
    }

    /**
     * Runs exactly the same query as findByItemAndOutlet under another name.
     */
    public LocationPrice findByItem(long itemId, String outletId) {
        return findByItemAndOutlet(itemId, outletId);
    }
}
