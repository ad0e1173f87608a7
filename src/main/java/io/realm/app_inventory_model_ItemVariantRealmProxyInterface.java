/*
 * Declares getter and setter pairs for an item variant linked to its item by itemId, with sku,
 * size, color, matrix code and identifiers.
 */
package io.realm;

// Field accessors of the ItemVariant model (the interface Realm generates for its proxy).
public interface app_inventory_model_ItemVariantRealmProxyInterface {
    long realmGet$id();
    void realmSet$id(long id);
    long realmGet$itemId();
    void realmSet$itemId(long itemId);
    /**
     * reorderLevel, unitCount and maxStock are boxed Long and may be null, so callers must check
     * before unboxing.
     */
    Long realmGet$reorderLevel();
    void realmSet$reorderLevel(Long reorderLevel);
    String realmGet$alternateId();
    void realmSet$alternateId(String alternateId);
    String realmGet$uniqueId();
    void realmSet$uniqueId(String uniqueId);
    String realmGet$size();
    void realmSet$size(String size);
    String realmGet$sku();
    void realmSet$sku(String sku);
    String realmGet$color();
    void realmSet$color(String color);
    String realmGet$matrixCode();
    void realmSet$matrixCode(String matrixCode);
    Long realmGet$unitCount();
    void realmSet$unitCount(Long unitCount);
    double realmGet$weight();
    void realmSet$weight(double weight);
    Long realmGet$maxStock();
    void realmSet$maxStock(Long maxStock);
    boolean realmGet$active();
    void realmSet$active(boolean active);
}
