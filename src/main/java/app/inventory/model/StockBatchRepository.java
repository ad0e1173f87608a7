/*
 * Finds and deletes StockBatch rows in a Realm kept for the repository's lifetime, opened for an
 * account or passed in. findBatches builds its filter from whichever arguments are non-null, while
 * findBatch always applies all four keys. close releases the Realm, and deleteMarked must run
 * inside a write transaction the caller opens.
 */
package app.inventory.model;

import android.util.Log;

import app.cache.session.Account;
import app.common.LogTags;
import com.obtevia.xilnex.module.item.internal.RealmItemProvider;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Date;
import java.util.List;

public class StockBatchRepository {
    private final Realm realm;

    public StockBatchRepository(Account account) {
        this(RealmItemProvider.getRealm(account));
    }

    public StockBatchRepository(Realm realm) {
        this.realm = realm;
    }

    /**
     * Deletes every batch flagged deleted, logging the matched count before removal.
     */
    public void deleteMarked() {
        RealmQuery<StockBatch> query = realm.where(StockBatch.class);
        query.equalTo("deleted", true);
        RealmResults<StockBatch> deleted = query.findAll();
        Log.d(LogTags.tag("cleanupWithoutBeginCommitTransaction"), deleted.size() + " item(s) deleted");
        deleted.deleteAllFromRealm();
    }

    public void close() {
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * Conditions are ANDed onto itemId. For example, findBatches(5, "b1", null, null, null, null,
     * null, true) returns batches of item 5 whose batchNo equals B1 in any case and whose deleted
     * flag is false.
     */
    public List<StockBatch> findBatches(long itemId, String batchNo, Date expiryDate, String outletId, String matrixBarcode, String matrixX, String matrixY, boolean onlyActive) {
        RealmQuery<StockBatch> q = realm.where(StockBatch.class);
        q.equalTo("itemId", itemId);

        // Optional filters, skipped when null
        if (batchNo != null) {
            q.equalTo("batchNo", batchNo, Case.INSENSITIVE);
        }
        if (expiryDate != null) {
            q.equalTo("expiryDate", expiryDate);
        }
        if (outletId != null) {
            q.equalTo("outletId", outletId, Case.INSENSITIVE);
        }
        if (matrixBarcode != null) {
            q.equalTo("matrixBarcode", matrixBarcode, Case.INSENSITIVE);
        }
        if (matrixX != null) {
            q.equalTo("matrixX", matrixX, Case.INSENSITIVE);
        }
        if (matrixY != null) {
            q.equalTo("matrixY", matrixY, Case.INSENSITIVE);
        }
        if(onlyActive){
            q.equalTo("deleted", false);
        }
        return q.findAll();
    }


    /**
     * Applies all four conditions with case-sensitive string matching, unlike findBatches, and
     * returns the first match or null.
     */
    public StockBatch findBatch(long itemId, String batchNo, Date expiry, String outletId) {
        RealmQuery<StockBatch> q = realm.where(StockBatch.class);
        q.equalTo("itemId", itemId);
        q.equalTo("batchNo", batchNo);
        q.equalTo("expiryDate", expiry);
        q.equalTo("outletId", outletId);
        return q.findFirst();
    }
}
