/*
 * Eleven stored fields, each with one getter and one setter, declared in no grouped order. Only
 * timestamp is primitive; the other ten are String or Date, so their signatures permit null, and
 * the long timestamp and the Date receiveDate are independent values that nothing here keeps in
 * step.
 */
package io.realm;

import java.util.Date;

// Field accessors of the ReceivingRecord model (the interface Realm generates for its proxy).
public interface app_receiving_model_ReceivingRecordRealmProxyInterface {
    String realmGet$outlet();
    void realmSet$label(String label);
    void realmSet$uid(String uid);
    void realmSet$comment(String comment);
    String realmGet$code();
    void realmSet$code(String code);
    void realmSet$source(String source);
    void realmSet$receiveDate(Date receiveDate);
    void realmSet$remark(String remark);
    void realmSet$status(String status);
    long realmGet$timestamp();
    void realmSet$reference(String reference);
    void realmSet$timestamp(long timestamp);
    void realmSet$outlet(String outlet);
    String realmGet$label();
    String realmGet$uid();
    String realmGet$comment();
    String realmGet$reference();
    String realmGet$status();
    String realmGet$remark();
    String realmGet$source();
    Date realmGet$receiveDate();
}
