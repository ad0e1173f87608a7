/*
 * Realm's proxy implements each pair against the stored row: seven fields, one getter and one
 * setter apiece. The three quantities are separate primitive doubles, so none can be null and none
 * is derived from another here.
 */
package io.realm;

import java.util.Date;

// Field accessors of the StockBalance model (the interface Realm generates for its proxy).
public interface app_inventory_model_StockBalanceRealmProxyInterface {
    long realmGet$id();
    void realmSet$id(long id);
    double realmGet$availableQuantity();
    void realmSet$availableQuantity(double availableQuantity);
    double realmGet$onHandQuantity();
    long realmGet$itemId();
    void realmSet$itemId(long itemId);
    Date realmGet$updatedAt();
    void realmSet$updatedAt(Date updatedAt);
    double realmGet$restrictedQuantity();
    void realmSet$restrictedQuantity(double restrictedQuantity);
    void realmSet$onHandQuantity(double onHandQuantity);
    void realmSet$deleted(boolean deleted);
    boolean realmGet$deleted();
}
