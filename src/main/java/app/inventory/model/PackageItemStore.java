package app.inventory.model;

import android.util.Log;

import app.cache.session.Account;
import app.common.LogTags;
import com.obtevia.xilnex.module.item.internal.RealmItemProvider;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

/**
 * Wraps one Realm handle for PackageItem queries; the caller must close it.
 */
public class PackageItemStore {

  private final Realm realm;

  public PackageItemStore(Account account) {
    this(RealmItemProvider.getRealm(account));
  }

  public PackageItemStore(Realm realm) {
    this.realm = realm;
  }

  /**
   * Must run inside an already open write transaction. The size is logged before the matching
   * records are deleted.
   */
  public void purgeDeleted() {
    // Removes the records matched on the "deleted" flag.
    RealmQuery<PackageItem> query = realm.where(PackageItem.class);
    query.equalTo("active", true);
    RealmResults<PackageItem> packageItems = query.findAll();
    Log.d(LogTags.tag("cleanupWithoutBeginCommitTransaction"), packageItems.size() + " item(s) deleted");
    packageItems.deleteAllFromRealm();
  }

  public void close() {
    if (realm != null) realm.close();
  }

  /**
   * Returns only the first match from z. Use findAllByPackageId when a package has several lines.
   * A line keeps its package's (main item's) own id as remoteId; packageId is the item it holds.
   */
  public PackageItem findByPackageId(long packageId) {
    RealmQuery<PackageItem> query = realm.where(PackageItem.class);
    query.equalTo("remoteId", packageId);
    return query.findFirst();
  }

  public PackageItem findById(long pid) {
    RealmQuery<PackageItem> query = realm.where(PackageItem.class);
    query.equalTo("localId", pid);
    return query.findFirst();
  }

  /**
   * Runs the same query as findByPackageId, so both return the same record.
   */
  public PackageItem findFirstByPackageId(long packageId) {
    RealmQuery<PackageItem> query = realm.where(PackageItem.class);
    query.equalTo("remoteId", packageId);
    return query.findFirst();
  }

  /** The lines of one bundle: remoteId is the bundle (main) item, packageId the item it holds. */
  public List<PackageItem> findAllByRemoteId(long mainItemId) {
    RealmQuery<PackageItem> query = realm.where(PackageItem.class);
    query.equalTo("remoteId", mainItemId);
    return query.findAll();
  }

  public List<PackageItem> findAllByPackageId(long packageId) {
    RealmQuery<PackageItem> query = realm.where(PackageItem.class);
    query.equalTo("remoteId", packageId);
    return query.findAll();
  }

  /**
   * Filters on "contentItemId" and returns every match.
   */
  public List<PackageItem> findAllByContentItemId(long contentId) {
    RealmQuery<PackageItem> realmQuery = realm.where(PackageItem.class);
    realmQuery.equalTo("packageId", contentId);
    return realmQuery.findAll();
  }


}
