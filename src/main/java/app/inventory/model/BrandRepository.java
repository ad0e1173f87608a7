package app.inventory.model;

import android.util.Log;

import app.cache.session.Account;
import app.logging.LogTags;
import com.obtevia.xilnex.module.item.internal.RealmItemProvider;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.l0;

import java.util.List;

/**
 * Repository over Brand records, bound to one Realm.
 */
public class BrandRepository {
    private final Realm realm;

    public BrandRepository(Account account) {
        this(RealmItemProvider.getRealm(account));
    }

    public BrandRepository(Realm realm) {
        this.realm = realm;
    }

    /**
     * Expects the caller to hold a write transaction, as the log tag says.
     */
    public void deleteMarked() {
        RealmQuery<Brand> query = realm.where(Brand.class);
        query.m("deleted", true);
        l0<Brand> deleted = query.x();
        Log.d(LogTags.tag("cleanupWithoutBeginCommitTransaction"), deleted.size() + " item(s) deleted");
        deleted.f();
    }

    public void close() {
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * Both ids must match exactly. A null argument is passed on to the query unchanged.
     */
    public List<Brand> findAllByUniqueIds(String alternateUniqueId, String uniqueId) {
        RealmQuery<Brand> query = realm.where(Brand.class);
        query.p("alternateUniqueId", alternateUniqueId);
        query.p("uniqueId", uniqueId);
        return query.x();
    }

    /**
     * First Brand that matches both ids, or whatever z() yields when nothing matches.
     */
    public Brand findByUniqueIds(String alternateUniqueId, String uniqueId) {
        RealmQuery<Brand> query = realm.where(Brand.class);
        query.p("alternateUniqueId", alternateUniqueId);
        query.p("uniqueId", uniqueId);
        return (Brand) query.z();
    }
}
