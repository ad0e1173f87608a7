/*
 * Base for one unit of sync work tied to a scope. The service calls start with a fresh session id
 * and a listener. The task keeps both, so a subclass can report success or error through
 * getListener and getSessionId.
 */
package com.obtevia.xilnex.core.sync;

import com.obtevia.xilnex.core.sync.error.SyncException;

import app.cache.session.Account;
import app.cache.session.SessionManager;

public abstract class SyncTask {

    private final SyncScope scope;
    private SyncTaskListener listener;
    private String sessionId;

    public SyncTask(final SyncScope scope) {
        this.scope = scope;
    }

    public void cancel() {

        // After cancel, getListener returns null, so subclasses must check it before reporting a
        // result.
        listener = null;
    }

    public abstract String getName();

    /**
     * Returns false if the task should not be started. The scope is then queued for a retry instead.
     * So use with caution.
     */
    boolean isRunnable() {
        return true;
    }

    protected SyncTaskListener getListener() {
        return listener;
    }

    protected String getSessionId() {
        return sessionId;
    }

    public final SyncScope getScope() {
        return scope;
    }

    /**
     * Looks up the account keyed by the scope's user session id. The result may be null, and
     * SyncService allows for that when it builds the progress text.
     */
    protected Account getTerminal() {
        final SessionManager sessionManager = SessionManager.getInstance();
        final String storeId = getScope().getUserSessionId();

        return sessionManager.findAccount(storeId);
    }

    public void start(final String sessionId, final SyncTaskListener listener) {

        this.sessionId = sessionId;
        this.listener = listener;
    }

    public interface SyncTaskListener {
        void onError(final SyncScope scope, final String sessionId, final SyncException error);

        void onSuccess(final SyncScope scope, final String sessionId);
    }
}
