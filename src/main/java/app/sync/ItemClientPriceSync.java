/*
 * Keeps the account's stored client prices in step with the server by fetching them batch after
 * batch. start hands the session id and listener to the base class and begins the first round.
 * Each round sends the version from the table's sync record, then writes the mapped batch and runs
 * deleteFlagged inside one asynchronous Realm transaction, and records list.getName() afterwards.
 * Rounds repeat until a batch comes back empty, when the listener's onSuccess is called; errors go
 * to its onError.
 */
package app.sync;

import android.os.Looper;
import android.util.Log;

import app.api.apps.SyncApi;
import app.api.apps.dto.ClientPrice;
import app.api.apps.dto.NamedList;
import app.cache.session.Account;
import app.inventory.model.ClientPriceDao;
import app.item.StringIds;
import app.mapping.model.StockMapper;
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

public class ItemClientPriceSync extends SyncTask {

    /**
     * Both fields are set once in the constructor; they are protected and not final, so a subclass
     * can put in a different API client or mapper.
     */
    protected SyncApi api;
    protected StockMapper itemClientPriceMapper;

    public ItemClientPriceSync(SyncScope scope) {
        super(scope);
        this.api = new SyncApi();
        this.itemClientPriceMapper = new StockMapper();
    }

    /**
     * One fetch-and-store round; the commit callback calls this method again while batches keep
     * coming, so a full table is synced by a chain of asynchronous rounds rather than a loop.
     */
    private void syncItemClientPrices() {

        final Account account = getTerminal();

        if (account == null) {

            if (getListener() != null) {
                getListener().onError(getScope(), getSessionId(), new SessionMissingException(getScope().getUserSessionId()));
            }

            return;

        }

        var dao = new ClientPriceDao(account);
        dao.close();

        // Stays null when the table has no sync record yet, as on the first sync for this account,
        // and is sent as null.
        String version = null;

        var repository = new SyncRepository(account);
        var record = repository.findByTable("xilnex.tbl.itemClientPrice");

        if (record != null) {
            version = record.getScopeName();
        }

        repository.close();

        api.fetchClientPrices(account, version, 1000, new Response.Listener<NamedList<ClientPrice>>() {
            @Override
            public void onResponse(NamedList<ClientPrice> list) {

                Log.d("syncItemClientPrice", "onResponse() called before execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));

                RealmItemProvider
                        .getRealm(account)
                        .executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {

                                Log.d("syncItemClientPrice", "onResponse() called after execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));

                                RealmList clientPrices = new RealmList<>();
                                var workDao = new ClientPriceDao(realm);

                                for (ClientPrice item : list.getItems()) {
                                    var clientPrice = itemClientPriceMapper.toStock(item);
                                    clientPrices.add(clientPrice);
                                }

                                // insertOrUpdate copies the unmanaged mapped objects in one call,
                                // replacing stored rows with the same primary key and adding the
                                // rest.
                                realm.insertOrUpdate(clientPrices);

                                workDao.deleteFlagged();

                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {

                                Log.d("syncItemClientPrice", "OnSuccess() called before execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));

                                // Only an empty batch leaves this true, and true marks the table
                                // as done: 0 rows lead to onSuccess, while 5 rows set it false and
                                // start the next round.
                                var fetchNext = true;

                                if (list.getItems().size() != 0) {
                                    fetchNext = false;
                                }

                                var repository = new SyncRepository(account);

                                // The record is saved under the same table key with list.getName()
                                // and the flag, and the next round reads its version from what
                                // findByTable returns for that key.
                                repository.saveRecord(getScope().getScopeId(), "xilnex.tbl.itemClientPrice", list.getName(), fetchNext);

                                repository.close();

                                if (fetchNext) {

                                    if (getListener() != null) {
                                        getListener().onSuccess(getScope(), getSessionId());
                                    }

                                } else if (getListener() != null) {

                                    syncItemClientPrices();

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
        // This task object is also passed to the fetch call, and cancelAll(this) drops the queued
        // requests matched to it, after the base cancel has run.
        ApiRequestQueue.getInstance().cancelAll(this);
    }

    @Override
    public void start(String sessionId, final SyncTaskListener listener) {
        // The base class receives the session id and listener before the first round, which
        // reports through getSessionId() and getListener().
        super.start(sessionId, listener);
        syncItemClientPrices();
    }

    @Override
    public String getName() {
        return Session.getContext().getString(StringIds.sync_description_itemClientPrice);
    }

}
