/*
 * Ten stored fields, each with an adjacent getter and setter. The item and outlet are held only as
 * values, a long itemId and a String outletId, not as object references, so nothing in this
 * contract keeps them in step with other records; the three matrix fields are Strings like
 * batchNo.
 */
package io.realm;

import java.util.Date;

// Field accessors of the StockBatch model (the interface Realm generates for its proxy).
public interface app_inventory_model_StockBatchRealmProxyInterface {
    long realmGet$id();
    void realmSet$id(long id);
    long realmGet$itemId();
    void realmSet$itemId(long itemId);
    String realmGet$batchNo();
    void realmSet$batchNo(String batchNo);
    double realmGet$quantity();
    void realmSet$quantity(double quantity);
    Date realmGet$expiryDate();
    void realmSet$expiryDate(Date expiryDate);
    String realmGet$outletId();
    void realmSet$outletId(String outletId);
    String realmGet$matrixBarcode();
    void realmSet$matrixBarcode(String matrixBarcode);
    String realmGet$matrixX();
    void realmSet$matrixX(String matrixX);
    String realmGet$matrixY();
    void realmSet$matrixY(String matrixY);
    boolean realmGet$deleted();
    void realmSet$deleted(boolean deleted);
}
