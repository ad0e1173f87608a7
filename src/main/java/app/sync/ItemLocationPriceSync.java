/*
 * Mirrors the server's item location prices into the account's Realm store in successive batches.
 * syncItemLocationPrices looks up the table's sync record for a version and fetches the batch
 * after it. In one asynchronous Realm transaction it maps each price with PriceMapper, upserts the
 * results and calls deleteFlagged, and the record is then saved again. It keeps calling itself
 * until an empty batch arrives, when the listener's onSuccess fires, and cancel drops this task's
 * queued requests.
 */
package app.sync;

import android.os.Looper;
import android.util.Log;

import app.api.apps.SyncApi;
import app.api.apps.dto.LocationPrice;
import app.api.apps.dto.NamedList;
import app.cache.session.Account;
import app.inventory.model.LocationPriceDao;
import app.item.StringIds;
import app.mapping.model.PriceMapper;
import app.session.Session;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtevia.xilnex.core.sync.SyncRepository;
import com.obtevia.xilnex.core.sync.SyncScope;
import com.obtevia.xilnex.core.sync.SyncTask;
import com.obtevia.xilnex.core.sync.error.SessionMissingException;
import com.obtevia.xilnex.core.sync.error.SyncException;
import com.obtevia.xilnex.module.item.internal.RealmItemProvider;
import io.realm.Realm;
import io.realm.RealmList;
import net.rentarex.ApiRequestQueue;

public class ItemLocationPriceSync extends SyncTask {

    protected SyncApi api;
    /**
     * Created once in the constructor and protected, so a subclass may substitute its own client
     * or mapper.
     */
    protected PriceMapper itemLocationPriceMapper;

    public ItemLocationPriceSync(SyncScope scope) {
        super(scope);
        this.api = new SyncApi();
        this.itemLocationPriceMapper = new PriceMapper();
    }

    private void syncItemLocationPrices() {

        final Account account = getTerminal();

        // A missing terminal account ends the task at once with SessionMissingException, before
        // any store or network work.
        if (account == null) {

            if (getListener() != null) {
                getListener().onError(getScope(), getSessionId(), new SessionMissingException(getScope().getUserSessionId()));
            }

            return;

        }

        var dao = new LocationPriceDao(account);
        dao.close();

        String version = null;

        var repository = new SyncRepository(account);
        var record = repository.findByTable("xilnex.tbl.itemLocationPrice");

        // With no record the version stays null, which is what the very first request for this
        // table sends.
        if (record != null) {
            version = record.getScopeName();
        }

        repository.close();

        api.fetchLocationPrices(account, version, 1000, new Response.Listener<NamedList<LocationPrice>>() {
            @Override
            public void onResponse(NamedList<LocationPrice> list) {

                Log.d("syncItemLocationPrice", "onResponse() called before execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));

                RealmItemProvider
                        .getRealm(account)
                        .executeTransactionAsync(new Realm.Transaction() {
                            // This block runs on a Realm background thread, apart from the
                            // response callback that opened it, and the list and DAO it builds
                            // belong to that thread.
                            @Override
                            public void execute(Realm realm) {

                                Log.d("syncItemLocationPrice", "onResponse() called after execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));

                                RealmList prices = new RealmList<>();
                                var workDao = new LocationPriceDao(realm);

                                for (LocationPrice item : list.getItems()) {
                                    var price = itemLocationPriceMapper.toPrice(item);
                                    prices.add(price);
                                }

                                // Upserting and deleteFlagged share the transaction, so a failure
                                // in either undoes both.
                                realm.insertOrUpdate(prices);

                                workDao.deleteFlagged();

                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {

                                Log.d("syncItemLocationPrice", "OnSuccess() called before execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));

                                // Note the sense of the flag: a batch of 2 rows makes it false and
                                // another round follows, while an empty batch leaves it true and
                                // the run finishes.
                                var fetchNext = true;

                                if (list.getItems().size() != 0) {
                                    fetchNext = false;
                                }

                                var repository = new SyncRepository(account);

                                // Saved only after the commit, so the version moves forward only
                                // for batches actually stored.
                                repository.saveRecord(getScope().getScopeId(), "xilnex.tbl.itemLocationPrice", list.getName(), fetchNext);

                                repository.close();

                                if (fetchNext) {

                                    if (getListener() != null) {
                                        getListener().onSuccess(getScope(), getSessionId());
                                    }

                                } else if (getListener() != null) {

                                    // The next round starts from the record just saved; with no
                                    // listener attached the chain stops here instead.
                                    syncItemLocationPrices();

                                }

                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable e) {

                                if (getListener() != null) {
                                    getListener().onError(getScope(), getSessionId(), new SyncException(e));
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

                var response = error.networkResponse;

                // networkResponse is null when no HTTP reply came back, so only a real 401 status
                // becomes SessionMissingException.
                if (response != null && response.statusCode == 401) {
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
        // The fetch call also receives this task, and cancelAll(this) drops the queued requests
        // matched to it.
        ApiRequestQueue.getInstance().cancelAll(this);
    }

    @Override
    public void start(String sessionId, final SyncTaskListener listener) {
        super.start(sessionId, listener);
        syncItemLocationPrices();
    }

    @Override
    public String getName() {
        return Session.getContext().getString(StringIds.sync_description_itemLocationPrice);
    }

}
