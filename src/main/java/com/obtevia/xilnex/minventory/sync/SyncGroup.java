package com.obtevia.xilnex.minventory.sync;

import java.util.List;

/**
 * A named group of scopes in the sync status list.
 */
class SyncGroup implements SyncRow {

    private final String name;
    private final List<SyncScopeItem> scopes;

    SyncGroup(String name, List<SyncScopeItem> scopes) {
        this.name = name;
        this.scopes = scopes;
    }

    public String getName() {
        return name;
    }

    public List<SyncScopeItem> getScopes() {
        return scopes;
    }
}
