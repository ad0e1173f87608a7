package com.obtevia.xilnex.core.sync;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.JsonSyntaxException;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obtevia.xilnex.core.sync.error.SessionMissingException;
import com.obtevia.xilnex.core.sync.error.SyncException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.common.LogTags;
import app.cache.session.Account;

/**
 * Service that runs the sync tasks of queued scopes one after another and keeps failed scopes for a later retry.
 */
public abstract class SyncService extends Service {

    /**
     * Queues and current state are only touched from listener callbacks and lifecycle methods,
     * with no locking, so callers are expected to stay on one thread.
     */
    private static final String TAG = LogTags.tag(SyncRepository.class.getSimpleName());

    private static final Gson gson = new Gson();

    private final List<SyncScope> pendingScopes = new ArrayList<>();

    private final List<SyncScope> retryScopes = new ArrayList<>();

    private final List<SyncTask> syncTasks = new ArrayList<>();

    private final List<String> sessionIds = new ArrayList<>();

    private SyncScope currentScope = null;

    private SyncTask currentTask = null;

    /**
     * Every task completion, success or failure, clears currentTask and advances to the next task;
     * that chain is what drives the whole queue.
     */
    private SyncTask.SyncTaskListener taskListener = new SyncTask.SyncTaskListener() {
        @Override
        public void onError(SyncScope scope, String sessionId, SyncException error) {

            Log.d(TAG, "onSyncError: [Scope] " + scope.getScopeId() + "  Err : " + error.getMessage());

            currentTask = null;

            // A missing session will not fix itself by retrying, so those scopes are reported but
            // not kept for retry.
            if (!(error instanceof SessionMissingException)) {
                addToRetryQueue(scope);
            }

            onScopeError(scope, error);

            runNextTask();
        }

        @Override
        public void onSuccess(SyncScope scope, String sessionId) {

            currentTask = null;

            onScopeSynced(scope);

            runNextTask();
        }
    };

    /**
     * Uses SyncScope.equals, so the same session and scope id is only stored once.
     */
    private void addToRetryQueue(SyncScope scope) {

        if (!retryScopes.contains(scope)) {
            retryScopes.add(scope);
            Log.d(TAG, "addToRetryQueue: [Scope] " + scope.getScopeId() + " [RetryCount] " + scope.getRetryCount());
        }
    }

    /**
     * Tasks are appended to any left in the list, and run in order.
     */
    private void startScope(SyncScope syncScope) {

        currentScope = syncScope;

        syncTasks.addAll(createSyncTasks(syncScope));

        runNextTask();
    }

    /**
     * Recurses on null or unrunnable tasks; with many of them in a row the call stack grows by one
     * frame each.
     */
    private void runNextTask() {

        // No tasks left means the current scope is done; clearing it first lets executeNextScope
        // start the next one.
        if (0 == syncTasks.size()) {
            currentScope = null;
            executeNextScope();

            return;
        }

        SyncTask syncTask = syncTasks.remove(0);

        if (null == syncTask) {
            runNextTask();

            return;
        }

        // If sync task cannot be run, add the scope to the retry queue and go on for the next task.
        if (!syncTask.isRunnable()) {
            addToRetryQueue(syncTask.getScope());

            runNextTask();

            return;
        }

        // A fresh id per task run, also collected in sessionIds.
        String sessionId = UUID.randomUUID().toString();
        sessionIds.add(sessionId);
        currentTask = syncTask;

        Account terminal = syncTask.getTerminal();

        showProgress(String.format("%s (COM_%s)", syncTask.getName(), null != terminal ? terminal.getComponentId() : ""));
        // Start the sync task.
        syncTask.start(sessionId, taskListener);
    }

    private void stopSelfNow() {

        stopSelf();
    }

    protected void enqueueRetryScopes() {

        // The stored queue is removed before parsing, so a corrupt entry is dropped instead of
        // failing on every start.
        SharedPreferences prefs = getSharedPreferences("__core_sync", MODE_PRIVATE);
        String retryQueueStore = prefs.getString("ss.pd.fr.ry", null);
        prefs.edit().remove("ss.pd.fr.ry").apply();

        try {

            // Gson returns null for a null string, which the check below handles. Retry counts
            // come back as zero since the field is transient.
            List<SyncScope> scopes = gson.fromJson(retryQueueStore, new TypeToken<List<SyncScope>>() {
            }.getType());

            if (null != scopes) {

                Log.d(TAG, "enqueueRetryScopes: Enqueuing retryPendingScopes ...\n\n" + retryQueueStore);

                enqueueScopes(scopes);
            }
        } catch (JsonSyntaxException e) {
        }
    }

