package app.receiving.model;

import app.item.FullItem;
import app.item.Item;
import app.item.StockType;

import io.realm.RealmModel;
import io.realm.app_receiving_model_BasketLineRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * A Realm model for one line of a Basket. It carries the same item, delivery, detail and version
 * fields as BasketItem, but without prices or a currency, and adds enabled, weight and barcode. It
 * has only a no-argument constructor, so it is filled through the realmSet$ methods. Values always
 * go through the realmGet$/realmSet$ pair, so that a managed proxy can redirect them to the stored
 * row.
 */
public class BasketLine implements RealmModel, FullItem, Item, app_receiving_model_BasketLineRealmProxyInterface {
    private String uuid;
    private String productCode;
    private boolean enabled;
    private double weight;
    private String barcode;
    private long rowId;
    private int status;
    private String category;
    private String brand;
    private String sku;
    private String label;
    private boolean active;
    private String variant;
    private String itemLabel;
    private Date createdAt;
    private String color;
    private String size;
    private String zip;
    private String name;
    private String model;
    private long version;
    private String secondaryCode;
    private String supplier;

    /**
     * Realm builds proxies through this constructor. On a plain instance, the strings and the date
     * start as null and the numbers start as zero.
     */
    @Deprecated
    public BasketLine() {
        // a managed proxy subclass sets up its object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The field names do not match the interface names. brand backs the short name, category the
     * full name, sku the description, and label the note, matching how BasketItem maps the same
     * values.
     */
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

    /**
     * color, size and zip back the address-style getters getLine1, getCity and getZip.
     */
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
     * Unlike BasketItem, which names this getter getWeight, it is exposed here as getWeightAmount.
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
     * status holds a StockType id, which StockType.getEnum maps back to the enum.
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
     * The version field backs getId2. By the rule BasketItem.applyVersionInfo follows, 0 means no
     * version was attached.
     */
    @Override
    public long getId2() {
        return realmGet$version();
    }

    @Override
    public String realmGet$productCode() {
        return productCode;
    }

    @Override
    public void realmSet$enabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void realmSet$version(long version) {
        this.version = version;
    }

    @Override
    public void realmSet$supplier(String supplier) {
        this.supplier = supplier;
    }

    @Override
    public long realmGet$version() {
        return version;
    }

    @Override
    public String realmGet$sku() {
        return sku;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public void realmSet$secondaryCode(String secondaryCode) {
        this.secondaryCode = secondaryCode;
    }

    @Override
    public String realmGet$supplier() {
        return supplier;
    }

    @Override
    public String realmGet$secondaryCode() {
        return secondaryCode;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public boolean realmGet$enabled() {
        return enabled;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public void realmSet$active(boolean active) {
        this.active = active;
    }

    @Override
    public boolean realmGet$active() {
        return active;
    }

    @Override
    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public String realmGet$model() {
        return model;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$itemLabel(String itemLabel) {
        this.itemLabel = itemLabel;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$model(String model) {
        this.model = model;
    }

    @Override
    public void realmSet$rowId(long rowId) {
        this.rowId = rowId;
    }

    @Override
    public String realmGet$itemLabel() {
        return itemLabel;
    }

    @Override
    public long realmGet$rowId() {
        return rowId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$brand() {
        return brand;
    }

    @Override
    public void realmSet$brand(String brand) {
        this.brand = brand;
    }

    @Override
    public void realmSet$size(String size) {
        this.size = size;
    }

    @Override
    public String realmGet$color() {
        return color;
    }

    @Override
    public void realmSet$color(String color) {
        this.color = color;
    }

    @Override
    public void realmSet$weight(double weight) {
        this.weight = weight;
    }

    @Override
    public void realmSet$zip(String zip) {
        this.zip = zip;
    }

    @Override
    public double realmGet$weight() {
        return weight;
    }

    @Override
    public void realmSet$barcode(String barcode) {
        this.barcode = barcode;
    }

    @Override
    public String realmGet$size() {
        return size;
    }

    @Override
    public String realmGet$barcode() {
        return barcode;
    }

    @Override
    public String realmGet$zip() {
        return zip;
    }

    @Override
    public void realmSet$variant(String variant) {
        this.variant = variant;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$variant() {
        return variant;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$productCode(String productCode) {
        this.productCode = productCode;
    }

    @Override
    public void realmSet$sku(String sku) {
        this.sku = sku;
    }
}
