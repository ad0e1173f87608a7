/*
 * Declares getter and setter pairs for one receipt entry's fields. It keeps both a uid and a uuid,
 * two primitive long ids (localId, itemId) that read 0 when unset, and two numeric measures:
 * amount as a double and quantity as an int.
 */
package io.realm;

import java.util.Date;

// Field accessors of the ReceiptEntry model (the interface Realm generates for its proxy).
public interface app_group_ReceiptEntryRealmProxyInterface {
    String realmGet$uid();
    void realmSet$revision(long j);
    void realmSet$owner(String str);
    long realmGet$revision();
    String realmGet$category();
    String realmGet$title();
    void realmSet$group(String str);
    String realmGet$owner();
    String realmGet$group();
    void realmSet$title(String str);
    String realmGet$note();
    void realmSet$note(String str);
    /**
     * selected is a stored boolean, so a chosen state is saved with the entry and not kept only on
     * screen.
     */
    void realmSet$selected(boolean z);
    boolean realmGet$selected();
    void realmSet$dueDate(Date date);
    String realmGet$tag();
    long realmGet$localId();
    void realmSet$unit(String str);
    void realmSet$localId(long j);
    void realmSet$comment(String str);
    void realmSet$uuid(String str);
    Date realmGet$dueDate();
    String realmGet$uuid();
    void realmSet$tag(String str);
    void realmSet$itemId(long j);
    String realmGet$comment();
    long realmGet$itemId();
    String realmGet$unit();
    String realmGet$subtitle();
    void realmSet$subtitle(String str);
    void realmSet$barcode(String str);
    String realmGet$sku();
    void realmSet$sku(String str);
    void realmSet$amount(double d);
    void realmSet$label(String str);
    double realmGet$amount();
    void realmSet$timestamp(Date date);
    int realmGet$quantity();
    String realmGet$barcode();
    void realmSet$quantity(int i);
    String realmGet$label();
    Date realmGet$timestamp();
    void realmSet$extra(String str);
    void realmSet$code(String str);
    /**
     * kind is an int whose values are not limited by anything here.
     */
    int realmGet$kind();
    String realmGet$code();
    void realmSet$kind(int i);
    void realmSet$uid(String str);
    String realmGet$extra();
    void realmSet$category(String str);
}
