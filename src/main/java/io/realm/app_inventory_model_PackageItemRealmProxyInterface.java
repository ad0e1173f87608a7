/*
 * Declares getter and setter pairs for an item inside a package, tied to it by packageId, with its
 * own local and remote ids. Both price and amount are stored as doubles.
 */
package io.realm;

// Field accessors of the PackageItem model (the interface Realm generates for its proxy).
public interface app_inventory_model_PackageItemRealmProxyInterface {
    String realmGet$name();
    void realmSet$name(String name);
    long realmGet$remoteId();
    void realmSet$remoteId(long remoteId);
    String realmGet$code();
    void realmSet$code(String code);
    double realmGet$price();
    void realmSet$price(double price);
    long realmGet$packageId();
    void realmSet$packageId(long packageId);
    String realmGet$title();
    void realmSet$title(String title);
    double realmGet$amount();
    void realmSet$amount(double amount);
    String realmGet$label();
    void realmSet$label(String label);
    long realmGet$localId();
    void realmSet$localId(long localId);
    void realmSet$active(boolean active);
    boolean realmGet$active();
}
