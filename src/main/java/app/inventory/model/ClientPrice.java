/*
 * Realm-persisted price row for one client within a group, holding one value per price scheme plus
 * a soft-delete flag. getPriceByType maps a PriceScheme to the matching field and falls back to
 * defaultPrice. ClientPriceDao queries these rows by the deleted flag and by the parents field.
 * The full constructor routes each argument through its setter, and toString joins all fourteen
 * stored values with commas in a fixed order.
 */
package app.inventory.model;

import app.item.PriceScheme;

import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.Date;

@RealmClass
public class ClientPrice implements RealmModel {

    /**
     * Collection of ProductPrice rows tied to this entry; no code here sets it, and
     * ClientPriceDao.findAll keeps only rows where it is empty.
     */
    private RealmResults<ProductPrice> parents;
    /**
     * Primary key, so Realm holds at most one row per id.
     */
    @PrimaryKey
    private long id;
    private long clientId;
    private long groupId;
    private Date createdDate;
    private Date modifiedDate;

    private double customCost;
    private double customPrice;
    private double employeePrice;
    private double msrpPrice;
    private double defaultPrice;
    private double webPrice;
    private double webDealerPrice;
    private double wholesalePrice;

    /**
     * Soft-delete marker; rows set to true stay stored until ClientPriceDao.deleteFlagged removes
     * them.
     */
    private boolean deleted;

    /**
     * No-arg constructor that Realm uses to create instances; every field starts at 0, false or
     * null.
     */
    public ClientPrice() {
    }

    /**
     * Returns the same value as getCustomCost, since both read customCost.
     */
    public double getCustomCostValue() {
        return getCustomCost();
    }

    public long getGroupIdValue() {
        return getGroupId();
    }

    /**
     * Scheme-to-price lookup. Unmatched schemes and null return the default price.
     */
    public double getPriceByType(PriceScheme type) {
        // Each constant matches at most one identity check, so branch order does not change the
        // result. For example, CUSTOM_COST returns customCost and WEB_PRICE returns webPrice.
        if (PriceScheme.EMPLOYEE_PRICE == type) {
            return getEmployeePrice();
        } else if (PriceScheme.WHOLESALE_PRICE == type) {
            return getWholesalePrice();
        } else if (PriceScheme.CUSTOM_PRICE == type) {
            return getCustomPrice();
        } else if (PriceScheme.CUSTOM_COST == type) {
            return getCustomCost();
        } else if (PriceScheme.MANUFACTURER_SUGGESTED_RETAIL_PRICE == type) {
            return getMsrpPrice();
        } else if (PriceScheme.WEB_PRICE == type) {
            return getWebPrice();
        } else if (PriceScheme.WEB_DEALER_PRICE == type) {
            return getWebDealerPrice();
        } else {
            return getDefaultPrice();
        }
    }

    @Override
    public String toString() {
        // The order is id, clientId, groupId, created and modified dates, the eight prices from
        // customCost to wholesalePrice, then deleted; a null date prints as null.
        return getId() + "," + getClientId() + "," + getGroupId() + "," + getCreatedDate() + "," + getModifiedDate() + "," + getCustomCost() + "," + getCustomPrice() + "," + getEmployeePrice() + "," + getMsrpPrice() + "," + getDefaultPrice() + "," + getWebPrice() + "," + getWebDealerPrice() + "," + getWholesalePrice() + "," + isDeleted();
    }

    /**
     * Sets every field except parents, always through the setters rather than direct assignment.
     */
    public ClientPrice(long id, long clientId, long groupId, Date createdDate, Date modifiedDate, double customCost, double customPrice, double employeePrice, double msrpPrice, double defaultPrice, double webPrice, double webDealerPrice, double wholesalePrice, boolean deleted) {
        setId(id);
        setClientId(clientId);
        setGroupId(groupId);
        setCreatedDate(createdDate);
        setModifiedDate(modifiedDate);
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

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setWebDealerPrice(double webDealerPrice) {
        this.webDealerPrice = webDealerPrice;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public Date getModifiedDate() {
        return modifiedDate;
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

    /**
     * Stores the given value as groupId, which getGroupId and getGroupIdValue both return.
     */
    public void setGroupId(long data) {
        this.groupId = data;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getClientId() {
        return clientId;
    }

    public void setClientId(long clientId) {
        this.clientId = clientId;
    }

    public double getMsrpPrice() {
        return msrpPrice;
    }

    public void setMsrpPrice(double msrpPrice) {
        this.msrpPrice = msrpPrice;
    }
}
