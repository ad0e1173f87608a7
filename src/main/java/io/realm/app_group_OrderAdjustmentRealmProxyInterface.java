/*
 * Declares three storage fields (a long id and two strings) plus an applied flag, a uuid and a
 * double amount, each with a getter and setter. The trailing comments give another name for each
 * field.
 */
package io.realm;

// Field accessors of the StorageInfo model.
public interface app_group_OrderAdjustmentRealmProxyInterface {
    void realmSet$storageId(long value); // storageId

    void realmSet$storageLabel(String value); // storageOutletId

    long realmGet$storageId(); // storageId

    void realmSet$storageKey(String value); // storageName

    String realmGet$storageLabel(); // storageOutletId

    String realmGet$storageKey(); // storageName

    void realmSet$applied(boolean value); // isFromSegment

    boolean realmGet$applied(); // isFromSegment

    void realmSet$uuid(String value); // uid

    String realmGet$uuid(); // uid

    void realmSet$amount(double value); // quantity

    double realmGet$amount(); // quantity
}
