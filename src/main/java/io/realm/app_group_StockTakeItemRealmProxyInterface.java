/*
 * Declares a getter and setter for each field of a counted stock take line: location, sequence,
 * uid, comment, item name, barcode, category and quantity.
 */
package io.realm;

/**
 * Every method here is abstract, so any class that implements this interface must supply all of
 * them.
 */
public interface app_group_StockTakeItemRealmProxyInterface {
    public String realmGet$location();
    public long realmGet$sequence();
    public void realmSet$location(String value);
    public void realmSet$sequence(long value);
    public void realmSet$uid(String value);
    public String realmGet$uid();
    public void realmSet$comment(String value);
    public String realmGet$comment();
    public String realmGet$itemName();
    public void realmSet$itemName(String value);
    public void realmSet$barcode(String value);
    public String realmGet$barcode();
    /**
     * Quantity is a double, so a count can hold a fractional value.
     */
    public void realmSet$quantity(double value);
    public double realmGet$quantity();
    public void realmSet$category(String value);
    public String realmGet$category();
}
