/*
 * Stores one variant of an item as a Realm model object: owning item id, sku, unique and alternate
 * ids, stock limits, size, color, matrix code, unit count, weight and active flag. Every field is
 * read and written through a realmGet$/realmSet$ pair of the proxy interface. The plain getters,
 * setters and toString call those pairs instead of touching fields. ItemVariantRepository looks
 * variants up by sku and itemId and deletes them by the active flag.
 */
package app.inventory.model;

import io.realm.RealmModel;
import io.realm.app_inventory_model_ItemVariantRealmProxyInterface;

public class ItemVariant implements RealmModel, app_inventory_model_ItemVariantRealmProxyInterface {
    private long id;
    /**
     * Id of the owning item; ItemVariantRepository.findByUniqueIdAndItemId matches on it together
     * with sku.
     */
    private long itemId;
    /**
     * The field that ItemVariantRepository compares its uniqueId arguments against.
     */
    private String sku;
    private String uniqueId;
    /**
     * maxStock, reorderLevel and unitCount are boxed Long so they can hold null for no value,
     * while weight is a primitive double that defaults to 0.0.
     */
    private Long maxStock;
    private Long reorderLevel;
    private String size;
    private String color;
    private String matrixCode;
    private Long unitCount;
    private double weight;
    private String alternateId;
    /**
     * Flag that ItemVariantRepository.deleteMarked selects on.
     */
    private boolean active;

    public ItemVariant() {
    }

    /**
     * Fields appear comma-separated in a different order from their declaration, and a null Long
     * or String prints as null, e.g. 3,10,U1,null,null,SKU1,5,0.0,M,red,null,null,true.
     */
    @Override
    public String toString() {
        return "" +
                "" + realmGet$id() + "," +
                "" + realmGet$itemId() + "," +
                "" + realmGet$uniqueId() + "," +
                "" + realmGet$alternateId() + "," +
                "" + realmGet$unitCount() + "," +
                "" + realmGet$sku() + "," +
                "" + realmGet$reorderLevel() + "," +
                "" + realmGet$weight() + "," +
                "" + realmGet$size() + "," +
                "" + realmGet$color() + "," +
                "" + realmGet$matrixCode() + "," +
                "" + realmGet$maxStock() + "," +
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
    public long realmGet$itemId() {
        return itemId;
    }

    @Override
    public void realmSet$itemId(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public Long realmGet$reorderLevel() {
        return reorderLevel;
    }

    @Override
    public void realmSet$reorderLevel(Long reorderLevel) {
        this.reorderLevel = reorderLevel;
    }

    @Override
    public String realmGet$alternateId() {
        return alternateId;
    }

    @Override
    public void realmSet$alternateId(String alternateId) {
        this.alternateId = alternateId;
    }

    @Override
    public String realmGet$uniqueId() {
        return uniqueId;
    }

    @Override
    public void realmSet$uniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override
    public String realmGet$size() {
        return size;
    }

    @Override
    public void realmSet$size(String size) {
        this.size = size;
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
    public String realmGet$color() {
        return color;
    }

    @Override
    public void realmSet$color(String color) {
        this.color = color;
    }

    @Override
    public String realmGet$matrixCode() {
        return matrixCode;
    }

    @Override
    public void realmSet$matrixCode(String matrixCode) {
        this.matrixCode = matrixCode;
    }

    @Override
    public Long realmGet$unitCount() {
        return unitCount;
    }

    @Override
    public void realmSet$unitCount(Long unitCount) {
        this.unitCount = unitCount;
    }

    @Override
    public double realmGet$weight() {
        return weight;
    }

    @Override
    public void realmSet$weight(double weight) {
        this.weight = weight;
    }

    @Override
    public Long realmGet$maxStock() {
        return maxStock;
    }

    @Override
    public void realmSet$maxStock(Long maxStock) {
        this.maxStock = maxStock;
    }

    @Override
    public boolean realmGet$active() {
        return active;
    }

    @Override
    public void realmSet$active(boolean active) {
        this.active = active;
    }

    /**
     * Only itemId, size and sku have public getters; other fields are read through their realmGet$
     * methods.
     */
    public long getItemId() {
        return realmGet$itemId();
    }

    public String getSize() {
        return realmGet$size();
    }

    public String getSku() {
        return realmGet$sku();
    }

    public void setItemId(long itemId) {
        realmSet$itemId(itemId);
    }

    /**
     * Accepts null to clear the stored limit, as do setReorderLevel and setUnitCount.
     */
    public void setMaxStock(Long maxStock) {
        realmSet$maxStock(maxStock);
    }

    public void setReorderLevel(Long reorderLevel) {
        realmSet$reorderLevel(reorderLevel);
    }

    public void setSize(String size) {
        realmSet$size(size);
    }

    public void setSku(String sku) {
        realmSet$sku(sku);
    }

    public void setColor(String color){
        realmSet$color(color);
    }

    public void setMatrixCode(String matrixCode){
        realmSet$matrixCode(matrixCode);
    }

    /**
     * Stores any double, negative values included, with no range check.
     */
    public void setWeight(double weight){
        realmSet$weight(weight);
    }

    public void setUnitCount(Long unitCount){
        realmSet$unitCount(unitCount);
    }

    public void setUniqueId(String uniqueId){
        realmSet$uniqueId(uniqueId);
    }

    public void setAlternateId(String alternateId){
        realmSet$alternateId(alternateId);
    }

    public void setActive(boolean active){
        realmSet$active(active);
    }

    public void setId(long id){
        realmSet$id(id);
    }
}
