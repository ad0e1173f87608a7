/*
 * Represents one row of a Basket's item list as a Realm model. It shares BasketItem's item, batch,
 * matrix and storage fields, adds an enabled flag and a barcode, and has no cost, remark or
 * package fields. With only a no-argument constructor and no public setters, its fields are filled
 * solely through the realmSet$ methods. The FullItem and Item getters read through realmGet$
 * accessors that map to the same fields as in BasketItem, for example getShortName to itemCode and
 * getId2 to storageId.
 */
package app.receiving.model;

import app.item.FullItem;
import app.item.Item;
import app.item.StockType;

import io.realm.RealmModel;
import io.realm.app_receiving_model_BasketLineRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class BasketLine implements RealmModel, FullItem, Item, app_receiving_model_BasketLineRealmProxyInterface {
    private String uid;
    private String sessionUid;
    /**
     * enabled and barcode are reachable only through their realm accessors; no FullItem or Item
     * getter returns them.
     */
    private boolean enabled;
    private double quantity;
    private String barcode;
    private long itemId;
    private int stockType;
    private String itemName;
    private String itemCode;
    private String itemType;
    private String alternateLookup;
    private boolean batchControl;
    private String batchOutletId;
    private String batchNumber;
    private Date batchExpiry;
    private String matrixBarcode;
    private String matrixX;
    private String matrixY;
    private String serialNumber;
    private String alternateSerialNumber;
    private long storageId;
    private String storageName;
    private String storageOutletId;

    /**
     * The only constructor; it leaves every field at its default (null, 0 or false) until the
     * realmSet$ methods run.
     */
    @Deprecated
    public BasketLine() {
        // a managed proxy subclass sets up its object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String getShortName() {
        return realmGet$brand();
    }

    @Override
    public String getFullName() {
        return realmGet$category();
    }

    @Override
    public String getDescription() {
        return realmGet$sku();
    }

    @Override
    public String getLine1() {
        return realmGet$color();
    }

    @Override
    public String getZip() {
        return realmGet$zip();
    }

    @Override
    public String getNote() {
        return realmGet$label();
    }

    @Override
    public Date getDate2() {
        return realmGet$createdAt();
    }

    @Override
    public String getCode() {
        return realmGet$model();
    }

    @Override
    public String getCode2() {
        return realmGet$supplier();
    }

    @Override
    public String getTag() {
        return realmGet$variant();
    }

    /**
     * Not part of FullItem or Item; returns quantity through the weight accessor.
     */
    public double getWeightAmount() {
        return realmGet$weight();
    }

    @Override
    public long getItemId() {
        return realmGet$rowId();
    }

    @Override
    public boolean isBatch() {
        return realmGet$active();
    }

    /**
     * Turns the stored int back into a StockType through StockType.getEnum, so the result for an
     * id depends on that method.
     */
    @Override
    public StockType getItemType() {
        return StockType.getEnum(realmGet$status());
    }

    @Override
    public String getLabel() {
        return realmGet$itemLabel();
    }

    @Override
    public String getCity() {
        return realmGet$size();
    }

    @Override
    public String getTitle() {
        return realmGet$secondaryCode();
    }

    @Override
    public String getName() {
        return realmGet$name();
    }

    /**
     * Returns storageId through the version accessor.
     */
    @Override
    public long getId2() {
        return realmGet$version();
    }

    /**
     * The productCode pair is backed by sessionUid and has no public getter.
     */
    @Override
    public String realmGet$productCode() {
        return sessionUid;
    }

    @Override
    public void realmSet$enabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The version accessors hold storageId, read by getId2.
     */
    @Override
    public void realmSet$version(long version) {
        this.storageId = version;
    }

    @Override
    public void realmSet$supplier(String supplier) {
        this.storageOutletId = supplier;
    }

    @Override
    public long realmGet$version() {
        return storageId;
    }

    @Override
    public String realmGet$sku() {
        return itemType;
    }

    @Override
    public String realmGet$category() {
        return itemName;
    }

    /**
     * The secondaryCode accessors hold storageName, which getTitle returns.
     */
    @Override
    public void realmSet$secondaryCode(String secondaryCode) {
        this.storageName = secondaryCode;
    }

    @Override
    public String realmGet$supplier() {
        return storageOutletId;
    }

    @Override
    public String realmGet$secondaryCode() {
        return storageName;
    }

    @Override
    public void realmSet$category(String category) {
        this.itemName = category;
    }

    @Override
    public String realmGet$label() {
        return alternateLookup;
    }

    @Override
    public boolean realmGet$enabled() {
        return enabled;
    }

    @Override
    public void realmSet$label(String label) {
        this.alternateLookup = label;
    }

    @Override
    public void realmSet$active(boolean active) {
        this.batchControl = active;
    }

    @Override
    public boolean realmGet$active() {
        return batchControl;
    }

    @Override
    public void realmSet$createdAt(Date createdAt) {
        this.batchExpiry = createdAt;
    }

    @Override
    public String realmGet$model() {
        return alternateSerialNumber;
    }

    /**
     * The name accessors store into serialNumber for getName, while the model accessors use
     * alternateSerialNumber for getCode.
     */
    @Override
    public void realmSet$name(String name) {
        this.serialNumber = name;
    }

    /**
     * The itemLabel accessors hold batchNumber, which getLabel returns.
     */
    @Override
    public void realmSet$itemLabel(String itemLabel) {
        this.batchNumber = itemLabel;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uid = uuid;
    }

    @Override
    public Date realmGet$createdAt() {
        return batchExpiry;
    }

    @Override
    public String realmGet$uuid() {
        return uid;
    }

    @Override
    public void realmSet$model(String model) {
        this.alternateSerialNumber = model;
    }

    @Override
    public void realmSet$rowId(long rowId) {
        this.itemId = rowId;
    }

    @Override
    public String realmGet$itemLabel() {
        return batchNumber;
    }

    @Override
    public long realmGet$rowId() {
        return itemId;
    }

    @Override
    public String realmGet$name() {
        return serialNumber;
    }

    @Override
    public String realmGet$brand() {
        return itemCode;
    }

    @Override
    public void realmSet$brand(String brand) {
        this.itemCode = brand;
    }

    /**
     * The size accessors hold matrixX for getCity, and color and zip use matrixBarcode and matrixY
     * for getLine1 and getZip.
     */
    @Override
    public void realmSet$size(String size) {
        this.matrixX = size;
    }

    @Override
    public String realmGet$color() {
        return matrixBarcode;
    }

    @Override
    public void realmSet$color(String color) {
        this.matrixBarcode = color;
    }

    @Override
    public void realmSet$weight(double weight) {
        this.quantity = weight;
    }

    @Override
    public void realmSet$zip(String zip) {
        this.matrixY = zip;
    }

    @Override
    public double realmGet$weight() {
        return quantity;
    }

    /**
     * The barcode accessors read and write the barcode field with no other getter in this class.
     */
    @Override
    public void realmSet$barcode(String barcode) {
        this.barcode = barcode;
    }

    @Override
    public String realmGet$size() {
        return matrixX;
    }

    @Override
    public String realmGet$barcode() {
        return barcode;
    }

    @Override
    public String realmGet$zip() {
        return matrixY;
    }

    /**
     * The variant accessors hold batchOutletId, which getTag returns.
     */
    @Override
    public void realmSet$variant(String variant) {
        this.batchOutletId = variant;
    }

    @Override
    public int realmGet$status() {
        return stockType;
    }

    @Override
    public String realmGet$variant() {
        return batchOutletId;
    }

    /**
     * The status accessors hold the int id that getItemType converts.
     */
    @Override
    public void realmSet$status(int status) {
        this.stockType = status;
    }

    @Override
    public void realmSet$productCode(String productCode) {
        this.sessionUid = productCode;
    }

    @Override
    public void realmSet$sku(String sku) {
        this.itemType = sku;
    }
}
