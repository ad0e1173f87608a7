/*
 * Holds one item's on-hand, available and restricted quantities, its last update time and a
 * deleted flag as a Realm model object. There are no plain getters or setters, so callers read and
 * write every field through its realmGet$/realmSet$ pairs, and toString uses the same getters.
 * StockRepository.findBalances hands these out in a RealmList.
 */
package app.inventory.model;

import io.realm.RealmModel;
import io.realm.app_inventory_model_StockBalanceRealmProxyInterface;

import java.util.Date;

/**
 * Persisted stock figures for one item. The accessors implement the app_inventory_model_StockBalanceRealmProxyInterface interface and keep the
 * field names as they are.
 */
public class StockBalance implements RealmModel, app_inventory_model_StockBalanceRealmProxyInterface {
    private long id;
    /**
     * Numeric id of the item these figures belong to.
     */
    private long itemId;
    /**
     * Quantities are doubles, so fractional amounts such as 2.5 are kept as given, and no field is
     * checked against the others.
     */
    private double onHandQuantity;
    private double availableQuantity;
    private double restrictedQuantity;
    /**
     * Null until an update time is set; toString then prints null for it.
     */
    private Date updatedAt;
    private boolean deleted;

    public StockBalance() {
    }

    /**
     * Joins the values with commas in the order listed here, independent of the field declaration
     * order.
     */
    @Override
    public String toString() {
        return "" +
                "" + realmGet$id() + "," +
                "" + realmGet$availableQuantity() + "," +
                "" + realmGet$onHandQuantity() + "," +
                "" + realmGet$itemId() + "," +
                "" + realmGet$restrictedQuantity() + "," +
                "" + realmGet$onHandQuantity() + "," +
                "" + realmGet$updatedAt() + "," +
                "" + realmGet$deleted() +
                "";
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public double realmGet$availableQuantity() {
        return availableQuantity;
    }

    @Override
    public void realmSet$availableQuantity(double availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    @Override
    public double realmGet$onHandQuantity() {
        return onHandQuantity;
    }

    @Override
    public long realmGet$itemId() {
        return itemId;
    }

    @Override
    public void realmSet$itemId(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public Date realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$updatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public double realmGet$restrictedQuantity() {
        return restrictedQuantity;
    }

    @Override
    public void realmSet$restrictedQuantity(double restrictedQuantity) {
        this.restrictedQuantity = restrictedQuantity;
    }

    @Override
    public void realmSet$onHandQuantity(double onHandQuantity) {
        this.onHandQuantity = onHandQuantity;
    }

    @Override
    public void realmSet$deleted(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public boolean realmGet$deleted() {
        return deleted;
    }
}
