/*
 * Wraps one Realm to prune ReviewRecord rows and to find rows by the state of their parents
 * collection. Results are live and tied to the Realm that close releases.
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

public class ReviewStore {
  private final Realm realm;

  public ReviewStore(Account account) {
    this(RealmItemProvider.getRealm(account));
  }

  public ReviewStore(Realm realm) {
    this.realm = realm;
  }

  /**
   * The caller must hold an open write transaction, since deleteAllFromRealm needs one and none is
   * started here; every row with active true is removed.
   */
  public void purgeDeleted() {
    // Removes the records matched on the "deleted" flag.
    RealmQuery<ReviewRecord> query = realm.where(ReviewRecord.class);
    query.equalTo("active", true);
    RealmResults<ReviewRecord> reviewRecords = query.findAll();
    Log.d(LogTags.tag("cleanupWithoutBeginCommitTransaction"), reviewRecords.size() + " item(s) deleted");
    reviewRecords.deleteAllFromRealm();
  }

  public void close() {
    if (realm != null) realm.close();
  }

  public List<ReviewRecord> findAllWithParents() {
    RealmQuery<ReviewRecord> realmQuery = realm.where(ReviewRecord.class);
    // Matches rows whose parents collection is empty.
    realmQuery.isEmpty("parents");
    return realmQuery.findAll();
  }
}
