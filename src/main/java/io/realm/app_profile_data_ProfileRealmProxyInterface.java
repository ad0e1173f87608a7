/*
 * Eight stored fields with one getter and one setter each. status is free String text rather than
 * an enum, so the setter's type accepts any value; defaultFlag and deleted are primitive booleans
 * and are never null.
 */
package io.realm;

// Field accessors of the Profile model (the interface Realm generates for its proxy).
public interface app_profile_data_ProfileRealmProxyInterface {
    long realmGet$id();
    void realmSet$id(long id);
    void realmSet$deleted(boolean deleted);
    boolean realmGet$deleted();
    void realmSet$code(String code);
    String realmGet$documentNo();
    String realmGet$remarks();
    void realmSet$remarks(String remarks);
    void realmSet$defaultFlag(boolean defaultFlag);
    String realmGet$name();
    void realmSet$documentNo(String documentNo);
    boolean realmGet$defaultFlag();
    String realmGet$status();
    String realmGet$code();
    void realmSet$name(String name);
    void realmSet$status(String status);
}
