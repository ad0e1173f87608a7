/*
 * Wraps one Realm instance to purge soft-deleted ClientGroupPrice rows and to list rows with no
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

public class ClientGroupPriceDao {

    private final Realm realm;

    public ClientGroupPriceDao(final Account account) {
        this(RealmItemProvider.getRealm(account));
    }

    public ClientGroupPriceDao(final Realm realm) {
        this.realm = realm;
    }

    /**
     * Opens no transaction itself, so the caller must already be inside a Realm write transaction
     * or the delete is rejected. The row count is logged before deletion.
     */
    public void deleteFlagged() {
        RealmResults<ClientGroupPrice> items = realm.where(ClientGroupPrice.class)
                .equalTo("deleted", true)
                .findAll();

        Log.d(LogTags.tag("cleanupWithoutBeginCommitTransaction"), items.size() + " item client group price(s) deleted");

        items.deleteAllFromRealm();
    }

    /**
     * Closes the Realm this DAO holds; live results returned by findAll are invalid afterwards.
     */
    public void close() {
        if (realm != null) realm.close();
    }

    // only entries that are not linked from any parent
    public List<ClientGroupPrice> findAll() {
        return realm.where(ClientGroupPrice.class)
                .isEmpty("parents")
                .findAll();
    }
}
