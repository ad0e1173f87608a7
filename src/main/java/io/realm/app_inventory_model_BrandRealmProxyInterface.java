/*
 * Declares getter and setter pairs for a brand's id, code, name and active flag.
 */
package io.realm;

// Field accessors of the Brand model (the interface Realm generates for its proxy).
public interface app_inventory_model_BrandRealmProxyInterface {
    long realmGet$id();
    void realmSet$id(long id);
    String realmGet$code();
    void realmSet$code(String code);
    String realmGet$name();
    void realmSet$name(String name);
    void realmSet$active(boolean active);
    boolean realmGet$active();
}
