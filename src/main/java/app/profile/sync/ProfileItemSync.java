/*
 * Downloads profile item rules from the server in batches for the current account and stores them
 * locally. Starting the task calls syncItems, which reads the saved sync record for the profile
 * item table and requests a batch with that record's scope name. The response callback maps each
 * rule to a ProfileItem, saves the batch and writes a new sync record. It then reports success if
 * the batch was empty, or requests again if it was not. Request failures become listener errors,
 * and cancel asks the request queue to drop requests tied to this task.
 */
package app.profile.sync;

import app.api.apps.SyncApi;
import app.api.apps.dto.NamedList;
import app.api.apps.dto.ProfileRule;
import app.session.Session;
import app.cache.session.Account;
import app.res.ids.StringResourceIds;
import app.stocktake.mapper.FilterRuleMapper;
import app.profile.data.ProfileItem;
import app.profile.data.ProfileItemRepository;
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

public class ProfileItemSync extends SyncTask {

    private SyncApi api = new SyncApi();

    public ProfileItemSync(SyncScope scope) {
        super(scope);
    }

    /**
     * Runs one round and is called again from the response callback, so the account check and the
     * record lookup repeat for every batch.
     */
    private void syncItems() {
        final Account account = getTerminal();

        // With no account nothing is fetched. A listener, if set, gets a SessionMissingException
        // carrying the scope's user session id, and the round ends.
        if (account == null) {
            if (getListener() != null) {
                getListener().onError(getScope(), getSessionId(), new SessionMissingException(getScope().getUserSessionId()));
            }
            return;
        }

        ProfileItemRepository profileItemRepository = new ProfileItemRepository(account);
        profileItemRepository.close();

        SyncRepository syncRepository = new SyncRepository(account);
        SyncScopeRecord scopeRecord =
                syncRepository.findByTable("xilnex.tbl.profile.profileItem");

        // Stays null when no record exists yet for the table, as on a first run, and the null name
        // is passed to the fetch as is.
        String scopeName = null;
        if (scopeRecord != null) {
            scopeName = scopeRecord.getScopeName();
        }
        syncRepository.close();

        // The task itself is passed as an argument here, and cancel later hands the same object to
        // the shared request queue.
        api.fetchDataFilteringProfileItems(account, scopeName, 1000,
                new Response.Listener<NamedList<ProfileRule>>() {
                    @Override
                    public void onResponse(NamedList<ProfileRule> profileRuleNamedList) {

                        // A new mapper is built for each rule. An empty batch leaves this list
                        // empty, so nothing new is saved.
                        RealmList<ProfileItem> items = new RealmList<>();
                        for (ProfileRule rule: profileRuleNamedList.getItems()) {
                            items.add(new FilterRuleMapper().map(rule));
                        }

                        // The batch is stored and marked entries are purged before the sync record
                        // is written, so the record is only updated after this batch is in the
                        // repository.
                        ProfileItemRepository repository = new ProfileItemRepository(account);
                        repository.saveItems(items);
                        repository.deleteMarkedItems();
                        repository.close();

                        // Only an empty batch ends the loop: a batch with even one rule leads to
                        // another request. The flag is saved with the batch's name under the table
                        // key, and the next round's findByTable reads back the record written
                        // here.
                        boolean isCompleted = profileRuleNamedList.getItems().size() == 0;
                        SyncRepository syncRepository = new SyncRepository(account);
                        syncRepository.saveRecord(getScope().getScopeId(),
                                "xilnex.tbl.profile.profileItem",
                                profileRuleNamedList.getName(), isCompleted);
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
                        // Without a listener the error is dropped, and no further request is made.
                        if (getListener() == null) {
                            return;
                        }

                        // A 401 is reported as a missing session. Any other status, or a failure
                        // with no network response such as a timeout, becomes a SyncException
                        // wrapping the Volley error.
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
        // Requests registered with this task are cancelled after the base cancel has run.
        ApiRequestQueue.getInstance().cancelAll(this);
    }

    @Override
    public void start(String id, SyncTaskListener listener) {
        // The base start runs first, before syncItems reads the listener and session id.
        super.start(id, listener);
        syncItems();
    }

    @Override
    public String getName() {
        // The display name is a string resource resolved through the session's context.
        return Session.getContext().getString(StringResourceIds.com_obtevia_xilnex_module_profile_syncProfileItem);
    }
}
