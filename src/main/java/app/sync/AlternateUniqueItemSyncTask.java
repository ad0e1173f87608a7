/*
 * Pulls alternate unique item identifiers from the server in pages of up to 1000 and stores each
 * page as Brand records in the account's Realm. Each round reads the scope record saved for this
 * table, sends its scope name with the fetch, and writes the returned page in a background
 * transaction. After the write, it saves the name returned with the page as the new scope record.
 * An empty page ends the sync with a success report, while a non-empty page starts another round.
 * Request or transaction failures go to the listener, and an HTTP 401 reply is reported as a
 * missing session.
 */
package app.sync;

import android.os.Looper;
import android.util.Log;

import app.api.apps.SyncApi;
import app.api.apps.dto.ItemIdentifier;
import app.api.apps.dto.NamedList;
import app.item.StringIds;
import app.inventory.model.Brand;
import app.inventory.model.BrandRepository;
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

public class AlternateUniqueItemSyncTask extends SyncTask {

    protected SyncApi api = new SyncApi();

    public AlternateUniqueItemSyncTask(SyncScope scope) {
        super(scope);
    }

    /**
     * Runs one fetch-and-store round. It is called by start() and called again from the
     * transaction's onSuccess until a page comes back empty.
     */
    private void runSync() {
        final Account account = getTerminal();
        // Without an account there is nothing to fetch for, so the error is reported and no
        // request is sent.
        if (null == account) {
            if (null != getListener()) {
                getListener().onError(getScope(),
                        getSessionId(),
                        new SessionMissingException(getScope().getUserSessionId()));
            }
            return;
        }

        // Opens a BrandRepository for the account and closes it at once, before any fetch; nothing
        // from it is kept.
        new BrandRepository(account).close();

        SyncRepository repo = new SyncRepository(account);
        // The stored scope name is passed to the fetch. On the first run no record exists, so null
        // is sent.
        SyncScopeRecord scopeRecord = repo.findByTable("xilnex.tbl.alternateUniqueItem");
        String scopeName = null;
        if (null != scopeRecord) {
            scopeName = scopeRecord.getScopeName();
        }
        repo.close();
        // 1000 is the requested page size. The session id is the request tag, which lets cancel()
        // drop this request by the same id.
        api.fetchAlternateUniqueItems(account, scopeName, 1000, new Response.Listener<NamedList<ItemIdentifier>>() {
            @Override
            public void onResponse(NamedList<ItemIdentifier> response) {

                Log.d("syncAlternateUniqueItem", "onResponse() called before execute - current thread main ? " + ((Looper.myLooper() == Looper.getMainLooper())));
                Realm realm = RealmItemProvider.getRealm(account);
                // Realm runs execute() on a background thread with its own Realm instance. It then
                // delivers onSuccess or onError back on the calling looper thread.
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        Log.d("syncAlternateUniqueItem", "onResponse() called after execute - current thread main ? " + ((Looper.myLooper() == Looper.getMainLooper())));

                        // Maps each identifier to a Brand: id to id, unique id to code, alternate
                        // unique id to name, and the deleted flag to active. insertOrUpdate then
                        // replaces rows that share a primary key.
                        RealmList<Brand> items = new RealmList<>();
                        BrandRepository repo = new BrandRepository(realm);
                        for (ItemIdentifier item : response.getItems()) {
                            Brand newItem = new Brand();
                            newItem.setId(item.getId());
                            newItem.setCode(item.getUniqueId());
                            newItem.setName(item.getAlternateUniqueId());
                            newItem.setActive(item.isDeleted());
                            items.add(newItem);
                        }
                        realm.insertOrUpdate(items);
                        //delete marked records
                        repo.deleteMarked();
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        Log.d("syncAlternateUniqueItem", "OnSuccess() called before execute - current thread main ? " + ((Looper.myLooper() == Looper.getMainLooper())));

                        // A page of, say, 1000 items is not done and leads to another round; only
                        // a page of 0 items counts as done.
                        boolean done = response.getItems().size() == 0;

                        //save last record
                        SyncRepository repo = new SyncRepository(account);
                        // Saved before the next runSync() so that round's findByTable lookup reads
                        // the name returned with this page.
                        repo.saveRecord(getScope().getScopeId(), "xilnex.tbl.alternateUniqueItem", response.getName(), done);
                        repo.close();

                        if (done) {//nothing to sync future
                            if (null != getListener()) {
                                getListener().onSuccess(getScope(), getSessionId());
                            }
                        } else if (null != getListener()) {//still few records to sync
                            runSync();
                        }

                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable e) {
                        // No scope record is saved on this path, so a later start asks again with
                        // the previous scope name.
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
                // networkResponse is null when no HTTP reply arrived (for example a timeout), so
                // such failures take the generic SyncException branch.
                NetworkResponse response = error.networkResponse;
                if (null != response && response.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    getListener().onError(getScope(), getSessionId(), new SessionMissingException(getScope().getUserSessionId()));
                } else {
                    getListener().onError(getScope(), getSessionId(), new SyncException(error));
                }
            }
        }, getSessionId(), Session.isTestMode());
    }

    @Override
    public void cancel() {
        super.cancel();
        ApiRequestQueue.getInstance().cancelAll(getSessionId());
    }

    @Override
    public void start(String sessionId, SyncTaskListener listener) {
        // super.start() runs first because runSync() reads getListener() and getSessionId().
        super.start(sessionId, listener);
        runSync();
    }

    @Override
    public String getName() {
        return Session.getContext().getString(StringIds.sync_description_alternateUniqueItem);
    }

}
