/*
 * Holds a Realm for TaxCode rows, opened for an account through RealmItemProvider or passed in,
 * and offers only deletion of flagged rows and close.
 */
package app.inventory.model;

import android.util.Log;

import app.cache.session.Account;
import app.common.LogTags;
import com.obtevia.xilnex.module.item.internal.RealmItemProvider;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class TaxCodeRepository {
    private final Realm realm;

    public TaxCodeRepository(Account account) {
        this(RealmItemProvider.getRealm(account));
    }

    public TaxCodeRepository(Realm realm) {
        this.realm = realm;
    }

    /**
     * Deletes every TaxCode with active set to true, logging the match count first; the caller
     * must have a write transaction open.
     */
    public void deleteMarked() {
        RealmQuery<TaxCode> query = realm.where(TaxCode.class);
        query.equalTo("active", true);
        RealmResults<TaxCode> deleted = query.findAll();
        Log.d(LogTags.tag("cleanupWithoutBeginCommitTransaction"), deleted.size() + " tax code(s) deleted");
        deleted.deleteAllFromRealm();
    }

    public void close() {
        if (realm != null) {
            realm.close();
        }
    }
}
