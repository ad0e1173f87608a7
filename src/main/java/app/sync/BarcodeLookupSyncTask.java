/*
 * Pulls barcode lookup entries from the server in pages of up to 1000 and stores each page as
 * BarcodeEntry records in the account's Realm. Each round reads the scope record saved for this
 * table, passes its scope name to the fetch, and writes the page in a background transaction.
 * After the write, it saves the name returned with the page together with a done flag. An empty
 * page finishes with a success report; otherwise runSync() repeats. Network failures, HTTP 401
 * replies and transaction errors are each sent to the listener as error reports.
 */
package app.sync;

import android.os.Looper;
import android.util.Log;

import app.api.apps.SyncApi;
import app.api.apps.dto.BarcodeItem;
import app.api.apps.dto.NamedList;
import app.item.StringIds;
import app.inventory.model.BarcodeEntry;
import app.inventory.model.ItemRepository;
import app.session.Session;
import app.cache.session.Account;
import net.rentarex.ApiRequestQueue;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtevia.xilnex.core.sync.SyncRepository;
import com.obtevia.xilnex.core.sync.SyncScope;
import com.obtevia.xilnex.core.sync.SyncScopeRecord;
import com.obtevia.xilnex.core.sync.SyncTask;
import com.obtevia.xilnex.core.sync.error.SessionMissingException;
import com.obtevia.xilnex.core.sync.error.SyncException;
import com.obtevia.xilnex.module.item.internal.RealmItemProvider;

import io.realm.Realm;
import io.realm.RealmList;

import java.net.HttpURLConnection;

public class BarcodeLookupSyncTask extends SyncTask {

    protected SyncApi api = new SyncApi();

    public BarcodeLookupSyncTask(SyncScope scope) {
        super(scope);
    }

    /**
     * One fetch-and-store round, started by start() and repeated from onSuccess while pages keep
     * arriving non-empty.
     */
    private void runSync() {
        final Account account = getTerminal();
        // With no account the round ends before any request and reports a missing session.
        if (null == account) {
            if (null != getListener()) {
                getListener().onError(getScope(),
                        getSessionId(),
                        new SessionMissingException(getScope().getUserSessionId()));
            }
            return;
        }

        // Opens an ItemRepository for the account and closes it immediately, before the fetch
        // starts.
        new ItemRepository(account).close();

        SyncRepository repo = new SyncRepository(account);
        // The scope name from the stored record goes to the fetch; when this table has never been
        // synced there is no record and null is passed.
        SyncScopeRecord scopeRecord = repo.findByTable("xilnex.tbl.barcodeLookup");
        String scopeName = null;
        if (null != scopeRecord) {
            scopeName = scopeRecord.getScopeName();
        }
        repo.close();
        // The page size is 1000, and this task object itself is the request tag, matching
        // cancelAll(this) in cancel().
        api.fetchBarcodeLookups(account, scopeName, 1000, new Response.Listener<NamedList<BarcodeItem>>() {
            @Override
            public void onResponse(NamedList<BarcodeItem> response) {

                Log.d("syncBarcodeLookup", "onResponse() called before execute - current thread main ? " + ((Looper.myLooper() == Looper.getMainLooper())));
                Realm realm = RealmItemProvider.getRealm(account);
                // execute() runs on a Realm background thread with its own instance, and the
                // success or error callback comes back on the calling looper thread.
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        Log.d("syncBarcodeLookup", "onResponse() called after execute - current thread main ? " + ((Looper.myLooper() == Looper.getMainLooper())));

                        // Field mapping from the server item: item id to categoryId, matrix id to
                        // supplierId, matrix barcode to sku, batch number to name, and the deleted
                        // flag to active.
                        RealmList<BarcodeEntry> items = new RealmList<>();
                        ItemRepository repo = new ItemRepository(realm);
                        for (BarcodeItem item : response.getItems()) {
                            BarcodeEntry newItem = new BarcodeEntry();
                            newItem.setId(item.getId());
                            newItem.setBarcode(item.getBarcode());
                            newItem.setCategoryId(item.getItemId());
                            newItem.setActive(item.isDeleted());
                            newItem.setSupplierId(item.getMatrixId());
                            newItem.setSku(item.getMatrixBarcode());
                            newItem.setName(item.getBatchNo());
                            items.add(newItem);

                        }
                        // Rows whose primary key already exists are overwritten rather than
                        // duplicated.
                        realm.insertOrUpdate(items);
                        //delete marked records
                        repo.deleteMarked();
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        Log.d("syncBarcodeLookup", "OnSuccess() called before execute - current thread main ? " + ((Looper.myLooper() == Looper.getMainLooper())));

                        // For example, 350 returned items is not done and another round follows; 0
                        // items means done.
                        boolean done = response.getItems().size() == 0;

                        //save last record
                        SyncRepository repo = new SyncRepository(account);
                        // Must be saved before runSync() is called again, because the next round's
                        // findByTable reads this record.
                        repo.saveRecord(getScope().getScopeId(), "xilnex.tbl.barcodeLookup", response.getName(), done);
                        repo.close();

                        if (done) {//nothing to sync future
                            if (null != getListener()) {
                                getListener().onSuccess(getScope(), getSessionId());
                            }
                        } else if (null != getListener()) {//still few records to sync
                            // The next round happens only when a listener is present; otherwise
                            // the sync simply stops.
                            runSync();
                        }

                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable e) {
                        // Since onSuccess never ran, the scope record keeps its old name and a
                        // restart repeats this page.
                        if (null != getListener()) {
                            getListener().onError(getScope(), getSessionId(), new SyncException(e));
                        }
                    }
                });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (null == getListener()) {
                    return;
                }
                NetworkResponse response = error.networkResponse;
                // Only an actual 401 reply counts as a missing session. A null networkResponse
                // means no reply arrived, and that case becomes a SyncException.
                if (null != response && response.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    getListener().onError(getScope(), getSessionId(), new SessionMissingException(getScope().getUserSessionId()));
                } else {
                    getListener().onError(getScope(), getSessionId(), new SyncException(error));
                }
            }
        }, this, Session.isTestMode());
    }

    @Override
    public void cancel() {
        super.cancel();
        // Drops any queued or running request tagged with this task, after the base class handles
        // its own cancel state.
        ApiRequestQueue.getInstance().cancelAll(this);
    }

    @Override
    public void start(String sessionId, SyncTaskListener listener) {
        // The base start() runs first since runSync() depends on the listener and session id it
        // provides.
        super.start(sessionId, listener);
        runSync();
    }

    @Override
    public String getName() {
        return Session.getContext().getString(StringIds.sync_description_barcodeLookup);
    }

}
