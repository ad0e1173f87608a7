/*
 * Eight stored fields, each with a getter directly followed by its setter. rate and amount are
 * separate primitive doubles, so neither can be null, and nothing here says which one a caller
 * applies.
 */
package io.realm;

import java.util.Date;

// Field accessors of the TaxCode model (the interface Realm generates for its proxy).
public interface app_inventory_model_TaxCodeRealmProxyInterface {
    long realmGet$id();
    void realmSet$id(long id);
    Date realmGet$effectiveDate();
    void realmSet$effectiveDate(Date effectiveDate);
    double realmGet$rate();
    void realmSet$rate(double rate);
    String realmGet$type();
    void realmSet$type(String type);
    String realmGet$code();
    void realmSet$code(String code);
    double realmGet$amount();
    void realmSet$amount(double amount);
    boolean realmGet$active();
    void realmSet$active(boolean active);
    String realmGet$name();
    void realmSet$name(String name);
}
