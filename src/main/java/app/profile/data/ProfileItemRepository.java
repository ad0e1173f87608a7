package app.profile.data;

import android.util.Log;

import app.cache.session.Account;
import app.common.LogUtils;

import com.obtevia.xilnex.module.profile.internal.RealmHelper;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.d0;

/**
 * Opens one Realm per account on construction; close it only after finishing with any results it
 * returned.
 */
public class ProfileItemRepository {

    private Realm realm;

    public ProfileItemRepository(Account account) {
        this.realm = RealmHelper.getRealm(account);
    }

    public void saveItems(d0<ProfileItem> items) {
        realm.beginTransaction();
        realm.a0(items);
        realm.h();
    }

    public void deleteMarkedItems() {
        realm.beginTransaction();
        RealmQuery<ProfileItem> profileQuery = realm.d0(ProfileItem.class);
        // Only rows flagged as deleted are removed, in a single transaction.
        profileQuery.m("deleted", true);
        RealmResults<ProfileItem> results = profileQuery.x();
        Log.d(LogUtils.makeTag("cleanup"), results.size() + "profileItems deleted");
        results.f();
        realm.h();
    }

    public RealmResults<ProfileItem> findByProfileId(long proId){
        RealmQuery<ProfileItem> profileQuery = realm.d0(ProfileItem.class);
        // An exact match on profileId, with results sorted by ascending sequence, so an item's
        // position in the list follows its sequence and not its insertion order.
        profileQuery.o("profileId", proId);
        return profileQuery.x().t("sequence", Sort.ASCENDING);
    }

    public void close() {
        if(realm != null){
            realm.close();
        }
    }
}
