/*
 * Declares the accessor pairs the Realm proxy of BasketLine uses: each of its 23 fields has one
 * realmGet$ and one realmSet$ method named after it, listed in no particular order. Most fields
 * are Strings. The exceptions are enabled and active (boolean), version and rowId (long), weight
 * (double), status (int) and createdAt (Date).
 */
package io.realm;

import java.util.Date;

// Field accessors of the BasketLine model (the interface Realm generates for its proxy).
public interface app_receiving_model_BasketLineRealmProxyInterface {
    String realmGet$productCode();
    void realmSet$enabled(boolean enabled);
    void realmSet$version(long version);
    void realmSet$supplier(String supplier);
    long realmGet$version();
    String realmGet$sku();
    String realmGet$category();
    void realmSet$secondaryCode(String secondaryCode);
    String realmGet$supplier();
    String realmGet$secondaryCode();
    void realmSet$category(String category);
    String realmGet$label();
    boolean realmGet$enabled();
    void realmSet$label(String label);
    void realmSet$active(boolean active);
    boolean realmGet$active();
    /**
     * createdAt is the only Date field; its getter is realmGet$createdAt.
     */
    void realmSet$createdAt(Date createdAt);
    String realmGet$model();
    void realmSet$name(String name);
    void realmSet$itemLabel(String itemLabel);
    void realmSet$uuid(String uuid);
    Date realmGet$createdAt();
    String realmGet$uuid();
    void realmSet$model(String model);
    void realmSet$rowId(long rowId);
    String realmGet$itemLabel();
    long realmGet$rowId();
    String realmGet$name();
    String realmGet$brand();
    void realmSet$brand(String brand);
    void realmSet$size(String size);
    String realmGet$color();
    void realmSet$color(String color);
    void realmSet$weight(double weight);
    void realmSet$zip(String zip);
    double realmGet$weight();
    void realmSet$barcode(String barcode);
    String realmGet$size();
    String realmGet$barcode();
    String realmGet$zip();
    void realmSet$variant(String variant);
    /**
     * status is the one int field, and its setter is realmSet$status.
     */
    int realmGet$status();
    String realmGet$variant();
    void realmSet$status(int status);
    void realmSet$productCode(String productCode);
    void realmSet$sku(String sku);
}
