/*
 * Keeps Profile rows in the account's Realm and answers the fragment's lookup of profiles by id
 * and type. Saving upserts a list in one transaction, purging removes rows whose deleted mark is
 * true, and close releases the Realm, after which returned results must not be read.
 */
package app.profile.data;

import android.util.Log;

import app.cache.session.Account;
import app.common.LogTags;

import com.obtevia.xilnex.module.profile.internal.RealmHelper;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.RealmList;

import java.util.List;

public class ProfileRepository {

    private Realm realm;

    public ProfileRepository(Account account) {
        this.realm = RealmHelper.getRealm(account);
    }

    public void saveProfiles(RealmList<Profile> profiles) {
        realm.beginTransaction();
        realm.insertOrUpdate(profiles);
        realm.commitTransaction();
    }

    public void deleteMarkedProfiles() {
        realm.beginTransaction();
        RealmQuery<Profile> profileQuery = realm.where(Profile.class);
        profileQuery.equalTo("deleted", true);
        RealmResults<Profile> results = profileQuery.findAll();
        Log.d(LogTags.tag("cleanup"), results.size() + "profiles deleted");
        results.deleteAllFromRealm();
        realm.commitTransaction();
    }

    public void close() {
        if(realm != null){
            realm.close();
        }
    }

    /**
     * ProfileSelectionFragment calls this only after finding at least one outlet, so the id list
     * it passes is never empty.
     */
    public List<Profile> findProfiles(List<Long> profileIds, String proType){
        RealmQuery<Profile> profileQuery = realm.where(Profile.class);
        profileQuery.equalTo("status", proType); // the document type is stored as status
        // The group makes the or-chain bind only to the id tests: for ids [3, 7] the query reads
        // status == proType AND (id == 3 OR id == 7).
        profileQuery.beginGroup();
        for (int i = 0; i < profileIds.size(); i++) {
            profileQuery.equalTo("id", profileIds.get(i));
            if (i < profileIds.size() - 1) { // no connector after the last id
                profileQuery.or();
            }
        }
        profileQuery.endGroup();
        RealmResults<Profile> results = profileQuery.findAll();
        return results;
    }
}
