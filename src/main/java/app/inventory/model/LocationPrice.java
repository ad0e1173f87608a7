/*
 * Realm-persisted price row for one item at one outlet, with quantity, base cost, one value per
 * price scheme and a soft-delete flag. getPriceByType picks the field for a PriceScheme and falls
 * back to defaultPrice. getCost, getCustomCostValue and getDefaultPriceValue are aliases over
 * stored fields. LocationPriceDao finds rows by itemId and outletId, lists those without parents
 * and purges those flagged deleted.
 */
package app.inventory.model;

import app.item.PriceScheme;

import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class LocationPrice implements RealmModel {

    /**
     * Collection of ProductPrice rows tied to this entry; no code here sets it, and
     * LocationPriceDao.findAll keeps only rows where it is empty.
     */
    private RealmResults<ProductPrice> parents;
    @PrimaryKey
    private long id;
    /**
     * Together with outletId, this forms the lookup key used by
     * LocationPriceDao.findByItemAndOutlet. Nothing here makes the pair unique, and that lookup
     * returns only the first match.
     */
    private long itemId;
    private String outletId;
    private int quantity;
    private double baseCost;

    private double customCost;
    private double customPrice;
    private double employeePrice;
    private double msrpPrice;
    private double defaultPrice;
    private double webPrice;
    private double webDealerPrice;
    private double wholesalePrice;

    private boolean deleted;

    /**
     * No-arg constructor that Realm uses to create instances; every field starts at 0, false or
     * null.
     */
    public LocationPrice() {
    }

    public double getCustomCostValue() {
        return getCustomCost();
    }

    public long getItemId() {
        return getItemIdValue();
    }

    public double getDefaultPriceValue() {
        return getDefaultPrice();
    }

    /**
     * Compares the scheme by identity against seven constants, and any other scheme, including
     * null, yields defaultPrice. For example, CUSTOM_COST returns customCost, while an unlisted
     * scheme returns defaultPrice. baseCost is never returned here.
     */
    public double getPriceByType(PriceScheme type) {
        if (PriceScheme.EMPLOYEE_PRICE == type) {
            return getEmployeePrice();
        } else if (PriceScheme.WHOLESALE_PRICE == type) {
            return getWholesalePrice();
        } else if (PriceScheme.CUSTOM_PRICE == type) {
            return getCustomPrice();
        } else if (PriceScheme.MANUFACTURER_SUGGESTED_RETAIL_PRICE == type) {
            return getMsrpPrice();
        } else if (PriceScheme.WEB_PRICE == type) {
            return getWebPrice();
        } else if (PriceScheme.WEB_DEALER_PRICE == type) {
            return getWebDealerPrice();
        } else if (PriceScheme.CUSTOM_COST == type) {
            return getCustomCost();
        } else {
            return getDefaultPrice();
        }
    }

    @Override
    public String toString() {
        // The order is id, itemId, outletId, quantity, baseCost, the eight prices from customCost
        // to wholesalePrice, then deleted; a null outletId prints as null.
        return getId() + "," + getItemIdValue() + "," + getOutletId() + "," + getQuantity() + "," + getBaseCost() + "," + getCustomCost() + "," + getCustomPrice() + "," + getEmployeePrice() + "," + getMsrpPrice() + "," + getDefaultPrice() + "," + getWebPrice() + "," + getWebDealerPrice() + "," + getWholesalePrice() + "," + isDeleted();
    }

    /**
     * Sets every field except parents, always through the setters rather than direct assignment.
     */
    public LocationPrice(long id, long itemId, String outletId, int quantity, double baseCost, double customCost, double customPrice, double employeePrice, double msrpPrice, double defaultPrice, double webPrice, double webDealerPrice, double wholesalePrice, boolean deleted) {
        setId(id);
        setItemId(itemId);
        setOutletId(outletId);
        setQuantity(quantity);
        setBaseCost(baseCost);
        setCustomCost(customCost);
        setCustomPrice(customPrice);
        setEmployeePrice(employeePrice);
        setMsrpPrice(msrpPrice);
        setDefaultPrice(defaultPrice);
        setWebPrice(webPrice);
        setWebDealerPrice(webDealerPrice);
        setWholesalePrice(wholesalePrice);
        setDeleted(deleted);
    }

    public void setCustomPrice(double customPrice) {
        this.customPrice = customPrice;
    }

    public double getWebPrice() {
        return webPrice;
    }

    public double getWholesalePrice() {
        return wholesalePrice;
    }

    public void setWebPrice(double webPrice) {
        this.webPrice = webPrice;
    }

    public double getWebDealerPrice() {
        return webDealerPrice;
    }

    public double getEmployeePrice() {
        return employeePrice;
    }

    public void setWholesalePrice(double wholesalePrice) {
        this.wholesalePrice = wholesalePrice;
    }

    public void setWebDealerPrice(double webDealerPrice) {
        this.webDealerPrice = webDealerPrice;
    }

    public void setEmployeePrice(double employeePrice) {
        this.employeePrice = employeePrice;
    }

    public double getCustomPrice() {
        return customPrice;
    }

    public double getCustomCost() {
        return customCost;
    }

    public void setCustomCost(double customCost) {
        this.customCost = customCost;
    }

    public long getId() {
        return id;
    }

    public void setDefaultPrice(double defaultPrice) {
        this.defaultPrice = defaultPrice;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public double getDefaultPrice() {
        return defaultPrice;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setItemId(long data) {
        this.itemId = data;
    }

    public long getItemIdValue() {
        return itemId;
    }

    public String getOutletId() {
        return outletId;
    }

    public void setOutletId(String data) {
        this.outletId = data;
    }

    public void setQuantity(int data) {
        this.quantity = data;
    }

    public void setBaseCost(double data) {
        this.baseCost = data;
    }

    public double getBaseCost() {
        return baseCost;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getMsrpPrice() {
        return msrpPrice;
    }

    public void setMsrpPrice(double msrpPrice) {
        this.msrpPrice = msrpPrice;
    }

    /**
     * Returns customCost, not baseCost; baseCost is read only through getBaseCost.
     */
    public double getCost() {
        return getCustomCostValue();
    }
}
