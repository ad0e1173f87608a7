package app.group;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.p3;

import java.util.UUID;

/**
 * Each constructor assigns a fresh random UUID as uid, so two items never share one unless it is
 * overwritten.
 */
public class StockTakeItem implements RealmModel, p3 {
    private String uid;
    private long sequence;
    private String comment;
    private String itemName;
    private String barcode;
    private double quantity;
    private String location;
    private String category;

    /**
     * Sequence stays 0 and name, quantity and location stay null or 0 until set.
     */
    public StockTakeItem() {
        c(UUID.randomUUID().toString());
    }

    public StockTakeItem(String itemName, double quantity, String location) {
        c(UUID.randomUUID().toString());

        h(itemName);
        l(quantity);
        a1(location);
    }

    /**
     * The comment and a new uid are set on the unmanaged object before it is handed to the Realm;
     * the name, quantity and location are written after that step, onto the managed copy that is
     * returned. The caller must already have a write transaction open on this Realm.
     */
    public static StockTakeItem create(Realm realm, String comment, String itemName, double quantity, String location) {
        final StockTakeItem stockTakeItem = new StockTakeItem();
        // Replaces the uid the no-arg constructor already set.
        stockTakeItem.c(UUID.randomUUID().toString());
        stockTakeItem.e(comment);

        // Later writes must go to managedItem rather than stockTakeItem, or they would not be
        // stored.
        final StockTakeItem managedItem = realm.copyToRealm(stockTakeItem);
        managedItem.setItemName(itemName);
        managedItem.setQuantity(quantity);
        managedItem.setLocation(location);

        return managedItem;
    }

    public String getItemName() {
        return g();
    }

    public double getQuantity() {
        return n();
    }

    public String getCategory() {
        return q();
    }

    public String getBarcode() {
        return j();
    }

    public String getLocation() {
        return N0();
    }

    public void setItemName(String itemName) {
        h(itemName);
    }

    public void setQuantity(double quantity) {
        l(quantity);
    }

    public void setCategory(String category) {
        o(category);
    }

    public void setBarcode(String barcode) {
        i(barcode);
    }

    public void setLocation(String location) {
        a1(location);
    }

    public long getSequence() {
        return a();
    }

    /**
     * Sets sequence before uid, as the record's id constructor does.
     */
    public StockTakeItem(long sequence) {
        b(sequence);
        c(UUID.randomUUID().toString());
    }

    @Override
    public String N0() {
        return location;
    }

    @Override
    public long a() {
        return sequence;
    }

    @Override
    public void a1(String location) {
        this.location = location;
    }

    @Override
    public void b(long sequence) {
        this.sequence = sequence;
    }

    @Override
    public void c(String uid) {
        this.uid = uid;
    }

    @Override
    public String d() {
        return uid;
    }

    @Override
    public void e(String comment) {
        this.comment = comment;
    }

    @Override
    public String f() {
        return comment;
    }

    @Override
    public String g() {
        return itemName;
    }

    @Override
    public void h(String itemName) {
        this.itemName = itemName;
    }

    @Override
    public void i(String barcode) {
        this.barcode = barcode;
    }

    @Override
    public String j() {
        return barcode;
    }

    @Override
    public void l(double quantity) {
        this.quantity = quantity;
    }

    @Override
    public double n() {
        return quantity;
    }

    @Override
    public void o(String category) {
        this.category = category;
    }

    @Override
    public String q() {
        return category;
    }
}
