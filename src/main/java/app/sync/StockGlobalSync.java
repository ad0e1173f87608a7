/*
 * Syncs outlet stock for the GLOBAL scope from the server into ItemSummary rows in the account's
 * local Realm store, in pages of up to 500. start() calls runSync(), which reads the cursor saved
 * for the global stock table, fetches the stock after it and upserts it in an asynchronous Realm
 * transaction. For each incoming summary, the lot balances already stored for that id are carried
 * over before the write. After each commit the response's name is saved as the cursor and
 * runSync() repeats until a page comes back empty or null, then the listener gets onSuccess;
 * errors end the chain with onError.
 */
package app.sync;

import android.os.Looper;
import android.util.Log;

import app.api.apps.SyncApi;
import app.api.apps.dto.NamedList;
import app.api.apps.dto.OutletStock;
import app.cache.session.Account;
import app.inventory.model.ItemSummary;
import app.inventory.model.StockRepository;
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

public class StockGlobalSync extends SyncTask {

    /**
     * Protected and set at construction, so the client can be replaced before start().
     */
    protected SyncApi api = new SyncApi();

    public StockGlobalSync(SyncScope scope) {
        super(scope);
    }

    /**
     * Each call handles one page and schedules the next from the transaction's success callback,
     * so pages are processed strictly one after another.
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
        final StockRepository store = new StockRepository(account);
        store.close();

        // fetch latest sync version from store
        SyncRepository syncRepository = new SyncRepository(account);
        SyncScopeRecord stockRecord = syncRepository.findByTable("xilnex.tbl.stock.GLOBAL");
        // Null on first sync, so the first request carries no cursor.
        String lastDatePart = stockRecord != null ? stockRecord.getScopeName() : null;
        syncRepository.close();

        // fetch global stocks
        api.fetchStocks(account, lastDatePart, 500, "GLOBAL", new Response.Listener<NamedList<OutletStock>>() {
            @Override
            public void onResponse(final NamedList<OutletStock> response) {

                Log.d("syncStockGlobal", "onResponse() called before execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));

                // process the results in background thread
                RealmItemProvider.getRealm(account).executeTransactionAsync(new Realm.Transaction() {

                    @Override
                    public void execute(Realm realm) {

                        Log.d("syncStockGlobal", "onResponse() called after execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));

                        RealmList<ItemSummary> summaries = new RealmList<>();
                        // This repository uses the transaction's Realm, so both its balance
                        // lookups and its deletes happen inside this one write.
                        StockRepository stockRepository = new StockRepository(realm);
                        // A null item list is treated like an empty one, so the loop is skipped
                        // and only deleteMarked runs.
                        if (response.getItems() != null) for (OutletStock stock : response.getItems()) {
                            // Each summary is a new unmanaged object keyed by the stock id, so
                            // insertOrUpdate replaces any stored row with that id.
                            ItemSummary summary = new ItemSummary(stock.getId());
                            summary.updateAverageCost(stock.getAvailableQuantity());
                            summary.updateActive(stock.isDeleted());
                            summary.updateCode(stock.getInstoreOutlet());
                            summary.updateOutletId(stock.getItemId());
                            summary.updateLastCost(stock.getOnhandQuantity());
                            summary.updateBrand(stock.getOutlet());
                            summary.updateName(stock.getOutletId());
                            summary.updateTracked(stock.isAllowSalesReturn());
                            summary.updateTaxable(stock.isAllowToPurchase());
                            summary.updateDiscounted(stock.isAllowToSell());
                            summary.updateArchived(stock.isAllowToTransfer());
                            summary.updateVisible(stock.isAllowToIssue());
                            summary.updateSellable(stock.isAllowToReceive());
                            summary.updateExpiring(stock.isAllowInterCompany());
                            summary.updateReviewNeeded(stock.isActive());
                            summary.updatePreorderable(stock.isReturnable());
                            summary.updateLocked(stock.isAllowToRequest());
                            summary.updatePrinted(stock.isAllowToAdjustment());
                            summary.updateCountable(stock.isAllowToWastage());
                            summary.updateOnHandQuantity(stock.getRestrictedQuantity());
                            summary.updateRestrictedQuantity(stock.getAverageCost());

                            // insertOrUpdate overwrites every field of a stored row, including its
                            // lot list, so the balances already stored for this id are copied onto
                            // the new object first; without this, each sync would wipe the lots.
                            summary.replaceLots(stockRepository.findBalances(stock.getId()));
                            summaries.add(summary);
                        }

                        // Rows from earlier pages with the same id are replaced, and new ids are
                        // inserted.
                        realm.insertOrUpdate(summaries);
                        // Runs after the upsert in the same transaction, so this page's rows are
                        // part of the deletion pass and both steps commit together.
                        stockRepository.deleteMarked();
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {

                        Log.d("syncStockGlobal", "OnSuccess() called before execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));

                        // save latest sync version
                        boolean done = response.getItems() == null || response.getItems().size() == 0;
                        SyncRepository syncRepository = new SyncRepository(account);
                        // The cursor moves forward only after the page has committed, so a failed
                        // write means the same page is requested again next time.
                        syncRepository.saveRecord(getScope().getScopeId(), "xilnex.tbl.stock.GLOBAL", response.getName(), done);
                        syncRepository.close();

                        if (done) {
                            if (getListener() != null) {
                                getListener().onSuccess(getScope(), getSessionId());
                            }
                        } else if (getListener() != null) {
                            // The next page is fetched only while a listener is attached;
                            // otherwise the chain stops once the cursor is saved.
                            runSync();
                        }
                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        if (getListener() != null) {
                            // Realm rolled back the failed write, so no partial page remains and
                            // the cursor still points at this page.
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

                // A 401 reply means the session was refused, so it is reported as a missing
                // session.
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
        // Removes this task's pending requests from the queue, so no response arrives after
        // cancellation to start another transaction.
        ApiRequestQueue.getInstance().cancelAll(this);
    }

    @Override
    public void start(final String sessionId, final SyncTaskListener listener) {
        // The base start must record the session id and listener before runSync() uses them.
        super.start(sessionId, listener);
        runSync();
    }

    @Override
    public String getName() {
        // Returns a localized description from string resources through the session's Context; the
        // resource id is the general stock description.
        return Session.getContext().getString(StringIds.sync_description_stock);
    }
}
