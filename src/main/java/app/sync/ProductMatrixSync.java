/*
 * Copies product-matrix records from the server into ItemRecord rows in the account's local Realm
 * store, working through the data in pages of up to 1000. start() triggers runSync(), which reads
 * the last cursor saved for the matrix-item table, requests the records after it and upserts them
 * in an asynchronous Realm transaction. Once a page commits, the response's name is saved as the
 * cursor and runSync() runs again; an empty page marks the table done and fires onSuccess.
 * Failures end the chain with onError: a missing account or an HTTP 401 as
 * SessionMissingException, anything else as SyncException.
 */
package app.sync;

import android.os.Looper;
import android.util.Log;

import app.api.apps.SyncApi;
import app.api.apps.dto.NamedList;
import app.api.apps.dto.ProductMatrix;
import app.cache.session.Account;
import app.inventory.model.ItemRecord;
import app.inventory.model.ItemRecordStore;
import app.item.StringIds;
import app.session.Session;

import com.obtevia.xilnex.core.sync.SyncRepository;
import com.obtevia.xilnex.core.sync.SyncScope;
import com.obtevia.xilnex.core.sync.SyncScopeRecord;
import com.obtevia.xilnex.core.sync.SyncTask;
import com.obtevia.xilnex.core.sync.SyncTask.SyncTaskListener;
import com.obtevia.xilnex.core.sync.error.SessionMissingException;
import com.obtevia.xilnex.core.sync.error.SyncException;
import com.obtevia.xilnex.module.item.internal.RealmItemProvider;

import net.rentarex.ApiRequestQueue;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import io.realm.Realm;
import io.realm.RealmList;

public class ProductMatrixSync extends SyncTask {

    /**
     * The API client is protected and assigned at construction, so it can be replaced before
     * start() is called.
     */
    protected SyncApi api = new SyncApi();

    public ProductMatrixSync(SyncScope scope) {
        super(scope);
    }

