package app.profile.data;

import android.util.Log;

import app.cache.session.Account;
import app.common.LogUtils;

import com.obtevia.xilnex.module.profile.internal.RealmHelper;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.d0;

/**
 * Opens one Realm per account on construction; close it only after finishing with the results it
 * returned.
 */
public class OutletRepository {

    private Realm realm;

    public OutletRepository(Account account){
        this.realm = RealmHelper.getRealm(account);
    }

    public void saveOutlets(d0<Outlet> outlets){
        realm.beginTransaction();
        realm.a0(outlets);
        realm.h();
    }

    public void deleteMarkedOutlets() {
        realm.beginTransaction();
        RealmQuery<Outlet> outletQuery = realm.d0(Outlet.class);
        outletQuery.m("deleted", true);
        RealmResults<Outlet> results = outletQuery.x();
        // Logs the count of outlet rows removed, though the message text says "profiles".
        Log.d(LogUtils.makeTag("cleanup"), results.size() + "profiles deleted");
        results.f();
        realm.h();
    }

    public void close() {
        if(realm != null){
            realm.close();
        }
    }

    public RealmResults<Outlet> findByOutletId(String outId){
        RealmQuery<Outlet> outletRealmQuery = realm.d0(Outlet.class);
        // Case-insensitive match, so "ab" and "AB" find the same rows; there is no match on
        // whitespace differences.
        outletRealmQuery.q("outletId", outId, Case.INSENSITIVE);
        return outletRealmQuery.x();
    }
}
