/*
 * Stores and queries ProfileItem rows in the account's Realm. saveItems upserts a list,
 * deleteMarkedItems removes rows flagged deleted, and findByProfileId returns one profile's items
 * ordered by sequence. The Realm stays open until close, and returned results can only be read
 * while it is open.
 */
package app.profile.data;

import android.util.Log;

import app.cache.session.Account;
import app.common.LogTags;

import com.obtevia.xilnex.module.profile.internal.RealmHelper;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.RealmList;

public class ProfileItemRepository {

    private Realm realm;

    public ProfileItemRepository(Account account) {
        this.realm = RealmHelper.getRealm(account);
    }

    public void saveItems(RealmList<ProfileItem> items) {
        realm.beginTransaction();
        realm.insertOrUpdate(items);
        realm.commitTransaction();
    }

    public void deleteMarkedItems() {
        realm.beginTransaction();
        // Query, count and delete all happen inside the open transaction, which Realm requires for
        // deleteAllFromRealm.
        RealmQuery<ProfileItem> profileQuery = realm.where(ProfileItem.class);
        profileQuery.equalTo("deleted", true);
        RealmResults<ProfileItem> results = profileQuery.findAll();
        Log.d(LogTags.tag("cleanup"), results.size() + "profileItems deleted");
        results.deleteAllFromRealm();
        realm.commitTransaction();
    }

    public RealmResults<ProfileItem> findByProfileId(long proId){
        RealmQuery<ProfileItem> profileQuery = realm.where(ProfileItem.class);
        profileQuery.equalTo("profileId", proId);
        // sort returns a new ordered RealmResults rather than reordering the results that findAll
        // returned.
        return profileQuery.findAll().sort("sequence", Sort.ASCENDING);
    }

    public void close() {
        if(realm != null){
            realm.close();
        }
    }
}
