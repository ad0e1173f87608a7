/*
 * Gson-bound set of eight price values, nested in the client, client group and location price
 * records. Each value can be read by name or through a numbered getter, getPrice1 to getPrice8,
 * which return the same fields so a caller can pick a price by position instead of by name.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

public class PriceScheme {

    @SerializedName("cost")
    private double cost;

    @SerializedName("customPrice")
    private double customPrice;

    @SerializedName("employeePrice")
    private double employeePrice;

    @SerializedName("manufacturerPrice")
    private double manufacturerPrice;

    @SerializedName("salePrice")
    private double salePrice;

    @SerializedName("webDealerPrice")
    private double webDealerPrice;

    @SerializedName("webPrice")
    private double webPrice;

    @SerializedName("wholesalePrice")
    private double wholesalePrice;

    public double getCost() {
        return cost;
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
     * The mappers read the scheme by index, the prices in the order of their keys.
     */
    public double getPrice1() {
        return cost;
    }

    /**
     * Index 2 maps to customPrice, the key after cost in that order.
     */
    public double getPrice2() {
        return customPrice;
    }

    public double getPrice3() {
        return employeePrice;
    }

    public double getPrice4() {
        return manufacturerPrice;
    }

    /**
     * Index 5 is salePrice, so code that wants the sale price by position calls getPrice5;
     * reordering these getters shifts every numbered lookup.
     */
    public double getPrice5() {
        return salePrice;
    }

    public double getPrice6() {
        return webDealerPrice;
    }

    public double getPrice7() {
        return webPrice;
    }

    /**
     * Index 8, the last, is wholesalePrice; numbering starts at 1, and there is no getPrice0.
     */
    public double getPrice8() {
        return wholesalePrice;
    }
}
