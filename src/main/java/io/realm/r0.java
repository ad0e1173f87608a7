package io.realm;

import java.util.Date;

// Field accessors of the SyncScopeRecord model (the interface Realm generates for its proxy).
public interface r0 {
    /**
     * synced and lastSyncDate are the only fields that are not strings.
     */
    String e();
    void g(String userSessionId);
    String h();
    void i(boolean synced);
    void j(String scopeId);
    boolean k();
    void l(Date lastSyncDate);
    Date m();
    String n();
    void o(String scopeName);
}
