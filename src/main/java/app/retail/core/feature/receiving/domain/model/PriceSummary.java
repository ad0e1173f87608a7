/*
 * Mutable holder of the eight prices of a purchase order line on the receiving side, filled one
 * setter at a time. It has no getters. A price whose setter is never called stays at the double
 * default 0.0, so an unset price reads the same as a zero price.
 */
package app.retail.core.feature.receiving.domain.model;

/**
 * The receiving side's copy of an item's price scheme (the prices of a purchase order line).
 */
public class PriceSummary {

    /**
     * The cost sits beside the seven selling prices, the same eight values that AdjustmentCostInfo
     * holds.
     */
    private double cost;
    private double customPrice;
    private double employeePrice;
    private double manufacturerPrice;
    private double salePrice;
    private double webDealerPrice;
    private double webPrice;
    private double wholesalePrice;

    public void setCost(double cost) {
        this.cost = cost;
    }

    public void setCustomPrice(double customPrice) {
        this.customPrice = customPrice;
    }

    public void setEmployeePrice(double employeePrice) {
        this.employeePrice = employeePrice;
    }

    public void setManufacturerPrice(double manufacturerPrice) {
        this.manufacturerPrice = manufacturerPrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public void setWebDealerPrice(double webDealerPrice) {
        this.webDealerPrice = webDealerPrice;
    }

    public void setWebPrice(double webPrice) {
        this.webPrice = webPrice;
    }

    public void setWholesalePrice(double wholesalePrice) {
        this.wholesalePrice = wholesalePrice;
    }
}
