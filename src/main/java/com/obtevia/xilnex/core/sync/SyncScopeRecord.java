package com.obtevia.xilnex.core.sync;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.r0;

import java.util.Date;

/**
 * Realm model holding the sync state of one scope for one user session, read through the r0
 * accessors below.
 */
public class SyncScopeRecord implements RealmModel, r0 {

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
     * Public getters and package-private setters all route through the r0 accessors, so a Realm
     * proxy subclass can override those to read and write managed storage instead of the fields.
     */
    public Date getLastSyncDate() {
        return m();
    }

    public String getScopeName() {
        return n();
    }

    public String getScopeId() {
        return h();
    }

    public String getUserSessionId() {
        return e();
    }

    public boolean isSynced() {
        return k();
    }

    /**
     * Package-private, so only classes in this package can change the sync flag.
     */
    void setSynced2(boolean synced) {

        i(synced);
    }

    void setLastSyncDate2(Date lastSyncDate) {

        l(lastSyncDate);
    }

    void setScopeName2(String scopeName) {

        o(scopeName);
    }

    void setScopeId2(String scopeId) {

        j(scopeId);
    }

    void setUserSessionId2(String userSessionId) {

        g(userSessionId);
    }

    @Override
    public String e() {
        return userSessionId;
    }

    @Override
    public void g(String userSessionId) {
        this.userSessionId = userSessionId;
    }

    @Override
    public String h() {
        return scopeId;
    }

    @Override
    public void i(boolean synced) {
        this.synced = synced;
    }

    @Override
    public void j(String scopeId) {
        this.scopeId = scopeId;
    }

    @Override
    public boolean k() {
        return synced;
    }

    @Override
    public void l(Date lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

    @Override
    public Date m() {
        return lastSyncDate;
    }

    @Override
    public String n() {
        return scopeName;
    }

    @Override
    public void o(String scopeName) {
        this.scopeName = scopeName;
    }
}
