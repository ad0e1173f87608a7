/*
 * Gson-bound price record for one item at one outlet, carrying a PriceScheme with a markdown count
 * and a minimum profit margin. Fields missing from the JSON keep Java defaults: 0, 0.0, false or
 * null.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

public class LocationPrice {

    @SerializedName("id")
    private long id;

    @SerializedName("itemId")
    private long itemId;

    @SerializedName("markDownCount")
    private int markDownCount;

    /**
     * Gson binds this field only when the JSON key is spelled exactly minimunProfitMargin;
     * getMinimumProfitMargin returns it under the other spelling.
     */
    @SerializedName("minimunProfitMargin")
    private double minimunProfitMargin;

    @SerializedName("outletId")
    private String outletId;

    @SerializedName("priceScheme")
    private PriceScheme priceScheme;

    @SerializedName("deleted")
    private boolean deleted;

    public long getId() {
        return id;
    }

    public long getItemId() {
        return itemId;
    }

    public int getMarkDownCount() {
        return markDownCount;
    }

    public double getMinimumProfitMargin() {
        return minimunProfitMargin;
    }

    public String getOutletId() {
        return outletId;
    }

    public PriceScheme getPriceScheme() {
        return priceScheme;
    }

    public boolean isDeleted() {
        return deleted;
    }
}
