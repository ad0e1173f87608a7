/*
 * Looks up and deletes BarcodeEntry rows in a Realm kept for the repository's lifetime, opened for
 * an account or passed in. close releases it, and deleteMarked needs a write transaction open
 * around it.
 */
package app.inventory.model;

import android.text.TextUtils;
import android.util.Log;

import app.cache.session.Account;
import app.common.LogTags;
import com.obtevia.xilnex.module.item.internal.RealmItemProvider;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class ItemRepository {
    private final Realm realm;

    public ItemRepository(Account account) {
        this(RealmItemProvider.getRealm(account));
    }

    public ItemRepository(Realm realm) {
        this.realm = realm;
    }

    /**
     * Deletes every BarcodeEntry with active set to true, logging the matched count first.
     */
    public void deleteMarked() {
        RealmQuery<BarcodeEntry> query = realm.where(BarcodeEntry.class);
        query.equalTo("active", true);
        RealmResults<BarcodeEntry> deleted = query.findAll();
        Log.d(LogTags.tag("cleanupWithoutBeginCommitTransaction"), deleted.size() + " item(s) deleted");
        deleted.deleteAllFromRealm();
    }

    public void close() {
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * Null, empty or whitespace-only input such as "  " returns a new empty ArrayList without
     * querying. Other input matches barcode case-insensitively, so "abc1" finds "ABC1".
     */
    public List<BarcodeEntry> findByBarcode(String barcode) {
        if (TextUtils.isEmpty(barcode) || barcode.trim().isEmpty()) {
            return new ArrayList<>();
        }
        RealmQuery<BarcodeEntry> query = realm.where(BarcodeEntry.class);
        query.equalTo("barcode", barcode, Case.INSENSITIVE);
        return query.findAll();
    }
}
