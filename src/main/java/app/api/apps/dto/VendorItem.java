/*
 * Gson-bound link between one item and one vendor at an outlet, with the vendor's own item code, a
 * cost and a tax percentage. All getters return fields unchanged; missing numbers read as 0 or 0.0
 * and missing strings as null.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

public class VendorItem {

    @SerializedName("id")
    private long id;

    @SerializedName("itemId")
    private long itemId;

    @SerializedName("vendorId")
    private long vendorId;

    /**
     * The outlet id is a string here while the vendor and item ids are longs, the same as the
     * outletId fields of the other records.
     */
    @SerializedName("outletId")
    private String outletId;

    @SerializedName("vendorItemCode")
    private String vendorItemCode;

    @SerializedName("cost")
    private double cost;

    /**
     * Held as sent; nothing here applies it to cost.
     */
    @SerializedName("fcExcludedTaxPercentage")
    private double fcExcludedTaxPercentage;

    @SerializedName("deleted")
    private boolean deleted;

    public double getCost() {
        return cost;
    }

    public double getFcExcludedTaxPercentage() {
        return fcExcludedTaxPercentage;
    }

    public long getId() {
        return id;
    }

    public long getItemId() {
        return itemId;
    }

    public String getOutletId() {
        return outletId;
    }

    public long getVendorId() {
        return vendorId;
    }

    public String getVendorItemCode() {
        return vendorItemCode;
    }

    public boolean isDeleted() {
        return deleted;
    }
}
