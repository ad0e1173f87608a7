package app.inventory.model;

import android.util.Log;

import app.cache.session.Account;
import app.logging.LogTags;
import com.obtevia.xilnex.module.item.internal.RealmItemProvider;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.l0;

import java.util.Date;
import java.util.List;

/**
 * Repository over StockBatch records, bound to one Realm.
 */
public class StockBatchRepository {
    private final Realm realm;

    public StockBatchRepository(Account account) {
        this(RealmItemProvider.getRealm(account));
    }

    public StockBatchRepository(Realm realm) {
        this.realm = realm;
    }

    /**
     * Expects the caller to hold a write transaction, as the log tag says.
     */
    public void deleteMarked() {
        RealmQuery<StockBatch> query = realm.where(StockBatch.class);
        query.m("deleted", true);
        l0<StockBatch> deleted = query.x();
        Log.d(LogTags.tag("cleanupWithoutBeginCommitTransaction"), deleted.size() + " item(s) deleted");
        deleted.f();
    }

    public void close() {
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * itemId is always filtered. A null text or date argument drops that filter, so calling with
     * every optional argument null returns all batches for the item. Text filters ignore case, but
     * the expiry date has to match exactly.
     */
    public List<StockBatch> findBatches(long itemId, String batchNo, Date expiryDate, String outletId, String matrixBarcode, String matrixX, String matrixY, boolean onlyActive) {
        RealmQuery<StockBatch> q = realm.where(StockBatch.class);
        q.o("itemId", itemId);

        // Optional filters, skipped when null
        if (batchNo != null) {
            q.q("batchNo", batchNo, Case.INSENSITIVE);
        }
        if (expiryDate != null) {
            q.r("expiryDate", expiryDate);
        }
        if (outletId != null) {
            q.q("outletId", outletId, Case.INSENSITIVE);
        }
        if (matrixBarcode != null) {
            q.q("matrixBarcode", matrixBarcode, Case.INSENSITIVE);
        }
        if (matrixX != null) {
            q.q("matrixX", matrixX, Case.INSENSITIVE);
        }
        if (matrixY != null) {
            q.q("matrixY", matrixY, Case.INSENSITIVE);
        }
        // When onlyActive is true, batches flagged deleted are excluded. When it is false, they
        // are included.
        if(onlyActive){
            q.m("deleted", false);
        }
        return q.x();
    }


    /**
     * Unlike findBatches, every argument is applied, including nulls, and batchNo and outletId are
     * compared with case sensitivity.
     */
    public StockBatch findBatch(long itemId, String batchNo, Date expiry, String outletId) {
        RealmQuery<StockBatch> q = realm.where(StockBatch.class);
        q.o("itemId", itemId);
        q.p("batchNo", batchNo);
        q.r("expiryDate", expiry);
        q.p("outletId", outletId);
        return (StockBatch) q.z();
    }
}
