/*
 * Declares getter and setter pairs for a receive session's identity, outlet, terminal, operator,
 * reference, its start, end, create and update dates, and its two lists.
 */
package io.realm;

import java.util.Date;

// Field accessors of the ReceiveSession model (the interface Realm generates for its proxy).
public interface app_batch_model_ReceiveSessionRealmProxyInterface {
    void realmSet$outletId(String outletId);
    void realmSet$createDate(Date createDate);
    Date realmGet$updateDate();
    Date realmGet$createDate();
    void realmSet$id(Long id);
    String realmGet$description();
    Long realmGet$id();
    void realmSet$uid(String uid);
    String realmGet$uid();
    String realmGet$outletName();
    void realmSet$outletName(String outletName);
    void realmSet$description(String description);
    /**
     * items and documents use a raw RealmList, so the element type is not checked when compiling
     * and callers must cast what they read.
     */
    void realmSet$items(RealmList items);
    String realmGet$outletCode();
    RealmList realmGet$items();
    void realmSet$terminalId(String terminalId);
    void realmSet$operator(String operator);
    void realmSet$documents(RealmList documents);
    String realmGet$terminalId();
    String realmGet$operator();
    void realmSet$outletCode(String outletCode);
    RealmList realmGet$documents();
    String realmGet$outletId();
    void realmSet$reference(String reference);
    Date realmGet$startDate();
    void realmSet$endDate(Date endDate);
    Date realmGet$endDate();
    String realmGet$reference();
    void realmSet$updateDate(Date updateDate);
    void realmSet$startDate(Date startDate);
}
