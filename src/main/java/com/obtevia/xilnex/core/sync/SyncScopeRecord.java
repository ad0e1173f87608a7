package com.obtevia.xilnex.core.sync;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_obtevia_xilnex_core_sync_SyncScopeRecordRealmProxyInterface;

import java.util.Date;

/**
 * Realm model holding the sync state of one scope for one user session, read through the com_obtevia_xilnex_core_sync_SyncScopeRecordRealmProxyInterface
 * accessors below.
 */
public class SyncScopeRecord implements RealmModel, com_obtevia_xilnex_core_sync_SyncScopeRecordRealmProxyInterface {

    private String userSessionId;
    private String scopeId;
    private String scopeName;
    private boolean synced;
    private Date lastSyncDate;

    public SyncScopeRecord() {
        // Lets a Realm proxy set up its object context.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Public getters and package-private setters all route through the com_obtevia_xilnex_core_sync_SyncScopeRecordRealmProxyInterface accessors, so a Realm
     * proxy subclass can override those to read and write managed storage instead of the fields.
     */
    public Date getLastSyncDate() {
        return realmGet$lastSyncDate();
    }

    public String getScopeName() {
        return realmGet$scopeName();
    }

    public String getScopeId() {
        return realmGet$scopeId();
    }

    public String getUserSessionId() {
        return realmGet$userSessionId();
    }

    public boolean isSynced() {
        return realmGet$synced();
    }

    /**
     * Package-private, so only classes in this package can change the sync flag.
     */
    void setSynced2(boolean synced) {

        realmSet$synced(synced);
    }

    void setLastSyncDate2(Date lastSyncDate) {

        realmSet$lastSyncDate(lastSyncDate);
    }

    void setScopeName2(String scopeName) {

        realmSet$scopeName(scopeName);
    }

    void setScopeId2(String scopeId) {

        realmSet$scopeId(scopeId);
    }

    void setUserSessionId2(String userSessionId) {

        realmSet$userSessionId(userSessionId);
    }

    @Override
    public String realmGet$userSessionId() {
        return userSessionId;
    }

    @Override
    public void realmSet$userSessionId(String userSessionId) {
        this.userSessionId = userSessionId;
    }

    @Override
    public String realmGet$scopeId() {
        return scopeId;
    }

    @Override
    public void realmSet$synced(boolean synced) {
        this.synced = synced;
    }

    @Override
    public void realmSet$scopeId(String scopeId) {
        this.scopeId = scopeId;
    }

    @Override
    public boolean realmGet$synced() {
        return synced;
    }

    @Override
    public void realmSet$lastSyncDate(Date lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

    @Override
    public Date realmGet$lastSyncDate() {
        return lastSyncDate;
    }

    @Override
    public String realmGet$scopeName() {
        return scopeName;
    }

    @Override
    public void realmSet$scopeName(String scopeName) {
        this.scopeName = scopeName;
    }
}
