/*
 * Declares getter and setter pairs for a barcode entry. supplierId is a boxed Long that can be
 * null, while id and categoryId are primitive longs that read 0 when unset.
 */
package io.realm;

// Field accessors of the BarcodeEntry model (the interface Realm generates for its proxy).
public interface app_inventory_model_BarcodeEntryRealmProxyInterface {
    long realmGet$id();
    void realmSet$id(long id);
    long realmGet$categoryId();
    void realmSet$categoryId(long categoryId);
    String realmGet$sku();
    void realmSet$sku(String sku);
    String realmGet$barcode();
    void realmSet$barcode(String barcode);
    Long realmGet$supplierId();
    void realmSet$supplierId(Long supplierId);
    String realmGet$description();
    void realmSet$description(String description);
    void realmSet$active(boolean active);
    boolean realmGet$active();
}
