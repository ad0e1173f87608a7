/*
 * Five stored fields with one getter and one setter each; synced is a primitive boolean and
 * lastSyncDate a Date, kept as separate values that nothing here derives from each other.
 */
package io.realm;

import java.util.Date;

// Field accessors of the SyncScopeRecord model (the interface Realm generates for its proxy).
public interface com_obtevia_xilnex_core_sync_SyncScopeRecordRealmProxyInterface {
    String realmGet$userSessionId();
    void realmSet$userSessionId(String userSessionId);
    String realmGet$scopeId();
    void realmSet$synced(boolean synced);
    void realmSet$scopeId(String scopeId);
    boolean realmGet$synced();
    void realmSet$lastSyncDate(Date lastSyncDate);
    Date realmGet$lastSyncDate();
    String realmGet$scopeName();
    void realmSet$scopeName(String scopeName);
}
