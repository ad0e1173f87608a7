/*
 * Declares realmGet$ and realmSet$ accessors for a Realm model, with no list or linked-object
 * properties. Its fields are String text and codes, long ids and counters, int quantity and kind,
 * a double amount, a boolean selected flag and two Date values. Most properties come as a pair.
 * sequence, comment, name, extra and categoryName are write-only here, and revision, itemName,
 * location, barcodeValue and codeValue are read-only.
 */
package io.realm;

import java.util.Date;

public interface StockTakeSegmentItemRealmProxyInterface {
    public String realmGet$uid();
    public void realmSet$sequence(long value);
    public void realmSet$comment(String value);
    public long realmGet$revision();
    public String realmGet$barcode();
    public String realmGet$itemName();
    public void realmSet$barcode(String value);
    public String realmGet$location();
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$owner();
    public void realmSet$owner(String value);
    /**
     * selected is primitive boolean, so it cannot be null.
     */
    public void realmSet$selected(boolean value);
    public boolean realmGet$selected();
    public void realmSet$dueDate(Date value);
    public String realmGet$tag();
    public long realmGet$localId();
    public void realmSet$unit(String value);
    public void realmSet$localId(long value);
    public void realmSet$note(String value);
    public void realmSet$uuid(String value);
    public Date realmGet$dueDate();
    public String realmGet$uuid();
    public void realmSet$tag(String value);
    public void realmSet$itemId(long value);
    public String realmGet$barcodeValue();
    public long realmGet$itemId();
    public String realmGet$unit();
    public String realmGet$title();
    public void realmSet$title(String value);
    public void realmSet$subtitle(String value);
    public String realmGet$subtitle();
    public void realmSet$label(String value);
    public void realmSet$amount(double value);
    public void realmSet$name(String value);
    public double realmGet$amount();
    public void realmSet$timestamp(Date value);
    public int realmGet$quantity();
    public String realmGet$code();
    public void realmSet$quantity(int value);
    public String realmGet$label();
    public Date realmGet$timestamp();
    public void realmSet$extra(String value);
    public void realmSet$code(String value);
    /**
     * kind and quantity are primitive int, so neither can hold null.
     */
    public int realmGet$kind();
    public String realmGet$note();
    public void realmSet$kind(int value);
    public void realmSet$uid(String value);
    public String realmGet$codeValue();
    public void realmSet$categoryName(String value);
}
