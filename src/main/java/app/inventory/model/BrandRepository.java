/*
 * Queries and deletes Brand rows in one Realm, passed in directly or opened for an account through
 * RealmItemProvider. The Realm is kept for the repository's lifetime and close releases it.
 * deleteMarked must run inside a write transaction the caller has opened.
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

public class BrandRepository {
    private final Realm realm;

    public BrandRepository(Account account) {
        this(RealmItemProvider.getRealm(account));
    }

    public BrandRepository(Realm realm) {
        this.realm = realm;
    }

    /**
     * Removes every Brand whose active flag is true. The count is logged before deleteAllFromRealm
     * so it reflects the rows about to go.
     */
    public void deleteMarked() {
        RealmQuery<Brand> query = realm.where(Brand.class);
        query.equalTo("active", true);
        RealmResults<Brand> deleted = query.findAll();
        Log.d(LogTags.tag("cleanupWithoutBeginCommitTransaction"), deleted.size() + " item(s) deleted");
        deleted.deleteAllFromRealm();
    }

    public void close() {
        if (realm != null) {
            realm.close();
        }
    }

    public List<Brand> findAllByUniqueIds(String alternateUniqueId, String uniqueId) {
        RealmQuery<Brand> query = realm.where(Brand.class);
        query.equalTo("name", alternateUniqueId);
        query.equalTo("code", uniqueId);
        return query.findAll();
    }

    /**
     * First Brand that matches both ids, or whatever findFirst() yields when nothing matches.
     */
    public Brand findByUniqueIds(String alternateUniqueId, String uniqueId) {
        RealmQuery<Brand> query = realm.where(Brand.class);
        // alternateUniqueId is compared with name and uniqueId with code; both must match,
        // case-sensitively.
        query.equalTo("name", alternateUniqueId);
        query.equalTo("code", uniqueId);
        return query.findFirst();
    }
}
