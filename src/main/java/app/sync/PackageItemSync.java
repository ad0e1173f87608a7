/*
 * Mirrors package-item records from the server into the account's local Realm store, one page of
 * up to 1000 records per request. start() calls runSync(), which looks up the last cursor saved
 * for the package-item table, fetches the records after it and writes them in an asynchronous
 * Realm transaction. After each committed page the response's name becomes the stored cursor, and
 * runSync() repeats until the server returns an empty page, at which point the listener hears
 * onSuccess. A missing account or a 401 turns into SessionMissingException, while any other
 * network or database failure turns into SyncException.
 */
package app.sync;

import android.os.Looper;
import android.util.Log;

import app.api.apps.SyncApi;
import app.api.apps.dto.NamedList;
import app.api.apps.dto.PackageItem;
import app.cache.session.Account;
import app.inventory.model.PackageItemStore;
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

public class PackageItemSync extends SyncTask {

    /**
     * Protected and created with the task, so a subclass can replace the API client before the
     * first fetch.
     */
    protected SyncApi api = new SyncApi();

    public PackageItemSync(SyncScope scope) {
        super(scope);
    }

    /**
     * Fetches and stores a single page; the next page is requested from the transaction's success
     * callback, so each call relies on the cursor saved by the previous one.
     */
    private void runSync() {
        final Account account = getTerminal();
        // Without an account no store can be opened, so the sync ends here and the error goes to
        // the listener only if one is set.
        if (account == null) {
            if (getListener() != null) {
                getListener().onError(getScope(), getSessionId(), new SessionMissingException(getScope().getUserSessionId()));
            }
            return;
        }

        final PackageItemStore store = new PackageItemStore(account);
        store.close();

        // look up latest sync
        SyncRepository syncRepository = new SyncRepository(account);
        SyncScopeRecord record = syncRepository.findByTable("xilnex.tbl.packageItem");
        // A missing record yields null, so the very first fetch starts without a cursor.
        String lastDatePart = record != null ? record.getScopeName() : null;
        syncRepository.close();

        // Passing this task along with the listeners lets cancel() remove the request from
        // ApiRequestQueue later.
        api.fetchPackages(account, lastDatePart, 1000,
                new Response.Listener<NamedList<PackageItem>>() {
                    @Override
                    public void onResponse(final NamedList<PackageItem> response) {

                        Log.d("syncPackageItem", "onResponse() called before execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));

                        // The transaction body runs on Realm's background thread rather than the
                        // Volley delivery thread; its success and error callbacks come back on the
                        // thread that started it.
                        RealmItemProvider.getRealm(account).executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {

                                Log.d("syncPackageItem", "onResponse() called after execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));

                                RealmList<app.inventory.model.PackageItem> items = new RealmList<>();
                                // This store is opened on the transaction's own Realm instance, so
                                // its purge writes inside the same transaction as the upsert.
                                PackageItemStore store = new PackageItemStore(realm);

                                for (PackageItem p : response.getItems()) {
                                    // A new unmanaged object is built for each DTO; the id copied
                                    // into setLocalId is what lets insertOrUpdate find an existing
                                    // row.
                                    app.inventory.model.PackageItem packageItem = new app.inventory.model.PackageItem();
                                    packageItem.setLocalId(p.getId());
                                    packageItem.setRemoteId(p.getMainItemId());
                                    packageItem.setCode(p.getPackageCode());
                                    packageItem.setName(p.getPackageName());
                                    packageItem.setPackageId(p.getSubItemId());
                                    packageItem.setTitle(p.getSubItemCode());
                                    packageItem.setLabel(p.getUom());
                                    packageItem.setAmount(p.getQuantity());
                                    packageItem.setPrice(p.getYieldPercentage());
                                    packageItem.setActive(p.isDeleted());

                                    items.add(packageItem);
                                }
                                // Rows already present from earlier pages are overwritten and new
                                // ones are inserted, so re-fetching a page does not create
                                // duplicates.
                                realm.insertOrUpdate(items);
                                // The purge comes after the insert, inside the same transaction,
                                // so the purge pass covers the rows just written and nothing
                                // half-written is ever committed.
                                store.purgeDeleted();
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {

                                Log.d("syncPackageItem", "OnSuccess() called before execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));

                                // Example: pages of 1000, 1000 and 37 records are each followed by
                                // another request; only the fourth reply, with 0 records, sets
                                // done and stops the chain.
                                boolean done = response.getItems().size() == 0;
                                SyncRepository syncRepository = new SyncRepository(account);
                                // The response's name is stored as the cursor for the next
                                // runSync(), and the done flag records whether the table has
                                // caught up.
                                syncRepository.saveRecord(getScope().getScopeId(), "xilnex.tbl.packageItem", response.getName(), done);
                                syncRepository.close();

                                if (done) {
                                    if (getListener() != null) {
                                        getListener().onSuccess(getScope(), getSessionId());
                                    }
                                } else if (getListener() != null) {
                                    // Recursion continues only while a listener is attached; if
                                    // the listener is gone, the cursor is still saved but no
                                    // further page is requested.
                                    runSync();
                                }
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {
                                if (getListener() != null) {
                                    // A failed transaction is rolled back by Realm, and the cursor
                                    // is left as it was, so the same page will be fetched on the
                                    // next attempt.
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

                        // The server refused the session, so the listener is told the session is
                        // missing rather than that the sync failed.
                        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                            getListener().onError(getScope(), getSessionId(), new SessionMissingException(getScope().getUserSessionId()));
                            return;
                        }

                        // Every other Volley error, including ones without an HTTP response, is
                        // wrapped as a SyncException.
                        getListener().onError(getScope(), getSessionId(), new SyncException(error));

                    }
                }, this, Session.isTestMode());
    }

    @Override
    public void cancel() {
        super.cancel();
        // After the base task is cancelled, every request this task queued is removed, so no late
        // response can start another transaction.
        ApiRequestQueue.getInstance().cancelAll(this);
    }

    @Override
    public void start(final String sessionId, final SyncTaskListener listener) {
        // The base class records the session id and listener before runSync() first reads them.
        super.start(sessionId, listener);
        runSync();
    }

    @Override
    public String getName() {
        return Session.getContext().getString(StringIds.sync_description_packageItem);
    }
}
