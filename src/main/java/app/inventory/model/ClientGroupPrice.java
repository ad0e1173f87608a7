/*
 * Realm-persisted price row for a named client group, holding one value per price scheme plus a
 * soft-delete flag. getPriceByType maps a PriceScheme to the matching field and falls back to
 * defaultPrice. ClientGroupPriceDao queries these rows by the deleted flag and by the parents
 * field. The full constructor routes each argument through its setter, and toString joins all
 * fourteen stored values with commas in a fixed order.
 */
package app.inventory.model;

import app.item.PriceScheme;

import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.Date;

@RealmClass
public class ClientGroupPrice implements RealmModel {

    /**
     * Collection of ProductPrice rows tied to this entry; no code here sets it, and
     * ClientGroupPriceDao.findAll keeps only rows where it is empty.
     */
    private RealmResults<ProductPrice> parents;
    /**
     * Primary key, so Realm holds at most one row per id.
     */
    @PrimaryKey
    private long id;
    private String name;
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
     * Soft-delete marker; rows set to true stay stored until ClientGroupPriceDao.deleteFlagged
     * removes them.
     */
    private boolean deleted;

    /**
     * No-arg constructor that Realm uses to create instances; every field starts at 0, false or
     * null.
     */
    public ClientGroupPrice() {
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
     * Compares the scheme by identity against seven constants in turn, so at most one branch
     * matches. Any other scheme, including null, falls through to defaultPrice. For example,
     * WEB_DEALER_PRICE returns webDealerPrice, while an unlisted scheme returns defaultPrice.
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
        // The order is id, name, groupId, created and modified dates, the eight prices from
        // customCost to wholesalePrice, then deleted; a null name or date prints as null.
        return getId() + "," + getName() + "," + getGroupId() + "," + getCreatedDate() + "," + getModifiedDate() + "," + getCustomCost() + "," + getCustomPrice() + "," + getEmployeePrice() + "," + getMsrpPrice() + "," + getDefaultPrice() + "," + getWebPrice() + "," + getWebDealerPrice() + "," + getWholesalePrice() + "," + isDeleted();
    }

    /**
     * Sets every field except parents, always through the setters rather than direct assignment.
     */
    public ClientGroupPrice(long id, String name, long groupId, Date createdDate, Date modifiedDate, double customCost, double customPrice, double employeePrice, double msrpPrice, double defaultPrice, double webPrice, double webDealerPrice, double wholesalePrice, boolean deleted) {
        setId(id);
        setName(name);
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

    public String getName() {
        return name;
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

    public double getMsrpPrice() {
        return msrpPrice;
    }

    public void setMsrpPrice(double msrpPrice) {
        this.msrpPrice = msrpPrice;
    }

    public void setName(String name) {
        this.name = name;
    }
}
