/*
 * Realm-persisted stock level entry tied to an item by itemId and to another record by linkedId,
 * with unit cost, markup, label, code and an active flag. The plain setters forward to *Value
 * setters, and getItemId and getLinkedId forward to *Value getters, so both names in each pair
 * touch the same field. Instances are created empty by Realm or with just an id.
 */
package app.inventory.model;

import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class ItemStockLevel implements RealmModel {

    /**
     * Collection of ProductPrice rows tied to this entry; no code here sets it.
     */
    private RealmResults<ProductPrice> parents;
    /**
     * Primary key, so Realm holds at most one row per id.
     */
    @PrimaryKey
    private long id;
    private long itemId;
    private long linkedId;
    private double unitCost;
    private double markup;
    private String label;
    private String code;

    private boolean active;

    public ItemStockLevel() {
    }

    public long getItemId() {
        return getItemIdValue();
    }

    public long getLinkedId() {
        return getLinkedIdValue();
    }

    public void setUnitCost(double unitCost) {
        setUnitCostValue(unitCost);
    }

    public void setActive(boolean active) {
        setActiveValue(active);
    }

    public void setMarkup(double markup) {
        setMarkupValue(markup);
    }

    public void setItemId(long itemId) {
        setItemIdValue(itemId);
    }

    public void setLabel(String label) {
        setLabelValue(label);
    }

    public void setLinkedId(long linkedId) {
        setLinkedIdValue(linkedId);
    }

    public void setCode(String code) {
        setCodeValue(code);
    }

    @Override
    public String toString() {
        // The order is id, unitCost, markup, itemId, label, linkedId, code, active; a null label
        // or code prints as null.
        return getId() + "," + getUnitCost() + "," + getMarkup() + "," + getItemIdValue() + "," + getLabel() + "," + getLinkedIdValue() + "," + getCode() + "," + isActive();
    }

    /**
     * Sets only the id; every other field stays 0, false or null until its setter is called.
     */
    public ItemStockLevel(long id) {
        setId(id);
    }

    public double getUnitCost() {
        return unitCost;
    }

    public void setUnitCostValue(double data) {
        this.unitCost = data;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setActiveValue(boolean data) {
        this.active = data;
    }

    public boolean isActive() {
        return active;
    }

    public void setItemIdValue(long data) {
        this.itemId = data;
    }

    public long getItemIdValue() {
        return itemId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabelValue(String data) {
        this.label = data;
    }

    public long getLinkedIdValue() {
        return linkedId;
    }

    public void setLinkedIdValue(long data) {
        this.linkedId = data;
    }

    public double getMarkup() {
        return markup;
    }

    public void setMarkupValue(double markup) {
        this.markup = markup;
    }

    public void setCodeValue(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
