/*
 * Reads and writes Outlet rows in the Realm opened for an account. The caller must call close when
 * done, and results from findByOutletId can only be read while that Realm is open. Saves and
 * purges each run inside one write transaction.
 */
package app.profile.data;

import android.util.Log;

import app.cache.session.Account;
import app.common.LogTags;

import com.obtevia.xilnex.module.profile.internal.RealmHelper;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.RealmList;

public class OutletRepository {

    private Realm realm;

    public OutletRepository(Account account){
        this.realm = RealmHelper.getRealm(account);
    }

    public void saveOutlets(RealmList<Outlet> outlets){
        realm.beginTransaction();
        realm.insertOrUpdate(outlets);
        realm.commitTransaction();
    }

    public void deleteMarkedOutlets() {
        realm.beginTransaction();
        // Query, count and delete all run inside the transaction begun above, because Realm allows
        // deleteAllFromRealm only during a write transaction.
        RealmQuery<Outlet> outletQuery = realm.where(Outlet.class);
        outletQuery.equalTo("deleted", true);
        RealmResults<Outlet> results = outletQuery.findAll();
        Log.d(LogTags.tag("cleanup"), results.size() + "profiles deleted");
        results.deleteAllFromRealm();
        realm.commitTransaction();
    }

    public void close() {
        if(realm != null){
            realm.close();
        }
    }

    public RealmResults<Outlet> findByOutletId(String outId){
        RealmQuery<Outlet> outletRealmQuery = realm.where(Outlet.class);
        // Case.INSENSITIVE makes a lookup for "ab12" match a stored "AB12".
        outletRealmQuery.equalTo("outletId", outId, Case.INSENSITIVE);
        return outletRealmQuery.findAll();
    }
}
