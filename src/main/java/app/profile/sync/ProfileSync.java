/*
 * Fetches stock take profiles in successive batches for the current account and saves them as
 * local Profile records. start triggers syncItems, which reads the stored sync record for the
 * profile table, fetches a batch with its scope name, and on response maps, saves and purges
 * profiles before writing a new sync record. An empty reply finishes the task with onSuccess, and
 * any other reply starts another round. Errors are turned into listener callbacks, and cancel
 * clears queued requests tied to this task before the base cancel.
 */
package app.profile.sync;

import app.api.apps.SyncApi;
import app.api.apps.dto.NamedList;
import app.api.apps.dto.StockTakeProfile;
import app.session.Session;
import app.cache.session.Account;
import app.res.ids.StringResourceIds;
import app.stocktake.mapper.StockTakeMapper;
import app.profile.data.Profile;
import app.profile.data.ProfileRepository;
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

public class ProfileSync extends SyncTask {
    private final SyncApi api = new SyncApi();

    public ProfileSync(SyncScope scope) {
        super(scope);
    }

    /**
     * One fetch round. The response handler calls it again, so every batch repeats the account
     * check and the scope record lookup.
     */
    private void syncItems() {
        final Account account = getTerminal();

        // Without an account no request is sent. A listener, if present, is told via a
        // SessionMissingException holding the scope's user session id.
        if (account == null) {
            if (getListener() != null) {
                getListener().onError(getScope(), getSessionId(), new SessionMissingException(getScope().getUserSessionId()));
            }
            return;
        }

        ProfileRepository profileRepository = new ProfileRepository(account);
        profileRepository.close();

        SyncRepository syncRepository = new SyncRepository(account);
        SyncScopeRecord scopeRecord =
                syncRepository.findByTable("xilnex.tbl.profile.profile");

        // Left null until a record exists for the profile table, and passed to the fetch as null
        // on a first run.
        String scopeName = null;
        if (scopeRecord != null) {
            scopeName = scopeRecord.getScopeName();
        }
        syncRepository.close();

        // This task is passed as an argument to the fetch, and cancel gives the same object to the
        // request queue.
        api.fetchDataFilteringProfiles(account, scopeName, 1000,
                new Response.Listener<NamedList<StockTakeProfile>>() {
                    @Override
                    public void onResponse(NamedList<StockTakeProfile> userPermissionProfileNamedList) {

                        // Profiles are converted one by one with a fresh StockTakeMapper each
                        // time.
                        RealmList<Profile> items = new RealmList<>();
                        for (StockTakeProfile profile : userPermissionProfileNamedList.getItems()) {
                            items.add(new StockTakeMapper().map(profile));
                        }

                        // Profiles are written and marked entries deleted before the sync record
                        // is saved, so the record only changes once this batch is persisted.
                        ProfileRepository repository = new ProfileRepository(account);
                        repository.saveProfiles(items);
                        repository.deleteMarkedProfiles();
                        repository.close();

                        // For example, a reply with 3 profiles gives false and triggers another
                        // fetch, while a reply with 0 gives true and ends the task. The name and
                        // flag are stored under the table key, and the next syncItems call reads
                        // that record back.
                        boolean isCompleted = userPermissionProfileNamedList.getItems().size() == 0;
                        SyncRepository syncRepository = new SyncRepository(account);
                        syncRepository.saveRecord(getScope().getScopeId(),
                                "xilnex.tbl.profile.profile",
                                userPermissionProfileNamedList.getName(), isCompleted);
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
                        // With no listener the failure is discarded, and no new batch starts.
                        if (getListener() == null) {
                            return;
                        }

                        // An HTTP 401 becomes SessionMissingException. Everything else, including
                        // failures with no network response such as timeouts, becomes a
                        // SyncException around the Volley error.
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
        // Unlike the sibling tasks, requests registered with this task are cancelled before the
        // base cancel runs.
        ApiRequestQueue.getInstance().cancelAll(this);
        super.cancel();
    }

    @Override
    public void start(String id, SyncTaskListener listener) {
        // The base start must run before syncItems, which reads the listener and session id.
        super.start(id, listener);
        syncItems();
    }

    @Override
    public String getName() {
        // The task's display name is taken from string resources through the session context.
        return Session.getContext().getString(StringResourceIds.com_obtevia_xilnex_module_profile_syncProfile);
    }
}
