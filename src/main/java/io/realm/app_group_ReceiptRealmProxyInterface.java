/*
 * Declares getter and setter pairs for a receipt: its ids, labels, owner, date, note and tag, and
 * three RealmLists (ids, entries, itemRefs). StockTakeActivity.addSegments takes a list of Receipt
 * as the segments it imports.
 */
package io.realm;

import java.util.Date;

// Field accessors of the Receipt model (the interface Realm generates for its proxy).
public interface app_group_ReceiptRealmProxyInterface {
    void realmSet$label(String str);
    void realmSet$revision(long j);
    void realmSet$owner(String str);
    long realmGet$revision();
    void realmSet$ids(RealmList list);
    void realmSet$ownerLabel(String str);
    String realmGet$owner();
    String realmGet$ownerLabel();
    /**
     * count is a separate stored int, and nothing here keeps it equal to the size of entries.
     */
    int realmGet$count();
    RealmList realmGet$entries();
    void realmSet$date(Date date);
    void realmSet$entries(RealmList list);
    Date realmGet$date();
    long realmGet$localId();
    void realmSet$localId(long j);
    void realmSet$uuid(String str);
    String realmGet$uuid();
    void realmSet$code(String str);
    String realmGet$code();
    String realmGet$name();
    void realmSet$name(String str);
    RealmList realmGet$ids();
    void realmSet$note(String str);
    void realmSet$tag(String str);
    String realmGet$note();
    String realmGet$tag();
    String realmGet$label();
    void realmSet$count(int i);
    RealmList realmGet$itemRefs();
    void realmSet$itemRefs(RealmList list);
}
