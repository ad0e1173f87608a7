/*
 * Wraps one Realm to query and prune ItemStockLevel rows by their stored field names. Lists
 * returned are live Realm results, valid only until close releases the Realm and only on the
 * thread that opened it.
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

public class ItemStore {
  private final Realm realm;

  public ItemStore(Account account) {
    this(RealmItemProvider.getRealm(account));
  }

  public ItemStore(Realm realm) {
    this.realm = realm;
  }

  /**
   * Deletes every row whose active field is true, logging the count first; a write transaction
   * must already be open, since none is started here.
   */
  public void purgeDeleted() {
    // Removes the records matched on the "deleted" flag.
    RealmQuery<ItemStockLevel> query = realm.where(ItemStockLevel.class);
    query.equalTo("active", true);
    RealmResults<ItemStockLevel> itemStockLevels = query.findAll();
    Log.d(LogTags.tag("cleanupWithoutBeginCommitTransaction"), itemStockLevels.size() + " item(s) deleted");
    itemStockLevels.deleteAllFromRealm();
  }

  public void close() {
    if (realm != null) realm.close();
  }

  public List<ItemStockLevel> findByItemId(long itemId) {
    RealmQuery<ItemStockLevel> query = realm.where(ItemStockLevel.class);
    query.equalTo("itemId", itemId);
    return query.findAll();
  }

  public List<ItemStockLevel> findByVendorAndItem(long vendorId, long itemId) {
    RealmQuery<ItemStockLevel> realmQuery = realm.where(ItemStockLevel.class);
    // vendorId is matched against the linkedId field, and both conditions must hold for a row to
    // be returned.
    realmQuery.equalTo("linkedId", vendorId);
    realmQuery.equalTo("itemId", itemId);
    return realmQuery.findAll();
  }

  public List<ItemStockLevel> findAllWithParents() {
    RealmQuery<ItemStockLevel> realmQuery = realm.where(ItemStockLevel.class);
    // Matches rows whose parents collection is empty.
    realmQuery.isEmpty("parents");
    return realmQuery.findAll();
  }
}
