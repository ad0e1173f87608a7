/*
 * Realm's generated proxy implements these pairs to read and write the ten stored fields of
 * ReviewRecord, one getter and one setter each, declared in no grouped order.
 */
package io.realm;

import java.util.Date;

public interface app_inventory_model_ReviewRecordRealmProxyInterface {
    long realmGet$localId();

    void realmSet$localId(long value);

    void realmSet$active(boolean value);

    boolean realmGet$active();

    void realmSet$remoteId(long value);

    long realmGet$remoteId();

    String realmGet$title();

    void realmSet$title(String value);

    long realmGet$sequence();

    void realmSet$flag(boolean value);

    void realmSet$sequence(long value);

    boolean realmGet$flag();

    void realmSet$note(String value);

    /**
     * The Date and String accessors permit null by their types, unlike the long, boolean and
     * double ones.
     */
    Date realmGet$updatedAt();

    String realmGet$note();

    void realmSet$score(double value);

    double realmGet$score();

    void realmSet$updatedAt(Date value);

    Date realmGet$createdAt();

    void realmSet$createdAt(Date value);
}
