/*
 * Holds a numeric id and a separate String outletId, plus a long profileId and a deleted flag,
 * each with one getter and one setter.
 */
package io.realm;

// Field accessors of the Outlet model (the interface Realm generates for its proxy).
public interface app_profile_data_OutletRealmProxyInterface {
    String realmGet$outletId();
    long realmGet$id();
    void realmSet$id(long id);
    void realmSet$deleted(boolean deleted);
    boolean realmGet$deleted();
    long realmGet$profileId();
    void realmSet$outletId(String outletId);
    void realmSet$profileId(long profileId);
}
