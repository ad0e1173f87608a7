/*
 * Pulls profile locations from the server batch by batch and keeps them as local Outlet records
 * for the signed-in account. start leads to syncItems, which finds the sync record stored for the
 * profile location table and fetches with its scope name. Each reply is mapped to outlets and
 * saved, a sync record is written, and the loop either ends on an empty batch with a success call
 * or fetches again. HTTP failures reach the listener as session or sync errors, and cancel removes
 * pending requests linked to this task.
 */
package app.profile.sync;

import app.api.apps.SyncApi;
import app.api.apps.dto.NamedList;
import app.api.apps.dto.ProfileLocation;
import app.session.Session;
import app.cache.session.Account;
import app.res.ids.StringResourceIds;
import app.stocktake.mapper.QuantityRangeMapper;
import app.profile.data.Outlet;
import app.profile.data.OutletRepository;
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

import io.realm.RealmList;

public class ProfileLocationSync extends SyncTask {

    private final SyncApi api = new SyncApi();

    public ProfileLocationSync(SyncScope scope) {
        super(scope);
    }

    /**
     * Each call is one fetch round. It is re-entered from the response callback, so the account
     * and the stored record are looked up again before every batch.
     */
    private void syncItems() {
        final Account account = getTerminal();

        // A missing account ends the round at once. If a listener is set, it receives a
        // SessionMissingException built from the scope's user session id.
        if (account == null) {
            if (getListener() != null) {
                getListener().onError(getScope(), getSessionId(), new SessionMissingException(getScope().getUserSessionId()));
            }
            return;
        }

        OutletRepository outletRepository = new OutletRepository(account);
        outletRepository.close();

        SyncRepository syncRepository = new SyncRepository(account);
        SyncScopeRecord scopeRecord =
                syncRepository.findByTable("xilnex.tbl.profile.profileLocation");

        // Null when no record has been saved for this table yet, and passed unchanged to the fetch
        // in that case.
        String scopeName = null;
        if (scopeRecord != null) {
            scopeName = scopeRecord.getScopeName();
        }
        syncRepository.close();

        // The trailing this is the task, which cancel later passes to the request queue.
        api.fetchDataFilteringProfileLocations(account, scopeName, 1000,
                new Response.Listener<NamedList<ProfileLocation>>() {
                    @Override
                    public void onResponse(NamedList<ProfileLocation> profileLocationNamedList) {

                        // Each ProfileLocation goes through its own QuantityRangeMapper to become
                        // an Outlet.
                        RealmList<Outlet> items = new RealmList<>();
                        for (ProfileLocation location: profileLocationNamedList.getItems()) {
                            items.add(new QuantityRangeMapper().map(location));
                        }

                        // Outlets are saved and marked ones deleted before the sync record is
                        // touched, so the record is only updated after the batch's data is stored.
                        OutletRepository repository = new OutletRepository(account);
                        repository.saveOutlets(items);
                        repository.deleteMarkedOutlets();
                        repository.close();

                        // Completion means the reply held zero locations. The batch's name and
                        // this flag are stored under the table key, and the recursive syncItems
                        // call below reads that record back through findByTable.
                        boolean isCompleted = profileLocationNamedList.getItems().size() == 0;
                        SyncRepository syncRepository = new SyncRepository(account);
                        syncRepository.saveRecord(getScope().getScopeId(),
                                "xilnex.tbl.profile.profileLocation",
                                profileLocationNamedList.getName(), isCompleted);
                        syncRepository.close();

                        if (isCompleted) {
                            if (getListener() != null) {
                                getListener().onSuccess(getScope(), getSessionId());
                            }
                        } else {
                            // sync next batch
                            syncItems();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // No listener means the failure is silently ignored, and the batch loop
                        // stops.
                        if (getListener() == null) {
                            return;
                        }

                        // Status 401 maps to SessionMissingException. A null network response, as
                        // with a timeout, or any other status code falls through to SyncException.
                        NetworkResponse response = error.networkResponse;
                        if (response != null && response.statusCode == 401) {
                            getListener().onError(getScope(), getSessionId(), new SessionMissingException(getScope().getUserSessionId()));
                            return;
                        }

                        getListener().onError(getScope(), getSessionId(), new SyncException(error));
                    }
                }, this, Session.isTestMode());
    }

    @Override
    public void cancel() {
        super.cancel();
        // Runs after the base cancel and asks the shared queue to cancel requests registered with
        // this task.
        ApiRequestQueue.getInstance().cancelAll(this);
    }

    @Override
    public void start(String id, SyncTaskListener listener) {
        // Base setup comes first, because syncItems immediately reads the listener and session id.
        super.start(id, listener);
        syncItems();
    }

    @Override
    public String getName() {
        // Localized task name, looked up from string resources via the session context.
        return Session.getContext().getString(StringResourceIds.com_obtevia_xilnex_module_profile_syncProfileLocation);
    }
}
