/*
 * Stores one barcode record in Realm: an id, category id, SKU, barcode, optional supplier id,
 * description and active flag. Every field is read and written only inside its realmGet$/realmSet$
 * pair from the proxy interface, and the plain getters and setters just call that pair. For a
 * Realm-managed object, Realm's generated proxy overrides those accessors, so the plain methods
 * reach the stored values too. The name accessors work on the description field. id and active
 * have plain setters but are read back only through their realm accessors.
 */
package app.inventory.model;

import io.realm.RealmModel;
import io.realm.app_inventory_model_BarcodeEntryRealmProxyInterface;

/**
 * Persisted item. The name getters and setters map to the description field through realmGet$description() and realmSet$description().
 */
public class BarcodeEntry implements RealmModel, app_inventory_model_BarcodeEntryRealmProxyInterface {
    /**
     * Primitive, so an entry whose id was never set reads 0 rather than null.
     */
    private long id;
    private long categoryId;
    private String sku;
    private String barcode;
    private boolean active;
    private Long supplierId;
    private String description;

    /**
     * Realm needs a public no-argument constructor to create model instances; every field starts
     * at 0, false or null.
     */
    public BarcodeEntry() {
    }

    /**
     * Output order is id, categoryId, barcode, supplierId, sku, description, active.
     */
    @Override
    public String toString() {
        // Each value is joined by string concatenation, so a missing barcode, sku, description or
        // supplier prints as null; for example id 5, category 2, barcode 123, no supplier, sku S1,
        // description Tea and active true give 5,2,123,null,S1,Tea,true.
        return "" +
                "" + realmGet$id() + "," +
                "" + realmGet$categoryId() + "," +
                "" + realmGet$barcode() + "," +
                "" + realmGet$supplierId() + "," +
                "" + realmGet$sku() + "," +
                "" + realmGet$description() + "," +
                "" + realmGet$active() +
                "";
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public long realmGet$categoryId() {
        return categoryId;
    }

    @Override
    public void realmSet$categoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public String realmGet$sku() {
        return sku;
    }

    @Override
    public void realmSet$sku(String sku) {
        this.sku = sku;
    }

    @Override
    public String realmGet$barcode() {
        return barcode;
    }

    @Override
    public void realmSet$barcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * supplierId is a boxed Long, so it can be null when no supplier is set. Unboxing it without a
     * null check can throw.
     */
    @Override
    public Long realmGet$supplierId() {
        return supplierId;
    }

    @Override
    public void realmSet$supplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$active(boolean active) {
        this.active = active;
    }

    @Override
    public boolean realmGet$active() {
        return active;
    }

    public String getBarcode() {
        return realmGet$barcode();
    }

    /**
     * getName returns the description field.
     */
    public String getName() {
        return realmGet$description();
    }

    public long getCategoryId(){
        return realmGet$categoryId();
    }

    public String getSku(){
        return realmGet$sku();
    }

    public Long getSupplierId(){
        return realmGet$supplierId();
    }

    public void setBarcode(String barcode){
        realmSet$barcode(barcode);
    }

    /**
     * setName writes the description field.
     */
    public void setName(String name){
        realmSet$description(name);
    }

    public void setActive(boolean active){
        realmSet$active(active);
    }

    public void setId(long id){
        realmSet$id(id);
    }

    public void setCategoryId(long categoryId){
        realmSet$categoryId(categoryId);
    }

    public void setSku(String sku){
        realmSet$sku(sku);
    }

    public void setSupplierId(Long supplierId){
        realmSet$supplierId(supplierId);
    }
}
