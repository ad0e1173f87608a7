/*
 * Finds and deletes ItemVariant rows in a Realm kept for the repository's lifetime, opened for an
 * account or passed in. Every lookup compares its uniqueId argument with the sku field. close
 * releases the Realm, and deleteMarked must run inside the caller's write transaction.
 */
package app.inventory.model;

import android.util.Log;

import app.cache.session.Account;
import app.common.LogTags;
import com.obtevia.xilnex.module.item.internal.RealmItemProvider;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

public class ItemVariantRepository {
    private final Realm realm;

    public ItemVariantRepository(Account account) {
        this(RealmItemProvider.getRealm(account));
    }

    public ItemVariantRepository(Realm realm) {
        this.realm = realm;
    }

    /**
     * Deletes all ItemVariant rows whose active flag is true, logging the match count before
     * removal.
     */
    public void deleteMarked() {
        RealmQuery<ItemVariant> query = realm.where(ItemVariant.class);
        query.equalTo("active", true);
        RealmResults<ItemVariant> deleted = query.findAll();
        Log.d(LogTags.tag("cleanupWithoutBeginCommitTransaction"), deleted.size() + " item(s) deleted");
        deleted.deleteAllFromRealm();
    }

    public void close() {
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * Both conditions must hold; returns null when no variant has that sku under that item.
     */
    public ItemVariant findByUniqueIdAndItemId(String uniqueId, long itemId) {
        RealmQuery<ItemVariant> query = realm.where(ItemVariant.class);
        query.equalTo("sku", uniqueId);
        query.equalTo("itemId", itemId);
        return query.findFirst();
    }

    public ItemVariant findByUniqueId(String uniqueId) {
        RealmQuery<ItemVariant> query = realm.where(ItemVariant.class);
        query.equalTo("sku", uniqueId);
        return query.findFirst();
    }

    /**
     * Unlike findByUniqueId, returns every variant carrying the sku rather than only the first.
     */
    public List<ItemVariant> findAllByUniqueId(String uniqueId) {
        RealmQuery<ItemVariant> query = realm.where(ItemVariant.class);
        query.equalTo("sku", uniqueId);
        return query.findAll();
    }
}
