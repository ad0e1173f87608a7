/*
 * Wraps one Realm instance to purge soft-deleted ClientPrice rows and to list rows with no
 * parents. The account constructor obtains that Realm from RealmItemProvider. The DAO owns it
 * until close, after which results from findAll can no longer be read.
 */
package app.inventory.model;

import android.util.Log;

import app.cache.session.Account;
import app.common.LogTags;

import com.obtevia.xilnex.module.item.internal.RealmItemProvider;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class ClientPriceDao {

    private final Realm realm;

    public ClientPriceDao(final Account account) {
        this(RealmItemProvider.getRealm(account));
    }

    public ClientPriceDao(final Realm realm) {
        this.realm = realm;
    }

    /**
     * Opens no transaction itself, so the caller must already be inside a Realm write transaction
     * or the delete is rejected. The row count is logged before deletion.
     */
    public void deleteFlagged() {
        RealmResults<ClientPrice> items = realm.where(ClientPrice.class)
                .equalTo("deleted", true)
                .findAll();

        Log.d(LogTags.tag("cleanupWithoutBeginCommitTransaction"), items.size() + " item client price(s) deleted");

        items.deleteAllFromRealm();
    }

    /**
     * Closes the Realm this DAO holds; live results returned by findAll are invalid afterwards.
     */
    public void close() {
        if (realm != null) realm.close();
    }

    // only entries that are not linked from any parent
    public List<ClientPrice> findAll() {
        return realm.where(ClientPrice.class)
                .isEmpty("parents")
                .findAll();
    }
}
