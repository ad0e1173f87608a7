/*
 * Pulls item-vendor records from the server one page at a time and mirrors them into the account's
 * local Realm store. start() kicks off runSync(), which reads the saved cursor for the item-vendor
 * table, asks SyncApi for up to 1000 records after it, and writes them in an asynchronous Realm
 * transaction. When the write succeeds, the response's name is saved as the new cursor and
 * runSync() runs again until the server returns an empty page. Network, session and database
 * failures all reach the SyncTaskListener as onError, and cancel() drops any request still in
 * flight.
 */
package app.sync;

import android.os.Looper;
import android.util.Log;

import app.api.apps.SyncApi;
import app.api.apps.dto.NamedList;
import app.api.apps.dto.VendorItem;
import app.cache.session.Account;
import app.inventory.model.ItemStockLevel;
import app.inventory.model.ItemStore;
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

public class ItemVendorSync extends SyncTask {

    /**
     * Protected and assigned at construction, so a subclass or test can swap in another SyncApi
     * before start() runs.
     */
    protected SyncApi api = new SyncApi();

    public ItemVendorSync(SyncScope scope) {
        super(scope);
    }

    /**
     * Handles one page per call; it calls itself again from the transaction's success callback, so
     * a full sync is a chain of calls rather than a loop on one thread.
     */
    private void runSync() {
        final Account account = getTerminal();
        // With no terminal account there is nothing to query or write to, so the listener (if any)
        // gets a SessionMissingException and no request is made.
        if (account == null) {
            if (getListener() != null) {
                getListener().onError(getScope(), getSessionId(), new SessionMissingException(getScope().getUserSessionId()));
            }
            return;
        }

        final ItemStore store = new ItemStore(account);
        store.close();

        // look up latest sync
        SyncRepository syncRepository = new SyncRepository(account);
        SyncScopeRecord record = syncRepository.findByTable("xilnex.tbl.itemVendor");
        // Null when the table has never been synced, so the first request goes out with no cursor.
        String lastDatePart = record != null ? record.getScopeName() : null;
        syncRepository.close();

        // The page size is capped at 1000, and this task object is passed along with the callbacks
        // so cancel() can find the request later.
        api.fetchItemVendors(account, lastDatePart, 1000,
                new Response.Listener<NamedList<VendorItem>>() {
                    @Override
                    public void onResponse(final NamedList<VendorItem> response) {

                        Log.d("syncItemVendor", "onResponse() called before execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));

                        // The Volley response usually arrives on the main thread, so the parsing
                        // and upsert are moved onto Realm's background writer thread; OnSuccess
                        // and OnError come back on the thread that started the transaction.
                        RealmItemProvider.getRealm(account).executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {

                                Log.d("syncItemVendor", "onResponse() called after execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));

                                RealmList<ItemStockLevel> items = new RealmList<>();
                                ItemStore store = new ItemStore(realm);

                                for (VendorItem v : response.getItems()) {

                                    // Each DTO becomes a new unmanaged ItemStockLevel keyed by the
                                    // vendor record id, so a record sent again overwrites its
                                    // earlier row instead of adding a second one.
                                    ItemStockLevel itemStockLevel = new ItemStockLevel(v.getId());
                                    itemStockLevel.setUnitCost(v.getCost());
                                    itemStockLevel.setActive(v.isDeleted());
                                    itemStockLevel.setMarkup(v.getFcExcludedTaxPercentage());
                                    itemStockLevel.setItemId(v.getItemId());
                                    itemStockLevel.setLabel(v.getOutletId());
                                    itemStockLevel.setLinkedId(v.getVendorId());
                                    itemStockLevel.setCode(v.getVendorItemCode());
                                    items.add(itemStockLevel);
                                }
                                // insertOrUpdate matches on primary key, so rows from earlier
                                // pages are replaced field by field and new ids are inserted.
                                realm.insertOrUpdate(items);
                                // The purge runs in the same transaction, after the upsert, so
                                // rows just written by this page are part of the purge pass and
                                // both steps commit or fail together.
                                store.purgeDeleted();
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {

                                Log.d("syncItemVendor", "OnSuccess() called before execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));

                                // Only an empty page ends the sync; a page of 1 record still leads
                                // to one more request, which comes back empty. Example: 1000
                                // records with name A, then 0 records with name B, saves A as not
                                // done and then B as done before onSuccess fires.
                                boolean done = response.getItems().size() == 0;
                                SyncRepository syncRepository = new SyncRepository(account);
                                // The cursor is saved only after the page has been committed, so a
                                // failed write leaves the old cursor and the same page is fetched
                                // again on the next sync.
                                syncRepository.saveRecord(getScope().getScopeId(), "xilnex.tbl.itemVendor", response.getName(), done);
                                syncRepository.close();

                                if (done) {
                                    if (getListener() != null) {
                                        getListener().onSuccess(getScope(), getSessionId());
                                    }
                                } else if (getListener() != null) {
                                    // The next page is requested only while a listener is still
                                    // attached; with no listener the chain stops after saving the
                                    // cursor, and no callback is made.
                                    runSync();
                                }
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {
                                if (getListener() != null) {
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

                        // A 401 means the server rejected the session, so it is reported as a
                        // missing session rather than a plain sync error.
                        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                            getListener().onError(getScope(), getSessionId(), new SessionMissingException(getScope().getUserSessionId()));
                            return;
                        }

                        // This covers every other failure, including errors with no
                        // networkResponse, such as timeouts.
                        getListener().onError(getScope(), getSessionId(), new SyncException(error));

                    }
                }, this, Session.isTestMode());
    }

    @Override
    public void cancel() {
        super.cancel();
        // The base class is cancelled first, then every queued or in-flight request held under
        // this task is dropped, so no more pages are fetched.
        ApiRequestQueue.getInstance().cancelAll(this);
    }

    @Override
    public void start(final String sessionId, final SyncTaskListener listener) {
        // The base start runs first so that getListener() and getSessionId() return this run's
        // values before runSync() reads them.
        super.start(sessionId, listener);
        runSync();
    }

    @Override
    public String getName() {
        return Session.getContext().getString(StringIds.sync_description_itemVendor);
    }
}
