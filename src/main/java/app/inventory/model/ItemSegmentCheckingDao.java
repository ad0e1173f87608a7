/*
 * Manages ItemSegmentChecking rows in the Realm supplied by RealmItemSegmentCheckingProvider.
 * clearSegments wipes the table, saveAll upserts a batch and findAll reads every row back. Unlike
 * the other DAOs, the writing methods begin and commit their own transactions. They therefore must
 * not be called while a write transaction is already open on the same Realm.
 */
package app.inventory.model;

import app.cache.session.Account;
import app.common.LogTags;

import com.obtevia.xilnex.module.item.internal.RealmItemSegmentCheckingProvider;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.RealmList;

public class ItemSegmentCheckingDao {

    private final Realm realm;

    static {
        LogTags.tag("ItemSegmentCheckingDao");
    }

    public ItemSegmentCheckingDao(final Account account) {
        this(RealmItemSegmentCheckingProvider.getRealm(account));
    }

    public ItemSegmentCheckingDao(final Realm realm) {
        this.realm = realm;
    }

    /**
     * Deletes every ItemSegmentChecking row as a single transaction.
     */
    public void clearSegments() {
        realm.beginTransaction();
        realm.delete(ItemSegmentChecking.class);
        realm.commitTransaction();
    }

    public void close() {
        // The isClosed check turns a second close call into a no-op.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    public RealmResults<ItemSegmentChecking> findAll() {
        return realm.where(ItemSegmentChecking.class).findAll();
    }

    /**
     * insertOrUpdate matches rows on code, overwriting existing codes and adding new ones, all
     * committed together.
     */
    public void saveAll(RealmList<ItemSegmentChecking> collection) {
        realm.beginTransaction();
        realm.insertOrUpdate(collection);
        realm.commitTransaction();
    }
}
