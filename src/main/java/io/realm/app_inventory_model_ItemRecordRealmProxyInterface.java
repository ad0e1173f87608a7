/*
 * Declares getter and setter pairs for an item record: local and remote ids, names and codes,
 * price, cost, tax, dimensions, weight, volume and an image URL.
 */
package io.realm;

// Field accessors of the ItemRecord model (the interface Realm generates for its proxy).
public interface app_inventory_model_ItemRecordRealmProxyInterface {
    /**
     * localId and remoteId are both primitive longs, so an unset one reads 0, not null.
     */
    long realmGet$localId();
    void realmSet$localId(long localId);
    void realmSet$active(boolean active);
    boolean realmGet$active();
    double realmGet$height();
    void realmSet$height(double height);
    double realmGet$length();
    void realmSet$length(double length);
    String realmGet$name();
    void realmSet$name(String name);
    double realmGet$price();
    void realmSet$price(double price);
    long realmGet$remoteId();
    void realmSet$remoteId(long remoteId);
    double realmGet$weight();
    void realmSet$weight(double weight);
    String realmGet$code();
    void realmSet$code(String code);
    String realmGet$barcode();
    void realmSet$barcode(String barcode);
    double realmGet$tax();
    void realmSet$tax(double tax);
    String realmGet$description();
    void realmSet$description(String description);
    String realmGet$imageUrl();
    void realmSet$imageUrl(String imageUrl);
    double realmGet$width();
    void realmSet$width(double width);
    /**
     * Volume is stored on its own, and nothing here works it out from length, width and height.
     */
    void realmSet$volume(double volume);
    double realmGet$volume();
    void realmSet$depth(double depth);
    double realmGet$depth();
    double realmGet$cost();
    void realmSet$cost(double cost);
}
