/*
 * Holds the eight prices of a stock adjustment line: a cost and seven selling prices. Instances
 * come from the eight-argument constructor or from StockAdjustmentCostBuilder, whose build passes
 * its fields in the constructor's order. After construction, only the cost can be changed. The
 * unit-cost accessors and the builder's custom-cost, MSRP and default-price setters are aliases
 * that write the same fields as cost, manufacturer price and sale price.
 */
package app.stock.model3;

/**
 * The eight prices of an adjustment line (the server's price schemes), in the order the
 * constructor and {@link StockAdjustmentCostBuilder} take them.
 */
public class AdjustmentCostInfo {
    private double cost;
    private double customPrice;
    private double employeePrice;
    private double manufacturerPrice;
    private double salePrice;
    private double webDealerPrice;
    private double webPrice;
    private double wholesalePrice;

    /**
     * Eight doubles in a row means a call that swaps two arguments still compiles. The builder
     * avoids this by naming each value.
     */
    public AdjustmentCostInfo(double cost, double customPrice, double employeePrice, double manufacturerPrice,
                              double salePrice, double webDealerPrice, double webPrice, double wholesalePrice) {
        this.cost = cost;
        this.customPrice = customPrice;
        this.employeePrice = employeePrice;
        this.manufacturerPrice = manufacturerPrice;
        this.salePrice = salePrice;
        this.webDealerPrice = webDealerPrice;
        this.webPrice = webPrice;
        this.wholesalePrice = wholesalePrice;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    /** The editor's name for the cost. */
    public double getUnitCost() {
        return cost;
    }

    /**
     * Writes the same field as setCost, so getCost and getUnitCost never return different values.
     */
    public void setUnitCost(double unitCost) {
        this.cost = unitCost;
    }

    public double getCustomPrice() {
        return customPrice;
    }

    public double getEmployeePrice() {
        return employeePrice;
    }

    public double getManufacturerPrice() {
        return manufacturerPrice;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public double getWebDealerPrice() {
        return webDealerPrice;
    }

    public double getWebPrice() {
        return webPrice;
    }

    public double getWholesalePrice() {
        return wholesalePrice;
    }

    /**
     * Fluent builder in which each setter stores one price and returns this, so calls can be
     * chained. Any price never set is still 0.0 when build runs. When two setters write the same
     * field, the last call wins: setCost(5) followed by setCustomCost(7) builds with cost 7.
     */
    public static class StockAdjustmentCostBuilder {
        private double cost;
        private double customPrice;
        private double employeePrice;
        private double manufacturerPrice;
        private double salePrice;
        private double webDealerPrice;
        private double webPrice;
        private double wholesalePrice;

        public StockAdjustmentCostBuilder setCost(double cost) {
            this.cost = cost;
            return this;
        }

        public StockAdjustmentCostBuilder setCustomPrice(double customPrice) {
            this.customPrice = customPrice;
            return this;
        }

        public StockAdjustmentCostBuilder setEmployeePrice(double employeePrice) {
            this.employeePrice = employeePrice;
            return this;
        }

        public StockAdjustmentCostBuilder setManufacturerPrice(double manufacturerPrice) {
            this.manufacturerPrice = manufacturerPrice;
            return this;
        }

        public StockAdjustmentCostBuilder setSalePrice(double salePrice) {
            this.salePrice = salePrice;
            return this;
        }

        public StockAdjustmentCostBuilder setWebDealerPrice(double webDealerPrice) {
            this.webDealerPrice = webDealerPrice;
            return this;
        }

        public StockAdjustmentCostBuilder setWebPrice(double webPrice) {
            this.webPrice = webPrice;
            return this;
        }

        public StockAdjustmentCostBuilder setWholesalePrice(double wholesalePrice) {
            this.wholesalePrice = wholesalePrice;
            return this;
        }

        // ---- the editor's names, after the item's price fields ----

        public StockAdjustmentCostBuilder setCustomCost(double customCost) {
            // A custom cost is stored as the line's cost, not as customPrice.
            return setCost(customCost);
        }

        public StockAdjustmentCostBuilder setMsrp(double msrp) {
            // MSRP is stored in manufacturerPrice.
            return setManufacturerPrice(msrp);
        }

        public StockAdjustmentCostBuilder setDefaultPrice(double defaultPrice) {
            // The default price is stored in salePrice.
            return setSalePrice(defaultPrice);
        }

        public AdjustmentCostInfo build() {
            // Arguments follow the constructor's order: cost, custom, employee, manufacturer,
            // sale, web dealer, web, wholesale. Swapping two of them here would mislabel prices
            // silently.
            return new AdjustmentCostInfo(cost, customPrice, employeePrice, manufacturerPrice, salePrice,
                    webDealerPrice, webPrice, wholesalePrice);
        }
    }
}
