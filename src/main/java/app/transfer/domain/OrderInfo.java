/*
 * Carries eight price figures for one line, one per price scheme; a nested builder writes each
 * figure straight into a single instance, which build hands out unchanged.
 */
package app.transfer.domain;

/**
 * The prices of a transfer line (the API's PriceInfo), one per price scheme.
 */
public class OrderInfo {
    /**
     * Any figure the builder never sets stays at 0.0, the default for a double field, so a zero
     * price and a missing price look the same.
     */
    private double cost, customPrice, employeePrice, manufacturerPrice, salePrice, webDealerPrice, webPrice, wholesalePrice;

    public double getCost() { return cost; }
    public double getCustomPrice() { return customPrice; }
    public double getEmployeePrice() { return employeePrice; }
    public double getManufacturerPrice() { return manufacturerPrice; }
    public double getSalePrice() { return salePrice; }
    public double getWebDealerPrice() { return webDealerPrice; }
    public double getWebPrice() { return webPrice; }
    public double getWholesalePrice() { return wholesalePrice; }

    public static class OrderInfoBuilder {
        private final OrderInfo info = new OrderInfo();

        public void setCost(double v) { info.cost = v; }
        public void setCustomPrice(double v) { info.customPrice = v; }
        public void setEmployeePrice(double v) { info.employeePrice = v; }
        public void setManufacturerPrice(double v) { info.manufacturerPrice = v; }
        public void setSalePrice(double v) { info.salePrice = v; }
        public void setWebDealerPrice(double v) { info.webDealerPrice = v; }
        public void setWebPrice(double v) { info.webPrice = v; }
        public void setWholesalePrice(double v) { info.wholesalePrice = v; }

        /**
         * Returns the builder's own instance rather than a copy, so setters called after build
         * still change the returned object.
         */
        public OrderInfo build() { return info; }
    }
}
