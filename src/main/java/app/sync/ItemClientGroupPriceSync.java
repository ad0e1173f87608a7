/*
 * Pulls client group prices from the server in batches and mirrors them into the account's Realm
 * store. Each round reads the table's last sync record and fetches a batch from that version. In
 * one background Realm transaction it upserts the mapped rows and calls deleteFlagged, then saves
 * a new record. A non-empty batch starts another round from that record, an empty one ends the run
 * with the listener's onSuccess, and cancel drops this task's queued requests.
 */
package app.sync;

import android.os.Looper;
import android.util.Log;

import app.api.apps.SyncApi;
import app.api.apps.dto.ClientGroupPrice;
import app.api.apps.dto.NamedList;
import app.cache.session.Account;
import app.inventory.model.ClientGroupPriceDao;
import app.item.StringIds;
import app.mapping.model.ProductMapper;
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

public class ItemClientGroupPriceSync extends SyncTask {

    protected SyncApi api;
    protected ProductMapper itemClientGroupPriceMapper;

    public ItemClientGroupPriceSync(SyncScope scope) {
        super(scope);
        this.api = new SyncApi();
        this.itemClientGroupPriceMapper = new ProductMapper();
    }

    private void syncItemClientGroupPrices() {

        final Account account = getTerminal();

        // Without a terminal account nothing can be read or written, so the listener gets a
        // SessionMissingException and no request is sent.
        if (account == null) {

            if (getListener() != null) {
                getListener().onError(getScope(), getSessionId(), new SessionMissingException(getScope().getUserSessionId()));
            }

            return;

        }

        var dao = new ClientGroupPriceDao(account);
        dao.close();

        String version = null;

        var repository = new SyncRepository(account);
        // This table key has to be the same string that saveRecord uses in onSuccess; otherwise
        // the next round would not find the record just saved and would ask for the same version
        // again.
        var record = repository.findByTable("xilnex.tbl.itemClientGroupPrice");

        if (record != null) {
            version = record.getScopeName();
        }

        repository.close();

        api.fetchClientGroupPrices(account, version, 1000, new Response.Listener<NamedList<ClientGroupPrice>>() {
            @Override
            public void onResponse(NamedList<ClientGroupPrice> list) {

                Log.d("syncItemClientGroupPric", "onResponse() called before execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));

                // executeTransactionAsync runs execute on a Realm background thread and delivers
                // OnSuccess or OnError on the thread that opened it; the debug logs record which
                // thread each step ran on.
                RealmItemProvider
                        .getRealm(account)
                        .executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {

                                Log.d("syncItemClientGroupPric", "onResponse() called after execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));

                                RealmList clientGroupPrices = new RealmList<>();
                                // The DAO wraps the transaction's own Realm, since Realm instances
                                // are confined to their thread, so deleteFlagged commits or rolls
                                // back together with the upsert.
                                var workDao = new ClientGroupPriceDao(realm);

                                for (ClientGroupPrice item : list.getItems()) {
                                    var clientGroupPrice = itemClientGroupPriceMapper.toProduct(item);
                                    clientGroupPrices.add(clientGroupPrice);
                                }

                                realm.insertOrUpdate(clientGroupPrices);

                                workDao.deleteFlagged();

                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {

                                Log.d("syncItemClientGroupPric", "OnSuccess() called before execute - current thread main ? " + (Looper.myLooper() == Looper.getMainLooper()));

                                // true here means the table is finished: a batch of 3 rows sets it
                                // to false and leads to another round, while an empty batch keeps
                                // it true and ends with onSuccess.
                                var fetchNext = true;

                                if (list.getItems().size() != 0) {
                                    fetchNext = false;
                                }

                                var repository = new SyncRepository(account);

                                repository.saveRecord(getScope().getScopeId(), "xilnex.tbl.itemClientGroupPrice", list.getName(), fetchNext);

                                repository.close();

                                if (fetchNext) {

                                    if (getListener() != null) {
                                        getListener().onSuccess(getScope(), getSessionId());
                                    }

                                } else if (getListener() != null) {

                                    // Another round starts only while a listener is attached; with
                                    // none, a non-empty batch ends the chain once its record is
                                    // saved.
                                    syncItemClientGroupPrices();

                                }

                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable e) {

                                // A transaction that throws is rolled back by Realm and onSuccess
                                // never runs, so no record is saved and a later run asks again
                                // from the previous version.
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

                // A 401 reply is reported as a missing session; every other failure, including one
                // with no HTTP response such as a timeout, is wrapped in SyncException.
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
        ApiRequestQueue.getInstance().cancelAll(this);
    }

    @Override
    public void start(String sessionId, final SyncTaskListener listener) {
        super.start(sessionId, listener);
        syncItemClientGroupPrices();
    }

    @Override
    public String getName() {
        return Session.getContext().getString(StringIds.sync_description_itemClientGroupPrice);
    }

}