    /**
     * Each call processes one page; the next call is made from the transaction's OnSuccess, so
     * calls follow one another rather than overlapping.
     */
    private void runSync() {
        final Account account = getTerminal();
        // No terminal account means no Realm to write to, so the sync reports a missing session
        // (if a listener is set) and stops before any request.
        if (account == null) {
            if (getListener() != null) {
                getListener().onError(getScope(), getSessionId(), new SessionMissingException(getScope().getUserSessionId()));
            }
            return;
        }

        final ItemRecordStore store = new ItemRecordStore(account);
        store.close();

        // look up latest sync
        SyncRepository syncRepository = new SyncRepository(account);
        SyncScopeRecord record = syncRepository.findByTable("xilnex.tbl.matrixItem");
        // On first sync the table has no record, so null is passed and the server is asked for
        // data from the start.
        String lastDatePart = record != null ? record.getScopeName() : null;
        syncRepository.close();

        // At most 1000 records per request; this task is passed too, so ApiRequestQueue can cancel
        // the request when cancel() is called.
        api.fetchProductMatrix(account, lastDatePart, 1000,
                new Response.Listener<NamedList<ProductMatrix>>() {
                    @Override
                    public void onResponse(final NamedList<ProductMatrix> response) {

                        Log.d("syncProductMatrix", "onResponse() called before execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));

                        // The conversion and write happen on Realm's background thread, so a large
                        // page does not block the thread that received the response; the outcome
                        // comes back through OnSuccess or OnError.
                        RealmItemProvider.getRealm(account).executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {

                                Log.d("syncProductMatrix", "onResponse() called after execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));

                                RealmList<ItemRecord> items = new RealmList<>();
                                // Built on the transaction's Realm, so the purge below belongs to
                                // the same write as the upsert.
                                ItemRecordStore store = new ItemRecordStore(realm);

                                for (ProductMatrix matrixItem : response.getItems()) {
                                    // Every ItemRecord is a new unmanaged object keyed by the
                                    // matrix record id copied into setLocalId; insertOrUpdate uses
                                    // that key to replace any existing row.
                                    ItemRecord itemRecord = new ItemRecord();
                                    itemRecord.setLocalId(matrixItem.getId());
                                    itemRecord.setRemoteId(matrixItem.getItemId());
                                    itemRecord.setName(matrixItem.getBarcode());
                                    itemRecord.setCode(matrixItem.getOutletId());
                                    itemRecord.setBarcode(matrixItem.getInstoreOutlet());
                                    itemRecord.setDescription(matrixItem.getMatrixX());
                                    itemRecord.setImageUrl(matrixItem.getMatrixY());
                                    itemRecord.setPrice(matrixItem.getQuantity());
                                    itemRecord.setCost(matrixItem.getCost());
                                    itemRecord.setTax(matrixItem.getSuggestedPrice());
                                    itemRecord.setWeight(matrixItem.getSalesPrice());
                                    itemRecord.setWidth(matrixItem.getEmployeePrice());
                                    itemRecord.setHeight(matrixItem.getWholesalesPrice());
                                    itemRecord.setDepth(matrixItem.getCustomPrice());
                                    itemRecord.setLength(matrixItem.getWebPrice());
                                    itemRecord.setVolume(matrixItem.getWebDealerPrice());
                                    // The active flag is taken from isDeleted() as it stands, and
                                    // the purge after the upsert acts on rows in their stored
                                    // state.
                                    itemRecord.setActive(matrixItem.isDeleted());

                                    items.add(itemRecord);
                                }
                                // Overwrites rows already stored from earlier pages and inserts
                                // new ids, so pages that overlap leave one row per id.
                                realm.insertOrUpdate(items);
                                // The purge runs after the upsert inside the same transaction, so
                                // the rows this page just wrote are part of the purge pass and the
                                // whole page commits or rolls back as one unit.
                                store.purgeDeleted();
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {

                                Log.d("syncProductMatrix", "OnSuccess() called before execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));

                                // The end of the data is found only by an empty reply. For
                                // example, with 2500 records pending, pages of 1000, 1000 and 500
                                // each lead to another request, and the fourth reply with 0 items
                                // sets done.
                                boolean done = response.getItems().size() == 0;
                                SyncRepository syncRepository = new SyncRepository(account);
                                // The cursor moves forward only after the page is safely
                                // committed; if the transaction fails, this line is never reached
                                // and the old cursor stays.
                                syncRepository.saveRecord(getScope().getScopeId(), "xilnex.tbl.matrixItem", response.getName(), done);
                                syncRepository.close();

                                if (done) {
                                    if (getListener() != null) {
                                        getListener().onSuccess(getScope(), getSessionId());
                                    }
                                } else if (getListener() != null) {
                                    // The next page is fetched only if a listener is still
                                    // attached; otherwise the chain quietly stops after saving the
                                    // cursor.
                                    runSync();
                                }
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {
                                if (getListener() != null) {
                                    // Realm has rolled back the failed write, so the stored cursor
                                    // still points at this page and a later sync will fetch it
                                    // again.
                                    getListener().onError(getScope(), getSessionId(), new SyncException(error));
                                }
                            }
                        });
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getListener() == null) {
                            return;
                        }

                        // An HTTP 401 means the session was rejected, so it is reported as a
                        // missing session so the listener can handle it differently.
                        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                            getListener().onError(getScope(), getSessionId(), new SessionMissingException(getScope().getUserSessionId()));
                            return;
                        }

                        // Timeouts, connection errors and any other HTTP status all end up as
                        // SyncException.
                        getListener().onError(getScope(), getSessionId(), new SyncException(error));
                    }
                }, this, Session.isTestMode());
    }

    @Override
    public void cancel() {
        super.cancel();
        // Removes any request this task has pending, so no response can arrive and start another
        // page after cancellation.
        ApiRequestQueue.getInstance().cancelAll(this);
    }

    @Override
    public void start(final String sessionId, final SyncTaskListener listener) {
        // The base class must record the session id and listener before runSync() reads them
        // through getSessionId() and getListener().
        super.start(sessionId, listener);
        runSync();
    }

    @Override
    public String getName() {
        return Session.getContext().getString(StringIds.sync_description_matrixItem);
    }
}
