package app.inventory.model;

import io.realm.RealmModel;
import io.realm.f1;

/**
 * Persisted item. The name getters and setters map to the description field through U() and S().
 */
public class BarcodeEntry implements RealmModel, f1 {
    /**
     * These fields are only read and written through the overridden interface methods below; the
     * named getters and setters forward to those methods.
     */
    private long id;
    private long categoryId;
    private String sku;
    private String barcode;
    private boolean active;
    private Long supplierId;
    private String description;

    /**
     * Realm needs a public constructor with no arguments to create instances.
     */
    public BarcodeEntry() {
    }

    /**
     * Output order is id, categoryId, barcode, supplierId, sku, description, active.
     */
    @Override
    public String toString() {
        // Values are joined without escaping, so a comma inside the barcode, sku or description
        // shifts the later columns; a null value prints as "null".
        return "" +
                "" + a() + "," +
                "" + f() + "," +
                "" + d0() + "," +
                "" + f0() + "," +
                "" + j() + "," +
                "" + U() + "," +
                "" + d() +
                "";
    }

    @Override
    public long a() {
        return id;
    }

    @Override
    public void b(long id) {
        this.id = id;
    }

    @Override
    public long f() {
        return categoryId;
    }

    @Override
    public void e(long categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public String j() {
        return sku;
    }

    @Override
    public void k(String sku) {
        this.sku = sku;
    }

    @Override
    public String d0() {
        return barcode;
    }

    @Override
    public void e0(String barcode) {
        this.barcode = barcode;
    }

    /**
     * supplierId is a boxed Long, so it can be null when no supplier is set. Unboxing it without a
     * null check can throw.
     */
    @Override
    public Long f0() {
        return supplierId;
    }

    @Override
    public void g0(Long supplierId) {
        this.supplierId = supplierId;
    }

    @Override
    public String U() {
        return description;
    }

    @Override
    public void S(String description) {
        this.description = description;
    }

    @Override
    public void c(boolean active) {
        this.active = active;
    }

    @Override
    public boolean d() {
        return active;
    }

    public String getBarcode() {
        return d0();
    }

    /**
     * getName returns the description field.
     */
    public String getName() {
        return U();
    }

    public long getCategoryId(){
        return f();
    }

    public String getSku(){
        return j();
    }

    public Long getSupplierId(){
        return f0();
    }

    public void setBarcode(String barcode){
        e0(barcode);
    }

    /**
     * setName writes the description field.
     */
    public void setName(String name){
        S(name);
    }

    public void setActive(boolean active){
        c(active);
    }

    /**
     * There is no named getter for id or active; they are read through a() and d().
     */
    public void setId(long id){
        b(id);
    }

    public void setCategoryId(long categoryId){
        e(categoryId);
    }

    public void setSku(String sku){
        k(sku);
    }

    public void setSupplierId(Long supplierId){
        g0(supplierId);
    }
}