    protected void enqueueScopes(List<SyncScope> scopes) {

        for (SyncScope scope : scopes) {

            // This scope is added to the queue only if it is not already enqueued.
            if (!pendingScopes.contains(scope) && !scope.equals(getCurrentScope())) {

                Log.d(TAG, "enqueueScope: +++++ [ID] " + scope.getScopeId() + " [Name] " + scope.getScopeName() + " [RetryCount] " + scope.getRetryCount());

                pendingScopes.add(scope);
            }
        }
    }

    protected void executeNextScope() {

        // An empty queue stops the service.
        if (0 == pendingScopes.size()) {
            stopSelfNow();

            return;
        }

        // While a scope runs, its own completion chain will call back here, so nothing is started
        // now.
        if (null != getCurrentScope()) {

            Log.d(TAG, "executeNextScope: There is a scope in execution, let the job complete and it will proceed on its own.");

            return;
        }

        SyncScope scope = pendingScopes.remove(0);
        startScope(scope);
    }

    public final SyncScope getCurrentScope() {

        return currentScope;
    }

    public List<SyncScope> getRetryScopes() {

        // Copy, so callers cannot change the internal list.
        return new ArrayList<>(retryScopes);
    }

    @Override
    public void onCreate() {

        super.onCreate();
        initSyncTasks();
        showProgress(getString(com.obtevia.xilnex.core.sync.SyncResourceIds.com_obtevia_xilnex_core_sync_initializing));
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // A scope still running and scopes still waiting are kept for retry as well.
        if (null != currentScope) {
            addToRetryQueue(currentScope);
        }
        for (SyncScope scope : pendingScopes) {
            addToRetryQueue(scope);
        }

        // Retry scopes are saved before onSyncFinished is called, so the subclass can schedule a
        // retry that reads them back.
        if (getRetryScopes().size() > 0) {
            Log.d(TAG, "onDestroy: Schedule for retry");
            saveRetryScopes(getRetryScopes());
            onSyncFinished();
        } else {
            Log.d(TAG, "onDestroy: Nothing in retryQueue, no retry needed");
        }

        // Cancel only drops the listener; the task's callbacks then have no listener to reach.
        if (null != currentTask) {

            currentTask.cancel();
            currentTask = null;
        }
    }

    /**
     * Called when a single <code>SyncScope</code> completes it synchronization successfully.
     *
     * @param scope single <code>SyncScope</code> that was synchronized.
     */
    protected void onScopeSynced(SyncScope scope) {

    }

    /**
     * Called when an error is encountered during synchronizing a <code>SyncScope</code>.
     *
     * @param syncScope <code>SyncScope</code> that failed synchronization.
     * @param error     error that caused the failure.
     */
    protected void onScopeError(SyncScope syncScope, SyncException error) {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        int result = super.onStartCommand(intent, flags, startId);

        // Saved retry scopes are only reloaded when the start intent asks for it.
        if (null != intent && intent.getBooleanExtra("flag.rs.rt.sc", false)) {

            enqueueRetryScopes();
        }

        return result;
    }

    protected void saveRetryScopes(List<SyncScope> scopes) {

        SharedPreferences preferences = getSharedPreferences("__core_sync", MODE_PRIVATE);
        preferences.edit().putString("ss.pd.fr.ry", gson.toJson(scopes)).apply();
    }

    /**
     * Called on destroy after the scopes waiting for a retry have been saved, to schedule the retry.
     */
    protected abstract void onSyncFinished();

    /**
     * Called to initialize creation of sync tasks.
     */
    protected abstract void initSyncTasks();

    /**
     * Called to create a collection of sync tasks necessary to run for the given <code>SyncScope</code>.
     *
     * @param scope for which sync tasks are required.
     * @return collection of sync tasks required for sync of the <code>SyncScope</code>.
     */
    protected abstract List<SyncTask> createSyncTasks(SyncScope scope);

    /**
     * Callback to show sync progress in UI.
     *
     * @param progressText progress text to display in UI.
     */
    protected abstract void showProgress(String progressText);
}
