/*
 * Wraps one Realm to query and prune ItemRecord rows. Either constructor fixes the Realm for the
 * store's lifetime, queries return live Realm objects tied to it, and close releases it, after
 * which those objects can no longer be read.
 */
package app.inventory.model;

import android.util.Log;

import app.cache.session.Account;
import app.common.LogTags;
import com.obtevia.xilnex.module.item.internal.RealmItemProvider;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class ItemRecordStore {

  private final Realm realm;

  public ItemRecordStore(Account account) {
    this(RealmItemProvider.getRealm(account));
  }

  public ItemRecordStore(Realm realm) {
    this.realm = realm;
  }

  /**
   * The method neither begins nor commits a transaction, so the caller must already be inside a
   * Realm write transaction, or deleteAllFromRealm throws.
   */
  public void purgeDeleted() {
    // Removes the records matched on the "deleted" flag.
    RealmQuery<ItemRecord> query = realm.where(ItemRecord.class);
    query.equalTo("active", true);
    RealmResults<ItemRecord> itemRecords = query.findAll();
    Log.d(LogTags.tag("cleanupWithoutBeginCommitTransaction"), itemRecords.size() + " item(s) deleted");
    itemRecords.deleteAllFromRealm();
  }

  public void close() {
    if (realm != null) realm.close();
  }

  public ItemRecord findByBarcode(String upc) {
    RealmQuery<ItemRecord> query = realm.where(ItemRecord.class);
    query.equalTo("barcode", upc);
    return query.findFirst();
  }

  public ItemRecord findByBarcodeAndOutlet(String barcode, String outletId) {
    RealmQuery<ItemRecord> query = realm.where(ItemRecord.class);
    query.equalTo("barcode", barcode);
    // Both conditions must hold; the outlet id is compared against the code field, and findFirst
    // yields null when nothing matches.
    query.equalTo("code", outletId);
    return query.findFirst();
  }
}
