/*
 * Downloads purchase price schedules from the server page by page and stores them as ReviewRecord
 * rows in the account's local Realm store. start() calls runSync(), which reads the last cursor
 * saved for the purchase-price-schedule table, asks for up to 1000 schedules after it and upserts
 * them in an asynchronous Realm transaction. After each page commits, the response's name becomes
 * the saved cursor and runSync() is called again; an empty page marks the table done and reports
 * onSuccess. Network failures, HTTP 401s, a missing account and failed transactions each end the
 * chain with onError.
 */
package app.sync;

import android.os.Looper;
import android.util.Log;

import app.api.apps.SyncApi;
import app.api.apps.dto.NamedList;
import app.api.apps.dto.VendorPriceSchedule;
import app.cache.session.Account;
import app.inventory.model.ReviewRecord;
import app.inventory.model.ReviewStore;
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

public class PurchasePriceScheduleSync extends SyncTask {

    /**
     * The API client is protected and created with the task, so a subclass can swap it before
     * start().
     */
    protected SyncApi api = new SyncApi();

    public PurchasePriceScheduleSync(SyncScope scope) {
        super(scope);
    }

    /**
     * Handles one page; the following page is requested from the transaction's success callback,
     * so each run starts from the cursor the previous run saved.
     */
    private void runSync() {
        // validate current session
        final Account account = getTerminal();
        if (account == null) {
            if (getListener() != null) {
                getListener().onError(getScope(), getSessionId(), new SessionMissingException(getScope().getUserSessionId()));
            }
            return;
        }

        // open and close the store for this account
        final ReviewStore store = new ReviewStore(account);
        store.close();

        // fetch latest sync version from store
        SyncRepository syncRepository = new SyncRepository(account);
        SyncScopeRecord record = syncRepository.findByTable("xilnex.tbl.purchasePriceSchedule");
        // Null when no record exists yet, so the first fetch asks for everything from the start.
        String lastDatePart = record != null ? record.getScopeName() : null;
        syncRepository.close();

        // fetch purchase price schedules
        api.fetchVendorPriceChanges(account, lastDatePart, 1000,
                new Response.Listener<NamedList<VendorPriceSchedule>>() {

                    @Override
                    public void onResponse(final NamedList<VendorPriceSchedule> response) {

                        // This runs on Volley's delivery thread, normally the main thread; the log
                        // compares it with the thread inside the transaction below.
                        Log.d("syncPurchasePriceSchedu", "onResponse() called before execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));

                        // process the results in background thread
                        RealmItemProvider.getRealm(account).executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {

                                Log.d("syncPurchasePriceSchedu", "onResponse() called after execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));

                                RealmList<ReviewRecord> records = new RealmList<>();
                                // Opened on the transaction's Realm, so its purge is part of the
                                // same write as the upsert.
                                ReviewStore reviewStore = new ReviewStore(realm);

                                for (VendorPriceSchedule s : response.getItems()) {
                                    // One new unmanaged ReviewRecord is built per schedule, keyed
                                    // by the schedule id in setLocalId, so insertOrUpdate replaces
                                    // a row that is already stored.
                                    ReviewRecord row = new ReviewRecord();
                                    row.setLocalId(s.getId());
                                    row.setRemoteId(s.getItemId());
                                    row.setTitle(s.getOutletId());
                                    row.setSequence(s.getVendorId());
                                    row.setScore(s.getPrice());
                                    row.setFlag(s.isActive());
                                    // The effective-from and effective-to dates are stored as the
                                    // DTO has already parsed them; this code does no date parsing
                                    // of its own.
                                    row.setCreatedAt(s.getParsedEffectiveFrom());
                                    row.setUpdatedAt(s.getParsedEffectiveTo());
                                    row.setNote(s.getRemark());
                                    row.setActive(s.isDeleted());

                                    records.add(row);
                                }
                                // Rows from earlier pages with the same id are overwritten in
                                // place; new ids are inserted.
                                realm.insertOrUpdate(records);
                                // The purge follows the upsert inside one transaction, so this
                                // page's rows are part of the purge pass and nothing is committed
                                // if either step throws.
                                reviewStore.purgeDeleted();
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {

                                Log.d("syncPurchasePriceSchedu", "OnSuccess() called before execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));

                                // Only an empty page ends the sync. For example, 1000 schedules
                                // followed by 0 schedules gives two requests: the first saves the
                                // cursor with done false and calls runSync() again, the second
                                // saves it with done true and reports success.
                                boolean done = response.getItems().size() == 0;
                                SyncRepository syncRepository = new SyncRepository(account);
                                // This runs only after a successful commit, so the stored cursor
                                // never gets ahead of the data actually written.
                                syncRepository.saveRecord(getScope().getScopeId(), "xilnex.tbl.purchasePriceSchedule", response.getName(), done);
                                syncRepository.close();

                                if (done) {
                                    if (getListener() != null) {
                                        getListener().onSuccess(getScope(), getSessionId());
                                    }
                                } else if (getListener() != null) {
                                    // The chain continues only while a listener is attached;
                                    // without one, the cursor is saved and no further request is
                                    // made.
                                    runSync();
                                }
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {
                                if (getListener() != null) {
                                    // After a failed transaction the cursor is unchanged, so the
                                    // same page is requested again the next time this sync starts.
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

                        // The server refused the session with a 401, so it is reported as a
                        // missing session rather than a general sync failure.
                        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                            getListener().onError(getScope(), getSessionId(), new SessionMissingException(getScope().getUserSessionId()));
                            return;
                        }

                        // synchronization failed - notify listener
                        getListener().onError(getScope(), getSessionId(), new SyncException(error));
                    }
                }, this, Session.isTestMode());
    }

    @Override
    public void cancel() {
        super.cancel();
        // The base task is cancelled first, then the requests this task queued are removed so no
        // further page is processed.
        ApiRequestQueue.getInstance().cancelAll(this);
    }

    @Override
    public void start(final String sessionId, final SyncTaskListener listener) {
        // runSync() depends on the listener and session id that the base start() records, so the
        // base call must come first.
        super.start(sessionId, listener);
        runSync();
    }

    @Override
    public String getName() {
        return Session.getContext().getString(StringIds.sync_description_purchasePriceSchedule);
    }
}
