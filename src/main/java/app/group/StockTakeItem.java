/*
 * Realm model for a counted line holding name, quantity, location, barcode, category, comment and
 * sequence. Each field is read and written only through its realmGet$/realmSet$ override, and the
 * public getters and setters forward to those. Every constructor assigns a fresh random UUID as
 * uid, while create() builds the object and hands back a Realm-managed copy.
 */
package app.group;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.app_group_StockTakeItemRealmProxyInterface;

import java.util.UUID;

public class StockTakeItem implements RealmModel, app_group_StockTakeItemRealmProxyInterface {
    private String uid;
    /**
     * Set only by the long constructor; the other constructors leave it at 0.
     */
    private long sequence;
    private String comment;
    private String itemName;
    private String barcode;
    private double quantity;
    private String location;
    private String category;

    public StockTakeItem() {
        realmSet$uid(UUID.randomUUID().toString());
    }

    public StockTakeItem(String itemName, double quantity, String location) {
        realmSet$uid(UUID.randomUUID().toString());

        realmSet$itemName(itemName);
        realmSet$quantity(quantity);
        realmSet$location(location);
    }

    /**
     * Must run inside a write transaction on realm, since copyToRealm writes. Only uid and comment
     * are set before copying; name, quantity and location go through the setters of the managed
     * copy, so the returned object holds them and the local stockTakeItem does not.
     */
    public static StockTakeItem create(Realm realm, String comment, String itemName, double quantity, String location) {
        final StockTakeItem stockTakeItem = new StockTakeItem();
        stockTakeItem.realmSet$uid(UUID.randomUUID().toString());
        stockTakeItem.realmSet$comment(comment);

        final StockTakeItem managedItem = realm.copyToRealm(stockTakeItem);
        managedItem.setItemName(itemName);
        managedItem.setQuantity(quantity);
        managedItem.setLocation(location);

        return managedItem;
    }

    public String getItemName() {
        return realmGet$itemName();
    }

    public double getQuantity() {
        return realmGet$quantity();
    }

    public String getCategory() {
        return realmGet$category();
    }

    public String getBarcode() {
        return realmGet$barcode();
    }

    public String getLocation() {
        return realmGet$location();
    }

    public void setItemName(String itemName) {
        realmSet$itemName(itemName);
    }

    public void setQuantity(double quantity) {
        realmSet$quantity(quantity);
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public void setBarcode(String barcode) {
        realmSet$barcode(barcode);
    }

    public void setLocation(String location) {
        realmSet$location(location);
    }

    public long getSequence() {
        return realmGet$sequence();
    }

    /**
     * The only constructor that takes a sequence; it leaves name, location and the other strings
     * null and quantity at 0.0.
     */
    public StockTakeItem(long sequence) {
        realmSet$sequence(sequence);
        realmSet$uid(UUID.randomUUID().toString());
    }

    /**
     * The overrides below are plain field reads and writes with no checks, so null strings and any
     * double quantity, negative ones included, are stored as given.
     */
    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public long realmGet$sequence() {
        return sequence;
    }

    @Override
    public void realmSet$location(String location) {
        this.location = location;
    }

    @Override
    public void realmSet$sequence(long sequence) {
        this.sequence = sequence;
    }

    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$comment(String comment) {
        this.comment = comment;
    }

    @Override
    public String realmGet$comment() {
        return comment;
    }

    @Override
    public String realmGet$itemName() {
        return itemName;
    }

    @Override
    public void realmSet$itemName(String itemName) {
        this.itemName = itemName;
    }

    @Override
    public void realmSet$barcode(String barcode) {
        this.barcode = barcode;
    }

    @Override
    public String realmGet$barcode() {
        return barcode;
    }

    @Override
    public void realmSet$quantity(double quantity) {
        this.quantity = quantity;
    }

    @Override
    public double realmGet$quantity() {
        return quantity;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public String realmGet$category() {
        return category;
    }
}
