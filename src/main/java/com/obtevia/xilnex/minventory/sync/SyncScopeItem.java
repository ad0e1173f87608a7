package com.obtevia.xilnex.minventory.sync;

import java.util.Date;

/**
 * A scope's row in the sync status list, with the state of its last sync.
 */
class SyncScopeItem implements SyncRow {

    private final String scopeId;
    private final String scopeName;
    private final Date lastSyncDate;
    private final boolean complete;
    private final String lastSyncText;

    SyncScopeItem(String scopeId, String scopeName, Date lastSyncDate, boolean complete, String lastSyncText) {
        this.scopeId = scopeId;
        this.scopeName = scopeName;
        this.lastSyncDate = lastSyncDate;
        this.complete = complete;
        this.lastSyncText = lastSyncText;
    }

    public String getScopeId() {
        return scopeId;
    }

    public String getScopeName() {
        return scopeName;
    }

    public Date getLastSyncDate() {
        return lastSyncDate;
    }

    public boolean isComplete() {
        return complete;
    }

    public String getLastSyncText() {
        return lastSyncText;
    }
}
