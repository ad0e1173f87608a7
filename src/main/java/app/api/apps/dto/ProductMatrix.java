/*
 * Gson-bound stock and price row for one item at one outlet, placed by a matrixX and matrixY pair
 * and a barcode. Unlike the records that nest a PriceScheme, it holds its prices as flat fields:
 * cost, suggested, sales, employee, wholesales, custom, web and web dealer. All getters return the
 * fields unchanged, with 0.0 for any price missing from the JSON.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

public class ProductMatrix {

    @SerializedName("id")
    private long id;

    @SerializedName("itemId")
    private long itemId;

    @SerializedName("barcode")
    private String barcode;

    @SerializedName("outletId")
    private String outletId;

    /**
     * Kept as a separate string from outletId; both are returned as sent.
     */
    @SerializedName("instoreOutlet")
    private String instoreOutlet;

    /**
     * The two axes are plain strings, with no parsing or validation here.
     */
    @SerializedName("matrixX")
    private String matrixX;

    @SerializedName("matrixY")
    private String matrixY;

    @SerializedName("quantity")
    private double quantity;

    @SerializedName("cost")
    private double cost;

    /**
     * This set has no manufacturer price, so it does not line up one to one with the eight values
     * in PriceScheme.
     */
    @SerializedName("suggestedPrice")
    private double suggestedPrice;

    @SerializedName("salesPrice")
    private double salesPrice;

    @SerializedName("employeePrice")
    private double employeePrice;

    /**
     * The JSON key is wholesalesPrice, and the getter keeps that spelling; it differs from the
     * wholesalePrice key in PriceScheme.
     */
    @SerializedName("wholesalesPrice")
    private double wholesalesPrice;

    @SerializedName("customPrice")
    private double customPrice;

    @SerializedName("webPrice")
    private double webPrice;

    @SerializedName("webDealerPrice")
    private double webDealerPrice;

    /**
     * Deletion comes as a flag on the record and defaults to false when the key is absent.
     */
    @SerializedName("deleted")
    private boolean deleted;

    public String getBarcode() {
        return barcode;
    }

    public double getCost() {
        return cost;
    }

    public double getCustomPrice() {
        return customPrice;
    }

    public double getEmployeePrice() {
        return employeePrice;
    }

    public long getId() {
        return id;
    }

    public String getInstoreOutlet() {
        return instoreOutlet;
    }

    public long getItemId() {
        return itemId;
    }

    public String getMatrixX() {
        return matrixX;
    }

    public String getMatrixY() {
        return matrixY;
    }

    public String getOutletId() {
        return outletId;
    }

    public double getQuantity() {
        return quantity;
    }

    public double getSalesPrice() {
        return salesPrice;
    }

    public double getSuggestedPrice() {
        return suggestedPrice;
    }

    public double getWebDealerPrice() {
        return webDealerPrice;
    }

    public double getWebPrice() {
        return webPrice;
    }

    public double getWholesalesPrice() {
        return wholesalesPrice;
    }

    public boolean isDeleted() {
        return deleted;
    }
}
