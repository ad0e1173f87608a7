/*
 * Declares realmGet$ and realmSet$ accessors for a Realm model that holds three list properties,
 * RealmList of ReceiptEntry, of StockTakeItem and of Long tag ids, along with String, long, int
 * and Date fields. Only the three lists, timestamp, localId and group have both a getter and a
 * setter. Every other name is declared on one side only.
 */
package io.realm;

import app.group.ReceiptEntry;
import app.group.StockTakeItem;

import java.util.Date;

public interface ObjectListFieldAccessor {
    public void realmSet$uid(String value);
    public void realmSet$sequence(long value);
    public void realmSet$comment(String value);
    public long realmGet$revision();
    public void realmSet$barcode(String value);
    public String realmGet$itemName();
    public String realmGet$category();
    public int realmGet$count();
    public RealmList<ReceiptEntry> realmGet$entries();
    public void realmSet$timestamp(Date value);
    public void realmSet$entries(RealmList<ReceiptEntry> value);
    public Date realmGet$timestamp();
    public long realmGet$localId();
    public void realmSet$localId(long value);
    public void realmSet$code(String value);
    public String realmGet$uuid();
    public void realmSet$sku(String value);
    public String realmGet$owner();
    public String realmGet$group();
    public void realmSet$group(String value);
    /**
     * A RealmList of Long holds plain values rather than linked objects, unlike entries and
     * stockTakeItems.
     */
    public RealmList<Long> realmGet$tagIds();
    public void realmSet$note(String value);
    public void realmSet$label(String value);
    public String realmGet$labelValue();
    public String realmGet$title();
    public String realmGet$subtitle();
    public void realmSet$quantity(int value);
    public RealmList<StockTakeItem> realmGet$stockTakeItems();
    public void realmSet$stockTakeItems(RealmList<StockTakeItem> value);
    public void realmSet$tagIds(RealmList<Long> value);
}
