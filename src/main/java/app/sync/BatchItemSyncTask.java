/*
 * Pulls stock batch records from the server in pages of up to 1000 and stores each page as
 * StockBatch objects in the account's Realm. A round looks up the scope record for this table,
 * passes its scope name to the fetch, and writes the reply in an async transaction. After the
 * write it saves the reply's name and a done flag as the new scope record. An empty page reports
 * success to the listener, while a non-empty page triggers runSync() again. Failures are reported
 * through the listener: HTTP 401 replies as a missing session, and other network and write errors
 * as SyncException.
 */
package app.sync;

import android.os.Looper;
import android.util.Log;

import app.api.apps.SyncApi;
import app.api.apps.dto.BatchRecord;
import app.api.apps.dto.NamedList;
import app.item.StringIds;
import app.inventory.model.StockBatch;
import app.inventory.model.StockBatchRepository;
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

public class BatchItemSyncTask extends SyncTask {

    protected SyncApi api = new SyncApi();

    public BatchItemSyncTask(SyncScope scope) {
        super(scope);
    }

    /**
     * Performs one round and is re-invoked from onSuccess, so pages are fetched strictly one after
     * another, never in parallel.
     */
    private void runSync() {
        final Account account = getTerminal();
        // A missing account stops the round before any request, with a session error sent to the
        // listener when one exists.
        if (null == account) {
            if (null != getListener()) {
                getListener().onError(getScope(),
                        getSessionId(),
                        new SessionMissingException(getScope().getUserSessionId()));
            }
            return;
        }

        // Opens a StockBatchRepository for the account and closes it straight away, before the
        // request is made.
        new StockBatchRepository(account).close();

        SyncRepository repo = new SyncRepository(account);
        // The scope name saved by the previous round is sent with the fetch; on a first sync no
        // record exists and null is sent instead.
        SyncScopeRecord scopeRecord = repo.findByTable("xilnex.tbl.batchItem");
        String scopeName = null;
        if (null != scopeRecord) {
            scopeName = scopeRecord.getScopeName();
        }
        repo.close();
        // Requests at most 1000 records. The request is tagged with this task so cancel() can
        // remove it with cancelAll(this).
        api.fetchBatches(account, scopeName, 1000, new Response.Listener<NamedList<BatchRecord>>() {
            @Override
            public void onResponse(NamedList<BatchRecord> response) {

                Log.d("syncBatchItem", "onResponse() called before execute - current thread main ? " + ((Looper.myLooper() == Looper.getMainLooper())));
                Realm realm = RealmItemProvider.getRealm(account);
                // Realm runs execute() on a background thread with a separate instance, then posts
                // onSuccess or onError to the calling looper thread.
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        Log.d("syncBatchItem", "onResponse() called after execute - current thread main ? " + ((Looper.myLooper() == Looper.getMainLooper())));

                        RealmList<StockBatch> items = new RealmList<>();
                        StockBatchRepository repo = new StockBatchRepository(realm);
                        // Copies every field across, including the parsed expiry date from
                        // getParsedExpiryDate() and the deleted flag, which goes into the deleted
                        // field.
                        for (BatchRecord item : response.getItems()) {
                            StockBatch newItem = new StockBatch();
                            newItem.setId(item.getId());
                            newItem.setItemId(item.getItemId());
                            newItem.setBatchNo(item.getBatchNo());
                            newItem.setQuantity(item.getQuantity());
                            newItem.setExpiryDate(item.getParsedExpiryDate());
                            newItem.setOutletId(item.getOutletId());
                            newItem.setMatrixBarcode(item.getMatrixBarcode());
                            newItem.setMatrixX(item.getMatrixX());
                            newItem.setMatrixY(item.getMatrixY());
                            newItem.setDeleted(item.isDeleted());
                            items.add(newItem);
                        }
                        // insertOrUpdate overwrites rows that share a primary key, so a batch sent
                        // again in a later page replaces the earlier copy.
                        realm.insertOrUpdate(items);
                        //delete marked records
                        repo.deleteMarked();

                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        Log.d("syncBatchItem", "OnSuccess() called before execute - current thread main ? " + ((Looper.myLooper() == Looper.getMainLooper())));

                        // For example, a page of 1000 batches is not done and another round
                        // starts; a page of 0 batches is done.
                        boolean done = response.getItems().size() == 0;

                        //save last record
                        SyncRepository repo = new SyncRepository(account);
                        // Stored before the next round begins so that round's findByTable sees
                        // this page's name.
                        repo.saveRecord(getScope().getScopeId(), "xilnex.tbl.batchItem", response.getName(), done);
                        repo.close();

                        if (done) {//nothing to sync future
                            if (null != getListener()) {
                                getListener().onSuccess(getScope(), getSessionId());
                            }
                        } else if (null != getListener()) {//still few records to sync
                            // Loops only while a listener is set; clearing the listener ends the
                            // rounds without any callback.
                            runSync();
                        }

                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable e) {
                        if (null != getListener()) {
                            // The scope record is left unchanged on failure, so restarting fetches
                            // the same page again.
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
                // networkResponse is null when no HTTP reply arrived; only a real 401 reply is
                // treated as a lost session.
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
        ApiRequestQueue.getInstance().cancelAll(this);
    }

    @Override
    public void start(String sessionId, SyncTaskListener listener) {
        // super.start() must precede runSync() because the round reads the listener and session id
        // through the base class.
        super.start(sessionId, listener);
        runSync();
    }

    @Override
    public String getName() {
        return Session.getContext().getString(StringIds.sync_description_batchItem);
    }

}
